package com.bratavio.renhe.model.home.bean;

/**
 * 刷新token
 */
public class RefreshTokenBean {
}
