package com.cyvavan.home.bean;

/** Plain result of a request: code 200 on success, otherwise msg says why. */
public class AutoResultBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
