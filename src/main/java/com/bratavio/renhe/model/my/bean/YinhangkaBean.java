/*
 * A list response in which each item is one bound card, carrying only the bank's name and the card
 * number.
 */
package com.bratavio.renhe.model.my.bean;

import com.bratavio.renhe.bean.ResponseListBean;

import lombok.Data;

/**
 * user/getBindingCardList: the user's bank cards.
 */
public class YinhangkaBean extends ResponseListBean<YinhangkaBean.ResultBodyBean> {

    @Data
    public static class ResultBodyBean {
        private String bankName;
        private String bankNo;
    }
}
