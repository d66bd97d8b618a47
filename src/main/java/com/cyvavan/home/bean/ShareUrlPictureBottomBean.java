package com.cyvavan.home.bean;

/** What the share panel shares: a link (true) or a picture. */
public class ShareUrlPictureBottomBean {
    private boolean isShareLink;

    public boolean isShareLink() {
        return isShareLink;
    }
}
