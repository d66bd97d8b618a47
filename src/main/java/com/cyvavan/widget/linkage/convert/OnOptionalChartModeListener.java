package com.cyvavan.widget.linkage.convert;

import com.cyvavan.dao.bean.OptionalBean;
import com.cyvavan.widget.linkage.adapter.LinkageViewHolder;

/**
 * Fills the quote columns of a watchlist row, in list and in chart mode, and redraws them from a
 * US stock snapshot.
 */
public interface OnOptionalChartModeListener {
    void onOptionalConvert(LinkageViewHolder helper, OptionalBean item);

    void onUsSnapshotConvert(LinkageViewHolder helper, OptionalBean item);
}
