package com.cyvavan.market.utils;

import android.text.TextUtils;
import android.widget.TextView;

import com.cyvavan.R;
import com.cyvavan.base.helper.PrecisionHelper;
import com.cyvavan.base.themeLoader.ThemeManager;

/**
 * Up/down colouring of amounts: the colour attribute for a value's sign, for
 * ThemeManager.get().setTextColor.
 */
public final class TextColorUtil {

    private TextColorUtil() {
    }

    /** R.attr.up_color above zero, R.attr.down_color below, R.attr.normal_color at zero. */
    public static int getTextColor(double value) {
        if (value > 0) {
            return R.attr.up_color;
        } else if (value < 0) {
            return R.attr.down_color;
        }
        return R.attr.normal_color;
    }

    /** As getTextColor(double) for a number's text ("1,234.5", "+3", "-2%"); other text is normal. */
    public static int getTextColor(String value) {
        Double number = parse(value);
        return number == null ? R.attr.normal_color : getTextColor(number);
    }

    /** Shows the amount grouped with 2 decimals, "+" before gains, in its up/down colour; no number shows "--". */
    public static void setContentWithColor(TextView textView, String value) {
        Double number = parse(value);
        if (number == null) {
            textView.setText("--");
            ThemeManager.get().setTextColor(textView, R.attr.normal_color);
            return;
        }
        String text = PrecisionHelper.getParseValue(number);
        textView.setText(number > 0 ? "+" + text : text);
        ThemeManager.get().setTextColor(textView, getTextColor(number));
    }

    private static Double parse(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return Double.parseDouble(value.replace(",", "").replace("%", "").trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
