package com.cyvavan.home.bean;

/** One operation (advertising) position item; BannerItemHelper turns it into a BannerItemBean. */
public class OpenOperationResult {
}
