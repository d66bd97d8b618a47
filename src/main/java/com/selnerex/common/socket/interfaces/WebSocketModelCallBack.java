package com.selnerex.common.socket.interfaces;

/**
 * Receiver of a socket module's messages. T is the message type enum, M the parsed message.
 * onReconnect returns the bytes to send again after a reconnect (empty for none).
 */
public interface WebSocketModelCallBack<T, M> {
    void onMessage(T type, M message);

    void onError(int code, String error);

    byte[] onReconnect();
}
