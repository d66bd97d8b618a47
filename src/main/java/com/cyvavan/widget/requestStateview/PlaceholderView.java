/*
 * setBuild must run before the show methods have anything to show. It replaces all children with
 * the Builder's loading and error views, either of which may be absent, and starts in the loading
 * state. After that, the show methods make at most one of them visible and hide the whole
 * container when none is chosen.
 */
package com.cyvavan.widget.requestStateview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

/**
 * Covers content with a loading or an error view, built from the layouts of a Builder. A tap on
 * the error view calls the Builder's errListener.
 */
public class PlaceholderView extends FrameLayout {

    private View mLoadingView;
    private View mErrorView;

    public PlaceholderView(Context context) {
        this(context, null);
    }

    public PlaceholderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBuild(Builder builder) {
        // Clearing the children first lets setBuild be called again with a new Builder without
        // stacking the old placeholders.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // A layout id of 0 means the Builder never set that view, so the field stays null and the
        // matching show call hides this container instead.
        mLoadingView = builder.loadingLayout == 0 ? null : inflater.inflate(builder.loadingLayout, this, false);
        mErrorView = builder.errorLayout == 0 ? null : inflater.inflate(builder.errorLayout, this, false);
        if (mLoadingView != null) {
            addView(mLoadingView);
        }
        if (mErrorView != null) {
            // Only the error view gets errListener; the loading view has no click handling.
            mErrorView.setOnClickListener(builder.errListener);
            addView(mErrorView);
        }
        showLoading();
    }

    public void showLoading() {
        show(mLoadingView);
    }

    public void showError() {
        show(mErrorView);
    }

    public void hideALl() {
        show(null);
    }

    /**
     * Passing null, or a view that was never built, hides this whole container; for example,
     * showError with no errorLayout sets it GONE.
     */
    private void show(View view) {
        setVisibility(view == null ? GONE : VISIBLE);
        if (mLoadingView != null) {
            mLoadingView.setVisibility(view == mLoadingView ? VISIBLE : GONE);
        }
        if (mErrorView != null) {
            mErrorView.setVisibility(view == mErrorView ? VISIBLE : GONE);
        }
    }

    public static class Builder {
        private int loadingLayout;
        private int errorLayout;
        private OnClickListener errListener;

        public Builder loadingView(@LayoutRes int layout) {
            loadingLayout = layout;
            return this;
        }

        public Builder errorView(@LayoutRes int layout) {
            errorLayout = layout;
            return this;
        }

        public Builder errListener(OnClickListener listener) {
            errListener = listener;
            return this;
        }
    }
}
