package com.cyvavan.home.bean;

import java.util.List;

/**
 * Result of a login or token refresh (open/auth/v2/token). A non-empty company_list means the user
 * must pick a company and log in again; a non-empty open_id means a third-party login that still
 * needs a phone bound.
 */
public class LoginBean {
    private String access_token;
    private String refresh_token;
    private String user_no;
    /** Lifetime of access_token in seconds. */
    private Long expires_in;
    private List<CompanyBean> company_list;
    private String open_id;
    private boolean isRegister;
    /** The user has no login password yet. */
    private boolean need_pwd;
    /** 1 when a refresh failed because another device took over the login. */
    private int isEvicted;
    private String evictedName;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getUser_no() {
        return user_no;
    }

    public Long getExpires_in() {
        return expires_in;
    }

    public List<CompanyBean> getCompany_list() {
        return company_list;
    }

    public String getOpen_id() {
        return open_id;
    }

    public boolean isRegister() {
        return isRegister;
    }

    public boolean isNeed_pwd() {
        return need_pwd;
    }

    public void setNeed_pwd(boolean need_pwd) {
        this.need_pwd = need_pwd;
    }

    public int getIsEvicted() {
        return isEvicted;
    }

    public String getEvictedName() {
        return evictedName;
    }

    /** A company the user can log in to; check marks the one picked in the company list. */
    public static class CompanyBean {
        private String uuid;
        private String id;
        private String name;
        private boolean check;

        public String getUuid() {
            return uuid;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
