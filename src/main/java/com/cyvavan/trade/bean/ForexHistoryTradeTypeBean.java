package com.cyvavan.trade.bean;

import com.cyvavan.dao.bean.ContractBean;
import java.io.Serializable;

/**
 * One forex symbol in the deal-history filter; checked symbols are shown, unchecked ones are filtered out.
 * `checked` is a plain field as well, because the list screen sets it directly.
 */
public class ForexHistoryTradeTypeBean implements Serializable {
    private String code;
    private ContractBean contractBean;
    public boolean checked;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ContractBean getContractBean() {
        return contractBean;
    }

    public void setContractBean(ContractBean contractBean) {
        this.contractBean = contractBean;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
