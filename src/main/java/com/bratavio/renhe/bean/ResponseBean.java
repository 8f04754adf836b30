package com.bratavio.renhe.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * Same envelope as ResponseListBean, but the result is one object of type T (raw use leaves it an
 * Object).
 */
@Data
public class ResponseBean<T> implements Serializable {
    private int code;//状态码 integer
    private int status;//是否成功 0:失败  1:成功	integer	[0,1]
    private String errorCode;//	error code	string
    private String errorMsg;//	error msg	string
    private T resultBody;//		结果数据   T
    private PagerBean pager;//		翻页数据PagerBean
}
