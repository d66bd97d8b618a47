// Stand-in for MobTech ShareSDK (not served): the Weibo platform's name, which ShareSDK.getPlatform takes.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
