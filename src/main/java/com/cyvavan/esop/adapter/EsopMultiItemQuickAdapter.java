package com.cyvavan.esop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/** Base of the ESOP record lists: one row layout given by the caller, rows filled by fillData. */
public abstract class EsopMultiItemQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public EsopMultiItemQuickAdapter(List<T> data, int layoutResId) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(K helper, T item) {
        if (item != null) {
            fillData(helper, item);
        }
    }

    protected abstract void fillData(K helper, T item);
}
