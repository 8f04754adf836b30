package com.bratavio.renhe.model.home.bean;

import com.bratavio.renhe.bean.ResponseBean;

/**
 * index/getHSViewPointByPage. Nothing reads its result, so only the envelope is typed.
 */
public class GetGuandianBean extends ResponseBean<Object> {
}
