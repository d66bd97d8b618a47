/*
 * The app-scoped view model (get it from getAppViewModelProvider). Its live data carry changes
 * from one screen to the others: settings (skin, language, colours, quote format, fingerprint),
 * the main screen's tab and dialog, and the trade pages' lists. Each holds no value until a
 * screen sets one.
 */
package com.cyvavan.base.viewmodel;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.cyvavan.base.livedata.NoStickyLiveData;
import com.cyvavan.trade.bean.DarkTradePrivacyEntity;
import com.cyvavan.trade.bean.SwitchForexEntity;
import com.cyvavan.trade.common.TradeConstant;
import androidx.lifecycle.ViewModel;

public class ShareViewModel extends ViewModel {

    /**
     * 夜间(黑色)皮肤：true 夜间，false 白天
     */
    public MutableLiveData<Boolean> mIsNightThemeLiveData = new MutableLiveData<>();

    /**
     * 切换了语言，值为 true
     */
    public MutableLiveData<Boolean> mLanguageLiveData = new MutableLiveData<>();

    /**
     * 涨跌颜色：true 红涨绿跌，false 绿涨红跌
     */
    public MutableLiveData<Boolean> mRedUpLiveData = new MutableLiveData<>();

    /**
     * 美股报价格式：true 小数，false 1/32
     */
    public MutableLiveData<Boolean> mUsQuoteFormatDecimal = new MutableLiveData<>();

    /**
     * 指纹交易登录是否开启
     */
    public MutableLiveData<Boolean> mFingerprintOpenStatus = new MutableLiveData<>();

    /**
     * 指纹验证结果
     */
    public MutableLiveData<Boolean> mFingerprintAuthenticationSuccess = new NoStickyLiveData<>();

    /**
     * 交易密码验证成功
     */
    public MutableLiveData<Boolean> mTradePasswordVerificationSuccess = new NoStickyLiveData<>();

    /**
     * 主页刷新时通知主页弹框刷新
     */
    public MutableLiveData<Boolean> mRefreshMainDialog = new MutableLiveData<>();

    /**
     * 主页底部切换到指定 tab 的下标
     */
    public MutableLiveData<Integer> mChangeBottomTabLiveData = new MutableLiveData<>();

    /** Asks the main screen to open the trade login of an account kind. */
    public MutableLiveData<TradeConstant.OpenAccountType> mShowTradeLoginDialogLiveData = new MutableLiveData<>();

    /**
     * 价位倍数变化
     */
    public MutableLiveData<Integer> mBeyondPriceMulLiveData = new MutableLiveData<>();

    /**
     * 交易列表是否正在滑动
     */
    public MutableLiveData<Boolean> mListIsScrolling = new MutableLiveData<>();

    /**
     * 交易列表请求刷新
     */
    public MutableLiveData<Boolean> mListRefreshing = new MutableLiveData<>();

    /**
     * 持仓取消订阅，值为市场，如 "US_STOCK"
     */
    public MutableLiveData<String> mHoldingsUnSubscribeLiveData = new MutableLiveData<>();

    /**
     * 点击刷新美股账户，值为被点击的 View
     */
    public MutableLiveData<View> mClickToRefreshUSStock = new NoStickyLiveData<>();

    /**
     * 展开指数概览，只作通知，不带值
     */
    public MutableLiveData<Void> mOpenIndexOverLiveData = new MutableLiveData<>();

    /**
     * 暗盘协议签署状态变化
     */
    public MutableLiveData<DarkTradePrivacyEntity> mDarkTradePrivacyLiveData = new MutableLiveData<>();

    /**
     * 外汇下单页切换合约
     */
    public MutableLiveData<SwitchForexEntity> mSwitchForexLiveData = new MutableLiveData<>();
}
