// Stand-in for the quote server (not served): the in-process quote WebSocket tests start and hand to the app as the market URL.
package com.cyvavan.stubs.quote;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import cyvavan.common.CBBCOutstandingDistribute;
import cyvavan.common.CBBCOutstandingDistributeRange;
import cyvavan.common.ExchangeType;
import cyvavan.common.PriceRange;
import cyvavan.common.ProductTradeStatus;
import cyvavan.quote.QueryCBBCOutstandingDistributeReq;
import cyvavan.quote.QueryCBBCOutstandingDistributeRsp;
import cyvavan.quote.QueryCapitalDistributionReq;
import cyvavan.quote.QueryCapitalFlowReq;
import cyvavan.quote.QueryConstituentStockReq;
import cyvavan.quote.QueryConstituentStockRsp;
import cyvavan.quote.QueryOneDayTrendReq;
import cyvavan.quote.QueryInstrSortType;
import cyvavan.quote.QueryOptionChainReq;
import cyvavan.quote.QueryOptionChainRsp;
import cyvavan.quote.QueryOptionExpireDateReq;
import cyvavan.quote.QueryOptionExpireDateRsp;
import cyvavan.quote.QueryWRNTIssuerRsp;
import cyvavan.quote.QueryWRNTSortReq;
import cyvavan.quote.QueryWRNTSortRsp;
import cyvavan.common.WRNTIssuer;
import cyvavan.common.WRNTSortField;
import cyvavan.quote.ConstituentStock;
import cyvavan.quote.QuoteMessage;
import cyvavan.quote.QuoteMsgType;
import cyvavan.quote.QuoteSnapshot;
import cyvavan.quote.SessionType;
import cyvavan.quote.SubQuoteMsgType;
import cyvavan.quote.SubscribeInstrBaseInfo;
import cyvavan.quote.SubscribeKind;
import cyvavan.quote.SubscribeReq;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Answers subscriptions (snapshot, basic info, order book, broker queue, ticks, trading state) with what its instruments hold now and
 * pushes the changes a test makes to every module subscribed (snapshot, order book, minute) and the trading state
 * when its clock crosses a session boundary;
 * answers the CBBC distribution, capital flow and distribution, constituent and one-day trend queries
 * from its instruments' trades, the warrant/CBBC centre's filtered and sorted lists and issuers, and
 * the option expiry months and chains from its options.
 */
public final class QuoteServer {
    private final MockWebServer server = new MockWebServer();
    private final Map<String, QuoteInstrument> instruments = new ConcurrentHashMap<>();
    private final List<QuoteSession> sessions = new CopyOnWriteArrayList<>();
    /** Instrument codes in the order added: the contract table's order. */
    private final List<String> added = new CopyOnWriteArrayList<>();
    /** The time whose sessions trade (pre-market, intraday, …); 0: this machine's clock. */
    private volatile long time;
    /** Each instrument's trading state when the clock was last checked (every second): a change is pushed. */
    private final Map<String, ProductTradeStatus> states = new ConcurrentHashMap<>();
    private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "quote-clock");
        t.setDaemon(true);
        return t;
    });

    public QuoteServer() {
        add(new QuoteInstrument("00700", ExchangeType.SEHK, QuoteInstrument.Kind.STOCK, 3, 380_000, 383_200)
                .lot(100, "HKD").tick(200)
                .name("腾讯控股", "騰訊控股", "TENCENT"));
        add(new QuoteInstrument("28001", ExchangeType.SEHK, QuoteInstrument.Kind.WARRANT, 3, 150, 156)
                .lot(5000, "HKD").derivative("00700", 400_000, 0, 100, true, 120_000_000, 110_000_000)
                .issued(2, day(200))
                .name("腾讯摩通购A", "騰訊摩通購A", "TENCENT MS A"));
        add(new QuoteInstrument("00005", ExchangeType.SEHK, QuoteInstrument.Kind.STOCK, 3, 65_000, 64_550)
                .lot(400, "HKD").tick(50)
                .name("汇丰控股", "滙豐控股", "HSBC HOLDINGS"));
        add(new QuoteInstrument("0000100", ExchangeType.SEHK, QuoteInstrument.Kind.INDEX, 2, 1_700_000, 1_712_050)
                .constituents("00700", "00005")
                .name("恒生指数", "恒生指數", "Hang Seng Index"));
        add(new QuoteInstrument("60001", ExchangeType.SEHK, QuoteInstrument.Kind.CBBC, 3, 250, 262)
                .lot(10000, "HKD").derivative("0000100", 1_590_000, 1_600_000, 10000, true, 300_000_000, 280_000_000)
                .issued(1, day(60))
                .name("恒指法兴牛A", "恒指法興牛A", "HSI SG BULL A"));
        add(new QuoteInstrument("60002", ExchangeType.SEHK, QuoteInstrument.Kind.CBBC, 3, 210, 198)
                .lot(10000, "HKD").derivative("0000100", 1_870_000, 1_850_000, 10000, false, 200_000_000, 220_000_000)
                .issued(1, day(400))
                .name("恒指法兴熊B", "恒指法興熊B", "HSI SG BEAR B"));
        add(new QuoteInstrument("60003", ExchangeType.SEHK, QuoteInstrument.Kind.CBBC, 3, 180, 190)
                .lot(10000, "HKD").derivative("0000100", 1_620_000, 1_630_000, 10000, true, 150_000_000, 150_000_000)
                .issued(1, day(150))
                .name("恒指法兴牛C", "恒指法興牛C", "HSI SG BULL C"));
        add(new QuoteInstrument("AAPL", ExchangeType.NASDAQ, QuoteInstrument.Kind.STOCK, 3, 190_000, 191_500)
                .lot(1, "USD").tick(10)
                .name("苹果", "蘋果", "Apple Inc."));
        add(new QuoteInstrument("HSI2501", ExchangeType.HKFE, QuoteInstrument.Kind.FUTURE, 0, 17_010, 17_100)
                .lot(1, "HKD")
                .product("HSI", "20250130").name("恒指2501", "恒指2501", "HSI Jan25"));
        add(new QuoteInstrument("HSI2502", ExchangeType.HKFE, QuoteInstrument.Kind.FUTURE, 0, 17_050, 17_130)
                .lot(1, "HKD")
                .product("HSI", "20250227").name("恒指2502", "恒指2502", "HSI Feb25"));
        add(new QuoteInstrument("MHI2501", ExchangeType.HKFE, QuoteInstrument.Kind.FUTURE, 0, 17_010, 17_095)
                .lot(10, "HKD")
                .product("MHI", "20250130").name("小恒指2501", "小恒指2501", "MHI Jan25"));
        add(new QuoteInstrument("HSI2501-2502", ExchangeType.HKFE, QuoteInstrument.Kind.FUTURE, 0, 40, 30)
                .lot(1, "HKD")
                .product("HSI", "20250130").name("恒指2501-2502", "恒指2501-2502", "HSI Jan25-Feb25"));
        add(new QuoteInstrument("EURUSD", ExchangeType.UNKNOWN, QuoteInstrument.Kind.FOREX, 5, 108_500, 108_650)
                .lot(100_000, "USD").tick(2)
                .name("欧元/美元", "歐元/美元", "EUR/USD"));
        add(new QuoteInstrument("GBPUSD", ExchangeType.UNKNOWN, QuoteInstrument.Kind.FOREX, 5, 126_900, 127_000)
                .lot(100_000, "USD").tick(2).execution("EXECUTION_MARKET")
                .name("英镑/美元", "英鎊/美元", "GBP/USD"));
        // the index strip's HK and US groups
        add(new QuoteInstrument("0001400", ExchangeType.SEHK, QuoteInstrument.Kind.INDEX, 2, 600_000, 603_125)
                .name("国企指数", "國企指數", "HS China Enterprises"));
        add(new QuoteInstrument("HSImain", ExchangeType.HKFE, QuoteInstrument.Kind.FUTURE, 0, 17_020, 17_080)
                .lot(1, "HKD").product("HSI", "20250130")
                .name("恒指主连", "恒指主連", "HSI Main"));
        add(new QuoteInstrument("DIA", ExchangeType.NYSE, QuoteInstrument.Kind.STOCK, 3, 420_000, 421_300)
                .lot(1, "USD").tick(10)
                .name("道指ETF", "道指ETF", "SPDR Dow Jones ETF"));
        add(new QuoteInstrument("QQQ", ExchangeType.NASDAQ, QuoteInstrument.Kind.STOCK, 3, 480_000, 478_900)
                .lot(1, "USD").tick(10)
                .name("纳指ETF", "納指ETF", "Invesco QQQ"));
        add(new QuoteInstrument("SPY", ExchangeType.NYSE, QuoteInstrument.Kind.STOCK, 3, 560_000, 561_700)
                .lot(1, "USD").tick(10)
                .name("标普ETF", "標普ETF", "SPDR S&P 500 ETF"));
        // the index the HSI options are written on, and their calls and puts around each month's future
        add(new QuoteInstrument("HSI", ExchangeType.SEHK, QuoteInstrument.Kind.INDEX, 2, 1_700_000, 1_712_050)
                .name("恒指", "恒指", "HSI"));
        addOptions("HSI2501");
        addOptions("HSI2502");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().withWebSocketUpgrade(new QuoteSession());
            }
        });
    }

    public QuoteServer start() throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        clock.scheduleWithFixedDelay(this::pushStateChanges, 0, 1, TimeUnit.SECONDS);
        return this;
    }

    public void shutdown() throws IOException {
        clock.shutdownNow();
        for (QuoteSession s : sessions) s.socket.close(1001, "server shutdown");
        server.shutdown();
    }

    /** The market URL to hand to the app (Backend.setQuoteUrl). */
    public String url() {
        return "ws://127.0.0.1:" + server.getPort() + "/quote";
    }

    public void add(QuoteInstrument instrument) {
        if (instruments.put(instrument.code, instrument) == null) added.add(instrument.code);
    }

    /** The contract table rows of every instrument in the order added, as the app stores them (JSON array of ContractBean). */
    public String contractsJson() {
        com.google.gson.JsonArray all = new com.google.gson.JsonArray();
        int forex = 0;
        for (String code : added) {
            QuoteInstrument in = instruments.get(code);
            all.add(in.contract(in.kind == QuoteInstrument.Kind.FOREX ? ++forex : 0));
        }
        return all.toString();
    }

    /** A new HK share on the grey market (code ending ".GM"): offered at offerPrice, last traded at price. */
    public void addDarkDisk(String code, String name, double offerPrice, double price, long lotSize) {
        add(new QuoteInstrument(code, ExchangeType.SEHK, QuoteInstrument.Kind.STOCK, 3,
                Math.round(offerPrice * 1000), Math.round(price * 1000)).lot(lotSize, "HKD").tick(10).name(name, name, name));
    }

    public QuoteInstrument instrument(String code) {
        return instruments.get(code);
    }

    /** Whether some connection holds a subscription of kind (e.g. "SUB_SNAPSHOT") to code. */
    public boolean subscribed(String kind, String code) {
        for (QuoteSession s : sessions) {
            for (Map<String, SubQuoteMsgType> m : s.subscriptions.values()) {
                if (m.containsKey(kind + ":" + code)) return true;
            }
        }
        return false;
    }

    /** Open connections; a test may wait for the app to connect. */
    public int connectionCount() {
        return sessions.size();
    }

    /** A trade at price (e.g. 385.4): the instrument changes and its subscribers get the new snapshot and book. */
    public void setLastPrice(String code, double price) {
        QuoteInstrument in = instruments.get(code);
        if (in == null) throw new IllegalArgumentException("no instrument " + code);
        in.trade(Math.round(price * Math.pow(10, in.precision)));
        pushTrade(in);
    }

    /** A trade of qty at price: as setLastPrice, with the trade's size (capital flow sorts trades by amount). */
    public void trade(String code, double price, long qty) {
        QuoteInstrument in = instruments.get(code);
        if (in == null) throw new IllegalArgumentException("no instrument " + code);
        in.trade(Math.round(price * Math.pow(10, in.precision)), qty);
        pushTrade(in);
    }

    /** A trade's changes to in's subscribers, and the snapshots of the warrants and CBBCs on in, whose terms take its price. */
    private void pushTrade(QuoteInstrument in) {
        for (QuoteSession s : sessions) {
            s.pushChange(in, TRADE_KINDS);
            for (QuoteInstrument d : instruments.values()) if (in.code.equals(d.underlier)) s.pushChange(d, SubscribeKind.SUB_SNAPSHOT);
        }
    }

    /** A trade of qty at price daysAgo days back, buyer-initiated when in: it shows in the daily capital flow. */
    public void pastTrade(String code, int daysAgo, double price, long qty, boolean in) {
        QuoteInstrument instrument = instruments.get(code);
        if (instrument == null) throw new IllegalArgumentException("no instrument " + code);
        instrument.pastTrade(System.currentTimeMillis() - daysAgo * 86_400_000L,
                Math.round(price * Math.pow(10, instrument.precision)), qty, in);
    }

    /** Sets the volume and order count at level (1 = best) of code's bids or asks: the book's subscribers get it. */
    public void setBookLevel(String code, boolean bid, int level, long volume, long orders) {
        QuoteInstrument in = instruments.get(code);
        if (in == null) throw new IllegalArgumentException("no instrument " + code);
        in.bookLevel(bid, level, volume, orders);
        for (QuoteSession s : sessions) s.pushChange(in, SubscribeKind.SUB_ORDER_BOOK);
    }

    /** Trades at the sessions of the given time (0: this machine's clock again): the next check pushes the states it changes. */
    public void at(long millis) {
        time = millis;
    }

    /** When the clock has crossed a session boundary, the state's and the snapshot's subscribers get the new ones. */
    private void pushStateChanges() {
        for (QuoteInstrument in : instruments.values()) {
            ProductTradeStatus state = in.tradeStatus(now()).getStatus(), before = states.put(in.code, state);
            if (before != null && before != state) {
                for (QuoteSession s : sessions) s.pushChange(in, SubscribeKind.SUB_TRADE_STATUS, SubscribeKind.SUB_SNAPSHOT);
            }
        }
    }

    private long now() {
        return time != 0 ? time : System.currentTimeMillis();
    }

    /** Halts (or resumes) trading in code: its state's subscribers hear it. */
    public void suspend(String code, boolean suspended) {
        QuoteInstrument in = instruments.get(code);
        if (in == null) throw new IllegalArgumentException("no instrument " + code);
        in.suspended = suspended;
        for (QuoteSession s : sessions) s.pushChange(in, SubscribeKind.SUB_TRADE_STATUS);
    }

    /** Closes every connection, as a server restart would; the app is expected to reconnect. */
    public void dropConnections() {
        for (QuoteSession s : sessions) s.socket.close(1001, "server restart");
    }

    /** Yyyymmdd of today plus days. */
    private static String day(int days) {
        return java.time.LocalDate.now().plusDays(days).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
    }

    /**
     * Calls and puts of the future's product and expiry at 9 strikes 200 apart around its last price, each
     * priced at its intrinsic value against the future plus 60 points of time value.
     */
    private void addOptions(String futureCode) {
        QuoteInstrument future = instruments.get(futureCode);
        long mid = Math.round(future.last() / 200.0) * 200;
        String letters = "ABCDEFGHIJKLMNOPQRSTUVWX";
        int month = Integer.parseInt(future.expireDate.substring(4, 6)) - 1;
        char year = future.expireDate.charAt(3);
        for (long k = mid - 800; k <= mid + 800; k += 200) {
            for (boolean call : new boolean[]{true, false}) {
                long price = Math.max(call ? future.last() - k : k - future.last(), 0) + 60;
                String code = future.product + k + letters.charAt(call ? month : month + 12) + year;
                add(new QuoteInstrument(code, ExchangeType.HKFE, QuoteInstrument.Kind.OPTION, 0, price, price)
                        .lot(50, "HKD").option(future.product, future.expireDate, call, k)
                        .name(code, code, code));
            }
        }
    }

    // --- option chains ---

    /** The distinct expiry months (yyyyMM) of product code's options, earliest first. */
    QueryOptionExpireDateRsp optionMonths(QueryOptionExpireDateReq req) {
        java.util.TreeSet<String> months = new java.util.TreeSet<>();
        for (QuoteInstrument in : instruments.values()) {
            if (in.kind == QuoteInstrument.Kind.OPTION && req.getCode().equals(in.product)) months.add(in.expireDate.substring(0, 6));
        }
        return QueryOptionExpireDateRsp.newBuilder().setCode(req.getCode()).addAllMonths(months).build();
    }

    /** The codes of product code's options expiring in the month, by strike. */
    QueryOptionChainRsp optionChain(QueryOptionChainReq req) {
        List<QuoteInstrument> chain = new ArrayList<>();
        for (QuoteInstrument in : instruments.values()) {
            if (in.kind == QuoteInstrument.Kind.OPTION && req.getCode().equals(in.product)
                    && in.expireDate.startsWith(req.getMonth())) chain.add(in);
        }
        chain.sort(Comparator.comparingLong((QuoteInstrument in) -> in.strike).thenComparing(in -> in.code));
        QueryOptionChainRsp.Builder out = QueryOptionChainRsp.newBuilder().setCode(req.getCode()).setMonth(req.getMonth());
        for (QuoteInstrument in : chain) out.addCodes(in.code);
        return out.build();
    }

    // --- warrants and CBBCs ---

    /** What a trade changes: the snapshot, the order book and its broker queue, the minute chart and the tick list. */
    private static final SubscribeKind[] TRADE_KINDS = {SubscribeKind.SUB_SNAPSHOT, SubscribeKind.SUB_ORDER_BOOK,
            SubscribeKind.SUB_BROKER_QUEUE, SubscribeKind.SUB_MINUTE, SubscribeKind.SUB_TICK};

    /** Broker numbers of the broker queue. */
    static final String[] BROKERS = {"1001", "2002", "3003", "4004", "5005", "6006", "7007"};

    /** Issuers by id: simplified, traditional and English short names. */
    static final String[][] ISSUERS = {{"1", "法兴", "法興", "SG"}, {"2", "摩通", "摩通", "JP"}};

    QueryWRNTIssuerRsp issuers() {
        QueryWRNTIssuerRsp.Builder out = QueryWRNTIssuerRsp.newBuilder();
        for (String[] i : ISSUERS) {
            out.addIssuers(WRNTIssuer.newBuilder().setId(Integer.parseInt(i[0]))
                    .setCnSimpleName(i[1]).setTcSimpleName(i[2]).setEnSimpleName(i[3]));
        }
        return out.build();
    }

    /**
     * The warrants and CBBCs on req.underlier passing its filters, sorted by its field (code order for fields
     * not kept here). Not filtered: outstanding ratio and implied volatility, which need the issue size and
     * a volatility this server does not hold.
     */
    QueryWRNTSortRsp wrntSort(QueryWRNTSortReq req) {
        QuoteInstrument underlying = instruments.get(req.getUnderlier());
        List<QuoteInstrument> rows = new ArrayList<>();
        if (underlying != null) {
            for (QuoteInstrument in : instruments.values()) {
                if ((in.kind == QuoteInstrument.Kind.WARRANT || in.kind == QuoteInstrument.Kind.CBBC)
                        && req.getUnderlier().equals(in.underlier) && passes(req, in, underlying)) rows.add(in);
            }
        }
        Comparator<QuoteInstrument> order = Comparator.comparing(in -> in.code);
        Comparator<QuoteInstrument> field = wrntOrder(req.getSortField(), underlying);
        if (field != null) {
            order = req.getSortType() == QueryInstrSortType.DESCENDING_ORDER ? field.reversed().thenComparing(order) : field.thenComparing(order);
        }
        rows.sort(order);
        QueryWRNTSortRsp.Builder out = QueryWRNTSortRsp.newBuilder();
        for (QuoteInstrument in : rows) out.addCodes(in.code);
        return out.build();
    }

    private static boolean passes(QueryWRNTSortReq req, QuoteInstrument in, QuoteInstrument underlying) {
        boolean cbbc = in.kind == QuoteInstrument.Kind.CBBC;
        // type: 1 bull, 2 bear, 3 call warrant, 4 put warrant
        switch (req.getType()) {
            case 1: if (!cbbc || !in.bull) return false; break;
            case 2: if (!cbbc || in.bull) return false; break;
            case 3: if (cbbc || !in.bull) return false; break;
            case 4: if (cbbc || in.bull) return false; break;
            default: break;
        }
        if (req.getIssuerId() != 0 && req.getIssuerId() != in.issuer) return false;
        if (req.getMaturityDate() != 0) {
            long months = java.time.temporal.ChronoUnit.MONTHS.between(java.time.LocalDate.now(),
                    java.time.LocalDate.parse(in.expireDate, java.time.format.DateTimeFormatter.BASIC_ISO_DATE));
            int bucket = months < 3 ? 1 : months < 6 ? 2 : months < 12 ? 3 : 4;
            if (bucket != req.getMaturityDate()) return false;
        }
        if (req.getInOutPrice() != 0) {
            boolean inTheMoney = in.bull ? underlying.last() > in.strike : underlying.last() < in.strike;
            if (inTheMoney != (req.getInOutPrice() == 1)) return false;
        }
        if (!inBucket(req.getLeverageRatio(), leverage(in, underlying), 5, 10, 20)) return false;
        if (!inBucket(req.getPremium(), premium(in, underlying), 5, 10, 20)) return false;
        return inRange(req.getStrikePrice(), rescale(in.strike, underlying.precision, 4))
                && inRange(req.getConversion(), in.conversionRatio * 10_000)
                && inRange(req.getCallPrice(), rescale(in.callPrice, underlying.precision, 4));
    }

    /** bucket 0 is all; 1..4 below a, a to b, b to c, above c. */
    private static boolean inBucket(int bucket, double value, double a, double b, double c) {
        switch (bucket) {
            case 1: return value < a;
            case 2: return value >= a && value < b;
            case 3: return value >= b && value < c;
            case 4: return value >= c;
            default: return true;
        }
    }

    /** An end of -1 is open. */
    private static boolean inRange(PriceRange range, long value) {
        return (range.getMin() == -1 || value >= range.getMin()) && (range.getMax() == -1 || value <= range.getMax());
    }

    private static double real(long raw, int precision) {
        return raw / Math.pow(10, precision);
    }

    /** The price of one underlying's worth of the warrant (its conversion price). */
    private static double cost(QuoteInstrument in) {
        return real(in.last(), in.precision) * Math.max(in.conversionRatio, 1);
    }

    /** Underlying price over the price of one underlying's worth of the warrant. */
    private static double leverage(QuoteInstrument in, QuoteInstrument underlying) {
        double cost = cost(in);
        return cost == 0 ? 0 : real(underlying.last(), underlying.precision) / cost;
    }

    /** The underlying's price at which a holder breaks even at expiry. */
    private static double breakEven(QuoteInstrument in, QuoteInstrument underlying) {
        double k = real(in.strike, underlying.precision);
        return in.bull ? k + cost(in) : k - cost(in);
    }

    /** Percent the underlying must move for a holder to break even at expiry. */
    private static double premium(QuoteInstrument in, QuoteInstrument underlying) {
        double s = real(underlying.last(), underlying.precision);
        return s == 0 ? 0 : (in.bull ? breakEven(in, underlying) - s : s - breakEven(in, underlying)) / s * 100;
    }

    private static Comparator<QuoteInstrument> wrntOrder(WRNTSortField field, QuoteInstrument underlying) {
        switch (field) {
            case WRNT_last: return Comparator.comparingLong(QuoteInstrument::last);
            case WRNT_r_f_ratio: return Comparator.comparingDouble(in -> (in.last() - in.preClose) / (double) Math.max(in.preClose, 1));
            case WRNT_rise_fall: return Comparator.comparingLong(in -> in.last() - in.preClose);
            case WRNT_volume: return Comparator.comparingLong(in -> in.volume);
            case WRNT_turnover: return Comparator.comparingLong(in -> in.turnover);
            case WRNT_strikeprice: return Comparator.comparingLong(in -> in.strike);
            case WRNT_callprice: return Comparator.comparingLong(in -> in.callPrice);
            case WRNT_conversion_ratio: return Comparator.comparingLong(in -> in.conversionRatio);
            case WRNT_outstanding_quantity: return Comparator.comparingLong(in -> in.outstanding);
            case WRNT_maturity_date: return Comparator.comparing(in -> in.expireDate);
            case WRNT_lotsize: return Comparator.comparingLong(in -> in.lotSize);
            case WRNT_leverage_ratio: return Comparator.comparingDouble(in -> leverage(in, underlying));
            case WRNT_premiumRatio: return Comparator.comparingDouble(in -> premium(in, underlying));
            default: return null;
        }
    }

    // --- CBBC distribution ---

    /**
     * The CBBCs on req.code grouped by call price into ranges of req.interval (prices at precision 4,
     * as the app sends and reads them), the item_count ranges nearest the underlying's price on each side.
     */
    CBBCOutstandingDistribute cbbcDistribute(QueryCBBCOutstandingDistributeReq req) {
        CBBCOutstandingDistribute.Builder out = CBBCOutstandingDistribute.newBuilder()
                .setUpdateTimeStamp(System.currentTimeMillis());
        QuoteInstrument underlying = instruments.get(req.getCode());
        if (underlying == null || req.getInterval() <= 0) return out.build();
        out.setClosePrice(rescale(underlying.last(), underlying.precision, 3));
        Map<Long, long[]> bulls = new TreeMap<>();
        Map<Long, long[]> bears = new TreeMap<>((a, b) -> Long.compare(b, a));
        long bullQty = 0, bearQty = 0;
        for (QuoteInstrument in : instruments.values()) {
            if (in.kind != QuoteInstrument.Kind.CBBC || !req.getCode().equals(in.underlier)) continue;
            long call = rescale(in.callPrice, underlying.precision, 4);
            long start = Math.floorDiv(call, req.getInterval()) * req.getInterval();
            long ratio = Math.max(in.conversionRatio, 1);
            long[] sums = (in.bull ? bulls : bears).computeIfAbsent(start, k -> new long[2]);
            sums[0] += in.outstanding / ratio;
            sums[1] += in.preDayOutstanding / ratio;
            if (in.bull) bullQty += in.outstanding; else bearQty += in.outstanding;
        }
        out.setBullOutstandingQty(bullQty).setBearOutstandingQty(bearQty);
        // Bulls nearest the price are the highest call prices, bears the lowest.
        List<Long> bullStarts = new ArrayList<>(bulls.keySet());
        for (int i = bullStarts.size() - 1, n = 0; i >= 0 && n < req.getItemCount(); i--, n++) {
            out.addBullItems(range(bullStarts.get(i), req.getInterval(), bulls.get(bullStarts.get(i))));
        }
        int n = 0;
        for (Map.Entry<Long, long[]> e : bears.entrySet()) {
            if (n++ >= req.getItemCount()) break;
            out.addBearItems(range(e.getKey(), req.getInterval(), e.getValue()));
        }
        return out.build();
    }

    // --- index constituents ---

    /**
     * The index's constituents known here, sorted by sort_field (the app's SortField numbers: 1 last,
     * 2 rise/fall, 3 ratio, 4 volume, 5 turnover) in sort_type order (1 descending, 2 ascending,
     * else the index's order), the page of count rows from start.
     */
    QueryConstituentStockRsp constituents(QueryConstituentStockReq req) {
        QueryConstituentStockRsp.Builder out = QueryConstituentStockRsp.newBuilder().setCode(req.getCode());
        QuoteInstrument index = instruments.get(req.getCode());
        if (index == null) return out.build();
        List<ConstituentStock> rows = new ArrayList<>();
        for (String code : index.constituents) {
            QuoteInstrument in = instruments.get(code);
            if (in != null) rows.add(in.constituentRow());
        }
        Comparator<ConstituentStock> order = constituentOrder(req.getSortField());
        if (order != null && req.getSortType() == 1) rows.sort(order.reversed());
        else if (order != null && req.getSortType() == 2) rows.sort(order);
        int from = (int) Math.min(Math.max(req.getStart(), 0), rows.size());
        int to = req.getCount() <= 0 ? rows.size() : (int) Math.min(rows.size(), from + req.getCount());
        return out.addAllItems(rows.subList(from, to)).build();
    }

    /** The instrument's snapshot; an index's also counts its constituents up, flat and down. */
    QuoteSnapshot snapshot(QuoteInstrument instr, SubQuoteMsgType tier) {
        QuoteSnapshot snapshot = instr.snapshot(tier);
        if (instr.tradeStatus(now()).getStatus() == ProductTradeStatus.US_PRE_MARKET) {
            snapshot = snapshot.toBuilder().setSessionType(SessionType.PRE_MARKET).build();
        }
        QuoteInstrument underlying = instruments.get(instr.underlier);
        if (underlying != null && (snapshot.hasWarrant() || snapshot.hasCbbc())) {
            // strike and call price as the app reads them: 3 decimals, whatever the underlying's precision;
            // the terms at the underlying's price as the list's filters take them, at 4 decimals (percents in percent)
            QuoteSnapshot.Builder b = snapshot.toBuilder();
            double s = real(underlying.last(), underlying.precision), k = real(instr.strike, underlying.precision);
            double c = real(instr.callPrice, underlying.precision);
            long premium = Math.round(premium(instr, underlying) * 10_000), leverage = Math.round(leverage(instr, underlying) * 10_000);
            long cost = Math.round(cost(instr) * 10_000);
            int breakEven = (int) Math.round(breakEven(instr, underlying) * 10_000);
            if (snapshot.hasWarrant()) b.getWarrantBuilder().setStrikeprice(rescale(instr.strike, underlying.precision, 3))
                    .setPremium(premium).setLeverageRatio(leverage).setConversionPrice(cost).setMakePoint(breakEven);
            else b.getCbbcBuilder().setStrikeprice(rescale(instr.strike, underlying.precision, 3))
                    .setCallingPrice(rescale(instr.callPrice, underlying.precision, 3))
                    .setPremium(premium).setLeverageRatio(leverage).setConversionPrice(cost).setMakePoint(breakEven)
                    .setInOutPrice(Math.round((instr.bull ? s - k : k - s) / k * 1_000_000))
                    .setDistCallPrice((int) Math.round((instr.bull ? s - c : c - s) / s * 1_000_000));
            return b.build();
        }
        if (instr.kind != QuoteInstrument.Kind.INDEX) return snapshot;
        long up = 0, flat = 0, down = 0;
        for (String code : instr.constituents) {
            QuoteInstrument in = instruments.get(code);
            if (in == null) continue;
            long change = in.last() - in.preClose;
            if (change > 0) up++; else if (change < 0) down++; else flat++;
        }
        QuoteSnapshot.Builder b = snapshot.toBuilder();
        b.getIndexBuilder().setAdvance(up).setFlatFlate(flat).setDecline(down)
                .setRiseCount(up).setFairCount(flat).setFallCount(down);
        return b.build();
    }

    private static Comparator<ConstituentStock> constituentOrder(int sortField) {
        switch (sortField) {
            case 1: return Comparator.comparingLong(ConstituentStock::getLastPrice);
            case 2: return Comparator.comparingLong(ConstituentStock::getRiseFall);
            case 3: return Comparator.comparingLong(ConstituentStock::getRFRatio);
            case 4: return Comparator.comparingLong(ConstituentStock::getVolume);
            case 5: return Comparator.comparingLong(ConstituentStock::getTurnover);
            default: return null;
        }
    }

    private static CBBCOutstandingDistributeRange range(long start, long interval, long[] sums) {
        return CBBCOutstandingDistributeRange.newBuilder()
                .setRange(PriceRange.newBuilder().setMin(start).setMax(start + interval))
                .setRelativeVolume(sums[0]).setRelativePreDayVolume(sums[1]).build();
    }

    /** raw at precision from, as raw at precision to. */
    private static long rescale(long raw, int from, int to) {
        return to >= from ? raw * (long) Math.pow(10, to - from) : raw / (long) Math.pow(10, from - to);
    }

    // --- one connection ---

    private final class QuoteSession extends WebSocketListener {
        WebSocket socket;
        /** module -> "KIND:code" -> tier */
        final Map<String, Map<String, SubQuoteMsgType>> subscriptions = new ConcurrentHashMap<>();

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            socket = webSocket;
            sessions.add(this);
        }

        @Override
        public void onMessage(WebSocket webSocket, okio.ByteString bytes) {
            QuoteMessage in;
            try {
                in = QuoteMessage.parseFrom(bytes.toByteArray());
            } catch (Exception e) {
                return;
            }
            try {
                handle(in);
            } catch (Exception e) {
                reply(in, QuoteMsgType.ERROR_RSP, null, 500, String.valueOf(e.getMessage()));
            }
        }

        private void handle(QuoteMessage in) throws Exception {
            switch (in.getType()) {
                case SUBSCRIBE_REQ:
                    subscribe(in, SubscribeReq.parseFrom(in.getData()));
                    break;
                case UNSUBSCRIBE_REQ:
                    unsubscribe(in, SubscribeReq.parseFrom(in.getData()));
                    break;
                case CLEAR_SUBSCRIBE_REQ:
                    if (in.getModule().isEmpty()) subscriptions.clear(); else subscriptions.remove(in.getModule());
                    break;
                case QUERY_CBBC_OUTSTANDING_DISTRIBUTE_REQ:
                    reply(in, QuoteMsgType.QUERY_CBBC_OUTSTANDING_DISTRIBUTE_RSP, QueryCBBCOutstandingDistributeRsp.newBuilder()
                            .setValue(cbbcDistribute(QueryCBBCOutstandingDistributeReq.parseFrom(in.getData()))).build(), 0, "");
                    break;
                case QUERY_CAPITAL_FLOW_REQ: {
                    QueryCapitalFlowReq req = QueryCapitalFlowReq.parseFrom(in.getData());
                    reply(in, QuoteMsgType.QUERY_CAPITAL_FLOW_RSP, known(req.getCode()).capitalFlow(req.getPeriod()), 0, "");
                    break;
                }
                case QUERY_CAPITAL_DISTRIBUTION_REQ:
                    reply(in, QuoteMsgType.QUERY_CAPITAL_DISTRIBUTION_RSP,
                            known(QueryCapitalDistributionReq.parseFrom(in.getData()).getCode()).distribution(), 0, "");
                    break;
                case QUERY_CONSTITUENT_STOCK_REQ:
                    reply(in, QuoteMsgType.QUERY_CONSTITUENT_STOCK_RSP,
                            constituents(QueryConstituentStockReq.parseFrom(in.getData())), 0, "");
                    break;
                case QUERY_OPTION_EXPIRE_DATE_REQ:
                    reply(in, QuoteMsgType.QUERY_OPTION_EXPIRE_DATE_RSP, optionMonths(QueryOptionExpireDateReq.parseFrom(in.getData())), 0, "");
                    break;
                case QUERY_OPTION_CHAIN_REQ:
                    reply(in, QuoteMsgType.QUERY_OPTION_CHAIN_RSP, optionChain(QueryOptionChainReq.parseFrom(in.getData())), 0, "");
                    break;
                case QUERY_WRNT_ISSUER_REQ:
                    reply(in, QuoteMsgType.QUERY_WRNT_ISSUER_RSP, issuers(), 0, "");
                    break;
                case QUERY_WRNT_SORT_REQ:
                    reply(in, QuoteMsgType.QUERY_WRNT_SORT_RSP, wrntSort(QueryWRNTSortReq.parseFrom(in.getData())), 0, "");
                    break;
                case QUERY_ONE_DAY_TREND_REQ: {
                    QueryOneDayTrendReq req = QueryOneDayTrendReq.parseFrom(in.getData());
                    reply(in, QuoteMsgType.QUERY_ONE_DAY_TREND_RSP, known(req.getCode()).trend(req.getSessionType()), 0, "");
                    break;
                }
                default:
                    reply(in, QuoteMsgType.ERROR_RSP, null, 404, "unsupported " + in.getType());
            }
        }

        private QuoteInstrument known(String code) {
            QuoteInstrument instr = instruments.get(code);
            if (instr == null) throw new IllegalArgumentException("no instrument " + code);
            return instr;
        }

        /** Holds the session while it answers, so that a change pushed meanwhile reaches the app after the data it changes. */
        private synchronized void subscribe(QuoteMessage in, SubscribeReq req) {
            Map<String, SubQuoteMsgType> mine = subscriptions.computeIfAbsent(in.getModule(), k -> new ConcurrentHashMap<>());
            SubscribeReq.Builder accepted = req.toBuilder().clearInstrs();
            List<Runnable> firsts = new ArrayList<>();
            for (SubscribeInstrBaseInfo info : req.getInstrsList()) {
                QuoteInstrument instr = instruments.get(info.getCode());
                if (instr == null) continue;
                accepted.addInstrs(info);
                for (SubscribeKind kind : kinds(req)) {
                    mine.put(kind + ":" + instr.code, req.getSubQuoteType());
                    firsts.add(() -> push(in.getModule(), kind, instr, req.getSubQuoteType()));
                }
            }
            reply(in, QuoteMsgType.SUBSCRIBE_RSP, accepted.build(), 0, "");
            for (Runnable r : firsts) r.run();
        }

        private void unsubscribe(QuoteMessage in, SubscribeReq req) {
            Map<String, SubQuoteMsgType> mine = subscriptions.get(in.getModule());
            if (mine != null) {
                for (SubscribeInstrBaseInfo info : req.getInstrsList()) {
                    for (SubscribeKind kind : kinds(req)) mine.remove(kind + ":" + info.getCode());
                }
            }
            reply(in, QuoteMsgType.UNSUBSCRIBE_RSP, req, 0, "");
        }

        private List<SubscribeKind> kinds(SubscribeReq req) {
            return req.getKindsCount() == 0 ? Collections.singletonList(SubscribeKind.SUB_SNAPSHOT) : req.getKindsList();
        }

        /** Sends the current data of one subscribed kind; kinds without data here send nothing. */
        private void push(String module, SubscribeKind kind, QuoteInstrument instr, SubQuoteMsgType tier) {
            switch (kind) {
                case SUB_SNAPSHOT:
                    send(QuoteMsgType.PUSH_QUOTE_SNAPSHOT, module, 0, snapshot(instr, tier));
                    break;
                case SUB_BASIC_INFO:
                    QuoteInstrument underlying = instruments.get(instr.underlier);
                    send(QuoteMsgType.PUSH_QUOTE_BASIC_INFO, module, 0,
                            instr.basicInfo(underlying == null ? instr.callPrice : rescale(instr.callPrice, underlying.precision, 3)));
                    break;
                case SUB_ORDER_BOOK:
                    send(QuoteMsgType.PUSH_ORDER_BOOK, module, 0, instr.orderBook(tier));
                    break;
                case SUB_MINUTE:
                    send(QuoteMsgType.PUSH_MINUTE, module, 0, instr.lastMinute());
                    break;
                case SUB_TICK:
                    send(QuoteMsgType.PUSH_TICK, module, 0, instr.ticks());
                    break;
                case SUB_BROKER_QUEUE:
                    send(QuoteMsgType.PUSH_BROKER_QUEUE, module, 0, instr.brokers(BROKERS));
                    break;
                case SUB_TRADE_STATUS:
                    send(QuoteMsgType.PUSH_TRADE_STATUS, module, 0, instr.tradeStatus(now()));
                    break;
                default:
                    break;
            }
        }

        synchronized void pushChange(QuoteInstrument instr, SubscribeKind... kinds) {
            for (Map.Entry<String, Map<String, SubQuoteMsgType>> m : subscriptions.entrySet()) {
                for (SubscribeKind kind : kinds) {
                    SubQuoteMsgType tier = m.getValue().get(kind + ":" + instr.code);
                    // BMP quotes are answered when asked for, never pushed: the app polls them
                    if (tier != null && tier != SubQuoteMsgType.BMP_QUOTE_MSG) push(m.getKey(), kind, instr, tier);
                }
            }
        }

        private void reply(QuoteMessage in, QuoteMsgType type, MessageLite body, int retCode, String retMsg) {
            socket.send(okio.ByteString.of(QuoteMessage.newBuilder()
                    .setType(type).setModule(in.getModule()).setRequestId(in.getRequestId())
                    .setData(body == null ? ByteString.EMPTY : body.toByteString())
                    .setRetCode(retCode).setRetMsg(retMsg).build().toByteArray()));
        }

        private void send(QuoteMsgType type, String module, long requestId, MessageLite body) {
            socket.send(okio.ByteString.of(QuoteMessage.newBuilder().setType(type).setModule(module)
                    .setRequestId(requestId).setData(body.toByteString()).build().toByteArray()));
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            sessions.remove(this);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            sessions.remove(this);
        }
    }
}
