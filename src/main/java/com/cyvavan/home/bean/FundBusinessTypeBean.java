package com.cyvavan.home.bean;

/** A business type of the funds flow filter; checked marks the chosen one. */
public class FundBusinessTypeBean {
    private String code;
    private boolean checked;

    public String getCode() {
        return code;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
