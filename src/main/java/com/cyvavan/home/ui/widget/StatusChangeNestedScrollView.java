/*
 * A NestedScrollView that reports when scrolling starts and when it has stopped: onScrolling on
 * every scroll step, onScrollStop once no step came for 100 ms.
 */
package com.cyvavan.home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class StatusChangeNestedScrollView extends NestedScrollView {

    /**
     * The quiet time after the last scroll step before onScrollStop fires.
     */
    private static final long STOP_DELAY = 100L;

    private OnScrollStatusListener mListener;
    /**
     * Reads mListener when it runs, so a listener that has been cleared in the meantime gets no
     * stop.
     */
    private final Runnable mStopRunnable = () -> {
        if (mListener != null) {
            mListener.onScrollStop();
        }
    };

    public StatusChangeNestedScrollView(Context context) {
        super(context);
    }

    public StatusChangeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusChangeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollStatusListener(OnScrollStatusListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, no stop is scheduled either.
        if (mListener != null) {
            mListener.onScrolling();
            removeCallbacks(mStopRunnable);
            // Each step cancels the pending stop and posts a new one, so steps 40 ms apart keep
            // delaying it, and it fires 100 ms after the last step.
            postDelayed(mStopRunnable, STOP_DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops a pending stop so the listener is not called for a detached view.
        removeCallbacks(mStopRunnable);
        super.onDetachedFromWindow();
    }

    public interface OnScrollStatusListener {
        void onScrolling();

        void onScrollStop();
    }
}
