/*
 * Waits for an animation to finish and then hands control back to the owning FmpColorfulActivity
 * through its static access$34000 method.
 */
package com.megvii.meglive_sdk.detect.color;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class FmpColorfulActivityAnimationEnd13 extends AnimatorListenerAdapter {
    final FmpColorfulActivity activity;

    FmpColorfulActivityAnimationEnd13(FmpColorfulActivity fmpColorfulActivity) {
        this.activity = fmpColorfulActivity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The adapter's own end handling runs first, before the activity step.
        super.onAnimationEnd(animator);
        FmpColorfulActivity.access$34000(this.activity);
    }
}
