/*
 * Fills report cards from RealTimeBean content items: title, author, a date shortened by showTime,
 * and a cover that Glide loads into the card's image view.
 */
package com.cyvavan.market.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvavan.R;
import com.cyvavan.home.bean.RealTimeBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Horizontal research report cards: cover, title, author and date. The shown date of each report
 * is worked out once and kept by report id until clearMap is called for new data.
 */
public class CyvavanResearchViewAdapter extends BaseQuickAdapter<RealTimeBean.ContentBean, BaseViewHolder> {
    private static final String SEND_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String SHOW_PATTERN = "yyyy-MM-dd";

    /**
     * Maps report id to shown date. HashMap accepts a null key, so all reports without an id share
     * one entry.
     */
    private final Map<String, String> mTimeMap = new HashMap<>();

    public CyvavanResearchViewAdapter(List<RealTimeBean.ContentBean> data) {
        super(R.layout.item_cyvavan_research, data);
    }

    /**
     * Call this when the data changes; otherwise the dates cached for reused ids stay as they
     * were.
     */
    public void clearMap() {
        mTimeMap.clear();
    }

    @Override
    protected void convert(BaseViewHolder helper, RealTimeBean.ContentBean item) {
        helper.setText(R.id.tv_title, item.getRealtimeTitle());
        helper.setText(R.id.tv_author, item.getRealtimeAuthor());
        helper.setText(R.id.tv_time, showTime(item));
        ImageView cover = helper.getView(R.id.iv_cover);
        Glide.with(cover).load(item.getCoverUri()).into(cover);
    }

    private String showTime(RealTimeBean.ContentBean item) {
        String key = item.getRealtimeId();
        String time = mTimeMap.get(key);
        if (time == null) {
            String sendTime = item.getSendTime();
            // A missing send time is shown as empty text.
            time = sendTime == null ? "" : sendTime;
            // Only a string exactly as long as the send pattern, 19 characters, is reformatted. A
            // yyyy-MM-dd HH:mm:ss value is cut to its yyyy-MM-dd day; any other length is shown
            // unchanged.
            if (!TextUtils.isEmpty(sendTime) && sendTime.length() == SEND_PATTERN.length()) {
                time = TimeUtils.millis2String(TimeUtils.string2Millis(sendTime, SEND_PATTERN), SHOW_PATTERN);
            }
            // The result is cached whether or not it is empty, so each id is worked out only once
            // until clearMap.
            mTimeMap.put(key, time);
        }
        return time;
    }
}
