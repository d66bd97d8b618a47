/*
 * Keeps its own copy of the fragments, so later changes to the caller's list don't reach the
 * pager. updateList replaces the copy and notifies the pager. Through getItemPosition, fragments
 * still in the new list move to their new index, and the pager drops the rest.
 */
package com.cyvavan.market.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** Pages of a fragment list that can be swapped with updateList; every page is rebuilt then. */
public class ItemFragmentAdapter2 extends FragmentStatePagerAdapter {
    private final List<Fragment> mFragments = new ArrayList<>();

    public ItemFragmentAdapter2(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        if (fragments != null) {
            mFragments.addAll(fragments);
        }
    }

    /**
     * A null list leaves the pager empty.
     */
    public void updateList(List<Fragment> fragments) {
        mFragments.clear();
        if (fragments != null) {
            mFragments.addAll(fragments);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // indexOf matches by equals, so a fragment listed twice reports its first index. One no
        // longer listed gives POSITION_NONE.
        int index = mFragments.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }
}
