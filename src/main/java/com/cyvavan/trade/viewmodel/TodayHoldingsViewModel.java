/*
 * Loads securities holdings for one market or the futures positions through one-shot gateway
 * requests, then manages quote subscriptions for the held products. Those subscriptions go through
 * a private SnapShotModel. Every quote push arrives in one shared listener, which hops to the UI
 * thread and sets the matching LiveData. Subscriptions carry the quote right that
 * AccountUtil.getRight returns for a market name. The current-status and trade-state calls always
 * use the US stock right. onCleared releases the SnapShotModel, which ends the subscriptions
 * together with the view model.
 */
package com.cyvavan.trade.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ThreadUtils;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.market.model.SnapShotModel;
import com.cyvavan.market.utils.MarketUtil;
import com.cyvavan.trade.common.MarketType;
import com.cyvavan.trade.model.BaseTradeViewModel;
import com.cyvavan.trade.model.TradeDataDepository;
import com.cyvavan.trade.utils.FuturesRequestBodyFactory;
import com.cyvavan.trade.utils.StockRequestBodyFactory;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cyvavan.ayers_gateway.PortfolioProductRsp;
import cyvavan.ayers_gateway.PortfolioRsp;
import cyvavan.ayers_gateway.RequestType;
import cyvavan.common.ProductTradeStatus;
import cyvavan.quote.QuoteBasicInfo;
import cyvavan.quote.QuoteOrderBookData;
import cyvavan.quote.QuoteSnapshot;
import cyvavan.quote.QuoteTradeStatus;
import cyvavan.quote.SubscribeInstrBaseInfo;
import cyvavan.quote.SubscribeKind;
import cyvavan.trade_gateway.PositionInfo;
import cyvavan.trade_gateway.PositionInfos;
import cyvavan.trade_gateway.TradeMsgType;

/** The securities holdings of one market, or the futures positions, and the quote snapshots of their products. */
public class TodayHoldingsViewModel extends BaseTradeViewModel {

    /**
     * Holdings from the last queryStockHoldings: only products with a nonzero quantity on the
     * requested market.
     */
    public final MutableLiveData<List<PortfolioProductRsp>> mQueryStockHoldingsLiveData = new MutableLiveData<>();
    /**
     * The same list object that queryFuturesHoldings stores in TradeDataDepository.
     */
    public final MutableLiveData<List<PositionInfo>> mQueryFuturesHoldingsLiveData = new MutableLiveData<>();
    /**
     * Latest pushed snapshot of any subscribed product; each push replaces the previous value, so
     * observers must check which instrument it belongs to.
     */
    public final MutableLiveData<QuoteSnapshot> mSnapshotLiveData = new MutableLiveData<>();
    public final MutableLiveData<QuoteOrderBookData> mOrderBookLiveData = new MutableLiveData<>();
    public final MutableLiveData<QuoteBasicInfo> mBasicInfoLiveData = new MutableLiveData<>();
    /** The trading state of the holdings' market (US pre-market, suspended, …). */
    public final MutableLiveData<ProductTradeStatus> mTradeStateLiveData = new MutableLiveData<>();

    /**
     * The name carries this instance's hex hash code, e.g. "TodayHoldingsViewModel@1b6d3586", so
     * each view model instance gets its own SnapShotModel name.
     */
    private final SnapShotModel mSnapShotModel = new SnapShotModel("TodayHoldingsViewModel@" + Integer.toHexString(hashCode()));
    /**
     * One listener serves every subscribe call below. Each callback uses setValue on the UI thread
     * rather than postValue, because postValue would merge rapid pushes and observers could miss
     * intermediate quotes.
     */
    private final SnapShotModel.QuoteSnapshotListener mListener = new SnapShotModel.QuoteSnapshotListener() {
        @Override
        public void onSnapshot(QuoteSnapshot snapshot) {
            ThreadUtils.runOnUiThread(() -> mSnapshotLiveData.setValue(snapshot));
        }

        @Override
        public void onOrderBook(QuoteOrderBookData orderBookData) {
            ThreadUtils.runOnUiThread(() -> mOrderBookLiveData.setValue(orderBookData));
        }

        @Override
        public void onBasic(QuoteBasicInfo basic) {
            ThreadUtils.runOnUiThread(() -> mBasicInfoLiveData.setValue(basic));
        }

        @Override
        public void onTradeStatus(QuoteTradeStatus status) {
            // Only the status enum is forwarded; the rest of QuoteTradeStatus is dropped.
            ThreadUtils.runOnUiThread(() -> mTradeStateLiveData.setValue(status.getStatus()));
        }
    };

    /** The held products of the market. */
    public void queryStockHoldings(MarketType marketType) {
        // The portfolio request is built from the stock account held in TradeDataDepository when
        // the call is made.
        ByteString body = StockRequestBodyFactory.buildPortfolio(TradeDataDepository.getInstance().getStockAccount());
        sendStockOnceMessage(RequestType.PORTFOLIO_REQ, body, new NoLeakOnceListener(this) {
            @Override
            public void onceSuccess(ByteString data) throws InvalidProtocolBufferException {
                List<PortfolioProductRsp> holdings = new ArrayList<>();
                for (PortfolioProductRsp product : PortfolioRsp.parseFrom(data).getProductList()) {
                    // A product with a quantity of 0 is left out even on the right market, and a
                    // product on another market is left out whatever its quantity.
                    if (product.getQty() != 0 && MarketUtil.getMarketType(product.getExchangeCode().toString()) == marketType) {
                        holdings.add(product);
                    }
                }
                mQueryStockHoldingsLiveData.postValue(holdings);
            }
        });
    }

    /** The positions of the logged-in futures account, also kept in TradeDataDepository. */
    public void queryFuturesHoldings() {
        ByteString body = FuturesRequestBodyFactory.buildQueryAccount(TradeDataDepository.getInstance().getFuturesAccount());
        sendFuturesOnceMessage(TradeMsgType.QUERY_POSITION_REQ, body, new NoLeakOnceListener(this) {
            @Override
            public void onceSuccess(ByteString data) throws InvalidProtocolBufferException {
                List<PositionInfo> positions = PositionInfos.parseFrom(data).getInfosList();
                // The list is stored before it is posted, so code that reads TradeDataDepository
                // after the observer fires sees the same positions.
                TradeDataDepository.getInstance().setFuturesHoldingsList(positions);
                mQueryFuturesHoldingsLiveData.postValue(positions);
            }
        });
    }

    public void subscribeList(List<SubscribeInstrBaseInfo> list, MarketType marketType) {
        // The quote right comes from the market type's enum name, and only snapshots are
        // requested; pushes arrive at mListener.onSnapshot.
        mSnapShotModel.subscribe(list, AccountUtil.getRight(marketType.toString()), mListener, SubscribeKind.SUB_SNAPSHOT);
    }

    public void unsubscribeList(List<SubscribeInstrBaseInfo> list, MarketType marketType) {
        // Uses the same right and kind as subscribeList, so pass the same market that the list was
        // subscribed with.
        mSnapShotModel.unsubscribe(list, AccountUtil.getRight(marketType.toString()), SubscribeKind.SUB_SNAPSHOT);
    }

    /** The order book of a product whose snapshot carries no price. */
    public void subscribeOrderBook(SubscribeInstrBaseInfo instr, MarketType marketType) {
        // Order-book pushes for this single instrument arrive at mListener.onOrderBook.
        mSnapShotModel.subscribe(Collections.singletonList(instr), AccountUtil.getRight(marketType.toString()), mListener, SubscribeKind.SUB_ORDER_BOOK);
    }

    /** The snapshots of the session the state names (pre-market, …). */
    public void subscribeCurStatusSnapshot(List<SubscribeInstrBaseInfo> list, ProductTradeStatus status) {
        // The status argument is not used here; the right is the US stock one and the kind is a
        // plain snapshot subscription.
        mSnapShotModel.subscribe(list, AccountUtil.getRight(MarketType.US_STOCK.toString()), mListener, SubscribeKind.SUB_SNAPSHOT);
    }

    public void unsubscribeCurStatusSnapshot(List<SubscribeInstrBaseInfo> list, ProductTradeStatus status) {
        // Mirrors subscribeCurStatusSnapshot: same US stock right and snapshot kind.
        mSnapShotModel.unsubscribe(list, AccountUtil.getRight(MarketType.US_STOCK.toString()), SubscribeKind.SUB_SNAPSHOT);
    }

    /** The trading state of the product's market. */
    public void subscribeTradeState(SubscribeInstrBaseInfo instr) {
        // Trade-status pushes arrive at mListener.onTradeStatus and end up in mTradeStateLiveData.
        mSnapShotModel.subscribe(Collections.singletonList(instr), AccountUtil.getRight(MarketType.US_STOCK.toString()), mListener,
                SubscribeKind.SUB_TRADE_STATUS);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Releasing the model after super.onCleared stops further pushes into the LiveData of a
        // cleared view model.
        mSnapShotModel.release();
    }
}
