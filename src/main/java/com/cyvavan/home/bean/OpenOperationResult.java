package com.cyvavan.home.bean;

/** One operation (advertising) position item; BannerItemHelper turns it into a BannerItemBean. */
public class OpenOperationResult {
    private String activityName;
    private String picturesUri;
    /** "NATIVE" for an in-app link, else a web page. */
    private String jumpType;
    private String jumpUrl;

    public String getActivityName() {
        return activityName;
    }

    public String getPicturesUri() {
        return picturesUri;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
