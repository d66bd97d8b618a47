/*
 * Inflates view_navigation_widget into itself, looks up its child views once, and wires each
 * clickable child to onTitleClick with a fixed tag. The setters only change a child's text, image,
 * colour or visibility. Some of them also make the child visible; others leave visibility to the
 * caller. The listener is read at click time, so it can be set before or after the views are
 * shown, and clicks that come before it is set are dropped.
 */
package com.cyvavan.home.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.cyvavan.R;
import com.cyvavan.home.interfaces.OnItemClickListener;

/**
 * A screen's title bar: back icon, centred title, and on the right an unread-message icon, an
 * icon, a text and a "more" text. Each of them is hidden until set; clicks on them reach the
 * title click listener with the clicked view (iv_back, unread_view, iv_right, tv_right, tv_more)
 * and a tag: "back", "msg", "right" or "more".
 */
public class NavigationWidget extends RelativeLayout {
    private final ImageView mIvBack;
    private final TextView mTvTitle;
    private final UnReadMsgView mUnreadView;
    private final ImageView mIvRight;
    private final TextView mTvRight;
    private final TextView mTvMore;
    private OnItemClickListener mListener;

    public NavigationWidget(Context context) {
        this(context, null);
    }

    public NavigationWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true puts the layout's views under this RelativeLayout, which is why the
        // findViewById calls on this view find them next.
        LayoutInflater.from(context).inflate(R.layout.view_navigation_widget, this, true);
        // Keeps the bar 44 dp high even when every optional child is gone.
        setMinimumHeight(SizeUtils.dp2px(44));
        mIvBack = findViewById(R.id.iv_back);
        mTvTitle = findViewById(R.id.tv_title);
        mUnreadView = findViewById(R.id.unread_view);
        mIvRight = findViewById(R.id.iv_right);
        mTvRight = findViewById(R.id.tv_right);
        mTvMore = findViewById(R.id.tv_more);
        mIvBack.setOnClickListener(v -> onTitleClick(v, "back"));
        mUnreadView.setOnClickListener(v -> onTitleClick(v, "msg"));
        mIvRight.setOnClickListener(v -> onTitleClick(v, "right"));
        // The right icon and the right text share the "right" tag, so a handler that must tell
        // them apart has to compare the view it receives.
        mTvRight.setOnClickListener(v -> onTitleClick(v, "right"));
        mTvMore.setOnClickListener(v -> onTitleClick(v, "more"));
    }

    /**
     * Passes null as the third argument of onItemClick; only the view and the tag carry
     * information.
     */
    private void onTitleClick(View view, String tag) {
        if (mListener != null) {
            mListener.onItemClick(view, tag, null);
        }
    }

    public void setOnTitleClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setTitle(int resId) {
        mTvTitle.setText(resId);
    }

    public void setBackImgVisibility(boolean visible) {
        mIvBack.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setImgBackResources(int resId) {
        mIvBack.setImageResource(resId);
    }

    public void setViewBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    /** An empty text hides it. */
    public void setRightText(String text) {
        mTvRight.setText(text);
        // Both null and "" hide the text, since TextUtils.isEmpty is true for either.
        mTvRight.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setRightImageViewRes(int resId) {
        // Setting an image also shows the icon; setRightVisibility can hide it again.
        mIvRight.setImageResource(resId);
        mIvRight.setVisibility(VISIBLE);
    }

    public void setRightVisibility(boolean visible) {
        mIvRight.setVisibility(visible ? VISIBLE : GONE);
    }

    /** The message icon; its badge comes from setUnReadImageViewCount. */
    public void setTipImageViewRes(int resId) {
        ((ImageView) mUnreadView.findViewById(R.id.iv_unread_icon)).setImageResource(resId);
        // Showing the icon does not touch the badge, which changes only through
        // setUnReadImageViewCount.
        mUnreadView.setVisibility(VISIBLE);
    }

    public void setUnReadImageViewCount(Integer count) {
        // Always asks for the number: 5 shows "5", 150 shows "99+", and null or 0 hides the badge.
        mUnreadView.updateCount(count, true);
    }

    public void setTextMoreVisibility(boolean visible) {
        mTvMore.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTextMoreText(String text) {
        // Unlike setRightText, this never changes visibility, so setTextMoreVisibility alone
        // decides whether the text shows.
        mTvMore.setText(text);
    }

    public void setTextMoreTextColor(int color) {
        mTvMore.setTextColor(color);
    }
}
