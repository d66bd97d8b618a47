package com.cyvavan.trade.utils;

import com.cyvavan.trade.model.TradeDataDepository;
import com.google.protobuf.ByteString;

import cyvavan.trade_gateway.AccountHeartbeatReq;
import cyvavan.trade_gateway.BSDirectType;
import cyvavan.trade_gateway.OrderInsertReq;
import cyvavan.trade_gateway.OrderTypeType;
import cyvavan.trade_gateway.QueryAccountReq;
import cyvavan.trade_gateway.ResetPassWordReq;
import cyvavan.trade_gateway.SetVertificateCodeReq;

/**
 * Builds the request bodies of the futures (trade_gateway) channel; TradeSocketManager wraps them
 * in a TradeMsgCarrier.
 */
public class FuturesRequestBodyFactory {

    /**
     * The account comes from the caller, the session from the stored futures session at call time.
     */
    public static ByteString buildAccountHeart(String account) {
        return AccountHeartbeatReq.newBuilder()
                .setAccount(account)
                .setSessionId(TradeDataDepository.getInstance().getFuturesSessionId())
                .build().toByteString();
    }

    /**
     * Second login step: the code the user received for the account that is waiting for it.
     */
    public static ByteString buildSetVertificateCode(String account, String vertificateCode) {
        return SetVertificateCodeReq.newBuilder()
                .setAccount(account)
                .setVertificateCode(vertificateCode)
                .build().toByteString();
    }

    /**
     * 忘记密码，只发送账号
     */
    public static ByteString buildResetPassword(String account) {
        return ResetPassWordReq.newBuilder()
                .setAccount(account)
                .build().toByteString();
    }

    /**
     * The positions or today's orders of the account on the stored futures session.
     */
    public static ByteString buildQueryAccount(String account) {
        return QueryAccountReq.newBuilder()
                .setAccount(account)
                .setSessionId(TradeDataDepository.getInstance().getFuturesSessionId())
                .build().toByteString();
    }

    /**
     * A new order of the account on the stored futures session; price is scaled by precision (0 for
     * a market order).
     */
    public static ByteString buildOrderInsert(String account, String instrCode, BSDirectType side, OrderTypeType type,
                                              long qty, long price, int precision) {
        return OrderInsertReq.newBuilder()
                .setAccount(account)
                .setSessionId(TradeDataDepository.getInstance().getFuturesSessionId())
                .setInstrCode(instrCode)
                .setOrderSide(side)
                .setOrderType(type)
                .setOrderQty(qty)
                .setOrderPrice(price)
                .setPrecision(precision)
                .build().toByteString();
    }
}
