/*
 * The quote snapshot area of the stock order page. While the chart is enabled a tap on the view is
 * passed to its click listener (the order page enlarges the chart); while disabled taps do
 * nothing.
 */
package com.cyvavan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvavan.R;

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

    private TextView mTvContractName;

    /** Tapping the snapshot (while the chart is enabled) runs listener, which expands the chart. */
    public void setChartExpandListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void setContractName(String name) {
        if (mTvContractName == null) {
            mTvContractName = new TextView(getContext());
            addView(mTvContractName, 0);
        }
        mTvContractName.setText(name);
    }

    /** Back to the empty state shown before a contract is chosen. */
    public void setToDefaultValue() {
        if (mTvContractName != null) {
            mTvContractName.setText(R.string.number_default_value);
        }
    }
}
