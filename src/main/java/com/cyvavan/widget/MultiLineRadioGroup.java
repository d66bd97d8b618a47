/*
 * Walks its own descendants once, after inflation, and gives every RadioButton found at any depth
 * the same checked-change handler. When a button becomes checked, the handler sets updating,
 * unchecks every other RadioButton in the tree, clears the flag, and then reports the button's id.
 * The uncheck calls reach the same handler but return at once, so each user choice produces one
 * report.
 */
package com.cyvavan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose buttons may sit in nested rows: checking one unchecks the others, and the
 * listener is told the checked id.
 */
public class MultiLineRadioGroup extends LinearLayout {

    public interface OnMultiCheckedChangeListener {
        void onCheckedChanged(MultiLineRadioGroup group, int checkedId);
    }

    private OnMultiCheckedChangeListener listener;
    private boolean updating;

    public MultiLineRadioGroup(Context context) {
        this(context, null);
    }

    public MultiLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnMultiCheckedChangeListener(OnMultiCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only children present at inflation get bound, so RadioButtons added in code afterwards
        // take no part in the group.
        bind(this);
    }

    private void bind(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(this::onChecked);
            } else if (child instanceof ViewGroup) {
                bind((ViewGroup) child);
            }
        }
    }

    private void onChecked(CompoundButton button, boolean isChecked) {
        // Uncheck events are ignored, so only the newly checked button reports; updating also
        // blocks any check event raised while the others are being cleared.
        if (!isChecked || updating) {
            return;
        }
        updating = true;
        uncheckOthers(this, button);
        updating = false;
        if (listener != null) {
            // The listener runs after the others are unchecked, so it already sees the group's
            // final state.
            listener.onCheckedChanged(this, button.getId());
        }
    }

    private void uncheckOthers(ViewGroup parent, CompoundButton checked) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The new button is skipped by identity, and RadioButtons are never searched for
            // children.
            if (child instanceof RadioButton && child != checked) {
                ((RadioButton) child).setChecked(false);
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, checked);
            }
        }
    }
}
