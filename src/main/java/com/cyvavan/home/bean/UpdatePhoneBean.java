package com.cyvavan.home.bean;

/**
 * A change of the login phone, kept so that the change can be sent again together with closing the
 * account that already uses the new number. authThings is the e-mail or phone that authorised it.
 */
public class UpdatePhoneBean {
    private String oldPhone;
    private String newPhone;
    private String authThings;
    /** Code that verified authThings. */
    private String code;
    private String newPhoneSmsCode;
    /** 1 authorised by phone, 2 by e-mail. */
    private int updateType;

    public UpdatePhoneBean(String oldPhone, String newPhone, String authThings, String code,
                           String newPhoneSmsCode, int updateType) {
        this.oldPhone = oldPhone;
        this.newPhone = newPhone;
        this.authThings = authThings;
        this.code = code;
        this.newPhoneSmsCode = newPhoneSmsCode;
        this.updateType = updateType;
    }

    public String getOldPhone() {
        return oldPhone;
    }

    public String getNewPhone() {
        return newPhone;
    }

    public String getAuthThings() {
        return authThings;
    }

    public String getCode() {
        return code;
    }

    public String getNewPhoneSmsCode() {
        return newPhoneSmsCode;
    }

    public int getUpdateType() {
        return updateType;
    }
}
