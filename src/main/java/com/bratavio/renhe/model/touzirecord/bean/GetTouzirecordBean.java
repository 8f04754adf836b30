package com.bratavio.renhe.model.touzirecord.bean;

import com.bratavio.renhe.bean.ResponseListBean;

import lombok.Data;

/**
 * productTender/queryInvestRecordByPage: one page of investment records, with the page count in
 * pager.
 */
public class GetTouzirecordBean extends ResponseListBean<GetTouzirecordBean.ResultBodyBean> {

    @Data
    public static class ResultBodyBean {
        private int id;
        private int productId;
        private int productType;//1:固收 2:二级市场 3:股权
        private String productName;
        private double tenderAmount;//投资金额
        private String currency;
        private String realPaymentDate;//投资日期
        private String status;//状态文字
        private int isOld;
    }
}
