package com.cyvavan.home.bean;

/** A notice shown in the home page marquee. */
public class TodoListBeanItem {
    private String title;

    public String getTitle() {
        return title;
    }
}
