/*
 * Holds one advertisement entry's id, title, link and image; Lombok generates its accessors.
 */
package com.bratavio.renhe.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class AdvBean implements Serializable {
    private String id;
    private String title;
    private String url;
    private String kvImg;
}
