/*
 * A Dialog that shows a data-binding layout. The binding is inflated when the dialog is made, so
 * getBinding works before show; the size, view and listener hooks run on the first show, after the
 * caller's setters.
 */
package com.cyvavan.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ScreenUtils;

public abstract class BaseAlertDialog<T extends ViewDataBinding> extends Dialog {

    protected Context mContext;
    /** The host activity, or null when the dialog was made with another context. */
    protected Activity mActivity;
    private final T mBinding;

    public BaseAlertDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false);
        setContentView(mBinding.getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDialogSize();
        initView();
        initListener();
    }

    public abstract @LayoutRes
    int getLayoutId();

    /** Window size and gravity; the default keeps the window as the theme makes it. */
    public void setDialogSize() {
    }

    protected void initView() {
    }

    public void initListener() {
    }

    /** Transparent window background with the given width (px or a LayoutParams constant) and gravity. */
    protected void setWindow(int width, int gravity) {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            params.gravity = gravity;
            window.setAttributes(params);
        }
    }

    /** 80% of the screen width, centred: the size of the app's prompts. */
    protected void setPromptWindow() {
        setWindow((int) (ScreenUtils.getAppScreenWidth() * 0.8), Gravity.CENTER);
    }

    public T getBinding() {
        return mBinding;
    }
}
