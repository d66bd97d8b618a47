package com.cyvavan.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * An adapter item click listener that drops a tap coming within 1000 ms of the previous one, so a
 * double tap acts once.
 */
public abstract class OnAdapterItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            onAvoidDoubleItemClick(adapter, view, position);
        }
        lastClickTime = currentTime;
    }

    public abstract void onAvoidDoubleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
