package com.cyvavan.home.bean;

/** Whether the user must (re)grant the standing authorization, and the date shown in the dialog. */
public class IsNeedAuthBean {
    private boolean isNeedAuth;
    private String date;

    public boolean isIsNeedAuth() {
        return isNeedAuth;
    }

    public String getDate() {
        return date;
    }
}
