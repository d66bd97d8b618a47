package com.cyvavan.base.http;

import com.blankj.utilcode.util.SPStaticUtils;
import com.cyvavan.base.ui.CyvavanApplication;

/**
 * The servers of the environment chosen in the debug screen (SharedPreferences "envUrl": 1 DEV,
 * 2 UAT, 3 QA, 4 PRD). Each environment's base URL is a setting, "env_base_url_" + environment,
 * that the start writes; the ESOP service and the H5 pages sit under it. No address is written
 * into the code.
 */
public class EnvUrl {

    public static final String KEY_BASE_URL = "env_base_url_";
    public static final String KEY_TRADE_URL = "env_trade_url_";

    /** The app's client credential on login, refresh and register calls. */
    private static final String AUTHORIZATION = "Basic Y3l2YXZhbi1hbmRyb2lkOg==";
    /** The app's key for the account-opening service. */
    private static final String AOS_API_KEY = "cyvavan-android-aos";

    public static int sDebugEnv = CyvavanApplication.getCurrentEnv();

    /** The invitation page; it already carries a query string. */
    public static String shareRegisterUrl = getCommonHttpUrl() + "h5/register?source=share";

    /** 0: the ESOP service of the environment; 1: its demo service. */
    private static int sEsopFlag = 0;

    /** The JSON API's base URL, ending with "/". */
    public static String getCommonHttpUrl() {
        return SPStaticUtils.getString(KEY_BASE_URL + sDebugEnv, "");
    }

    /** The trade gateway's WebSocket base URL (ws:// or wss://); each channel adds its path. */
    public static String getTradeSocketUrl() {
        return SPStaticUtils.getString(KEY_TRADE_URL + sDebugEnv, "");
    }

    public static String getAuthorization() {
        return AUTHORIZATION;
    }

    public static String getAosHeader() {
        return AOS_API_KEY;
    }

    /** The label of an environment, as the debug screens show it. */
    public static String getDebugEnv(int env) {
        switch (env) {
            case 1:
                return "DEV";
            case 2:
                return "UAT";
            case 3:
                return "QA";
            default:
                return "PRD";
        }
    }

    public static int getEsopFlag() {
        return sEsopFlag;
    }

    public static String getEsopUrl() {
        return getCommonHttpUrl() + (sEsopFlag == 0 ? "esop/" : "esop-demo/");
    }

    /** Debug builds fall back to the demo ESOP service. */
    public static void setEsopUrl() {
        setEsopUrl(1);
    }

    public static void setEsopUrl(int flag) {
        sEsopFlag = flag;
    }

    /** The help page of the stock order types; the caller appends "?category=". */
    public static String getStockOrderTypeUrl() {
        return getCommonHttpUrl() + "h5/stock-order-type";
    }

    /** The analytics endpoint. */
    public static String getSensorsDataUrl() {
        return getCommonHttpUrl() + "sa";
    }
}
