/*
 * Shows a real-name failure message and a retry button whose target depends on the ERROR_TYPE
 * extra. Each static starter sets one type (1, 2 or 3), and a launch without the extra reads as 0.
 * initArgument fills failType and swaps the texts and images in init, before the retry listener
 * can fire, since that listener switches on failType.
 */
package com.cyvavan.esop.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cyvavan.R;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.databinding.EsopRealFailActivityBinding;

public class EsopRealFailActivity extends XActivity<EsopRealFailActivityBinding> {
    /**
     * Passes the text unchanged; if it is empty, initArgument keeps the layout's own message and
     * leaves the retry button visible.
     */
    public static void start(Context context, String errorText) {
        Intent intent = new Intent(context, EsopRealFailActivity.class);
        intent.putExtra("ERROR_TEXT", errorText);
        intent.putExtra("ERROR_TYPE", 1);
        context.startActivity(intent);
    }

    /**
     * Empty or null text is replaced by the real_failed_to_again string, so types 2 and 3 still
     * get their swapped layout.
     */
    public static void startRealFail(Context context, String errorText) {
        Intent intent = new Intent(context, EsopRealFailActivity.class);
        intent.putExtra("ERROR_TEXT", TextUtils.isEmpty(errorText) ? StringUtils.getString(R.string.real_failed_to_again) : errorText);
        intent.putExtra("ERROR_TYPE", 2);
        context.startActivity(intent);

    }

    public static void startOtherRealFail(Context context, String errorText) {
        Intent intent = new Intent(context, EsopRealFailActivity.class);
        intent.putExtra("ERROR_TEXT", TextUtils.isEmpty(errorText) ? StringUtils.getString(R.string.real_failed_to_again) : errorText);
        intent.putExtra("ERROR_TYPE", 3);
        context.startActivity(intent);
    }

    /**
     * 0 when no type extra arrives; otherwise 1, 2 or 3 as set by the starters.
     */
    private int failType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.esop_real_fail_activity;
    }

    @Override
    protected void init() {
        initArgument();
        getBinding().ivBack.setOnClickListener(v -> finish());
        getBinding().tvToReal.setOnClickListener(new ClickUtils.OnDebouncingClickListener(false) {
            @Override
            public void onDebouncingClick(View v) {
                // Type 1 has no branch here, so a tap does nothing for it.
                switch (failType) {
                    case 0:
                        ActivityUtils.startActivity(EsopRealEntranceActivity.class);
                        break;
                    case 2:
                        //真人识别
                        ActivityUtils.finishToActivity(EsopLiveRealActivity.class, false);
                        break;
                    case 3:
                        //证件实名
                        ActivityUtils.finishToActivity(EsopOtherRealActivity.class, true);
                        ActivityUtils.startActivity(EsopOtherRealActivity.class);
                        break;
                }
            }
        });
    }

    private void initArgument() {
        Intent intent = getIntent();
        if (null != intent) {
            String error = intent.getStringExtra("ERROR_TEXT");
            failType = intent.getIntExtra("ERROR_TYPE", 0);
            switch (failType) {
                case 0:
                    break;
                case 1:
                    if (!TextUtils.isEmpty(error)) {
                        getBinding().tvErr.setText(error);
                        getBinding().tvToReal.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                case 3:
                    // The second error image, retry label and title are swapped in only when text
                    // is present; with empty text the layout defaults stay.
                    if (!TextUtils.isEmpty(error)) {
                        getBinding().tvErr.setText(error);
                        getBinding().imgErr1.setVisibility(View.GONE);
                        getBinding().imgErr2.setVisibility(View.VISIBLE);
                        getBinding().tvToReal.setText(R.string.again_real);
                        getBinding().tvTitle.setText(R.string.real_title);
                    }
                    break;

            }

        }
    }
}
