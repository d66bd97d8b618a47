// Stand-in for MobTech ShareSDK (not served): the WeChat platform's name, which ShareSDK.getPlatform takes.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
