package com.bratavio.renhe.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class ResponseStringBean implements Serializable {
    private int code;//状态码 integer
    private int status;//是否成功 0:失败  1:成功	integer	[0,1]
    private String errorCode;//	error code	string
    private String errorMsg;//	error msg	string
    /**
     * Same envelope as ResponseListBean, but the result is one string.
     */
    private String resultBody;//		结果数据   String
    private PagerBean pager;//		翻页数据PagerBean
}
