/*
 * Reuses the real-name failure layout with a fixed message and hides its button to the
 * verification screen, so the only way out is back.
 */
package com.cyvavan.esop.ui.activity;

import android.view.View;

import com.cyvavan.R;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.databinding.EsopRealFailActivityBinding;

/** The ESOP service refused the user: the failure page without a retry. */
public class EsopAuthFailActivity extends XActivity<EsopRealFailActivityBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.esop_real_fail_activity;
    }

    @Override
    protected void init() {
        getBinding().ivBack.setOnClickListener(v -> finish());
        getBinding().tvErr.setText(R.string.esop_auth_fail_tip);
        // GONE also removes the button's space from the layout.
        getBinding().tvToReal.setVisibility(View.GONE);
    }
}
