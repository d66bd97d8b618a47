package com.cyvavan.web.bean;

import android.graphics.Bitmap;

/**
 * What a share sheet shares: a link (url, title, content, imageUrl; contentType names the kind of
 * content for tracking), or a picture (bitmap, saved at filePath).
 */
public class ShareParamBean {
    private String url;
    private String title;
    private String content;
    private String imageUrl;
    private String contentType;
    private String filePath;
    private transient Bitmap bitmap;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getContentType() {
        return contentType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
