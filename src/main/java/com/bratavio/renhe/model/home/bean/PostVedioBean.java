package com.bratavio.renhe.model.home.bean;

/**
 * Video list request body. Its callers only create it and set nothing, so it has no fields.
 */
public class PostVedioBean {
}
