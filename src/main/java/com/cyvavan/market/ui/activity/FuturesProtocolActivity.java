package com.cyvavan.market.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.cyvavan.R;
import com.cyvavan.market.utils.Pact;

/**
 * The HK futures subscription agreement: answers the caller with future_key_agreement.
 */
public class FuturesProtocolActivity extends USProfessAuthActivity {

    public static void start(Activity activity, int requestCode) {
        if (activity == null) return;
        activity.startActivityForResult(new Intent(activity, FuturesProtocolActivity.class), requestCode);
    }

    @Override
    protected String resultKey() {
        return "future_key_agreement";
    }

    @Override
    protected String clauseCode() {
        return Pact.FUTURE_SUBSCRIBE_AGREEMENT.getType();
    }

    @Override
    protected int textRes() {
        return R.string.market_future_agreement_text;
    }
}
