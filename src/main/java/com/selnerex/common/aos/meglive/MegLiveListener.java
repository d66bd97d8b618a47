package com.selnerex.common.aos.meglive;

/**
 * Result of a face liveness check.
 */
public interface MegLiveListener {
    void onMegLiveResult(boolean success, String message);
}
