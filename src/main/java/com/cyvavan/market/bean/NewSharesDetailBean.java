package com.cyvavan.market.bean;

/**
 * Detail of a new share (IPO) of one stock, read from the local new-shares data.
 */
public class NewSharesDetailBean {
}
