package com.cyvavan.market.ui.widget.filter;

/** Told which button of a filter group was checked: its group, its index in the group, the button. */
public interface OnCheckedChangeListener {
    void onCheckedChanged(int groupId, int position, FilterButton view);
}
