/*
 * Shows the futures account number and two stacked frames, one for holdings and one for today's
 * orders, switched by the two tab labels. init adds both fragments once and gives both tabs titles
 * with zero counts. The fragments then call back into the public methods: modifyIndicator to
 * retitle a tab with real counts, and updateFundsInformation to show or hide the total profit.
 * showTab only toggles visibility, so both fragments stay added and keep their state while hidden.
 */
package com.cyvavan.trade.ui.activity.futures;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.cyvavan.R;
import com.cyvavan.base.helper.PrecisionHelper;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.databinding.ActivityFuturesAccountBinding;
import com.cyvavan.trade.model.TradeDataDepository;
import com.cyvavan.trade.ui.fragment.futures.FuturesEntrustFragment;
import com.cyvavan.trade.ui.fragment.futures.FuturesHoldingsFragment;

/**
 * 期货账户页：hosts the futures holdings and today's orders lists, which pass it their totals and
 * tab titles.
 */
public class FuturesAccountActivity extends XActivity<ActivityFuturesAccountBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, FuturesAccountActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_futures_account;
    }

    @Override
    protected void init() {
        getBinding().includeTitle.tvNavTitle.setText(R.string.utils_futures_account);
        getBinding().includeTitle.ivNavBack.setOnClickListener(v -> finish());
        getBinding().tvFuturesAccount.setText(TradeDataDepository.getInstance().getFuturesAccount());
        // Switching tabs only hides the other frame; neither fragment is removed or recreated.
        getBinding().tvTabHoldings.setOnClickListener(v -> showTab(0));
        getBinding().tvTabEntrust.setOnClickListener(v -> showTab(1));
        // Placeholder counts of zero, shown until the fragments report their actual totals through
        // modifyIndicator.
        modifyIndicator(0, StringUtils.getString(R.string.tab_hold_position, 0));
        modifyIndicator(1, StringUtils.getString(R.string.tab_entrust, 0, 0));
        // commitNow makes both fragments exist by the end of init. The AllowingStateLoss variant
        // does not throw if the state has already been saved.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_futures_holdings, FuturesHoldingsFragment.newInstance())
                .add(R.id.fl_futures_entrust, FuturesEntrustFragment.newInstance())
                .commitNowAllowingStateLoss();
    }

    private void showTab(int index) {
        getBinding().flFuturesHoldings.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        getBinding().flFuturesEntrust.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
    }

    /** Shows the holdings' total profit (null = not shown). */
    public void updateFundsInformation(Double profit) {
        // Null hides the line. Any number, including zero, shows it with the profit formatted by
        // PrecisionHelper.
        getBinding().tvFuturesAccountProfit.setVisibility(profit == null ? View.GONE : View.VISIBLE);
        if (profit != null) {
            getBinding().tvFuturesAccountProfit.setText(StringUtils.getString(R.string.stock_account_hold_profit)
                    + " " + PrecisionHelper.getParseValue(profit));
        }
    }

    /** Sets the title of tab index: 0 holdings, 1 today's orders. */
    public void modifyIndicator(int index, String title) {
        // Indexes other than 0 and 1 are ignored.
        if (index == 0) {
            getBinding().tvTabHoldings.setText(title);
        } else if (index == 1) {
            getBinding().tvTabEntrust.setText(title);
        }
    }
}
