/*
 * Shows each fund business type as a radio button labelled in the current language (config 0
 * simplified Chinese, 1 traditional, otherwise English). Each button is checked from the item's
 * own isChecked flag, so the checked state lives in the data rather than in the buttons. Taps are
 * not handled here: the button is registered as a child click view, so which item is checked
 * changes only when the owner updates the flags and rebinds.
 */
package com.cyvavan.trade.ui.adapter.stock;

import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvavan.R;
import com.cyvavan.base.utils.LanguageUtil2;
import com.cyvavan.home.bean.FundBusinessTypeBean;

import java.util.List;

/** Business types of the funds flow filter, one radio button each; a tap goes to the item child click listener. */
public class FundsFlowFilterAdapter extends BaseQuickAdapter<FundBusinessTypeBean, BaseViewHolder> {

    public FundsFlowFilterAdapter(List<FundBusinessTypeBean> data) {
        super(R.layout.item_funds_flow_filter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FundBusinessTypeBean item) {
        RadioButton button = helper.getView(R.id.rb_funds_flow_filter);
        switch (LanguageUtil2.INSTANCE.getCurrentConfig()) {
            case 0:
                button.setText(item.getFundBusinessNameCn());
                break;
            case 1:
                button.setText(item.getFundBusinessNameTw());
                break;
            default:
                button.setText(item.getFundBusinessNameEn());
                break;
        }
        // Set on every bind, so a recycled button never keeps another item's checked state.
        button.setChecked(item.isChecked());
        helper.addOnClickListener(R.id.rb_funds_flow_filter);
    }
}
