package com.bratavio.renhe.model.my.bean;

import com.bratavio.renhe.bean.OrderBean;
import com.bratavio.renhe.bean.ResponseListBean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * activity/getAppointmentListByPage: the user's appointments, the OrderBean items of that endpoint
 * plus the live link.
 */
public class GetYueyueBean extends ResponseListBean<GetYueyueBean.ResultBodyBean> {

    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class ResultBodyBean extends OrderBean {
        private String externalUrl;//直播链接
    }
}
