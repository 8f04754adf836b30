/*
 * Serializable holder for a single total page count, which is zero until set.
 */
package com.bratavio.renhe.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class PagerBean implements Serializable {

    private int totalPageCount;
}
