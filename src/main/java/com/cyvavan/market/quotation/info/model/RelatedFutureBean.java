/*
 * Holds one related future. The contract and display name are fixed when the object is built,
 * while the quote values are set later and stay null until a quote fills them.
 */
package com.cyvavan.market.quotation.info.model;

import com.cyvavan.dao.bean.ContractBean;

/**
 * One row of the related futures list: the contract and its latest quote values.
 */
public class RelatedFutureBean {
    private ContractBean contract;
    private String instrCode;
    private String name;
    /**
     * These values are boxed, so they are null until a setter runs, and callers that unbox them
     * must check first.
     */
    private Long lastPrice;
    private Long riseFall;
    private Long rfRatio;
    private Long bookPrice;

    public RelatedFutureBean(ContractBean contract, String name) {
        this.contract = contract;
        // The code is read once at construction, so the contract must not be null, and later
        // changes to the contract's code don't reach getInstrCode.
        this.instrCode = contract.getInstrCode();
        this.name = name;
    }

    public ContractBean getContract() {
        return contract;
    }

    public String getInstrCode() {
        return instrCode;
    }

    public String getName() {
        return name;
    }

    public Long getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(Long lastPrice) {
        this.lastPrice = lastPrice;
    }

    public Long getRiseFall() {
        return riseFall;
    }

    public void setRiseFall(Long riseFall) {
        this.riseFall = riseFall;
    }

    public Long getRfRatio() {
        return rfRatio;
    }

    public void setRfRatio(Long rfRatio) {
        this.rfRatio = rfRatio;
    }

    public Long getBookPrice() {
        return bookPrice;
    }

    public void setBookPrice(Long bookPrice) {
        this.bookPrice = bookPrice;
    }
}
