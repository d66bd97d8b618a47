/*
 * Gives the app's data-binding screens one fixed lifecycle. attachBaseContext applies the app
 * language. onCreate runs processBeforeCreate before the framework's onCreate, inflates the
 * layout of getLayoutId with DataBindingUtil, then calls initViewModel, init and
 * buriedPointBrowseEv in that order. Screens that ask for it through getNeedRegisterBus are
 * registered with BusUtils and unregistered in onDestroy. A BaseDialogFragment shown over the
 * screen reports its visibility through setDialogShow. Subclasses supply only the layout id and
 * override the hooks they need.
 */
package com.cyvavan.base.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.BusUtils;
import com.cyvavan.base.utils.LanguageUtil2;
import com.wind.me.xskinloader.SkinInflaterFactory;

public abstract class XActivity<B extends ViewDataBinding> extends AppCompatActivity {

    /**
     * The screen's simple class name, for logs and as a key.
     */
    protected final String TAG = getClass().getSimpleName();

    private B mBinding;
    private ViewModelProvider mActivityProvider;

    /**
     * True while a BaseDialogFragment shown over this screen is resumed.
     */
    private boolean mIsDialogShow;

    /**
     * 设置语言
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageUtil2.INSTANCE.applyLanguage(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before the framework's onCreate, so a subclass can still install a layout inflater
        // factory or change the window there.
        processBeforeCreate();
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // The view models exist before init, so init can observe them.
        initViewModel();
        init(savedInstanceState);
        buriedPointBrowseEv();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in processBeforeCreate.
        if (getNeedRegisterBus()) {
            BusUtils.unregister(this);
        }
    }

    /**
     * 创建之前的处理：沉浸式状态栏、注册 Bus。Runs before super.onCreate.
     */
    protected void processBeforeCreate() {
        // views inflated from XML follow the skin
        SkinInflaterFactory.setFactory(this);
        if (isNewStyle()) {
            // 沉浸式：the layout is drawn under a transparent status bar.
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        if (getNeedRegisterBus()) {
            BusUtils.register(this);
        }
    }

    /**
     * 设置布局资源
     */
    protected abstract @LayoutRes
    int getLayoutId();

    /**
     * 初始化 ViewModel，在 init 之前调用
     */
    protected void initViewModel() {

    }

    /**
     * 初始化，布局和 ViewModel 都已就绪。The default calls init().
     */
    protected void init(Bundle savedInstanceState) {
        init();
    }

    /**
     * 初始化
     */
    protected void init() {

    }

    /**
     * 埋点：页面浏览，onCreate 中 init 之后调用一次
     */
    protected void buriedPointBrowseEv() {

    }

    /**
     * 是否使用新样式（沉浸式状态栏），默认 false
     */
    protected boolean isNewStyle() {
        return false;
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
    @NonNull
    public B getBinding() {
        return mBinding;
    }

    protected Context getContext() {
        return this;
    }

    /**
     * 创建Activity作用域的 ViewModel
     */
    protected <T extends ViewModel> T getActivityViewModel(@NonNull Class<T> modelClass) {
        // Made on first use and then reused, so repeated calls for the same class return one
        // ViewModel for this screen's lifetime.
        if (mActivityProvider == null) {
            mActivityProvider = new ViewModelProvider(this);
        }
        return mActivityProvider.get(modelClass);
    }

    /**
     * 创建Application作用域的 ViewModel
     */
    protected ViewModelProvider getAppViewModelProvider() {
        return CyvavanApplication.getApp().getAppViewModelProvider();
    }

    protected <T extends ViewModel> T getAppViewModel(@NonNull Class<T> modelClass) {
        return CyvavanApplication.getApp().getAppViewModel(modelClass);
    }

    /**
     * Set by BaseDialogFragment: true when a dialog over this screen resumes, false when it stops.
     */
    public void setDialogShow(boolean dialogShow) {
        mIsDialogShow = dialogShow;
    }
}
