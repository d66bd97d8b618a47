/*
 * Shows a fixed page on the shared me_simple_page layout. start() opens it, and init() fills in
 * the title bar and body text and makes the back arrow finish the screen. It keeps no state and
 * makes no requests.
 */
package com.cyvavan.home.me.activity;

import android.content.Context;
import android.content.Intent;

import com.cyvavan.R;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.databinding.MeSimplePageBinding;

/** 活动中心: its title page; the list it shows is not in the app yet. */
public class ActiveCenterActivity extends XActivity<MeSimplePageBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ActiveCenterActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.me_simple_page;
    }

    @Override
    protected void init() {
        getBinding().includeTitle.tvNavTitle.setText(R.string.me_active_center);
        getBinding().includeTitle.ivNavBack.setOnClickListener(v -> finish());
        // The body is a fixed string resource, not loaded data, so the page always looks the same.
        getBinding().tvPageContent.setText(R.string.me_active_center_empty);
    }
}
