/*
 * Text field for a price deviation that reads back as an int, with blank or unreadable text
 * counting as 0.
 */
package com.cyvavan.trade.ui.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.cyvavan.R;

/** The allowed price deviation (in points) of an instant-execution close; empty means 0. */
public class ForexDeviationEditText extends AppCompatEditText {

    public ForexDeviationEditText(Context context) {
        this(context, null);
    }

    public ForexDeviationEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHint(R.string.forex_deviation_hint);
    }

    /** Whole points only. */
    public void setLimitInteger() {
        // Number class without the decimal flag, so the keyboard offers digits only.
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public int getValue() {
        // Fractions are cut toward zero: "2.7" gives 2, while blank text or "-" gives 0.
        String s = getText() == null ? "" : getText().toString().trim();
        try {
            return s.isEmpty() ? 0 : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
