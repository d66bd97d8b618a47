package com.cyvavan.home.bean;

/** One item of the home page's fast news ticker. */
public class FastNewsResult {
    private String content;
    private String sendTime;

    public String getContent() {
        return content;
    }

    public String getSendTime() {
        return sendTime;
    }
}
