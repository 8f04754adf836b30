package com.bratavio.renhe.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class RequestIdentityBean implements Serializable {
    private String cardBackImg;//身份证反面照片
    private String cardFrontImg;//	身份证正面照片
    private String cardNumber;//	身份证号码
    /**
     * Primitive int, so an unset type reads as 0.
     */
    private int cardType;//	身份证类型		integer
    private String realName;//	真实姓名	string
    private String sex;//	性别		string
    private String birthday;//	生日		string
    private String licenseImg;//	驾驶证照片	string
    private String overseaIdNumber;//	海外身份证号码
    private String passportImg;//	旅行证件照片	string
    private String passImg;//	证书照片	string
    private String passportNumber;//	护照号码
    private String validDateEnd;//	有效期结束
}
