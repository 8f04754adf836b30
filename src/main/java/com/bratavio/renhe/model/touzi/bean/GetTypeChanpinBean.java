package com.bratavio.renhe.model.touzi.bean;

import com.bratavio.renhe.bean.ProductBean;
import com.bratavio.renhe.bean.ResponseListBean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * product/getProductListByPage: one page of products of one type. The path is the one the product
 * tab reads into ProductBean (productType comes as the type's name, so the items are built on that
 * bean), plus the numeric cumulativeIncrease and netValue and the bright point of
 * GetAllChanpinBean's products.
 */
public class GetTypeChanpinBean extends ResponseListBean<GetTypeChanpinBean.ResultBodyBean> {

    @Data
    @EqualsAndHashCode(callSuper = false)
    public static class ResultBodyBean extends ProductBean {
        private double cumulativeIncrease;//累计涨幅
        private double netValue;//单位净值
        private Object investmentBrightPoint;//投资亮点
    }
}
