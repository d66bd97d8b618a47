package com.cyvavan.home.bean;

/** One item of the home page's fast news ticker. */
public class FastNewsResult {
}
