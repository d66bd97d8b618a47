package com.cyvavan.trade.bean;

/**
 * One row of a text choice pop-up and whether it is the selected one.
 */
public class ForexMulSelectEntity {
    private String content;
    public boolean selected;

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
