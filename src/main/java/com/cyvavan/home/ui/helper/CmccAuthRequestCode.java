package com.cyvavan.home.ui.helper;

import com.blankj.utilcode.util.StringUtils;
import com.cyvavan.R;

/**
 * Result codes of the one-tap (carrier) login that are shown to the user, with their text.
 */
public enum CmccAuthRequestCode {
    NO_NETWORK("200022", R.string.login_cmcc_no_network),
    TIME_OUT("200023", R.string.login_cmcc_time_out),
    NO_DATA_NETWORK("200024", R.string.login_cmcc_no_data_network),
    NO_SIM("200048", R.string.login_cmcc_no_sim),
    NETWORK_ERROR("102102", R.string.login_cmcc_network_error);

    private final String code;
    private final int textRes;

    CmccAuthRequestCode(String code, int textRes) {
        this.code = code;
        this.textRes = textRes;
    }

    /** The text of a result code; an unknown code gives the general failure text with the code. */
    public static String getName(String code) {
        for (CmccAuthRequestCode value : values()) {
            if (value.code.equals(code)) {
                return StringUtils.getString(value.textRes);
            }
        }
        return StringUtils.getString(R.string.login_cmcc_failed, code);
    }
}
