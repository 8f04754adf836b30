package com.bratavio.renhe.model.login.bean;

import com.bratavio.renhe.bean.ResponseBean;

/**
 * authentication/getSmsCode. Only the envelope is read: status 1 sent, -1 refused with errorMsg.
 */
public class getPhoneCodeBean extends ResponseBean<Object> {
}
