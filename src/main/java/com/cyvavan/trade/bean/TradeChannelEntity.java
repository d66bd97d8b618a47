package com.cyvavan.trade.bean;

/**
 * A trade socket channel that connected or disconnected.
 */
public class TradeChannelEntity {
    private final Channel channel;
    private final boolean connected;

    public TradeChannelEntity(Channel channel, boolean connected) {
        this.channel = channel;
        this.connected = connected;
    }

    public Channel getChannel() {
        return channel;
    }

    public boolean isConnected() {
        return connected;
    }

    /** The trade gateways: securities, fund, futures and forex (MT5). */
    public enum Channel {
        STOCK, FUND, FUTURES, FOREX
    }
}
