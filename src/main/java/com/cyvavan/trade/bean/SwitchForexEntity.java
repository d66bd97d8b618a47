package com.cyvavan.trade.bean;

import com.cyvavan.dao.bean.ContractBean;

/**
 * The forex contract the order screen is asked to switch to.
 */
public class SwitchForexEntity {
    private final ContractBean contractEntity;

    public SwitchForexEntity(ContractBean contractEntity) {
        this.contractEntity = contractEntity;
    }

    public ContractBean getContractEntity() {
        return contractEntity;
    }
}
