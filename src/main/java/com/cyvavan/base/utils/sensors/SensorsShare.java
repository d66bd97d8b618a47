package com.cyvavan.base.utils.sensors;

import android.util.ArrayMap;

import java.util.Map;

import cn.sharesdk.dingding.friends.Dingding;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Share tracking: what was shared (content type, title, link), to which channel and how (link or
 * picture). Forwards to the shared SensorsSdkUtil instance.
 */
public class SensorsShare {

    /** Event name of a share. */
    static final String SHARE = "Share";

    public static void trackShareEv(String contentType, String title, String url, String channel, String shareType) {
        Map<String, Object> properties = new ArrayMap<>();
        properties.put("content_type", contentType);
        properties.put("content_title", title);
        properties.put("content_url", url);
        properties.put("share_channel", channel);
        properties.put("share_type", shareType);
        SensorsSdkUtil.get().trackCustomEvent(SHARE, properties);
    }

    /** The tracked name of a ShareSDK platform; other names are kept as given. */
    public static String getPlatformName(String platform) {
        if (Wechat.NAME.equals(platform)) return "微信";
        if (WechatMoments.NAME.equals(platform)) return "朋友圈";
        if (SinaWeibo.NAME.equals(platform)) return "微博";
        if (QQ.NAME.equals(platform)) return "QQ";
        if (QZone.NAME.equals(platform)) return "QQ空间";
        if (Dingding.NAME.equals(platform)) return "钉钉";
        return platform;
    }
}
