/*
 * setContractBean rebuilds the row on each call, removing the old names and adding one TextView
 * per entry of the chosen string array; a null bean counts as a non-index contract and gets the
 * full array. Before the first call the row is empty.
 */
package com.cyvavan.market.quotation.chart.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvavan.R;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.market.utils.MarketUtil;

/**
 * Row of the chart's sub-indicator names under the chart. Indices have no volume-based
 * indicators, so they get only the price ones.
 */
public class ChartIndex extends LinearLayout {
    private ContractBean contractBean;

    public ChartIndex(Context context) {
        this(context, null);
    }

    public ChartIndex(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public ContractBean getContractBean() {
        return contractBean;
    }

    public void setContractBean(ContractBean contractBean) {
        this.contractBean = contractBean;
        removeAllViews();
        boolean index = contractBean != null && MarketUtil.isIndex(contractBean.getCategoryType());
        String[] names = getResources().getStringArray(index ? R.array.panel_chart_index_price : R.array.panel_chart_index_all);
        for (String name : names) {
            TextView tv = new TextView(getContext());
            tv.setText(name);
            // The padding values are raw pixels, not dp.
            tv.setPadding(16, 8, 16, 8);
            addView(tv);
        }
    }
}
