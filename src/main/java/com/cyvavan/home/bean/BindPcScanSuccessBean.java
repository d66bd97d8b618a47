package com.cyvavan.home.bean;

/** A PC login QR code the server accepted after the scan: code confirms or cancels that login. */
public class BindPcScanSuccessBean {
    private String code;

    public BindPcScanSuccessBean(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
