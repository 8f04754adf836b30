package com.bratavio.renhe.model.my.bean;

import lombok.Data;

/**
 * Request body of user/feedback.
 */
@Data
public class PostFankui {
    private String description;//问题描述
    private String contact;//联系方式
}
