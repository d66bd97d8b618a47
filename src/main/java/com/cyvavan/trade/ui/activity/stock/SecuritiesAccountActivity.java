package com.cyvavan.trade.ui.activity.stock;

import android.content.Context;
import android.content.Intent;

import com.cyvavan.R;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.databinding.ActivitySecuritiesAccountBinding;
import com.cyvavan.trade.ui.fragment.stock.USStockAccountFragment;

/**
 * 证券账户页：hosts the US stock account page, opened on the tab the caller names.
 */
public class SecuritiesAccountActivity extends XActivity<ActivitySecuritiesAccountBinding> {

    public static final String KEY_SHOW_POSITION = "key_show_position";

    /** showPosition: the tab shown first, 0 holdings, 1 today's orders, 2 today's matches. */
    public static void start(Context context, int showPosition) {
        Intent intent = new Intent(context, SecuritiesAccountActivity.class);
        intent.putExtra(KEY_SHOW_POSITION, showPosition);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_securities_account;
    }

    @Override
    protected void init() {
        if (getSupportFragmentManager().findFragmentById(R.id.fl_securities_account) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_securities_account, USStockAccountFragment.newInstance(getIntent().getIntExtra(KEY_SHOW_POSITION, 0)))
                    .commitAllowingStateLoss();
        }
    }
}
