package com.bratavio.renhe.model.touzirecord.bean;

import lombok.Data;

/**
 * Request body of productTender/queryInvestRecordByPage.
 */
@Data
public class PostrecordBean {
    private int pageNum;
    private int pageSize;
    private String productType;//1:固收 2:二级市场 3:股权
}
