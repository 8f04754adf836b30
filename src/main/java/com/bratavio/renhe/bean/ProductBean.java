/*
 * Serializable product record in which every field is a String, so numeric-looking values such as
 * interest rate and minimum amount are kept as text; Lombok generates the accessors.
 */
package com.bratavio.renhe.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class ProductBean implements Serializable {

    private String id;
    private String name;
    private String interestRate;
    private String minAmount;
    private String currency;
    private String investPeriod;
    private String investDirection;
    private String productType;


}
