package com.bratavio.renhe.bean;

import lombok.Data;

/**
 * EventBus message: key names the event (see Const), value is its optional payload.
 */
@Data
public class EventBean {
    private String key;
    private Object value;

    public EventBean(String key) {
        this.key = key;
    }

    public EventBean(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
