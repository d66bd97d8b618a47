package com.cyvavan.trade.ui.fragment.forex;

import com.blankj.utilcode.util.StringUtils;
import com.cyvavan.R;

import cyvavan.mt5.EnPositionAction;
import cyvavan.mt5.PositionRsp;

/** Forex positions: symbol, direction and volume; expanded, the prices, SL/TP and profit. */
public class ForexHoldingsFragment extends ForexBaseListFragment<PositionRsp> {

    @Override
    protected String rowText(PositionRsp item) {
        String direct = StringUtils.getString(item.getAction() == EnPositionAction.POSITION_BUY ? R.string.buy_in : R.string.sell_out);
        return item.getSymbol() + "  " + direct + "  " + item.getVolume() / 10000.0;
    }

    @Override
    protected String detailText(PositionRsp item) {
        return StringUtils.getString(R.string.forex_position_detail, item.getPriceOpen(), item.getPriceCurrent(),
                item.getPriceSl(), item.getPriceTp(), item.getRateProfit());
    }
}
