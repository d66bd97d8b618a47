/*
 * Queries pending orders with QUERY_ORDER_REQ, using the same request body the positions page
 * sends, and lists them through the base fragment. It offers one action, which opens the order's
 * modify screen.
 */
package com.cyvavan.trade.ui.fragment.forex;

import com.blankj.utilcode.util.StringUtils;
import com.cyvavan.R;
import com.cyvavan.trade.ui.activity.forex.ForexModOrderActivity;
import com.cyvavan.trade.utils.Mt5RequestBodyFactory;

import java.util.List;
import java.util.function.Consumer;

import cyvavan.mt5.QueryOrderRsp;
import cyvavan.mt5.QueryOrderRsps;
import cyvavan.mt5.RequestType;

/** Forex pending orders: symbol, direction (buy types are even) and volume; expanded, the prices and SL/TP, and modify. */
public class ForexPendingListFragment extends ForexBaseListFragment<QueryOrderRsp> {

    @Override
    protected String rowText(QueryOrderRsp item) {
        // For example, a type value of 3 gives 3 % 2 = 1, so that order is shown as sell.
        String direct = StringUtils.getString(item.getTypeValue() % 2 == 0 ? R.string.buy_in : R.string.sell_out);
        // The initial volume is divided by 10000.0 for display, the same scale the positions page
        // applies to its volume.
        return item.getSymbol() + "  " + direct + "  " + item.getVolumeIntial() / 10000.0;
    }

    @Override
    protected String detailText(QueryOrderRsp item) {
        return StringUtils.getString(R.string.forex_order_detail, item.getPriceOrder(), item.getPriceTrigger(),
                item.getPriceSl(), item.getPriceTp());
    }

    @Override
    protected void load(Consumer<List<QueryOrderRsp>> done) {
        query(RequestType.QUERY_ORDER_REQ, Mt5RequestBodyFactory.buildClientBalanceBody(), QueryOrderRsps::parseFrom,
                r -> done.accept(r == null ? null : r.getOrdersList()));
    }

    @Override
    protected int[][] actions() {
        // A single action with id 4. onAction ignores the id and always opens the modify screen
        // for the tapped order.
        return new int[][]{{R.string.forex_action_mod_order, 4}};
    }

    @Override
    protected void onAction(QueryOrderRsp item, int action) {
        ForexModOrderActivity.startActivity(requireActivity(), item);
    }
}
