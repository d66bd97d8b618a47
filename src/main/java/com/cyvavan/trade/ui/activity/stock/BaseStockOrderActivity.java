/*
 * Holds the form state and logic shared by the HK and US stock order screens; subclasses supply
 * the views through the abstract getters. init runs in a fixed order. First getLastPageData reads
 * market, direction, contract and trade type from the intent. Then the views, listeners and
 * observers are set and the resubscribe stream is built. With a contract, the form is reset for it
 * and quotes are subscribed; finally the portfolio and the HK tick tables are fetched. Snapshots
 * and order books arrive off the main thread and are moved back to it. Each price or quantity
 * change passes through checkPriceQuantityText. prepareBuy validates the form, confirms it, then
 * places a new order or modifies mOrderNo.
 */
package com.cyvavan.trade.ui.activity.stock;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.cyvavan.R;
import com.cyvavan.base.helper.PrecisionHelper;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.base.utils.sensors.SensorsCommonEvent;
import com.cyvavan.base.viewmodel.ShareViewModel;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.home.model.InformationCenterModel;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.market.model.QuoteSocketManager;
import com.cyvavan.market.model.SnapShotModel;
import com.cyvavan.market.quotation.appoint.view.widget.AppointWidgetView;
import com.cyvavan.market.quotation.chart.view.fragment.ChartFragment;
import com.cyvavan.market.quotation.appoint.view.widget.VerticalAppointWidget;
import com.cyvavan.market.utils.MarketUtil;
import com.cyvavan.trade.bean.StockOrderEntity;
import com.cyvavan.trade.bean.TradeChannelEntity;
import com.cyvavan.trade.common.MarketType;
import com.cyvavan.trade.common.TradeType;
import com.cyvavan.trade.model.TradeDataDepository;
import com.cyvavan.trade.model.TradeSocketManager;
import com.cyvavan.trade.tick.CategoryPriceRanges;
import com.cyvavan.trade.tick.PriceRangeDto;
import com.cyvavan.trade.tick.SpreadConfigEntity;
import com.cyvavan.trade.ui.widget.StockDateView;
import com.cyvavan.trade.ui.widget.TradeExceptionHintView;
import com.cyvavan.trade.utils.NumberUtils;
import com.cyvavan.trade.utils.StockRequestBodyFactory;
import com.cyvavan.trade.utils.TickUtil;
import com.cyvavan.trade.utils.TradeCalculateUtil;
import com.cyvavan.trade.utils.TradeUtil;
import com.cyvavan.trade.viewmodel.EntrustViewModel;
import com.cyvavan.trade.viewmodel.StockAccountViewModel;
import com.cyvavan.widget.AvailEntryView;
import com.cyvavan.widget.StockOrderSnapshotView;
import com.cyvavan.widget.dialog.TradeTwiceConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selnerex.common.utils.MToast;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import cyvavan.ayers_gateway.BSFlag;
import cyvavan.ayers_gateway.ConditionCode;
import cyvavan.ayers_gateway.ExtendedTradingFlag;
import cyvavan.ayers_gateway.OrderType;
import cyvavan.ayers_gateway.OrderValidity;
import cyvavan.common.ExchangeType;
import cyvavan.quote.OrderBookEntry;
import cyvavan.quote.QuoteOrderBookData;
import cyvavan.quote.QuoteSnapshot;
import cyvavan.quote.SubscribeInstrBaseInfo;
import cyvavan.quote.SubscribeKind;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * 港美股下单基类：订单表单（方向、类型、价格、数量、触发价、有效期），合约的报价与盘口订阅，
 * 可买可卖与费用，下单/改单。子类给出布局里的各个控件。
 */
public abstract class BaseStockOrderActivity<T extends ViewDataBinding> extends XActivity<T> {

    protected StockAccountViewModel mStockAccountViewModel;
    protected EntrustViewModel mEntrustViewModel;
    protected ShareViewModel mShareViewModel;
    /**
     * Holds the spread-config request and the resubscribe stream; both are disposed in onDestroy.
     */
    protected final CompositeDisposable mDisposable = new CompositeDisposable();
    /** onNext(true) subscribes the contract's quotes again (after a reconnect). */
    protected ObservableEmitter<Boolean> mPushEmitter;

    /**
     * mIsWillRefreshPrice starts true, which lets the first quote fill the price field; typing a
     * price turns it off. mIsShowBeyondPrice multiplies the price steps by the saved setting.
     * isCanModTriggerPrice makes a modify send the edited trigger.
     */
    protected boolean mIsOrderBookExpand, mIsShowBeyondPrice, mIsRefreshingData, isOrderAddCondition, mIsWillRefreshPrice = true,
            mIsChartShow, mIsChartShow2, isCanModTriggerPrice;

    protected ContractBean mContractEntity;
    protected MarketType mMarketType = MarketType.HK_STOCK;
    protected TradeType mTradeType;
    protected BSFlag mBSFlag = BSFlag.BUY;
    protected OrderType mOrderType;
    protected ConditionCode mConditionCode;
    protected OrderValidity mOrderValidity = OrderValidity.GFD;
    protected String mOrderSpecificDate = "";
    protected ExtendedTradingFlag mExtendedTradingFlag;
    /**
     * Prices are decimal values already converted from the quote's raw units. Quantity is kept as
     * a double but used as whole shares through (long) and (int) casts.
     */
    protected double mQuantity, mPrice, mTriggerPrice, mPlusTick, mMinusTick, mLastPrice;
    /** 改单：原价格、原数量、原费用、订单号、解冻条件 */
    protected double mOldPrice, mOldQuantity, mModOrderFee;
    protected String mOrderNo, mHoldReleaseCondition;
    protected double mOrderFee;

    /**
     * Created in initViewModel and named per instance; it is released in onDestroy.
     */
    private SnapShotModel mQuoteModel;
    private SubscribeInstrBaseInfo mSubscribed;
    /**
     * mIsSettingText mutes the text watchers while the code itself writes a field.
     * mIsWatcherRegistered makes sure each field gets its watcher only once.
     */
    private boolean mIsWatcherRegistered, mIsSettingText;

    @Override
    protected void initViewModel() {
        super.initViewModel();
        mShareViewModel = getAppViewModelProvider().get(ShareViewModel.class);
        mStockAccountViewModel = getActivityViewModel(StockAccountViewModel.class);
        mEntrustViewModel = getActivityViewModel(EntrustViewModel.class);
        // Created here, before init runs, because init may subscribe straight away.
        mQuoteModel = new SnapShotModel(TAG + "@" + Integer.toHexString(hashCode()));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // This must run first: initView and the later reset read mBSFlag, mMarketType and
        // mContractEntity, which it fills from the intent.
        boolean hasCode = getLastPageData();
        initView();
        initListener();
        initObserver();
        // mPushEmitter is set as soon as this stream is subscribed. Any connect signal that comes
        // earlier is dropped by the null check in the observer.
        createObservable();
        if (hasCode) {
            resetViewHasCode(true);
            subscribeQuo(false);
        } else {
            resetViewNonCode();
        }
        mStockAccountViewModel.queryPortfolio();
        loadSpreadConfig();
    }

    /** 港股价位表：先用缓存的，再取服务端的存入缓存，按新表重算当前价位 */
    private void loadSpreadConfig() {
        // The cached table is loaded first, so ticks can be computed before the server replies.
        TickUtil.loadSpreadCache();
        mDisposable.add(new InformationCenterModel().getSpreadConfig().subscribe(bean -> {
            if (bean.getData() == null) return;
            // Each category's price ranges become a list of SpreadConfigEntity under the category
            // key. The map is stored as JSON under TickUtil.cacheKey and then reloaded, so
            // TickUtil computes ticks from the new table.
            Map<String, List<SpreadConfigEntity>> tables = new HashMap<>();
            for (Map.Entry<String, CategoryPriceRanges> table : bean.getData().entrySet()) {
                List<SpreadConfigEntity> ranges = new ArrayList<>();
                for (PriceRangeDto range : table.getValue().getPriceRanges()) {
                    ranges.add(new SpreadConfigEntity(table.getKey(), range.getMinPrice(), range.getMaxPrice(), range.getSpread()));
                }
                tables.put(table.getKey(), ranges);
            }
            CacheDiskStaticUtils.put(TickUtil.cacheKey, GsonUtils.toJson(tables));
            TickUtil.loadSpreadCache();
            // Re-applying the current price recomputes both ticks from the new table. isCheck is
            // false here, so no fee query is sent.
            if (mContractEntity != null) setPrice(mPrice, false);
        }, Throwable::printStackTrace));
    }

    /** 读取上个页面传来的市场、方向、合约；返回是否带了合约 */
    protected boolean getLastPageData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Each extra replaces the default only when it is present. The trade type is read only
            // when mTradeType is still unset, so a value set earlier is kept.
            MarketType marketType = (MarketType) intent.getSerializableExtra("MARKET_TYPE_KEY");
            if (marketType != null) mMarketType = marketType;
            BSFlag direct = (BSFlag) intent.getSerializableExtra("DIRECT_KEY");
            if (direct != null) mBSFlag = direct;
            ContractBean contract = (ContractBean) intent.getSerializableExtra("CONTRACT_KEY");
            if (contract != null) mContractEntity = contract;
            if (mTradeType == null) mTradeType = (TradeType) intent.getSerializableExtra("TRADE_TYPE_KEY");
        }
        // With no order type yet, HK defaults to the enhanced limit order and other markets to the
        // price limit order.
        if (mOrderType == null) mOrderType = isHk() ? OrderType.ENHANCED_PRICE_LMT_ODR : OrderType.PRICE_LIMIT_ORDER;
        if (mOrderSpecificDate == null) mOrderSpecificDate = "";
        return mContractEntity != null;
    }

    protected void initView() {
        getAvailEntryView().setBsFlag(mBSFlag);
        getDateView().setOrderTime(mOrderValidity, mOrderSpecificDate);
        displayBmpHint();
        changeMode();
    }

    protected void initListener() {
        getSmartRefreshLayout().setOnRefreshListener(layout -> refreshData(false));
        getRefreshImageView().setOnClickListener(v -> refreshData(true));
        getOrderCashImageView().setOnClickListener(v -> {
            if (mContractEntity != null) MToast.makeShort(getString(R.string.stock_order_fee_estimate, NumberUtils.format(mOrderFee, 2, true)));
        });
        // Tapping a price in the order book copies it into the price field. An empty price or the
        // placeholder value is ignored, and commas are stripped, so "1,234.5" becomes 1234.5.
        getVerticalOrderBookView().setOnItemClickListener((view, price, position, extra) -> {
            if (!TextUtils.isEmpty(price) && !StringUtils.equals(getString(R.string.number_default_value), price)) {
                setPrice(Double.parseDouble(price.replace(",", "")), true);
            }
        });
    }

    protected void initObserver() {
        mStockAccountViewModel.mPortfolioRsp.observe(this, portfolioRsp -> {
            // The purchasing power is stored before updating the views, because the buyable and
            // available figures read it back from TradeDataDepository.
            if (portfolioRsp != null) TradeDataDepository.getInstance().setAvailPp(portfolioRsp.getAvailPp());
            updateHoldings();
            displayQuickPosition();
        });
        mStockAccountViewModel.mOperationNounBean.observe(this, bean -> {
            if (bean != null && !TextUtils.isEmpty(bean.getContentDetail())) MToast.makeShort(bean.getContentDetail());
        });
        mEntrustViewModel.mQueryFeeLiveData.observe(this, rsp -> {
            // A null fee reply counts as zero. The financing tip depends on the fee, so it is
            // recomputed on every reply.
            mOrderFee = rsp == null ? 0 : rsp.getCharge();
            displayFinancingTips(mPrice, (int) mQuantity);
        });
        mEntrustViewModel.mOrderSuccessLiveData.observe(this, rsp -> handleOrderSuccess());
        mEntrustViewModel.mOrderFailLiveData.observe(this, msg ->
                MToast.makeShort(TextUtils.isEmpty(msg) ? getString(R.string.stock_order_fail) : msg));
        TradeSocketManager.getInstance().mChannelConnectLiveData.observe(this, entity -> {
            // Connection changes on other trade channels are ignored here.
            if (entity.getChannel() != TradeChannelEntity.Channel.STOCK) return;
            if (entity.isConnected()) {
                getTopHintView().setVisibility(View.GONE);
                onStockConnectSuccess();
            } else {
                getTopHintView().setText(R.string.stock_order_trade_disconnected);
                getTopHintView().setVisibility(View.VISIBLE);
            }
        });
        QuoteSocketManager.getInstance().mConnectLiveData.observe(this, connected -> {
            // A reconnect does not subscribe directly; it sends a signal through the throttled
            // stream below.
            if (Boolean.TRUE.equals(connected) && mPushEmitter != null) mPushEmitter.onNext(true);
        });
    }

    /** 重新订阅的信号流：短时间内的多次信号只订阅一次 */
    protected void createObservable() {
        // throttleLast(500 ms) passes on only the last signal in each half-second window, so a
        // burst of reconnects leads to one resubscribe. That resubscribe runs on the main thread.
        mDisposable.add(Observable.<Boolean>create(emitter -> mPushEmitter = emitter)
                .throttleLast(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    // The old subscription is dropped before the new one is made, so the same
                    // contract is never subscribed twice.
                    unSubscribeQuote();
                    subscribeQuo(true);
                }));
    }

    /**
     * With no contract, every number is zeroed and the order book is emptied. setOrderType is
     * applied again so the price field is disabled, since its enabled state needs a contract.
     */
    protected void resetViewNonCode() {
        mLastPrice = 0;
        mPrice = 0;
        mQuantity = 0;
        mTriggerPrice = 0;
        mPlusTick = 0;
        mMinusTick = 0;
        getAvailEntryView().setValueToDefault();
        getVerticalOrderBookView().setContractBean(null);
        getVerticalOrderBookView().setData(0, 0, null, null);
        clearEditText(getTriggerEditText());
        getTriggerTips().setText("");
        setOrderType(mOrderType, mConditionCode);
    }

    protected void resetViewHasCode(boolean isAddTextWatcher) {
        // The market is taken from the contract itself and overrides the one the intent supplied.
        mMarketType = MarketUtil.getStockMarketType(mContractEntity);
        // Ticks come from mPrice when it is set, otherwise from the last price; both are 0 right
        // after a switch, until a quote arrives.
        mMinusTick = tick(false);
        mPlusTick = tick(true);
        getAvailEntryView().setBsFlag(mBSFlag);
        // with a contract, a tap on the snapshot opens its chart
        getSnapshotView().setChartEnable(true);
        getSnapshotView2().setChartEnable(true);
        updateHoldings();
        displayBmpHint();
        changeMode();
    }

    /** 股票交易通道连上（或重连）了 */
    protected void onStockConnectSuccess() {
        updateHoldings();
    }

    protected void refreshData(boolean isAuto) {
        unSubscribeQuote();
        // A manual refresh resubscribes quotes and queries the portfolio again. The spinner stops
        // after a fixed second, whether or not any reply has arrived.
        subscribeQuo(true);
        mStockAccountViewModel.queryPortfolio();
        ThreadUtils.getMainHandler().postDelayed(() -> refreshEnd(null), 1000);
    }

    protected void refreshEnd(ObjectAnimator animator) {
        if (animator != null) animator.cancel();
        getRefreshImageView().setRotation(0);
        getRefreshImageView().setEnabled(true);
        getSmartRefreshLayout().finishRefresh();
        mIsRefreshingData = false;
    }

    protected void handleOrderSuccess() {
        MToast.makeShort(mTradeType == TradeType.MOD ? R.string.stock_order_mod_success : R.string.stock_order_success);
        mStockAccountViewModel.queryPortfolio();
        // A successful modify closes the page. A new order only clears the quantity, without
        // recomputing amount or fee, and keeps the price for the next order.
        if (mTradeType == TradeType.MOD) {
            finish();
        } else {
            setQuantity(0, false);
        }
    }

    protected void displayDirect(BSFlag bsFlag) {
        getAvailEntryView().setBsFlag(bsFlag);
    }

    protected boolean isHk() {
        return mMarketType == MarketType.HK_STOCK;
    }

    protected boolean isUs() {
        return mMarketType == MarketType.US_STOCK;
    }

    /** 基本市场报价（BMP）：报价不推送，需手动刷新 */
    protected boolean isBmp() {
        // With a contract the check uses that contract; without one it falls back to the market's
        // name.
        return mContractEntity != null ? AccountUtil.isBmp(mContractEntity) : AccountUtil.isBmp(mMarketType.name());
    }

    protected boolean isDark() {
        return mTradeType == TradeType.DARK_ENTRUST;
    }

    protected void trackClick(String action) {
        SensorsCommonEvent.trackClickActionEv(action, pageName());
    }

    protected void trackClick(String action, String source) {
        SensorsCommonEvent.trackClickActionEv(action, pageName(), source);
    }

    private String pageName() {
        return mTradeType == TradeType.MOD ? "交易改单" : "交易下单";
    }

    // ================================ 行情 ================================

    protected void subscribeQuo(boolean isRefresh) {
        if (mContractEntity == null) return;
        // An exchange string that is not a known enum name makes valueOf throw, and the
        // subscription then uses UNKNOWN.
        ExchangeType exchange;
        try {
            exchange = ExchangeType.valueOf(mContractEntity.getExchangeType());
        } catch (Exception e) {
            exchange = ExchangeType.UNKNOWN;
        }
        mSubscribed = SubscribeInstrBaseInfo.newBuilder().setExchange(exchange).setCode(mContractEntity.getInstrCode()).build();
        // One subscription covers both the snapshot and the order book. The quote right is looked
        // up from the contract's market type.
        mQuoteModel.subscribe(Collections.singletonList(mSubscribed), AccountUtil.getRight(mContractEntity.getMarketType()),
                new SnapShotModel.QuoteSnapshotListener() {
                    @Override
                    public void onSnapshot(QuoteSnapshot snapshot) {
                        ThreadUtils.runOnUiThread(() -> onSnapshotData(snapshot));
                    }

                    @Override
                    public void onOrderBook(QuoteOrderBookData data) {
                        ThreadUtils.runOnUiThread(() -> onOrderBookData(data));
                    }
                }, SubscribeKind.SUB_SNAPSHOT, SubscribeKind.SUB_ORDER_BOOK);
    }

    protected void unSubscribeQuote() {
        // Does nothing without a subscription. Clearing mSubscribed afterwards makes a second call
        // a no-op.
        if (mSubscribed == null || mContractEntity == null) return;
        mQuoteModel.unsubscribe(Collections.singletonList(mSubscribed), AccountUtil.getRight(mContractEntity.getMarketType()),
                SubscribeKind.SUB_SNAPSHOT, SubscribeKind.SUB_ORDER_BOOK);
        mSubscribed = null;
    }

    private void onSnapshotData(QuoteSnapshot snapshot) {
        // Snapshots for a different code are dropped, for example ones still arriving for the
        // previous contract after switchCode.
        if (mContractEntity == null || !mContractEntity.getInstrCode().equals(snapshot.getCommonInfo().getInstrCode())) return;
        // getRealValue converts the quote's raw last price into the decimal price the form uses.
        mLastPrice = PrecisionHelper.getRealValue(snapshot.getLast(), mContractEntity);
        getVerticalOrderBookView().setCalculatePrice(TradeUtil.getPreClose(mContractEntity, snapshot));
        // the first quote fills an empty price (and trigger price) with the last price
        if (mIsWillRefreshPrice && mPrice <= 0) setPriceAsLastPrice();
        // A condition order's empty trigger price is seeded with the last price in the same way.
        if (isOrderAddCondition && mTriggerPrice <= 0) setTriggerPriceAsLastPrice();
        if (mIsChartShow) setChartFragmentData();
        if (mIsChartShow2) setChartFragmentData2();
    }

    private void onOrderBookData(QuoteOrderBookData data) {
        if (mContractEntity == null) return;
        java.util.List<OrderBookEntry> bids = data.getOrderBook().getBidsDataList();
        java.util.List<OrderBookEntry> asks = data.getOrderBook().getAsksDataList();
        getVerticalOrderBookView().setData(bids.size(), asks.size(), bids, asks);
        // The horizontal order book is fed only for HK, and it receives copies of the lists.
        if (isHk()) getHorizontalOrderBookView().setData(bids.size(), asks.size(), new java.util.ArrayList<>(bids), new java.util.ArrayList<>(asks));
    }

    /** 行情权限变了，按新权限重新订阅 */
    protected void changeQuotationPermission() {
        unSubscribeQuote();
        subscribeQuo(false);
    }

    /** BMP 行情需要手动刷新：显示刷新按钮 */
    protected void changeMode() {
        getRefreshImageView().setVisibility(isBmp() ? View.VISIBLE : View.GONE);
    }

    protected void displayBmpHint() {
        if (isBmp()) {
            getTopHintView().setText(R.string.stock_order_bmp_hint);
            getTopHintView().setVisibility(View.VISIBLE);
        } else {
            getTopHintView().setVisibility(View.GONE);
        }
    }

    // ================================ 图表 ================================

    protected void displayChartFragment() {
        // Each call toggles the chart; showing it also refreshes the header text with the current
        // code and price.
        mIsChartShow = !mIsChartShow;
        showChart(R.id.fl_stock_entrust_chart, mIsChartShow);
        if (mIsChartShow) setChartFragmentData();
    }

    protected void displayChartFragment2() {
        mIsChartShow2 = !mIsChartShow2;
        showChart(R.id.fl_stock_entrust_chart2, mIsChartShow2);
        if (mIsChartShow2) setChartFragmentData2();
    }

    /** Shows the contract's chart (the quote pages' ChartFragment) in the frame, or hides the frame. */
    private void showChart(int frame, boolean show) {
        // With no contract the frame stays hidden even when toggled on. Each show replaces the
        // frame with a new ChartFragment for the current contract.
        findViewById(frame).setVisibility(show && mContractEntity != null ? View.VISIBLE : View.GONE);
        if (show && mContractEntity != null) {
            getSupportFragmentManager().beginTransaction().replace(frame, ChartFragment.create(mContractEntity)).commitAllowingStateLoss();
        }
    }

    protected void setChartFragmentData() {
        getSnapshotView().setContractName(mContractEntity == null ? "" : mContractEntity.getInstrCode() + " " + format(mLastPrice));
    }

    protected void setChartFragmentData2() {
        getSnapshotView2().setContractName(mContractEntity == null ? "" : mContractEntity.getInstrCode() + " " + format(mLastPrice));
    }

    protected void unSubscribeChartDataVisible() {
        mIsChartShow = false;
        mIsChartShow2 = false;
    }

    // ================================ 表单 ================================

    /** 交易时段：美股可选盘前盘后，港股只在常规时段 */
    protected void displayExtendTrade(ExtendedTradingFlag flag) {
        // A null flag falls back by market: US allows extended hours (Y) and HK does not (N).
        mExtendedTradingFlag = flag != null ? flag : (isUs() ? ExtendedTradingFlag.EXTENDED_TRADING_Y : ExtendedTradingFlag.EXTENDED_TRADING_N);
    }

    /**
     * Watchers are added only once, on the first call from setDoubleBoundsTick. That happens the
     * first time a price is set with a contract.
     */
    protected void registerEditTextWatcher() {
        if (mIsWatcherRegistered) return;
        mIsWatcherRegistered = true;
        getPriceEditText().addTextChangedListener(new Watcher(() -> {
            mPrice = parse(getPriceEditText());
            // Once the user types a price, later snapshots no longer overwrite it.
            mIsWillRefreshPrice = false;
            checkPriceQuantityText();
        }));
        getQuantityEditText().addTextChangedListener(new Watcher(() -> {
            mQuantity = parse(getQuantityEditText());
            checkPriceQuantityText();
        }));
        // The trigger price affects neither amount nor fee, so its watcher only stores the value.
        getTriggerEditText().addTextChangedListener(new Watcher(() -> mTriggerPrice = parse(getTriggerEditText())));
    }

    protected void clearEditText(EditText editText) {
        mIsSettingText = true;
        editText.setText("");
        mIsSettingText = false;
    }

    protected void setQuantity(double quantity) {
        setQuantity(quantity, true);
    }

    /** isCheck：设完后重算可买、金额、费用 */
    protected void setQuantity(double quantity, boolean isCheck) {
        // Negative values are clamped to 0. The field shows whole shares, so 150.7 displays as
        // "150", and 0 leaves the field empty.
        mQuantity = Math.max(0, quantity);
        setText(getQuantityEditText(), mQuantity > 0 ? String.valueOf((long) mQuantity) : "");
        if (isCheck) checkPriceQuantityText();
    }

    protected void setPrice(double price) {
        setPrice(price, true);
    }

    protected void setPrice(double price, boolean isCheck) {
        mPrice = Math.max(0, price);
        // HK ticks depend on the price band, so both ticks are recomputed from the new price.
        // setDoubleBoundsTick also registers the watchers if that has not happened yet.
        setText(getPriceEditText(), mPrice > 0 ? format(mPrice) : "");
        if (mContractEntity != null) {
            mMinusTick = tick(false);
            mPlusTick = tick(true);
            setDoubleBoundsTick();
        }
        if (isCheck) checkPriceQuantityText();
    }

    protected void setTriggerPrice(double price, boolean isCheck) {
        mTriggerPrice = Math.max(0, price);
        // No recalculation follows, because the trigger price plays no part in amount or fee.
        setText(getTriggerEditText(), mTriggerPrice > 0 ? format(mTriggerPrice) : "");
    }

    protected void setAmount(double price, int quantity) {
        TextView amount = getBinding().getRoot().findViewById(R.id.tv_stock_entrust_amount);
        // The amount is price times quantity, so 12.5 × 400 shows 5000.00. If either value is
        // zero, the placeholder is shown.
        if (amount != null) amount.setText(price > 0 && quantity > 0 ? NumberUtils.format(price * quantity, 2, true) : getString(R.string.number_default_value));
    }

    /** 价格或数量变了：金额、可买可卖、费用跟着变 */
    protected void checkPriceQuantityText() {
        setAmount(mPrice, (int) mQuantity);
        displayQuickPosition();
        displayOrderFee();
    }

    protected void setPriceAsLastPrice() {
        // Applies only while the user has not typed a price and a last price is known.
        if (mIsWillRefreshPrice && mLastPrice > 0) setPrice(mLastPrice, true);
    }

    protected void setTriggerPriceAsLastPrice() {
        if (isOrderAddCondition && mLastPrice > 0) setTriggerPrice(mLastPrice, false);
    }

    protected void setTriggerTips(ConditionCode conditionCode) {
        int tips;
        if (conditionCode == ConditionCode.SL) tips = R.string.stock_order_trigger_tips_sl;
        else if (conditionCode == ConditionCode.UT) tips = R.string.stock_order_trigger_tips_ut;
        else if (conditionCode == ConditionCode.DT) tips = R.string.stock_order_trigger_tips_dt;
        else tips = 0;
        // Codes other than SL, UT and DT clear the tip.
        getTriggerTips().setText(tips == 0 ? "" : getString(tips));
    }

    protected void setOrderType(OrderType orderType, ConditionCode conditionCode) {
        mOrderType = orderType;
        mConditionCode = conditionCode;
        TextView type = getBinding().getRoot().findViewById(R.id.tv_stock_order_choose_order_type);
        if (type != null && orderType != null) {
            String name = TradeUtil.getStockOrderType(orderType);
            // For a condition order, the condition's name is shown instead of the order type's
            // name.
            if (conditionCode != null) name = TradeUtil.getStockConditionOrder(conditionCode.name());
            type.setText(name);
        }
        // an at-auction market order has no price
        boolean hasPrice = orderType != OrderType.AT_AUCTION_MKT;
        getPriceEditText().setEnabled(hasPrice && mContractEntity != null);
        // The price field is cleared through clearEditText, so its watcher does not fire.
        if (!hasPrice) clearEditText(getPriceEditText());
        getAvailEntryView().changeOrderType(orderType);
    }

    // ================================ 价位、数量 ================================

    private double tick(boolean isPlus) {
        if (mContractEntity == null) return 0;
        // Ticks are taken at the order price when one is set, otherwise at the last price.
        double base = mPrice > 0 ? mPrice : mLastPrice;
        return TickUtil.INSTANCE.getTick(mMarketType, "", base, isPlus);
    }

    /** The saved choice of the order's market in the trade settings. */
    private int beyondMul() {
        // The multiplier is read from the saved setting each time, so changes made on the settings
        // screen take effect on the next step.
        return TradeSettingActivity.getBeyondPriceMul(mMarketType);
    }

    /** 价格加减的步长：长按后按设置里的档位倍数跨价；价格、数量的输入从此开始监听 */
    protected void setDoubleBoundsTick() {
        // Example: with a plus tick of 0.01 and a saved multiplier of 5, the plus label reads 0.05
        // while beyond-price stepping is on, and 0.01 when it is off.
        int mul = mIsShowBeyondPrice ? beyondMul() : 1;
        getMinusTickTextView().setText(format(mMinusTick * mul));
        getPlusTickTextView().setText(format(mPlusTick * mul));
        registerEditTextWatcher();
    }

    protected void displayBeyondPrice() {
        int visibility = mIsShowBeyondPrice && mContractEntity != null ? View.VISIBLE : View.GONE;
        getMinusTickTextView().setVisibility(visibility);
        getPlusTickTextView().setVisibility(visibility);
        setDoubleBoundsTick();
    }

    /** 按方向重新取当前价位的一档 */
    protected void setBeyondPrice(boolean isPlus) {
        if (isPlus) mPlusTick = tick(true);
        else mMinusTick = tick(false);
    }

    protected void realPlusMinusPrice(boolean isPlus) {
        if (mContractEntity == null) return;
        // Example: price 10.00, plus tick 0.02 and multiplier 1 give 10.02; with multiplier 5 the
        // result is 10.10. Stepping down never goes below 0.
        double base = mPrice > 0 ? mPrice : mLastPrice;
        int mul = mIsShowBeyondPrice ? beyondMul() : 1;
        double step = (isPlus ? mPlusTick : mMinusTick) * mul;
        setPrice(isPlus ? base + step : Math.max(0, base - step), true);
    }

    protected void triggerPlusMinusPrice(boolean isPlus) {
        if (mContractEntity == null) return;
        double base = mTriggerPrice > 0 ? mTriggerPrice : mLastPrice;
        // Trigger steps are always a single tick taken at the trigger's own base, with no
        // multiplier.
        double step = TickUtil.INSTANCE.getTick(mMarketType, "", base, isPlus);
        setTriggerPrice(isPlus ? base + step : Math.max(0, base - step), true);
    }

    private int lotSize() {
        // US contracts, and contracts without stock info, trade in single shares. The floor of 1
        // keeps the divisions and the modulo below from ever using zero.
        if (mContractEntity == null || isUs() || mContractEntity.getStockInstr() == null) return 1;
        return (int) Math.max(1, mContractEntity.getStockInstr().getStockLotSize());
    }

    protected void realPlusQuantity() {
        if (mContractEntity == null) return;
        int lot = lotSize();
        // Moves to the next whole lot above. With lot 100, a quantity of 250 becomes 300, and 300
        // becomes 400.
        setQuantity(((long) mQuantity / lot + 1) * lot, true);
    }

    protected void realMinusQuantity() {
        if (mContractEntity == null) return;
        int lot = lotSize();
        long q = (long) mQuantity;
        // Rounds down to a whole lot first, otherwise subtracts one lot. With lot 100, 250 becomes
        // 200, 300 becomes 200, 50 becomes 0, and 0 stays 0.
        setQuantity(q % lot != 0 ? q / lot * lot : Math.max(0, q - lot), true);
    }

    /** 快捷仓位：可买（或可卖）的 1/divisor，取整手 */
    protected void calculateQuickPosition(BSFlag bsFlag, int divisor, boolean isCheck) {
        if (mContractEntity == null) return;
        int lot = lotSize();
        long total;
        if (bsFlag == BSFlag.BUY) {
            double price = mPrice > 0 ? mPrice : mLastPrice;
            // A buy needs a price to size against; with no price and no last price, nothing
            // changes.
            if (price <= 0) return;
            double pp = TradeDataDepository.getInstance().getPurchasingPower(TradeUtil.getCurrency(mMarketType, mContractEntity));
            total = TradeCalculateUtil.calculateCanBuyQuantity(pp, 1, price, lot);
        } else {
            total = TradeDataDepository.getInstance().getStockHoldPosition(mMarketType, mContractEntity.getInstrCode(), true);
        }
        // Integer division rounds down to whole lots. A total of 1000 with divisor 3 and lot 100
        // gives 1000 / 3 = 333, then 333 / 100 × 100 = 300.
        long quantity = total / divisor / lot * lot;
        // Choosing a quick position for the other side also switches the form's direction.
        if (bsFlag != mBSFlag) {
            mBSFlag = bsFlag;
            displayDirect(bsFlag);
        }
        setQuantity(quantity, isCheck);
    }

    protected void displayQuickPosition() {
        if (mContractEntity == null) {
            getAvailEntryView().setValueToDefault();
            return;
        }
        getAvailEntryView().setCanBuyQuantity(mOrderType, mPrice > 0 ? mPrice : mLastPrice, mContractEntity);
        getAvailEntryView().setCanSellQuantity(mMarketType, mContractEntity);
        double pp = TradeDataDepository.getInstance().getPurchasingPower(TradeUtil.getCurrency(mMarketType, mContractEntity));
        // A purchasing power of -111.0 is shown as the placeholder, not as a number.
        getAvailEntryView().setAvailPp(pp == -111.0 ? getString(R.string.number_default_value) : PrecisionHelper.getParseValue(pp));
    }

    protected void updateHoldings() {
        getAvailEntryView().setHoldPosition(mMarketType, mContractEntity);
        if (mContractEntity != null) getAvailEntryView().setCanSellQuantity(mMarketType, mContractEntity);
    }

    /** 费用：有合约、价格、数量才查 */
    protected void displayOrderFee() {
        boolean canQuery = mContractEntity != null && mPrice > 0 && mQuantity > 0;
        getOrderCashImageView().setEnabled(canQuery);
        // The fee query is asynchronous; its reply sets mOrderFee and redraws the financing tip.
        // Without a query, the fee is zeroed here, but the tip is not redrawn until the next
        // reply.
        if (canQuery) mEntrustViewModel.queryFee(buildOrderEntity());
        else mOrderFee = 0;
    }

    /** 买入金额加费用超出现金购买力时提示将用到融资 */
    protected void displayFinancingTips(double price, int quantity) {
        View parent = getBinding().getRoot().findViewById(R.id.ll_stock_entrust_financing);
        TextView tips = getBinding().getRoot().findViewById(R.id.tv_stock_entrust_financing_tips);
        if (parent == null || tips == null) return;
        // The amount is the new cost plus the fee, minus the original cost and fee when modifying.
        // Buying 1000 at 10 with a 20 fee gives 10020; against purchasing power of 8000, the tip
        // shows 2020.
        double amount = price * quantity + mOrderFee - (mTradeType == TradeType.MOD ? mOldPrice * mOldQuantity + mModOrderFee : 0);
        double pp = mContractEntity == null ? 0 : TradeDataDepository.getInstance().getPurchasingPower(TradeUtil.getCurrency(mMarketType, mContractEntity));
        // The tip shows only for a buy, only when purchasing power is non-negative, and only when
        // the amount exceeds it.
        boolean show = mBSFlag == BSFlag.BUY && amount > 0 && pp >= 0 && amount > pp;
        parent.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) tips.setText(getString(R.string.stock_order_financing_tips, NumberUtils.format(amount - pp, 2, true)));
    }

    // ================================ 下单 ================================

    private StockOrderEntity buildOrderEntity() {
        // A null trading flag is sent as N, and a null date as "". The same entity is used for
        // both the fee query and a new order.
        return StockRequestBodyFactory.buildOrderEntityWithCondition(mTradeType, mContractEntity, mBSFlag, mExtendedTradingFlag == null
                        ? ExtendedTradingFlag.EXTENDED_TRADING_N : mExtendedTradingFlag, mOrderType, mOrderValidity,
                mOrderSpecificDate == null ? "" : mOrderSpecificDate, mPrice, (int) mQuantity, mLastPrice, mModOrderFee, mOldPrice,
                mOldQuantity, mConditionCode, mTriggerPrice);
    }

    /** 校验表单，二次确认后下单（改单时改原订单） */
    protected void prepareBuy() {
        // The checks run in order, and the first one that fails shows its toast and stops. Nothing
        // is sent before the confirm dialog.
        if (mContractEntity == null) {
            MToast.makeShort(R.string.stock_entrust_hint_code);
            return;
        }
        if (mOrderType != OrderType.AT_AUCTION_MKT && mPrice <= 0) {
            MToast.makeShort(R.string.stock_order_input_price);
            return;
        }
        if (mQuantity <= 0) {
            MToast.makeShort(R.string.stock_order_input_quantity);
            return;
        }
        if (isOrderAddCondition && mTriggerPrice <= 0) {
            MToast.makeShort(R.string.stock_order_input_trigger_price);
            return;
        }
        // The quantity must be a whole number of lots: with lot 100, a quantity of 250 is rejected
        // and the toast names 100.
        if ((long) mQuantity % lotSize() != 0) {
            MToast.makeShort(getString(R.string.stock_order_lot_size, lotSize()));
            return;
        }
        new TradeTwiceConfirmDialog(this, mMarketType).setPositive((dialog, which) -> {
            // A waiting condition order sends a condition string. For example, UT with trigger
            // 10.5 sends "UT PRICE>=10.5", and SL sends "SL PRICE<=10.5". The trigger is rounded
            // half-up to 3 decimals for HK or 2 for US, then trailing zeros are stripped. Any
            // other case resends the original mHoldReleaseCondition.
            if (mTradeType == TradeType.MOD) {
                // a condition order still waiting for its trigger sends the edited trigger in its condition's form
                mEntrustViewModel.modifyOrder(mPrice, (int) mQuantity, mOrderNo, mConditionCode != null && isCanModTriggerPrice
                        ? mConditionCode.name() + " PRICE" + (mConditionCode == ConditionCode.UT ? ">=" : "<=")
                        + BigDecimal.valueOf(mTriggerPrice).setScale(isUs() ? 2 : 3, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
                        : mHoldReleaseCondition);
            } else {
                mEntrustViewModel.placeOrder(buildOrderEntity());
            }
        }).show();
    }

    /** 换合约：清表单，按新合约重订阅 */
    protected void switchCode(boolean isAddTextWatcher, ContractBean contract) {
        if (contract == null) return;
        // The unsubscribe must happen before the contract is replaced, because it reads the old
        // contract's market type for the quote right.
        unSubscribeQuote();
        mContractEntity = contract;
        mMarketType = MarketUtil.getStockMarketType(contract);
        mPrice = 0;
        mQuantity = 0;
        mTriggerPrice = 0;
        mLastPrice = 0;
        // The new contract's first quote fills the price field again.
        mIsWillRefreshPrice = true;
        resetViewHasCode(isAddTextWatcher);
        // Re-applied so the price field becomes enabled now that a contract exists.
        setOrderType(mOrderType, mConditionCode);
        subscribeQuo(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The quotes are unsubscribed before the model is released, and the Rx streams are
        // disposed last.
        unSubscribeQuote();
        mQuoteModel.release();
        mDisposable.dispose();
    }

    private void setText(EditText editText, String text) {
        mIsSettingText = true;
        editText.setText(text);
        // Puts the cursor at the end of the text the code just set.
        editText.setSelection(editText.getText().length());
        mIsSettingText = false;
    }

    private String format(double value) {
        // US prices use 2 decimals and HK prices 3, both for display and for the price fields.
        int decimal = isUs() ? 2 : 3;
        return NumberUtils.format(value, decimal, true);
    }

    private static double parse(EditText editText) {
        try {
            // Commas are stripped first. Empty or malformed text reads as 0, which the form treats
            // as not set.
            return Double.parseDouble(editText.getText().toString().replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private class Watcher implements TextWatcher {
        private final Runnable mOnChange;

        Watcher(Runnable onChange) {
            mOnChange = onChange;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs only on user edits; text written by the code itself is skipped.
            if (!mIsSettingText) mOnChange.run();
        }
    }

    /**
     * Each getter returns a view from the subclass's layout. The base class calls them from init
     * onward, so they must be ready by then.
     */
    protected abstract AvailEntryView getAvailEntryView();

    protected abstract EditText getTriggerEditText();

    protected abstract TextView getTriggerTips();

    protected abstract EditText getPriceEditText();

    protected abstract EditText getQuantityEditText();

    protected abstract TextView getMinusTickTextView();

    protected abstract TextView getPlusTickTextView();

    protected abstract ImageView getRefreshImageView();

    protected abstract SmartRefreshLayout getSmartRefreshLayout();

    protected abstract StockOrderSnapshotView getSnapshotView();

    protected abstract StockOrderSnapshotView getSnapshotView2();

    protected abstract TradeExceptionHintView getTopHintView();

    protected abstract ImageView getOrderCashImageView();

    protected abstract AppointWidgetView getVerticalOrderBookView();

    protected abstract VerticalAppointWidget getHorizontalOrderBookView();

    protected abstract StockDateView getDateView();
}
