/*
 * Gives the app's data-binding fragments one fixed lifecycle. onAttach keeps the host activity.
 * onCreateView inflates the layout of getLayoutId with DataBindingUtil. onViewCreated then calls
 * initArguments, initViewModel, uiSetting, initListener and initData in that order, so they run
 * again whenever the view is made again. Fragments that ask for it through getNeedRegisterBus are
 * registered with BusUtils from onCreate to onDestroy. Subclasses supply only the layout id and
 * override the hooks they need.
 */
package com.cyvavan.base.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.BusUtils;

public abstract class XFragment<B extends ViewDataBinding> extends Fragment {

    /**
     * The fragment's simple class name, for logs and as a key.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * The host activity, kept from onAttach.
     */
    protected FragmentActivity mActivity;

    /**
     * Set in onCreateView before any hook runs; getBinding returns it.
     */
    protected B binding;

    private ViewModelProvider mFragmentProvider;
    private ViewModelProvider mActivityProvider;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy.
        if (getNeedRegisterBus()) {
            BusUtils.register(this);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initArguments();
        initViewModel();
        uiSetting();
        initListener();
        initData(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getNeedRegisterBus()) {
            BusUtils.unregister(this);
        }
    }

    /**
     * 设置布局资源
     */
    protected abstract @LayoutRes
    int getLayoutId();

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
    protected void uiSetting() {

    }

    /**
     * 初始化 监听
     */
    protected void initListener() {

    }

    /**
     * 初始化 数据
     */
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * 是否注册 BusUtils，默认 false
     */
    public boolean getNeedRegisterBus() {
        return false;
    }

    /**
     * 获取 dataBinding
     */
    public B getBinding() {
        return binding;
    }

    /**
     * 创建Fragment作用域的 ViewModel
     */
    public <T extends ViewModel> T getFragmentViewModel(@NonNull Class<T> modelClass) {
        // Made on first use and then reused, so repeated calls for the same class return one
        // ViewModel for this fragment's lifetime.
        if (mFragmentProvider == null) {
            mFragmentProvider = new ViewModelProvider(this);
        }
        return mFragmentProvider.get(modelClass);
    }

    /**
     * 创建Activity作用域的 ViewModel，与宿主 Activity 共享
     */
    protected <T extends ViewModel> T getActivityViewModel(@NonNull Class<T> modelClass) {
        if (mActivityProvider == null) {
            mActivityProvider = new ViewModelProvider(requireActivity());
        }
        return mActivityProvider.get(modelClass);
    }

    /**
     * 创建Application作用域的 ViewModel
     */
    protected ViewModelProvider getAppViewModelProvider() {
        return CyvavanApplication.getApp().getAppViewModelProvider();
    }
}
