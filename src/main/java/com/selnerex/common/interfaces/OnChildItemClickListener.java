package com.selnerex.common.interfaces;

import android.view.View;

/**
 * Click on a cell of a row: the view, the row's model, the row position, the column position and
 * an optional extra (e.g. the column width).
 */
public interface OnChildItemClickListener<T> {
    void onChildItemClick(View view, T model, int position, int horizontalPosition, Object width);
}
