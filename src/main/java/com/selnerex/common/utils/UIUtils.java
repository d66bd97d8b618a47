/*
 * Converts dp to pixels with the system display density, and animates a view's width by rewriting
 * its layout params on each frame.
 */
package com.selnerex.common.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes and small view animations.
 */
public class UIUtils {

    private UIUtils() {
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** Animates the view's layout width from one pixel value to another. */
    public static void startAnimationByWidth(View view, int from, int to, long duration, Animator.AnimatorListener listener) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = (int) animation.getAnimatedValue();
            // Setting the params again requests a new layout so the width change shows; the view
            // must already have layout params.
            view.setLayoutParams(params);
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }
}
