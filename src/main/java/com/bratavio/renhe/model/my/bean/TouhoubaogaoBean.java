/*
 * A list response whose items each give a report's title, its publish date and the path where the
 * report is found.
 */
package com.bratavio.renhe.model.my.bean;

import com.bratavio.renhe.bean.ResponseListBean;

import lombok.Data;

/**
 * user/getAttachmentList: post-investment reports.
 */
public class TouhoubaogaoBean extends ResponseListBean<TouhoubaogaoBean.ResultBodyBean> {

    @Data
    public static class ResultBodyBean {
        private String title;
        private String publishDate;
        private String path;//报告地址
    }
}
