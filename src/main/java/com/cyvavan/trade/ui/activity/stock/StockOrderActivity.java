/*
 * Runs the order entry screen for Hong Kong and US stocks on top of BaseStockOrderActivity. The
 * overridden getters at the end supply this layout's views to the base class. The form switches
 * between a state with no contract (resetViewNonCode) and a state with a contract loaded
 * (resetViewHasCode). Fill pushes from mEntrustViewModel go through an RxJava emitter that
 * throttles them and shows a popup that closes on its own. Refreshes reload quotes, charts and the
 * visible list tab, with a separate 10 second throttle for each tab. The ClickProxy inner class is
 * bound to the layout and holds the order-type picker, the price and quantity steppers, the submit
 * path with its dark-trade consent check, and the explanation pages.
 */
package com.cyvavan.trade.ui.activity.stock;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.hubert.guide.util.ScreenUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.cyvavan.R;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.listener.OnAvoidDoubleClickListener;
import com.cyvavan.base.ui.CommonWebViewActivity;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.base.utils.sensors.SensorsBrowseEvent;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.databinding.ActivityStockOrderBinding;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.market.quotation.appoint.view.widget.AppointWidgetView;
import com.cyvavan.market.quotation.appoint.view.widget.VerticalAppointWidget;
import com.cyvavan.market.viewmodel.OptionalOptViewModel;
import com.cyvavan.market.utils.MarketUtil;
import com.cyvavan.market.utils.OptionalUtils;
import com.cyvavan.market.utils.QuoteNameManager;
import com.cyvavan.trade.bean.MatchMessageEntity;
import com.cyvavan.trade.common.MarketType;
import com.cyvavan.trade.common.TradeType;
import com.cyvavan.trade.interfacecs.TradeListRefreshListener;
import com.cyvavan.trade.model.TradeDataDepository;
import com.cyvavan.trade.ui.activity.TradeSearchActivity;
import com.cyvavan.trade.ui.adapter.stock.StockEntrustFragmentAdapter;
import com.cyvavan.trade.ui.widget.StockDateView;
import com.cyvavan.trade.ui.widget.TradeExceptionHintView;
import com.cyvavan.trade.utils.TradeCheckUtil;
import com.cyvavan.widget.AvailEntryView;
import com.cyvavan.widget.StockOrderSnapshotView;
import com.cyvavan.widget.TradeCommonNavigatorAdapter;
import com.cyvavan.widget.TradeStockNavigator;
import com.cyvavan.widget.dialog.DarkTradeRiskHintDialog;
import com.cyvavan.widget.popupwindow.MatchMessagePopWindow;
import com.cyvavan.widget.popupwindow.OrderListEnum;
import com.cyvavan.widget.popupwindow.StockOrderTypeSelectPopWindow;
import com.selnerex.common.config.SettingConfig;
import com.selnerex.common.utils.ButtonUtil;
import com.selnerex.common.utils.MToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wind.me.xskinloader.SkinManager;

import cyvavan.ayers_gateway.BSFlag;
import cyvavan.ayers_gateway.ConditionCode;
import cyvavan.ayers_gateway.OrderType;
import cyvavan.ayers_gateway.OrderValidity;
import cyvavan.ayers_gateway.QryClientOrderSubRsp;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * @describe 美港股下单界面
 */
public class StockOrderActivity extends BaseStockOrderActivity<ActivityStockOrderBinding>
        implements View.OnClickListener {

    /**
     * Created in initAdapter during initView; refreshData and onStockConnectSuccess call into it,
     * so they rely on initView having run first.
     */
    protected StockEntrustFragmentAdapter mFragmentPagerAdapter;
    //  是否点击暗盘风险
    private boolean mIsAgreeDarkTrade = false;

    //当前列表所在的Position
    private int mCurrentPos = 0;
    //存放每个列表刷新的时间戳
    private final HashMap<Integer, Long> mListLastRefreshTimeMap = new HashMap<>();

    /**
     * Tab titles shared by the pager adapter and the indicator adapter; indexes 0 to 2 match the
     * three pager pages, and modifyIndicator overwrites them in place by index.
     */
    private final ArrayList<String> mTitles = new ArrayList<>(3);
    /**
     * Kept so modifyIndicator can redraw the tab strip after a title changes.
     */
    private TradeCommonNavigatorAdapter mIndicatorAdapter;

    //更新市场路由消息,通知更改交易权限
    //改变界面的显示内容,如交易费查看,深度行情,盘口扩展图标等
    public void receiveMarketUrlChange() {
        //交易权限修改
        changeQuotationPermission();
        //更改提示信息
        displayBmpHint();
        changeMode();
    }

    /**
     * Opens the screen for a market with no contract chosen and buy as the starting direction.
     */
    public static void start(Activity activity, MarketType marketType) {
        Intent intent = new Intent(activity, StockOrderActivity.class);
        intent.putExtra("MARKET_TYPE_KEY", marketType);
        intent.putExtra("DIRECT_KEY", BSFlag.BUY);
        activity.startActivity(intent);
    }

    /**
     * The market type is derived from contractBean and getInstrCode is called on it, so
     * contractBean must not be null here.
     */
    public static void start(Activity activity, BSFlag direct, ContractBean contractBean) {
        Intent intent = new Intent(activity, StockOrderActivity.class);
        intent.putExtra("DIRECT_KEY", direct);
        intent.putExtra("CONTRACT_KEY", contractBean);
        intent.putExtra("MARKET_TYPE_KEY", MarketUtil.getStockMarketType(contractBean));
        // a grey-market code is traded on the dark entrust page
        if (MarketUtil.isDarkDisk(contractBean.getInstrCode())) intent.putExtra("TRADE_TYPE_KEY", TradeType.DARK_ENTRUST);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_order;
    }

    @Override
    protected void initView() {
        super.initView();

        // Read once during initView from the stock account in TradeDataDepository; this class does
        // not recompute the buy/sell block visibility later.
        boolean isCysAccount = AccountUtil.isCiesAccount(TradeDataDepository.getInstance().getStockAccount());

        //立即购买
        getBinding().llBuySell.setVisibility(isCysAccount ? View.GONE : View.VISIBLE); //CIES账户不让下单
        // Paints the submit button for the starting mBSFlag before initAdapter builds the pager
        // and its adapter.
        displayDirect(mBSFlag);
        initAdapter();
        displayExtendTrade(null);
        // The horizontal order book starts with no contract; resetViewHasCode sets it again only
        // for Hong Kong contracts.
        getHorizontalOrderBookView().setContractBean(null);
    }


    @Override
    protected void initListener() {
        super.initListener();

        //图表展开
        getBinding().seStockEntrustSnapshot.setChartExpandListener(view -> displayChartFragment());
        getBinding().seStockEntrustSnapshot2.setChartExpandListener(view -> displayChartFragment2());

        //盘口扩展折叠
        getBinding().ivStockEntrustAppointWidgetExpand.setOnClickListener(view -> {
            // Toggles between a 10-level and a 1-level vertical order book; resetViewHasCode
            // reapplies the same count, so the choice survives a contract switch.
            mIsOrderBookExpand = !mIsOrderBookExpand;
            getVerticalOrderBookView().setCount(mIsOrderBookExpand ? 10 : 1);
            getBinding().ivStockEntrustAppointWidgetExpand.setImageResource(mIsOrderBookExpand ? R.drawable.trade_order_per_close : R.drawable.trade_order_per_open);

            if (mIsOrderBookExpand) {
                trackClick("点击展开盘口");
            }
        });

        //打开搜索框
        getBinding().llStockEntrustSearchParent.setOnClickListener(clickToSearchListener);
        getBinding().tvStockEntrustCode.setOnClickListener(clickToSearchListener);

        //长按价格加减
        getBinding().btnStockEntrustMinusPrice.setOnLongClickListener(view -> {
            // Both long-press handlers flip the same flag, so a long press on either button shows
            // or hides the extended price steps.
            mIsShowBeyondPrice = !mIsShowBeyondPrice;
            displayBeyondPrice();
            trackClick("长按价格加减");
            return true;
        });

        getBinding().btnStockEntrustPlusPrice.setOnLongClickListener(view -> {
            mIsShowBeyondPrice = !mIsShowBeyondPrice;
            displayBeyondPrice();
            trackClick("长按价格加减");
            return true;
        });

        // ClickProxy methods are called from the layout through data binding, which is why they
        // are public.
        getBinding().setClick(new ClickProxy());

        getBinding().tvStockEntrustAllPosition.setOnClickListener(this);
        getBinding().tvStockEntrustHalfPosition.setOnClickListener(this);
        getBinding().tvStockEntrustOneThirdPosition.setOnClickListener(this);
        getBinding().tvStockEntrustQuarterPosition.setOnClickListener(this);

        getBinding().tvStockOrderSellAllPosition.setOnClickListener(this);
        getBinding().tvStockOrderSellHalfPosition.setOnClickListener(this);
        getBinding().tvStockOrderSellOneThirdPosition.setOnClickListener(this);
        getBinding().tvStockOrderSellQuarterPosition.setOnClickListener(this);

        // Copies the chosen validity into mOrderValidity; the specific date is refreshed only for
        // GTD, so an earlier GTD date stays in mOrderSpecificDate when another validity is picked.
        getBinding().dateViewStockOrder.setForexSelectDateListener(() -> {
            mOrderValidity = getBinding().dateViewStockOrder.getOrderTime();
            if(mOrderValidity == OrderValidity.GTD){
                mOrderSpecificDate = getBinding().dateViewStockOrder.getSpecifiedTimeString();
            }
        });

        getBinding().ivStockOrderChangeDirect.setOnClickListener(v -> changeDirect());
    }

    @Override
    protected void initObserver() {
        super.initObserver();
        //是否已同意暗盘风险
        mShareViewModel.mDarkTradePrivacyLiveData.observe(this, darkTradePrivacyEntity -> {
            // Only entries whose current privacy code is 3 update the consent flag; this screen
            // ignores the others.
            if (darkTradePrivacyEntity.getCurrentPrivacy() == 3) {
                mIsAgreeDarkTrade = darkTradePrivacyEntity.isAgreeDarkPools();
            }
        });

        //点击长按快速加减价时设置的差值订阅
        mShareViewModel.mBeyondPriceMulLiveData.observe(this, integer -> {
            // Bounds are recomputed only while the extended price steps are visible; otherwise the
            // new multiplier is not applied here.
            if (mIsShowBeyondPrice) {
                setDoubleBoundsTick();
            }
        });

        //列表滚动时禁止下拉刷新
        mShareViewModel.mListIsScrolling.observe(this,
                aBoolean -> getBinding().smartRefreshStockEntrust.setEnableRefresh(!aBoolean));

        //列表请求刷新时刷新数据
        mShareViewModel.mListRefreshing.observe(this, aBoolean -> refreshData(false));

        // observeForever is not tied to this activity's lifecycle, so onDestroy removes
        // mPushMatchObserver explicitly; each push is forwarded into mPushMatchEmitter, which
        // exists only after createObservable has subscribed.
        mEntrustViewModel.mPushStockMatchLiveData.observeForever(mPushMatchObserver);
    }

    /**
     * Assigned when the stream built in createObservable is subscribed; it is the entry point
     * through which match pushes reach the throttled pipeline.
     */
    private ObservableEmitter<QryClientOrderSubRsp> mPushMatchEmitter = null;
    /**
     * Bridges LiveData pushes into the RxJava stream; it relies on createObservable having run
     * before the first push arrives.
     */
    private final androidx.lifecycle.Observer<QryClientOrderSubRsp> mPushMatchObserver =
            subMatchRspObservable -> mPushMatchEmitter.onNext(subMatchRspObservable);
    /**
     * The popup currently shown for a match, if any; kept so a newer match or
     * mShowMatchMessageRunnable can dismiss it.
     */
    private MatchMessagePopWindow mMatchMessagePopWindow = null;

    @Override
    protected void createObservable() {
        super.createObservable();
        // throttleLast keeps only the latest push in each 300 ms window, so a burst of fills shows
        // one popup for the last of them; delivery moves to the main thread because the handler
        // touches views.
        Observable.create((ObservableOnSubscribe<QryClientOrderSubRsp>) emitter -> mPushMatchEmitter = emitter)
                .throttleLast(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QryClientOrderSubRsp>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(QryClientOrderSubRsp matchMessageEntity) {
                        // Popups appear only while this activity is on top; pushes that arrive
                        // while another screen covers it are dropped, not queued.
                        Activity topActivity = ActivityUtils.getTopActivity();
                        if (StockOrderActivity.this == topActivity) {
                            if (mMatchMessagePopWindow != null && mMatchMessagePopWindow.isShowing()) {
                                mMatchMessagePopWindow.dismiss();
                            }
                            // Cancels the pending auto-dismiss of the previous popup so the new
                            // one stays up for its full 3000 ms.
                            ThreadUtils.getMainHandler().removeCallbacks(mShowMatchMessageRunnable);

                            // Only fills whose exchange maps to this screen's market produce a
                            // popup; the others are dropped after the old popup has already been
                            // closed above.
                            MarketType exchangeCode = MarketUtil.getMarketType(matchMessageEntity.getExchangeCode().toString());
                            if (mMarketType == exchangeCode) {
                                MatchMessageEntity entity = new MatchMessageEntity();
                                entity.setMarketType(mMarketType);
                                entity.setExchangeCode(matchMessageEntity.getExchangeCode().toString());
                                entity.setProductCode(matchMessageEntity.getProductCode());
                                entity.setQuantity(matchMessageEntity.getExecQty());
                                entity.setExecPrice(matchMessageEntity.getExecPrice());

                                mMatchMessagePopWindow = new MatchMessagePopWindow(StockOrderActivity.this, entity);
                                mMatchMessagePopWindow.show(getBinding().rlStockEntrustTitleParent);

                                // Schedules mShowMatchMessageRunnable to close this popup 3
                                // seconds after it is shown.
                                ThreadUtils.getMainHandler().postDelayed(mShowMatchMessageRunnable, 3000);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Auto-dismiss task posted on the main handler; it checks isShowing because a newer match may
     * already have closed the popup.
     */
    private final Runnable mShowMatchMessageRunnable = () -> {
        if (mMatchMessagePopWindow != null && mMatchMessagePopWindow.isShowing()) {
            mMatchMessagePopWindow.dismiss();
        }
    };

    @Override
    protected void resetViewNonCode() {
        super.resetViewNonCode();
        ActivityStockOrderBinding binding = getBinding();
        // Disables the form first; setButtonEnableByCode also greys the quick-position buttons and
        // hides the order-type arrow.
        setButtonEnableByCode(false);
        binding.seStockEntrustSnapshot.setToDefaultValue();
        binding.seStockEntrustSnapshot.setVisibility(View.GONE);

        // 价格，数量设置
        setQuantity(0, false);
        clearEditText(binding.etStockEntrustPrice);
        binding.tvStockEntrustTickMinus.setText(String.valueOf(mMinusTick));
        binding.tvStockEntrustTickPlus.setText(String.valueOf(mPlusTick));
        binding.tvStockEntrustCode.setText(R.string.stock_entrust_hint_code);

        displayQuickPosition();
        // The trading-session row is hidden when there is no contract; resetViewHasCode shows it
        // again only for US contracts.
        getBinding().llTradingSession.setVisibility(View.GONE);
        hideCharFragment();
    }

    @Override
    protected void resetViewHasCode(boolean isAddTextWatcher) {
        super.resetViewHasCode(isAddTextWatcher);

        ActivityStockOrderBinding binding = getBinding();

        setButtonEnableByCode(true);

        // Restores the form from the fields kept by the base class; setAmount receives the
        // quantity cast to int, so any fractional part is dropped.
        setQuantity(mQuantity, false);
        setPrice(mPrice, false);
        setTriggerPrice(mTriggerPrice, false);
        setAmount(mPrice, (int) mQuantity);

        binding.seStockEntrustSnapshot.setVisibility(View.VISIBLE);
        binding.seStockEntrustSnapshot.setContractName(QuoteNameManager.getQuoteName(mContractEntity));
        // Any market other than HK_STOCK gets the US suffix; for example, instrument code 12345 in
        // HK_STOCK shows as 12345.HK.
        String code = mContractEntity.getInstrCode() + (mMarketType == MarketType.HK_STOCK ? ".HK" : ".US");
        binding.tvStockEntrustCode.setText(code);

        if (mTradeType == TradeType.DARK_ENTRUST) {
            getBinding().tvStockEntrustDarkHint.setVisibility(View.VISIBLE);
            // Dark-entrust consent is re-read from TradeCheckUtil on each contract load, then kept
            // current by the mDarkTradePrivacyLiveData observer.
            mIsAgreeDarkTrade = TradeCheckUtil.isAgreeDarkPools();
        } else {
            getBinding().tvStockEntrustDarkHint.setVisibility(View.GONE);
        }

        //设置刻度差的里面包含了增加监听的操作，所以这里区分一下
        if (!isAddTextWatcher) {
            // Without watcher registration, the tick labels and bounds are refreshed directly; the
            // else branch leaves that work to registerEditTextWatcher.
            binding.tvStockEntrustTickMinus.setText(String.valueOf(mMinusTick));
            binding.tvStockEntrustTickPlus.setText(String.valueOf(mPlusTick));
            setDoubleBoundsTick();
        } else {
            registerEditTextWatcher();
        }

        binding.seStockEntrustSnapshot.setToDefaultValue();
        binding.seStockEntrustSnapshot2.setToDefaultValue();

        //盘口数据显示
        getVerticalOrderBookView().setContractBean(mContractEntity);
        // The horizontal order book is fed the contract only for Hong Kong.
        if (isHk()) {
            getHorizontalOrderBookView().setContractBean(mContractEntity);
        }

        getVerticalOrderBookView().setCount(mIsOrderBookExpand ? 10 : 1);
        displayQuickPosition();
        // Reapplies the saved validity and date so the date view matches the fields after a
        // contract switch.
        getBinding().dateViewStockOrder.setOrderTime(mOrderValidity, mOrderSpecificDate);

        getBinding().llTradingSession.setVisibility(isUs() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onStockConnectSuccess() {
        super.onStockConnectSuccess();
        // After the stock connection is re-established, the lists and portfolio are reloaded and
        // the inherited mPushEmitter receives true to resubscribe live data; the null check covers
        // a connection that succeeds before that emitter exists.
        mFragmentPagerAdapter.refreshFragmentsData();
        mStockAccountViewModel.queryPortfolio();
        if (mPushEmitter != null) {
            mPushEmitter.onNext(true); //触发重新订阅实时数据
        }
    }

    private void initAdapter() {
        // Titles start with zero counts, such as a position count of 0 and 0/0 orders;
        // modifyIndicator replaces them later.
        mTitles.add(CyvavanApplication.getContext().getString(R.string.hold_position) + "(0)");
        mTitles.add(CyvavanApplication.getContext().getString(R.string.today_entrust) + "(0/0)");
        mTitles.add(CyvavanApplication.getContext().getString(R.string.today_match));

        mFragmentPagerAdapter = new StockEntrustFragmentAdapter(getSupportFragmentManager(), mTitles, mMarketType);
        // An offscreen limit of 2 keeps all three pages alive, so switching tabs does not recreate
        // the list fragments.
        getBinding().vpStockEntrust.setOffscreenPageLimit(2);
        getBinding().vpStockEntrust.setAdapter(mFragmentPagerAdapter);

        TradeStockNavigator navigator = new TradeStockNavigator(this);
        navigator.setLeftPadding(SizeUtils.dp2px(15f));
        navigator.setRightPadding(SizeUtils.dp2px(15f));
        navigator.setAdjustMode(true);
        navigator.setSkimOver(true);
        mIndicatorAdapter = new TradeCommonNavigatorAdapter(mTitles, getBinding().vpStockEntrust, getBinding().miStockEntrust);
        navigator.setAdapter(mIndicatorAdapter);
        getBinding().miStockEntrust.setNavigator(navigator);

        ViewPagerHelper.bind(getBinding().miStockEntrust, getBinding().vpStockEntrust);

        // The adapter also receives the pager, alongside the ViewPagerHelper binding of the
        // indicator to it.
        mFragmentPagerAdapter.setViewPager(getBinding().vpStockEntrust);
        getBinding().vpStockEntrust.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // mCurrentPos is the key into mListLastRefreshTimeMap, so each tab gets its own 10
                // second refresh throttle in refreshData.
                mCurrentPos = i;
                SensorsBrowseEvent.trackBrowseEvent("交易下单", isHk() ? "港股" : "美股", i == 0 ? "持仓" : i == 1 ? "当日委托" : "当日成交");
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops chart data subscriptions once the screen is no longer visible.
        unSubscribeChartDataVisible();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // removeObservers(this) covers only observers bound to this lifecycle owner; the
        // observeForever registration from initObserver needs its own explicit removal.
        mEntrustViewModel.mPushStockMatchLiveData.removeObservers(this);
        mEntrustViewModel.mPushStockMatchLiveData.removeObserver(mPushMatchObserver);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * 刷新数据
     * 刷新行情，K线图，资金显示，Fragment的切换，再次订阅
     */
    @Override
    protected void refreshData(boolean isAuto) {
        if (mIsRefreshingData) return; //如果当前正在刷新，就不执行刷新操作
        // Set before any work so that overlapping calls, such as a list refresh request during a
        // pull-to-refresh, return at once until the flag is cleared.
        mIsRefreshingData = true;

        ObjectAnimator rotation = null;
        // Only automatic refreshes spin the refresh icon; manual ones pass a null animator on to
        // refreshEnd.
        if (isAuto) {
            rotation = ObjectAnimator.ofFloat(getRefreshImageView(), "rotation", 0f, 360f);
            // The pivot is half the width and height (a right shift by 1 halves), so a 48 px icon
            // rotates around 24,24.
            getRefreshImageView().setPivotX(getRefreshImageView().getWidth() >> 1);
            getRefreshImageView().setPivotY(getRefreshImageView().getHeight() >> 1);
            rotation.setDuration(1000);
            rotation.setRepeatMode(ValueAnimator.RESTART);
            // One 1000 ms turn plus 15 repeats, so the spin runs for at most about 16 seconds
            // unless it is ended sooner.
            rotation.setRepeatCount(15);//15秒超时
            rotation.start();
        }
        // Disables the icon so it cannot start another refresh while this one runs.
        getRefreshImageView().setEnabled(false);

        //重新订阅一次最新数据
        unSubscribeQuote();
        subscribeQuo(true);
        // Chart data is reloaded only when isBmp() is true.
        if (isBmp()) {
            setChartFragmentData();
            setChartFragmentData2();
        }
        // The callbacks below capture entryTime to measure how long the list refresh took.
        long entryTime = System.currentTimeMillis(); //记录刷新开始时间
        Long lastTime = mListLastRefreshTimeMap.get(mCurrentPos);
        ObjectAnimator finalRotation = rotation;
        // Outside order modification, a tab refreshed less than 10 seconds ago is not reloaded.
        // For example, a last refresh at 100000 ms and entry at 105000 ms give 5000 < 10000, so
        // only the animation end is scheduled 1 second later and the method returns. A null
        // lastTime means the tab was never refreshed, so the refresh goes ahead.
        if (mTradeType != TradeType.MOD //不是查改单
                && lastTime != null
                && entryTime - lastTime < 10 * 1000) {
            ThreadUtils.getMainHandler().postDelayed(() -> refreshEnd(finalRotation), 1000);
            return;
        }

        //刷新当前展示的Fragment的列表数据
        mFragmentPagerAdapter.refreshVisibleFragment(new TradeListRefreshListener() {
            @Override
            public void onSuccess() {
                long finishTime = System.currentTimeMillis();
                mIsRefreshingData = false;
                if (finishTime - entryTime > 1000) {
                    refreshEnd(finalRotation);
                }

                mListLastRefreshTimeMap.put(mCurrentPos, finishTime);
            }

            @Override
            public void onError() {
                long finishTime = System.currentTimeMillis();
                mIsRefreshingData = false;
                if (finishTime - entryTime > 1000) {
                    refreshEnd(finalRotation);
                }

                mListLastRefreshTimeMap.put(mCurrentPos, finishTime);
            }

            @Override
            public void onTimeout() {
                // Ends the animation only if the refresh is still marked as running; unlike the
                // other two callbacks, it does not clear mIsRefreshingData itself.
                if (mIsRefreshingData) refreshEnd(finalRotation);
                mListLastRefreshTimeMap.put(mCurrentPos, TimeUtils.getNowMills());
            }
        });

        //刷新持仓里面的持仓个数信息
        mStockAccountViewModel.queryPortfolio();

        updateHoldings();

        // Pairs with the callbacks. A list that answers in 400 ms is ended here at 1000 ms, while
        // one that answers in 1500 ms still has the flag set here and is ended by its callback
        // instead.
        ThreadUtils.getMainHandler().postDelayed(() -> {
            if (!mIsRefreshingData) { //刷新已完成则结束刷新动画
                refreshEnd(finalRotation);
            }
        }, 1000);
    }


    @Override
    public void onClick(View view) {
        // Each case picks the side and a divisor for calculateQuickPosition: 1 for all, 2 for
        // half, 3 for a third, 4 for a quarter.
        BSFlag bsFlag;
        // The label defaults to the quarter text because both quarter cases leave it unchanged.
        String pos = "1/4仓";

        switch (view.getId()) {
            case R.id.tv_stock_entrust_all_position: //全仓
                bsFlag = BSFlag.BUY;
                pos = "全仓";
                calculateQuickPosition(bsFlag, 1, true);
                break;

            case R.id.tv_stock_entrust_half_position: //1/2仓
                bsFlag = BSFlag.BUY;
                pos = "1/2仓";
                calculateQuickPosition(bsFlag, 2, true);
                break;

            case R.id.tv_stock_entrust_one_third_position: //1/3仓
                bsFlag = BSFlag.BUY;
                pos = "1/3仓";
                calculateQuickPosition(bsFlag, 3, true);
                break;

            case R.id.tv_stock_entrust_quarter_position: //1/4仓
                bsFlag = BSFlag.BUY;

                calculateQuickPosition(bsFlag, 4, true);
                break;

            case R.id.tv_stock_order_sell_all_position: //全仓
                bsFlag = BSFlag.SELL;
                pos = "全仓";
                calculateQuickPosition(bsFlag, 1, true);
                break;

            case R.id.tv_stock_order_sell_half_position: //1/2仓
                bsFlag = BSFlag.SELL;
                pos = "1/2仓";
                calculateQuickPosition(bsFlag, 2, true);
                break;

            case R.id.tv_stock_order_sell_one_third_position: //1/3仓
                bsFlag = BSFlag.SELL;
                pos = "1/3仓";
                calculateQuickPosition(bsFlag, 3, true);
                break;

            // Any id not matched above falls through here and is treated as a sell quarter.
            case R.id.tv_stock_order_sell_quarter_position: //1/4仓
            default:
                bsFlag = BSFlag.SELL;
                calculateQuickPosition(bsFlag, 4, true);
                break;
        }

        // Tracking runs for every click, with the label chosen above.
        trackClick("点击仓位按钮", pos);
    }


    //开启股票搜索界面
    OnAvoidDoubleClickListener clickToSearchListener = new OnAvoidDoubleClickListener() {

        // Shared by the search bar and the code label, so both open the same search page.
        @Override
        public void onAvoidDoubleClick(View v) {
            startSearchPage();
        }
    };

    private void startSearchPage() {
        // The boolean passed is true only when the current market is HK_STOCK.
        TradeSearchActivity.Companion.startForResult(StockOrderActivity.this, mMarketType == MarketType.HK_STOCK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 6 are handled, and a null Intent is ignored, so the
        // current contract stays.
        if (requestCode == 6) {
            if (data != null) {
                ContractBean contractEntity = (ContractBean) data.getSerializableExtra("contract");
                switchCode(false, contractEntity);
            }
        }
    }

    @Override
    protected void handleOrderSuccess() {
        // Runs the base success handling first; the watchlist add below is skipped when
        // mContractEntity is null.
        super.handleOrderSuccess();
        // Settings' "add ordered stocks to the watchlist" (on unless turned off); one already listed stays once
        if (SettingConfig.getAutoAddOptional() && mContractEntity != null) {
            getActivityViewModel(OptionalOptViewModel.class).addOptional(OptionalUtils.INSTANCE.buildAddParam(mContractEntity), 0);
        }
    }

    /**
     * Hides both snapshot charts and their containers and clears both visibility flags, so the
     * next expand starts from a collapsed state.
     */
    private void hideCharFragment() {
        getBinding().seStockEntrustSnapshot.setVisibility(View.GONE);
        getBinding().seStockEntrustSnapshot2.setVisibility(View.GONE);
        unSubscribeChartDataVisible();
        mIsChartShow = false;
        mIsChartShow2 = false;
        getBinding().flStockEntrustChart.setVisibility(View.GONE);
        getBinding().flStockEntrustChart2.setVisibility(View.GONE);
    }

    /**
     * position is an index into mTitles, 0 to 2 for the three tabs; an index outside that range
     * makes ArrayList.set throw.
     */
    public void modifyIndicator(int position, String tips) {
        mTitles.set(position, tips);
        mIndicatorAdapter.notifyDataSetChanged();
    }

    /**
     * Applies one enabled state to the order controls and repaints the code label, the order-type
     * arrow and the quick-position backgrounds through SkinManager, so they follow the current
     * skin.
     */
    private void setButtonEnableByCode(boolean isEnable) {
        ActivityStockOrderBinding binding = getBinding();
        getSnapshotView().setChartEnable(isEnable); //可以点击放大了

        getSnapshotView2().setChartEnable(isEnable); //可以点击放大了

        // The order book expand toggle stays disabled for US stocks, even with a contract loaded.
        binding.ivStockEntrustAppointWidgetExpand.setEnabled(mMarketType != MarketType.US_STOCK && isEnable);
        binding.btnStockOrderSure.setEnabled(isEnable);
        binding.dateViewStockOrder.setCanSelect(isEnable);

        binding.btnStockTriggerMinusPrice.setEnabled(isEnable);
        binding.btnStockTriggerPlusPrice.setEnabled(isEnable);

        binding.btnStockEntrustMinusPrice.setEnabled(isEnable);
        binding.btnStockEntrustPlusPrice.setEnabled(isEnable);

        binding.btnStockEntrustMinusQuantity.setEnabled(isEnable);
        binding.btnStockEntrustPlusQuantity.setEnabled(isEnable);

        displayBeyondPrice();
        displayOrderFee();

        if (isEnable) {
            SkinManager.get().setTextViewColor(binding.tvStockEntrustCode, R.color.text_color1);

            if (mMarketType == MarketType.US_STOCK) {
                //美股订单类型不可选
                getBinding().ivStockOrderChooseOrderTypeArrow.setVisibility(View.INVISIBLE);
            } else {
                getBinding().ivStockOrderChooseOrderTypeArrow.setVisibility(View.VISIBLE);
                SkinManager.get().setImageDrawable(binding.ivStockOrderChooseOrderTypeArrow, R.drawable.ic_forex_arrow_down);
            }

            SkinManager.get().setImageDrawable(getBinding().ivStockOrderExpandPosition, R.drawable.ic_expand_position);
            SkinManager.get().setViewBackground(getBinding().tvStockEntrustAllPosition, R.drawable.bg_trade_buy_position);
            SkinManager.get().setViewBackground(getBinding().tvStockEntrustHalfPosition, R.drawable.bg_trade_buy_position);
            SkinManager.get().setViewBackground(getBinding().tvStockEntrustOneThirdPosition, R.drawable.bg_trade_buy_position);
            SkinManager.get().setViewBackground(getBinding().tvStockEntrustQuarterPosition, R.drawable.bg_trade_buy_position);

            SkinManager.get().setViewBackground(getBinding().tvStockOrderSellAllPosition, R.drawable.bg_trade_sell_position);
            SkinManager.get().setViewBackground(getBinding().tvStockOrderSellHalfPosition, R.drawable.bg_trade_sell_position);
            SkinManager.get().setViewBackground(getBinding().tvStockOrderSellOneThirdPosition, R.drawable.bg_trade_sell_position);
            SkinManager.get().setViewBackground(getBinding().tvStockOrderSellQuarterPosition, R.drawable.bg_trade_sell_position);

        } else {
            // Without a contract the order-type arrow is always hidden, which matches
            // chooseOrderType returning early when mContractEntity is null.
            getBinding().ivStockOrderChooseOrderTypeArrow.setVisibility(View.INVISIBLE);
            SkinManager.get().setTextViewColor(binding.tvStockEntrustCode, R.color.text_color3);

            SkinManager.get().setImageDrawable(getBinding().ivStockOrderExpandPosition, R.drawable.ic_expand_position_unavailable);
            SkinManager.get().setViewBackground(getBinding().tvStockEntrustAllPosition, R.drawable.bg_trade_unenable_position);
            SkinManager.get().setViewBackground(getBinding().tvStockEntrustHalfPosition, R.drawable.bg_trade_unenable_position);
            SkinManager.get().setViewBackground(getBinding().tvStockEntrustOneThirdPosition, R.drawable.bg_trade_unenable_position);
            SkinManager.get().setViewBackground(getBinding().tvStockEntrustQuarterPosition, R.drawable.bg_trade_unenable_position);

            SkinManager.get().setViewBackground(getBinding().tvStockOrderSellAllPosition, R.drawable.bg_trade_unenable_position);
            SkinManager.get().setViewBackground(getBinding().tvStockOrderSellHalfPosition, R.drawable.bg_trade_unenable_position);
            SkinManager.get().setViewBackground(getBinding().tvStockOrderSellOneThirdPosition, R.drawable.bg_trade_unenable_position);
            SkinManager.get().setViewBackground(getBinding().tvStockOrderSellQuarterPosition, R.drawable.bg_trade_unenable_position);
        }
    }

    private void changeDirect() {
        // A stop-loss condition pins the order to sell (see switchHkOrderType), so manual
        // switching is refused with a toast.
        if (mConditionCode == ConditionCode.SL) {
            MToast.makeShort(R.string.stock_sl_cannot_support_buy);
            return;
        }

        if (mBSFlag == BSFlag.BUY) {
            mBSFlag = BSFlag.SELL;
        } else {
            mBSFlag = BSFlag.BUY;
        }
        // Order matters: the side is displayed and passed to the available-quantity view before
        // checkPriceQuantityText revalidates the inputs.
        displayDirect(mBSFlag);
        getAvailEntryView().setBsFlag(mBSFlag); //判断可用数量时用

        checkPriceQuantityText();
    }

    /**
     * Sets a given side without the stop-loss guard in changeDirect; switchHkOrderType uses it to
     * force sell.
     */
    private void changeSpecifyDirect(BSFlag specifyDirect) {
        mBSFlag = specifyDirect;
        displayDirect(mBSFlag);
        getAvailEntryView().setBsFlag(mBSFlag); //判断可用数量时用

        checkPriceQuantityText();
    }

    @Override
    protected void displayDirect(BSFlag bsFlag) {
        // Text and background are chosen from the field mBSFlag; initView, changeDirect and
        // changeSpecifyDirect all have that field set before calling.
        super.displayDirect(bsFlag);
        if (mBSFlag == BSFlag.BUY) {
            getBinding().btnStockOrderSure.setText(R.string.buy_in);
            SkinManager.get().setViewBackground(getBinding().btnStockOrderSure, R.drawable.btn_selector_order_buy);
        } else {
            getBinding().btnStockOrderSure.setText(R.string.sell_out);
            SkinManager.get().setViewBackground(getBinding().btnStockOrderSure, R.drawable.btn_selector_order_sell);
        }

        displayQuickPosition();
    }

    private void showDarkRiskDialog() {
        // Does nothing when the activity is already finishing, so no dialog is attached to a
        // closing window.
        if (!isFinishing()) {
            DarkTradeRiskHintDialog dialog = new DarkTradeRiskHintDialog(StockOrderActivity.this);
            dialog.setOnClickListener(new DarkTradeRiskHintDialog.OnClickListener() {
                @Override
                public void onSure() {
                    dialog.dismiss();
                    DarkTradeHintActivity.start(StockOrderActivity.this);
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * Applies an HK order type picked in the popup. A non-null conditionCode turns on the
     * trigger-price group, and both prices are reset to the last price before the tick bounds and
     * the order type are applied.
     */
    private void switchHkOrderType(OrderType orderType, ConditionCode conditionCode) {

        mOrderType = orderType;
        mConditionCode = conditionCode;

        // A null conditionCode means a plain order type; any condition code makes the order
        // conditional.
        isOrderAddCondition = mConditionCode != null;
        mIsWillRefreshPrice = true;

        getBinding().groupTriggerPrice.setVisibility(isOrderAddCondition ? View.VISIBLE : View.GONE);

        setTriggerPriceAsLastPrice();
        setTriggerTips(conditionCode);

        setPriceAsLastPrice();

        setDoubleBoundsTick();

        setOrderType(mOrderType, conditionCode);

        // Stop-loss orders are switched to sell here, and changeDirect then refuses to switch back
        // while SL is active.
        if (mConditionCode == ConditionCode.SL) {
            changeSpecifyDirect(BSFlag.SELL);
        }
    }

    /**
     * The overrides from here down hand this layout's views to the base class.
     */
    @Override
    protected AvailEntryView getAvailEntryView() {
        return getBinding().availEntryViewStockEntrust;
    }

    @Override
    protected EditText getTriggerEditText() {
        return getBinding().etStockTriggerPrice;
    }

    @Override
    protected TextView getTriggerTips() {
        return getBinding().tvTriggerTips;
    }

    @Override
    protected EditText getPriceEditText() {
        return getBinding().etStockEntrustPrice;
    }

    @Override
    protected EditText getQuantityEditText() {
        return getBinding().etStockEntrustQuantity;
    }

    @Override
    protected TextView getMinusTickTextView() {
        return getBinding().tvStockEntrustTickMinus;
    }

    @Override
    protected TextView getPlusTickTextView() {
        return getBinding().tvStockEntrustTickPlus;
    }

    @Override
    protected ImageView getRefreshImageView() {
        return getBinding().ivStockEntrustRefresh;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return getBinding().smartRefreshStockEntrust;
    }

    @Override
    protected StockOrderSnapshotView getSnapshotView() {
        return getBinding().seStockEntrustSnapshot;
    }

    @Override
    protected StockOrderSnapshotView getSnapshotView2() {
        return getBinding().seStockEntrustSnapshot2;
    }

    @Override
    protected TradeExceptionHintView getTopHintView() {
        return getBinding().tehStockEntrust;
    }

    @Override
    protected ImageView getOrderCashImageView() {
        return getBinding().ivStockOrderFee;
    }

    @Override
    protected AppointWidgetView getVerticalOrderBookView() {
        return getBinding().awvStockEntrust;
    }

    @Override
    protected VerticalAppointWidget getHorizontalOrderBookView() {
        return getBinding().awvStockEntrustHorizontalOrderBookParent;
    }

    @Override
    protected StockDateView getDateView() {
        return getBinding().dateViewStockOrder;
    }

    /**
     * Click targets bound from the layout through getBinding().setClick; each handler either
     * forwards to the activity's order logic or opens another page, and most also send a tracking
     * event.
     */
    public class ClickProxy {
        public void goSetting() {
            TradeSettingActivity.start(StockOrderActivity.this, mMarketType);
        }

        public void chooseOrderType() {
            // The picker is offered only for non-US markets with a contract loaded, which matches
            // the arrow that setButtonEnableByCode hides otherwise.
            if (mMarketType == MarketType.US_STOCK || mContractEntity == null) {
                return;
            }
            int width = getBinding().rlSelectOrderType.getWidth();
            // Dark trading shows its own list of order types; otherwise the default list is used.
            OrderListEnum orderListEnum = isDark() ? OrderListEnum.DARK_ORDER_LIST : OrderListEnum.DEFAULT_ORDER_LIST;
            StockOrderTypeSelectPopWindow stockOrderTypeSelectPopWindow = new StockOrderTypeSelectPopWindow(StockOrderActivity.this, width, orderListEnum, mOrderType, mConditionCode);
            // Tapping the explanation inside the popup opens the order-type terms, which is type
            // 0.
            stockOrderTypeSelectPopWindow.setOrderTypeClickListener(v -> {
                termsExplanation(0);
            });
            SkinManager.get().setImageDrawable(getBinding().ivStockOrderChooseOrderTypeArrow, R.drawable.ic_forex_arrow_up);
            // For Hong Kong, the space below the selector is measured and the page is scrolled if
            // the popup would not fit. For example, a selector bottom plus 10 dp at 1500 px, a
            // 2400 px screen and a 100 px navigation bar leave 800 px of room, so a 1000 px popup
            // scrolls the page by 200 px.
            if (isHk()) {
                int[] location = new int[2];
                getBinding().rlSelectOrderType.getLocationOnScreen(location);
                int top = location[1];
                top += getBinding().rlSelectOrderType.getHeight() + SizeUtils.dp2px(10);
                int navBarHeight = ScreenUtils.getNavigationBarHeight(StockOrderActivity.this);
                int showHeight = com.blankj.utilcode.util.ScreenUtils.getScreenHeight() - navBarHeight - top;
                int popHeight = stockOrderTypeSelectPopWindow.getHeight();
                if (popHeight > showHeight) {
                    int scrollY = Math.abs(popHeight - showHeight);
                    getBinding().smartRefreshStockEntrust.scrollBy(0, scrollY);
                    stockOrderTypeSelectPopWindow.setScrollView(getBinding().smartRefreshStockEntrust);
                    stockOrderTypeSelectPopWindow.setScrollY(scrollY);
                }
            }
            stockOrderTypeSelectPopWindow.showAsDropDown(getBinding().rlSelectOrderType, 0, SizeUtils.dp2px(10));
            // The arrow points up while the popup is open and is set back down on dismiss.
            stockOrderTypeSelectPopWindow.setOnDismissListener(() -> SkinManager.get().setImageDrawable(getBinding().ivStockOrderChooseOrderTypeArrow, R.drawable.ic_forex_arrow_down));
            stockOrderTypeSelectPopWindow.setSelectListener(new StockOrderTypeSelectPopWindow.OnSelectListener() {
                // A plain order type clears any condition; choosing a condition code always uses
                // the enhanced limit order type.
                @Override
                public void onSelectOrderType(OrderType orderType) {
                    switchHkOrderType(orderType, null);
                }

                @Override
                public void onSelectConditionCode(ConditionCode conditionCode) {
                    switchHkOrderType(OrderType.ENHANCED_PRICE_LMT_ODR, conditionCode);
                }
            });
        }

        public void plusTriggerPrice() {
            triggerPlusMinusPrice(true);
            trackClick("点击触发价价格加减");
        }

        public void minusTriggerPrice() {
            triggerPlusMinusPrice(false);
            trackClick("点击触发价价格加减");
        }

        public void plusPrice() {
            setBeyondPrice(true);
            realPlusMinusPrice(true);
            trackClick("点击价格加减");
        }

        public void minusPrice() {
            setBeyondPrice(false);
            realPlusMinusPrice(false);
            trackClick("点击价格加减");
        }

        public void plusQuantity() {
            realPlusQuantity();
            trackClick("点击数量加减");
        }

        public void minusQuantity() {
            realMinusQuantity();
            trackClick("点击数量加减");
        }

        /**
         * Checks run in this order: dark-trade consent, then double-click protection, then
         * prepareBuy; missing consent shows the risk dialog instead of submitting.
         */
        public void sure() {
            if (!checkDarkTrade()) return;
            if (ButtonUtil.isFastDoubleClick()) return;
            prepareBuy();
        }

        private boolean checkDarkTrade() {
            // Only dark entrust orders need consent; mIsAgreeDarkTrade is set by resetViewHasCode
            // and by the privacy LiveData observer.
            if (mTradeType == TradeType.DARK_ENTRUST && !mIsAgreeDarkTrade) {
                showDarkRiskDialog();
                return false;
            }
            return true;
        }

        public void goBack() {
            StockOrderActivity.this.finish();
        }

        public void goDarkPrivacyDetail() {
            DarkTradeHintActivity.start(StockOrderActivity.this);
        }

        /**
         * type 0 explains the order type; any other value explains the US outside-regular-hours
         * fill option.
         */
        public void termsExplanation(int type) {
            if (type == 0) {
                // Hong Kong opens a web page whose category parameter comes from the condition
                // code when one is set, and from the order type otherwise; for example, an
                // enhanced limit order with no condition appends category=enhanced to the base
                // URL.
                if (mMarketType == MarketType.HK_STOCK) {
                    String category;
                    if (mConditionCode == null) {
                        switch (mOrderType) {
                            case PRICE_LIMIT_ORDER:
                                category = "limitOrder";
                                break;
                            case ENHANCED_PRICE_LMT_ODR:
                                category = "enhanced";
                                break;
                            case SPECIAL_LIMIT_ORDER:
                                category = "special";
                                break;
                            case AT_AUCTION:
                                category = "bidding";
                                break;
                            // Any order type not listed above maps to the market-price bidding
                            // page.
                            default:
                                category = "biddingMarketPrice";
                                break;
                        }
                    } else {
                        switch (mConditionCode) {
                            case SL:
                                category = "stopLoss";
                                break;
                            case UT:
                                category = "bullMarketTrigger";
                                break;
                            // Any condition other than SL and UT maps to the bear trigger page.
                            default:
                                category = "bearMarketTrigger";
                                break;
                        }
                    }
                    String url = EnvUrl.getStockOrderTypeUrl() + "?category=" + category;

                    CommonWebViewActivity.start(StockOrderActivity.this, url, true, false);
                } else {
                    // US order types are explained through a query by key instead of a fixed URL.
                    mStockAccountViewModel.querOperationNoun("orderType_US", "H5");
                }
            } else {
                //盘外
                mStockAccountViewModel.querOperationNoun("fillOutsideRTH_US", "H5");
            }
        }

    }
}
