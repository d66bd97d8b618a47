// Stand-in for the quote server (not served): the in-process quote WebSocket tests start and hand to the app as the market URL.
package com.cyvavan.stubs.quote;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import cyvavan.common.CBBCOutstandingDistribute;
import cyvavan.common.CBBCOutstandingDistributeRange;
import cyvavan.common.ExchangeType;
import cyvavan.common.PriceRange;
import cyvavan.quote.QueryCBBCOutstandingDistributeReq;
import cyvavan.quote.QueryCBBCOutstandingDistributeRsp;
import cyvavan.quote.QuoteMessage;
import cyvavan.quote.QuoteMsgType;
import cyvavan.quote.SubQuoteMsgType;
import cyvavan.quote.SubscribeInstrBaseInfo;
import cyvavan.quote.SubscribeKind;
import cyvavan.quote.SubscribeReq;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Answers subscriptions (snapshot, basic info, order book) with what its instruments hold now and
 * pushes the changes a test makes to every module subscribed; answers the CBBC distribution query.
 */
public final class QuoteServer {
    private final MockWebServer server = new MockWebServer();
    private final Map<String, QuoteInstrument> instruments = new ConcurrentHashMap<>();
    private final List<QuoteSession> sessions = new CopyOnWriteArrayList<>();

    public QuoteServer() {
        add(new QuoteInstrument("00700", ExchangeType.SEHK, QuoteInstrument.Kind.STOCK, 3, 380_000, 383_200)
                .lot(100, "HKD").tick(200));
        add(new QuoteInstrument("28001", ExchangeType.SEHK, QuoteInstrument.Kind.WARRANT, 3, 150, 156)
                .lot(5000, "HKD").derivative("00700", 400_000, 0, 100, true, 120_000_000, 110_000_000));
        add(new QuoteInstrument("HSI", ExchangeType.SEHK, QuoteInstrument.Kind.INDEX, 2, 1_700_000, 1_712_050));
        add(new QuoteInstrument("60001", ExchangeType.SEHK, QuoteInstrument.Kind.CBBC, 3, 250, 262)
                .lot(10000, "HKD").derivative("HSI", 1_590_000, 1_600_000, 10000, true, 300_000_000, 280_000_000));
        add(new QuoteInstrument("60002", ExchangeType.SEHK, QuoteInstrument.Kind.CBBC, 3, 210, 198)
                .lot(10000, "HKD").derivative("HSI", 1_870_000, 1_850_000, 10000, false, 200_000_000, 220_000_000));
        add(new QuoteInstrument("60003", ExchangeType.SEHK, QuoteInstrument.Kind.CBBC, 3, 180, 190)
                .lot(10000, "HKD").derivative("HSI", 1_620_000, 1_630_000, 10000, true, 150_000_000, 150_000_000));
        add(new QuoteInstrument("AAPL", ExchangeType.NASDAQ, QuoteInstrument.Kind.STOCK, 3, 190_000, 191_500)
                .lot(1, "USD").tick(10));
        add(new QuoteInstrument("HSI2501", ExchangeType.HKFE, QuoteInstrument.Kind.FUTURE, 0, 17_010, 17_100)
                .lot(1, "HKD"));
        add(new QuoteInstrument("EURUSD", ExchangeType.UNKNOWN, QuoteInstrument.Kind.FOREX, 5, 108_500, 108_650)
                .lot(100_000, "USD").tick(2));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().withWebSocketUpgrade(new QuoteSession());
            }
        });
    }

    public QuoteServer start() throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return this;
    }

    public void shutdown() throws IOException {
        for (QuoteSession s : sessions) s.socket.close(1001, "server shutdown");
        server.shutdown();
    }

    /** The market URL to hand to the app (Backend.setQuoteUrl). */
    public String url() {
        return "ws://127.0.0.1:" + server.getPort() + "/quote";
    }

    public void add(QuoteInstrument instrument) {
        instruments.put(instrument.code, instrument);
    }

    public QuoteInstrument instrument(String code) {
        return instruments.get(code);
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
        for (QuoteSession s : sessions) s.pushChange(in);
    }

    /** Closes every connection, as a server restart would; the app is expected to reconnect. */
    public void dropConnections() {
        for (QuoteSession s : sessions) s.socket.close(1001, "server restart");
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
                default:
                    reply(in, QuoteMsgType.ERROR_RSP, null, 404, "unsupported " + in.getType());
            }
        }

        private void subscribe(QuoteMessage in, SubscribeReq req) {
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
                    send(QuoteMsgType.PUSH_QUOTE_SNAPSHOT, module, 0, instr.snapshot(tier));
                    break;
                case SUB_BASIC_INFO:
                    send(QuoteMsgType.PUSH_QUOTE_BASIC_INFO, module, 0, instr.basicInfo());
                    break;
                case SUB_ORDER_BOOK:
                    send(QuoteMsgType.PUSH_ORDER_BOOK, module, 0, instr.orderBook());
                    break;
                default:
                    break;
            }
        }

        void pushChange(QuoteInstrument instr) {
            for (Map.Entry<String, Map<String, SubQuoteMsgType>> m : subscriptions.entrySet()) {
                for (SubscribeKind kind : new SubscribeKind[]{SubscribeKind.SUB_SNAPSHOT, SubscribeKind.SUB_ORDER_BOOK}) {
                    SubQuoteMsgType tier = m.getValue().get(kind + ":" + instr.code);
                    if (tier != null) push(m.getKey(), kind, instr, tier);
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
