package com.cyvavan.market.ui.fragment.optional;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvavan.R;
import com.cyvavan.dao.OptionalDaoAgent;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.market.ui.adapter.ContractListAdapter;
import com.cyvavan.dao.bean.OptionalBean;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.market.utils.OptionalTransUtils;
import com.cyvavan.market.viewmodel.OptionalOptViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The watchlist page of the Quotes tab: the guest's local list, or the logged-in user's list as the
 * server holds it (fetched each time the page shows). A row opens its quotation page.
 */
public class OptionalContainerFragment extends Fragment {

    private final List<ContractBean> mContracts = new ArrayList<>();
    private RecyclerView mList;
    private TextView mEmpty;
    private OptionalOptViewModel mViewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        mList = new RecyclerView(inflater.getContext());
        mList.setId(R.id.rv_optional_list);
        mList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        mList.setAdapter(new ContractListAdapter(mContracts));
        mEmpty = new TextView(inflater.getContext());
        mEmpty.setId(R.id.tv_optional_empty);
        mEmpty.setGravity(Gravity.CENTER);
        mEmpty.setText(R.string.optional_empty);
        root.addView(mList, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(mEmpty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(OptionalOptViewModel.class);
        mViewModel.getMRemoteChangeLiveData().observe(getViewLifecycleOwner(), changed -> loadOptionals());
    }

    @Override
    public void onResume() {
        super.onResume();
        loadOptionals();
        mViewModel.queryRemoteOptional();
    }

    private void loadOptionals() {
        mContracts.clear();
        for (OptionalBean bean : OptionalDaoAgent.get().queryOptionals("ALL", AccountUtil.isGuest())) {
            ContractBean contract = OptionalTransUtils.get().transContract(bean);
            if (contract != null) mContracts.add(contract);
        }
        mEmpty.setVisibility(mContracts.isEmpty() ? View.VISIBLE : View.GONE);
        mList.getAdapter().notifyDataSetChanged();
    }
}
