package com.cyvavan.base.listener;

import com.cyvavan.widget.linkage.sort.SortField;
import com.cyvavan.widget.linkage.sort.SortType;
import com.cyvavan.widget.linkage.view.LinkageTitleSortView;

/**
 * A click on a column title that the listener handles itself instead of the built-in sort cycle;
 * it gets the title view and its current type and field.
 */
public interface OnCustomTitleSortListener {
    void onCustomTitleSortChanged(LinkageTitleSortView view, SortType sortType, SortField sortField);
}
