package com.cyvavan.esop.bean;

/**
 * Real-name verification state of the ESOP user: flag ("Y" = verified), name and identity document ("0" = mainland ID).
 */
public class RealNameVerifyInfoBean {
    private String verifyFlag;
    private String userName;
    private String idType;
    private String idCode;

    public String getVerifyFlag() {
        return verifyFlag;
    }

    public String getUserName() {
        return userName;
    }

    public String getIdType() {
        return idType;
    }

    public String getIdCode() {
        return idCode;
    }
}
