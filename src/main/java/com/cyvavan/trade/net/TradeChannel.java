/*
 * Owns at most one WebSocket at a time for one gateway path and reports open or close changes and
 * incoming binary frames through its Callback. mWanted records whether the socket is wanted: a
 * lost socket is reopened after RECONNECT_DELAY_MS only while it stays true, and disconnect clears
 * it. Socket events are compared with mSocket, so events from a replaced or closed socket are
 * ignored.
 */
package com.cyvavan.trade.net;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * One trade socket: binary WebSocket frames, one protobuf carrier per frame. While wanted it
 * reconnects a few seconds after each failure or close.
 */
public class TradeChannel {

    public interface Callback {
        void onConnectChanged(boolean connected);

        void onFrame(byte[] frame);
    }

    private static final long RECONNECT_DELAY_MS = 3000;

    private final OkHttpClient mClient;
    private final String mPath;
    private final Callback mCallback;
    private WebSocket mSocket;
    private volatile boolean mOpen;
    private boolean mWanted;
    private Disposable mReconnect;

    public TradeChannel(OkHttpClient client, String path, Callback callback) {
        mClient = client;
        mPath = path;
        mCallback = callback;
    }

    /** Opens the socket at baseUrl + path unless it is open or opening. */
    public synchronized void connect(String baseUrl) {
        mWanted = true;
        // mWanted is set even when this returns early; a null or empty base URL opens nothing and
        // schedules no retry.
        if (mSocket != null || baseUrl == null || baseUrl.isEmpty()) return;
        // A base URL with or without a trailing slash gets exactly one slash before the path.
        String url = baseUrl.endsWith("/") ? baseUrl + mPath : baseUrl + "/" + mPath;
        mSocket = mClient.newWebSocket(new Request.Builder().url(url).build(), new Listener(baseUrl));
    }

    public synchronized void disconnect() {
        mWanted = false;
        if (mReconnect != null) mReconnect.dispose();
        // Clearing mSocket before the close callbacks arrive makes onLost ignore them, so a
        // deliberate close is not followed by a reconnect.
        if (mSocket != null) mSocket.close(1000, "logout");
        mSocket = null;
        setOpen(false);
    }

    public boolean isOpen() {
        return mOpen;
    }

    /** False when the socket is not open and the frame was not queued. */
    public synchronized boolean send(byte[] frame) {
        // OkHttp's send returns false once the socket is closing or its outgoing queue is full.
        return mOpen && mSocket != null && mSocket.send(ByteString.of(frame));
    }

    private void setOpen(boolean open) {
        // Only real changes reach the callback, so repeated losses report the closed state once.
        if (mOpen == open) return;
        mOpen = open;
        mCallback.onConnectChanged(open);
    }

    private synchronized void onLost(WebSocket socket, String baseUrl) {
        if (socket != mSocket) return;
        mSocket = null;
        setOpen(false);
        if (!mWanted) return;
        mReconnect = Observable.timer(RECONNECT_DELAY_MS, TimeUnit.MILLISECONDS)
                .subscribe(t -> {
                    // mWanted is checked again under the lock because disconnect may have run
                    // during the delay.
                    synchronized (TradeChannel.this) {
                        if (mWanted) connect(baseUrl);
                    }
                }, Throwable::printStackTrace);
    }

    private class Listener extends WebSocketListener {
        private final String mBaseUrl;

        Listener(String baseUrl) {
            mBaseUrl = baseUrl;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            AuthChannel.getInstance().onHandshake(response);
            synchronized (TradeChannel.this) {
                // The handshake's client address is recorded for any socket, but only the current
                // socket marks the channel open.
                if (webSocket != mSocket) return;
                setOpen(true);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            // Only binary frames are handled; text frames fall to WebSocketListener's default,
            // which ignores them.
            mCallback.onFrame(bytes.toByteArray());
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            // Answers the peer's close with a normal close before treating the socket as lost.
            webSocket.close(1000, null);
            onLost(webSocket, mBaseUrl);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            onLost(webSocket, mBaseUrl);
        }
    }
}
