/*
 * Carries a single alert string; Lombok's @Data generates its accessors, equals and toString.
 */
package com.bratavio.renhe.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class AndroidBean implements Serializable{
    private String alert;
}
