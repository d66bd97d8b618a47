// Stand-in for the quote server (not served): one instrument's data and the quote messages made from it.
package com.cyvavan.stubs.quote;

import cyvavan.common.ExchangeType;
import cyvavan.quote.CBBCSnapshot;
import cyvavan.quote.ForexSnapshot;
import cyvavan.quote.FutureSnapshot;
import cyvavan.quote.IndexSnapshot;
import cyvavan.quote.OrderBook;
import cyvavan.quote.OrderBookEntry;
import cyvavan.quote.QuoteBasicInfo;
import cyvavan.quote.QuoteCommonInfo;
import cyvavan.quote.QuoteOrderBookData;
import cyvavan.quote.QuoteSnapshot;
import cyvavan.quote.SessionType;
import cyvavan.quote.SnapshotExType;
import cyvavan.quote.StockBasicInfo;
import cyvavan.quote.StockSnapshot;
import cyvavan.quote.SubQuoteMsgType;
import cyvavan.quote.WarrantSnapshot;

/** Prices are raw integers at the instrument's precision (raw / 10^precision). */
public final class QuoteInstrument {
    public enum Kind { STOCK, WARRANT, CBBC, INDEX, FUTURE, FOREX }

    private static final int BOOK_LEVELS = 5;

    public final String code;
    public final ExchangeType exchange;
    public final Kind kind;
    public final int precision;
    final long preClose;
    final long open;
    long last;
    long high;
    long low;
    long volume;
    long turnover;
    /** Price step, also the order book's spacing and the forex spread. */
    long tick = 1;
    long lotSize;
    String currency = "";
    String underlier = "";
    /** Warrants and CBBCs: strike and call price at the underlying's precision, ratio as units per underlying. */
    long strike;
    long callPrice;
    long conversionRatio;
    boolean bull = true;
    long outstanding;
    long preDayOutstanding;
    long updateTime = System.currentTimeMillis();

    QuoteInstrument(String code, ExchangeType exchange, Kind kind, int precision, long preClose, long last) {
        this.code = code;
        this.exchange = exchange;
        this.kind = kind;
        this.precision = precision;
        this.preClose = preClose;
        this.open = preClose;
        this.last = last;
        this.high = Math.max(preClose, last);
        this.low = Math.min(preClose, last);
    }

    QuoteInstrument lot(long lotSize, String currency) {
        this.lotSize = lotSize;
        this.currency = currency;
        return this;
    }

    QuoteInstrument tick(long tick) {
        this.tick = tick;
        return this;
    }

    QuoteInstrument derivative(String underlier, long strike, long callPrice, long conversionRatio, boolean bull,
                               long outstanding, long preDayOutstanding) {
        this.underlier = underlier;
        this.strike = strike;
        this.callPrice = callPrice;
        this.conversionRatio = conversionRatio;
        this.bull = bull;
        this.outstanding = outstanding;
        this.preDayOutstanding = preDayOutstanding;
        return this;
    }

    /** A trade at price: last, high, low and (one lot's) volume and turnover move with it. */
    synchronized void trade(long price) {
        last = price;
        high = Math.max(high, price);
        low = Math.min(low, price);
        long qty = Math.max(lotSize, 1);
        volume += qty;
        turnover += price * qty;
        updateTime = System.currentTimeMillis();
    }

    public synchronized long last() {
        return last;
    }

    QuoteCommonInfo commonInfo() {
        return QuoteCommonInfo.newBuilder().setExchange(exchange).setInstrCode(code).setPrecision(precision).build();
    }

    /** Percent with 2 decimals of part over preClose, as the app reads r_f_ratio. */
    private long percent(long part) {
        return preClose == 0 ? 0 : part * 10000 / preClose;
    }

    synchronized QuoteSnapshot snapshot(SubQuoteMsgType tier) {
        long amplitude = percent(high - low);
        QuoteSnapshot.Builder b = QuoteSnapshot.newBuilder()
                .setCommonInfo(commonInfo())
                .setSubQuoteType(tier)
                .setSessionType(SessionType.INTRADAY)
                .setSourceUpdateTime(updateTime)
                .setLast(last).setRiseFall(last - preClose).setRFRatio(percent(last - preClose))
                .setOpen(open).setHigh(high).setLow(low).setPreclose(preClose)
                .setAverage(volume == 0 ? last : turnover / volume)
                .setTurnover(turnover).setVolume(volume).setTrdvolume(volume);
        switch (kind) {
            case STOCK:
                b.setDataType(SnapshotExType.EX_NONE).setStock(StockSnapshot.newBuilder()
                        .setPreclose(preClose).setAmplitude(amplitude)
                        .setHighest52WeeksPrice(high).setLowest52WeeksPrice(low)
                        .setHpWeek52(high).setLpWeek52(low));
                break;
            case INDEX:
                b.setDataType(SnapshotExType.EX_NONE).setIndex(IndexSnapshot.newBuilder()
                        .setPreclose(preClose).setAmplitude(amplitude).setHpWeek52(high).setLpWeek52(low));
                break;
            case WARRANT:
                b.setDataType(SnapshotExType.EX_WARRANT).setWarrant(WarrantSnapshot.newBuilder()
                        .setPreclose(preClose).setStrikeprice(strike).setConversionRatio(conversionRatio)
                        .setOutstandingQuantity(outstanding));
                break;
            case CBBC:
                b.setDataType(SnapshotExType.EX_CBBC).setCbbc(CBBCSnapshot.newBuilder()
                        .setPreclose(preClose).setStrikeprice(strike).setCallingPrice(callPrice)
                        .setConversionRatio(conversionRatio).setOutstandingQuantity(outstanding)
                        .setBullBear(bull ? "BULL" : "BEAR"));
                break;
            case FUTURE:
                b.setDataType(SnapshotExType.EX_FUTURE).setFuture(FutureSnapshot.newBuilder()
                        .setSettlementPrice(preClose));
                break;
            case FOREX:
                b.setDataType(SnapshotExType.EX_NONE).setForexs(ForexSnapshot.newBuilder()
                        .setBid(last).setAsk(last + tick));
                break;
        }
        return b.build();
    }

    synchronized QuoteBasicInfo basicInfo() {
        return QuoteBasicInfo.newBuilder()
                .setCommonInfo(commonInfo())
                .setPreClose(preClose)
                .setUnderlier(underlier)
                .setStock(StockBasicInfo.newBuilder().setLotSize(lotSize)
                        .setDecimalPrice(precision).setCurrency(currency).setTradeCurrency(currency))
                .build();
    }

    /** BOOK_LEVELS bids below and asks above the last price, one tick apart. */
    synchronized QuoteOrderBookData orderBook() {
        OrderBook.Builder book = OrderBook.newBuilder();
        for (int i = 1; i <= BOOK_LEVELS; i++) {
            book.addBidsData(OrderBookEntry.newBuilder().setPrice(last - i * tick));
            book.addAsksData(OrderBookEntry.newBuilder().setPrice(last + i * tick));
        }
        return QuoteOrderBookData.newBuilder().setCommonInfo(commonInfo()).setOrderBook(book).build();
    }
}
