/*
 * Holds the text of one list row, fixed when the row is created.
 */
package com.cyvavan.home.bean;

/** One row of CustomRvPopWindow's list. */
public class CustomPopRvBean {

    private String content;

    public CustomPopRvBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
