package com.bratavio.renhe.model.calendar.bean;

import com.bratavio.renhe.bean.ResponseListBean;

import lombok.Data;

/**
 * productTender/queryInvestPaymentPlan: payment-plan entries for the calendar.
 */
public class GetAllCalendarBean extends ResponseListBean<GetAllCalendarBean.ResultBodyBean> {

    @Data
    public static class ResultBodyBean {
        private String date;//yyyy-MM-dd
        private int type;//1:兑付 2:还款 3:赎回
        private String productName;
        private int productId;
        private int productType;//1:固收 2:二级市场 3:股权
        private int orderId;
        private int isOld;
    }
}
