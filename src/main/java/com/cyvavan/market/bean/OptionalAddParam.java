package com.cyvavan.market.bean;

/**
 * Body of the request that adds a contract to the watchlist.
 */
public class OptionalAddParam {
}
