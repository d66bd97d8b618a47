package com.cyvavan.home.bean;

/** One page of an advertising banner. */
public class BannerItemBean {
    private String activityName;

    public String getActivityName() {
        return activityName;
    }
}
