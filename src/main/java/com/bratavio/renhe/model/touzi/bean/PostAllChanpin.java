/*
 * Request body holding a single token string, which stays null until setToken is called.
 */
package com.bratavio.renhe.model.touzi.bean;

public class PostAllChanpin {

    String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
