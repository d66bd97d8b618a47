/*
 * Carries one watchlist entry. OptionalDaoAgent stores the whole object as JSON and copies only no
 * and instrCode into columns, and Gson fills the fields back from that JSON. no, code and
 * instrCode have no setters, so they come only from JSON. The quote and fund fields have setters
 * for values filled in after reading.
 */
package com.cyvavan.dao.bean;

import java.util.List;

/**
 * A watchlist entry: the contract it names, its server number, the quote values shown in the list and chart
 * mode, and for funds the quote fields taken from the fund market response.
 */
public class OptionalBean {
    /**
     * Server number: deleteOptional removes every row of the same guest flag that carries this
     * number.
     */
    private String no;
    private String code;
    private String instrCode;
    /**
     * Primitive longs read as 0 when the JSON lacks them, so 0 cannot be told apart from a missing
     * quote.
     */
    private long preClose;
    private long riseFall;
    private List<Long> kCloseList;
    /**
     * A boxed Double, so null means no fund quote was set, unlike the long fields.
     */
    private Double fundPrice;
    private Double fundRiseFall;
    private Double fundRatio;
    private String isin;
    private String classType;
    private String fundCnName;
    private String fundTwName;
    private String fundEnName;

    public String getNo() {
        return no;
    }

    public String getCode() {
        return code;
    }

    public String getInstrCode() {
        return instrCode;
    }

    public long getPreClose() {
        return preClose;
    }

    public long getRiseFall() {
        return riseFall;
    }

    public void setPreClose(long preClose) {
        this.preClose = preClose;
    }

    public void setRiseFall(long riseFall) {
        this.riseFall = riseFall;
    }

    /**
     * Setters change only this object, and the stored json keeps the old values until saveOptional
     * writes the entry again.
     */
    public void setKCloseList(List<Long> kCloseList) {
        this.kCloseList = kCloseList;
    }

    public List<Long> getKCloseList() {
        return kCloseList;
    }

    public Double getFundPrice() {
        return fundPrice;
    }

    public void setFundPrice(Double fundPrice) {
        this.fundPrice = fundPrice;
    }

    public Double getFundRiseFall() {
        return fundRiseFall;
    }

    public void setFundRiseFall(Double fundRiseFall) {
        this.fundRiseFall = fundRiseFall;
    }

    public Double getFundRatio() {
        return fundRatio;
    }

    public void setFundRatio(Double fundRatio) {
        this.fundRatio = fundRatio;
    }

    public String getIsin() {
        return isin;
    }

    public void setIsin(String isin) {
        this.isin = isin;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getFundCnName() {
        return fundCnName;
    }

    public void setFundCnName(String fundCnName) {
        this.fundCnName = fundCnName;
    }

    public String getFundTwName() {
        return fundTwName;
    }

    public void setFundTwName(String fundTwName) {
        this.fundTwName = fundTwName;
    }

    public String getFundEnName() {
        return fundEnName;
    }

    public void setFundEnName(String fundEnName) {
        this.fundEnName = fundEnName;
    }
}
