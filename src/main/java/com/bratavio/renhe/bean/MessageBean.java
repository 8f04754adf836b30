/*
 * Holds a message's id, title, date and content as strings, with Lombok-generated accessors.
 */
package com.bratavio.renhe.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class MessageBean implements Serializable {
    private String id;
    private String title;
    private String date;
    private String content;
}
