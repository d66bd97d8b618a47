package com.selnerex.common.config;

/**
 * Holds the device's advertising identifier (OAID) sent in the "OAID" request header. The
 * identifier comes from the vendor OAID service, which this build does not include, so it stays
 * empty (OkHttp rejects null header values).
 */
public class DeviceCodeManager {

    private static volatile DeviceCodeManager sInstance;

    private String mOaid = "";

    private DeviceCodeManager() {
    }

    public static DeviceCodeManager getInstance() {
        if (sInstance == null) {
            synchronized (DeviceCodeManager.class) {
                if (sInstance == null) {
                    sInstance = new DeviceCodeManager();
                }
            }
        }
        return sInstance;
    }

    public String getOAID() {
        return mOaid;
    }
}
