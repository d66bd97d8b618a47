package com.cyvavan.market.quotation.tick.model;

/**
 * One trade of the tick list: time (ms), price and volume in the contract's raw units, and the
 * side that took it (1 buy, -1 sell, 0 neutral).
 */
public class TickBean {
    private long time;
    private long price;
    private long volume;
    private int direction;

    public TickBean(long time, long price, long volume, int direction) {
        this.time = time;
        this.price = price;
        this.volume = volume;
        this.direction = direction;
    }

    public long getTime() {
        return time;
    }

    public long getPrice() {
        return price;
    }

    public long getVolume() {
        return volume;
    }

    public int getDirection() {
        return direction;
    }
}
