/*
 * Supplies the three forex list pages. They are created once in the constructor and returned by
 * position, so the pager and getFragments share the same instances. The ViewPager given through
 * setViewPager tells refreshVisibleFragment which page is on screen; until it is set, page 0 is
 * assumed. Refresh and expand or collapse calls reach only pages that are ForexBaseListFragment.
 */
package com.cyvavan.trade.ui.adapter.forex;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.cyvavan.trade.interfacecs.TradeListRefreshListener;
import com.cyvavan.trade.ui.adapter.BaseFragmentPagerAdapter;
import com.cyvavan.trade.ui.fragment.forex.ForexBaseListFragment;
import com.cyvavan.trade.ui.fragment.forex.ForexHoldingsFragment;
import com.cyvavan.trade.ui.fragment.forex.ForexMatchListFragment;
import com.cyvavan.trade.ui.fragment.forex.ForexPendingListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the forex lists in title order: holdings, pending orders, today's fills.
 */
public class ForexListAdapter extends BaseFragmentPagerAdapter {

    /**
     * Pager position i maps to element i, while getCount comes from the titles, so the titles must
     * line up with these three pages.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    private ViewPager mViewPager;

    public ForexListAdapter(@NonNull FragmentManager fm, List<String> titles) {
        super(fm, titles);
        mFragments.add(new ForexHoldingsFragment());
        mFragments.add(new ForexPendingListFragment());
        mFragments.add(new ForexMatchListFragment());
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
    }

    public List<Fragment> getFragments() {
        return mFragments;
    }

    /** Reloads the page on screen; the listener hears when it is done. */
    public void refreshVisibleFragment(TradeListRefreshListener listener) {
        int position = mViewPager == null ? 0 : mViewPager.getCurrentItem();
        // A position past the end gives no fragment and falls through to the finish call.
        Fragment fragment = position < mFragments.size() ? mFragments.get(position) : null;
        if (fragment instanceof ForexBaseListFragment) {
            ((ForexBaseListFragment<?>) fragment).refresh(listener);
        } else if (listener != null) {
            // A page that cannot refresh still reports finish, so the caller is not left waiting.
            listener.onRefreshFinish();
        }
    }

    /** Tells page position whether the list is expanded on screen (shown in full) or collapsed. */
    public void isShowRealView(int position, boolean isShow) {
        Fragment fragment = position < mFragments.size() ? mFragments.get(position) : null;
        if (fragment instanceof ForexBaseListFragment) {
            ((ForexBaseListFragment<?>) fragment).setShowRealView(isShow);
        }
    }
}
