// Stand-in for the app's backend API (not served): one account the replacement server holds.
package com.cyvavan.stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.List;
import java.util.Map;

public final class BackendUser {
    /** Set by Backend.addUser when left null. Also served as the user's "cyvavan" id. */
    public String userNo;
    public String phoneAreaCode;
    public String mobile;
    public String email;
    /** E-mails this user had before the current one, oldest first. */
    public final List<String> emailHistory = new ArrayList<>();
    public String password;
    public String nickName;
    public String displayPhoto;
    public String address;
    public String issuingCountry;
    public String isProfessionalInvestor = "N";
    public boolean accountOpening;
    public boolean needDueDiligence;
    public boolean structuredProduct;
    /** Page inviting the user to open a fund sub-account; null when not invited. */
    public String fundInviteUrl;
    public int level1Remaining;
    public final List<Company> companies = new ArrayList<>();
    /** third_type ("wechat", "weibo") to the open id bound to this user. */
    public final Map<String, String> thirdIds = new LinkedHashMap<>();
    /** marketType (e.g. "HK_STOCK") to SubQuoteMsgType name; markets not set here get the guest right. */
    public final Map<String, String> rights = new LinkedHashMap<>();
    public final List<TradingAccount> tradingAccounts = new ArrayList<>();
    /** Wrong passwords in a row after which password login is refused (2011227) until a retrieval. */
    static final int MAX_FAILED_PASSWORDS = 5;
    volatile int failedPasswords;
    /** Device ids this user logged in from with an SMS code (certified for password login). */
    final Set<String> devices = ConcurrentHashMap.newKeySet();
    /** Device that last claimed real-time quotes with a MANUAL check; null until one does. */
    volatile String realTimeDevice;

    /** A phone user: login name is areaCode + mobile, e.g. "86" + "13800000000". */
    public BackendUser(String phoneAreaCode, String mobile, String password) {
        this.phoneAreaCode = phoneAreaCode;
        this.mobile = mobile;
        this.password = password;
    }

    public static BackendUser byEmail(String email, String password) {
        BackendUser u = new BackendUser(null, null, password);
        u.email = email;
        return u;
    }

    public BackendUser email(String email) {
        this.email = email;
        return this;
    }

    public BackendUser nickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public BackendUser company(String uuid, String id, String name) {
        companies.add(new Company(uuid, id, name));
        return this;
    }

    public BackendUser right(String marketType, String subQuoteMsgType) {
        rights.put(marketType, subQuoteMsgType);
        return this;
    }

    public BackendUser tradingAccount(String type, String tradeAccountNumber) {
        tradingAccounts.add(new TradingAccount(type, tradeAccountNumber));
        return this;
    }

    /** Phone login name (area code + mobile), or null for an e-mail-only user. */
    public String phone() {
        return mobile == null ? null : (phoneAreaCode == null ? "" : phoneAreaCode) + mobile;
    }

    public String realTimeDevice() {
        return realTimeDevice;
    }

    public static final class Company {
        public final String uuid;
        public final String id;
        public final String name;

        public Company(String uuid, String id, String name) {
            this.uuid = uuid;
            this.id = id;
            this.name = name;
        }
    }

    public static final class TradingAccount {
        /** "STOCK", "FUTURES", "FUND" or "FOREX", as the app's fingerprint settings key them. */
        public final String type;
        public final String tradeAccountNumber;
        public String tradeAccountStatus = "OPEN";
        public boolean dormant;

        public TradingAccount(String type, String tradeAccountNumber) {
            this.type = type;
            this.tradeAccountNumber = tradeAccountNumber;
        }
    }
}
