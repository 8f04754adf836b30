/*
 * Serializable holder for text fields read from an identity card, plus a file path, with Lombok
 * @Data supplying accessors, equals, hashCode and toString.
 */
package com.bratavio.renhe.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class OcrBean implements Serializable {
    private int side;
    private String name;
    private String gender;
    private String nationality;
    private String idcardNumber;
    private String issuedBy;
    private String validDateStart;
    private String validDateEnd;
    private String filePath;

}
