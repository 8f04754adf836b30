package com.bratavio.renhe.model.xiaoxi.bean;

import com.bratavio.renhe.bean.NoticeBean;
import com.bratavio.renhe.bean.ResponseListBean;

/**
 * index/getNoticeListByPage: messages (type 1) or notices (type 2); the items are NoticeBeans.
 */
public class GetXiaoxiBean extends ResponseListBean<GetXiaoxiBean.ResultBodyBean> {

    public static class ResultBodyBean extends NoticeBean {
    }
}
