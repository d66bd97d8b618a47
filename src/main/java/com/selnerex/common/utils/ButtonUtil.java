package com.selnerex.common.utils;

/**
 * Guards against double taps: a click counts as "fast" when it comes within the interval of the
 * previous click on the same button id.
 */
public class ButtonUtil {

    private static final long DEFAULT_DIFF = 1000;
    private static long sLastClickTime = 0;
    private static int sLastButtonId = -1;

    private ButtonUtil() {
    }

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(-1, DEFAULT_DIFF);
    }

    public static boolean isFastDoubleClick(int buttonId) {
        return isFastDoubleClick(buttonId, DEFAULT_DIFF);
    }

    /** A fast click is dropped and does not restart the interval. */
    public static synchronized boolean isFastDoubleClick(int buttonId, long diff) {
        long time = System.currentTimeMillis();
        long timeD = time - sLastClickTime;
        if (sLastButtonId == buttonId && sLastClickTime > 0 && timeD >= 0 && timeD < diff) {
            return true;
        }
        sLastClickTime = time;
        sLastButtonId = buttonId;
        return false;
    }
}
