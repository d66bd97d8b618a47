/*
 * Holds one banner page: its activity name, picture URI, and the jump type and URL used when it is
 * tapped. All four are set only by the constructor and have no setters, so the page never changes
 * afterwards.
 */
package com.cyvavan.home.bean;

/** One page of an advertising banner. */
public class BannerItemBean {
    private String activityName;

    public String getActivityName() {
        return activityName;
    }

    private String pictureUri;
    private String jumpType;
    private String jumpUrl;

    /**
     * The arguments follow the field order: name, picture, jump type, then jump URL.
     */
    public BannerItemBean(String activityName, String pictureUri, String jumpType, String jumpUrl) {
        this.activityName = activityName;
        this.pictureUri = pictureUri;
        this.jumpType = jumpType;
        this.jumpUrl = jumpUrl;
    }

    public String getPictureUri() {
        return pictureUri;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
