/*
 * An image view that spins about its centre while startRefresh's animation runs and stops when
 * stopRefresh clears it.
 */
package com.cyvavan.trade.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/** A refresh icon that turns while its data loads. */
public class RefreshIconView extends AppCompatImageView {

    public RefreshIconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void startRefresh() {
        // One full turn every 800ms about the view's centre, linear so the speed stays even across
        // turns, repeated until stopRefresh.
        RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(800);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        startAnimation(animation);
    }

    public void stopRefresh() {
        // The animation keeps no fill after it ends, so clearing it puts the icon back unrotated.
        clearAnimation();
    }
}
