/*
 * Carries the details of a non-mainland verification check to the verification code step as JSON
 * in the intent extra REAL_BEAN, which EsopEmailCodeRealActivity parses back. The code step reads
 * only key and partyCertificationId.
 */
package com.cyvavan.esop.bean;

/**
 * Data of a non-mainland real-name verification passed on to the e-mail code step.
 */
public class EsopOtherRealBean {
    private String key;
    private int partyCertificationId;
    /**
     * idType, idCode, bankCard and mobile have setters but no getters, so they are written before
     * the bean is sent and are not read back in the code step.
     */
    private String idType;
    private String idCode;
    private String bankCard;
    private String mobile;

    public String getKey() {
        return key;
    }

    public int getPartyCertificationId() {
        return partyCertificationId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPartyCertificationId(int partyCertificationId) {
        this.partyCertificationId = partyCertificationId;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
