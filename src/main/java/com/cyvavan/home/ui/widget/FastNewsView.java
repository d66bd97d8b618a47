/*
 * Keeps news items in mData and shows the one at mIndex on a single line. setData replaces the
 * items and shows the first. statAnimation and stopAnimation start and stop a self-reposting
 * Runnable on a main-thread Handler that advances the index. mAnimating keeps a repeated start
 * from posting a second loop.
 */
package com.cyvavan.home.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cyvavan.R;
import com.cyvavan.home.bean.FastNewsResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The home header's 7x24 flash news ticker: shows one item at a time and, while animated, moves
 * to the next every three seconds.
 */
public class FastNewsView extends TextView {

    private static final long STEP_MILLIS = 3000;
    private final List<FastNewsResult> mData = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mIndex;
    private boolean mAnimating;

    private final Runnable mStep = new Runnable() {
        @Override
        public void run() {
            if (!mData.isEmpty()) {
                // Wraps: with 4 items, index 3 steps back to 0.
                mIndex = (mIndex + 1) % mData.size();
                show();
            }
            // Reposts even while mData is empty, so stepping resumes once data arrives.
            mHandler.postDelayed(this, STEP_MILLIS);
        }
    };

    public FastNewsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPadding(24, 12, 24, 12);
        setSingleLine(true);
        setTextColor(ContextCompat.getColor(context, R.color.widget_dialog_title));
    }

    public void setData(List<FastNewsResult> data) {
        mData.clear();
        // A null list is treated as empty, which clears the text.
        if (data != null) {
            mData.addAll(data);
        }
        mIndex = 0;
        show();
    }

    public void statAnimation() {
        if (!mAnimating) {
            mAnimating = true;
            mHandler.postDelayed(mStep, STEP_MILLIS);
        }
    }

    public void stopAnimation() {
        mAnimating = false;
        mHandler.removeCallbacks(mStep);
    }

    private void show() {
        if (mData.isEmpty()) {
            setText("");
            return;
        }
        FastNewsResult item = mData.get(mIndex);
        // Without a send time only the content is shown. Otherwise the time comes first, followed
        // by two spaces.
        setText(item.getSendTime() == null ? item.getContent() : item.getSendTime() + "  " + item.getContent());
    }
}
