/*
 * Subscribes quote snapshots for one contract through its own SnapShotModel, stores each snapshot
 * in ForexCache and posts it. Orders are built in two steps. request() copies the shared fields
 * from a ForexOrderEntity, then submit, mod and modHoldings add the action, order and position.
 * send() then delivers each order as a one-shot TRADE_REQ and posts a ForexOrderResultEntity
 * carrying a result code and the caller's action number. delete builds its own request from the
 * stored forex login and reports to deleteOrderLiveData with its own code scheme. onCleared
 * releases the SnapShotModel.
 */
package com.cyvavan.trade.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.StringUtils;
import com.cyvavan.R;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.market.model.SnapShotModel;
import com.cyvavan.trade.bean.ForexOrderEntity;
import com.cyvavan.trade.bean.ForexOrderResultEntity;
import com.cyvavan.trade.interfacecs.Mt5OnceListener;
import com.cyvavan.trade.model.ForexCache;
import com.cyvavan.trade.model.TradeDataDepository;
import com.cyvavan.trade.model.TradeSocketManager;
import com.google.protobuf.ByteString;

import java.util.Collections;

import cyvavan.common.ExchangeType;
import cyvavan.mt5.EnTradeActions;
import cyvavan.mt5.RequestType;
import cyvavan.mt5.TradeMsgCarrier;
import cyvavan.mt5.TradeReq;
import cyvavan.mt5.TradeRetCode;
import cyvavan.quote.QuoteSnapshot;
import cyvavan.quote.SubscribeInstrBaseInfo;
import cyvavan.quote.SubscribeKind;

/**
 * Forex order screen: the quote snapshots of the contract on screen (also kept in ForexCache for the
 * SL/TP checks) and the orders sent on the MT5 channel (TRADE_REQ) with their results.
 */
public class ForexOrderViewModel extends ViewModel {

    /** Result code of a refusal the gateway gave no code for. */
    public static final int CODE_UNSUPPORTED = -1;

    private final MutableLiveData<QuoteSnapshot> snapshotLiveData = new MutableLiveData<>();
    private final MutableLiveData<ForexOrderResultEntity> orderResultLiveData = new MutableLiveData<>();
    private final MutableLiveData<ForexOrderResultEntity> deleteOrderLiveData = new MutableLiveData<>();
    private final MutableLiveData<ForexOrderResultEntity> modHoldingsLiveData = new MutableLiveData<>();

    /**
     * The model's name is the class name plus this instance's hash code in hex, for example
     * ForexOrderViewModel@1b2c3d.
     */
    private final SnapShotModel mSnapShotModel = new SnapShotModel("ForexOrderViewModel@" + Integer.toHexString(hashCode()));
    private final SnapShotModel.QuoteSnapshotListener mListener = new SnapShotModel.QuoteSnapshotListener() {
        @Override
        public void onSnapshot(QuoteSnapshot snapshot) {
            // The cache is written before postValue, and postValue dispatches later on the main
            // thread, so ForexCache already holds the snapshot when observers run.
            ForexCache.getInstance().putSnapshot(snapshot);
            snapshotLiveData.postValue(snapshot);
        }
    };

    public MutableLiveData<QuoteSnapshot> getSnapshotLiveData() {
        return snapshotLiveData;
    }

    public MutableLiveData<ForexOrderResultEntity> getOrderResultLiveData() {
        return orderResultLiveData;
    }

    public MutableLiveData<ForexOrderResultEntity> getDeleteOrderLiveData() {
        return deleteOrderLiveData;
    }

    public MutableLiveData<ForexOrderResultEntity> getModHoldingsLiveData() {
        return modHoldingsLiveData;
    }

    public void subscribeSnapshot(ContractBean contract) {
        // unsubscribeSnapshot rebuilds the instrument and the right from the contract in the same
        // way, so pass it the same ContractBean that was used here.
        mSnapShotModel.subscribe(Collections.singletonList(instr(contract)), AccountUtil.getRight(contract.getMarketType()), mListener,
                SubscribeKind.SUB_SNAPSHOT);
    }

    public void unsubscribeSnapshot(ContractBean contract) {
        mSnapShotModel.unsubscribe(Collections.singletonList(instr(contract)), AccountUtil.getRight(contract.getMarketType()),
                SubscribeKind.SUB_SNAPSHOT);
    }

    /** A market (action 1), pending (2) or close (5) order. */
    public void submit(ForexOrderEntity entity, int action) {
        // Every action other than 2 becomes TA_DEALER_POS_EXECUTE. Action 1 and action 5 therefore
        // send the same action and differ only in the position set below.
        TradeReq.Builder req = request(entity)
                .setAction(action == 2 ? EnTradeActions.TA_DEALER_ORD_PENDING : EnTradeActions.TA_DEALER_POS_EXECUTE)
                .setPriceOrder(entity.getPrice());
        // Only a close names the position it acts on. For action 1 the position field stays unset.
        if (action == 5) req.setPosition(entity.getPositionId());
        // The action number is copied into the result, so observers of the shared
        // orderResultLiveData can tell which kind of order the result answers.
        send(req.build(), action, orderResultLiveData);
    }

    /** Changes a pending order (action 4). */
    public void mod(ForexOrderEntity entity) {
        // mod posts to the same orderResultLiveData as submit, and observers tell the results
        // apart by action 4.
        send(request(entity).setAction(EnTradeActions.TA_DEALER_ORD_MODIFY).setOrder(entity.getOrderNo())
                .setPriceOrder(entity.getPrice()).build(), 4, orderResultLiveData);
    }

    /** Changes the SL/TP of a position (action 3). */
    public void modHoldings(ForexOrderEntity entity) {
        // No price is set here, only the SL/TP and the other fields from request(). The result
        // goes to its own LiveData.
        send(request(entity).setAction(EnTradeActions.TA_DEALER_POS_MODIFY).setPosition(entity.getPositionId()).build(),
                3, modHoldingsLiveData);
    }

    /** Removes a pending order; deleteOrderLiveData gets 4 done, 5 refused, 6 timed out. */
    public void delete(long orderNo) {
        // request() is not used here, so no volume, symbol or prices are sent. The request carries
        // only the stored account, the session, the action and the order number.
        TradeReq req = TradeReq.newBuilder()
                .setClientAccCode(TradeDataDepository.getInstance().getForexAccount())
                .setSessionNo(TradeDataDepository.getInstance().getForexSessionId())
                .setAction(EnTradeActions.TA_DEALER_ORD_REMOVE).setOrder(orderNo).build();
        TradeSocketManager.getInstance().sendMt5OnceMessage(RequestType.TRADE_REQ, req.toByteString(), new Mt5OnceListener() {
            @Override
            public void onSuccess(ByteString body) {
                // The action is 4 for all three outcomes, so only the code separates them.
                deleteOrderLiveData.postValue(result(4, 4, null));
            }

            @Override
            public void onCompleteBody(TradeMsgCarrier body) {
            }

            @Override
            public void onFail(TradeRetCode retCode, String msg) {
                // The gateway's message is kept, but its retCode is dropped.
                deleteOrderLiveData.postValue(result(5, 4, msg));
            }

            @Override
            public void onTimeout() {
                // Unlike send(), a delete that times out carries no message.
                deleteOrderLiveData.postValue(result(6, 4, null));
            }
        });
    }

    private static TradeReq.Builder request(ForexOrderEntity entity) {
        // A null account code or a session of 0 in the entity falls back to the stored forex
        // login. The volume is scaled by 10000 and rounded, so 0.01 becomes 100 and 1.5 becomes
        // 15000.
        TradeReq.Builder b = TradeReq.newBuilder()
                .setClientAccCode(entity.getClientAccCode() == null ? TradeDataDepository.getInstance().getForexAccount() : entity.getClientAccCode())
                .setSessionNo(entity.getSessionNo() == 0 ? TradeDataDepository.getInstance().getForexSessionId() : entity.getSessionNo())
                .setVolume(Math.round(entity.getVolume() * 10000))
                .setPriceSl(entity.getSl())
                .setPriceTp(entity.getTp())
                .setDeviation(entity.getPriceDeviation());
        // These three fields are set only when non-null, because protobuf builder setters throw on
        // null.
        if (entity.getSymbol() != null) b.setSymbol(entity.getSymbol());
        if (entity.getOrderType() != null) b.setType(entity.getOrderType());
        if (entity.getOrderFill() != null) b.setTypeFill(entity.getOrderFill());
        return b;
    }

    /** Sends one order; the result is 0 when carried out, the gateway's code when refused, 6 on timeout. */
    private static void send(TradeReq req, int action, MutableLiveData<ForexOrderResultEntity> target) {
        TradeSocketManager.getInstance().sendMt5OnceMessage(RequestType.TRADE_REQ, req.toByteString(), new Mt5OnceListener() {
            @Override
            public void onSuccess(ByteString body) {
                // The response body is ignored, and success is always code 0 with no message.
                target.postValue(result(0, action, null));
            }

            @Override
            public void onCompleteBody(TradeMsgCarrier body) {
            }

            @Override
            public void onFail(TradeRetCode retCode, String msg) {
                // Gateway codes 0 and 6 are mapped to CODE_UNSUPPORTED, so a refusal never looks
                // like success (0) or a timeout (6). Any other code, for example 12, passes
                // through unchanged.
                target.postValue(result(retCode.getCode() == 6 || retCode.getCode() == 0 ? CODE_UNSUPPORTED : retCode.getCode(), action, msg));
            }

            @Override
            public void onTimeout() {
                // A timeout is code 6 and carries the localized forex order timeout hint as its
                // message.
                target.postValue(result(6, action, StringUtils.getString(R.string.forex_order_timeout_hint)));
            }
        });
    }

    private static ForexOrderResultEntity result(int code, int action, String message) {
        ForexOrderResultEntity result = new ForexOrderResultEntity();
        result.setCode(code);
        result.setAction(action);
        result.setMessage(message);
        return result;
    }

    private static SubscribeInstrBaseInfo instr(ContractBean contract) {
        ExchangeType exchange;
        try {
            // valueOf throws when no constant matches. The catch then falls back to UNKNOWN, so a
            // subscription is still built for the contract's code.
            exchange = ExchangeType.valueOf(contract.getExchangeType());
        } catch (Exception e) {
            exchange = ExchangeType.UNKNOWN;
        }
        return SubscribeInstrBaseInfo.newBuilder().setExchange(exchange).setCode(contract.getInstrCode()).build();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Snapshot subscriptions end only through release() here, because onCleared does not call
        // unsubscribeSnapshot.
        mSnapShotModel.release();
    }
}
