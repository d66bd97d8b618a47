/*
 * Stand-in for MagicIndicator 1.7 (not served): the tab row of a MagicIndicator. Lays out the
 * adapter's title views in a row (sharing the width equally in adjust mode, otherwise at their
 * own widths in a horizontal scroller that keeps the selected title centred), draws the adapter's
 * indicator over them, tells the titles when they are selected, deselected, left or entered, and
 * builds everything again when the adapter's data changes. With skim-over off, titles a pager
 * passes over on its way to a far page are not told they are entered or left.
 * Written from the app's callers.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private boolean mSkimOver;
    private boolean mReselectWhenLayout = true;
    private int mLeftPadding;
    private int mRightPadding;

    private boolean mAttached;
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    private final List<IPagerTitleView> mTitles = new ArrayList<>();
    /** Last selection state told to each title; null until told. */
    private final List<Boolean> mTitleSelected = new ArrayList<>();
    private List<Rect> mPositions = new ArrayList<>();
    private int mCurrentIndex;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;
    private float mLastScrollPosition;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (mAttached) {
                init();
            }
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        if (mAttached) {
            init();
        }
    }

    public boolean isAdjustMode() {
        return mAdjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public boolean isSkimOver() {
        return mSkimOver;
    }

    public void setSkimOver(boolean skimOver) {
        mSkimOver = skimOver;
    }

    public boolean isReselectWhenLayout() {
        return mReselectWhenLayout;
    }

    /** Whether every layout tells the titles and the indicator the current selection again. */
    public void setReselectWhenLayout(boolean reselectWhenLayout) {
        mReselectWhenLayout = reselectWhenLayout;
    }

    public void setLeftPadding(int leftPadding) {
        mLeftPadding = leftPadding;
    }

    public void setRightPadding(int rightPadding) {
        mRightPadding = rightPadding;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        mAttached = true;
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        mAttached = false;
    }

    private void init() {
        removeAllViews();
        mTitles.clear();
        mTitleSelected.clear();
        mPositions = new ArrayList<>();
        mIndicator = null;
        Context context = getContext();
        FrameLayout content = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        mTitleContainer.setPadding(mLeftPadding, 0, mRightPadding, 0);
        FrameLayout indicatorContainer = new FrameLayout(context);
        content.addView(mTitleContainer, new LayoutParams(
                mAdjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // Added after the title row, so the indicator is drawn over the titles. The library draws
        // it beneath them unless indicator-on-top is set, and that setter is absent here.
        content.addView(indicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (mAdjustMode) {
            mScrollView = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(context);
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(context, i);
            mTitles.add(title);
            mTitleSelected.add(null);
            if (title instanceof View) {
                LinearLayout.LayoutParams lp = mAdjustMode
                        ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                mTitleContainer.addView((View) title, lp);
            }
        }
        mIndicator = mAdapter.getIndicator(context);
        if (mIndicator instanceof View) {
            indicatorContainer.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mCurrentIndex >= count) {
            mCurrentIndex = Math.max(0, count - 1);
        }
        dispatchSelection();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mTitleContainer == null) {
            return;
        }
        List<Rect> positions = new ArrayList<>();
        for (IPagerTitleView title : mTitles) {
            View v = title instanceof View ? (View) title : null;
            positions.add(v == null ? new Rect() : new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom()));
        }
        if (positions.equals(mPositions)) {
            return;
        }
        mPositions = positions;
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(positions);
        }
        if (mReselectWhenLayout && mScrollState == ViewPager.SCROLL_STATE_IDLE && !mTitles.isEmpty()) {
            onPageSelected(mCurrentIndex);
            onPageScrolled(mCurrentIndex, 0, 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (mTitles.isEmpty() || position < 0 || position >= mTitles.size()) {
            return;
        }
        mCurrentIndex = position;
        dispatchSelection();
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            scrollToTitle(position, 0);
        }
    }

    /** Tells each title whose state differs from what it was last told. */
    private void dispatchSelection() {
        int count = mTitles.size();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mTitles.get(i);
            boolean selected = i == mCurrentIndex;
            if (title == null || Boolean.valueOf(selected).equals(mTitleSelected.get(i))) {
                continue;
            }
            mTitleSelected.set(i, selected);
            if (selected) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int count = mTitles.size();
        if (position < 0 || position >= count) {
            return;
        }
        scrollToTitle(position, positionOffset);
        int next = position + 1;
        float scrollPosition = position + positionOffset;
        boolean leftToRight = scrollPosition >= mLastScrollPosition;
        mLastScrollPosition = scrollPosition;
        if (next >= count || positionOffset == 0f) {
            return;
        }
        if (!mSkimOver && position != mCurrentIndex && next != mCurrentIndex) {
            return;
        }
        IPagerTitleView left = mTitles.get(position);
        IPagerTitleView right = mTitles.get(next);
        if (leftToRight) {
            if (left != null) {
                left.onLeave(position, count, positionOffset, true);
            }
            if (right != null) {
                right.onEnter(next, count, positionOffset, true);
            }
        } else {
            if (right != null) {
                right.onLeave(next, count, 1 - positionOffset, false);
            }
            if (left != null) {
                left.onEnter(position, count, 1 - positionOffset, false);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    /** Keeps the point between this title and the next (by offset) in the middle of the scroller. */
    private void scrollToTitle(int position, float offset) {
        if (mScrollView == null || position >= mPositions.size()) {
            return;
        }
        float center = mPositions.get(position).exactCenterX();
        if (position + 1 < mPositions.size()) {
            center += (mPositions.get(position + 1).exactCenterX() - center) * offset;
        }
        mScrollView.scrollTo((int) (center - mScrollView.getWidth() / 2f), 0);
    }
}
