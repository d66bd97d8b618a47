package com.cyvavan.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * An adapter item click behind OnAvoidDoubleClickListener's time gate: a tap that passes it goes to
 * onAvoidDoubleItemClick.
 */
public abstract class OnAdapterItemClickListener extends OnAvoidDoubleClickListener {

    @Override
    public void onAvoidDoubleClick(BaseQuickAdapter adapter, View view, int position) {
        onAvoidDoubleItemClick(adapter, view, position);
    }

    public abstract void onAvoidDoubleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
