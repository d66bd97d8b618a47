/*
 * Stock order screen view model. On construction it registers a push listener with the
 * TradeSocketManager singleton, which turns pushed PUSH_ORDER carriers into fills, and onCleared
 * removes that listener. Fee queries, new orders and order changes each build a body with
 * StockRequestBodyFactory and send it as a one-shot stock message. Replies are posted to LiveData:
 * fees go to one of two fee streams, and order results go to a shared success stream or fail
 * stream.
 */
package com.cyvavan.trade.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.cyvavan.trade.bean.StockOrderEntity;
import com.cyvavan.trade.model.BaseTradeViewModel;
import com.cyvavan.trade.model.TradeSocketManager;
import com.cyvavan.trade.utils.StockRequestBodyFactory;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import cyvavan.ayers_gateway.OrderActionRsp;
import cyvavan.ayers_gateway.OrderChargeRsp;
import cyvavan.ayers_gateway.QryClientOrderSubRsp;
import cyvavan.ayers_gateway.RequestType;
import cyvavan.ayers_gateway.TreadeRetCode;

/**
 * Stock order screen: places and changes orders, asks the fee of an order, and posts the fills the
 * stock channel pushes.
 */
public class EntrustViewModel extends BaseTradeViewModel {

    /**
     * Gets only pushed orders whose executed quantity is above 0.
     */
    public final MutableLiveData<QryClientOrderSubRsp> mPushStockMatchLiveData = new MutableLiveData<>();
    public final MutableLiveData<OrderChargeRsp> mQueryFeeLiveData = new MutableLiveData<>();
    /**
     * Holds the answers for entities marked oldFee, so they never overwrite mQueryFeeLiveData.
     */
    public final MutableLiveData<OrderChargeRsp> mQueryOldFeeLiveData = new MutableLiveData<>();
    public final MutableLiveData<OrderActionRsp> mOrderSuccessLiveData = new MutableLiveData<>();
    /**
     * Carries the gateway's message on a failure and null on a timeout, so observers must accept
     * null.
     */
    public final MutableLiveData<String> mOrderFailLiveData = new MutableLiveData<>();

    /**
     * Carriers of any other request type are ignored.
     */
    private final TradeSocketManager.StockPushListener mPushListener = carrier -> {
        if (carrier.getType() != RequestType.PUSH_ORDER) return;
        try {
            QryClientOrderSubRsp rsp = QryClientOrderSubRsp.parseFrom(carrier.getData());
            // only an order with a new fill is a match message
            if (rsp.getExecQty() > 0) mPushStockMatchLiveData.postValue(rsp);
        } catch (InvalidProtocolBufferException e) {
            // A carrier that does not parse is dropped and posts nothing.
            e.printStackTrace();
        }
    };

    public EntrustViewModel() {
        // The singleton holds this listener until onCleared removes it.
        TradeSocketManager.getInstance().addStockPushListener(mPushListener);
    }

    /** The fee of an order; an entity marked oldFee answers on mQueryOldFeeLiveData. */
    public void queryFee(StockOrderEntity entity) {
        ByteString body = StockRequestBodyFactory.buildQueryFeeBody(entity.getBSFlag(), entity.getContractEntity(),
                entity.getContractEntity().getInstrCode(), entity.getPrice(), entity.getQuantity());
        if (body == null) return;
        // The stream is picked when the query is sent, from the entity's oldFee flag at that
        // moment.
        MutableLiveData<OrderChargeRsp> target = entity.isOldFee() ? mQueryOldFeeLiveData : mQueryFeeLiveData;
        sendStockOnceMessage(RequestType.ORDER_CHARGE_REQ, body, new NoLeakOnceListener(this) {
            @Override
            public void onceSuccess(ByteString data) throws InvalidProtocolBufferException {
                target.postValue(OrderChargeRsp.parseFrom(data));
            }

            @Override
            public void onceStockFail(TreadeRetCode code, String msg) {
                // A failed fee query posts null. This listener handles no timeout, unlike the one
                // in send.
                target.postValue(null);
            }
        });
    }

    public void placeOrder(StockOrderEntity entity) {
        send(RequestType.ORDER_ACTION_ADD_REQ, StockRequestBodyFactory.buildOrderBody(entity));
    }

    public void modifyOrder(double price, int quantity, String orderNo, String holdReleaseCondition) {
        send(RequestType.ORDER_ACTION_UPDATE_REQ, StockRequestBodyFactory.buildModifyBody(price, quantity, orderNo, holdReleaseCondition));
    }

    private void send(RequestType type, ByteString body) {
        // A null body sends nothing and posts nothing, so neither the success stream nor the fail
        // stream fires.
        if (body == null) return;
        sendStockOnceMessage(type, body, new NoLeakOnceListener(this) {
            @Override
            public void onceSuccess(ByteString data) throws InvalidProtocolBufferException {
                mOrderSuccessLiveData.postValue(OrderActionRsp.parseFrom(data));
            }

            @Override
            public void onceStockFail(TreadeRetCode code, String msg) {
                mOrderFailLiveData.postValue(msg);
            }

            @Override
            public void onceTimeout() {
                // A timeout posts null because there is no gateway message to pass on.
                mOrderFailLiveData.postValue(null);
            }
        });
    }

    @Override
    protected void onCleared() {
        TradeSocketManager.getInstance().removeStockPushListener(mPushListener);
        super.onCleared();
    }
}
