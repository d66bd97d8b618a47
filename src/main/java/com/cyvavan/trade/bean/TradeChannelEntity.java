package com.cyvavan.trade.bean;

/**
 * The connection state of one trade socket, as posted by TradeSocketManager.
 */
public class TradeChannelEntity {

    public enum Channel {
        STOCK, FUTURES, FOREX
    }

    private final Channel channel;
    private final boolean isConnected;

    public TradeChannelEntity(Channel channel, boolean isConnected) {
        this.channel = channel;
        this.isConnected = isConnected;
    }

    public Channel getChannel() {
        return channel;
    }

    public boolean isConnected() {
        return isConnected;
    }
}
