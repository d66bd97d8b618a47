// Stand-in for MobTech ShareSDK (not served): the QQ platform's name, which ShareSDK.getPlatform takes.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
