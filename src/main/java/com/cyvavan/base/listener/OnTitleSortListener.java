package com.cyvavan.base.listener;

import com.cyvavan.widget.linkage.sort.SortField;
import com.cyvavan.widget.linkage.sort.SortType;

/**
 * A column title of a linked table changed its sort: the new type and the column's field.
 */
public interface OnTitleSortListener {
    void onTitleSortChanged(SortType sortType, SortField sortField);
}
