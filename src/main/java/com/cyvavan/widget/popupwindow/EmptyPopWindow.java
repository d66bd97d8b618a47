/*
 * An invisible popup. The web page shows it for a moment after leaving full-screen video, which
 * makes the window lay out again.
 */
package com.cyvavan.widget.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

public class EmptyPopWindow extends PopupWindow {

    public EmptyPopWindow(Context context) {
        super(new View(context), 1, 1);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void show(View anchor) {
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }
}
