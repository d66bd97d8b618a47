/*
 * Holds one warrant or CBBC row of the rotation list, named by code and exchange. The contract,
 * the quote snapshot and the basic info start null, and each is set on its own as it arrives, so a
 * reader may find any of them still missing. Java serialization of a row also serializes whichever
 * of these three are set.
 */
package com.cyvavan.market.bean;

import com.cyvavan.dao.bean.ContractBean;
import java.io.Serializable;

import cyvavan.quote.QuoteBasicInfo;
import cyvavan.quote.QuoteSnapshot;

/**
 * A warrant or CBBC row of the rotation list; its contract and quote are filled as they arrive.
 */
public class RotationBean implements Serializable, com.cyvavan.widget.newlinkage.UniqueKey {
    private String code;
    private String exChange;
    private ContractBean contractBean;
    private QuoteSnapshot quoteSnapshot;
    private QuoteBasicInfo quoteBasicInfo;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getExChange() {
        return exChange;
    }

    public void setExChange(String exChange) {
        this.exChange = exChange;
    }

    public ContractBean getContractBean() {
        return contractBean;
    }

    public void setContractBean(ContractBean contractBean) {
        this.contractBean = contractBean;
    }

    public QuoteSnapshot getQuoteSnapshot() {
        return quoteSnapshot;
    }

    public void setQuoteSnapshot(QuoteSnapshot quoteSnapshot) {
        this.quoteSnapshot = quoteSnapshot;
    }

    public QuoteBasicInfo getQuoteBasicInfo() {
        return quoteBasicInfo;
    }

    public void setQuoteBasicInfo(QuoteBasicInfo quoteBasicInfo) {
        this.quoteBasicInfo = quoteBasicInfo;
    }
}
