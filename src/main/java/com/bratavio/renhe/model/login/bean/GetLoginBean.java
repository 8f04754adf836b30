package com.bratavio.renhe.model.login.bean;

import com.bratavio.renhe.bean.ResponseBean;

import lombok.Data;

/**
 * authentication/getToken: the login result carrying the token.
 */
public class GetLoginBean extends ResponseBean<GetLoginBean.ResultBodyBean> {

    @Data
    public static class ResultBodyBean {
        private String token;
    }
}
