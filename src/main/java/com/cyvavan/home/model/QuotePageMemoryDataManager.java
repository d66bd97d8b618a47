package com.cyvavan.home.model;

import com.cyvavan.dao.bean.ContractBean;

import java.util.List;

/**
 * The contracts the quotation screen pages through, handed over in memory by the screen that opens it.
 */
public class QuotePageMemoryDataManager {

    private static final QuotePageMemoryDataManager INSTANCE = new QuotePageMemoryDataManager();
    private volatile List<ContractBean> contractList;

    private QuotePageMemoryDataManager() {
    }

    public static QuotePageMemoryDataManager getInstance() {
        return INSTANCE;
    }

    public List<ContractBean> getContractList() {
        return contractList;
    }

    public void setContractList(List<ContractBean> contractList) {
        this.contractList = contractList;
    }
}
