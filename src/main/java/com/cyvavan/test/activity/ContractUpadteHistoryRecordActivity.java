/*
 * Builds a debug text screen showing the saved log of contract-table updates, followed by one line
 * per market type with the number of contracts stored for it, all in one text view.
 */
package com.cyvavan.test.activity;

import com.blankj.utilcode.util.SPStaticUtils;
import com.cyvavan.R;
import com.cyvavan.base.initialization.DatabaseConfig;
import com.cyvavan.dao.ContractDataManger;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.databinding.RecordActivityBinding;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.trade.common.MarketType;

import java.util.List;

/** Debug: the contract table's updates from the server, newest first, and how many contracts each market holds. */
public class ContractUpadteHistoryRecordActivity extends XActivity<RecordActivityBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.record_activity;
    }

    @Override
    protected void init() {
        StringBuilder sb = new StringBuilder();
        // The update log is read from shared preferences under the cache-history key and printed
        // ahead of the per-market counts.
        sb.append(SPStaticUtils.getString(DatabaseConfig.CONTRACT_CACHE_HISTORY));
        for (MarketType type : MarketType.values()) {
            List<ContractBean> list = ContractDataManger.queryByMarketType(type.name());
            // A null query result counts as 0; a market with 3 contracts adds its name, a
            // full-width colon, 3 and a newline.
            sb.append(type.name()).append("：").append(list == null ? 0 : list.size()).append('\n');
        }
        getBinding().tv.setText(sb.toString());
    }
}
