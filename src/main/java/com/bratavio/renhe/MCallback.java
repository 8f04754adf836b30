/*
 * Callback with empty default methods, so callers override only onSuccess or onFailed.
 */
package com.bratavio.renhe;

public class MCallback<T> {
    public void onSuccess(BaseCommenBean<T> result){};
    public void onFailed(){};
}
