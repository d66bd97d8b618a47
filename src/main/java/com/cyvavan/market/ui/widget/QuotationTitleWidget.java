/*
 * The Quotes tab's top bar is built in code as one horizontal row: a weighted container of page
 * titles, then a hidden environment tag, then a search button and an unread-message button.
 * setList fills the titles from a list and ties them to a ViewPager in both directions: a tap
 * moves the pager, and a page change bolds and selects the matching title. mTitleViews keeps the
 * titles in list order, so an index in it equals a pager position.
 */
package com.cyvavan.market.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.cyvavan.R;
import com.cyvavan.home.message.activity.MsgCenterActivity;
import com.cyvavan.home.message.helper.MsgCenterHelper;
import com.cyvavan.home.ui.widget.UnReadMsgView;
import com.cyvavan.market.ui.activity.SearchActivity;
import com.cyvavan.test.activity.DebugUrlChangeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The Quotes tab's top bar: one title per page of the pager (a tap switches to it), the search
 * button, the unread message count (a tap opens the message centre) and, in debug builds, the environment's tag
 * (a tap opens the developer menu).
 */
public class QuotationTitleWidget extends LinearLayout {

    private final LinearLayout mTitles;
    private final TextView mEnvTag;
    private final UnReadMsgView mUnReadMsgView;
    /**
     * Filled in title order by setList, so entry i belongs to pager page i; cleared and refilled
     * on each setList call.
     */
    private final List<TextView> mTitleViews = new ArrayList<>();

    public QuotationTitleWidget(Context context) {
        this(context, null);
    }

    public QuotationTitleWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mTitles = new LinearLayout(context);
        // Width 0 with weight 1 lets the titles take whatever width the tag and the two 36dp
        // buttons leave.
        addView(mTitles, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mEnvTag = new TextView(context);
        // Hidden until setDebugEnvTag is given non-empty text.
        mEnvTag.setVisibility(GONE);
        mEnvTag.setOnClickListener(v -> ActivityUtils.startActivity(DebugUrlChangeActivity.class));
        addView(mEnvTag);
        ImageView search = new ImageView(context);
        search.setId(R.id.iv_nav_search);
        search.setImageResource(R.drawable.search_edit);
        search.setOnClickListener(v -> SearchActivity.start(getContext(), "tab_market"));
        int size = ConvertUtils.dp2px(36);
        addView(search, new LayoutParams(size, size));
        mUnReadMsgView = new UnReadMsgView(context);
        // The context is unwrapped to its activity and cast to FragmentActivity, so the widget
        // must sit in one; the step that opens the message centre is passed to MsgCenterHelper as
        // a callback, together with the tab label.
        mUnReadMsgView.setOnClickListener(v -> MsgCenterHelper.dealOnAccessMsgCenter((FragmentActivity) ActivityUtils.getActivityByContext(getContext()),
                () -> MsgCenterActivity.start(getContext()), "行情"));
        addView(mUnReadMsgView, new LayoutParams(size, size));
    }

    public void setList(List<String> titles, ViewPager viewPager) {
        mTitles.removeAllViews();
        mTitleViews.clear();
        int pad = ConvertUtils.dp2px(10);
        for (int i = 0; i < titles.size(); i++) {
            TextView title = new TextView(getContext());
            title.setText(titles.get(i));
            title.setPadding(pad, pad, pad, pad);
            title.setTextSize(18);
            // Each title captures its own copy of the loop index, so title 2 always moves the
            // pager to page 2.
            final int index = i;
            title.setOnClickListener(v -> viewPager.setCurrentItem(index));
            mTitles.addView(title);
            mTitleViews.add(title);
        }
        // Keeps the highlight in step when the page changes by swipe as well as by tap.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Sets the first highlight, since no page-selected event fires for the page already
        // showing; for example, with titles [A, B] and the pager on 1, B turns bold.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        // A position outside the list, such as -1, leaves every title plain and unselected.
        for (int i = 0; i < mTitleViews.size(); i++) {
            mTitleViews.get(i).setTypeface(i == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            mTitleViews.get(i).setSelected(i == position);
        }
    }

    public void setDebugEnvTag(String tag) {
        mEnvTag.setText(tag);
        // Both null and "" hide the tag, so clearing it needs no separate call.
        mEnvTag.setVisibility(tag == null || tag.isEmpty() ? GONE : View.VISIBLE);
    }

    public UnReadMsgView getUnReadMsgView() {
        return mUnReadMsgView;
    }
}
