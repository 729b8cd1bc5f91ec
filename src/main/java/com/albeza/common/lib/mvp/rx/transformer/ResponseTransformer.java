/*
 * Packages the standard request pipeline: thread switching followed by error-to-envelope
 * conversion.
 */
package com.albeza.common.lib.mvp.rx.transformer;

import com.albeza.common.lib.bean.Result;

import io.reactivex.ObservableTransformer;

/**
 * Runs a request off the main thread and turns its errors into failure envelopes.
 */
public final class ResponseTransformer {

    private ResponseTransformer() {
    }

    public static <T> ObservableTransformer<Result<T>, Result<T>> handleResult() {
        // The schedulers are applied before onErrorResumeNext, so an error crosses observeOn first
        // and its replacement envelope is emitted on the main thread.
        return upstream -> upstream.compose(RxSchedulers.<Result<T>>applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<T>());
    }
}
