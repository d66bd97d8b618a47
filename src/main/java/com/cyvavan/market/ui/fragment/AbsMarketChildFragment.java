package com.cyvavan.market.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvavan.R;
import com.cyvavan.dao.ContractDataManger;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.market.ui.adapter.ContractListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A market page of the Quotes tab: the contracts of one market type from the local contract data; a row
 * opens its quotation page.
 */
public abstract class AbsMarketChildFragment extends Fragment {

    private final List<ContractBean> mContracts = new ArrayList<>();
    private RecyclerView mList;
    private TextView mEmpty;

    /** The ContractBean.marketType this page lists. */
    protected abstract String getMarketType();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        mList = new RecyclerView(inflater.getContext());
        mList.setId(R.id.rv_market_contracts);
        mList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        mList.setAdapter(new ContractListAdapter(mContracts));
        mEmpty = new TextView(inflater.getContext());
        mEmpty.setGravity(android.view.Gravity.CENTER);
        mEmpty.setText(R.string.setting_updating_contract);
        root.addView(mList, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(mEmpty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadContracts();
    }

    /** The network came back while this page is shown. */
    public void childNetConnected() {
        loadContracts();
    }

    private void loadContracts() {
        if (mList == null) return;
        List<ContractBean> contracts = ContractDataManger.queryByMarketType(getMarketType());
        mContracts.clear();
        if (contracts != null) mContracts.addAll(contracts);
        mEmpty.setVisibility(mContracts.isEmpty() ? View.VISIBLE : View.GONE);
        mList.getAdapter().notifyDataSetChanged();
    }
}
