/*
 * Keeps a list of held positions in step with quote pushes. Snapshot, order-book and basic-info
 * data arrive through view-model LiveData, and each handler runs on one single-thread pool, so
 * they never overlap. A handler matches the data to a position, updates that entity, then
 * notifyItem recomputes its profit and hands the row to the UI thread. While the list scrolls,
 * only row indexes are recorded, and they are replayed when scrolling stops. calculateTotalValue
 * sums the positions with currency factors, and postResult passes the totals to whichever activity
 * or parent fragment hosts the list. initObserver reads mHoldingsViewModel, so initViewModel must
 * already have run when initData is called.
 */
package com.cyvavan.trade.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArraySet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvavan.R;
import com.cyvavan.base.utils.DateUitls;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.market.model.QuoteRequestBodyFactory;
import com.cyvavan.market.model.QuoteSocketManager;
import com.cyvavan.market.utils.MarketUtil;
import com.cyvavan.trade.bean.TradeWrapperEntity;
import com.cyvavan.trade.model.TradeDataDepository;
import com.cyvavan.trade.ui.activity.futures.FuturesAccountActivity;
import com.cyvavan.trade.ui.activity.futures.FuturesOrderActivity;
import com.cyvavan.trade.ui.activity.stock.SecuritiesAccountActivity;
import com.cyvavan.trade.ui.activity.stock.StockOrderActivity;
import com.cyvavan.trade.ui.fragment.stock.BaseStockAccountFragment;
import com.cyvavan.trade.ui.fragment.stock.HKStockAccountFragment;
import com.cyvavan.trade.ui.fragment.stock.USStockAccountFragment;
import com.cyvavan.trade.utils.CalculatePriceUtils;
import com.cyvavan.trade.utils.TradeUtil;
import com.cyvavan.trade.viewmodel.StockAccountViewModel;
import com.cyvavan.trade.viewmodel.TodayHoldingsViewModel;

import cyvavan.ayers_gateway.PortfolioProductRsp;
import cyvavan.common.ExchangeType;
import cyvavan.common.ProductTradeStatus;
import cyvavan.quote.OrderBook;
import cyvavan.quote.OrderBookEntry;
import cyvavan.quote.QuoteBasicInfo;
import cyvavan.quote.QuoteCommonInfo;
import cyvavan.quote.QuoteOrderBookData;
import cyvavan.quote.QuoteSnapshot;
import cyvavan.quote.SessionType;
import cyvavan.quote.SnapshotExType;
import cyvavan.quote.SubscribeInstrBaseInfo;
import cyvavan.trade.common.CurrencyType;
import cyvavan.trade_gateway.PositionInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 今日持仓
 */
public abstract class BaseHoldingsFragment<T extends ViewDataBinding> extends BaseTradeListFragment<T> {

    /**
     * Background pool tasks read this list, and the UI thread writes it back with set, hence the
     * synchronized wrapper. Indexes into it are the same positions passed to notifyItemChange.
     */
    protected final List<TradeWrapperEntity> mHoldPositions = Collections.synchronizedList(new ArrayList<>()); // 仓位列表
    /**
     * Row indexes that received updates while the list was scrolling. Because this is a set, a row
     * updated many times mid-scroll is replayed only once when scrolling stops.
     */
    protected final Set<Integer> mScrollChangePos = Collections.synchronizedSet(new ArraySet<>()); // 滚动变化位置，停止刷新
    /**
     * receiveSnapshot searches this by instrument code to get the subscription entry when a
     * snapshot carries neither a last price nor a previous close.
     */
    protected final List<SubscribeInstrBaseInfo> mPushSnapshotList = new ArrayList<>(); // 需要订阅快照的合约集合
    /**
     * Instruments that already have an order-book subscription. receiveSnapshot checks it so it
     * subscribes once per code, and receiveOrderBook drops data for any code not in it.
     */
    protected final Set<SubscribeInstrBaseInfo> mOrderBookList = new ArraySet<>(); // 需要订阅盘口的合约集合
    protected TodayHoldingsViewModel mHoldingsViewModel;
    protected StockAccountViewModel mStockAccountViewModel;
    /**
     * When this is set and its session type equals a snapshot's session type, US stock rows take
     * that snapshot's last price as their US last price.
     */
    protected ProductTradeStatus mProductTradeStatus;

    protected final String TEST_TAG = "快照测试";
    protected Map<String, QuoteSnapshot> testQuoData = new HashMap<>();
    /**
     * While true, the UI-thread part of notifyItem skips writing rows back, so a sort in progress
     * is not overwritten. It is volatile because pool threads and the UI thread both read it.
     */
    protected volatile boolean isSort = false;

    @Override
    protected void initViewModel() {
        super.initViewModel();
        // Holdings data is scoped to this fragment, while the stock account model is shared
        // through the activity.
        mHoldingsViewModel = getFragmentViewModel(TodayHoldingsViewModel.class);
        mStockAccountViewModel = getActivityViewModel(StockAccountViewModel.class);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Registration here is matched by the unregister in onDestroy.
        BusUtils.register(this);
        initObserver();
    }

    /**
     * Runs every time the quote socket's connection LiveData emits, so a subclass's subscriptions
     * are sent again after a reconnect.
     */
    protected void subscribe() {
        // 子类 实现
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    /**
     * Every observer is bound to this fragment's lifecycle, so pushes stop reaching the handlers
     * once it is destroyed.
     */
    protected void initObserver() {
        //订阅快照
        mHoldingsViewModel.mSnapshotLiveData.observe(this, (quoteSnapshot) -> {
            receiveSnapshot(quoteSnapshot);
        });
        //订阅盘口
        mHoldingsViewModel.mOrderBookLiveData.observe(this, this::receiveOrderBook);
        //订阅基本信息
        mHoldingsViewModel.mBasicInfoLiveData.observe(this, this::receiveBasicInfo);

        //观察socket状态，重连并订阅快照数据
        QuoteSocketManager.getInstance().mConnectLiveData.observe(this, (b) -> subscribe());
    }

    /**
     * 接收合约基础信息，更新港股持仓的精度和收盘价
     *
     * @param quoteBasicInfo
     */
    protected void receiveBasicInfo(QuoteBasicInfo quoteBasicInfo) {
        // Runs on the same single pool as the other handlers. It casts every position to
        // PortfolioProductRsp, so it serves securities lists. Only the first HK stock position
        // whose contract code matches gets the new precision and previous close.
        ThreadUtils.getSinglePool().execute(() -> {
            QuoteCommonInfo commonInfo = quoteBasicInfo.getCommonInfo();
            String code = commonInfo.getInstrCode();
            for (int i = 0; i < mHoldPositions.size(); i++) {
                TradeWrapperEntity entity = mHoldPositions.get(i);
                PortfolioProductRsp productRsp = (PortfolioProductRsp) entity.getData();
                String instrCode = productRsp.getProductCode();
                String exchangeCode = productRsp.getExchangeCode().toString();

                // Positions whose contract cannot be resolved are skipped rather than ending the
                // search.
                ContractBean contractBean = getContract(entity, exchangeCode, instrCode, true);
                if (contractBean == null) continue;
                if (StringUtils.equals(contractBean.getInstrCode(), code) && MarketUtil.isHkStock(contractBean.getMarketType())) {
                    entity.setPrecision(commonInfo.getPrecision());
                    entity.setClosePrice(quoteBasicInfo.getPreClose());
                    notifyItem(i);
                    break;
                }
            }
        });
    }

    /**
     * 接收快照，找到对应合约的持仓，更新精度、最新价和收盘价并刷新该条目。
     * 期货、期权使用PositionInfo里的合约信息，证券使用本地合约数据。
     *
     * @param quoteSnapshot
     */
    protected void receiveSnapshot(QuoteSnapshot quoteSnapshot) {
        // An empty list still recomputes the totals, which then posts nulls and clears the
        // summary.
        ThreadUtils.getSinglePool().execute(() -> {
            if (CollectionUtils.isEmpty(mHoldPositions)) {
                calculateTotalValue();
                return;
            }
            for (int i = 0; i < mHoldPositions.size(); i++) {
                TradeWrapperEntity entity = mHoldPositions.get(i);
                String instrCode;
                String exchangeCode;
                boolean isPortfolio = true;

                QuoteCommonInfo commonInfo = quoteSnapshot.getCommonInfo();
                String code = commonInfo.getInstrCode();

                // The snapshot's data type decides the cast. Futures and options carry
                // PositionInfo and use the entity's own contract; anything else carries
                // PortfolioProductRsp and looks the contract up.
                if (quoteSnapshot.getDataType() == SnapshotExType.EX_FUTURE || quoteSnapshot.getDataType() == SnapshotExType.EX_OPT) {
                    PositionInfo positionInfo = (PositionInfo) entity.getData();
                    instrCode = positionInfo.getInstrCode();
                    exchangeCode = positionInfo.getExchange().toString();
                    isPortfolio = false;
                } else {
                    PortfolioProductRsp model = (PortfolioProductRsp) entity.getData();
                    instrCode = model.getProductCode();
                    exchangeCode = model.getExchangeCode().toString();
                }

                ContractBean contractBean = isPortfolio ? getContract(entity, exchangeCode, instrCode, true) : entity.getContract();
                if (contractBean == null) continue;

                if (!StringUtils.equals(contractBean.getInstrCode(), code))
                    continue;
                // 证券持仓需判断快照的行情子类型与持仓一致
                if (isPortfolio && entity.getSubQuoteMsgType() != quoteSnapshot.getSubQuoteType())
                    break;

                // The precision and update time come from the matching snapshot, so the row is
                // formatted with the quote's own precision.
                int quotePricePrecision = commonInfo.getPrecision();
                entity.setPrecision(quotePricePrecision);
                entity.setSourceUpdateTime(quoteSnapshot.getSourceUpdateTime());

                long tmpLast = quoteSnapshot.getLast();  // 现价
                long tmpPreClose = TradeUtil.getPreClose(contractBean, quoteSnapshot);  //收盘价
                // The old last price is kept before any update, so sortNewItem can compare it with
                // the new one.
                long tmpLastPrice = entity.getLastPrice();   //上一次的最新价

                // For US stocks, lastPrice and closePrice change only on INTRADAY snapshots. A
                // pre- or post-market snapshot only sets usLastPrice, and only when its session
                // matches the entity's product status. For example, a pre-market snapshot with an
                // entity in the pre-market session updates usLastPrice and leaves lastPrice as it
                // was.
                if (MarketUtil.isUSStock(entity.getMarketType().toString())) {// 美股只有盘中数据更新最新价和收盘价
                    if (quoteSnapshot.getSessionType() == SessionType.INTRADAY) {
                        entity.setLastPrice(tmpLast);
                        entity.setClosePrice(tmpPreClose);
                    }
                    if (entity.getProductTradeStatus() != null && QuoteRequestBodyFactory.productStatus2SessionType(entity.getProductTradeStatus()) == quoteSnapshot.getSessionType()) {
                        entity.setUsLastPrice(tmpLast);
                    }
                } else {
                    entity.setLastPrice(tmpLast);
                    entity.setClosePrice(tmpPreClose);
                }

                // A second check on the contract's market type that uses the fragment-wide
                // mProductTradeStatus instead of the entity's status.
                if (MarketUtil.isUSStock(contractBean.getMarketType())) {
                    if (mProductTradeStatus != null && QuoteRequestBodyFactory.productStatus2SessionType(mProductTradeStatus) == quoteSnapshot.getSessionType()) {
                        entity.setUsLastPrice(tmpLast);
                    }
                }

                // A zero last price and zero previous close mean the snapshot has no price, so an
                // order-book subscription is requested to supply bid and ask. For example, the
                // first such snapshot for a code subscribes and records the code in
                // mOrderBookList; later ones find it there and skip.
                if (tmpLast == 0 && tmpPreClose == 0) {
                    SubscribeInstrBaseInfo object = CollectionUtils.find(mPushSnapshotList, (item) -> StringUtils.equals(code, item.getCode()));
                    if (!mOrderBookList.contains(object)) {
                        LogUtils.i("ovo,订阅盘口:" + object.getCode());
                        mHoldingsViewModel.subscribeOrderBook(object, entity.getMarketType());
                        mOrderBookList.add(object);
                    }
                }
                // The row is refreshed before sortNewItem runs. The loop then stops, because one
                // snapshot updates only the first matching position.
                notifyItem(i);

                sortNewItem(quoteSnapshot, entity, tmpLastPrice);
                break;
            }
        });
    }

    /**
     * 有新行情进来，需要调用排序方法
     *
     * @param quoteSnapshot 快照
     * @param entity        持仓
     * @param tmpLastPrice  上一次的最新价
     */
    protected void sortNewItem(QuoteSnapshot quoteSnapshot, TradeWrapperEntity entity, long tmpLastPrice) {
        // 子类 进行实现

    }

    /**
     * Profit figures are computed on the calling pool thread, and stock rows also get today's
     * profit and market value. The size is checked again on the UI thread because the list can
     * shrink in between. During a scroll only the index is stored, and values are recomputed when
     * it is replayed.
     */
    private void notifyItem(int i) {
        if (!mIsScrolling) {
            if (mHoldPositions.size() <= i) return;
            TradeWrapperEntity entity = mHoldPositions.get(i);
            entity.setProfit(CalculatePriceUtils.getProfit(entity));
            if (MarketUtil.isStock(entity.getMarketType().toString())) {
                entity.setTodayProfit(CalculatePriceUtils.getTodayProfit(entity));
                entity.setMarketValue(CalculatePriceUtils.getMarketValue(entity));
            }
            ViewUtils.runOnUiThread(() -> {
                if (isSort) return;
                if (mHoldPositions.size() <= i) return;
                mHoldPositions.set(i, entity);
                calculateTotalValue();
                notifyItemChange(i, entity);
            });
        } else {
            mScrollChangePos.add(i);
        }
    }

    /**
     * 子类可以进行实现单条item的刷新
     *
     * @param position
     * @param entity
     */
    protected void notifyItemChange(int position, TradeWrapperEntity entity) {
    }

    /**
     * 接收已订阅合约的盘口数据，更新对应持仓的买卖盘价
     *
     * @param quoteOrderBookData
     */
    protected void receiveOrderBook(QuoteOrderBookData quoteOrderBookData) {
        // Data for codes never subscribed through receiveSnapshot is ignored. Every position is
        // compared with the order book's code.
        ThreadUtils.getSinglePool().execute(() -> {
            if (ObjectUtils.isNotEmpty(quoteOrderBookData)) {
                String code = quoteOrderBookData.getCommonInfo().getInstrCode();
                boolean isExist = CollectionUtils.exists(mOrderBookList, e -> StringUtils.equals(e.getCode(), code));
                if (!isExist) {
                    return;
                }
                if (CollectionUtils.isEmpty(mHoldPositions)) {
                    calculateTotalValue();
                    return;
                }
                for (int i = 0; i < mHoldPositions.size(); i++) {
                    TradeWrapperEntity entity = mHoldPositions.get(i);
                    ContractBean contract = entity.getContract();
                    if (contract != null && StringUtils.equals(contract.getInstrCode(), code)) {
                        setOrderBookPrice(i, quoteOrderBookData);
                        // The row is refreshed only while the position still has no last price,
                        // since bid and ask stand in for it only then.
                        if (mHoldPositions.size() > 0 && entity.getLastPrice() == 0) {
                            notifyItem(i);
                        }
                    }
                }
            }
        });
    }

    /**
     * Takes the best ask and best bid from the first entry of each side. An empty side leaves that
     * price as it was. The caller must pass a valid index.
     */
    protected void setOrderBookPrice(int i, QuoteOrderBookData quoteOrderBookData) {
        TradeWrapperEntity entity = mHoldPositions.get(i);
        if (ObjectUtils.isNotEmpty(quoteOrderBookData)) {
            OrderBook orderBook = quoteOrderBookData.getOrderBook();
            List<OrderBookEntry> asksDataList = orderBook.getAsksDataList();
            if (CollectionUtils.isNotEmpty(asksDataList)) {
                entity.setOrderBookSellPrice(asksDataList.get(0).getPrice());
            }
            List<OrderBookEntry> bidsDataList = orderBook.getBidsDataList();
            if (CollectionUtils.isNotEmpty(bidsDataList))
                entity.setOrderBookBuyPrice(bidsDataList.get(0).getPrice());
        }
    }

    /**
     * 计算汇总值，传递到今日持仓总览数据展示
     */
    protected void calculateTotalValue() {
        // Each flag starts true and is cleared when some position has data for that figure. A
        // figure whose flag is still true at the end is posted as null. Each position's values are
        // multiplied by a currency factor, so a missing rate adds zero. For example, a profit of
        // 200 with a factor of 0.5 adds 100.
        double dProfit = 0;
        double dTodayProfit = 0;
        double dMarketValue = 0;
        boolean isTodayZero = true;
        boolean isProfitZero = true;
        boolean isMarketAllZero = true;
        boolean isAllCcyBCZero = true;
        if (CollectionUtils.isNotEmpty(mHoldPositions)) {
            for (TradeWrapperEntity entity : mHoldPositions) {
                double ccyFactor = 0;
                String marketType = entity.getMarketType().toString();
                if (MarketUtil.isFutures(marketType) || MarketUtil.isShareOption(marketType)) {//全市场(包括证券 期货)总仓位盈亏 需考虑汇率
                    HashMap<String, Double> futuresCcyHashMap = TradeDataDepository.getInstance().getFuturesCcyHashMap();
                    // Without a futures rate table the method returns without posting, so the
                    // summary keeps its previous values.
                    if (futuresCcyHashMap == null) return;

                    PositionInfo data = (PositionInfo) entity.getData();
                    if (data.getPosition() != 0) isProfitZero = false;

                    ContractBean contract = entity.getContract();
                    String ccy;
                    if (contract != null) isAllCcyBCZero = false;
                    if (data.getCurrency() != CurrencyType.CurrencyNA) {
                        ccy = data.getCurrency().toString();
                    } else if (contract != null) {
                        ccy = contract.getTradeCurrency();
                    } else {
                        // A position with no currency from either source is left out of every sum.
                        isTodayZero = false;
                        continue;
                    }

                    if (!TextUtils.isEmpty(ccy)) {
                        Double aDouble = futuresCcyHashMap.get(ccy);
                        if (aDouble != null) {
                            ccyFactor = aDouble.doubleValue();
                        }
                    }
                    isTodayZero = false;
                } else {
                    PortfolioProductRsp entityData = (PortfolioProductRsp) entity.getData();
                    if (entityData.getQty() > 0) {
                        isProfitZero = false;
                    }

                    // The branch uses the fragment's mMarketType, not the entity's. HK positions
                    // are converted by the stock rate table, and other markets count at a factor
                    // of 1.
                    if (MarketUtil.isHKStock(mMarketType.toString())) {
                        ccyFactor = 0;
                        HashMap<String, Double> stockCcyHashMap = TradeDataDepository.getInstance().getStockCcyHashMap();
                        String curCcy = TradeUtil.getStockCurrency(entityData.getCcy());
                        if (stockCcyHashMap != null && stockCcyHashMap.get(curCcy) != null) {
                            Double aDouble = stockCcyHashMap.get(curCcy);
                            if (aDouble != null) ccyFactor = aDouble.doubleValue();
                        }
                        isAllCcyBCZero = false;
                    } else {
                        ccyFactor = 1;
                        isAllCcyBCZero = false;
                        isTodayZero = false;
                    }
                }
                // If every position has a zero last price, no totals are shown.
                if (entity.getLastPriceValue() != 0)
                    isMarketAllZero = false;
                dProfit += entity.getProfitValue() * ccyFactor;
                ContractBean contract = entity.getContract();
                if (contract != null) {
                    // Today's profit counts only when the contract's stored market date is not
                    // today's date and the code is not a dark-disk instrument.
                    String format = TradeDataDepository.getInstance().getStockMarketTimeMap().get(contract.getInstrCode());
                    if (!DateUitls.getYmd(TimeUtils.getNowMills()).equals(format)
                            && !MarketUtil.isDarkDisk(contract.getInstrCode())) {
                        dTodayProfit += entity.getTodayProfitValue() * ccyFactor;
                        isTodayZero = false;
                    }
                }
                dMarketValue += entity.getRealMarketValue() * ccyFactor;
            }
        } else {
            isMarketAllZero = true;
            isProfitZero = true;
            isTodayZero = true;
            isAllCcyBCZero = true;
        }
        // No currency data or all-zero prices hide all three figures. Otherwise a null profit or a
        // null today profit is chosen by its flag.
        if (isAllCcyBCZero || isMarketAllZero) {
            // 无持仓、无汇率或最新价都为0时不展示汇总值
            postResult(null, null, null);
        } else {
            if (isProfitZero) postResult(null, dTodayProfit, dMarketValue);
            else if (isTodayZero) postResult(dProfit, null, dMarketValue);
            else postResult(dProfit, dTodayProfit, dMarketValue);
        }
    }

    /**
     * 总持仓盈亏改变
     *
     * @param profit      持仓盈亏
     * @param todayProfit 当日盈亏
     * @param marketValue 市值
     */
    protected void postResult(Double profit, Double todayProfit, Double marketValue) {
        // The futures account activity receives only the profit. For securities, the parent HK or
        // US account fragment receives all three figures, and today's profit is nulled when the
        // first position is not on a trading day.
        ViewUtils.runOnUiThread(() -> {
            if (mActivity instanceof FuturesAccountActivity) {
                ((FuturesAccountActivity) mActivity).updateFundsInformation(profit);
            } else if (mActivity instanceof SecuritiesAccountActivity) {
                boolean isTradingDay = false;
                if (CollectionUtils.isNotEmpty(mHoldPositions)) {
                    isTradingDay = CalculatePriceUtils.isTradingDay(mHoldPositions.get(0));
                }
                Fragment reFragment = getParentFragment();
                if (reFragment instanceof HKStockAccountFragment) {
                    ((HKStockAccountFragment) reFragment).updateFundsInformation(!isTradingDay ? null : todayProfit, profit, marketValue);
                } else if (reFragment instanceof USStockAccountFragment) {
                    ((USStockAccountFragment) reFragment).updateFundsInformation(!isTradingDay ? null : todayProfit, profit, marketValue);
                }
            }
        });
    }

    @Override
    protected void initScrollListener() {
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView != null) {
            // Scroll state changes go through changeScrollState, which subclasses can override.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    changeScrollState(newState);
                }
            });
        }
    }

    @Override
    protected void changeScrollState(int newState) {
        // On idle, every row index recorded during the scroll is refreshed with current values,
        // and then the set is cleared.
        super.changeScrollState(newState);
        // 0：停止滚动，1：拖动滚动，2：惯性滚动
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            for (Integer pos : mScrollChangePos) {
                notifyItem(pos);
            }
            mScrollChangePos.clear();
        }
    }

    protected void modifyTitle(int count) {
        // A negative count shows as 0. The checks are separate ifs, so every matching host gets
        // the new title for tab 0.
        String indicatorText = StringUtils.getString(R.string.tab_hold_position, Math.max(count, 0));
        if (mActivity instanceof StockOrderActivity)
            ((StockOrderActivity) mActivity).modifyIndicator(0, indicatorText);
        if (mActivity instanceof FuturesOrderActivity)
            ((FuturesOrderActivity) mActivity).modifyIndicator(0, indicatorText);
        if (getParentFragment() instanceof BaseStockAccountFragment)
            ((BaseStockAccountFragment) getParentFragment()).modifyIndicator(0, indicatorText);
        if (mActivity instanceof FuturesAccountActivity)
            ((FuturesAccountActivity) mActivity).modifyIndicator(0, indicatorText);
    }

    @Nullable
    protected RecyclerView getRecyclerView() {
        // The default null makes initScrollListener add no listener, so updates are never deferred
        // as scrolling.
        return null;
    }

    protected BaseQuickAdapter<TradeWrapperEntity, BaseViewHolder> getAdapter() {
        // Subclasses return the adapter that backs the list; the default is null.
        return null;
    }

    protected SubscribeInstrBaseInfo buildSnapshotBody(ContractBean mContractBean) {
        // The contract's exchange type is turned into the enum by name, so a name that is not an
        // ExchangeType constant makes valueOf throw.
        return SubscribeInstrBaseInfo.newBuilder().setExchange(ExchangeType.valueOf(mContractBean.getExchangeType())).setCode(mContractBean.getInstrCode()).build();
    }

    protected SubscribeInstrBaseInfo buildSnapshotBody(String mExchange, String mCode) {
        // An empty exchange maps to UNKNOWN instead of being passed to valueOf.
        return SubscribeInstrBaseInfo.newBuilder().setExchange(TextUtils.isEmpty(mExchange) ? ExchangeType.UNKNOWN : ExchangeType.valueOf(mExchange)).setCode(mCode).build();
    }

}
