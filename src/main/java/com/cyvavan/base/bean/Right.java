package com.cyvavan.base.bean;

/**
 * A right-hand nav-bar button of a page: showType "text" or "img" (a Base64 PNG), and the page function it calls.
 */
public class Right {
    private String showType;
    private String text;
    private String img;
    private String callback;

    public String getShowType() {
        return showType;
    }

    public String getText() {
        return text;
    }

    public String getImg() {
        return img;
    }

    public String getCallback() {
        return callback;
    }
}
