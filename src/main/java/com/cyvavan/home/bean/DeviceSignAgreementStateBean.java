package com.cyvavan.home.bean;

import java.util.List;

/** Signing state of the agreements asked for with DevicesPactStatusRequestBean. */
public class DeviceSignAgreementStateBean {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String clauseCode;
        /** True while the agreement still has to be agreed to. */
        private boolean needAgreeAble;

        public String getClauseCode() {
            return clauseCode;
        }

        public void setClauseCode(String clauseCode) {
            this.clauseCode = clauseCode;
        }

        public boolean isNeedAgreeAble() {
            return needAgreeAble;
        }

        public void setNeedAgreeAble(boolean needAgreeAble) {
            this.needAgreeAble = needAgreeAble;
        }
    }
}
