/*
 * Serializable set of request parameters for paging and filtering; because Lombok @Data adds no
 * defaults, unset int fields stay zero and unset String fields stay null.
 */
package com.bratavio.renhe.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class RequestBean implements Serializable {
    private String id;
    private int pageNum;
    private int pageSize;
    private int parentId;
    private String moduleId;
    private int kind;
    private int type;
    private String version;
    private int productType;
}
