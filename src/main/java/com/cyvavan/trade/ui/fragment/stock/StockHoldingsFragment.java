/*
 * Holdings list for one market: it queries the held products, wraps each with its contract and
 * quote subscription type, and shows them in a two-pane linkage view, with the code and name on
 * the left and the quantities and profit on the right. Products whose contract is known are
 * collected as snapshot subscriptions. mPushSnapshotList and mHoldPositions are shared with the
 * base class, which updates rows through notifyItemChange. Tapping a row opens a position share
 * card built from its cost, last price and profit.
 */
package com.cyvavan.trade.ui.fragment.stock;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvavan.R;
import com.cyvavan.base.helper.PrecisionHelper;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.databinding.FragmentStockHoldPositionBinding;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.trade.bean.ProfitShareEntity;
import com.cyvavan.trade.bean.TradeWrapperEntity;
import com.cyvavan.trade.common.MarketType;
import com.cyvavan.trade.ui.activity.TradePositionShareActivity;
import com.cyvavan.trade.ui.fragment.BaseHoldingsFragment;
import com.cyvavan.trade.utils.CalculatePriceUtils;
import com.cyvavan.trade.utils.TradeUtil;
import com.cyvavan.widget.linkage.StockLinkageView;

import java.util.ArrayList;
import java.util.List;

import cyvavan.ayers_gateway.PortfolioProductRsp;
import cyvavan.quote.SubscribeInstrBaseInfo;

/**
 * 股票持仓：the holdings tab of a stock account or order page, one row a held product of the market
 * (code and name, quantity / available quantity and the holding profit at the pushed quote).
 */
public class StockHoldingsFragment extends BaseHoldingsFragment<FragmentStockHoldPositionBinding> {

    private StockLinkageView.Adapter<TradeWrapperEntity> mAdapter;

    public static StockHoldingsFragment newInstance(MarketType marketType) {
        Bundle args = new Bundle();
        args.putSerializable("market", marketType);
        StockHoldingsFragment fragment = new StockHoldingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_hold_position;
    }

    @Override
    protected void initArguments() {
        super.initArguments();
        if (getArguments() != null) mMarketType = (MarketType) getArguments().getSerializable("market");
    }

    @Override
    protected void initListener() {
        // Starts empty, and showHoldings fills it with replaceData; both panes use platform
        // list-item layouts for their text.
        mAdapter = new StockLinkageView.Adapter<TradeWrapperEntity>(getBinding().slvStockHoldings, new ArrayList<>()) {
            @Override
            protected int getLeftLayoutId() {
                return android.R.layout.simple_list_item_1;
            }

            @Override
            protected int getRightLayoutId() {
                return android.R.layout.simple_list_item_2;
            }

            @Override
            protected void convertLeft(BaseViewHolder helper, TradeWrapperEntity item) {
                // Left pane: the code, two spaces, then the name.
                PortfolioProductRsp product = (PortfolioProductRsp) item.getData();
                ((TextView) helper.getView(R.id.fl_linkage_left).findViewById(android.R.id.text1))
                        .setText(product.getProductCode() + "  " + product.getProductName());
            }

            @Override
            protected void convertRight(BaseViewHolder helper, TradeWrapperEntity item) {
                // Right pane: total and available quantity, then the row's profit, or the
                // placeholder while no profit has been set.
                PortfolioProductRsp product = (PortfolioProductRsp) item.getData();
                View right = helper.getView(R.id.ll_linkage_right);
                ((TextView) right.findViewById(android.R.id.text1)).setText(product.getQty() + " / " + product.getAvailQty());
                ((TextView) right.findViewById(android.R.id.text2)).setText(item.getProfit() == null
                        ? StringUtils.getString(R.string.number_default_value) : item.getProfit());
            }
        };
        mAdapter.bindData();
        // a row shares the holding as a position card
        mAdapter.getContentAdapter().setOnItemClickListener((adapter, view, position) ->
                TradePositionShareActivity.start(mActivity, shareEntity((TradeWrapperEntity) adapter.getItem(position))));
        super.initListener();
    }

    private ProfitShareEntity shareEntity(TradeWrapperEntity item) {
        PortfolioProductRsp product = (PortfolioProductRsp) item.getData();
        double cost = product.getAvgCost();
        // The ratio is the last price's change over the average cost in percent; for example, last
        // 11 and cost 10 give (11-10)/10*100 = 10, shown with a % sign. A cost of 0 or less shows
        // the placeholder instead of dividing by zero.
        String ratio = cost > 0 ? PrecisionHelper.getParseValue((item.getLastPriceValue() - cost) / cost * 100) + "%"
                : StringUtils.getString(R.string.number_default_value);
        // The last price is shown at the row's precision and the cost at 3 decimals, together with
        // the currency name, the profit and today's profit computed from the row.
        return new ProfitShareEntity(mMarketType, product.getProductName(), product.getProductCode(),
                PrecisionHelper.getStringValue(item.getLastPrice(), item.getPrecision()), PrecisionHelper.getParseValue(cost, 3),
                TradeUtil.getStockCurrency(product.getCcy()), item.getProfit(), ratio, CalculatePriceUtils.getTodayProfit(item));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Each query result rebuilds the rows through showHoldings.
        mHoldingsViewModel.mQueryStockHoldingsLiveData.observe(this, this::showHoldings);
    }

    /** Queries the holdings again. */
    public void refresh() {
        realQueryListData();
    }

    @Override
    protected void realQueryListData() {
        mHoldingsViewModel.queryStockHoldings(mMarketType);
    }

    /** Subscribes the snapshots of the held products (again after the quote socket reconnects). */
    @Override
    protected void subscribe() {
        // Skipped while no held product has a contract, so no empty subscription is sent.
        if (!mPushSnapshotList.isEmpty()) mHoldingsViewModel.subscribeList(mPushSnapshotList, mMarketType);
    }

    private void showHoldings(List<PortfolioProductRsp> products) {
        List<TradeWrapperEntity> entities = new ArrayList<>();
        List<SubscribeInstrBaseInfo> snapshots = new ArrayList<>();
        for (PortfolioProductRsp product : products) {
            TradeWrapperEntity entity = new TradeWrapperEntity();
            entity.setData(product);
            entity.setMarketType(mMarketType);
            entity.setCode(product.getProductCode());
            entity.setExChange(product.getExchangeCode().toString());
            // The subscription type is derived from the market's name.
            entity.setSubQuoteMsgType(AccountUtil.getRight(mMarketType.toString()));
            ContractBean contract = getContract(entity, product.getExchangeCode().toString(), product.getProductCode(), true);
            // Only products whose contract is found get a snapshot subscription; the others are
            // still listed.
            if (contract != null) snapshots.add(buildSnapshotBody(contract));
            entities.add(entity);
        }
        // Both shared lists are replaced, not extended, so the positions in mHoldPositions match
        // the rows shown.
        mPushSnapshotList.clear();
        mPushSnapshotList.addAll(snapshots);
        mHoldPositions.clear();
        mHoldPositions.addAll(entities);
        mAdapter.replaceData(entities);
        // Passes 1 for an empty list and 2 otherwise.
        getBinding().slvStockHoldings.show(entities.isEmpty() ? 1 : 2);
        modifyTitle(entities.size());
        // Subscribes last, after the snapshot list holds the new products.
        subscribe();
    }

    @Override
    protected void notifyItemChange(int position, TradeWrapperEntity entity) {
        // The entity is not used; the row at position is redrawn from its current data.
        getBinding().slvStockHoldings.getContentAdapter().notifyItemChanged(position);
    }

    @Nullable
    @Override
    protected RecyclerView getRecyclerView() {
        return getBinding().slvStockHoldings.getContentRecyclerView();
    }
}
