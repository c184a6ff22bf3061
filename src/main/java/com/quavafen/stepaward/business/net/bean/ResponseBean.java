package com.quavafen.stepaward.business.net.bean;

/**
 * The API answer envelope.
 */
public class ResponseBean<T> {
    public boolean success;
    public int code;
    public String msg;
    public T data;
}
