package com.selnerex.common.utils;

import android.view.Gravity;

/**
 * How MToast shows a toast: by default in the middle of the screen.
 */
public class MToastConfig {

    private final int gravity;

    private MToastConfig(Builder builder) {
        gravity = builder.gravity;
    }

    public int getGravity() {
        return gravity;
    }

    public static class Builder {
        private int gravity = Gravity.CENTER;

        public MToastConfig build() {
            return new MToastConfig(this);
        }
    }
}
