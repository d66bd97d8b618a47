package com.cyvavan.esop.bean;

/**
 * An error answer of the ESOP service.
 */
public class BusinessErr {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
