package com.cyvavan.trade.net;

import okhttp3.Response;

/**
 * The client's address as the trade gateway sees it: the gateway states it in the "Client-Ip"
 * header of its WebSocket handshake reply. Null until a trade socket has opened.
 */
public class AuthChannel {

    public static final String HEADER_CLIENT_IP = "Client-Ip";

    private static final AuthChannel INSTANCE = new AuthChannel();

    private volatile String mClientIp;

    public static AuthChannel getInstance() {
        return INSTANCE;
    }

    public String getClientIp() {
        return mClientIp;
    }

    void onHandshake(Response response) {
        String ip = response.header(HEADER_CLIENT_IP);
        if (ip != null && !ip.isEmpty()) {
            mClientIp = ip;
        }
    }
}
