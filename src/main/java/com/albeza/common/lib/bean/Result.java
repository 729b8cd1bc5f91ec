/*
 * Holds one server answer: its status code, message, paged total and payload of type T.
 */
package com.albeza.common.lib.bean;

import java.io.Serializable;

/**
 * The envelope every endpoint answers: {"code":200,"message":"...","count":0,"success":true,"data":...}.
 * count carries the total (pages or rows) of a paged answer.
 */
public class Result<T> implements Serializable {
    public static final int SUCCESS_CODE = 200;

    private int code;
    private String message;
    private int count;
    private boolean success;
    private T data;

    public Result() {
    }

    /**
     * Lets code build an answer locally; count stays 0 and success stays false.
     */
    public Result(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public Result(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getCount() {
        return count;
    }

    public T getData() {
        return data;
    }

    /**
     * Judged by the code alone: 200 is success and any other code is not, whatever the success
     * field holds.
     */
    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }
}
