package com.cyvavan.market.quotation.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.home.bean.User;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.market.bean.TradeSymbolStateBean;
import com.cyvavan.market.model.SnapShotModel;
import com.cyvavan.market.quotation.snapshot.helper.BookDataHelper;
import com.cyvavan.market.quotation.snapshot.helper.SnapDataHelper;
import com.cyvavan.market.quotation.tick.model.TickBean;
import com.cyvavan.trade.utils.TradeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cyvavan.quote.BrokerSnapshot;
import cyvavan.quote.OrderBookEntry;
import cyvavan.quote.QuoteBasicInfo;
import cyvavan.quote.QuoteOrderBookData;
import cyvavan.quote.QuoteSnapshot;
import cyvavan.quote.QuoteTickData;
import cyvavan.quote.QuoteTradeStatus;
import cyvavan.quote.SessionType;
import cyvavan.quote.SubQuoteMsgType;
import cyvavan.quote.SubscribeInstrBaseInfo;
import cyvavan.quote.SubscribeKind;
import cyvavan.quote.TickItem;

/**
 * Quote page of one contract: subscribes its snapshot, basic data, order book, broker queue, ticks and
 * trading state on the quote socket
 * with the user's right for its market, and posts what is pushed.
 */
public class QuotationViewModel extends ViewModel {
    private final SnapShotModel mModel = new SnapShotModel("Quotation" + hashCode());
    private final MutableLiveData<SnapDataHelper> snapLiveData = new MutableLiveData<>();
    private final MutableLiveData<SnapDataHelper> noLimitSnapLiveData = new MutableLiveData<>();
    private final MutableLiveData<QuoteBasicInfo> quoteBasicInfoMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<BookDataHelper> bookLiveData = new MutableLiveData<>();
    private final MutableLiveData<BrokerSnapshot> brokerLiveData = new MutableLiveData<>();
    private final MutableLiveData<TradeSymbolStateBean> mTradeSymbolStatData = new MutableLiveData<>();
    private final MutableLiveData<List<TickBean>> tickQueryLiveData = new MutableLiveData<>();
    private User.MarketRightsBean marketBean;
    private SubQuoteMsgType mTier = SubQuoteMsgType.DELAY_QUOTE_MSG;
    private ContractBean contractBean;
    private boolean isOverView;
    @Nullable
    private SessionType mSessionType;
    private QuoteBasicInfo mBasicInfo;

    private final SnapShotModel.QuoteSnapshotListener mListener = new SnapShotModel.QuoteSnapshotListener() {
        @Override
        public void onBasic(QuoteBasicInfo basic) {
            mBasicInfo = basic;
            if (contractBean != null && contractBean.getInstrCode().equals(basic.getCommonInfo().getInstrCode())
                    && !basic.getUnderlier().isEmpty()) {
                contractBean.setUnderlier(basic.getUnderlier());
            }
            quoteBasicInfoMutableLiveData.postValue(basic);
        }

        @Override
        public void onSnapshot(QuoteSnapshot snapshot) {
            SnapDataHelper helper = new SnapDataHelper();
            helper.setSnapshot(snapshot);
            helper.setBasicData(mBasicInfo != null ? mBasicInfo : QuoteBasicInfo.getDefaultInstance());
            noLimitSnapLiveData.postValue(helper);
            // Pre- and post-market pushes reach snapLiveData only when that session was asked for.
            if (mSessionType == null || snapshot.getSessionType() == mSessionType) {
                snapLiveData.postValue(helper);
            }
        }

        @Override
        public void onOrderBook(QuoteOrderBookData data) {
            BookDataHelper helper = new BookDataHelper();
            helper.setQuoteCommonInfo(data.getCommonInfo());
            helper.setBuyList(data.getOrderBook().getBidsDataList());
            helper.setSellList(data.getOrderBook().getAsksDataList());
            helper.setBuyNum(volume(data.getOrderBook().getBidsDataList()));
            helper.setSellNum(volume(data.getOrderBook().getAsksDataList()));
            bookLiveData.postValue(helper);
        }

        @Override
        public void onBroker(BrokerSnapshot broker) {
            brokerLiveData.postValue(broker);
        }

        @Override
        public void onTicks(QuoteTickData data) {
            List<TickBean> ticks = new ArrayList<>();
            for (TickItem t : data.getItemsList()) {
                ticks.add(new TickBean(t.getTime(), t.getPrice(), t.getVolume(), t.getDirection()));
            }
            tickQueryLiveData.postValue(ticks);
        }

        @Override
        public void onTradeStatus(QuoteTradeStatus status) {
            mTradeSymbolStatData.postValue(new TradeSymbolStateBean(status.getProductCode(), status.getExchange(), status.getStatus()));
        }
    };

    /** Reads the user's quote right for the market; every later subscription uses it. */
    public void prepareMust(@Nullable String marketType) {
        SubQuoteMsgType right = AccountUtil.getRight(marketType);
        if (right != null) mTier = right;
    }

    public ContractBean getContractBean() {
        return contractBean;
    }

    public void setContractBean(ContractBean contractBean) {
        this.contractBean = contractBean;
    }

    /** The user's quote rights in the contract's market. */
    public User.MarketRightsBean getMarketBean() {
        return marketBean;
    }

    public void setMarketBean(User.MarketRightsBean marketBean) {
        this.marketBean = marketBean;
    }

    public boolean isOverView() {
        return isOverView;
    }

    public void setOverView(boolean overView) {
        isOverView = overView;
    }

    public MutableLiveData<SnapDataHelper> getSnapLiveData() {
        return snapLiveData;
    }

    /** Every snapshot, whatever its session. */
    public MutableLiveData<SnapDataHelper> getNoLimitSnapLiveData() {
        return noLimitSnapLiveData;
    }

    public MutableLiveData<QuoteBasicInfo> getQuoteBasicInfoMutableLiveData() {
        return quoteBasicInfoMutableLiveData;
    }

    public MutableLiveData<BookDataHelper> getBookLiveData() {
        return bookLiveData;
    }

    public MutableLiveData<BrokerSnapshot> getBrokerLiveData() {
        return brokerLiveData;
    }

    public MutableLiveData<List<TickBean>> getTickQueryLiveData() {
        return tickQueryLiveData;
    }

    public MutableLiveData<TradeSymbolStateBean> getmTradeSymbolStatData() {
        return mTradeSymbolStatData;
    }

    /** The volume of one side of the book, all its levels together. */
    private static long volume(List<OrderBookEntry> levels) {
        long sum = 0;
        for (OrderBookEntry level : levels) sum += level.getVolume();
        return sum;
    }

    private static List<SubscribeInstrBaseInfo> instr(ContractBean contract) {
        return Collections.singletonList(TradeUtil.buildSnapshotBody(contract.getInstrCode(), contract.getExchangeType()));
    }

    /** Snapshot, basic data, order book and ticks. */
    public void subscribeDetail(ContractBean contract) {
        if (contract == null) return;
        mModel.subscribe(instr(contract), mTier, mListener,
                SubscribeKind.SUB_SNAPSHOT, SubscribeKind.SUB_BASIC_INFO, SubscribeKind.SUB_ORDER_BOOK, SubscribeKind.SUB_TICK);
    }

    /** The snapshot of one session (null: any session). */
    public void subscribeSnapshot(@Nullable SessionType sessionType, ContractBean contract) {
        if (contract == null) return;
        mSessionType = sessionType;
        mModel.subscribe(instr(contract), mTier, mListener, SubscribeKind.SUB_SNAPSHOT);
    }

    public void subscribeBaseData(ContractBean contract) {
        if (contract == null) return;
        mModel.subscribe(instr(contract), mTier, mListener, SubscribeKind.SUB_SNAPSHOT, SubscribeKind.SUB_BASIC_INFO);
    }

    /** Level-1 users see the real-time snapshot without the order book depth. */
    public void subscribeLevel1Quo(ContractBean contract) {
        if (contract == null) return;
        mModel.subscribe(instr(contract), SubQuoteMsgType.REAL_QUOTE_MSG, mListener,
                SubscribeKind.SUB_SNAPSHOT, SubscribeKind.SUB_BASIC_INFO);
    }

    public void subBrokerSnapshotData(ContractBean contract) {
        if (contract == null) return;
        mModel.subscribe(instr(contract), mTier, mListener, SubscribeKind.SUB_BROKER_QUEUE);
    }

    public void subscribeTradeSymbolSate(ContractBean contract) {
        if (contract == null) return;
        mModel.subscribe(instr(contract), mTier, mListener, SubscribeKind.SUB_TRADE_STATUS);
    }

    /** The trade ticks of the contract. The subscription names no session, so sessionType is not sent and the current session's ticks come. */
    public void fetchTickData(@Nullable SessionType sessionType, ContractBean contract) {
        if (contract == null) return;
        mModel.subscribe(instr(contract), mTier, mListener, SubscribeKind.SUB_TICK);
    }

    public void cancelAllSubscribe() {
        mModel.release();
    }

    @Override
    protected void onCleared() {
        mModel.release();
    }
}
