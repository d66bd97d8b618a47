package com.cyvavan.trade.bean;

/** The user's account-opening application: auditStatus start, toAudit, rejected or passed (null: none). */
public class OpenAccountStatusBean {
    private String auditStatus;

    public String getAuditStatus() {
        return auditStatus;
    }
}
