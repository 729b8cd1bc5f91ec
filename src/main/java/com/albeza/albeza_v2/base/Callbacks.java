package com.albeza.albeza_v2.base;

/**
 * Result callbacks the presenters use to hand back a response or a failure code and message.
 */
public interface Callbacks {
    interface ResultCallback<T> {
        void onSuccess(String okMsg, T data);

        void onFailure(String errCode, String errMsg);
    }

    interface CodedResultCallback<T> {
        void onSuccess(String okMsg, T data, int statusCode);

        void onFailure(String errCode, String errMsg);
    }

    /**
     * Presenters pass on the response code and the response count, the number of rows the list
     * holds in all.
     */
    interface PagedResultCallback<T> {
        void onSuccess(String tag, int code, T data, int count);

        void onFailure(String tag, int code, String errMsg);
    }
}
