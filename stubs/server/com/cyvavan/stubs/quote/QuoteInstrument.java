// Stand-in for the quote server (not served): one instrument's data and the quote messages made from it.
package com.cyvavan.stubs.quote;

import cyvavan.common.CapitalFlowPeriod;
import cyvavan.common.ExchangeType;
import cyvavan.common.ProductTradeStatus;
import cyvavan.quote.BrokerLevel;
import cyvavan.quote.BrokerSnapshot;
import cyvavan.quote.CapitalFlowItem;
import cyvavan.quote.ConstituentStock;
import cyvavan.quote.CBBCSnapshot;
import cyvavan.quote.ForexSnapshot;
import cyvavan.quote.FutureSnapshot;
import cyvavan.quote.IndexSnapshot;
import cyvavan.quote.OptSnapshot;
import cyvavan.quote.OrderBook;
import cyvavan.quote.OrderBookEntry;
import cyvavan.quote.QueryCapitalDistributionRsp;
import cyvavan.quote.QueryCapitalFlowRsp;
import cyvavan.quote.QuoteBasicInfo;
import cyvavan.quote.QuoteCommonInfo;
import cyvavan.quote.QuoteOrderBookData;
import cyvavan.quote.QuoteSnapshot;
import cyvavan.quote.QuoteTickData;
import cyvavan.quote.QuoteTradeStatus;
import cyvavan.quote.QuoteTrendData;
import cyvavan.quote.SessionType;
import cyvavan.quote.SnapshotExType;
import cyvavan.quote.StockBasicInfo;
import cyvavan.quote.StockSnapshot;
import cyvavan.quote.SubQuoteMsgType;
import cyvavan.quote.TickItem;
import cyvavan.quote.TrendPoint;
import cyvavan.quote.WarrantSnapshot;
import com.cyvavan.stubs.trade.Mt5Book;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/** Prices are raw integers at the instrument's precision (raw / 10^precision). */
public final class QuoteInstrument {
    public enum Kind { STOCK, WARRANT, CBBC, INDEX, FUTURE, FOREX, OPTION }

    private static final int BOOK_LEVELS = 5;
    /** Real-time subscribers see ten levels a side (十档), the others BOOK_LEVELS (五档). */
    private static final int REAL_BOOK_LEVELS = 10;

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
    /** Warrants and CBBCs: strike and call price at the underlying's precision, ratio as units per underlying (sent at 4 decimals). */
    long strike;
    long callPrice;
    long conversionRatio;
    boolean bull = true;
    long outstanding;
    long preDayOutstanding;
    long updateTime = System.currentTimeMillis();
    /** Chinese, traditional and English names of the contract table. */
    String cnName = "", twName = "", enName = "";
    /**
     * Futures and options: the product the contract month belongs to (its related futures share it) and its
     * expiry day (yyyyMMdd, also a warrant's or CBBC's maturity); an option is a call when bull, its strike in strike.
     */
    String product, expireDate;
    /** Futures: the currency amount of one index point of one contract. */
    long multiplier;
    /** Warrants and CBBCs: the issuer's id (QuoteServer.ISSUERS). */
    int issuer;
    /** Forex: the MT5 gateway's execution mode of the symbol (EXECUTION_INSTANT or EXECUTION_MARKET). */
    String execMode = "EXECUTION_INSTANT";
    /** The volume and order count queued at each level of the book, best first: one lot and one order unless set. */
    private final long[] bidVolumes = new long[REAL_BOOK_LEVELS], askVolumes = new long[REAL_BOOK_LEVELS];
    private final long[] bidOrders = new long[REAL_BOOK_LEVELS], askOrders = new long[REAL_BOOK_LEVELS];
    /** Trading halted (suspended) by the exchange. */
    boolean suspended;
    /** The day's trades, oldest first; the first is the price the instrument was made with, without volume. */
    private final List<Trade> trades = new ArrayList<>();
    /** Trades of earlier days, oldest first: they count only in the daily capital flow. */
    private final List<Trade> history = new ArrayList<>();
    /** An index's constituent codes. */
    final List<String> constituents = new ArrayList<>();

    private static final long MINUTE = 60_000L;
    /** Lower bounds (in currency units) of a large, big and mid order; below mid is small. */
    private static final long LARGE = 1_000_000, BIG = 200_000, MID = 40_000;

    /** One trade; in is true for a buyer-initiated one (tick rule). */
    static final class Trade {
        final long time;
        final long price;
        final long qty;
        final boolean in;

        Trade(long time, long price, long qty, boolean in) {
            this.time = time;
            this.price = price;
            this.qty = qty;
            this.in = in;
        }
    }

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
        trades.add(new Trade(updateTime, last, 0, last >= preClose));
    }

    QuoteInstrument constituents(String... codes) {
        constituents.addAll(Arrays.asList(codes));
        return this;
    }

    QuoteInstrument execution(String execMode) {
        this.execMode = execMode;
        return this;
    }

    QuoteInstrument lot(long lotSize, String currency) {
        this.lotSize = lotSize;
        this.currency = currency;
        Arrays.fill(bidVolumes, lotSize);
        Arrays.fill(askVolumes, lotSize);
        Arrays.fill(bidOrders, 1);
        Arrays.fill(askOrders, 1);
        return this;
    }

    QuoteInstrument name(String cn, String tw, String en) {
        cnName = cn;
        twName = tw;
        enName = en;
        return this;
    }

    QuoteInstrument product(String product, String expireDate) {
        this.product = product;
        this.expireDate = expireDate;
        this.multiplier = "MHI".equals(product) ? 10 : "HSI".equals(product) ? 50 : 0;
        return this;
    }

    QuoteInstrument issued(int issuer, String maturity) {
        this.issuer = issuer;
        this.expireDate = maturity;
        return this;
    }

    /** An option of product expiring on expireDate (yyyyMMdd): a call or a put at strike (raw at precision). */
    QuoteInstrument option(String product, String expireDate, boolean call, long strike) {
        this.product = product;
        this.expireDate = expireDate;
        this.bull = call;
        this.strike = strike;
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
        trade(price, Math.max(lotSize, 1));
    }

    /**
     * A trade of qty at price. An uptick is buyer-initiated (in), a downtick seller-initiated (out),
     * an unchanged price keeps the previous trade's side.
     */
    synchronized void trade(long price, long qty) {
        Trade prev = trades.get(trades.size() - 1);
        boolean in = price == prev.price ? prev.in : price > prev.price;
        last = price;
        high = Math.max(high, price);
        low = Math.min(low, price);
        volume += qty;
        turnover += price * qty;
        updateTime = System.currentTimeMillis();
        trades.add(new Trade(updateTime, price, qty, in));
    }

    /** A trade of qty at price at an earlier day's time, buyer-initiated when in. */
    synchronized void pastTrade(long time, long price, long qty, boolean in) {
        history.add(new Trade(time, price, qty, in));
        history.sort((a, b) -> Long.compare(a.time, b.time));
    }

    public synchronized long last() {
        return last;
    }

    /** The price step (a forex quote's ask is a tick above its bid, the last price). */
    public long tick() {
        return tick;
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
                .setSourceUpdateTime(updateTime * 1_000_000L)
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
                        .setPreclose(preClose).setStrikeprice(strike).setConversionRatio(conversionRatio * 10_000)
                        .setOutstandingQuantity(outstanding));
                break;
            case CBBC:
                b.setDataType(SnapshotExType.EX_CBBC).setCbbc(CBBCSnapshot.newBuilder()
                        .setPreclose(preClose).setStrikeprice(strike).setCallingPrice(callPrice)
                        .setConversionRatio(conversionRatio * 10_000).setOutstandingQuantity(outstanding)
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
            case OPTION:
                b.setDataType(SnapshotExType.EX_OPT).setOpt(OptSnapshot.newBuilder().setSettlementPrice(preClose));
                break;
        }
        return b.build();
    }

    /** callPrice3: the call price raw at 3 decimals, as the app reads it; expiry as yyyyMMdd, maturity as "yyyy-MM-dd HH:mm:ss". */
    synchronized QuoteBasicInfo basicInfo(long callPrice3) {
        StockBasicInfo.Builder stock = StockBasicInfo.newBuilder().setLotSize(lotSize)
                .setDecimalPrice(precision).setCurrency(currency).setTradeCurrency(currency).setCallPrice(callPrice3);
        if (expireDate != null) {
            stock.setExpirDate(expireDate).setMaturityDate(expireDate.substring(0, 4) + "-" + expireDate.substring(4, 6) + "-"
                    + expireDate.substring(6) + " 00:00:00");
        }
        return QuoteBasicInfo.newBuilder()
                .setCommonInfo(commonInfo())
                .setPreClose(preClose)
                .setUnderlier(underlier)
                .setStock(stock)
                .build();
    }

    /** The bids below and asks above the last price, one tick apart, with their volumes and order counts: as many levels as tier shows. */
    synchronized QuoteOrderBookData orderBook(SubQuoteMsgType tier) {
        OrderBook.Builder book = OrderBook.newBuilder();
        for (int i = 1; i <= (tier == SubQuoteMsgType.REAL_QUOTE_MSG ? REAL_BOOK_LEVELS : BOOK_LEVELS); i++) {
            book.addBidsData(OrderBookEntry.newBuilder().setPrice(last - i * tick).setVolume(bidVolumes[i - 1]).setOrderCount(bidOrders[i - 1]));
            book.addAsksData(OrderBookEntry.newBuilder().setPrice(last + i * tick).setVolume(askVolumes[i - 1]).setOrderCount(askOrders[i - 1]));
        }
        return QuoteOrderBookData.newBuilder().setCommonInfo(commonInfo()).setOrderBook(book).build();
    }

    /** The volume and order count at level (1 = best) of the bids or the asks. */
    synchronized void bookLevel(boolean bid, int level, long volume, long orders) {
        (bid ? bidVolumes : askVolumes)[level - 1] = volume;
        (bid ? bidOrders : askOrders)[level - 1] = orders;
    }

    /** The brokers queued at each level of the order book: level i (best first) has i + 1 of them, in turn from brokers. */
    synchronized BrokerSnapshot brokers(String[] brokers) {
        QuoteOrderBookData book = orderBook(SubQuoteMsgType.D_LITE_QUOTE_MSG);
        BrokerSnapshot.Builder b = BrokerSnapshot.newBuilder().setCommonInfo(commonInfo());
        for (int i = 0; i < BOOK_LEVELS; i++) {
            BrokerLevel.Builder bid = BrokerLevel.newBuilder().setPrice(book.getOrderBook().getBidsData(i).getPrice());
            BrokerLevel.Builder ask = BrokerLevel.newBuilder().setPrice(book.getOrderBook().getAsksData(i).getPrice());
            for (int k = 0; k <= i; k++) {
                bid.addBrokers(brokers[(i + k) % brokers.length]);
                ask.addBrokers(brokers[(brokers.length - 1 - i - k + 2 * brokers.length) % brokers.length]);
            }
            b.addBids(bid).addAsks(ask);
        }
        return b.build();
    }

    /** The day's trades with volume, oldest first. */
    synchronized QuoteTickData ticks() {
        QuoteTickData.Builder b = QuoteTickData.newBuilder().setCommonInfo(commonInfo());
        for (Trade t : trades) {
            if (t.qty > 0) b.addItems(TickItem.newBuilder().setTime(t.time).setPrice(t.price).setVolume(t.qty).setDirection(t.in ? 1 : -1));
        }
        return b.build();
    }

    /**
     * Halted when suspended; else trading in the exchange's sessions on weekdays (HK 09:30-12:00 and
     * 13:00-16:00, HK futures 09:15-12:00, 13:00-16:30 and 17:15-03:00; US 09:30-16:00 New York time, before it
     * from 04:00 pre-market; forex around the clock), unknown outside them. Futures and options carry
     * their product's code.
     */
    synchronized QuoteTradeStatus tradeStatus(long now) {
        ProductTradeStatus status = suspended ? ProductTradeStatus.TRADE_SUSPEND : sessionStatus(now);
        return QuoteTradeStatus.newBuilder().setExchange(exchange)
                .setProductCode(product != null ? product : code).setStatus(status).build();
    }

    private ProductTradeStatus sessionStatus(long now) {
        boolean us = exchange == ExchangeType.NASDAQ || exchange == ExchangeType.NYSE;
        ZonedDateTime t = java.time.Instant.ofEpochMilli(now).atZone(ZoneId.of(us ? "America/New_York" : "Asia/Hong_Kong"));
        LocalTime time = t.toLocalTime();
        if (kind == Kind.FUTURE || kind == Kind.OPTION) {
            boolean day = t.getDayOfWeek().getValue() <= 5 && (between(time, "09:15", "12:00") || between(time, "13:00", "16:30")
                    || !time.isBefore(LocalTime.parse("17:15")));
            boolean night = t.getDayOfWeek().getValue() >= 2 && t.getDayOfWeek().getValue() <= 6 && time.isBefore(LocalTime.parse("03:00"));
            return day || night ? ProductTradeStatus.TRADE_TRADING : ProductTradeStatus.TRADE_STATUS_UNKNOWN;
        }
        if (t.getDayOfWeek() == DayOfWeek.SATURDAY || t.getDayOfWeek() == DayOfWeek.SUNDAY) return ProductTradeStatus.TRADE_STATUS_UNKNOWN;
        if (kind == Kind.FOREX) return ProductTradeStatus.TRADE_TRADING;
        if (us) {
            if (between(time, "09:30", "16:00")) return ProductTradeStatus.TRADE_TRADING;
            return between(time, "04:00", "09:30") ? ProductTradeStatus.US_PRE_MARKET : ProductTradeStatus.TRADE_STATUS_UNKNOWN;
        }
        return between(time, "09:30", "12:00") || between(time, "13:00", "16:00") ? ProductTradeStatus.TRADE_TRADING : ProductTradeStatus.TRADE_STATUS_UNKNOWN;
    }

    private static boolean between(LocalTime time, String from, String to) {
        return !time.isBefore(LocalTime.parse(from)) && time.isBefore(LocalTime.parse(to));
    }

    // --- minute chart ---

    /** The day's minutes: last price of the minute, average price of the day so far, volume of the minute. */
    synchronized QuoteTrendData trend(SessionType session) {
        QuoteTrendData.Builder b = QuoteTrendData.newBuilder().setCommonInfo(commonInfo()).setSessionType(session);
        // Only the regular session trades here.
        if (session == SessionType.INTRADAY) b.addAllItems(minutes(trades));
        return b.build();
    }

    /** The minute of the latest trade, as pushed after it. */
    synchronized QuoteTrendData lastMinute() {
        List<TrendPoint> all = minutes(trades);
        return QuoteTrendData.newBuilder().setCommonInfo(commonInfo()).setSessionType(SessionType.INTRADAY)
                .addItems(all.get(all.size() - 1)).build();
    }

    private List<TrendPoint> minutes(List<Trade> list) {
        Map<Long, TrendPoint> byMinute = new TreeMap<>();
        long qty = 0, amount = 0;
        for (Trade t : list) {
            long minute = Math.floorDiv(t.time, MINUTE) * MINUTE;
            qty += t.qty;
            amount += t.price * t.qty;
            TrendPoint before = byMinute.get(minute);
            byMinute.put(minute, TrendPoint.newBuilder().setTime(minute).setPrice(t.price)
                    .setAverage(qty == 0 ? t.price : amount / qty)
                    .setVolume((before == null ? 0 : before.getVolume()) + t.qty).build());
        }
        return new ArrayList<>(byMinute.values());
    }

    // --- capital flow ---

    /** Raw amount at the instrument's precision for a size class: 0 large, 1 big, 2 mid, 3 small. */
    private int sizeClass(long rawAmount) {
        double amount = rawAmount / Math.pow(10, precision);
        return amount >= LARGE ? 0 : amount >= BIG ? 1 : amount >= MID ? 2 : 3;
    }

    /** Inflow and outflow of the day's trades by size class (amounts raw at the instrument's precision). */
    synchronized QueryCapitalDistributionRsp distribution() {
        long[] in = new long[4], out = new long[4];
        for (Trade t : trades) {
            long amount = t.price * t.qty;
            (t.in ? in : out)[sizeClass(amount)] += amount;
        }
        return QueryCapitalDistributionRsp.newBuilder().setCode(code)
                .setInLarge(in[0]).setInBig(in[1]).setInMid(in[2]).setInSmall(in[3])
                .setOutLarge(out[0]).setOutBig(out[1]).setOutMid(out[2]).setOutSmall(out[3])
                .setInTotal(in[0] + in[1] + in[2] + in[3]).setOutTotal(out[0] + out[1] + out[2] + out[3])
                .setRspTimeStamp(System.currentTimeMillis()).build();
    }

    /**
     * Net inflow (total) and main net inflow (large and big orders): by minute, running totals at
     * each minute ("HH:mm"); by day, the day's totals ("yyyy-MM-dd"). rf_ratio is the change in
     * percent at that point. The daily flow also has the earlier days' trades.
     */
    synchronized QueryCapitalFlowRsp capitalFlow(CapitalFlowPeriod period) {
        boolean day = period == CapitalFlowPeriod.CAPITAL_FLOW_DAY;
        SimpleDateFormat format = new SimpleDateFormat(day ? "yyyy-MM-dd" : "HH:mm", Locale.US);
        Map<String, CapitalFlowItem> items = new TreeMap<>();
        long total = 0, main = 0;
        String prevKey = null;
        List<Trade> all = new ArrayList<>(day ? history : new ArrayList<Trade>());
        all.addAll(trades);
        for (Trade t : all) {
            String key = format.format(new Date(t.time));
            if (day && !key.equals(prevKey)) total = main = 0;
            prevKey = key;
            long amount = (t.in ? 1 : -1) * t.price * t.qty;
            total += amount;
            if (sizeClass(t.price * t.qty) <= 1) main += amount;
            items.put(key, CapitalFlowItem.newBuilder().setDate(key)
                    .setRfRatio(preClose == 0 ? 0 : (t.price - preClose) * 100.0 / preClose)
                    .setTotal(total).setMain(main).build());
        }
        return QueryCapitalFlowRsp.newBuilder().setCode(code).setPeriod(period).addAllItems(items.values()).build();
    }

    // --- contract table ---

    /** The instrument's row of the app's contract table (ContractBean, as JSON); a forex row's place in the forex list is forexSort. */
    synchronized JsonObject contract(int forexSort) {
        JsonObject o = new JsonObject();
        boolean hk = exchange == ExchangeType.SEHK;
        String market = kind == Kind.FUTURE ? "HK_FUTURES" : kind == Kind.OPTION ? "HK_OPTIONS" : kind == Kind.FOREX ? "FOREX" : hk ? "HK_STOCK" : "US_STOCK";
        o.addProperty("marketType", market);
        o.addProperty("exchangeType", exchange.name());
        o.addProperty("instrCode", code);
        o.addProperty("categoryType", kind == Kind.INDEX ? "INDEX" : kind == Kind.OPTION ? (bull ? "CALL" : "PUT") : kind.name());
        o.addProperty("tradeCurrency", currency);
        o.addProperty("instrPrecision", precision);
        o.addProperty("precision", precision);
        o.addProperty("cnNameInstr", cnName);
        o.addProperty("zhTwNameInstr", twName);
        o.addProperty("enNameInstr", enName);
        if (kind == Kind.FUTURE) {
            JsonObject f = new JsonObject();
            f.addProperty("code", product != null ? product : code);
            f.addProperty("internalCode", code);
            f.addProperty("expireDate", expireDate);
            f.addProperty("productType", "FUT");
            f.addProperty("contractMultiplier", multiplier);
            o.add("futureInstr", f);
        } else if (kind == Kind.OPTION) {
            JsonObject opt = new JsonObject();
            opt.addProperty("code", product);
            opt.addProperty("internalCode", code);
            opt.addProperty("style", "E");
            opt.addProperty("expireDate", expireDate);
            opt.addProperty("strikeprice", strike);
            opt.addProperty("decimalprice", precision);
            opt.addProperty("contractMultiplier", lotSize);
            o.add("opt", opt);
        } else if (kind == Kind.FOREX) {
            // the MT5 gateway's terms of the symbol (Mt5Book): volumes in 1/10000 lot, one lot of lotSize units,
            // its execution mode, no least distance of a stop from the price (Mt5Book.checkStops)
            JsonObject fx = new JsonObject();
            fx.addProperty("sort", forexSort);
            fx.addProperty("execMode", execMode);
            fx.addProperty("contractSize", lotSize);
            fx.addProperty("volumeStep", Mt5Book.MIN_VOLUME);
            fx.addProperty("volumeMin", Mt5Book.MIN_VOLUME);
            fx.addProperty("volumeMax", Mt5Book.MAX_VOLUME);
            fx.addProperty("stopLevel", 0);
            o.add("forex", fx);
        } else {
            JsonObject st = new JsonObject();
            st.addProperty("marketCode", exchange.name());
            st.addProperty("instrumentCode", kind == Kind.WARRANT || kind == Kind.CBBC ? "WRNT" : kind == Kind.INDEX ? "INDEX" : "EQTY");
            st.addProperty("stockProductType", kind == Kind.WARRANT ? "WRNT" : kind == Kind.CBBC ? "CBBC" : "EQTY");
            st.addProperty("stockLotSize", lotSize);
            o.add("stockInstr", st);
        }
        return o;
    }

    // --- constituents ---

    synchronized ConstituentStock constituentRow() {
        return ConstituentStock.newBuilder().setInstrCode(code).setExchange(exchange).setName(cnName)
                .setPrecision(precision).setLastPrice(last).setRiseFall(last - preClose)
                .setRFRatio(percent(last - preClose)).setVolume(volume).setTurnover(turnover).build();
    }
}
