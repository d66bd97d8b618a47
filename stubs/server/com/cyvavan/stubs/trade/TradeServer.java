// Stands in for the trade gateways (not served): one in-process WebSocket server whose paths are the
// trade channels (/ayers securities and fund, /trade_gateway futures, /mt5 forex); the app's "env_trade_url_" setting points at it.
package com.cyvavan.stubs.trade;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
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
    private final Set<WebSocket> securitiesSockets = ConcurrentHashMap.newKeySet();
    public final SecuritiesGateway securities = new SecuritiesGateway();
    public final FuturesGateway futures = new FuturesGateway();
    public final Mt5Gateway mt5 = new Mt5Gateway();

    public TradeServer() {
        channels.put(SecuritiesGateway.PATH, securities::onFrame);
        channels.put(FuturesGateway.PATH, futures::onFrame);
        channels.put(Mt5Gateway.PATH, mt5::onFrame);
        securities.pusher = frame -> {
            for (WebSocket socket : securitiesSockets) socket.send(okio.ByteString.of(frame));
        };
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
                                if (SecuritiesGateway.PATH.equals(request.getPath())) securitiesSockets.add(webSocket);
                            }

                            @Override
                            public void onClosing(WebSocket webSocket, int code, String reason) {
                                sockets.remove(webSocket);
                                securitiesSockets.remove(webSocket);
                                webSocket.close(1000, null);
                            }

                            @Override
                            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                                sockets.remove(webSocket);
                                securitiesSockets.remove(webSocket);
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

    public TradeServer start() throws IOException {
        server.start(address, 0);
        return this;
    }

    /** Closes every open channel connection (the app sees its sockets close and reconnects). */
    public void dropConnections() {
        for (WebSocket socket : sockets) socket.close(1001, "going away");
        sockets.clear();
        securitiesSockets.clear();
    }

    public void shutdown() throws IOException {
        dropConnections();
        server.shutdown();
    }

    /** The base URL the app's "env_trade_url_" setting takes. */
    public String baseUrl() {
        return "ws://" + address.getHostAddress() + ":" + server.getPort() + "/";
    }
}
