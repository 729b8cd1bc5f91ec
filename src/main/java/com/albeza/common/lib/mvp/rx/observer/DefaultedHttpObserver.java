/*
 * Adapts one request's Result stream to two callbacks, one for a success envelope and one for a
 * failure, and ignores subscription and completion events.
 */
package com.albeza.common.lib.mvp.rx.observer;

import android.content.Context;
import android.widget.Toast;

import com.albeza.common.lib.bean.Result;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one request with message-and-data callbacks: onSucceed(message, data) for a success
 * envelope; onFailed(message, response) for a failure envelope (response is the envelope as JSON)
 * or an error (response is the error's text). By default a failure is shown as a toast.
 */
public abstract class DefaultedHttpObserver<T> implements Observer<Result<T>> {
    private final Context context;

    public DefaultedHttpObserver(Context context) {
        // Keeps only the application context, so the default toast has a context even after the
        // screen that made the request is gone.
        this.context = context.getApplicationContext();
    }

    public abstract void onSucceed(String msg, T data);

    /**
     * The default toast shows the raw message; override to handle failures another way.
     */
    public void onFailed(String msg, String response) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Result<T> result) {
        if (result.isSuccess()) {
            onSucceed(result.getMessage(), result.getData());
        } else {
            // Gson serializes the whole failure envelope, so the response string carries its code,
            // message and data.
            onFailed(result.getMessage(), new Gson().toJson(result));
        }
    }

    @Override
    public void onError(Throwable e) {
        // The message comes from the same mapping the error transformer uses, for example a
        // timeout message for a SocketTimeoutException. The response is the throwable's own text.
        onFailed(ErrorResumeFunction.toResult(e).getMessage(), String.valueOf(e));
    }

    @Override
    public void onComplete() {
    }
}
