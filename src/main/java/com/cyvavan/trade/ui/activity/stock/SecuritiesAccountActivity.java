/*
 * Opens the stock account screen for one market. The static start methods put the first tab, and
 * optionally the market, into the intent, and init reads them back to choose the page fragment and
 * the refresh icon. Any stock type other than HK_STOCK, including none at all, gets the US page
 * and a visible refresh icon. HK_STOCK gets the HK page and no icon. The icon does no loading
 * itself: a tap only posts the clicked view to the app-wide ShareViewModel's
 * mClickToRefreshUSStock.
 */
package com.cyvavan.trade.ui.activity.stock;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cyvavan.R;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.base.viewmodel.ShareViewModel;
import com.cyvavan.databinding.ActivitySecuritiesAccountBinding;
import com.cyvavan.trade.common.TradeConstant;
import com.cyvavan.trade.ui.fragment.stock.HKStockAccountFragment;
import com.cyvavan.trade.ui.fragment.stock.USStockAccountFragment;

/**
 * 证券账户页：hosts the US or HK stock account page, opened on the tab the caller names.
 */
public class SecuritiesAccountActivity extends XActivity<ActivitySecuritiesAccountBinding> {

    /**
     * Public so other screens can read these intent keys; KEY_STOCK_TYPE carries a
     * TradeConstant.StockType as a Serializable extra.
     */
    public static final String KEY_SHOW_POSITION = "key_show_position";
    public static final String KEY_STOCK_TYPE = "key_stock_type";

    /** showPosition: the tab shown first, 0 holdings, 1 today's orders, 2 today's matches. */
    public static void start(Context context, int showPosition) {
        // No stock type extra is set here, so init treats the market as US: it shows the US page
        // and the refresh icon.
        Intent intent = new Intent(context, SecuritiesAccountActivity.class);
        intent.putExtra(KEY_SHOW_POSITION, showPosition);
        context.startActivity(intent);
    }

    /** The account page of the market stockType names. */
    public static void start(Context context, TradeConstant.StockType stockType, int showPosition) {
        Intent intent = new Intent(context, SecuritiesAccountActivity.class);
        intent.putExtra(KEY_SHOW_POSITION, showPosition);
        intent.putExtra(KEY_STOCK_TYPE, stockType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_securities_account;
    }

    @Override
    protected void init() {
        // the US page's refresh icon: the page turns it and loads its funds and lists again
        boolean us = getIntent().getSerializableExtra(KEY_STOCK_TYPE) != TradeConstant.StockType.HK_STOCK;
        getBinding().ivSecuritiesAccountRefresh.setVisibility(us ? View.VISIBLE : View.GONE);
        getBinding().ivSecuritiesAccountRefresh.setOnClickListener(view ->
                getAppViewModelProvider().get(ShareViewModel.class).mClickToRefreshUSStock.setValue(view));
        // The page is added only while the container is empty, because after recreation the
        // fragment manager restores the earlier page and a second add would stack another page on
        // it. commitAllowingStateLoss lets the add go through even after state was saved.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_securities_account) == null) {
            // Falls back to tab 0, holdings, when the caller passed no tab.
            int showPosition = getIntent().getIntExtra(KEY_SHOW_POSITION, 0);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_securities_account, getIntent().getSerializableExtra(KEY_STOCK_TYPE) == TradeConstant.StockType.HK_STOCK
                            ? HKStockAccountFragment.newInstance(showPosition) : USStockAccountFragment.newInstance(showPosition))
                    .commitAllowingStateLoss();
        }
    }
}
