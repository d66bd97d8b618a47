/*
 * Sends futures history-order and history-match queries for the account and session held in
 * TradeDataDepository. Each returned record is paired with the first local contract for its
 * instrument code, and the wrapped lists are posted to mHisOrders or mHisMatches. Both queries
 * share mErrorMsg, so an observer cannot tell which one failed. Timeouts are not overridden and
 * post nothing, and NoLeakOnceListener only logs parse errors, so a bad reply also posts nothing.
 */
package com.cyvavan.trade.history.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.cyvavan.dao.ContractDataManger;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.trade.bean.WrappedHisMatchInfo;
import com.cyvavan.trade.bean.WrappedHisOrderInfo;
import com.cyvavan.trade.model.BaseTradeViewModel;
import com.cyvavan.trade.model.TradeDataDepository;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;

import cyvavan.trade_gateway.HisMatchInfo;
import cyvavan.trade_gateway.HisMatchInfos;
import cyvavan.trade_gateway.HisOrderInfo;
import cyvavan.trade_gateway.HisOrderInfos;
import cyvavan.trade_gateway.QueryHisReq;
import cyvavan.trade_gateway.TradeMsgType;
import cyvavan.trade_gateway.TradeRetCode;

/**
 * History orders and deals of the logged-in futures account between two trade dates (yyyyMMdd), each
 * with its local contract; failures post the message.
 */
public class FuturesHistoryViewModel extends BaseTradeViewModel {

    public MutableLiveData<List<WrappedHisOrderInfo>> mHisOrders = new MutableLiveData<>();
    public MutableLiveData<List<WrappedHisMatchInfo>> mHisMatches = new MutableLiveData<>();
    public MutableLiveData<String> mErrorMsg = new MutableLiveData<>();

    public void queryHisOrders(String beginDate, String endDate) {
        sendFuturesOnceMessage(TradeMsgType.QUERY_HIS_ORDER_REQ, body(beginDate, endDate), new NoLeakOnceListener(this) {
            @Override
            public void onceSuccess(ByteString data) throws InvalidProtocolBufferException {
                // The list keeps the server's order; a record with no local contract is wrapped
                // with null.
                List<WrappedHisOrderInfo> list = new ArrayList<>();
                for (HisOrderInfo info : HisOrderInfos.parseFrom(data).getInfosList()) {
                    list.add(new WrappedHisOrderInfo(info, contract(info.getInstrCode())));
                }
                mHisOrders.postValue(list);
            }

            @Override
            public void onceFuturesFail(TradeRetCode retCode, String msg) {
                mErrorMsg.postValue(msg);
            }
        });
    }

    public void queryHisMatches(String beginDate, String endDate) {
        sendFuturesOnceMessage(TradeMsgType.QUERY_HIS_MATCH_REQ, body(beginDate, endDate), new NoLeakOnceListener(this) {
            @Override
            public void onceSuccess(ByteString data) throws InvalidProtocolBufferException {
                // Built the same way as the order list: server order kept, null contract when the
                // code has no local match.
                List<WrappedHisMatchInfo> list = new ArrayList<>();
                for (HisMatchInfo info : HisMatchInfos.parseFrom(data).getInfosList()) {
                    list.add(new WrappedHisMatchInfo(info, contract(info.getInstrCode())));
                }
                mHisMatches.postValue(list);
            }

            @Override
            public void onceFuturesFail(TradeRetCode retCode, String msg) {
                mErrorMsg.postValue(msg);
            }
        });
    }

    /**
     * Reads the account and session id at each call, so a request carries whatever
     * TradeDataDepository holds at the moment it is built.
     */
    private static ByteString body(String beginDate, String endDate) {
        return QueryHisReq.newBuilder()
                .setAccount(TradeDataDepository.getInstance().getFuturesAccount())
                .setSessionId(TradeDataDepository.getInstance().getFuturesSessionId())
                .setBeginDate(beginDate)
                .setEndDate(endDate)
                .build().toByteString();
    }

    /**
     * Returns the first contract stored for a code, or null when the lookup gives null or an empty
     * list; two contracts for one code yield the first.
     */
    private static ContractBean contract(String code) {
        List<ContractBean> list = ContractDataManger.queryContractByInstrCode(code);
        return list == null || list.isEmpty() ? null : list.get(0);
    }
}
