package com.cyvavan.market.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvavan.R;
import com.cyvavan.base.themeLoader.ThemeUtil;
import com.cyvavan.home.bean.CBBCStreetBean;

import java.util.List;

/**
 * Recovery-price rows of the CBBC street distribution: the range, the outstanding volume, and two
 * bars (today, previous day) sized against the largest volume of both sides. Bull rows take the
 * up colour, bear rows the down colour.
 */
public class CBBCStreetAdapter extends BaseQuickAdapter<CBBCStreetBean, BaseViewHolder> {

    public CBBCStreetAdapter(List<CBBCStreetBean> data) {
        super(R.layout.item_cbbc_street, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CBBCStreetBean item) {
        helper.setText(R.id.tv_recovery_price_range, item.getRecoveryPriceRange());
        helper.setText(R.id.tv_relative_volume, String.valueOf(item.getRelativeVolume()));
        int color = ThemeUtil.getColorByAttr(mContext, item.isBearCertificate() ? R.attr.down_color : R.attr.up_color);
        setBar(helper.getView(R.id.view_volume_bar), helper.getView(R.id.view_volume_space),
                item.getRelativeVolume(), item.getTotalMaxVolume(), color);
        setBar(helper.getView(R.id.view_pre_volume_bar), helper.getView(R.id.view_pre_volume_space),
                item.getRelativePreDayVolume(), item.getTotalMaxVolume(), color & 0x66FFFFFF);
    }

    private static void setBar(View bar, View space, long volume, long max, int color) {
        float ratio = max <= 0 ? 0f : Math.max(0f, Math.min(1f, (float) volume / max));
        bar.setBackgroundColor(color);
        ((LinearLayout.LayoutParams) bar.getLayoutParams()).weight = ratio;
        ((LinearLayout.LayoutParams) space.getLayoutParams()).weight = 1f - ratio;
        bar.requestLayout();
    }
}
