/*
 * Builds a stock account's tabs for one market: position 0 is a holdings fragment, 1 an orders
 * fragment, and any higher position a Page listing today's fills. The pager may restore fragments
 * without calling getItem, so the adapter takes the live instances in instantiateItem and sends
 * refreshes to those. A Page queries the trade gateway over the socket and keeps only fills of its
 * market with an executed quantity. It draws one text row per fill, and tapping a row opens the
 * deal detail screen. Results are handed to the UI thread before any view or listener is touched.
 */
package com.cyvavan.trade.ui.adapter.stock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ThreadUtils;
import com.cyvavan.R;
import com.cyvavan.market.utils.MarketUtil;
import com.cyvavan.trade.common.MarketType;
import com.cyvavan.trade.interfacecs.TradeListRefreshListener;
import com.cyvavan.trade.model.TradeSocketManager;
import com.cyvavan.trade.ui.adapter.BaseFragmentPagerAdapter;
import com.cyvavan.trade.ui.fragment.stock.StockEntrustFragment;
import com.cyvavan.trade.ui.fragment.stock.StockHoldingsFragment;
import com.cyvavan.trade.utils.StockRequestBodyFactory;
import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.List;

import com.cyvavan.trade.history.ui.activity.stock.StockDealDetailActivity;

import cyvavan.ayers_gateway.MultiOrderSubRsp;
import cyvavan.ayers_gateway.QryClientOrderSubRsp;
import cyvavan.ayers_gateway.QryClientTradeRsp;
import cyvavan.ayers_gateway.RequestType;
import cyvavan.ayers_gateway.TradeMsgCarrier;
import cyvavan.ayers_gateway.TradeRetCode;

/**
 * 股票账户的持仓 / 当日委托 / 当日成交三页，只列出所给市场的记录。
 */
public class StockEntrustFragmentAdapter extends BaseFragmentPagerAdapter {

    /**
     * The market passed to every page this adapter creates.
     */
    private final MarketType mMarketType;
    private final List<Page> mPages = new ArrayList<>();
    private ViewPager mViewPager;
    /**
     * Set in instantiateItem; stays null until the pager has created or restored that page.
     */
    private StockHoldingsFragment mHoldings;
    private StockEntrustFragment mEntrust;

    public StockEntrustFragmentAdapter(@NonNull FragmentManager fm, List<String> titles, MarketType marketType) {
        super(fm, titles);
        mMarketType = marketType;
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 0) return StockHoldingsFragment.newInstance(mMarketType);
        // A Page's type equals its position, which refreshVisibleFragment matches against the
        // current item.
        return position == 1 ? StockEntrustFragment.newInstance(mMarketType) : Page.newInstance(position, mMarketType);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // super.instantiateItem returns the fragment already held by the FragmentManager when
        // there is one, for example after recreation, so the references taken here are the ones
        // actually on screen.
        Object item = super.instantiateItem(container, position);
        if (item instanceof StockHoldingsFragment) mHoldings = (StockHoldingsFragment) item;
        else if (item instanceof StockEntrustFragment) mEntrust = (StockEntrustFragment) item;
        else if (!mPages.contains(item)) mPages.add((Page) item);
        return item;
    }

    /** 重新查询每一页 */
    public void refreshFragmentsData() {
        if (mHoldings != null) mHoldings.refresh();
        if (mEntrust != null) mEntrust.refresh();
        // Background pages refresh with no listener, so their results report to no one.
        for (Page page : mPages) page.refresh(null);
    }

    /** 重新查询当前可见的一页，结果告诉 listener */
    public void refreshVisibleFragment(TradeListRefreshListener listener) {
        int current = mViewPager == null ? 0 : mViewPager.getCurrentItem();
        // For positions 0 and 1 the loop below finds no Page of that type, so onSuccess is
        // reported at once without waiting for the holdings or orders query.
        if (current == 0 && mHoldings != null) mHoldings.refresh();
        if (current == 1 && mEntrust != null) mEntrust.refresh();
        for (Page page : mPages) {
            if (page.getType() == current) {
                page.refresh(listener);
                return;
            }
        }
        // Also reached when the Page at the current position has not been instantiated yet.
        listener.onSuccess();
    }

    /** 一页记录：2 当日成交（0 持仓 is StockHoldingsFragment, 1 当日委托 StockEntrustFragment） */
    public static class Page extends Fragment {

        private LinearLayout mList;
        /** The fills behind the page's rows, in row order. */
        private final List<QryClientOrderSubRsp> mOrders = new ArrayList<>();

        /**
         * Type and market travel in the arguments, so a page the system recreates keeps them;
         * requireArguments throws for a Page built without newInstance.
         */
        static Page newInstance(int type, MarketType marketType) {
            Bundle args = new Bundle();
            args.putInt("type", type);
            args.putSerializable("market", marketType);
            Page page = new Page();
            page.setArguments(args);
            return page;
        }

        int getType() {
            return requireArguments().getInt("type");
        }

        private MarketType getMarketType() {
            return (MarketType) requireArguments().getSerializable("market");
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            ScrollView scrollView = new ScrollView(inflater.getContext());
            mList = new LinearLayout(inflater.getContext());
            mList.setOrientation(LinearLayout.VERTICAL);
            scrollView.addView(mList);
            return scrollView;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Queries each time the view is created, so a tab whose view was destroyed shows fresh
            // fills when it comes back.
            refresh(null);
        }

        void refresh(@Nullable TradeListRefreshListener listener) {
            ByteString body = StockRequestBodyFactory.buildQueryTodayMatchBody();
            // When no request body can be built, nothing is sent and the listener gets onError.
            if (body == null) {
                if (listener != null) listener.onError();
                return;
            }
            // QueryListener reports failure and timeout; only success is handled here.
            TradeSocketManager.getInstance().sendStockOnceMessage(RequestType.CLIENT_TRADE_REQ, body, new QueryListener(listener) {
                @Override
                public void onSuccess(ByteString data) {
                    List<String> rows = new ArrayList<>();
                    List<QryClientOrderSubRsp> orders = new ArrayList<>();
                    // Parsing runs on the callback's thread; a parse error ends the refresh with
                    // onError and leaves the rows already shown unchanged.
                    try {
                        rows = rows(data, orders);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (listener != null) ThreadUtils.runOnUiThread(listener::onError);
                        return;
                    }
                    // Copied to an effectively final local for the lambda, since rows is
                    // reassigned above.
                    List<String> result = rows;
                    ThreadUtils.runOnUiThread(() -> {
                        // mOrders is replaced on the UI thread just before show, so row i and
                        // mOrders element i always name the same fill.
                        mOrders.clear();
                        mOrders.addAll(orders);
                        show(result);
                        if (listener != null) listener.onSuccess();
                    });
                }
            });
        }

        private List<String> rows(ByteString data, List<QryClientOrderSubRsp> shown) throws Exception {
            List<String> rows = new ArrayList<>();
            MarketType market = getMarketType();
            for (QryClientOrderSubRsp o : QryClientTradeRsp.parseFrom(data).getOrdersList()) {
                // Drops records of other markets by mapping each exchange code through MarketUtil.
                if (MarketUtil.getMarketType(o.getExchangeCode().toString()) != market) continue;
                // An order with no executed quantity is not a fill; an order for 100 with 40
                // executed is listed as "... x 40".
                if (o.getExecQty() > 0) {
                    shown.add(o);
                    rows.add(o.getProductCode() + "  " + o.getBsFlag() + "  " + o.getExecPrice() + " x " + o.getExecQty());
                }
            }
            return rows;
        }

        private void show(List<String> rows) {
            // The query can finish after the view is gone or the fragment is detached; then
            // nothing is drawn.
            if (mList == null || !isAdded()) return;
            mList.removeAllViews();
            // The empty placeholder row has no fill behind it, and mOrders is empty then.
            if (rows.isEmpty()) rows.add(getString(R.string.stock_order_page_empty));
            for (int i = 0; i < rows.size(); i++) {
                TextView tv = new TextView(mList.getContext());
                tv.setPadding(30, 20, 30, 20);
                tv.setText(rows.get(i));
                // This check keeps the placeholder row unclickable, since it has index 0 but no
                // order.
                if (i < mOrders.size()) {
                    // a fill opens its deal detail
                    MultiOrderSubRsp order = toMultiOrder(mOrders.get(i));
                    tv.setOnClickListener(v -> StockDealDetailActivity.start(requireActivity(), order, true));
                }
                mList.addView(tv);
            }
        }

        /** A today's order in the form the detail screens read. */
        public static MultiOrderSubRsp toMultiOrder(QryClientOrderSubRsp o) {
            // Copies the order field by field; any field of QryClientOrderSubRsp not set here does
            // not reach the detail screens.
            return MultiOrderSubRsp.newBuilder().setOrderNo(o.getOrderNo()).setClientAccCode(o.getClientAccCode())
                    .setExchangeCode(o.getExchangeCode()).setProductCode(o.getProductCode()).setBsFlag(o.getBsFlag())
                    .setOrderType(o.getOrderType()).setOrderValidity(o.getOrderValidity())
                    .setOrderExpiryDate(o.getOrderExpiryDate()).setCcy(o.getCcy()).setPrice(o.getPrice()).setQty(o.getQty())
                    .setExecPrice(o.getExecPrice()).setExecQty(o.getExecQty()).setOrderStatus(o.getOrderStatus())
                    .setCreateTime(o.getCreateTime()).setUpdatedTime(o.getUpdatedTime()).setRejectReason(o.getRejectReason())
                    .setLastReleaseCondition(o.getLastReleaseCondition()).setExtendedTrading(o.getExtendedTrading())
                    .setCharge(o.getCharge()).build();
        }
    }

    /** Reports a failed or timed-out query to the refresh listener. */
    private abstract static class QueryListener implements com.cyvavan.trade.interfacecs.StockOnceListener {
        /**
         * May be null; each callback checks it before posting to the UI thread.
         */
        private final TradeListRefreshListener mListener;

        QueryListener(TradeListRefreshListener listener) {
            mListener = listener;
        }

        @Override
        public void onFail(TradeRetCode retCode) {
            if (mListener != null) ThreadUtils.runOnUiThread(mListener::onError);
        }

        /**
         * These queries do not use the full message carrier.
         */
        @Override
        public void onCompleteBody(TradeMsgCarrier body) {
        }

        @Override
        public void onTimeout() {
            if (mListener != null) ThreadUtils.runOnUiThread(mListener::onTimeout);
        }
    }
}
