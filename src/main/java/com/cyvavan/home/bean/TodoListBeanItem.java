package com.cyvavan.home.bean;

/** A notice shown in the home page marquee. */
public class TodoListBeanItem {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
