package com.cyvavan.trade.ui.fragment.forex;

import com.blankj.utilcode.util.StringUtils;
import com.cyvavan.R;

import cyvavan.mt5.EnOrderType;
import cyvavan.mt5.QueryOrderRsp;

/** Forex pending orders: symbol, direction and volume; expanded, the order and trigger prices and SL/TP. */
public class ForexPendingListFragment extends ForexBaseListFragment<QueryOrderRsp> {

    @Override
    protected String rowText(QueryOrderRsp item) {
        String direct = StringUtils.getString(item.getType() == EnOrderType.OP_BUY ? R.string.buy_in : R.string.sell_out);
        return item.getSymbol() + "  " + direct + "  " + item.getVolumeIntial() / 10000.0;
    }

    @Override
    protected String detailText(QueryOrderRsp item) {
        return StringUtils.getString(R.string.forex_order_detail, item.getPriceOrder(), item.getPriceTrigger(),
                item.getPriceSl(), item.getPriceTp());
    }
}
