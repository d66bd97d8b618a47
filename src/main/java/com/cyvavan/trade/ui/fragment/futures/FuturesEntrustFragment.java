/*
 * Fills the futures today's-orders tab. initListener builds the row adapter before handing off to
 * the base class, and initData subscribes showOrders to the view model's futures orders.
 * realQueryListData, or refresh, asks for the orders again. On each reply, showOrders rebuilds the
 * base class's full list and its waiting, filled and cancelled lists, then reapplies the current
 * filter and title count.
 */
package com.cyvavan.trade.ui.fragment.futures;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvavan.R;
import com.cyvavan.base.helper.PrecisionHelper;
import com.cyvavan.dao.ContractDataManger;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.databinding.FragmentFuturesEntrustBinding;
import com.cyvavan.trade.bean.TradeWrapperEntity;
import com.cyvavan.trade.common.MarketType;
import com.cyvavan.trade.ui.fragment.BaseEntrustFragment;
import com.cyvavan.trade.utils.TradeUtil;

import java.util.ArrayList;
import java.util.List;

import cyvavan.trade_gateway.BSDirectType;
import cyvavan.trade_gateway.FutureOrderInfo;
import cyvavan.trade_gateway.OrderTypeType;

/**
 * 期货当日委托：the today's orders tab of the futures account page, one row an order (direction,
 * code, quantity, price or market, type, state), filtered by the state chosen over the list.
 */
public class FuturesEntrustFragment extends BaseEntrustFragment<FragmentFuturesEntrustBinding> {

    /** FutureOrderInfo.state of a filled and of a cancelled order (TradeUtil's futures states). */
    private static final int STATE_FILLED = 3;
    private static final int STATE_CANCELLED = 4;

    private BaseQuickAdapter<TradeWrapperEntity, BaseViewHolder> mAdapter;

    public static FuturesEntrustFragment newInstance() {
        return new FuturesEntrustFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_futures_entrust;
    }

    @Override
    protected void initArguments() {
        super.initArguments();
        // Set after the base's initArguments, so it overrides whatever value that call left.
        // showOrders stamps it on every entity.
        mMarketType = MarketType.HK_FUTURES;
    }

    @Override
    protected void initListener() {
        // Each row uses the platform's one-line item layout, filled with a single text line per
        // order.
        mAdapter = new BaseQuickAdapter<TradeWrapperEntity, BaseViewHolder>(android.R.layout.simple_list_item_1, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, TradeWrapperEntity item) {
                FutureOrderInfo order = (FutureOrderInfo) item.getData();
                // Only LIMIT orders show a price, at the order's own precision with extra zeros
                // trimmed; every other type shows the market-price label. Any side other than SELL
                // is shown as buy.
                String price = order.getOrderType() == OrderTypeType.LIMIT
                        ? PrecisionHelper.deleteExtra0(PrecisionHelper.getStringValue(order.getOrderPrice(), order.getPrecision()))
                        : StringUtils.getString(R.string.market_price);
                helper.setText(android.R.id.text1, StringUtils.getString(order.getOrderSide() == BSDirectType.SELL ? R.string.sell_out : R.string.buy_in)
                        + "  " + order.getInstrCode() + "  " + order.getOrderQty() + "  " + price
                        + "  " + TradeUtil.getFuturesOrderType(order.getOrderType(), 0)
                        + "  " + TradeUtil.getFuturesOrderStatus(order.getState()));
            }
        };
        getBinding().rvFuturesEntrust.setLayoutManager(new LinearLayoutManager(mActivity));
        getBinding().rvFuturesEntrust.setAdapter(mAdapter);
        // The adapter is created before super.initListener runs, so getEntrustAdapter already
        // returns it during that call.
        super.initListener();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Observed after the base's initData, with this fragment as the lifecycle owner.
        mTodayEntrustViewModel.mQueryFuturesOrdersLiveData.observe(this, this::showOrders);
    }

    /** Queries today's orders again. */
    public void refresh() {
        realQueryListData();
    }

    @Override
    protected void realQueryListData() {
        mTodayEntrustViewModel.queryFuturesOrders();
    }

    private void showOrders(List<FutureOrderInfo> orders) {
        // Each reply replaces all the lists, so repeated queries do not duplicate rows.
        clearData();
        for (FutureOrderInfo order : orders) {
            TradeWrapperEntity entity = new TradeWrapperEntity();
            entity.setData(order);
            entity.setMarketType(mMarketType);
            entity.setCode(order.getInstrCode());
            List<ContractBean> contracts = ContractDataManger.queryContractByInstrCode(order.getInstrCode());
            // The contract is the first local match for the code, or null when none is found.
            entity.setContract(contracts == null || contracts.isEmpty() ? null : contracts.get(0));
            mOrderList.add(entity);
            // An order goes into at most one state list, with the waiting check made first. An
            // order whose state is neither waiting, 3 nor 4 appears only in the full list.
            if (TradeUtil.isPassFuturesOrderType(order.getState())) {
                mWaitingList.add(entity);
            } else if (order.getState() == STATE_FILLED) {
                mMatchList.add(entity);
            } else if (order.getState() == STATE_CANCELLED) {
                mCancelList.add(entity);
            }
        }
        // Reapplies the filter the user picked, then sets the title from the full list.
        switchEntrustState(mCurrentStatus);
        modifyTitle(mOrderList);
    }

    @Override
    protected BaseQuickAdapter<TradeWrapperEntity, ?> getEntrustAdapter() {
        return mAdapter;
    }

    @Override
    protected TextView getEntrustTitleView() {
        return getBinding().tvFuturesEntrustState;
    }
}
