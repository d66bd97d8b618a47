/*
 * Describes one business type of the funds flow filter, with its code and names in three variants
 * (Cn, Tw, En); only checked is writable, so a list of these can track the picked type.
 */
package com.cyvavan.home.bean;

/** A business type of the funds flow filter; checked marks the chosen one. */
public class FundBusinessTypeBean {
    private String code;
    private String fundBusinessNameCn;
    private String fundBusinessNameTw;
    private String fundBusinessNameEn;
    private boolean checked;

    public String getCode() {
        return code;
    }

    public String getFundBusinessNameCn() {
        return fundBusinessNameCn;
    }

    public String getFundBusinessNameTw() {
        return fundBusinessNameTw;
    }

    public String getFundBusinessNameEn() {
        return fundBusinessNameEn;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Nothing here clears the flag on other entries, so keeping only one checked item in a list is
     * up to the caller.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
