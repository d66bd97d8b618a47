/*
 * Base pager adapter in which the title list fixes both the page count (its size) and the tab
 * titles (its entries), so subclasses only map a position to a fragment.
 */
package com.cyvavan.trade.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** Pager whose page count and titles come from a title list; subclasses supply getItem. */
public abstract class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<String> mTitleList;

    public BaseFragmentPagerAdapter(@NonNull FragmentManager fm, List<String> titleList) {
        // With this behaviour only the page on screen reaches the resumed state; the pages beside
        // it stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mTitleList = titleList;
    }

    @Override
    public int getCount() {
        // A null title list gives zero pages.
        return mTitleList == null ? 0 : mTitleList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList.get(position);
    }
}
