/*
 * Holds one order-book update as plain fields: the common info, the buy and sell order counts, and
 * the buy and sell level lists. Both lists start empty, so a new object can be read without null
 * checks.
 */
package com.cyvavan.market.quotation.snapshot.helper;

import java.util.ArrayList;
import java.util.List;

import cyvavan.quote.OrderBookEntry;
import cyvavan.quote.QuoteCommonInfo;

/**
 * One order-book update of a contract: the bid and ask levels and the order counts of each side.
 */
public class BookDataHelper {
    private QuoteCommonInfo quoteCommonInfo;
    private long buyNum;
    private long sellNum;
    private List<OrderBookEntry> buyList = new ArrayList<>();
    private List<OrderBookEntry> sellList = new ArrayList<>();

    public QuoteCommonInfo getQuoteCommonInfo() {
        return quoteCommonInfo;
    }

    public void setQuoteCommonInfo(QuoteCommonInfo quoteCommonInfo) {
        this.quoteCommonInfo = quoteCommonInfo;
    }

    public long getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(long buyNum) {
        this.buyNum = buyNum;
    }

    public long getSellNum() {
        return sellNum;
    }

    public void setSellNum(long sellNum) {
        this.sellNum = sellNum;
    }

    public List<OrderBookEntry> getBuyList() {
        return buyList;
    }

    public void setBuyList(List<OrderBookEntry> buyList) {
        // Stores the given list itself rather than a copy, and passing null makes getBuyList
        // return null.
        this.buyList = buyList;
    }

    public List<OrderBookEntry> getSellList() {
        return sellList;
    }

    public void setSellList(List<OrderBookEntry> sellList) {
        // As on the buy side, the list is kept by reference, and a null replaces the initial empty
        // list.
        this.sellList = sellList;
    }
}
