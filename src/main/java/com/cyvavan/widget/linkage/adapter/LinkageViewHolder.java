package com.cyvavan.widget.linkage.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * A row of a linked table; its tag holds the code of the entry it last showed, so that an update
 * for a position is drawn only when the row still shows that entry.
 */
public class LinkageViewHolder extends BaseViewHolder {

    private Object mTag;

    public LinkageViewHolder(@NonNull View view) {
        super(view);
    }

    public Object getTag() {
        return mTag;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }
}
