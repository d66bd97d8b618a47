/*
 * The children are built in code: a small hidden spinner and a text line, side by side, centred,
 * with vertical padding. The refresh layout reports each state to onStateChanged, which shows the
 * spinner only while refreshing and picks one of three texts. getView returns the header itself,
 * so this is the view the refresh layout places.
 */
package com.cyvavan.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.cyvavan.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.wind.me.xskinloader.SkinManager;

/**
 * The app's pull-to-refresh header: a spinner while refreshing and a line telling what a release does.
 */
public class CustomRefreshHeader extends LinearLayout implements RefreshHeader {

    private final ProgressBar progressBar;
    private final TextView textView;

    public CustomRefreshHeader(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Sizes are converted from dp, so the header keeps the same proportions on screens of any
        // density.
        int padding = SizeUtils.dp2px(12);
        setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context);
        int size = SizeUtils.dp2px(18);
        LayoutParams params = new LayoutParams(size, size);
        params.setMarginEnd(SizeUtils.dp2px(8));
        addView(progressBar, params);
        // The spinner starts hidden; only onStateChanged shows it, for the Refreshing state.
        progressBar.setVisibility(GONE);
        textView = new TextView(context);
        textView.setTextSize(12);
        SkinManager.get().setTextViewColor(textView, R.color.text_color3);
        textView.setText(R.string.refresh_header_pull);
        addView(textView);
    }

    /** Sets the header's background to a colour value. */
    public void setLayoutBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    /** Sets the header's background to a skinned colour resource. */
    public void setBackground(int colorRes) {
        SkinManager.get().setViewBackground(this, colorRes);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        // Every state other than ReleaseToRefresh and Refreshing falls back to the pull text, so
        // the header reads as it did at start once a refresh ends.
        progressBar.setVisibility(newState == RefreshState.Refreshing ? VISIBLE : GONE);
        if (newState == RefreshState.ReleaseToRefresh) {
            textView.setText(R.string.refresh_header_release);
        } else if (newState == RefreshState.Refreshing) {
            textView.setText(R.string.refresh_header_refreshing);
        } else {
            textView.setText(R.string.refresh_header_pull);
        }
    }
}
