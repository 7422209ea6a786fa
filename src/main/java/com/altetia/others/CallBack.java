package com.altetia.others;

/**
 * Result callback of a click or an API call. Both methods do nothing by default, so a caller
 * overrides only what it needs.
 */
public abstract class CallBack<T> {
    public void onSuccess(T t) {
    }

    public void onError(String error) {
    }
}
