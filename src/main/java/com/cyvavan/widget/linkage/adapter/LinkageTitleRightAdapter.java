package com.cyvavan.widget.linkage.adapter;

import android.widget.LinearLayout;

import com.cyvavan.base.listener.OnCustomTitleSortListener;
import com.cyvavan.base.listener.OnTitleSortListener;
import com.cyvavan.widget.linkage.bean.LinkageTitleBean;
import com.cyvavan.widget.linkage.view.LinkageTitleSortView;
import com.cyvavan.widget.newlinkage.view.nested.LinkageScrollView2;

import java.util.ArrayList;
import java.util.List;

/**
 * The right titles of a linked table: one sort title per bean, in the scroller the rows follow.
 */
public class LinkageTitleRightAdapter {

    protected final List<LinkageTitleBean> mTitles;
    private final OnTitleSortListener mListener;
    private final OnCustomTitleSortListener mCustomListener;
    protected final LinkageScrollView2 mScrollView;
    protected final List<LinkageTitleSortView> mViews = new ArrayList<>();

    public LinkageTitleRightAdapter(List<LinkageTitleBean> titles, OnTitleSortListener listener,
                                    OnCustomTitleSortListener customListener, LinkageScrollView2 scrollView) {
        mTitles = titles;
        mListener = listener;
        mCustomListener = customListener;
        mScrollView = scrollView;
    }

    /** ratios: the columns' width ratios, 1 being the standard width. */
    public void bindViews(LinearLayout container, float[] ratios) {
        mViews.clear();
        for (int i = 0; i < mTitles.size(); i++) {
            LinkageTitleSortView view = new LinkageTitleSortView(container.getContext());
            mViews.add(view);
            container.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,
                    i < ratios.length ? ratios[i] : 1f));
        }
        // the listeners come after the beans, so binding sorts nothing: the rows come later
        for (int i = 0; i < mTitles.size(); i++) {
            mViews.get(i).bindTitleBean(mTitles.get(i), mTitles, mViews);
            mViews.get(i).setOnTitleSortListener(mListener);
            mViews.get(i).setOnCustomTitleSortListener(mCustomListener);
        }
    }
}
