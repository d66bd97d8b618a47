package com.cyvavan.home.bean;

/** A coupon of the user (open/account/coupon/user/list); callers only count them so far. */
public class CouponsEntity {
}
