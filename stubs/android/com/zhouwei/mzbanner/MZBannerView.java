/*
 * Stand-in for MZBannerView (not served): the app only implements its page-click listener, so
 * the view is a plain container holding a ViewPager.
 */
package com.zhouwei.mzbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

public class MZBannerView extends FrameLayout {

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new ViewPager(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Told which page of the banner was tapped. */
    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }
}
