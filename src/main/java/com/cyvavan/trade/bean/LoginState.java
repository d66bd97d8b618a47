/*
 * Carries one login or logout change: callers fill, through setters, the fields for the account
 * type that changed and then post the object. Booleans start false and account strings start null,
 * so every field the caller leaves alone keeps those defaults.
 */
package com.cyvavan.trade.bean;

import com.cyvavan.trade.common.LoginType;

/**
 * A change of login state posted after a phone login/logout or a trade account login/logout. Only the
 * fields of the account type that changed are set.
 */
public class LoginState {
    /**
     * Records which kind of login changed, which tells a reader which of the other fields were
     * filled.
     */
    private LoginType type;
    private boolean phoneLogin;
    private boolean diaLogIntercept;
    private boolean futuresLogin;
    private boolean stockLogin;
    private boolean forexLogin;
    private boolean fundLogin;
    /**
     * Account numbers are kept as text exactly as given, and each stays null unless its setter is
     * called.
     */
    private String futureAccount;
    private String stockAccount;
    private String forexAccount;
    private String fundAccount;

    public boolean isPhoneLogin() {
        return phoneLogin;
    }

    public void setPhoneLogin(boolean phoneLogin) {
        this.phoneLogin = phoneLogin;
    }

    /**
     * A flag carried along with the event; this class does not act on it.
     */
    public boolean isDiaLogIntercept() {
        return diaLogIntercept;
    }

    public void setDiaLogIntercept(boolean diaLogIntercept) {
        this.diaLogIntercept = diaLogIntercept;
    }

    public void setFuturesLogin(boolean futuresLogin) {
        this.futuresLogin = futuresLogin;
    }

    public void setStockLogin(boolean stockLogin) {
        this.stockLogin = stockLogin;
    }

    public boolean isForexLogin() {
        return forexLogin;
    }

    public void setForexLogin(boolean forexLogin) {
        this.forexLogin = forexLogin;
    }

    public void setFundLogin(boolean fundLogin) {
        this.fundLogin = fundLogin;
    }

    public void setFutureAccount(String futureAccount) {
        this.futureAccount = futureAccount;
    }

    public void setStockAccount(String stockAccount) {
        this.stockAccount = stockAccount;
    }

    public void setForexAccount(String forexAccount) {
        this.forexAccount = forexAccount;
    }

    public void setFundAccount(String fundAccount) {
        this.fundAccount = fundAccount;
    }

    public void setType(LoginType type) {
        this.type = type;
    }
}
