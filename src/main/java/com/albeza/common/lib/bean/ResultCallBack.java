package com.albeza.common.lib.bean;

/**
 * Data of an answer whose body the caller handles itself (a form post or query by URL).
 */
public interface ResultCallBack {
}
