package com.cyvavan.widget.linkage.convert;

import com.cyvavan.widget.linkage.adapter.LinkageViewHolder;

/**
 * Fills the fixed left part of a linked table row.
 */
public interface OnLeftConvertListener<T> {
    void onLeftConvert(LinkageViewHolder helper, T item);
}
