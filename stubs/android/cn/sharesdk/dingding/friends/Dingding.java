// Stand-in for MobTech ShareSDK (not served): the DingTalk platform's name, which ShareSDK.getPlatform takes.
package cn.sharesdk.dingding.friends;

public class Dingding {
    public static final String NAME = "Dingding";
}
