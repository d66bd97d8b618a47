/*
 * A PopupWindow that shows a data-binding layout. The binding is inflated and the view and
 * listener hooks run in the constructor, so subclasses can use getBinding right away. It wraps its
 * content, takes focus and closes on an outside touch. showBg dims the host activity until the
 * popup closes; item choices go to the IOnSelectItem set with setOnItemSelected.
 */
package com.cyvavan.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ActivityUtils;

public abstract class BasePopWindow<T extends ViewDataBinding> extends PopupWindow {

    private static final float DIM_ALPHA = 0.5f;

    protected Context mContext;
    protected IOnSelectItem mIOnSelectItem;
    private final T mBinding;
    private boolean mBgShown;

    public BasePopWindow(Context context) {
        super(context);
        mContext = context;
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false);
        setContentView(mBinding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView();
        initListener();
    }

    public abstract @LayoutRes
    int getLayoutId();

    public abstract void initView();

    public void initListener() {
    }

    public T getBinding() {
        return mBinding;
    }

    public void setOnItemSelected(IOnSelectItem onSelectItem) {
        mIOnSelectItem = onSelectItem;
    }

    /** Dims the host activity behind the popup; the dimming ends when the popup closes. */
    public void showBg() {
        mBgShown = true;
        setHostAlpha(DIM_ALPHA);
    }

    /** Closes the popup and lifts the dimming. */
    public void dismissBg() {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (mBgShown) {
            mBgShown = false;
            setHostAlpha(1f);
        }
    }

    private void setHostAlpha(float alpha) {
        Activity activity = ActivityUtils.getActivityByContext(mContext);
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    public interface IOnSelectItem {
        void onItemSelected(int position);
    }
}
