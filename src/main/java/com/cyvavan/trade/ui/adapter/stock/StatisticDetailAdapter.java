/*
 * Lists one row per business type of the fund record statistics. The name follows the language
 * config (0 simplified Chinese, 1 traditional Chinese, any other value English), and
 * PrecisionHelper formats the amount to two decimals. Unlike the funds flow rows, no "+" is added
 * to the amount.
 */
package com.cyvavan.trade.ui.adapter.stock;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvavan.R;
import com.cyvavan.base.helper.PrecisionHelper;
import com.cyvavan.base.utils.LanguageUtil2;
import com.cyvavan.home.bean.QueryFundRecordStatisticsBean;

import java.util.List;

/** The income or expense statistics by business type: its name and amount. */
public class StatisticDetailAdapter extends BaseQuickAdapter<QueryFundRecordStatisticsBean.BusinessStatisticsListBean, BaseViewHolder> {

    public StatisticDetailAdapter(List<QueryFundRecordStatisticsBean.BusinessStatisticsListBean> data) {
        super(R.layout.item_statistic_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryFundRecordStatisticsBean.BusinessStatisticsListBean item) {
        switch (LanguageUtil2.INSTANCE.getCurrentConfig()) {
            case 0:
                helper.setText(R.id.tv_statistic_detail_item_name, item.getFundBusinessNameCn());
                break;
            case 1:
                helper.setText(R.id.tv_statistic_detail_item_name, item.getFundBusinessNameTw());
                break;
            default:
                helper.setText(R.id.tv_statistic_detail_item_name, item.getFundBusinessNameEn());
                break;
        }
        helper.setText(R.id.tv_statistic_detail_item_amount, PrecisionHelper.getParseValue(item.getAmount(), 2));
    }
}
