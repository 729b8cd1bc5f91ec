/*
 * Supplies the thread switching for requests: work is subscribed on the io scheduler and results
 * are delivered on the Android main thread.
 */
package com.albeza.common.lib.mvp.rx.transformer;

import com.albeza.common.lib.bean.Result;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Requests run on the io scheduler and answer on the main thread.
 */
public final class RxSchedulers {

    private RxSchedulers() {
    }

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        // subscribeOn moves the subscription, and so the request itself, onto io. observeOn moves
        // only the downstream callbacks to the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<Result<T>, Result<T>> ioToMain() {
        // Same transformer as applySchedulers, typed for Result envelopes.
        return applySchedulers();
    }
}
