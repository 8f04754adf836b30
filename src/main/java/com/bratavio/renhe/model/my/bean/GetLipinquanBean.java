/*
 * A list response whose items each describe one gift coupon. isReceive marks whether the user has
 * already claimed it.
 */
package com.bratavio.renhe.model.my.bean;

import com.bratavio.renhe.bean.ResponseListBean;

import lombok.Data;

/**
 * gifts/getNewGiftsList and gifts/getHistoryGiftsList: gift coupons.
 */
public class GetLipinquanBean extends ResponseListBean<GetLipinquanBean.ResultBodyBean> {

    @Data
    public static class ResultBodyBean {
        private int id;
        private String name;
        private String title;
        private String content;
        private String picUrl;//无图片时为已发放的礼品券
        private int isReceive;//1:已领取
    }
}
