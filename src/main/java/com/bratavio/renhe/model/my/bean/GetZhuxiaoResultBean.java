/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.bratavio.renhe.model.my.bean;

public class GetZhuxiaoResultBean {
}
