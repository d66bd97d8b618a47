/*
 * Serves a given fragment list as pages through FragmentPagerAdapter, which keeps each page
 * fragment in the manager once it is added.
 */
package com.cyvavan.market.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** Pages of a fixed fragment list; only the current page is resumed. */
public class ItemFragmentAdapter extends FragmentPagerAdapter {
    /**
     * The caller's list itself, not a copy.
     */
    private final List<Fragment> mFragments;

    public ItemFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields no pages.
        return mFragments == null ? 0 : mFragments.size();
    }
}
