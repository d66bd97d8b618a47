/*
 * Binds each WarrantsTypeBean's content text and colours it by its selected flag. A change of the
 * flag shows only when the row is bound again.
 */
package com.cyvavan.market.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvavan.R;
import com.cyvavan.home.bean.WarrantsTypeBean;
import com.wind.me.xskinloader.SkinManager;

import java.util.List;

/** Choices of the warrants type pop window; the selected one is blue. */
public class WarrantsTypeAdapter extends BaseQuickAdapter<WarrantsTypeBean, BaseViewHolder> {

    public WarrantsTypeAdapter(List<WarrantsTypeBean> data) {
        super(R.layout.item_warrants_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarrantsTypeBean item) {
        TextView content = helper.getView(R.id.tv_content);
        content.setText(item.getContent());
        // The colour is set through SkinManager from a colour resource rather than as a fixed
        // value.
        SkinManager.get().setTextViewColor(content, item.isSelected() ? R.color.widget_dialog_blue : R.color.widget_dialog_title);
    }
}
