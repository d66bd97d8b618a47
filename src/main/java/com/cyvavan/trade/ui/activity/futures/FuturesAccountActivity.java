package com.cyvavan.trade.ui.activity.futures;

import androidx.databinding.ViewDataBinding;

import com.cyvavan.base.ui.XActivity;

/**
 * 期货账户页：hosts the futures holdings and today's orders lists, which pass it their totals and
 * tab titles.
 */
public abstract class FuturesAccountActivity<B extends ViewDataBinding> extends XActivity<B> {

    /** Shows the holdings' total profit (null = not shown). */
    public abstract void updateFundsInformation(Double profit);

    /** Sets the title of tab index: 0 holdings, 1 today's orders. */
    public abstract void modifyIndicator(int index, String title);
}
