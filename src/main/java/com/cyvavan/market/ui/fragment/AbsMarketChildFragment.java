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
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.market.model.QuoteSocketManager;
import com.cyvavan.market.model.SnapShotModel;
import com.cyvavan.market.ui.adapter.ContractListAdapter;
import com.cyvavan.trade.utils.TradeUtil;

import java.util.ArrayList;
import java.util.List;

import cyvavan.quote.QuoteSnapshot;
import cyvavan.quote.SubscribeInstrBaseInfo;
import cyvavan.quote.SubscribeKind;

/**
 * A market page of the Quotes tab: the contracts of one market type from the local contract data, each
 * with its last price and change from the quote server while the page is shown; a row opens its quotation page.
 */
public abstract class AbsMarketChildFragment extends Fragment {

    private final List<ContractBean> mContracts = new ArrayList<>();
    private RecyclerView mList;
    private TextView mEmpty;
    private ContractListAdapter mAdapter;
    private final SnapShotModel mModel = new SnapShotModel("Market" + hashCode());
    private final SnapShotModel.QuoteSnapshotListener mListener = new SnapShotModel.QuoteSnapshotListener() {
        @Override
        public void onSnapshot(QuoteSnapshot snapshot) {
            if (mList != null) mList.post(() -> mAdapter.setSnapshot(snapshot));
        }
    };

    /** The ContractBean.marketType this page lists. */
    protected abstract String getMarketType();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        mList = new RecyclerView(inflater.getContext());
        mList.setId(R.id.rv_market_contracts);
        mList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        mAdapter = new ContractListAdapter(mContracts);
        mList.setAdapter(mAdapter);
        mEmpty = new TextView(inflater.getContext());
        mEmpty.setGravity(android.view.Gravity.CENTER);
        mEmpty.setText(R.string.setting_updating_contract);
        root.addView(mList, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(mEmpty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // a new quote connection holds no subscriptions: the shown page sends its own again
        QuoteSocketManager.getInstance().mConnectLiveData.observe(getViewLifecycleOwner(), connected -> {
            if (connected && isResumed()) subscribe();
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadContracts();
        subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        mModel.release();
    }

    /** The network came back while this page is shown. */
    public void childNetConnected() {
        loadContracts();
        subscribe();
    }

    /** The snapshots of the listed contracts, at the user's quote right in the market. */
    private void subscribe() {
        if (mContracts.isEmpty()) return;
        List<SubscribeInstrBaseInfo> instrs = new ArrayList<>();
        for (ContractBean c : mContracts) instrs.add(TradeUtil.buildSnapshotBody(c.getInstrCode(), c.getExchangeType()));
        mModel.subscribe(instrs, AccountUtil.getRight(getMarketType()), mListener, SubscribeKind.SUB_SNAPSHOT);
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
