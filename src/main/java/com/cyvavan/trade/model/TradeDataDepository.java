/*
 * Holds, as one shared object, the trade login state for each account kind (securities, futures,
 * forex, fund) and the data read after a login: currency rates, holdings and purchasing power.
 * Callers write fields through the setters and read them back elsewhere. The derived getters
 * compute from what was last stored, so a held quantity, rate or purchasing power means something
 * only after the matching setter ran, and before that each returns a fixed fallback (0, null or
 * -111.0). Fields are volatile, and most lists and maps are swapped whole rather than edited, so a
 * reader on another thread sees either the old value or the new one.
 */
package com.cyvavan.trade.model;

import com.cyvavan.trade.common.MarketType;

import java.util.HashMap;
import java.util.Map;
import java.util.List;

import cyvavan.ayers_gateway.PortfolioProductRsp;
import cyvavan.trade_gateway.PositionInfo;
import cyvavan.trade_gateway.QueryCurrencyRsp;

/**
 * In-memory state of the trade logins: per account kind the login flag, session and account, plus
 * the currency rates and holdings read after login. Cleared by TradeLoginHelper on logout.
 */
public class TradeDataDepository {

    /**
     * Created eagerly at class load, so getInstance needs no locking and every caller shares this
     * one object.
     */
    private static final TradeDataDepository INSTANCE = new TradeDataDepository();

    /**
     * Volatile so a value set on one thread is seen by readers on other threads; no lock groups
     * fields, so two setters in a row are not atomic together.
     */
    private volatile boolean mStockLogin;
    private volatile long mStockSessionId;
    /**
     * Account strings start empty, so their getters do not return null before a login unless a
     * setter is given null.
     */
    private volatile String mStockAccount = "";
    private volatile String mStockAccountType = "";
    /**
     * Replaced as a whole by setStockCcyHashMap and never merged, so a new enquiry's map drops any
     * currency the old one had.
     */
    private volatile HashMap<String, Double> mStockCcyHashMap = new HashMap<>();
    /**
     * Final and thread-safe: it is never replaced, and getStockMarketTimeMap hands out this live
     * map for callers to write into directly.
     */
    private final Map<String, String> mStockMarketTimeMap = new java.util.concurrent.ConcurrentHashMap<>();
    /**
     * Null until a holdings enquiry sets it; until then getStockHoldPosition answers 0 for that
     * market.
     */
    private volatile List<PortfolioProductRsp> mHKHoldingsList;
    private volatile List<PortfolioProductRsp> mUSHoldingsList;
    private volatile double mTotalMarginValue;

    private volatile boolean mFuturesLogin;
    private volatile long mFuturesSessionId;
    private volatile String mFuturesAccount = "";
    private volatile String mFuturesAccountType = "";
    private volatile List<QueryCurrencyRsp> mFuturesCcyInfoList;
    private volatile List<PositionInfo> mFuturesHoldingsList;

    private volatile boolean mForexLogin;
    private volatile long mForexSessionId;
    private volatile String mForexAccount = "";
    private volatile String mForexAccountType = "";

    private volatile boolean mFundLogin;
    private volatile long mFundSessionId;
    private volatile String mFundAccount = "";

    public static TradeDataDepository getInstance() {
        return INSTANCE;
    }

    public boolean isStockLogin() {
        return mStockLogin;
    }

    public void setStockLogin(boolean stockLogin) {
        mStockLogin = stockLogin;
    }

    public long getStockSessionId() {
        return mStockSessionId;
    }

    public void setStockSessionId(long stockSessionId) {
        mStockSessionId = stockSessionId;
    }

    public String getStockAccount() {
        return mStockAccount;
    }

    public void setStockAccount(String stockAccount) {
        mStockAccount = stockAccount;
    }

    public String getStockAccountType() {
        return mStockAccountType;
    }

    public void setStockAccountType(String stockAccountType) {
        mStockAccountType = stockAccountType;
    }

    /** Rates to HKD by currency name, from the last currency enquiry. */
    /** The market date (yyyy-MM-dd) a stock's quote last belonged to, by instrument code. */
    public Map<String, String> getStockMarketTimeMap() {
        return mStockMarketTimeMap;
    }

    public HashMap<String, Double> getStockCcyHashMap() {
        return mStockCcyHashMap;
    }

    public void setStockCcyHashMap(HashMap<String, Double> stockCcyHashMap) {
        // Null becomes an empty map, so getExchangeRateBaseHKD can look up a currency without a
        // null check.
        mStockCcyHashMap = stockCcyHashMap == null ? new HashMap<>() : stockCcyHashMap;
    }

    /** The currency's rate to HKD; 0 when it is not known. */
    public double getExchangeRateBaseHKD(String ccy) {
        Double rate = mStockCcyHashMap.get(ccy);
        // A currency missing from the map gives 0, which getPurchasingPower treats as an unknown
        // rate.
        return rate == null ? 0 : rate;
    }

    public void setHKHoldingsList(List<PortfolioProductRsp> list) {
        mHKHoldingsList = list;
    }

    public void setUSHoldingsList(List<PortfolioProductRsp> list) {
        mUSHoldingsList = list;
    }

    /**
     * Shares of the instrument held in the market's securities holdings: the sellable quantity when
     * availableOnly, else the whole position; 0 when not held.
     */
    public int getStockHoldPosition(MarketType marketType, String instrCode, boolean availableOnly) {
        // Only US_STOCK picks the US list; every other market type, including null, reads the HK
        // list.
        List<PortfolioProductRsp> list = marketType == MarketType.US_STOCK ? mUSHoldingsList : mHKHoldingsList;
        if (list == null || instrCode == null) return 0;
        // Linear scan where the first product whose code equals instrCode decides: a position of
        // 500 with 300 sellable returns 300 when availableOnly and 500 otherwise.
        for (PortfolioProductRsp product : list) {
            if (instrCode.equals(product.getProductCode())) {
                return availableOnly ? product.getAvailSellQty() : product.getQty();
            }
        }
        return 0;
    }

    public void setTotalMarginValue(double totalMarginValue) {
        mTotalMarginValue = totalMarginValue;
    }

    public boolean isFuturesLogin() {
        return mFuturesLogin;
    }

    public void setFuturesLogin(boolean futuresLogin) {
        mFuturesLogin = futuresLogin;
    }

    public long getFuturesSessionId() {
        return mFuturesSessionId;
    }

    public void setFuturesSessionId(long futuresSessionId) {
        mFuturesSessionId = futuresSessionId;
    }

    public String getFuturesAccount() {
        return mFuturesAccount;
    }

    public void setFuturesAccount(String futuresAccount) {
        mFuturesAccount = futuresAccount;
    }

    public String getFuturesAccountType() {
        return mFuturesAccountType;
    }

    public void setFuturesAccountType(String futuresAccountType) {
        mFuturesAccountType = futuresAccountType;
    }

    public void setFuturesCcyInfoList(List<QueryCurrencyRsp> list) {
        mFuturesCcyInfoList = list;
    }

    /** Futures rates by currency; null until the currency query after a futures login answered. */
    public HashMap<String, Double> getFuturesCcyHashMap() {
        // Read once into a local, so a concurrent setFuturesCcyInfoList cannot swap the list
        // mid-loop.
        List<QueryCurrencyRsp> list = mFuturesCcyInfoList;
        if (list == null) return null;
        // A new map is built on each call, so callers may change it freely; when a currency
        // appears twice, the later entry wins.
        HashMap<String, Double> map = new HashMap<>();
        for (QueryCurrencyRsp rsp : list) {
            map.put(rsp.getCurrency(), rsp.getRate());
        }
        return map;
    }

    public void setFuturesHoldingsList(List<PositionInfo> list) {
        mFuturesHoldingsList = list;
    }

    public boolean isForexLogin() {
        return mForexLogin;
    }

    public void setForexLogin(boolean forexLogin) {
        mForexLogin = forexLogin;
    }

    public long getForexSessionId() {
        return mForexSessionId;
    }

    public void setForexSessionId(long forexSessionId) {
        mForexSessionId = forexSessionId;
    }

    public String getForexAccount() {
        return mForexAccount;
    }

    public void setForexAccount(String forexAccount) {
        mForexAccount = forexAccount;
    }

    public void setForexAccountType(String forexAccountType) {
        mForexAccountType = forexAccountType;
    }

    public boolean isFundLogin() {
        return mFundLogin;
    }

    public void setFundLogin(boolean fundLogin) {
        mFundLogin = fundLogin;
    }

    public long getFundSessionId() {
        return mFundSessionId;
    }

    public void setFundSessionId(long fundSessionId) {
        mFundSessionId = fundSessionId;
    }

    public String getFundAccount() {
        return mFundAccount;
    }

    public void setFundAccount(String fundAccount) {
        mFundAccount = fundAccount;
    }

    /** The securities account's available purchasing power in HKD; -111.0 until a portfolio enquiry stores it. */
    private volatile double mAvailPpHKD = -111.0;

    public void setAvailPp(double availPpHKD) {
        mAvailPpHKD = availPpHKD;
    }

    /**
     * The purchasing power in the given currency, converted with the stock currency rates;
     * -111.0 when the power or the currency's rate is not known.
     */
    public double getPurchasingPower(String ccy) {
        double rate = getExchangeRateBaseHKD(ccy);
        // A rate of 0 or below, which means an unknown currency, is caught here before the
        // division, so neither infinity nor a negative power comes back.
        if (mAvailPpHKD == -111.0 || rate <= 0) {
            return -111.0;
        }
        // Converts HKD into the currency by dividing by its rate to HKD; for example, 7800 HKD at
        // a rate of 7.8 gives 1000.
        return mAvailPpHKD / rate;
    }
}
