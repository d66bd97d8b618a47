package com.cyvavan.widget.newlinkage.view.custom;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvavan.R;

/**
 * Fills one scrolling right cell of a linked table row; titleNo is the column's SortField number.
 */
public interface OnRightConvertListener<T> {

    default int getRightItemLayoutId() {
        return R.layout.item_linkage_right;
    }

    default void onRightConvert(BaseViewHolder holder, int titleNo, T data) {
    }
}
