package com.cyvavan.market.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.home.model.QuotePageMemoryDataManager;
import com.cyvavan.market.quotation.view.activity.QuotationActivity;
import com.cyvavan.market.utils.CyvavanClickHelper;
import com.cyvavan.market.utils.QuoteNameManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of code and name for a list of contracts the page keeps; a row opens its quotation page with
 * the list to flip through, a futures spread's row its futures order page.
 */
public class ContractListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<ContractBean> mContracts;

    public ContractListAdapter(List<ContractBean> contracts) {
        mContracts = contracts;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        int pad = ConvertUtils.dp2px(14);
        tv.setPadding(pad, pad, pad, pad);
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(tv) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContractBean contract = mContracts.get(position);
        ((TextView) holder.itemView).setText(contract.getInstrCode() + "  " + QuoteNameManager.getQuoteName(contract));
        holder.itemView.setOnClickListener(v -> {
            if (dealSpread(contract)) return;
            QuotePageMemoryDataManager.getInstance().setContractList(new ArrayList<>(mContracts));
            QuotationActivity.start(v.getContext(), holder.getAdapterPosition());
        });
    }

    /** A futures spread's row opens its futures order page (a guest logs in first, a user without a futures account may open one). */
    private static boolean dealSpread(ContractBean contract) {
        return CyvavanClickHelper.INSTANCE.checkToDealFutureSpread(contract, "行情", () -> dealSpread(contract));
    }

    @Override
    public int getItemCount() {
        return mContracts.size();
    }
}
