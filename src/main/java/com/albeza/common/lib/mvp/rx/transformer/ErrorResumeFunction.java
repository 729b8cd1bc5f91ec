/*
 * Maps a request's Throwable to a failure Result with a code and a user-facing message. When used
 * with onErrorResumeNext it replaces the error with that single envelope. toResult is also called
 * directly by the observers' onError.
 */
package com.albeza.common.lib.mvp.rx.transformer;

import com.albeza.common.lib.bean.Result;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import retrofit2.HttpException;

/**
 * Turns a failed request into a failure envelope, so the observer hears of it through onFailure:
 * the HTTP status for an HTTP error, {@link #NETWORK_ERROR} when the server can't be reached,
 * {@link #PARSE_ERROR} for an answer that isn't the expected JSON. NETWORK_ERROR is the code that
 * the list presenters (agents, merchants) hand to showNetworkError.
 */
public class ErrorResumeFunction<T> implements Function<Throwable, ObservableSource<? extends Result<T>>> {
    /**
     * Negative, so it can never be mistaken for an HTTP status code.
     */
    public static final int NETWORK_ERROR = -1001;
    /**
     * PARSE_ERROR and UNKNOWN_ERROR lie above the HTTP status range (100–599), so they never
     * collide with a status from HttpException.
     */
    public static final int PARSE_ERROR = 1001;
    public static final int UNKNOWN_ERROR = 1000;

    @Override
    public ObservableSource<? extends Result<T>> apply(Throwable throwable) {
        // Emits one envelope and completes, so downstream sees onNext and onComplete instead of
        // onError.
        return Observable.just(toResult(throwable));
    }

    /**
     * The order of checks matters. SocketTimeoutException is an IOException and must be tested
     * first, or a timeout would get the generic connection message. For example, a 502
     * HttpException becomes Result(502, message containing 502).
     */
    public static <T> Result<T> toResult(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            return new Result<>(httpException.code(), "网络错误(" + httpException.code() + ")");
        }
        if (e instanceof SocketTimeoutException) {
            return new Result<>(NETWORK_ERROR, "连接超时,请稍后再试");
        }
        if (e instanceof IOException) {
            return new Result<>(NETWORK_ERROR, "网络连接失败,请检查网络");
        }
        if (e instanceof JsonParseException || e instanceof IllegalStateException) {
            return new Result<>(PARSE_ERROR, "数据解析错误");
        }
        return new Result<>(UNKNOWN_ERROR, "未知错误");
    }
}
