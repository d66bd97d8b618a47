package com.cyvavan.widget.newlinkage.view.custom;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvavan.R;

/**
 * Fills the fixed left cell of a linked table row.
 */
public interface OnLeftConvertListener<T> {

    default int getLeftLayoutId() {
        return R.layout.item_linkage_left;
    }

    default void onLeftConvert(BaseViewHolder holder, T data) {
    }
}
