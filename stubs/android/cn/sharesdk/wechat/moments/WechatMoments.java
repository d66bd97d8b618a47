// Stand-in for MobTech ShareSDK (not served): the WeChat Moments platform's name, which ShareSDK.getPlatform takes.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
