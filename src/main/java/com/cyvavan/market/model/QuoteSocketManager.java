/*
 * Keeps one OkHttp WebSocket to the user's market URL and routes frames by module name.
 * sendMessage wraps a body in a QuoteMessage and either writes it or queues it in pending.
 * onOpened flushes that queue and, on a reconnect, writes each callback's onReconnect bytes, while
 * onFrame decodes each incoming frame with QuoteMsgParser and calls the module's callback. Events
 * from a replaced socket are ignored by comparing them with webSocket, and losing the current
 * socket schedules a retry three seconds later.
 */
package com.cyvavan.market.model;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.cyvavan.home.bean.User;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.google.protobuf.ByteString;
import com.selnerex.common.socket.interfaces.WebSocketModelCallBack;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import cyvavan.quote.QuoteMessage;
import cyvavan.quote.QuoteMsgType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The quote socket: one binary WebSocket to the server the user info's market part names, one
 * QuoteMessage carrier per frame. Each module (screen or model) registers one callback by name;
 * replies and pushes come back to the module they carry. Frames sent while disconnected wait for
 * the connection; a lost connection is retried every few seconds, and a new market URL replaces it.
 */
public class QuoteSocketManager {

    /**
     * Delay between a loss and the retry; scheduleReconnect keeps at most one retry queued.
     */
    private static final long RECONNECT_DELAY_SECONDS = 3;
    private static final int NORMAL_CLOSE = 1000;

    /**
     * volatile, so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile QuoteSocketManager instance;

    /** true on every (re)connect, false on every loss of the connection. */
    public final MutableLiveData<Boolean> mConnectLiveData = new MutableLiveData<>();

    /**
     * OkHttp pings every 20 seconds. A missing pong fails the socket, which reaches onFailure and
     * from there the retry path.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .pingInterval(20, TimeUnit.SECONDS)
            .build();
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "quote-socket-reconnect");
        t.setDaemon(true);
        return t;
    });
    /**
     * A concurrent map because onFrame reads it on OkHttp's reader thread without the manager
     * lock. Each module name holds one callback, and a newer non-null callback replaces it.
     */
    private final Map<String, WebSocketModelCallBack<QuoteMsgType, Object>> callbacks = new ConcurrentHashMap<>();
    /**
     * Frames waiting for a connection, guarded by this; onOpened flushes them in order.
     */
    private final List<QuoteMessage> pending = new ArrayList<>();
    private final AtomicLong requestSeq = new AtomicLong();

    /**
     * The socket currently owned, or null when none is open or opening; events from any other
     * socket are ignored.
     */
    private WebSocket webSocket;
    private String url;
    private boolean connected;
    private boolean everConnected;
    private boolean reconnectScheduled;
    private volatile String closeMessage = "";
    private volatile String failMessage = "";

    private QuoteSocketManager() {
        // Connecting starts at construction. If there is no market URL yet, no socket opens until
        // send or clearAllSubscribe calls ensureConnection again.
        ensureConnection();
    }

    public static QuoteSocketManager getInstance() {
        if (instance == null) {
            synchronized (QuoteSocketManager.class) {
                if (instance == null) {
                    instance = new QuoteSocketManager();
                }
            }
        }
        return instance;
    }

    /**
     * Sends one request of moduleName; callback (kept until removeCallback) receives its reply and
     * the pushes of the module's subscriptions.
     */
    @SuppressWarnings("unchecked")
    public void sendMessage(String moduleName, QuoteMsgType type, ByteString data, WebSocketModelCallBack callback) {
        // A null callback keeps the module's earlier one, so later requests need not pass it
        // again.
        if (callback != null) {
            callbacks.put(moduleName, callback);
        }
        // A null body goes out empty and a null module as an empty name; send then writes the
        // frame or queues it.
        send(QuoteMessage.newBuilder()
                .setType(type)
                .setData(data == null ? ByteString.EMPTY : data)
                .setModule(moduleName == null ? "" : moduleName)
                .setRequestId(requestSeq.incrementAndGet())
                .build());
    }

    /** Forgets the module's callback and drops its subscriptions on the server. */
    public void removeCallback(String moduleName) {
        if (moduleName == null) return;
        callbacks.remove(moduleName);
        // The module's queued frames are dropped so they are not sent once the connection opens.
        synchronized (this) {
            Iterator<QuoteMessage> it = pending.iterator();
            while (it.hasNext()) {
                if (moduleName.equals(it.next().getModule())) it.remove();
            }
            // The clear goes straight to the socket only while connected; when disconnected,
            // nothing is queued for the server.
            if (connected) {
                webSocket.send(okio.ByteString.of(clearSubscribe(moduleName).toByteArray()));
            }
        }
    }

    /** As removeCallback, for every module whose name starts with prefix. */
    public void removeCallbacks(String prefix) {
        for (String moduleName : new ArrayList<>(callbacks.keySet())) {
            if (moduleName.startsWith(prefix)) removeCallback(moduleName);
        }
    }

    /** Drops every subscription (e.g. the market URL changed) and reconnects if the URL did. */
    public void clearAllSubscribe() {
        // Only queued SUBSCRIBE_REQ frames are dropped; other queued requests still go out on
        // connect. While connected, one CLEAR_SUBSCRIBE_REQ with an empty module name is written
        // directly.
        synchronized (this) {
            Iterator<QuoteMessage> it = pending.iterator();
            while (it.hasNext()) {
                if (it.next().getType() == QuoteMsgType.SUBSCRIBE_REQ) it.remove();
            }
            if (connected) {
                webSocket.send(okio.ByteString.of(clearSubscribe("").toByteArray()));
            }
        }
        ensureConnection();
    }

    /** "code reason" of the last close by the server, empty if none. */
    public String getCloseMessage() {
        return closeMessage;
    }

    /** The last connection failure, empty if none. */
    public String getFailMessage() {
        return failMessage;
    }

    private QuoteMessage clearSubscribe(String moduleName) {
        return QuoteMessage.newBuilder()
                .setType(QuoteMsgType.CLEAR_SUBSCRIBE_REQ)
                .setModule(moduleName)
                .setRequestId(requestSeq.incrementAndGet())
                .build();
    }

    private void send(QuoteMessage message) {
        synchronized (this) {
            // WebSocket.send returns false once the socket is closing or its outgoing queue is
            // full; the frame is then queued instead of lost.
            if (connected && webSocket.send(okio.ByteString.of(message.toByteArray()))) {
                return;
            }
            pending.add(message);
        }
        // With an existing socket to the same URL this call does nothing, so the queued frame
        // waits for that socket's or a later socket's onOpened.
        ensureConnection();
    }

    private static String currentUrl() {
        User user = AccountUtil.getUserInfo();
        User.MarketBean market = user == null ? null : user.getMarket();
        return market == null || TextUtils.isEmpty(market.getUrl()) ? null : market.getUrl();
    }

    /** Opens a socket to the current market URL unless one to it is open or opening. */
    private synchronized void ensureConnection() {
        String newUrl = currentUrl();
        // Example: if the socket is to URL A and the user info still says A, the method returns
        // here. If it now says B, the A socket is closed and one to B is opened.
        if (webSocket != null && TextUtils.equals(newUrl, url)) return;
        if (webSocket != null) {
            WebSocket old = webSocket;
            // Cleared before closing, so the old socket's later onClosed or onFailure fails the ws
            // != webSocket test in onLost and schedules no retry.
            webSocket = null;
            old.close(NORMAL_CLOSE, "market url changed");
            if (connected) {
                connected = false;
                mConnectLiveData.postValue(false);
            }
        }
        url = newUrl;
        if (url == null) return;
        webSocket = client.newWebSocket(new Request.Builder().url(url).build(), new Listener());
    }

    private synchronized void scheduleReconnect() {
        if (reconnectScheduled) return;
        reconnectScheduled = true;
        scheduler.schedule(() -> {
            synchronized (QuoteSocketManager.this) {
                // The flag is cleared before ensureConnection runs, so a failure of that attempt
                // can schedule the next retry.
                reconnectScheduled = false;
            }
            // If the URL is gone by then, no socket opens and no further retry is scheduled until
            // some other call to ensureConnection.
            ensureConnection();
        }, RECONNECT_DELAY_SECONDS, TimeUnit.SECONDS);
    }

    private void onOpened(WebSocket ws) {
        boolean reconnect;
        synchronized (this) {
            if (ws != webSocket) return;
            connected = true;
            reconnect = everConnected;
            everConnected = true;
            // Queued frames go out first, in send order, before any onReconnect frames.
            for (QuoteMessage message : pending) {
                ws.send(okio.ByteString.of(message.toByteArray()));
            }
            pending.clear();
        }
        // Only from the second open on: each callback's onReconnect bytes are written raw when
        // they are non-empty.
        if (reconnect) {
            for (WebSocketModelCallBack<QuoteMsgType, Object> callback : callbacks.values()) {
                byte[] again = callback.onReconnect();
                if (again != null && again.length > 0) ws.send(okio.ByteString.of(again));
            }
        }
        mConnectLiveData.postValue(true);
    }

    private void onLost(WebSocket ws) {
        synchronized (this) {
            if (ws != webSocket) return;
            webSocket = null;
            // A socket that never opened still had connected false, so only the retry is scheduled
            // and no second false is posted.
            if (!connected) {
                scheduleReconnect();
                return;
            }
            connected = false;
        }
        mConnectLiveData.postValue(false);
        scheduleReconnect();
    }

    private void onFrame(okio.ByteString bytes) {
        QuoteMessage message;
        try {
            message = QuoteMessage.parseFrom(bytes.toByteArray());
        } catch (Exception e) {
            return;
        }
        WebSocketModelCallBack<QuoteMsgType, Object> callback = callbacks.get(message.getModule());
        if (callback == null) return;
        // A non-zero retCode goes to onError with the server's code and message, and the body is
        // not parsed.
        if (message.getRetCode() != 0) {
            callback.onError(message.getRetCode(), message.getRetMsg());
            return;
        }
        Object parsed;
        try {
            parsed = QuoteMsgParser.parse(message.getType(), message.getData());
        } catch (Exception e) {
            callback.onError(-1, String.valueOf(e.getMessage()));
            return;
        }
        callback.onMessage(message.getType(), parsed);
    }

    private class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket ws, Response response) {
            onOpened(ws);
        }

        @Override
        public void onMessage(WebSocket ws, okio.ByteString bytes) {
            onFrame(bytes);
        }

        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            // Answers the server's close with a normal close, so onClosed follows.
            ws.close(NORMAL_CLOSE, null);
        }

        @Override
        public void onClosed(WebSocket ws, int code, String reason) {
            closeMessage = code + " " + reason;
            onLost(ws);
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response response) {
            // When there is an HTTP response, such as a rejected handshake, its status code is put
            // before the throwable's toString.
            failMessage = (response == null ? "" : response.code() + " ") + t;
            onLost(ws);
        }
    }
}
