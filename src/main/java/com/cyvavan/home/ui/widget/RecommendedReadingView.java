/*
 * Holds a copy of the article list and an index into it; show() puts the title at that index into
 * a text view built in code under a fixed heading. A self-reposting Runnable on the main looper
 * advances the index, and startBanner and stopBanner add and remove it.
 */
package com.cyvavan.home.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvavan.R;
import com.cyvavan.base.ui.CommonWebViewActivity;
import com.cyvavan.base.utils.Constants;
import com.cyvavan.home.bean.RealTimeBean;
import com.cyvavan.home.ui.helper.BannerItemHelper;
import com.cyvavan.web.interactive.help.WebViewUrlConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The recommended reading banner of the home header: one article at a time, moving on every four
 * seconds while started; a tap opens the article shown.
 */
public class RecommendedReadingView extends LinearLayout {

    private static final long STEP_MILLIS = 4000;
    private final List<RealTimeBean.ContentBean> mData = new ArrayList<>();
    /**
     * A main-looper handler, so the step runs on the UI thread that owns mArticle.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final TextView mArticle;
    private int mIndex;

    private final Runnable mStep = new Runnable() {
        @Override
        public void run() {
            if (!mData.isEmpty()) {
                // Wraps around: with three articles, the index goes 0, 1, 2, 0.
                mIndex = (mIndex + 1) % mData.size();
                show();
            }
            // Reposts even with no data, so a banner started before showBannerData begins moving
            // once data arrives.
            mHandler.postDelayed(this, STEP_MILLIS);
        }
    };

    public RecommendedReadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TextView title = new TextView(context);
        title.setText(R.string.home_recommended_reading);
        addView(title);
        mArticle = new TextView(context);
        addView(mArticle);
        mArticle.setOnClickListener(v -> {
            if (!mData.isEmpty()) {
                RealTimeBean.ContentBean bean = mData.get(mIndex);
                CommonWebViewActivity.start(getContext(), WebViewUrlConfig.getUrl(BannerItemHelper.getRealTimeUrl(WebViewUrlConfig.NEWS_URL,
                        bean.getRealtimeId(), bean.getRealtimeSource(), Constants.NewsType.READING.toString())), true);
            }
        });
    }

    public void showBannerData(List<RealTimeBean.ContentBean> data) {
        mData.clear();
        mData.addAll(data);
        // Resetting keeps the index inside a shorter new list; the timer is left as it is.
        mIndex = 0;
        show();
    }

    public void startBanner() {
        // Removing first keeps a single pending step, so calling startBanner twice does not double
        // the speed.
        mHandler.removeCallbacks(mStep);
        mHandler.postDelayed(mStep, STEP_MILLIS);
    }

    public void stopBanner() {
        mHandler.removeCallbacks(mStep);
    }

    private void show() {
        mArticle.setText(mData.isEmpty() ? "" : mData.get(mIndex).getRealtimeTitle());
    }
}
