package com.cyvavan.market.bean;

/**
 * Answer of a watchlist add or delete request.
 */
public class OptionalResponse {
}
