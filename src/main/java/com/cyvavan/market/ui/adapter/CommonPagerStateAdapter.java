/*
 * Serves a given fragment list as pages through FragmentStatePagerAdapter, which saves and
 * destroys the state of pages that leave; only the current page is resumed.
 */
package com.cyvavan.market.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/** State-saving pager over a fixed list of fragments. */
public class CommonPagerStateAdapter extends FragmentStatePagerAdapter {
    /**
     * Stored as given rather than copied, so getCount and getItem see the caller's list.
     */
    private final List<? extends Fragment> mFragments;

    public CommonPagerStateAdapter(@NonNull FragmentManager fm, List<? extends Fragment> fragments) {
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
        // A null list gives zero pages.
        return mFragments == null ? 0 : mFragments.size();
    }
}
