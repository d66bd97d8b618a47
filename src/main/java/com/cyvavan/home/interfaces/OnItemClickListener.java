package com.cyvavan.home.interfaces;

import android.view.View;

/**
 * A click on an item or button, with a tag naming the action and an optional value.
 */
public interface OnItemClickListener {

    void onItemClick(View view, String tag, Object object);
}
