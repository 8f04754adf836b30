package com.bratavio.renhe.model.home.bean;

import com.bratavio.renhe.bean.HomeNewsBean;
import com.bratavio.renhe.bean.ResponseListBean;

/**
 * Video list; its items are the video entries of HomeNewsBean (videoTittle, picUrl ...).
 */
public class GetVideoBean extends ResponseListBean<GetVideoBean.ResultBodyBean> {

    public static class ResultBodyBean extends HomeNewsBean {
    }
}
