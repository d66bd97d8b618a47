/*
 * Wraps one gateway record so that a single list can show holdings and orders of any market. Quote
 * pushes update the scaled long prices, and the profit and value figures are stored as formatted
 * text. The Value methods turn both back into doubles for arithmetic: prices by dividing by ten to
 * the power of precision, and text through a lenient parser that yields 0 for anything unreadable.
 */
package com.cyvavan.trade.bean;

import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.trade.common.MarketType;

import cyvavan.common.ProductTradeStatus;
import cyvavan.quote.SubQuoteMsgType;

/**
 * A row of a holdings or order list: the gateway record (PortfolioProductRsp, PositionInfo, QryClientOrderSubRsp
 * or FutureOrderInfo) with its contract, the quote values pushed for it (prices scaled by precision) and the
 * figures computed from them as display text. selected marks the row whose quick actions are open.
 */
public class TradeWrapperEntity {
    /**
     * The record is typed as Object, so a caller must check its concrete class before casting.
     */
    private Object data;
    private MarketType marketType;
    private String code;
    private SubQuoteMsgType subQuoteMsgType;
    private ProductTradeStatus productTradeStatus;
    private String exChange;
    private ContractBean contract;
    private boolean selected;
    /**
     * Sets the number of decimal digits in the scaled prices; 0 leaves them unscaled.
     */
    private int precision;
    /**
     * Quote prices are integers scaled by 10^precision and are 0 until set.
     */
    private long lastPrice;
    private long closePrice;
    private long usLastPrice;
    private long sourceUpdateTime;
    private long orderBookBuyPrice;
    private long orderBookSellPrice;
    private String profit;
    private String todayProfit;
    private String marketValue;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public MarketType getMarketType() {
        return marketType;
    }

    public void setMarketType(MarketType marketType) {
        this.marketType = marketType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getExChange() {
        return exChange;
    }

    public void setExChange(String exChange) {
        this.exChange = exChange;
    }

    public ContractBean getContract() {
        return contract;
    }

    public void setContract(ContractBean contract) {
        this.contract = contract;
    }

    public SubQuoteMsgType getSubQuoteMsgType() {
        return subQuoteMsgType;
    }

    public void setSubQuoteMsgType(SubQuoteMsgType subQuoteMsgType) {
        this.subQuoteMsgType = subQuoteMsgType;
    }

    public ProductTradeStatus getProductTradeStatus() {
        return productTradeStatus;
    }

    public void setProductTradeStatus(ProductTradeStatus productTradeStatus) {
        this.productTradeStatus = productTradeStatus;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getPrecision() {
        return precision;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public long getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(long lastPrice) {
        this.lastPrice = lastPrice;
    }

    public long getClosePrice() {
        return closePrice;
    }

    public void setClosePrice(long closePrice) {
        this.closePrice = closePrice;
    }

    public long getUsLastPrice() {
        return usLastPrice;
    }

    public void setUsLastPrice(long usLastPrice) {
        this.usLastPrice = usLastPrice;
    }

    public void setSourceUpdateTime(long sourceUpdateTime) {
        this.sourceUpdateTime = sourceUpdateTime;
    }

    public void setOrderBookBuyPrice(long orderBookBuyPrice) {
        this.orderBookBuyPrice = orderBookBuyPrice;
    }

    public void setOrderBookSellPrice(long orderBookSellPrice) {
        this.orderBookSellPrice = orderBookSellPrice;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setTodayProfit(String todayProfit) {
        this.todayProfit = todayProfit;
    }

    public String getMarketValue() {
        return marketValue;
    }

    public void setMarketValue(String marketValue) {
        this.marketValue = marketValue;
    }

    /** The last price as a real number, e.g. 12345 at precision 3 is 12.345. */
    public double getLastPriceValue() {
        // Math.pow returns a double, so the division is floating point; at precision 0 the raw
        // long comes back unchanged, e.g. 500 becomes 500.0.
        return lastPrice / Math.pow(10, precision);
    }

    public double getProfitValue() {
        // Profit, today's profit and market value all go through the same parse, so each reads 0
        // while unset.
        return parse(profit);
    }

    public double getTodayProfitValue() {
        return parse(todayProfit);
    }

    public double getRealMarketValue() {
        return parse(marketValue);
    }

    /** Reads a display number such as "+1,234.56"; text without a number (e.g. "--") counts as 0. */
    private static double parse(String text) {
        // Null text, such as a profit that was never set, reads as 0.
        if (text == null) return 0;
        // Strips everything except digits, dots and minus signs: "+1,234.56" becomes "1234.56" and
        // "-5.2%" becomes "-5.2".
        String number = text.replaceAll("[^0-9.\\-]", "");
        try {
            // A text with nothing left, such as "N/A", is caught by the empty check; "--" survives
            // stripping as "--" and reaches parseDouble.
            return number.isEmpty() ? 0 : Double.parseDouble(number);
        } catch (NumberFormatException e) {
            // Text that still is not a number, such as "--" or "1.2.3", lands here and reads as 0.
            return 0;
        }
    }
}
