package com.cyvavan.market.bean;

import com.blankj.utilcode.util.StringUtils;
import com.cyvavan.R;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.market.utils.MarketUtil;

import cyvavan.common.ExchangeType;
import cyvavan.common.ProductTradeStatus;

/**
 * Trading state of a product pushed by the quote server: product code, exchange and status.
 */
public class TradeSymbolStateBean {
    private String productCode;
    private ExchangeType exchangeType;
    private ProductTradeStatus status;

    public TradeSymbolStateBean(String productCode, ExchangeType exchangeType, ProductTradeStatus status) {
        this.productCode = productCode;
        this.exchangeType = exchangeType;
        this.status = status;
    }

    public String getProductCode() {
        return productCode;
    }

    public ExchangeType getExchangeType() {
        return exchangeType;
    }

    public ProductTradeStatus getStatus() {
        return status;
    }

    /**
     * The state as the quote page title shows it; a suspended stock is "停牌", any other suspended
     * product is halted. An unknown state gives "".
     */
    public String getDisplayMesg(ContractBean contractBean) {
        if (status == null) return "";
        switch (status) {
            case TRADE_TRADING:
                return StringUtils.getString(R.string.tradebean_state_trading);
            case TRADE_SUSPEND:
                boolean isStock = contractBean != null && MarketUtil.isStock(contractBean.getMarketType());
                return StringUtils.getString(isStock ? R.string.tradebean_state_suspend : R.string.tradebean_state_halt);
            case US_PRE_MARKET:
                return StringUtils.getString(R.string.tradebean_state_pre_market);
            default:
                return "";
        }
    }
}
