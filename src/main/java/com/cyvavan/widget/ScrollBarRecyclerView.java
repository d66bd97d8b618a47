/*
 * Turns on the vertical scroll bar when the view is made. setScrollBarColor builds a small rounded
 * thumb drawable in the given colour and installs it as the vertical thumb.
 */
package com.cyvavan.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * A list with a vertical scroll bar whose thumb colour can be set.
 */
public class ScrollBarRecyclerView extends RecyclerView {

    public ScrollBarRecyclerView(Context context) {
        this(context, null);
    }

    public ScrollBarRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(true);
    }

    public void setScrollBarColor(int color) {
        // The thumb drawable setter exists only from Android 10 (API 29); on older versions the
        // call does nothing and the theme's thumb stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            GradientDrawable thumb = new GradientDrawable();
            thumb.setColor(color);
            thumb.setCornerRadius(SizeUtils.dp2px(2));
            // A 3 dp by 3 dp intrinsic size with a 2 dp corner radius rounds the ends of the
            // thumb.
            thumb.setSize(SizeUtils.dp2px(3), SizeUtils.dp2px(3));
            setVerticalScrollbarThumbDrawable(thumb);
        }
    }
}
