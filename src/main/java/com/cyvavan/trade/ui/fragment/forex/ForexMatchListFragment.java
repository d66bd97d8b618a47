package com.cyvavan.trade.ui.fragment.forex;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.cyvavan.R;

import cyvavan.mt5.ClientTradeRsp;
import cyvavan.mt5.EnDealAction;
import cyvavan.mt5.EnDealEntry;

/** Today's forex fills: symbol, direction and open/close; expanded, the time. */
public class ForexMatchListFragment extends ForexBaseListFragment<ClientTradeRsp> {

    @Override
    protected String rowText(ClientTradeRsp item) {
        String direct = StringUtils.getString(item.getAction() == EnDealAction.DEAL_BUY ? R.string.buy_in : R.string.sell_out);
        String entry = StringUtils.getString(item.getEntry() == EnDealEntry.ENTRY_IN ? R.string.forex_entry_in : R.string.forex_entry_out);
        return item.getSymbol() + "  " + direct + "  " + entry;
    }

    @Override
    protected String detailText(ClientTradeRsp item) {
        return TimeUtils.millis2String(item.getTime() * 1000);
    }
}
