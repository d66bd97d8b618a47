/*
 * Binds each CustomPopRvBean's content text into an item_custom_pop_rv row.
 */
package com.cyvavan.market.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvavan.R;
import com.cyvavan.home.bean.CustomPopRvBean;

import java.util.List;

/** Rows of CustomRvPopWindow: one text per choice. */
public class CustomPopRvAdapter extends BaseQuickAdapter<CustomPopRvBean, BaseViewHolder> {

    public CustomPopRvAdapter(List<CustomPopRvBean> data) {
        super(R.layout.item_custom_pop_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomPopRvBean item) {
        // Only the content is bound; the adapter adds no click handling of its own.
        helper.setText(R.id.tv_content, item.getContent());
    }
}
