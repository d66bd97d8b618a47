package com.selnerex.common.aos.megidcard;

/**
 * Result of an ID card scan; portrait tells the photo side from the national emblem side; image is the side's picture (Base64 JPEG) on success.
 */
public interface MegIdCardListener {
    void onIdCardResult(boolean portrait, boolean success, String message, String image);
}
