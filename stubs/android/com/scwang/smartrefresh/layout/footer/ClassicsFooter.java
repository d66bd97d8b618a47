/*
 * Stand-in for SmartRefreshLayout 1.x (not served): the plain load-more footer, a line of text
 * telling the user to pull up, to release, or that more is loading, with a progress spinner of
 * adjustable size while loading. Written from the app's callers.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Shows a line of text for the footer's state and a spinner that is visible only while loading;
 * unlike the library's ClassicsFooter, this stub has no arrow icon for the pull and release
 * states.
 */
public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    protected String mTextPulling = "Pull up to load more";
    protected String mTextRelease = "Release to load more";
    protected String mTextLoading = "Loading...";

    protected final TextView mTitleText;
    protected final ProgressBar mProgressView;
    private RefreshState mState = RefreshState.None;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight(dp(60));
        mProgressView = new ProgressBar(context);
        mProgressView.setIndeterminate(true);
        mProgressView.setVisibility(GONE);
        addView(mProgressView, new LayoutParams(dp(20), dp(20)));
        mTitleText = new TextView(context);
        mTitleText.setTextSize(14);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = dp(10);
        addView(mTitleText, textParams);
        showState();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        showState();
    }

    /** Size of the progress spinner, in dp. */
    public ClassicsFooter setDrawableSize(float size) {
        LayoutParams params = (LayoutParams) mProgressView.getLayoutParams();
        params.width = dp(size);
        params.height = dp(size);
        mProgressView.setLayoutParams(params);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        mState = newState;
        showState();
    }

    private void showState() {
        mProgressView.setVisibility(mState == RefreshState.Loading ? VISIBLE : GONE);
        if (mState == RefreshState.Loading) {
            mTitleText.setText(mTextLoading);
        } else if (mState == RefreshState.ReleaseToLoad) {
            mTitleText.setText(mTextRelease);
        } else {
            mTitleText.setText(mTextPulling);
        }
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
