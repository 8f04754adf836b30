/*
 * Data holder for a menu entry's id, name, description and two image paths, with Lombok accessors.
 */
package com.bratavio.renhe.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class MenuBean implements Serializable {
    private String id;
    private String name;
    private String kvImg;
    private String description;
    private String imgPath;
    /**
     * Defaults to 0 when never set.
     */
    private int displayTimes;// 展示位置
}
