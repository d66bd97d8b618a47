/*
 * Posts the product code of every order push that carries a fill on a US market, through a stock
 * push listener that is registered once, when the single instance is first built.
 */
package com.cyvavan.trade.receiver;

import com.cyvavan.base.livedata.NoStickyLiveData;
import com.cyvavan.market.utils.MarketUtil;
import com.cyvavan.trade.common.MarketType;
import com.cyvavan.trade.model.TradeSocketManager;
import com.google.protobuf.InvalidProtocolBufferException;

import cyvavan.ayers_gateway.QryClientOrderSubRsp;
import cyvavan.ayers_gateway.RequestType;

/**
 * Announces that the securities holdings changed: an order push with a fill changes the holdings
 * of its market. The value is the product code.
 */
public class HoldingsChangeManager {

    public NoStickyLiveData<String> mUSStockHoldingsChangeLiveData = new NoStickyLiveData<>();

    private static volatile HoldingsChangeManager instance;

    public static HoldingsChangeManager getInstance() {
        if (instance == null) {
            synchronized (HoldingsChangeManager.class) {
                if (instance == null) {
                    instance = new HoldingsChangeManager();
                }
            }
        }
        return instance;
    }

    private HoldingsChangeManager() {
        // Never removed, so the listener lasts as long as the process; it runs on the socket
        // thread, hence postValue.
        TradeSocketManager.getInstance().addStockPushListener(carrier -> {
            if (carrier.getType() != RequestType.PUSH_ORDER) return;
            try {
                QryClientOrderSubRsp rsp = QryClientOrderSubRsp.parseFrom(carrier.getData());
                // An execQty above 0 marks pushes that carry a fill; the market comes from the
                // exchange code, and pushes for other markets post nothing.
                if (rsp.getExecQty() > 0 && MarketUtil.getMarketType(rsp.getExchangeCode().toString()) == MarketType.US_STOCK) {
                    mUSStockHoldingsChangeLiveData.postValue(rsp.getProductCode());
                }
            } catch (InvalidProtocolBufferException e) {
                // A push body that fails to parse is logged and skipped.
                e.printStackTrace();
            }
        });
    }
}
