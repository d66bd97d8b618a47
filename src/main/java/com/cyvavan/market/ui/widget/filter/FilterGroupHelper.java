package com.cyvavan.market.ui.widget.filter;

/**
 * One group of FilterButtons of which at most one is checked: it hands each button itself, keeps the
 * last checked one and the listener told of each check.
 */
public class FilterGroupHelper {
    private final int groupId;
    private final FilterButton[] views;
    private FilterButton lastCheckedView;
    private OnCheckedChangeListener onCheckedListener;

    public FilterGroupHelper(int groupId, FilterButton... views) {
        this.groupId = groupId;
        this.views = views;
        for (FilterButton view : views) {
            view.setHelper(this);
        }
    }

    public int getGroupId() {
        return groupId;
    }

    public FilterButton[] getViews() {
        return views;
    }

    public FilterButton getLastCheckedView() {
        return lastCheckedView;
    }

    public void setLastCheckedView(FilterButton lastCheckedView) {
        this.lastCheckedView = lastCheckedView;
    }

    public OnCheckedChangeListener getOnCheckedListener() {
        return onCheckedListener;
    }

    public void setOnCheckedListener(OnCheckedChangeListener onCheckedListener) {
        this.onCheckedListener = onCheckedListener;
    }
}
