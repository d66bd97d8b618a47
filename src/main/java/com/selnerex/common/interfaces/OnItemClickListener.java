package com.selnerex.common.interfaces;

import android.view.View;

/**
 * Click on an item: the clicked view, the item's data, its position and an optional payload.
 */
public interface OnItemClickListener<T> {
    void onItemClick(View view, T data, int position, Object payload);
}
