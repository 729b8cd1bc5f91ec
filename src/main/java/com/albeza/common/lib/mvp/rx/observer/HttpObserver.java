/*
 * Adapts one request's Result stream to callbacks keyed by an optional tag, so a single observer
 * class can tell several requests apart. onNext and onError both end in onSuccess or onFailure,
 * which by default forward to onSucceed or onFailed. Those two do nothing unless overridden.
 */
package com.albeza.common.lib.mvp.rx.observer;

import com.albeza.common.lib.bean.Result;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one request. A success envelope goes to onSuccess(tag, code, data, count), a failure
 * envelope or an error to onFailure(tag, code, message); a success envelope without data goes to
 * onFailure with code 200, which callers take as success with the message. Subclasses override
 * either that pair or onSucceed/onFailed, which the first pair hands on to.
 */
public abstract class HttpObserver<T> implements Observer<Result<T>> {
    protected final String tag;

    public HttpObserver() {
        // With no tag, every callback receives null as its tag.
        this(null);
    }

    public HttpObserver(String tag) {
        this.tag = tag;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Result<T> result) {
        // Both conditions must hold. An envelope marked successful whose data is null still takes
        // the failure path, carrying its own code and message.
        if (result.isSuccess() && result.getData() != null) {
            onSuccess(tag, result.getCode(), result.getData(), result.getCount());
        } else {
            onFailure(tag, result.getCode(), result.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        // The error is mapped to the envelope the error transformer would produce. For example, an
        // HTTP 404 arrives as onFailure(tag, 404, message).
        Result<T> result = ErrorResumeFunction.toResult(e);
        onFailure(tag, result.getCode(), result.getMessage());
    }

    @Override
    public void onComplete() {
    }

    /**
     * Default forward, so a subclass may override either this or onSucceed.
     */
    public void onSuccess(String tag, int code, T data, int count) {
        onSucceed(tag, code, data, count);
    }

    /**
     * Default forward, so a subclass may override either this or onFailed.
     */
    public void onFailure(String tag, int code, String msg) {
        onFailed(tag, code, msg);
    }

    public void onSucceed(String tag, int code, T data, int count) {
    }

    public void onFailed(String tag, int code, String msg) {
    }
}
