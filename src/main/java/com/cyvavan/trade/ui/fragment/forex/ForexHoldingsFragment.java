package com.cyvavan.trade.ui.fragment.forex;

import com.blankj.utilcode.util.StringUtils;
import com.cyvavan.R;
import com.cyvavan.base.helper.PrecisionHelper;
import com.cyvavan.dao.ContractDataManger;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.trade.ui.activity.forex.ForexAccountActivity;
import com.cyvavan.trade.ui.activity.forex.ForexModHoldingsActivity;
import com.cyvavan.trade.utils.Mt5RequestBodyFactory;

import java.util.List;
import java.util.function.Consumer;

import cyvavan.mt5.EnPositionAction;
import cyvavan.mt5.PositionRsp;
import cyvavan.mt5.PositionRsps;
import cyvavan.mt5.RequestType;

/** Forex positions: symbol, direction and volume; expanded, the prices, SL/TP and profit, and change SL/TP or close. */
public class ForexHoldingsFragment extends ForexBaseListFragment<PositionRsp> {

    @Override
    protected String rowText(PositionRsp item) {
        String direct = StringUtils.getString(item.getAction() == EnPositionAction.POSITION_BUY ? R.string.buy_in : R.string.sell_out);
        return item.getSymbol() + "  " + direct + "  " + item.getVolume() / 10000.0;
    }

    @Override
    protected String detailText(PositionRsp item) {
        Double profit = profit(item);
        return StringUtils.getString(R.string.forex_position_detail, item.getPriceOpen(), item.getPriceCurrent(),
                item.getPriceSl(), item.getPriceTp(),
                profit == null ? StringUtils.getString(R.string.number_default_value) : PrecisionHelper.getStringValue(profit, 2));
    }

    /** The position's floating profit: the price move times its units, at the profit rate; null without its contract. */
    private static Double profit(PositionRsp p) {
        List<ContractBean> contracts = ContractDataManger.queryContractByInstrCode(p.getSymbol());
        if (contracts.isEmpty() || contracts.get(0).getForex() == null) return null;
        double sign = p.getAction() == EnPositionAction.POSITION_BUY ? 1 : -1;
        return (p.getPriceCurrent() - p.getPriceOpen()) * sign * p.getVolume() / 10000.0
                * contracts.get(0).getForex().getContractSize() * p.getRateProfit();
    }

    @Override
    protected void load(Consumer<List<PositionRsp>> done) {
        query(RequestType.QUERY_POSITION_REQ, Mt5RequestBodyFactory.buildClientBalanceBody(), PositionRsps::parseFrom,
                r -> done.accept(r == null ? null : r.getPositionsList()));
    }

    /** Change SL/TP (3) or close (5) the position on its own screen. */
    @Override
    protected int[][] actions() {
        return new int[][]{{R.string.mod_holdings, 3}, {R.string.close_out, 5}};
    }

    @Override
    protected void onAction(PositionRsp item, int action) {
        ForexModHoldingsActivity.start(requireActivity(), item, action);
    }

    /** The account page shows the floating profit of the positions (none while there are none). */
    @Override
    protected void onLoaded(List<PositionRsp> items) {
        if (!(getActivity() instanceof ForexAccountActivity)) return;
        Double profit = null;
        for (PositionRsp p : items) {
            Double one = profit(p);
            if (one != null) profit = (profit == null ? 0 : profit) + one;
        }
        ((ForexAccountActivity) getActivity()).updateFundsInformation(profit);
    }
}
