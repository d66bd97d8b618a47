package com.cyvavan.home.bean;

/** A third-party login that still needs a phone bound: its open id and third-party type. */
public class OpenIdBean {
    private String openId;
    private String third_type;

    public OpenIdBean(String openId, String third_type) {
        this.openId = openId;
        this.third_type = third_type;
    }

    public String getOpenId() {
        return openId;
    }

    public String getThird_type() {
        return third_type;
    }
}
