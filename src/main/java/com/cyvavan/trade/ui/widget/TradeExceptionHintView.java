package com.cyvavan.trade.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Hint bar at the top of the stock order screens (e.g. a lost trade connection), hidden until shown.
 */
public class TradeExceptionHintView extends AppCompatTextView {

    public TradeExceptionHintView(Context context) {
        this(context, null);
    }

    public TradeExceptionHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
