/*
 * Holds one int field, type, which stays 0 until setType is called.
 */
package com.bratavio.renhe.model.my.bean;

public class PostyueyueBean {

    int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
