package com.cyvavan.trade.utils;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

/**
 * Whether the device can log in with a fingerprint.
 */
public final class FingerprintUtil {
    private FingerprintUtil() {
    }

    private static FingerprintManager manager(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return null;
        return (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    /** The device has a fingerprint sensor. */
    public static boolean isSupport(Context context) {
        FingerprintManager m = manager(context);
        return m != null && m.isHardwareDetected();
    }

    /** The device has a sensor and at least one enrolled fingerprint. */
    public static boolean isAvailable(Context context) {
        FingerprintManager m = manager(context);
        return m != null && m.isHardwareDetected() && m.hasEnrolledFingerprints();
    }
}
