/*
 * Reacts to each animation end by calling access$34300 on the activity and advancing the
 * activity's aT counter, which picks the follow-up step.
 */
package com.megvii.meglive_sdk.detect.color;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.megvii.meglive_sdk.i.d;

final class FmpColorfulActivityAnimationEnd19 extends AnimatorListenerAdapter {
    final FmpColorfulActivity activity;

    FmpColorfulActivityAnimationEnd19(FmpColorfulActivity fmpColorfulActivity) {
        this.activity = fmpColorfulActivity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        FmpColorfulActivity.access$34300(this.activity);
        // aT lives on the activity, so counting continues from whatever value it already holds;
        // from 0, ends set it to 1 then 2, and any later end matches neither branch.
        this.activity.aT++;
        if (this.activity.aT == 1) {
            FmpColorfulActivity.access$19700(this.activity, d.a(2));
        } else if (this.activity.aT == 2) {
            FmpColorfulActivity.access$19700(this.activity, d.a(1));
            FmpColorfulActivity.access$8400(this.activity);
        }
    }
}
