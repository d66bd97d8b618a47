// Stand-in for MobTech ShareSDK (not served): the QZone platform's name, which ShareSDK.getPlatform takes.
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
