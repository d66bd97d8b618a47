// Stands in for the trade gateways (not served): one in-process WebSocket server whose paths are the
// trade channels (/ayers securities and fund, /trade_gateway futures, /mt5 forex); the app's "env_trade_url_" setting points at it.
package com.cyvavan.stubs.trade;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import javax.net.ssl.SSLSocketFactory;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class TradeServer {

    /** One channel: turns each request frame into its reply frame (null: no reply). */
    public interface Channel {
        byte[] onFrame(byte[] frame);
    }

    private final MockWebServer server = new MockWebServer();
    private final InetAddress address = InetAddress.getLoopbackAddress();
    private final Map<String, Channel> channels = new ConcurrentHashMap<>();
    private final Set<WebSocket> sockets = ConcurrentHashMap.newKeySet();
    /** Each channel's open connections, that its gateway's pushes go to. */
    private final Map<String, Set<WebSocket>> channelSockets = new ConcurrentHashMap<>();
    public final SecuritiesGateway securities = new SecuritiesGateway();
    public final FuturesGateway futures = new FuturesGateway();
    public final Mt5Gateway mt5 = new Mt5Gateway();
    private boolean secure;

    public TradeServer() {
        channels.put(SecuritiesGateway.PATH, securities::onFrame);
        channels.put(FuturesGateway.PATH, futures::onFrame);
        channels.put(Mt5Gateway.PATH, mt5::onFrame);
        securities.pusher = frame -> push(SecuritiesGateway.PATH, frame);
        futures.pusher = frame -> push(FuturesGateway.PATH, frame);
        mt5.pusher = frame -> push(Mt5Gateway.PATH, frame);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                Channel channel = channels.get(request.getPath());
                if (channel == null) return new MockResponse().setResponseCode(404);
                // The server listens on loopback only, so the peer's address is the bound one.
                return new MockResponse()
                        .addHeader("Client-Ip", address.getHostAddress())
                        .withWebSocketUpgrade(new WebSocketListener() {
                            @Override
                            public void onOpen(WebSocket webSocket, Response response) {
                                sockets.add(webSocket);
                                channelSockets.computeIfAbsent(request.getPath(), k -> ConcurrentHashMap.newKeySet()).add(webSocket);
                            }

                            @Override
                            public void onClosing(WebSocket webSocket, int code, String reason) {
                                sockets.remove(webSocket);
                                channelSockets.getOrDefault(request.getPath(), Collections.emptySet()).remove(webSocket);
                                webSocket.close(1000, null);
                            }

                            @Override
                            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                                sockets.remove(webSocket);
                                channelSockets.getOrDefault(request.getPath(), Collections.emptySet()).remove(webSocket);
                            }

                            @Override
                            public void onMessage(WebSocket webSocket, okio.ByteString bytes) {
                                byte[] reply = channel.onFrame(bytes.toByteArray());
                                if (reply != null) webSocket.send(okio.ByteString.of(reply));
                            }
                        });
            }
        });
    }

    /** Serves the channels over TLS (wss) with the factory's key and certificate; call before start. */
    public TradeServer useHttps(SSLSocketFactory factory) {
        server.useHttps(factory, false);
        secure = true;
        return this;
    }

    public TradeServer start() throws IOException {
        server.start(address, 0);
        return this;
    }

    /** Closes every open channel connection (the app sees its sockets close and reconnects). */
    public void dropConnections() {
        for (WebSocket socket : sockets) socket.close(1001, "going away");
        sockets.clear();
        channelSockets.clear();
    }

    private void push(String path, byte[] frame) {
        for (WebSocket socket : channelSockets.getOrDefault(path, Collections.<WebSocket>emptySet())) socket.send(okio.ByteString.of(frame));
    }

    public void shutdown() throws IOException {
        dropConnections();
        server.shutdown();
    }

    /** The base URL the app's "env_trade_url_" setting takes. */
    public String baseUrl() {
        return (secure ? "wss://" : "ws://") + address.getHostAddress() + ":" + server.getPort() + "/";
    }
}
