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
     * Presenters pass the response page in the total slot and the response total in the pageCount
     * slot.
     */
    interface PagedResultCallback<T> {
        void onSuccess(String okMsg, int total, T data, int pageCount);

        void onFailure(String errCode, int total, String errMsg);
    }
}
