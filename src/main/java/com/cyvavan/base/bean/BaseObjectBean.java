package com.cyvavan.base.bean;

/**
 * The backend's JSON wrapper {code, msg, data}; code 200 means success.
 */
public class BaseObjectBean<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
