/*
 * String constants that name SharedPreferences stores and the keys inside them, gathered in one
 * place so that every reader and writer of a stored entry spells it the same way. The class holds
 * no state and no methods, and callers use each constant directly. Three constants end in DB_NAME,
 * and each sits next to version or last-update-time keys that share its prefix.
 */
package com.cyvavan.base.initialization;

/**
 * Description: SharedPreferences数据库配置
 */

public class DatabaseConfig {

    /**
     * These values are the stored text itself. Changing one means entries already saved under the
     * old string are no longer found.
     */
    public static final String BROKER_DB_NAME = "BROKER_V";

    public static final String BROKER_LAST_UPDATE_TIME = "broker_last_update_time";

    public static final String BROKER_VERSION = "broker_version";

    public static final String IS_FIRST_SHOW_WELCOME = "is_first_show_welcome";

    public static final String IS_FIRST_IN = "isFirstIn";

    public static final String LAST_UPD_TIME = "lastUpdTime";

    public static final String OPTIONAL_CYVAVAN = "optionalCyvavan";

    public static final String OPTIONAL_LAST_UPD_TIME = "optLastUpdTime";

    public static final String IS_AGREE_PRIVACY = "is_agree_privacy";

    public static final String QUERY_GUEST_OPTIONAL = "query_guest_optional";

    public static final String DEBUG_ENV_URL = "envUrl";

    public static final String GET_NEW_SHARE_DATA_TIME = "get_new_share_data_time";

    public static final String NEW_SHARE_DATA = "new_share_data";

    public static final String NEW_SHARE_DATA_ALL = "new_share_data_all";

    public static final String NEW_SHARE_DATA_HK = "new_share_data_hk";

    public static final String NEW_SHARE_DATA_US = "new_share_data_us";

    public static final String VERSION_CODE = "version_code";

    public static final String TRADE_CODE_REQUEST_TIME = "trade_code_request_time";

    /**
     * The trade error code group follows the broker pattern above: a name ending in DB_NAME, plus
     * a version key and a last-update-time key.
     */
    public static final String TRADE_ERROR_CODE_DB_NAME = "TRADE_E_CODE_V";
    public static final String TRADE_ERROR_CODE_VERSION = "TradeErrorCodeVersion";
    public static final String TRADE_ERROR_CODE_LAST_UPDATE_TIME = "TradeErrorCodeLastUpdateTime";

    public static final String CONTRACT_LAST_UPDATE_TIME = "contractLastUpdateTime";

    public static final String MARKET_TAB = "marketTab";

    /**
     * MARKET_TAB_ALL and MARKETTABFEATURE hold short uppercase words rather than the snake_case or
     * camelCase key names used by their neighbours.
     */
    public static final String MARKET_TAB_ALL = "ALL";

    public static final String MARKETTABFEATURE = "FUTURE";

    public static final String INSTRD_ATATYPE = "instrDataType";

    public static final String LATEST_TIME = "latestTime";

    public static final String CONTRACT_CACHE_HISTORY = "contract_cache_history";

    public static final String CONTRACT_DB_NAME = "CONTRACT_V";

    public static final String CONTRACT_DB_FILE_VERSION = "contract_db_file_version";

    public static final String GETUI_PUSH_CID = "getui_push_cid";

    public static final String CACHE_UPDATE_USER_DATA_TIME = "cache_update_user_data_time";

    public static final String CACHE_DUE_DILIGENCE_TIME = "cache_due_diligence_time";

    /**
     * 记录用户点击美股pq弹框日期
     */
    public static final String US_MARKET_PQ_POP_WINDOW = "us_market_pq_pop_window";

    public static final String KEY_STOCK_CALENDAR = "KEY_STOCK_CALENDAR";

    public static final String NAV_REQUEST_TIME = "nav_request_time";

    /**
     * From here on the values mix upper-case, lower-case and camelCase spellings. Keep each value
     * exactly as written, because lookups match the string and not the constant name.
     */
    public static final String LAST_THIRD_LOGIN_TYPE = "LAST_THIRD_LOGIN_TYPE";
    public static final String KEY_ACCOUNT_INFO_NEED_UPDATED_TIME = "KEY_ACCOUNT_INFO_NEED_UPDATED_TIME";

    public static final String KEY_SHOW_TODAY_PROFIT_POP_WINDOW = "key_show_today_profit_pop_window";


    /**
     * These three keys share the standing-authorization dialog prefix: a show/hide flag, an id and
     * a time.
     */
    public static final String KEY_WHETHER_SHOW_STANDING_AUTHORIZATION_DIALOG = "key_whether_show_standing_authorization_dialog";
    public static final String KEY_STANDING_AUTHORIZATION_CDMS_ID = "key_standing_authorization_cdms_id";

    public static final String KEY_SHOW_STANDING_AUTHORIZATION_DIALOG_TIME = "key_show_standing_authorization_dialog_time";
}
