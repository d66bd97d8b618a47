package com.cyvavan.market.bean;

/**
 * Answer of a watchlist add or delete request: the entry's number on the server.
 */
public class OptionalResponse {
    private String no;

    public String getNo() {
        return no;
    }
}
