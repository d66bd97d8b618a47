// Stand-in for MobTech ShareSDK (not served): hands out one platform per name; there is no social
// app on this device, so a platform keeps what it was asked to share (lastShared) and reports it done.
package cn.sharesdk.framework;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ShareSDK {
    private static final Map<String, Platform> PLATFORMS = new ConcurrentHashMap<>();

    private ShareSDK() {
    }

    public static Platform getPlatform(String name) {
        return PLATFORMS.computeIfAbsent(name, Platform::new);
    }
}
