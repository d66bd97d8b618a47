/*
 * A switch that cannot be dragged: a tap asks the ClickListener first, and the switch toggles only
 * when it returns true. The owner sets the state with setChecked otherwise.
 */
package com.cyvavan.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.SwitchCompat;

public class NoScrollSwitchCompact extends SwitchCompat {

    private ClickListener mClickListener;

    public NoScrollSwitchCompact(Context context) {
        super(context);
    }

    public NoScrollSwitchCompact(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollSwitchCompact(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        if (mClickListener != null && !mClickListener.onClickListener()) {
            return true;
        }
        return super.performClick();
    }

    public interface ClickListener {
        /** @return true to let the tap toggle the switch */
        boolean onClickListener();
    }
}
