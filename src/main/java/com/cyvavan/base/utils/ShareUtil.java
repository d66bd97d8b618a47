package com.cyvavan.base.utils;

import com.cyvavan.home.ui.helper.ShareStarter;
import com.cyvavan.trade.utils.SystemShareUtils;
import com.cyvavan.web.bean.ShareParamBean;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

/** Shares straight to one ShareSDK platform (by its NAME) and tells the callback the channel. */
public class ShareUtil {

    /** A web page: its title, text, link (with the platform's share parameters) and thumbnail. */
    public static void shareExplicitPlatformUrl(String platform, ShareParamBean bean, ShareStarter.ShareChannelCallback callback) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle(bean.getTitle());
        params.setText(bean.getContent());
        params.setUrl(SystemShareUtils.appendShareUrl(bean.getUrl(), platform, 0));
        params.setImageUrl(bean.getImageUrl());
        share(platform, params, callback);
    }

    /** A picture saved at filePath. */
    public static void shareExplicitPlatformPicture(String platform, String filePath, ShareStarter.ShareChannelCallback callback) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_IMAGE);
        params.setImagePath(filePath);
        share(platform, params, callback);
    }

    private static void share(String platform, Platform.ShareParams params, ShareStarter.ShareChannelCallback callback) {
        ShareSDK.getPlatform(platform).share(params);
        if (callback != null) {
            callback.onShareChannel(platform);
        }
    }
}
