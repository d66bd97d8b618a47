package com.cyvavan.home.ui.helper;

import android.text.TextUtils;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.cyvavan.base.initialization.DatabaseConfig;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.dao.bean.StockCalendarBean;
import com.cyvavan.home.bean.DeviceSignAgreementStateBean;
import com.cyvavan.home.bean.LoginBean;
import com.cyvavan.home.bean.User;
import com.cyvavan.trade.bean.TradeMultipleAccountItem;
import com.cyvavan.trade.common.TradeConstant;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.cyvavan.home.bean.DeviceSignAgreementStateBean;
import com.cyvavan.home.me.bean.FingerprintTradeLoginBean;
import com.cyvavan.market.utils.Pact;
import com.selnerex.common.config.SettingConfig;

import java.util.ArrayList;
import java.util.List;

import cyvavan.quote.SubQuoteMsgType;

/**
 * The login store: the tokens of the logged-in user and that user's info (with the market rights),
 * kept in SharedPreferences as JSON. No stored token means a guest.
 */
public class AccountUtil {

    private static final String KEY_LOGIN_DATA = "login_data";
    private static final String KEY_LOGIN_SAVED_AT = "login_data_saved_at";
    private static final String KEY_USER_INFO = "user_info";
    /** A token this close to its expiry is refreshed before it is used. */
    private static final long REFRESH_MARGIN_MILLIS = 60_000L;

    public static void saveLoginData(LoginBean loginBean) {
        SPStaticUtils.put(KEY_LOGIN_DATA, GsonUtils.toJson(loginBean), true);
        SPStaticUtils.put(KEY_LOGIN_SAVED_AT, System.currentTimeMillis(), true);
    }

    /** Stores that the logged-in user has set a login password (the token's saved time stays). */
    public static void savePasswordSet() {
        LoginBean loginBean = getLoginData();
        if (loginBean == null) return;
        loginBean.setNeed_pwd(false);
        SPStaticUtils.put(KEY_LOGIN_DATA, GsonUtils.toJson(loginBean), true);
    }

    public static LoginBean getLoginData() {
        String json = SPStaticUtils.getString(KEY_LOGIN_DATA, "");
        return TextUtils.isEmpty(json) ? null : GsonUtils.fromJson(json, LoginBean.class);
    }

    /** Also sets what follows from the user: a company account, and the fund pages for a fund account holder. */
    public static void saveUserInfo(User user) {
        SPStaticUtils.put(KEY_USER_INFO, GsonUtils.toJson(user), true);
        SettingConfig.setCompanyAccount(isCompany());
        SettingConfig.setShowFund(!getMulFundAccount().isEmpty());
    }

    public static User getUserInfo() {
        String json = SPStaticUtils.getString(KEY_USER_INFO, "");
        return TextUtils.isEmpty(json) ? null : GsonUtils.fromJson(json, User.class);
    }

    /** The logged-in user's own part of the user info, or null for a guest. */
    public static User.UserBean getUser() {
        User user = getUserInfo();
        return user == null || isGuest() ? null : user.getUser();
    }

    public static void clearLoginData() {
        SPStaticUtils.remove(KEY_LOGIN_DATA, true);
        SPStaticUtils.remove(KEY_LOGIN_SAVED_AT, true);
        SPStaticUtils.remove(KEY_USER_INFO, true);
        SettingConfig.setCompanyAccount(false);
        SettingConfig.setShowFund(false);
    }

    public static boolean isGuest() {
        return TextUtils.isEmpty(getAccessToken());
    }

    public static String getAccessToken() {
        LoginBean loginBean = getLoginData();
        return loginBean == null ? "" : loginBean.getAccess_token();
    }

    public static String getRefreshToken() {
        LoginBean loginBean = getLoginData();
        return loginBean == null ? "" : loginBean.getRefresh_token();
    }

    /** True when a logged-in user's access token is expired or about to expire. */
    public static boolean isNeedRefreshData() {
        LoginBean loginBean = getLoginData();
        if (loginBean == null || TextUtils.isEmpty(loginBean.getAccess_token()) || loginBean.getExpires_in() == null || loginBean.getExpires_in() <= 0) {
            return false;
        }
        long expiresAt = SPStaticUtils.getLong(KEY_LOGIN_SAVED_AT, 0) + loginBean.getExpires_in() * 1000L;
        return System.currentTimeMillis() + REFRESH_MARGIN_MILLIS >= expiresAt;
    }

    /** The quote server the user info names differs between the two. */
    public static boolean marketUrlIsChange(User oldUser, User newUser) {
        String oldUrl = oldUser == null || oldUser.getMarket() == null ? null : oldUser.getMarket().getUrl();
        String newUrl = newUser == null || newUser.getMarket() == null ? null : newUser.getMarket().getUrl();
        return !TextUtils.equals(oldUrl, newUrl);
    }

    /** The local copy of the logged-in user's avatar. */
    public static String getUserHeadPortraitPath() {
        LoginBean loginBean = getLoginData();
        String userNo = loginBean == null ? "guest" : loginBean.getUser_no();
        return PathUtils.getInternalAppFilesPath() + "/head_portrait_" + userNo + ".png";
    }

    /** The user's (or, logged out, the guest's) quote rights in a market, or null without any. */
    public static User.MarketRightsBean getMarketRightsBean(String marketType) {
        User user = getUserInfo();
        if (user == null || user.getMarket() == null || user.getMarket().getSub() == null || marketType == null) {
            return null;
        }
        for (User.MarketRightsBean bean : user.getMarket().getSub()) {
            if (marketType.equals(bean.getMarketType())) {
                return bean;
            }
        }
        return null;
    }

    /** The quote tier of a market; delayed quotes when the rights don't name one. */
    public static SubQuoteMsgType getRight(String marketType) {
        User.MarketRightsBean bean = getMarketRightsBean(marketType);
        if (bean == null || TextUtils.isEmpty(bean.getRight())) {
            return SubQuoteMsgType.DELAY_QUOTE_MSG;
        }
        try {
            return SubQuoteMsgType.valueOf(bean.getRight());
        } catch (IllegalArgumentException e) {
            return SubQuoteMsgType.DELAY_QUOTE_MSG;
        }
    }

    public static boolean isReal(ContractBean contract) {
        return contract != null && getRight(contract.getMarketType()) == SubQuoteMsgType.REAL_QUOTE_MSG;
    }

    public static boolean isReal(String marketType) {
        return marketType != null && getRight(marketType) == SubQuoteMsgType.REAL_QUOTE_MSG;
    }

    public static boolean isDelay(ContractBean contract) {
        return contract == null || getRight(contract.getMarketType()) == SubQuoteMsgType.DELAY_QUOTE_MSG;
    }

    public static boolean isDlite(ContractBean contract) {
        return contract != null && getRight(contract.getMarketType()) == SubQuoteMsgType.D_LITE_QUOTE_MSG;
    }

    public static boolean isBmp(ContractBean contract) {
        return contract != null && isBmp(contract.getMarketType());
    }

    public static boolean isBmp(String marketType) {
        return getRight(marketType) == SubQuoteMsgType.BMP_QUOTE_MSG;
    }

    /** HK stocks on level-1 (BMP) quotes, whose views are counted. */
    public static boolean isLevel1(String marketType, ContractBean contract) {
        return "HK_STOCK".equals(marketType) && contract != null && isBmp(marketType);
    }

    /** All the user's trade accounts. */
    public static List<TradeMultipleAccountItem> getTradeAccounts() {
        User user = getUserInfo();
        return user == null || isGuest() || user.getTradingAccountList() == null
                ? new ArrayList<>() : user.getTradingAccountList();
    }

    /** The user's accounts of one kind ("STOCK", "FUTURES", "FUND", "FOREX"). */
    private static List<TradeMultipleAccountItem> getAccounts(String type) {
        List<TradeMultipleAccountItem> accounts = new ArrayList<>();
        for (TradeMultipleAccountItem item : getTradeAccounts()) {
            if (type.equals(item.getType())) {
                accounts.add(item);
            }
        }
        return accounts;
    }

    public static List<TradeMultipleAccountItem> getMultipleSecuritiesAccount() {
        return getAccounts("STOCK");
    }

    public static List<TradeMultipleAccountItem> getMultipleFuturesAccount() {
        return getAccounts("FUTURES");
    }

    public static List<TradeMultipleAccountItem> getMulFundAccount() {
        return getAccounts("FUND");
    }

    public static List<TradeMultipleAccountItem> getMultipleForexAccount() {
        return getAccounts("FOREX");
    }

    /** The accounts that trade in a market: HK and US stocks share the securities accounts. */
    public static List<TradeMultipleAccountItem> getTradeAccountList(TradeConstant.TradeAccountType type) {
        if (type == null) {
            return new ArrayList<>();
        }
        switch (type) {
            case FUTURES:
                return getMultipleFuturesAccount();
            case FUND:
                return getMulFundAccount();
            case FOREX:
                return getMultipleForexAccount();
            default:
                return getMultipleSecuritiesAccount();
        }
    }

    /** The number of the user's first fund account, or "" without one. */
    public static String getFirstFundAccount() {
        List<TradeMultipleAccountItem> accounts = getMulFundAccount();
        return accounts.isEmpty() ? "" : accounts.get(0).getTradeAccountNumber();
    }

    /** The markets' season calendar (e.g. US summer time), as last stored; empty when none is. */
    public static List<StockCalendarBean> getStockCalendar() {
        String json = SPStaticUtils.getString(DatabaseConfig.KEY_STOCK_CALENDAR, "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        return GsonUtils.fromJson(json, new TypeToken<List<StockCalendarBean>>() {
        }.getType());
    }

    /** Days a fingerprint trade login stays valid before the password must be entered again. */
    private static final int FINGERPRINT_LOGIN_DAYS = 30;
    private static final String KEY_SERVICE_AGREEMENT = "service_compliance_agreement";

    public static int getFingerprintLoginDays() {
        return FINGERPRINT_LOGIN_DAYS;
    }

    /** The validity of a fingerprint trade login in ms, counted from when it was turned on. */
    public static long getFingerprintLoginValidity() {
        return FINGERPRINT_LOGIN_DAYS * 24L * 60 * 60 * 1000;
    }

    /** Unbinds fingerprint login from every trade account of the user. */
    public static void closeAllTradeAccountFingerprintLogin() {
        for (TradeMultipleAccountItem item : getTradeAccounts()) {
            SettingConfig.removeBindFingerprintTradeLogin(item.getType(), item.getTradeAccountNumber());
            SettingConfig.removeFingerprintTradeAccount(item.getType(), item.getTradeAccountNumber());
        }
    }

    /** The user's open, active trade accounts with their fingerprint binding. */
    public static List<FingerprintTradeLoginBean> getNormalTradeAccountList() {
        List<FingerprintTradeLoginBean> list = new ArrayList<>();
        for (TradeMultipleAccountItem item : getTradeAccounts()) {
            if ("OPEN".equals(item.getTradeAccountStatus()) && !item.isDormant()) {
                list.add(new FingerprintTradeLoginBean(item.getType(), item.getTradeAccountNumber(), item.getType(),
                        SettingConfig.getBindFingerprintTradeLogin(item.getType(), item.getTradeAccountNumber())));
            }
        }
        return list;
    }

    /** The logged-in user still has to set a login password. */
    public static boolean getIsNeedPwd() {
        LoginBean loginBean = getLoginData();
        return loginBean != null && !isGuest() && loginBean.isNeed_pwd();
    }

    public static boolean isCompany() {
        User.UserBean user = getUser();
        return user != null && "COMPANY".equals(user.getType());
    }

    /** The user has a trade account (securities, futures, forex or fund). */
    public static boolean isOpenTrade() {
        return !getTradeAccounts().isEmpty();
    }

    /** HK stocks on real-time (level-2) quotes. */
    public static boolean isLevel2(ContractBean contract) {
        return contract != null && "HK_STOCK".equals(contract.getMarketType()) && isReal(contract);
    }

    /** The trade account is a CIES (investment-entrant) account, which may not place orders. */
    public static boolean isCiesAccount(String tradeAccount) {
        for (TradeMultipleAccountItem item : getTradeAccounts()) {
            if (item.getTradeAccountNumber() != null && item.getTradeAccountNumber().equals(tradeAccount)) {
                return "CIES".equals(item.getTradeAccountStatus());
            }
        }
        return false;
    }

    /** The user's futures account is on the SP system, which this app cannot log in to. */
    public static boolean isSpFutureAccount() {
        for (TradeMultipleAccountItem item : getMultipleFuturesAccount()) {
            if ("SP".equals(item.getTradeAccountStatus())) {
                return true;
            }
        }
        return false;
    }

    /** The stored state of one agreement (by clause code), from the last batch status query; null when unknown. */
    public static DeviceSignAgreementStateBean.ItemsBean getServiceAgreementBean(String clauseCode) {
        String json = CacheDiskStaticUtils.getString(KEY_SERVICE_AGREEMENT);
        if (TextUtils.isEmpty(json) || clauseCode == null) {
            return null;
        }
        DeviceSignAgreementStateBean bean = GsonUtils.fromJson(json, DeviceSignAgreementStateBean.class);
        if (bean == null || bean.getItems() == null) {
            return null;
        }
        for (DeviceSignAgreementStateBean.ItemsBean item : bean.getItems()) {
            if (clauseCode.equals(item.getClauseCode())) {
                return item;
            }
        }
        return null;
    }

    /** The user agreed to the US market agreement. */
    public static boolean getUSCaStatus() {
        return isAgreed(Pact.US_LOGIN_AGREEMENT.getType());
    }

    /** The user agreed to the HK futures subscription agreement. */
    public static boolean getFutureCaStatus() {
        return isAgreed(Pact.FUTURE_SUBSCRIBE_AGREEMENT.getType());
    }

    private static boolean isAgreed(String clauseCode) {
        DeviceSignAgreementStateBean.ItemsBean bean = getServiceAgreementBean(clauseCode);
        return bean != null && !bean.isNeedAgreeAble();
    }

    /** The due diligence was submitted: the stored user no longer needs it. */
    public static void updateUserDueDiligence() {
        User user = getUserInfo();
        if (user != null && user.getUser() != null) {
            user.getUser().setIsNeedDueDiligence(false);
            saveUserInfo(user);
        }
    }
}
