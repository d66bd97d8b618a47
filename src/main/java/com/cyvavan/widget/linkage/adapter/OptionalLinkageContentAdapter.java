/*
 * Binds watchlist entries to rows whose left frame is filled with a caller's layout. convert first
 * tags the holder with the entry's code and hands the row to the left listener. It then shows,
 * hides or removes the chart view according to the mode and the entry's data. Last, it calls the
 * chart-mode listener for the quote columns if one is set. All rows share the mode; setMode
 * changes it and redraws every bound row.
 */
package com.cyvavan.widget.linkage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.cyvavan.R;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.dao.bean.OptionalBean;
import com.cyvavan.market.quotation.chart.view.widget.OptionalChartView;
import com.cyvavan.market.utils.OptionalTransUtils;
import com.cyvavan.widget.linkage.OptionalStockLinkageView;
import com.cyvavan.widget.linkage.StockLinkageView;
import com.cyvavan.widget.linkage.convert.OnLeftConvertListener;
import com.cyvavan.widget.linkage.convert.OnOptionalChartModeListener;

import java.util.List;

/**
 * Rows of the watchlist: the left layout filled by the convert listener, then the trend chart (chart
 * mode only) and the quote columns filled by the chart-mode listener. Each row is tagged with the
 * code it shows. The mode starts as stored under "optional_list_mode".
 */
public class OptionalLinkageContentAdapter extends StockLinkageView.ContentAdapter<OptionalBean> {

    private final int mLeftLayoutId;
    private final OnLeftConvertListener<OptionalBean> mConvertListener;
    private OnOptionalChartModeListener mOptionalListener;
    /**
     * Read once from the blankj shared-preferences store when the adapter is built, with
     * MODE_CHART if nothing is stored; setMode does not write the new mode back.
     */
    private int mMode = SPStaticUtils.getInt("optional_list_mode", OptionalStockLinkageView.MODE_CHART);

    public OptionalLinkageContentAdapter(int leftLayoutId, OnLeftConvertListener<OptionalBean> convertListener, List<OptionalBean> data) {
        super(R.layout.item_optional_linkage_content, data);
        mLeftLayoutId = leftLayoutId;
        mConvertListener = convertListener;
    }

    public void setOptionalChartListener(OnOptionalChartModeListener listener) {
        mOptionalListener = listener;
    }

    public OnOptionalChartModeListener getOptionalListener() {
        return mOptionalListener;
    }

    public void setMode(int mode) {
        mMode = mode;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(LinkageViewHolder helper, OptionalBean item) {
        ViewGroup left = helper.getView(R.id.fl_linkage_left);
        // A recycled holder keeps its inflated left layout, so the layout is inflated only into an
        // empty frame.
        if (left.getChildCount() == 0) {
            LayoutInflater.from(left.getContext()).inflate(mLeftLayoutId, left, true);
        }
        // Set before both listeners run, so they can already read the row's code.
        helper.setTag(item.getCode());
        mConvertListener.onLeftConvert(helper, item);
        OptionalChartView chartView = helper.getView(R.id.view_chart);
        if (mMode == OptionalStockLinkageView.MODE_CHART) {
            ContractBean contract = OptionalTransUtils.get().transContract(item);
            if (contract != null && CollectionUtils.isNotEmpty(item.getKCloseList())) {
                chartView.setVisibility(View.VISIBLE);
                chartView.setData(contract, item.getKCloseList(), item.getPreClose(), item.getRiseFall());
            } else {
                // INVISIBLE, unlike GONE, keeps the chart's space. In chart mode the quote columns
                // therefore stay in the same place whether or not an entry yields a contract and a
                // non-empty close list.
                chartView.setVisibility(View.INVISIBLE);
            }
        } else {
            chartView.setVisibility(View.GONE);
        }
        if (mOptionalListener != null) {
            mOptionalListener.onOptionalConvert(helper, item);
        }
    }
}
