package com.bratavio.renhe.model.touzi.bean;

import com.bratavio.renhe.bean.ResponseListBean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * product/getProductListByPage: one page of products of one type. Items have the product shape of
 * GetAllChanpinBean (numeric cumulativeIncrease and netValue, as for the secondary market) plus the
 * investment direction that equity products show.
 */
public class GetTypeChanpinBean extends ResponseListBean<GetTypeChanpinBean.ResultBodyBean> {

    @Data
    @EqualsAndHashCode(callSuper = false)
    public static class ResultBodyBean extends GetAllChanpinBean.ResultBodyBean.SecMarketBean {
        private String investDirection;//投资方向
    }
}
