package com.bratavio.renhe.model.xiaoxi.bean;

import lombok.Data;

/**
 * Request body of index/getNoticeListByPage.
 */
@Data
public class Postxiaoxi {
    private int pageNum;
    private int pageSize;
    private int type;//1:消息 2:公告
}
