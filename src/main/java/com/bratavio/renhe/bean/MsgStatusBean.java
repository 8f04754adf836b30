/*
 * Reply status holder: numeric code and status, error code and message strings, and an integer
 * result body.
 */
package com.bratavio.renhe.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class MsgStatusBean implements Serializable {
    private int code;
    private int status;
    private String errorCode;
    private String errorMsg;
    private int resultBody;
}
