/*
 * Binds each grey-market entry's name and stock code into the two text views of an item_dark_disk
 * row. The adapter adds no click handling of its own.
 */
package com.cyvavan.market.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvavan.R;
import com.cyvavan.market.bean.NewSharesCenterBean;

import java.util.List;

/** Grey-market (dark disk) stocks: name and code. */
public class DarkDiskItemAdapter extends BaseQuickAdapter<NewSharesCenterBean.DarkBean, BaseViewHolder> {

    public DarkDiskItemAdapter(List<NewSharesCenterBean.DarkBean> data) {
        super(R.layout.item_dark_disk, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewSharesCenterBean.DarkBean item) {
        helper.setText(R.id.tv_dark_disk_name, item.getName());
        helper.setText(R.id.tv_dark_disk_code, item.getStockCode());
    }
}
