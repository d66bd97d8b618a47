package com.cyvavan.home.model;

/**
 * Where the current login started from (the page url), reported once when that login registers
 * a new user; cleared when the login screen closes.
 */
public class LoginSourceDataManager {

    private static final LoginSourceDataManager INSTANCE = new LoginSourceDataManager();
    private volatile String url;

    private LoginSourceDataManager() {
    }

    public static LoginSourceDataManager getInstance() {
        return INSTANCE;
    }

    public String getUrl() {
        return url;
    }

    public void clear() {
        url = null;
    }
}
