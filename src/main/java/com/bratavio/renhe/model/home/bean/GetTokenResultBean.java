package com.bratavio.renhe.model.home.bean;

import com.bratavio.renhe.bean.ResponseBean;

/**
 * authentication/getTokenResult. Nothing reads its result, so only the envelope is typed.
 */
public class GetTokenResultBean extends ResponseBean<Object> {
}
