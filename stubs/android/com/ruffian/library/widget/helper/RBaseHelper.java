/* Stand-in for RWidgetHelper (not served): paints its view's normal background colour. */
package com.ruffian.library.widget.helper;

import android.view.View;

public class RBaseHelper {
    private final View view;

    public RBaseHelper(View view) {
        this.view = view;
    }

    public RBaseHelper setBackgroundColorNormal(int color) {
        view.setBackgroundColor(color);
        return this;
    }
}
