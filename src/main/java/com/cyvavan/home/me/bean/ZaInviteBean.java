package com.cyvavan.home.me.bean;

/**
 * Whether the user is invited to open a fund sub-account, and the invite page. fromType is set locally:
 * it tells which login entry asked.
 */
public class ZaInviteBean {
    private boolean isInvite;
    private String inviteUrl;
    private int fromType;

    public boolean isIsInvite() {
        return isInvite;
    }

    public void setIsInvite(boolean isInvite) {
        this.isInvite = isInvite;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }
}
