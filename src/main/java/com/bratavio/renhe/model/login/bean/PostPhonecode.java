package com.bratavio.renhe.model.login.bean;

import lombok.Data;

/**
 * Request body of authentication/getSmsCode.
 */
@Data
public class PostPhonecode {
    private String id;//图形验证码的时间戳id
    private String phoneNumber;
    private int isNation;//0:中国 1:美国
}
