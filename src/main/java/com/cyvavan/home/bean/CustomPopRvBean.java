package com.cyvavan.home.bean;

/** One row of CustomRvPopWindow's list. */
public class CustomPopRvBean {

    private String content;

    public String getContent() {
        return content;
    }
}
