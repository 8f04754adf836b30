/*
 * A list response in which each item describes one service by id, name, remark, kind and image
 * path, as sent by the server.
 */
package com.bratavio.renhe.model.touzi.bean;

import com.bratavio.renhe.bean.ResponseListBean;

import lombok.Data;

/**
 * product/getOtherServiceList: the other services.
 */
public class GetQitafuwuBean extends ResponseListBean<GetQitafuwuBean.ResultBodyBean> {

    @Data
    public static class ResultBodyBean {
        private int id;
        private String name;
        private String remark;
        private String kind;//服务类型
        private String imgPath;
    }
}
