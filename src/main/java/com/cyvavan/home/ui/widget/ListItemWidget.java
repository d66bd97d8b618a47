/*
 * One entry row of the "me" page: an optional icon, a title and an arrow. Icon and title come from
 * the list_item_icon and list_item_title attributes.
 */
package com.cyvavan.home.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.cyvavan.R;

/**
 * Sizing and padding are set in code, so the inflated layout only supplies the icon and title
 * views.
 */
public class ListItemWidget extends LinearLayout {

    /**
     * With null attributes, obtainStyledAttributes finds no values: no icon is shown and the title
     * is null.
     */
    public ListItemWidget(Context context) {
        this(context, null);
    }

    public ListItemWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // A 52 dp minimum height and 16 dp side padding, converted to pixels.
        setMinimumHeight(ConvertUtils.dp2px(52));
        setPadding(ConvertUtils.dp2px(16), 0, ConvertUtils.dp2px(16), 0);
        LayoutInflater.from(context).inflate(R.layout.view_list_item_widget, this, true);
        // Both values are read out before recycle, which returns the TypedArray and must come
        // after its last use.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ListItemWidget);
        Drawable icon = a.getDrawable(R.styleable.ListItemWidget_list_item_icon);
        CharSequence title = a.getText(R.styleable.ListItemWidget_list_item_title);
        a.recycle();
        ImageView ivIcon = findViewById(R.id.iv_list_item_icon);
        // The icon view is made visible only when an icon is given. Otherwise it keeps the
        // visibility the layout gives it.
        if (icon != null) {
            ivIcon.setImageDrawable(icon);
            ivIcon.setVisibility(View.VISIBLE);
        }
        ((TextView) findViewById(R.id.tv_list_item_title)).setText(title);
    }
}
