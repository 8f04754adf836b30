package com.bratavio.renhe.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ResponseListBean<T> implements Serializable {
    private int code;//状态码 integer
    /**
     * Primitive int defaults to 0, so an unset status reads as failure.
     */
    private int status;//是否成功 0:失败  1:成功	integer	[0,1]
    private String errorCode;//	error code	string
    private String errorMsg;//	error msg	string
    private List<T> resultBody;//		结果数据   List<T>
    private PagerBean pager;//		翻页数据PagerBean
}
