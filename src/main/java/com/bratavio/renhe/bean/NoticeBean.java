/*
 * Serializable holder for a notice's id, title, content, release date, image and status, with
 * Lombok @Data generating its accessors, equals, hashCode and toString.
 */
package com.bratavio.renhe.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class NoticeBean implements Serializable {
    private String id;
    private String title;
    private String content;
    private String releaseDate;
    private String kvImg;
    private int messageStatus;
}
