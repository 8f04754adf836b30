/*
 * The list of home banner slides. Each slide's accessors come from Lombok's @Data.
 */
package com.bratavio.renhe.model.home.bean;

import com.bratavio.renhe.bean.ResponseListBean;

import lombok.Data;

/**
 * index/getBannerList: the home banner slides.
 */
public class GetBannerBean extends ResponseListBean<GetBannerBean.ResultBodyBean> {

    @Data
    public static class ResultBodyBean {
        private String bannerAddress;//图片地址
        private String bannerUrl;//跳转链接
        private String title;
    }
}
