/*
 * Builds a composite view: the inflated layout supplies the progress bar and the rlContent
 * container, and a CustomActionWebView is created in code and inserted into that container.
 * Callers reach the web view, the binding and the bar through getters. The bar is driven from
 * outside through getProgressWebView, and this class only hides it.
 */
package com.cyvavan.web.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.cyvavan.R;
import com.cyvavan.databinding.LayoutProgressWebviewBinding;
import com.cyvavan.widget.CustomActionWebView;

/**
 * A WebView with a WebProgress bar along its top edge. The WebView is made here and added to
 * rlContent under the bar.
 */
public class ProgressWebView extends FrameLayout {

    private LayoutProgressWebviewBinding mBinding;
    private WebView mWebView;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_progress_webview, this, true);
        mWebView = new CustomActionWebView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Index 0 makes the web view the first child of rlContent, so it is drawn beneath any
        // children the layout already declares there, and MATCH_PARENT lets it fill the container.
        mBinding.rlContent.addView(mWebView, 0, params);
    }

    public WebView getWebView() {
        return mWebView;
    }

    public LayoutProgressWebviewBinding getBinding() {
        return mBinding;
    }

    public WebProgress getProgressWebView() {
        return mBinding.progressWebview;
    }

    /**
     * Both are painted because the web view covers the container, so the web view's own background
     * is what actually shows.
     */
    public void setBackgroundWhite() {
        mBinding.rlContent.setBackgroundColor(Color.WHITE);
        mWebView.setBackgroundColor(Color.WHITE);
    }

    public void hideProgressBar() {
        mBinding.progressWebview.hide();
    }
}
