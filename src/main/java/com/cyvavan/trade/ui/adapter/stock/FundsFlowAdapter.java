/*
 * Binds a funds flow list in which day headers and records share one row layout. Rows of type 1
 * show only the date. Rows of any other type show the record's business name, signed amount with
 * currency, and time. The business name follows the language config: 0 simplified Chinese, 1
 * traditional Chinese, any other value English.
 */
package com.cyvavan.trade.ui.adapter.stock;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvavan.R;
import com.cyvavan.base.helper.PrecisionHelper;
import com.cyvavan.base.utils.LanguageUtil2;
import com.cyvavan.home.bean.QueryFundRecordBean;
import com.cyvavan.trade.bean.FundsFlowItem;

import java.util.List;

/** Rows of the funds flow statement: a day's header (type 1) or one record (type 2) with its business, amount and time. */
public class FundsFlowAdapter extends BaseQuickAdapter<FundsFlowItem, BaseViewHolder> {

    public FundsFlowAdapter(List<FundsFlowItem> data) {
        super(R.layout.item_funds_flow, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FundsFlowItem item) {
        boolean header = item.getItemType() == 1;
        // Both parts live in one recycled layout, so every bind sets both visibilities; otherwise
        // a cell reused from a header would keep its record part hidden.
        helper.setGone(R.id.tv_funds_flow_item_date, header);
        helper.setGone(R.id.rl_funds_flow_item_record, !header);
        if (header) {
            helper.setText(R.id.tv_funds_flow_item_date, item.getTransactionTimeStr());
            return;
        }
        QueryFundRecordBean.FundRecordDetailsBean.RecordListBean record = item.getRecordListBean();
        helper.setText(R.id.tv_funds_flow_item_business, businessName(record));
        String amount = PrecisionHelper.getParseValue(record.getAmount(), 2);
        // Zero and positive amounts get a "+" in front of the two-decimal value, while negatives
        // keep the minus from formatting; for example, 0 shows with "+" and -3 shows with "-".
        helper.setText(R.id.tv_funds_flow_item_amount, (record.getAmount() >= 0 ? "+" + amount : amount)
                + " " + (StringUtils.isEmpty(record.getCurrency()) ? "" : record.getCurrency()));
        helper.setText(R.id.tv_funds_flow_item_time, record.getTransactionTime());
    }

    private static String businessName(QueryFundRecordBean.FundRecordDetailsBean.RecordListBean record) {
        switch (LanguageUtil2.INSTANCE.getCurrentConfig()) {
            case 0:
                return record.getFundBusinessNameCn();
            case 1:
                return record.getFundBusinessNameTw();
            default:
                return record.getFundBusinessNameEn();
        }
    }
}
