package com.cyvavan.home.bean;

/** An agreement's page: clauseCode names the agreement, path is the URL of its text. */
public class AgreementContentBean {
    private String clauseCode;
    private String path;

    public String getClauseCode() {
        return clauseCode;
    }

    public String getPath() {
        return path;
    }
}
