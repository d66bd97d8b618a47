/*
 * Today's orders list for one market: it queries the orders, wraps each with its contract, and
 * sorts them into the full list plus the waiting, matched and cancelled lists held by the base
 * class, which switches between them by the current state. Each row shows the name, side, price,
 * fill and state. The selected row reveals its actions, and cancel and modify appear only while
 * the order can still be cancelled. A cancel result shows a toast, queries the list again and
 * raises the shared list-refreshing flag.
 */
package com.cyvavan.trade.ui.fragment.stock;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvavan.R;
import com.cyvavan.base.helper.PrecisionHelper;
import com.cyvavan.base.viewmodel.ShareViewModel;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.databinding.FragmentStockTodayEntrustBinding;
import com.cyvavan.databinding.ItemStockTodayEntrustBinding;
import com.cyvavan.market.quotation.view.activity.QuotationActivity;
import com.cyvavan.market.utils.QuoteNameManager;
import com.cyvavan.trade.bean.TradeWrapperEntity;
import com.cyvavan.trade.common.MarketType;
import com.cyvavan.trade.history.ui.activity.stock.StockEntrustDetailActivity;
import com.cyvavan.trade.ui.activity.stock.StockModOrderActivity;
import com.cyvavan.trade.ui.adapter.stock.StockEntrustFragmentAdapter;
import com.cyvavan.trade.ui.fragment.BaseEntrustFragment;
import com.cyvavan.trade.utils.TradeUtil;
import com.selnerex.common.utils.MToast;

import java.util.ArrayList;
import java.util.List;

import cyvavan.ayers_gateway.BSFlag;
import cyvavan.ayers_gateway.ConditionCode;
import cyvavan.ayers_gateway.OrderStatus;
import cyvavan.ayers_gateway.QryClientOrderSubRsp;

/**
 * 股票当日委托：the today's-orders tab of a stock account or order page, one row an order of the
 * market; a tapped row opens its cancel, modify, quote and detail actions. The state title filters
 * the rows (all, waiting, matched, cancelled).
 */
public class StockEntrustFragment extends BaseEntrustFragment<FragmentStockTodayEntrustBinding> {

    private StockTodayEntrustAdapter mAdapter;

    public static StockEntrustFragment newInstance(MarketType marketType) {
        Bundle args = new Bundle();
        args.putSerializable("market", marketType);
        StockEntrustFragment fragment = new StockEntrustFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_today_entrust;
    }

    @Override
    protected void initArguments() {
        super.initArguments();
        // Read after super.initArguments; every query, wrapper and row below uses this market.
        if (getArguments() != null) mMarketType = (MarketType) getArguments().getSerializable("market");
    }

    @Override
    protected void initListener() {
        // Built before super.initListener runs, so getEntrustAdapter is no longer null by then.
        mAdapter = new StockTodayEntrustAdapter(mOrderList);
        getBinding().rvStockTodayEntrust.setLayoutManager(new LinearLayoutManager(mActivity));
        getBinding().rvStockTodayEntrust.setAdapter(mAdapter);
        super.initListener();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Each query result rebuilds the lists through showOrders.
        mTodayEntrustViewModel.mQueryTodayEntrustLiveData.observe(this, this::showOrders);
        mTodayEntrustViewModel.mCancelOrderLiveData.observe(this, success -> {
            // Whether or not the cancel succeeded, the list is queried again so the row states are
            // current.
            MToast.makeShort(success ? R.string.delete_order_success : R.string.delete_order_failed);
            realQueryListData();
            // the order page reads its figures (buying power, holdings) again
            getAppViewModelProvider().get(ShareViewModel.class).mListRefreshing.setValue(true);
        });
    }

    @Override
    protected BaseQuickAdapter<TradeWrapperEntity, ?> getEntrustAdapter() {
        return mAdapter;
    }

    @Override
    protected TextView getEntrustTitleView() {
        return getBinding().tvStockTodayEntrustStateTitle;
    }

    /** Queries today's orders again. */
    public void refresh() {
        // Public entry that queries today's orders for mMarketType, the same as the base query
        // hook.
        realQueryListData();
    }

    @Override
    protected void realQueryListData() {
        mTodayEntrustViewModel.queryTodayEntrust(mMarketType);
    }

    @Override
    protected void enterDetail(int position) {
        // position indexes getCurrentList, the list for the current state filter, not the full
        // mOrderList; the order is converted into the detail page's order form.
        QryClientOrderSubRsp order = (QryClientOrderSubRsp) getCurrentList().get(position).getData();
        StockEntrustDetailActivity.start(mActivity, StockEntrustFragmentAdapter.Page.toMultiOrder(order), true);
    }

    /** Sorts the orders into the full list and the waiting, matched and cancelled lists, and shows the chosen one. */
    private void showOrders(List<QryClientOrderSubRsp> orders) {
        // The lists are emptied first, so each response replaces the rows instead of adding to
        // them.
        clearData();
        for (QryClientOrderSubRsp order : orders) {
            TradeWrapperEntity entity = new TradeWrapperEntity();
            entity.setData(order);
            entity.setMarketType(mMarketType);
            entity.setCode(order.getProductCode());
            entity.setExChange(order.getExchangeCode().toString());
            // The contract lets the row show the quote name; rows without one fall back to the
            // order's product name.
            getContract(entity, order.getExchangeCode().toString(), order.getProductCode(), true);
            mOrderList.add(entity);
            // Cancellable statuses are checked first, so any order that can be cancelled counts as
            // waiting; FEX goes to matched, CAN to cancelled, and any other status appears only
            // under all.
            if (TradeUtil.isCanCancelStockOrder(order.getOrderStatus())) {
                mWaitingList.add(entity);
            } else if (order.getOrderStatus() == OrderStatus.FEX) {
                mMatchList.add(entity);
            } else if (order.getOrderStatus() == OrderStatus.CAN) {
                mCancelList.add(entity);
            }
        }
        // Applies the state the user had chosen again, so a refresh keeps the filter.
        switchEntrustState(mCurrentStatus);
        // The title counts get a copy of the full list.
        modifyTitle(new ArrayList<>(mOrderList));
    }

    /** The rows of today's orders (item_stock_today_entrust). */
    private class StockTodayEntrustAdapter extends BaseQuickAdapter<TradeWrapperEntity, BaseViewHolder> {

        StockTodayEntrustAdapter(List<TradeWrapperEntity> data) {
            super(R.layout.item_stock_today_entrust, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TradeWrapperEntity item) {
            // Binds the generated binding to the recycled row view.
            ItemStockTodayEntrustBinding binding = DataBindingUtil.bind(helper.itemView);
            QryClientOrderSubRsp order = (QryClientOrderSubRsp) item.getData();
            ContractBean contract = item.getContract();
            binding.tvStockTodayEntrustNameItem.setText(contract == null ? order.getProductName() : QuoteNameManager.getQuoteName(contract));
            binding.tvStockTodayEntrustBs.setText(order.getBsFlag() == BSFlag.BUY ? R.string.buy_in : R.string.sell_out);
            binding.tvStockTodayEntrustCodeItem.setText(order.getProductCode());
            // Order price with three decimals and thousands separators; the fill price shows only
            // once some quantity has executed, otherwise "--".
            binding.tvStockTodayEntrustPrice.setText(PrecisionHelper.getThousandthsValue(order.getPrice(), 3));
            binding.tvStockTodayMatchPrice.setText(order.getExecQty() > 0 ? PrecisionHelper.getThousandthsValue(order.getExecPrice(), 3) : "--");
            binding.tvStockTodayEntrustVolQuantity.setText(String.valueOf(order.getQty()));
            binding.tvStockTodayEntrustDealQuantity.setText(String.valueOf(order.getExecQty()));
            binding.tvStockTodayEntrustState.setText(TradeUtil.getStockOrderStatus(order.getOrderStatus()));
            binding.tvStockTodayEntrustType.setText(TradeUtil.getStockOrderType(order.getOrderType()));

            boolean open = TradeUtil.isCanCancelStockOrder(order.getOrderStatus());
            // The action bar shows only for the selected row; cancel and modify also need a
            // cancellable status.
            binding.clStockTodayEntrustItem.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
            binding.flStockTodayEntrustCancelOrder.setVisibility(open ? View.VISIBLE : View.GONE);
            binding.flStockTodayEntrustModifyOrder.setVisibility(open ? View.VISIBLE : View.GONE);
            // Cancels by order number; the result arrives on mCancelOrderLiveData.
            binding.flStockTodayEntrustCancelOrder.setOnClickListener(v -> mTodayEntrustViewModel.cancelOrder(order.getOrderNo()));
            // a condition order carries its condition and trigger as "<condition> ...=<price>"
            String condition = order.getLastReleaseCondition();
            // Both a space and an equals sign must be present; the text before the first space
            // must be a ConditionCode constant name, because valueOf throws otherwise, and the
            // text after the first "=" must parse as a number, so a trigger text of "12.5" gives
            // 12.5.
            boolean isCondition = condition.contains(" ") && condition.contains("=");
            binding.tvConditionCodeTips.setVisibility(isCondition ? View.VISIBLE : View.GONE);
            binding.tvConditionCodeTips.setText(isCondition ? TradeUtil.getStockConditionOrder(condition.substring(0, condition.indexOf(" "))) : "");
            // Opens the modify page with the order's current values; an order without a condition
            // passes a null condition and a 0 trigger.
            binding.flStockTodayEntrustModifyOrder.setOnClickListener(v -> StockModOrderActivity.start(mActivity, order.getPrice(),
                    order.getCharge(), order.getQty(), order.getBsFlag(), order.getOrderValidity(), order.getOrderExpiryDate(),
                    order.getOrderType(), order.getOrderNo(), order.getExtendedTrading(), contract,
                    isCondition ? ConditionCode.valueOf(condition.substring(0, condition.indexOf(" "))) : null,
                    isCondition ? Double.parseDouble(condition.substring(condition.indexOf("=") + 1)) : 0,
                    order.getHoldReleaseCondition(), order.getOrderStatus()));
            binding.flTodayEntrustQuotation.setOnClickListener(v -> QuotationActivity.start(mActivity, contract));
            // The adapter position is read at tap time, so the index matches the row's current
            // place in the list.
            binding.flTodayEntrustDetail.setOnClickListener(v -> enterDetail(helper.getAdapterPosition()));
        }
    }
}
