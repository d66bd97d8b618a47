/*
 * Implements three click callbacks, for plain views, adapter items and banner pages, behind one
 * shared time gate. Each callback stores its arguments in fields, then a common routine compares
 * the current time with the previous click. It forwards to the matching onAvoidDoubleClick
 * overload only if more than the minimum interval has passed. Subclasses override only the
 * overloads they need, and the rest do nothing. All three callbacks share the same argument fields
 * and the same last-click time.
 */
package com.cyvavan.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhouwei.mzbanner.MZBannerView;

public abstract class OnAvoidDoubleClickListener implements View.OnClickListener, MZBannerView.BannerPageClickListener, BaseQuickAdapter.OnItemClickListener {

    private static final int type_on_click = 0;
    private static final int type_on_item_click = 1;
    private static final int type_on_banner_pager_click = 2;
    /**
     * Defaults to 1000 ms. setMinIntervalTime changes it for this instance only.
     */
    private long minClickDelayTime = 1000;
    /**
     * Starts at 0, so the first click always passes, because currentTimeMillis is far larger than
     * any normal interval.
     */
    private long lastClickTime = 0;

    private BaseQuickAdapter mAdapter;
    private View mView;
    private int mPosition;

    public OnAvoidDoubleClickListener() {
    }

    public void setMinIntervalTime(long time) {
        this.minClickDelayTime = time;
    }

    /**
     * Uses strict greater-than. With the 1000 ms default, a click 1000 ms after the previous one
     * is dropped and a click at 1001 ms fires.
     */
    private void templateMethod(int type) {
        long currentTime = System.currentTimeMillis();
        long interval = currentTime - lastClickTime;
        if (interval > minClickDelayTime) {
            switch (type) {
                case type_on_click:
                    onAvoidDoubleClick(mView);
                    break;
                case type_on_item_click:
                    onAvoidDoubleClick(mAdapter, mView, mPosition);
                    break;
                case type_on_banner_pager_click:
                    onAvoidDoubleClick(mView, mPosition);
                    break;
                default:
                    break;
            }
        }
        // Updated on every click, whether it fired or not. So taps 600 ms apart keep being
        // dropped, because each tap is measured from the tap before it, not from the last one that
        // fired.
        lastClickTime = currentTime;
    }

    @Override
    public void onClick(View v) {
        mView = v;
        templateMethod(type_on_click);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        mAdapter = adapter;
        mView = view;
        mPosition = position;
        templateMethod(type_on_item_click);
    }

    @Override
    public void onPageClick(View view, int position) {
        mView = view;
        mPosition = position;
        templateMethod(type_on_banner_pager_click);
    }

    public void onAvoidDoubleClick(BaseQuickAdapter adapter, View view, int position) {

    }

    public void onAvoidDoubleClick(View view, int position) {

    }

    public void onAvoidDoubleClick(View view) {

    }


    public long getMinIntervalTime() {
        return minClickDelayTime;
    }
}
