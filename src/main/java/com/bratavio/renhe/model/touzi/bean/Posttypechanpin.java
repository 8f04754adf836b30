package com.bratavio.renhe.model.touzi.bean;

import lombok.Data;

/**
 * Request body of product/getProductListByPage.
 */
@Data
public class Posttypechanpin {
    private int pageNum;
    private int pageSize;
    private String productType;//1:固收 2:二级市场 3:股权
}
