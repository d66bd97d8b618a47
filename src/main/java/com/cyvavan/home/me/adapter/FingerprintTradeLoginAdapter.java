/*
 * Binds each FingerprintTradeLoginBean to one row. The account label is the type's name, a space
 * and the account number, and the status label names the action the user can take. Taps on that
 * label reach the screen as item-child clicks, and the screen decides there whether to bind or
 * unbind.
 */
package com.cyvavan.home.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvavan.R;
import com.cyvavan.home.me.bean.FingerprintTradeLoginBean;

import java.util.List;

/** Trade accounts with their fingerprint login state; the status label is a child click target. */
public class FingerprintTradeLoginAdapter extends BaseQuickAdapter<FingerprintTradeLoginBean, BaseViewHolder> {

    public FingerprintTradeLoginAdapter(List<FingerprintTradeLoginBean> data) {
        super(R.layout.item_fingerprint_trade_login, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FingerprintTradeLoginBean item) {
        helper.setText(R.id.tv_item_fingerprint_trade_login_account,
                mContext.getString(typeName(item.getType())) + " " + item.getTradeAccountNumber());
        // A bound account offers unbinding and an unbound one offers binding, so the text is the
        // opposite of the current state.
        helper.setText(R.id.tv_item_fingerprint_trade_login_binding_status,
                item.isBinding() ? R.string.adapter_fingerprint_trade_login_unbind : R.string.adapter_fingerprint_trade_login_bind);
        helper.addOnClickListener(R.id.tv_item_fingerprint_trade_login_binding_status);
    }

    /**
     * Any type not matched here falls back to the stock label, including "STOCK", null or an
     * unknown value.
     */
    private static int typeName(String type) {
        if ("FUTURES".equals(type)) {
            return R.string.adapter_fingerprint_account_futures;
        } else if ("FUND".equals(type)) {
            return R.string.adapter_fingerprint_account_fund;
        } else if ("FOREX".equals(type)) {
            return R.string.adapter_fingerprint_account_forex;
        }
        return R.string.adapter_fingerprint_account_stock;
    }
}
