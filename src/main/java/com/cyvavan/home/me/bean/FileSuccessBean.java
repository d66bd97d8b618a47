package com.cyvavan.home.me.bean;

/** An uploaded file: its MIME type as sent and its object-storage URL. */
public class FileSuccessBean {
    private String type;
    private String ossUrl;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOssUrl() {
        return ossUrl;
    }
}
