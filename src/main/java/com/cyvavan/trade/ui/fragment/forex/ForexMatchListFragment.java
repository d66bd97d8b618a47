/*
 * Loads today's deals with a MULTI_TRADE_REQ whose start and end dates are both today, through the
 * base query, and lists each one with its direction and entry. It defines no actions, so an
 * expanded row shows only the deal time.
 */
package com.cyvavan.trade.ui.fragment.forex;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.cyvavan.R;
import com.cyvavan.trade.utils.Mt5RequestBodyFactory;

import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

import cyvavan.mt5.ClientTradeRsp;
import cyvavan.mt5.ClientTradeRsps;
import cyvavan.mt5.EnDealAction;
import cyvavan.mt5.EnDealEntry;
import cyvavan.mt5.RequestType;

/** Today's forex fills: symbol, direction and open/close; expanded, the time. */
public class ForexMatchListFragment extends ForexBaseListFragment<ClientTradeRsp> {

    @Override
    protected String rowText(ClientTradeRsp item) {
        // Any action other than DEAL_BUY is shown as sell, and any entry other than ENTRY_IN is
        // shown as out.
        String direct = StringUtils.getString(item.getAction() == EnDealAction.DEAL_BUY ? R.string.buy_in : R.string.sell_out);
        String entry = StringUtils.getString(item.getEntry() == EnDealEntry.ENTRY_IN ? R.string.forex_entry_in : R.string.forex_entry_out);
        return item.getSymbol() + "  " + direct + "  " + entry;
    }

    @Override
    protected String detailText(ClientTradeRsp item) {
        // The time is multiplied by 1000 before formatting as milliseconds, so it is treated as
        // seconds.
        return TimeUtils.millis2String(item.getTime() * 1000);
    }

    /** Today's deals. */
    @Override
    protected void load(Consumer<List<ClientTradeRsp>> done) {
        // The date comes from the device clock in yyyyMMdd form, and both ends of the range are
        // the same day.
        String today = TimeUtils.date2String(new Date(), "yyyyMMdd");
        query(RequestType.MULTI_TRADE_REQ, Mt5RequestBodyFactory.buildMultiTradeBody(today, today), ClientTradeRsps::parseFrom,
                r -> done.accept(r == null ? null : r.getTradesList()));
    }
}
