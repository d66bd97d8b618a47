/*
 * Gives data-binding dialog fragments a fixed lifecycle. onAttach keeps the host context and
 * applies the app language. onCreateView inflates the binding and calls the argument, ViewModel,
 * view and listener hooks in that order. onActivityCreated makes the dialog non-cancelable and
 * then calls the data and observer hooks. Window styling is reapplied on every start, and an
 * XActivity host is told when the dialog becomes visible or stops. Subclasses supply only the
 * layout id and override the hooks they need.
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
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ScreenUtils;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.base.utils.LanguageUtil2;

public abstract class BaseDialogFragment<T extends ViewDataBinding> extends DialogFragment {

    protected Context mContext;
    private LayoutInflater mInflater;
    protected T mBinding;
    private ViewModelProvider mFragmentProvider;
    private XActivity mActivity;

    /**
     * 获取当前的context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof XActivity) {
            mActivity = (XActivity) context;
        }
        // Assumes the host context is an Activity; any other context fails this cast.
        mInflater = ((Activity) context).getLayoutInflater();
        // Language is applied to both the host and the application context, so text drawn from
        // either follows the same locale.
        LanguageUtil2.INSTANCE.applyLanguage(mContext);
        //同时设置Application的语言
        LanguageUtil2.INSTANCE.applyLanguage(CyvavanApplication.getContext());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the activity's inflater kept from onAttach, not the one passed in, and
        // does not attach to the container. The hooks run after mBinding is set, so they can use
        // getBinding.
        mBinding = DataBindingUtil.inflate(mInflater, getLayoutId(), container, false);

        initArguments();
        initViewModel();
        initView();
        initListener();
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after the views exist, so initData and initObserver can update them. From here
        // on, back press and outside touch no longer close the dialog.
        setCancelable(false);
        initData();
        initObserver();
    }

    @Override
    public void onStart() {
        super.onStart();
        setDialogAttributes();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mActivity != null) {
            mActivity.setDialogShow(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mActivity != null) {
            mActivity.setDialogShow(false);
        }
    }

    /**
     * 设置布局资源
     *
     * @return
     */
    public abstract @LayoutRes
    int getLayoutId();

    /**
     * 创建Application作用域的 ViewModel
     */
    protected ViewModelProvider getAppViewModelProvider() {
        return new ViewModelProvider(CyvavanApplication.getApp(), ViewModelProvider.AndroidViewModelFactory.getInstance(((Activity) mContext).getApplication()));
    }

    /**
     * 创建Fragment作用域的 ViewModel
     */
    public <T extends ViewModel> T getFragmentViewModel(@NonNull Class<T> modelClass) {
        // The provider is made on first use and then reused, so repeated calls for the same class
        // return one ViewModel for this fragment's lifetime. The method's T is its own type
        // parameter, unrelated to the binding type.
        if (mFragmentProvider == null)
            mFragmentProvider = new ViewModelProvider(this);
        return mFragmentProvider.get(modelClass);
    }

    /**
     * 设置属性
     */
    protected void setDialogAttributes() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = Gravity.CENTER;
                // The width is 80% of the app screen width, e.g. 1080px gives 864px. The height is
                // left unchanged.
                layoutParams.width = (int) (ScreenUtils.getAppScreenWidth() * 0.8);
                window.setAttributes(layoutParams);
            }
        }
    }

    /**
     * 初始化参数
     */
    protected void initArguments() {
    }

    /**
     * 初始化 ViewModel
     */
    protected void initViewModel() {

    }

    /**
     * 初始化 View
     */
    protected void initView() {

    }

    /**
     * 初始化 监听
     */
    protected void initListener() {

    }

    /**
     * 初始化 数据
     */
    protected void initData() {

    }

    /**
     * 初始化 注册观察者
     */
    protected void initObserver() {

    }

    /**
     * 获取 dataBinding
     */
    public T getBinding() {
        return mBinding;
    }
}
