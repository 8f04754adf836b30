package com.bratavio.renhe.model.my.bean;

import com.bratavio.renhe.bean.ResponseBean;

/**
 * authentication/logOut. Only the envelope status is read.
 */
public class LoginoutBean extends ResponseBean<Object> {
}
