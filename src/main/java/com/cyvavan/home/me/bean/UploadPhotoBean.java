package com.cyvavan.home.me.bean;

import android.graphics.Bitmap;

/** A picture picked for feedback: its file path and bitmap; an empty url marks the "add" slot. */
public class UploadPhotoBean {
    private String url;
    private Bitmap bitmap;

    public UploadPhotoBean(String url, Bitmap bitmap) {
        this.url = url;
        this.bitmap = bitmap;
    }

    public String getUrl() {
        return url;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
