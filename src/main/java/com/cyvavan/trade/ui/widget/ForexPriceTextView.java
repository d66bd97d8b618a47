package com.cyvavan.trade.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A bid or ask label of the forex position screen: its caption with the current price below. */
public class ForexPriceTextView extends AppCompatTextView {

    private final CharSequence mCaption;

    public ForexPriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCaption = getText();
    }

    public void setSuperText(String price) {
        setText(mCaption + "\n" + price);
    }
}
