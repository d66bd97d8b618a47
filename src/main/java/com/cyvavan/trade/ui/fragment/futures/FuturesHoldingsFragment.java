/*
 * Fills the futures holdings tab in a linked view: the left column shows each contract's code, and
 * the right column its position and any profit. initData routes the view model's futures holdings
 * to showHoldings. On each reply, showHoldings rebuilds the entities and the snapshot
 * subscriptions and then subscribes. notifyItemChange redraws a single right-side row.
 */
package com.cyvavan.trade.ui.fragment.futures;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvavan.R;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.databinding.FragmentStockHoldPositionBinding;
import com.cyvavan.trade.bean.TradeWrapperEntity;
import com.cyvavan.trade.common.MarketType;
import com.cyvavan.trade.ui.fragment.BaseHoldingsFragment;
import com.cyvavan.widget.linkage.StockLinkageView;

import java.util.ArrayList;
import java.util.List;

import cyvavan.quote.SubscribeInstrBaseInfo;
import cyvavan.trade_gateway.PositionInfo;

/**
 * 期货持仓：the holdings tab of the futures account page, one row a contract the account holds
 * (code, net position: negative when short).
 */
public class FuturesHoldingsFragment extends BaseHoldingsFragment<FragmentStockHoldPositionBinding> {

    /**
     * Built in initListener before the base's initListener runs, and bound to the linkage view
     * with an empty list that showHoldings later replaces.
     */
    private StockLinkageView.Adapter<TradeWrapperEntity> mAdapter;

    public static FuturesHoldingsFragment newInstance() {
        return new FuturesHoldingsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_hold_position;
    }

    @Override
    protected void initArguments() {
        super.initArguments();
        mMarketType = MarketType.HK_FUTURES;
    }

    @Override
    protected void initListener() {
        mAdapter = new StockLinkageView.Adapter<TradeWrapperEntity>(getBinding().slvStockHoldings, new ArrayList<>()) {
            @Override
            protected int getLeftLayoutId() {
                return android.R.layout.simple_list_item_1;
            }

            @Override
            protected int getRightLayoutId() {
                return android.R.layout.simple_list_item_1;
            }

            // Both columns use the platform's one-line layout, found inside the linkage view's
            // left and right containers.
            @Override
            protected void convertLeft(BaseViewHolder helper, TradeWrapperEntity item) {
                ((TextView) helper.getView(R.id.fl_linkage_left).findViewById(android.R.id.text1))
                        .setText(((PositionInfo) item.getData()).getInstrCode());
            }

            @Override
            protected void convertRight(BaseViewHolder helper, TradeWrapperEntity item) {
                ((TextView) helper.getView(R.id.ll_linkage_right).findViewById(android.R.id.text1))
                        .setText(((PositionInfo) item.getData()).getPosition() + (item.getProfit() == null ? "" : "  " + item.getProfit()));
            }
        };
        mAdapter.bindData();
        super.initListener();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mHoldingsViewModel.mQueryFuturesHoldingsLiveData.observe(this, this::showHoldings);
    }

    @Override
    protected void realQueryListData() {
        mHoldingsViewModel.queryFuturesHoldings();
    }

    /** Subscribes the snapshots of the held contracts (again after the quote socket reconnects). */
    @Override
    protected void subscribe() {
        // Nothing is sent when none of the held contracts had a local contract record.
        if (!mPushSnapshotList.isEmpty()) mHoldingsViewModel.subscribeList(mPushSnapshotList, mMarketType);
    }

    private void showHoldings(List<PositionInfo> positions) {
        List<TradeWrapperEntity> entities = new ArrayList<>();
        List<SubscribeInstrBaseInfo> snapshots = new ArrayList<>();
        for (PositionInfo position : positions) {
            TradeWrapperEntity entity = new TradeWrapperEntity();
            entity.setData(position);
            entity.setMarketType(mMarketType);
            entity.setCode(position.getInstrCode());
            entity.setExChange(position.getExchange().toString());
            // Only positions whose contract is found get a snapshot subscription; positions
            // without one are still listed.
            ContractBean contract = getContract(entity, position.getExchange().toString(), position.getInstrCode(), true);
            if (contract != null) snapshots.add(buildSnapshotBody(contract));
            entities.add(entity);
        }
        // The snapshot list and the holdings are both replaced whole before subscribing, so
        // subscribe sends exactly the current contracts.
        mPushSnapshotList.clear();
        mPushSnapshotList.addAll(snapshots);
        mHoldPositions.clear();
        mHoldPositions.addAll(entities);
        mAdapter.replaceData(entities);
        // Passes 1 when there are no holdings and 2 otherwise, then updates the title count.
        getBinding().slvStockHoldings.show(entities.isEmpty() ? 1 : 2);
        modifyTitle(entities.size());
        subscribe();
    }

    @Override
    protected void notifyItemChange(int position, TradeWrapperEntity entity) {
        // Only the row index is used: the entity argument is ignored, and the content adapter
        // rebinds that row.
        getBinding().slvStockHoldings.getContentAdapter().notifyItemChanged(position);
    }

    @Nullable
    @Override
    protected RecyclerView getRecyclerView() {
        return getBinding().slvStockHoldings.getContentRecyclerView();
    }
}
