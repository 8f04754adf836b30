/*
 * The list of activity cards. Each card's Lombok-generated accessors give a picture, a province
 * and city, a start time kept as text, and a kind.
 */
package com.bratavio.renhe.model.home.bean;

import com.bratavio.renhe.bean.ResponseListBean;

import lombok.Data;

/**
 * activity/getBannerActivityListByPage: activity cards.
 */
public class GetHomeActivityBean extends ResponseListBean<GetHomeActivityBean.ResultBodyBean> {

    @Data
    public static class ResultBodyBean {
        private String picUrl;//活动图片
        private String userProvince;
        private String city;
        private String startTime;//yyyy-MM-dd HH:mm:ss
        private int kind;//0:线下活动 1:直播
    }
}
