/*
 * Carries request and reply traffic over the three trade sockets built in the constructor, one
 * TradeChannel each, all sharing one OkHttp client. Every outgoing carrier takes a fresh series id
 * from one shared counter. A once request registers a Pending under that id before sending, and
 * its channel's frame handler takes the Pending back out when a frame with the same id arrives,
 * cancelling the timeout. Whichever of the reply and the timer removes the entry first calls the
 * listener, so a once listener sees the reply path or onTimeout, never both. Frames with id 0 are
 * pushes: each is checked for a duplicate-login notice about this app's session and then passed to
 * every push listener of its channel.
 */
package com.cyvavan.trade.model;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.utils.AutoDeviceUtils;
import com.cyvavan.base.utils.CyvavanTrustManager;
import com.cyvavan.base.utils.TrustManagerUtil;
import com.cyvavan.trade.bean.TradeChannelEntity;
import com.cyvavan.trade.common.LoginType;
import com.cyvavan.trade.interfacecs.FuturesOnceListener;
import com.cyvavan.trade.interfacecs.Mt5OnceListener;
import com.cyvavan.trade.interfacecs.StockOnceListener;
import com.cyvavan.trade.net.TradeChannel;
import com.cyvavan.trade.receiver.SingleLogin;
import com.cyvavan.trade.utils.Mt5RequestBodyFactory;
import com.google.protobuf.ByteString;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import cyvavan.ayers_gateway.NotificationDuplicateRsp;
import cyvavan.ayers_gateway.ProtoVersion;
import cyvavan.ayers_gateway.RequestType;
import cyvavan.ayers_gateway.TreadeRetCode;
import cyvavan.trade_gateway.TradeMsgType;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import okhttp3.OkHttpClient;

/**
 * The trade sockets: securities and fund on the ayers gateway, futures on the trade gateway and
 * forex on the MT5 gateway, each at its path under EnvUrl.getTradeSocketUrl(). A "once" request
 * gets the reply carrying its series_id, or onTimeout after ONCE_TIMEOUT_S. Pushes come with
 * series_id 0 and go to the push listeners of their channel; other replies nobody waits for (to
 * heartbeats) are dropped.
 */
public class TradeSocketManager {

    public static final String PATH_STOCK = "ayers";
    public static final String PATH_FUTURES = "trade_gateway";
    public static final String PATH_MT5 = "mt5";
    /**
     * Seconds a once request waits for its reply before its listener's onTimeout runs; the timer
     * keeps running after disconnect, which is how waiting requests end in that case.
     */
    private static final long ONCE_TIMEOUT_S = 15;

    private static final TradeSocketManager INSTANCE = new TradeSocketManager();

    /**
     * Posted from socket threads on each open or close change of a channel, tagged with which
     * channel changed.
     */
    public final MutableLiveData<TradeChannelEntity> mChannelConnectLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> mQueryStockCurrencySuccess = new MutableLiveData<>();

    /**
     * One counter serves all three channels; starting from the current millisecond count keeps ids
     * far above 0, so no request id can equal the push id 0.
     */
    private final AtomicLong mSeriesId = new AtomicLong(System.currentTimeMillis());
    /**
     * Waiting once requests of each channel, keyed by series id; concurrent maps because the
     * sending thread, the socket thread and the timeout timer all remove from them.
     */
    private final Map<Long, Pending<StockOnceListener>> mStockPending = new ConcurrentHashMap<>();
    private final Map<Long, Pending<FuturesOnceListener>> mFuturesPending = new ConcurrentHashMap<>();
    private final Map<Long, Pending<Mt5OnceListener>> mMt5Pending = new ConcurrentHashMap<>();
    /**
     * Copy-on-write, so a listener may add or remove itself during a push without breaking the
     * loop that delivers that push.
     */
    private final List<StockPushListener> mStockPushListeners = new CopyOnWriteArrayList<>();
    private final List<FuturesPushListener> mFuturesPushListeners = new CopyOnWriteArrayList<>();
    private final List<Mt5PushListener> mMt5PushListeners = new CopyOnWriteArrayList<>();

    private final TradeLoginHelper mTradeLoginHelper = new TradeLoginHelper();

    private final TradeChannel mStockChannel;
    private final TradeChannel mFuturesChannel;
    private final TradeChannel mMt5Channel;

    public interface StockPushListener {
        void onPush(cyvavan.ayers_gateway.TradeMsgCarrier carrier);
    }

    public interface FuturesPushListener {
        void onPush(cyvavan.trade_gateway.TradeMsgCarrier carrier);
    }

    public interface Mt5PushListener {
        void onPush(cyvavan.mt5.TradeMsgCarrier carrier);
    }

    /**
     * One waiting request: the listener to call, and the timer that will time it out, which is set
     * only after the frame was sent.
     */
    private static class Pending<L> {
        final L listener;
        Disposable timeout;

        Pending(L listener) {
            this.listener = listener;
        }
    }

    private TradeSocketManager() {
        // the trade gateways' domains: a secure socket's certificates and host pass the app's trust checks
        OkHttpClient client = new OkHttpClient.Builder().pingInterval(30, TimeUnit.SECONDS)
                .sslSocketFactory(TrustManagerUtil.INSTANCE.getSSLContext().getSocketFactory(), CyvavanTrustManager.INSTANCE)
                .hostnameVerifier(TrustManagerUtil.INSTANCE.getHostnameVerifier())
                .build();
        // Each channel's frames go to their own handler, which parses that gateway's carrier type.
        mStockChannel = new TradeChannel(client, PATH_STOCK, channelCallback(TradeChannelEntity.Channel.STOCK, this::onStockFrame));
        mFuturesChannel = new TradeChannel(client, PATH_FUTURES, channelCallback(TradeChannelEntity.Channel.FUTURES, this::onFuturesFrame));
        mMt5Channel = new TradeChannel(client, PATH_MT5, channelCallback(TradeChannelEntity.Channel.FOREX, this::onMt5Frame));
    }

    public static TradeSocketManager getInstance() {
        return INSTANCE;
    }

    /** Opens every trade socket (after the app login). */
    public void connect() {
        // The same base URL serves all three channels; each appends its own path and does nothing
        // if it is already open or opening.
        String base = EnvUrl.getTradeSocketUrl();
        mStockChannel.connect(base);
        mFuturesChannel.connect(base);
        mMt5Channel.connect(base);
    }

    /** Closes every trade socket; waiting requests time out. */
    public void disconnect() {
        mStockChannel.disconnect();
        mFuturesChannel.disconnect();
        mMt5Channel.disconnect();
    }

    public void sendStockMessage(RequestType type, ByteString body) {
        // Fire-and-forget: the id is still drawn from the counter, but no Pending exists for it,
        // so any reply is dropped.
        mStockChannel.send(stockCarrier(mSeriesId.incrementAndGet(), type, body).toByteArray());
    }

    public void sendStockOnceMessage(RequestType type, ByteString body, StockOnceListener listener) {
        long id = mSeriesId.incrementAndGet();
        sendOnce(mStockChannel, mStockPending, id, stockCarrier(id, type, body).toByteArray(), listener, StockOnceListener::onTimeout);
    }

    /** Fund accounts use the securities gateway's messages and socket. */
    public void sendFundOnceMessage(RequestType type, ByteString body, StockOnceListener listener) {
        sendStockOnceMessage(type, body, listener);
    }

    public void sendFuturesMessage(TradeMsgType type, ByteString body) {
        mFuturesChannel.send(futuresCarrier(mSeriesId.incrementAndGet(), type, body).toByteArray());
    }

    public void sendFuturesOnceMessage(TradeMsgType type, ByteString body, FuturesOnceListener listener) {
        long id = mSeriesId.incrementAndGet();
        sendOnce(mFuturesChannel, mFuturesPending, id, futuresCarrier(id, type, body).toByteArray(), listener, FuturesOnceListener::onTimeout);
    }

    public void sendMt5Message(cyvavan.mt5.RequestType type, ByteString body) {
        mMt5Channel.send(Mt5RequestBodyFactory.buildRequestBody(mSeriesId.incrementAndGet(), type, body).toByteArray());
    }

    public void sendMt5OnceMessage(cyvavan.mt5.RequestType type, ByteString body, Mt5OnceListener listener) {
        long id = mSeriesId.incrementAndGet();
        sendOnce(mMt5Channel, mMt5Pending, id, Mt5RequestBodyFactory.buildRequestBody(id, type, body).toByteArray(), listener, Mt5OnceListener::onTimeout);
    }

    /** The one helper that logs the trade accounts in and out and keeps their heartbeats. */
    public TradeLoginHelper getTradeLoginHelper() {
        return mTradeLoginHelper;
    }

    public void addStockPushListener(StockPushListener listener) {
        mStockPushListeners.add(listener);
    }

    public void removeStockPushListener(StockPushListener listener) {
        mStockPushListeners.remove(listener);
    }

    public void addFuturesPushListener(FuturesPushListener listener) {
        mFuturesPushListeners.add(listener);
    }

    public void removeFuturesPushListener(FuturesPushListener listener) {
        mFuturesPushListeners.remove(listener);
    }

    public void addMt5PushListener(Mt5PushListener listener) {
        mMt5PushListeners.add(listener);
    }

    public void removeMt5PushListener(Mt5PushListener listener) {
        mMt5PushListeners.remove(listener);
    }

    private interface TimeoutCall<L> {
        void call(L listener);
    }

    /**
     * Lets the frame handlers throw protobuf parse errors; channelCallback catches them.
     */
    private interface FrameHandler {
        void handle(byte[] frame) throws Exception;
    }

    private <L> void sendOnce(TradeChannel channel, Map<Long, Pending<L>> pending, long id, byte[] frame,
                              L listener, TimeoutCall<L> onTimeout) {
        // Registered before the send, so a reply that arrives before the timer below is assigned
        // is still matched.
        Pending<L> p = new Pending<>(listener);
        pending.put(id, p);
        // When the channel is not open, the entry is withdrawn and onTimeout runs at once on the
        // caller's thread, with no wait.
        if (!channel.send(frame)) {
            pending.remove(id);
            onTimeout.call(listener);
            return;
        }
        // Fires on RxJava's timer thread. Removing the entry first means a reply that already took
        // it wins and no onTimeout follows. A reply that lands between the send and this
        // assignment finds a null timer and leaves it running, and this same remove check then
        // makes the later firing harmless.
        p.timeout = Observable.timer(ONCE_TIMEOUT_S, TimeUnit.SECONDS).subscribe(t -> {
            if (pending.remove(id) != null) onTimeout.call(listener);
        }, Throwable::printStackTrace);
    }

    /**
     * Removes and returns the waiting listener and disposes its timer; returns null when the id is
     * unknown, already answered or timed out, and always for a push's id 0.
     */
    private static <L> L take(Map<Long, Pending<L>> pending, long id) {
        Pending<L> p = pending.remove(id);
        if (p == null) return null;
        if (p.timeout != null) p.timeout.dispose();
        return p.listener;
    }

    private void onStockFrame(byte[] frame) throws Exception {
        cyvavan.ayers_gateway.TradeMsgCarrier carrier = cyvavan.ayers_gateway.TradeMsgCarrier.parseFrom(frame);
        // Runs on the thread that delivers the socket's messages, not the UI thread, as do all the
        // listener calls below.
        StockOnceListener listener = take(mStockPending, carrier.getSeriesId());
        if (listener == null) {
            // A non-zero id that nobody waits for, such as a fire-and-forget request or a reply
            // after its timeout, is dropped and never reaches the push listeners.
            if (carrier.getSeriesId() != 0) return;
            if (carrier.getType() == RequestType.PUSH_DUPLICATE_LOGIN) {
                long session = NotificationDuplicateRsp.parseFrom(carrier.getData()).getSessionNo();
                TradeDataDepository depository = TradeDataDepository.getInstance();
                // The stock socket carries both securities and fund sessions, so the notice's
                // session number is checked against each; a number matching neither gives null and
                // no action.
                onDuplicateLogin(session == depository.getStockSessionId() ? LoginType.STOCK
                        : session == depository.getFundSessionId() ? LoginType.FUND : null);
            }
            // Push listeners get the duplicate-login push too, after the UI work has been queued.
            for (StockPushListener l : mStockPushListeners) l.onPush(carrier);
            return;
        }
        // Only SUCCESSED counts as success; onSuccess gets the payload bytes first, then
        // onCompleteBody gets the whole carrier.
        if (carrier.getRet().getCode() == TreadeRetCode.SUCCESSED) {
            listener.onSuccess(carrier.getData());
            listener.onCompleteBody(carrier);
        } else {
            listener.onFail(carrier.getRet());
        }
    }

    /**
     * A gateway ended this app's session of the type (null: a session not this app's) because the
     * account logged in elsewhere: the session is dropped here and the "signed in elsewhere" hint
     * of its kind shows.
     */
    private void onDuplicateLogin(LoginType type) {
        // Null means the notice named a session other than this app's, so nothing is dropped and
        // no hint shows.
        if (type == null) return;
        // Switches to the UI thread because a dialog is shown over the current top activity.
        ThreadUtils.runOnUiThread(() -> {
            mTradeLoginHelper.sendDiscountMessage(type);
            SingleLogin.getInstance().showDiscountHintDialog(ActivityUtils.getTopActivity(), type);
        });
    }

    private void onFuturesFrame(byte[] frame) throws Exception {
        cyvavan.trade_gateway.TradeMsgCarrier carrier = cyvavan.trade_gateway.TradeMsgCarrier.parseFrom(frame);
        FuturesOnceListener listener = take(mFuturesPending, carrier.getSeriesId());
        if (listener == null) {
            if (carrier.getSeriesId() != 0) return;
            // Futures have a single session kind, so a matching session id maps straight to
            // FUTURES.
            if (carrier.getType() == TradeMsgType.PUSH_DUPLICATE_LOGIN && cyvavan.trade_gateway.NotificationDuplicateRsp.parseFrom(carrier.getData())
                    .getSessionId() == TradeDataDepository.getInstance().getFuturesSessionId()) onDuplicateLogin(LoginType.FUTURES);
            for (FuturesPushListener l : mFuturesPushListeners) l.onPush(carrier);
            return;
        }
        if (carrier.getRet().getCode() == cyvavan.trade_gateway.TreadeRetCode.SUCCESSED) {
            listener.onSuccess(carrier.getData());
            listener.onCompleteBody(carrier);
        } else {
            listener.onFail(carrier.getRet(), carrier.getRet().getMsg());
        }
    }

    private void onMt5Frame(byte[] frame) throws Exception {
        cyvavan.mt5.TradeMsgCarrier carrier = cyvavan.mt5.TradeMsgCarrier.parseFrom(frame);
        Mt5OnceListener listener = take(mMt5Pending, carrier.getSeriesId());
        if (listener == null) {
            if (carrier.getSeriesId() != 0) return;
            if (carrier.getType() == cyvavan.mt5.RequestType.PUSH_DUPLICATE_LOGIN && cyvavan.mt5.NotificationDuplicateRsp.parseFrom(carrier.getData())
                    .getSessionNo() == TradeDataDepository.getInstance().getForexSessionId()) onDuplicateLogin(LoginType.FOREX);
            for (Mt5PushListener l : mMt5PushListeners) l.onPush(carrier);
            return;
        }
        // The MT5 gateway signals success with a plain return code of 0 rather than a named
        // constant.
        if (carrier.getRet().getCode() == 0) {
            listener.onSuccess(carrier.getData());
            listener.onCompleteBody(carrier);
        } else {
            listener.onFail(carrier.getRet(), carrier.getRet().getMsg());
        }
    }

    /**
     * Adapts one channel's socket events: connection changes go out through
     * mChannelConnectLiveData, and frames go to the given handler.
     */
    private TradeChannel.Callback channelCallback(TradeChannelEntity.Channel channel, FrameHandler handler) {
        return new TradeChannel.Callback() {
            @Override
            public void onConnectChanged(boolean connected) {
                // postValue because this runs on socket threads; LiveData delivers only the latest
                // of quickly posted values, so an observer can miss a brief change.
                mChannelConnectLiveData.postValue(new TradeChannelEntity(channel, connected));
            }

            @Override
            public void onFrame(byte[] frame) {
                // A frame that fails to parse, or a listener that throws, is logged here and goes
                // no further into the socket listener; after a failed parse the Pending is left to
                // time out.
                try {
                    handler.handle(frame);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * A null body becomes empty bytes because protobuf builders reject null; platform and device
     * id go with every securities and fund request.
     */
    private static cyvavan.ayers_gateway.TradeMsgCarrier stockCarrier(long id, RequestType type, ByteString body) {
        return cyvavan.ayers_gateway.TradeMsgCarrier.newBuilder()
                .setVersion(ProtoVersion.VERSION_1)
                .setSeriesId(id)
                .setType(type)
                .setPlatform("Android")
                .setDeviceId(AutoDeviceUtils.getDeviceId())
                .setData(body == null ? ByteString.EMPTY : body)
                .build();
    }

    /**
     * Built like stockCarrier, except that no version field is set on the trade gateway's carrier.
     */
    private static cyvavan.trade_gateway.TradeMsgCarrier futuresCarrier(long id, TradeMsgType type, ByteString body) {
        return cyvavan.trade_gateway.TradeMsgCarrier.newBuilder()
                .setSeriesId(id)
                .setType(type)
                .setPlatform("Android")
                .setDeviceId(AutoDeviceUtils.getDeviceId())
                .setData(body == null ? ByteString.EMPTY : body)
                .build();
    }
}
