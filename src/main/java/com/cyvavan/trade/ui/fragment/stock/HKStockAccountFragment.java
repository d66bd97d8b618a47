package com.cyvavan.trade.ui.fragment.stock;

import androidx.databinding.ViewDataBinding;

/**
 * 港股账户页：the HK counterpart of USStockAccountFragment, whose holdings list passes it the totals.
 */
public abstract class HKStockAccountFragment<B extends ViewDataBinding> extends BaseStockAccountFragment<B> {

    /** Shows the holdings' today profit, holding profit and market value (null = not shown). */
    public abstract void updateFundsInformation(Double todayProfit, Double holdProfit, Double marketValue);
}
