package com.cyvavan.market.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.cyvavan.base.helper.PrecisionHelper;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.home.model.QuotePageMemoryDataManager;
import com.cyvavan.market.quotation.view.activity.QuotationActivity;
import com.cyvavan.market.utils.CyvavanClickHelper;
import com.cyvavan.market.utils.QuoteNameManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cyvavan.quote.QuoteSnapshot;

/**
 * Rows of code and name, and last price and change once a snapshot has come, for a list of contracts the page keeps; a row opens its quotation page with
 * the list to flip through, a futures spread's row its futures order page.
 */
public class ContractListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<ContractBean> mContracts;
    /** The latest snapshot of each contract code. */
    private final Map<String, QuoteSnapshot> mSnapshots = new HashMap<>();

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
        QuoteSnapshot snapshot = mSnapshots.get(contract.getInstrCode());
        ((TextView) holder.itemView).setText(contract.getInstrCode() + "  " + QuoteNameManager.getQuoteName(contract) + (snapshot == null ? ""
                : "  " + PrecisionHelper.getStringValue(snapshot.getLast(), contract.getInstrPrecision(), contract.getPrecision())
                + "  " + (snapshot.getRiseFall() > 0 ? "+" : "") + PrecisionHelper.getStringValue(snapshot.getRiseFall(), contract.getInstrPrecision(), contract.getPrecision())
                + "  " + (snapshot.getRFRatio() > 0 ? "+" : "") + PrecisionHelper.getStringValue(snapshot.getRFRatio(), 2, 2) + "%"));
        holder.itemView.setOnClickListener(v -> {
            if (dealSpread(contract)) return;
            QuotePageMemoryDataManager.getInstance().setContractList(new ArrayList<>(mContracts));
            QuotationActivity.start(v.getContext(), holder.getAdapterPosition());
        });
    }

    /** Shows the snapshot's price and change in its contract's row. */
    public void setSnapshot(QuoteSnapshot snapshot) {
        String code = snapshot.getCommonInfo().getInstrCode();
        mSnapshots.put(code, snapshot);
        for (int i = 0; i < mContracts.size(); i++) {
            if (code.equals(mContracts.get(i).getInstrCode())) notifyItemChanged(i);
        }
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
