/*
 * Bundles what the share panel needs into one holder: the link-or-picture flag, the share
 * parameters and the callback told the picked channel. All three are set once in the constructor
 * and have only getters, so a change needs a new holder.
 */
package com.cyvavan.home.bean;

import com.cyvavan.home.ui.helper.ShareStarter;
import com.cyvavan.web.bean.ShareParamBean;

/** What the share panel shares: a link (true) or a picture, and who is told the chosen channel. */
public class ShareUrlPictureBottomBean {
    private boolean isShareLink;
    private ShareParamBean shareParamBean;
    private ShareStarter.ShareChannelCallback shareChannelCallback;

    /**
     * No argument is checked: a null shareParamBean or callback is stored as is, and code calling
     * the getters must handle null.
     */
    public ShareUrlPictureBottomBean(boolean isShareLink, ShareParamBean shareParamBean,
                                     ShareStarter.ShareChannelCallback shareChannelCallback) {
        this.isShareLink = isShareLink;
        this.shareParamBean = shareParamBean;
        this.shareChannelCallback = shareChannelCallback;
    }

    public boolean isShareLink() {
        return isShareLink;
    }

    public ShareParamBean getShareParamBean() {
        return shareParamBean;
    }

    public ShareStarter.ShareChannelCallback getShareChannelCallback() {
        return shareChannelCallback;
    }
}
