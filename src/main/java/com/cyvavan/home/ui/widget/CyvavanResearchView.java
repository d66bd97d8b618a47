/*
 * Lays out a horizontal RecyclerView that takes the spare width, with a "see more" text after it,
 * and passes taps on that text to one optional listener. The caller gets the list through
 * getRecyclerView to give it an adapter and data. The caller also decides, through
 * showSeeMoreView, whether the link shows.
 */
package com.cyvavan.home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvavan.R;

/**
 * The research-institute row of the home header: a horizontal list of articles, with a "see
 * more" link beside it when the list is short.
 */
public class CyvavanResearchView extends LinearLayout {

    public interface OnSeeMoreListener {
        void onSeeMore();
    }

    private final RecyclerView mRecyclerView;
    private final TextView mSeeMore;
    private OnSeeMoreListener mListener;

    public CyvavanResearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Zero width with weight 1 lets the list fill whatever the link leaves. The link keeps its
        // own wrapped width at the end of the row.
        addView(mRecyclerView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mSeeMore = new TextView(context);
        mSeeMore.setText(R.string.home_see_more);
        // The listener is read at tap time, so setListener may be called after construction. Until
        // it is set, taps do nothing.
        mSeeMore.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onSeeMore();
            }
        });
        addView(mSeeMore);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void showSeeMoreView(boolean show) {
        mSeeMore.setVisibility(show ? VISIBLE : GONE);
    }

    public void setListener(OnSeeMoreListener listener) {
        mListener = listener;
    }
}
