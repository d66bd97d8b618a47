package com.cyvavan.home.bean;

/** One choice of WarrantsTypePopWindow: its id, its text and whether it is the current one. */
public class WarrantsTypeBean {
    private int id;
    private String content;
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
