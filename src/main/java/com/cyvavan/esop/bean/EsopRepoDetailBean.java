/*
 * Holds the answer of getEsopRepoDetail for one repurchase, fetched by planId and repurchaseId.
 * Every field is a string, quantities, prices, income and dates included, so values are shown as
 * the service formats them, and nothing in this class parses or computes them.
 */
package com.cyvavan.esop.bean;

/**
 * A repurchase of granted shares: the grant, the repurchase's quantity, price and income, and its state
 * (repurchaseStatus ONGOING, REJECTED, CANCELED or REPURCHASED).
 */
public class EsopRepoDetailBean {
    private String grantNumber;
    private String grantQuantity;
    private String price;
    private String repurchaseDate;
    private String repurchaseQuantity;
    private String repurchaseType;
    private String vestingDate;
    private String repurchasePrice;
    private String repurchaseIncome;
    private String remark;
    /**
     * With no setters or constructor, code outside this class can only read these values.
     */
    private String repurchaseStatus;
    private String operateTime;

    public String getGrantNumber() {
        return grantNumber;
    }

    public String getGrantQuantity() {
        return grantQuantity;
    }

    public String getPrice() {
        return price;
    }

    public String getRepurchaseDate() {
        return repurchaseDate;
    }

    public String getRepurchaseQuantity() {
        return repurchaseQuantity;
    }

    public String getRepurchaseType() {
        return repurchaseType;
    }

    public String getVestingDate() {
        return vestingDate;
    }

    public String getRepurchasePrice() {
        return repurchasePrice;
    }

    public String getRepurchaseIncome() {
        return repurchaseIncome;
    }

    public String getRemark() {
        return remark;
    }

    public String getRepurchaseStatus() {
        return repurchaseStatus;
    }

    public String getOperateTime() {
        return operateTime;
    }
}
