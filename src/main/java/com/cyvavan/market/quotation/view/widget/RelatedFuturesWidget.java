package com.cyvavan.market.quotation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.cyvavan.base.helper.PrecisionHelper;
import com.cyvavan.base.themeLoader.ThemeManager;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.market.quotation.info.model.RelatedFutureBean;
import com.cyvavan.market.utils.MarketUtil;
import com.cyvavan.market.utils.TextColorUtil;
import com.selnerex.common.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * List of the futures related to a contract: name, latest price and change of each; a tap reports the row.
 */
public class RelatedFuturesWidget extends LinearLayout {
    private ContractBean contractBean;
    private final List<RelatedFutureBean> mData = new ArrayList<>();
    private final RecyclerView mRecyclerView;
    private OnItemClickListener<RelatedFutureBean> mOnItemClickListener;
    private Runnable mOnRefreshListener;

    public RelatedFuturesWidget(Context context) {
        this(context, null);
    }

    public RelatedFuturesWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(new Adapter());
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ContractBean getContractBean() {
        return contractBean;
    }

    public void setContractBean(ContractBean contractBean) {
        this.contractBean = contractBean;
    }

    public void setOnClickListener(OnItemClickListener<RelatedFutureBean> listener) {
        mOnItemClickListener = listener;
    }

    /** Pull to refresh: the listener is run again when the list is asked to reload. */
    public void setOnRefreshListener(Runnable listener) {
        mOnRefreshListener = listener;
    }

    public void refresh() {
        if (mOnRefreshListener != null) mOnRefreshListener.run();
    }

    public void setRelatedFutureData(List<RelatedFutureBean> data) {
        mData.clear();
        if (data != null) mData.addAll(data);
        if (mRecyclerView.getAdapter() != null) mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    public void notifyItem(int position) {
        post(() -> {
            if (mRecyclerView.getAdapter() != null && position < mData.size()) {
                mRecyclerView.getAdapter().notifyItemChanged(position);
            }
        });
    }

    private class Adapter extends RecyclerView.Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(new LinearLayout(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            RelatedFutureBean bean = mData.get(position);
            ContractBean contract = bean.getContract();
            holder.name.setText(bean.getName());
            Long last = bean.getLastPrice();
            Long riseFall = bean.getRiseFall();
            holder.price.setText(last == null ? "--" : MarketUtil.getStringValue(last, contract));
            holder.change.setText(bean.getRfRatio() == null ? "--"
                    : PrecisionHelper.getStringValue(bean.getRfRatio(), 2, 2) + "%");
            int color = TextColorUtil.getTextColor(riseFall == null ? 0 : riseFall);
            ThemeManager.get().setTextColor(holder.price, color);
            ThemeManager.get().setTextColor(holder.change, color);
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, bean, holder.getAdapterPosition(), null);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }

    private static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView price;
        final TextView change;

        Holder(LinearLayout row) {
            super(row);
            row.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(48)));
            row.setGravity(Gravity.CENTER_VERTICAL);
            int pad = ConvertUtils.dp2px(16);
            row.setPadding(pad, 0, pad, 0);
            name = cell(row, Gravity.START);
            price = cell(row, Gravity.END);
            change = cell(row, Gravity.END);
        }

        private static TextView cell(LinearLayout row, int gravity) {
            TextView tv = new TextView(row.getContext());
            tv.setGravity(gravity);
            row.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            return tv;
        }
    }
}
