package com.cyvavan.trade.utils;

import com.cyvavan.base.helper.PrecisionHelper;
import com.cyvavan.market.utils.MarketUtil;
import com.cyvavan.trade.bean.TradeWrapperEntity;

import cyvavan.ayers_gateway.PortfolioProductRsp;
import cyvavan.trade_gateway.PositionInfo;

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

    /** Holding profit text: (last price - average cost) x quantity, for a futures position also x the contract's multiplier. */
    public static String getProfit(TradeWrapperEntity entity) {
        if (entity.getData() instanceof PositionInfo && entity.getContract() != null && entity.getContract().getFutureInstr() != null) {
            PositionInfo position = (PositionInfo) entity.getData();
            return PrecisionHelper.getParseValue((entity.getLastPriceValue() - position.getAvgPrice()) * position.getPosition()
                    * entity.getContract().getFutureInstr().getContractMultiplier());
        }
        if (!(entity.getData() instanceof PortfolioProductRsp)) return "--";
        PortfolioProductRsp product = (PortfolioProductRsp) entity.getData();
        return PrecisionHelper.getParseValue((entity.getLastPriceValue() - product.getAvgCost()) * product.getQty());
    }

    /** Today's profit text of a securities holding: (last price - previous close) x quantity. */
    public static String getTodayProfit(TradeWrapperEntity entity) {
        double close = entity.getClosePrice() / Math.pow(10, entity.getPrecision());
        return PrecisionHelper.getParseValue((entity.getLastPriceValue() - close) * ((PortfolioProductRsp) entity.getData()).getQty());
    }

    /** Whether today is a trading day (Monday to Friday) for the holding. */
    public static boolean isTradingDay(TradeWrapperEntity entity) {
        int day = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK);
        return day != java.util.Calendar.SATURDAY && day != java.util.Calendar.SUNDAY;
    }
}
