package com.cyvavan.trade.utils;

import com.cyvavan.base.helper.PrecisionHelper;
import com.cyvavan.market.utils.MarketUtil;
import com.cyvavan.trade.bean.TradeWrapperEntity;

import cyvavan.ayers_gateway.PortfolioProductRsp;

/** Price and profit text helpers of the trade screens. */
public class CalculatePriceUtils {

    /** Drops thousands separators, a leading plus sign and blanks, e.g. "+12,345.60%" gives "12345.60%". */
    public static String removeExtraChar(String value) {
        return value == null ? "" : value.replace(",", "").replace("+", "").replace(" ", "").trim();
    }

    /** Market value text of a securities holding: its quantity at the last price (a US holding's session price once pushed). */
    public static String getMarketValue(TradeWrapperEntity entity) {
        long last = MarketUtil.isUSStock(String.valueOf(entity.getMarketType())) && entity.getUsLastPrice() != 0
                ? entity.getUsLastPrice() : entity.getLastPrice();
        double price = last / Math.pow(10, entity.getPrecision());
        return PrecisionHelper.getParseValue(price * ((PortfolioProductRsp) entity.getData()).getQty());
    }
}
