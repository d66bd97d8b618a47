package com.cyvavan.base.http;

import com.blankj.utilcode.util.SPStaticUtils;
import com.cyvavan.base.ui.CyvavanApplication;

/**
 * The servers of the environment chosen in the debug screen (SharedPreferences "envUrl": 1 DEV,
 * 2 UAT, 3 QA, 4 PRD). Each environment's base URL is a setting, "env_base_url_" + environment,
 * that the start writes; no address is written into the code.
 */
public class EnvUrl {

    public static final String KEY_BASE_URL = "env_base_url_";
    public static final String KEY_TRADE_URL = "env_trade_url_";

    public static int sDebugEnv = CyvavanApplication.getCurrentEnv();

    /** The JSON API's base URL, ending with "/". */
    public static String getCommonHttpUrl() {
        return SPStaticUtils.getString(KEY_BASE_URL + sDebugEnv, "");
    }

    /** The trade gateway's WebSocket base URL (ws:// or wss://); each channel adds its path. */
    public static String getTradeSocketUrl() {
        return SPStaticUtils.getString(KEY_TRADE_URL + sDebugEnv, "");
    }

    /** The analytics endpoint. */
    public static String getSensorsDataUrl() {
        return getCommonHttpUrl() + "sa";
    }
}
