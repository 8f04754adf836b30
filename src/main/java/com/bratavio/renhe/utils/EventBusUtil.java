package com.bratavio.renhe.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * Thin wrapper over the default EventBus. register skips an already registered subscriber and
 * unRegister one that is not registered, so neither throws on a repeated call.
 */
public class EventBusUtil {

    private EventBusUtil() {
    }

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unRegister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
