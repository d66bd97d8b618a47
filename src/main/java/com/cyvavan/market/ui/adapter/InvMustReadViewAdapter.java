/*
 * Binds must-read article items to cards. Title and send time are always shown; then either a
 * stock label or a cover is shown, depending on the item type the owner sets. The item type
 * applies to every card, and a change reaches only cards bound afterwards.
 */
package com.cyvavan.market.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.CollectionUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvavan.R;
import com.cyvavan.base.utils.LanguageUtil2;
import com.cyvavan.home.bean.RealTimeBean;

import java.util.List;

/**
 * Horizontal article cards of the investment must-read sections. The item type (1 new shares,
 * 2 and 3 stock focus, 4 futures pioneer) decides the card: stock focus cards name their first
 * stock instead of showing a cover picture.
 */
public class InvMustReadViewAdapter extends BaseQuickAdapter<RealTimeBean.ContentBean, BaseViewHolder> {
    private static final int STOCK_FOCUS_1_TYPE = 2;
    private static final int STOCK_FOCUS_2_TYPE = 3;

    /**
     * Defaults to 0, which is neither stock-focus type, so cards show covers until setItemType
     * says otherwise.
     */
    private int itemType;

    public InvMustReadViewAdapter(List<RealTimeBean.ContentBean> data) {
        super(R.layout.item_inv_must_read, data);
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    protected void convert(BaseViewHolder helper, RealTimeBean.ContentBean item) {
        helper.setText(R.id.tv_title, item.getRealtimeTitle());
        helper.setText(R.id.tv_time, item.getSendTime());
        boolean stockFocus = itemType == STOCK_FOCUS_1_TYPE || itemType == STOCK_FOCUS_2_TYPE;
        // A stock name is taken only for stock-focus types with a non-empty stock list, and only
        // from the first stock. A null name hides the label.
        String stockName = stockFocus && CollectionUtils.isNotEmpty(item.getStockList())
                ? stockName(item.getStockList().get(0)) : null;
        helper.setGone(R.id.tv_stock, !TextUtils.isEmpty(stockName));
        helper.setText(R.id.tv_stock, stockName);
        ImageView cover = helper.getView(R.id.iv_cover);
        // The cover is shown only for other types that have a cover URI. When it is hidden nothing
        // is loaded.
        boolean showCover = !stockFocus && !TextUtils.isEmpty(item.getCoverUri());
        helper.setGone(R.id.iv_cover, showCover);
        if (showCover) {
            Glide.with(cover).load(item.getCoverUri()).into(cover);
        }
    }

    private static String stockName(RealTimeBean.ContentBean.StockListBean stock) {
        String name;
        // The name follows the app language: English, traditional Chinese, otherwise simplified.
        // An empty localized name falls back to the instrument code.
        if (LanguageUtil2.INSTANCE.isEn()) {
            name = stock.getStockEnSimpleName();
        } else if (LanguageUtil2.INSTANCE.isCnTw()) {
            name = stock.getStockTcSimpleName();
        } else {
            name = stock.getStockCnSimpleName();
        }
        return TextUtils.isEmpty(name) ? stock.getInstrCode() : name;
    }
}
