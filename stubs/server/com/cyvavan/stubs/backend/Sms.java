// Stand-in for the app's backend API (not served): one SMS the replacement server "sent", as its SMS log shows it.
package com.cyvavan.stubs.backend;

public final class Sms {
    /** Login name form: area code + mobile, e.g. "8613800000000"; or the e-mail address an e-mail code went to. */
    public final String phone;
    /** "login", "find_pwd", "update_phone", "delete_account", ... as the app asked (e-mail codes: the type given). */
    public final String sendType;
    public final String deviceId;
    public final String code;
    public final long sentAt;
    volatile long expiresAt;
    volatile boolean used;

    Sms(String phone, String sendType, String deviceId, String code, long sentAt, long expiresAt) {
        this.phone = phone;
        this.sendType = sendType;
        this.deviceId = deviceId;
        this.code = code;
        this.sentAt = sentAt;
        this.expiresAt = expiresAt;
    }

    @Override
    public String toString() {
        return "SMS " + sendType + " to " + phone + ": " + code;
    }
}
