package com.cyvavan.trade.ui.adapter.stock;

import com.cyvavan.R;

/** Stock holdings rows; values without a sign are drawn in the theme's normal colour. */
public class StockHoldingsHorAdapter {

    /** The colour attribute (for ThemeManager) of values that are neither up nor down. */
    public static int getDefaultColorWithTheme() {
        return R.attr.normal_color;
    }
}
