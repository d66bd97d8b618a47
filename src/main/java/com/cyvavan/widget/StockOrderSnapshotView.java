/*
 * The quote snapshot area of the stock order page. While the chart is enabled a tap on the view is
 * passed to its click listener (the order page enlarges the chart); while disabled taps do
 * nothing.
 */
package com.cyvavan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class StockOrderSnapshotView extends LinearLayout {

    private boolean mChartEnable;

    public StockOrderSnapshotView(Context context) {
        super(context);
    }

    public StockOrderSnapshotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChartEnable(boolean enable) {
        mChartEnable = enable;
    }

    @Override
    public boolean performClick() {
        return mChartEnable && super.performClick();
    }
}
