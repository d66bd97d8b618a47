/*
 * Builds a fee request from an order's side, product code, executed price and executed quantity,
 * and sends it on the securities channel. The parsed charge reply is posted to a LiveData that the
 * screen reads through its getter. Failures and timeouts are not overridden, so they leave the
 * LiveData unchanged.
 */
package com.cyvavan.trade.history.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.trade.model.BaseTradeViewModel;
import com.cyvavan.trade.utils.StockRequestBodyFactory;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import cyvavan.ayers_gateway.MultiOrderSubRsp;
import cyvavan.ayers_gateway.OrderChargeRsp;
import cyvavan.ayers_gateway.RequestType;

/** Deal detail: asks the gateway the itemised fees of the filled part of an order. */
public class StockDealDetailViewModel extends BaseTradeViewModel {

    private final MutableLiveData<OrderChargeRsp> orderChargeRspLiveData = new MutableLiveData<>();

    public MutableLiveData<OrderChargeRsp> getOrderChargeRspLiveData() {
        return orderChargeRspLiveData;
    }

    public void queryFee(MultiOrderSubRsp order, ContractBean contract) {
        ByteString body = StockRequestBodyFactory.buildQueryFeeBody(order.getBsFlag(), contract,
                order.getProductCode(), order.getExecPrice(), order.getExecQty());
        // A null body from the factory means no request is sent and nothing is posted.
        if (body == null) return;
        sendStockOnceMessage(RequestType.ORDER_CHARGE_REQ, body, new NoLeakOnceListener(this) {
            @Override
            public void onceSuccess(ByteString data) throws InvalidProtocolBufferException {
                // A reply that fails to parse is only logged by NoLeakOnceListener, so the
                // LiveData keeps its previous value.
                orderChargeRspLiveData.postValue(OrderChargeRsp.parseFrom(data));
            }
        });
    }
}
