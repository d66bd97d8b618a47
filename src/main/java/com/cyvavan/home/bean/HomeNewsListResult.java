package com.cyvavan.home.bean;

import java.util.List;

/** One page of the home page news feed. */
public class HomeNewsListResult {
    private List<HomeNewsListBean> content;

    public List<HomeNewsListBean> getContent() {
        return content;
    }
}
