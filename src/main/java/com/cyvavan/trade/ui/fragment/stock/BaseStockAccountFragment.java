/*
 * Shared base of a stock account page: it reads the first tab from the arguments, gets a
 * per-fragment StockAccountViewModel and an app-wide ShareViewModel, and queries balances and
 * portfolio again on each resume, on each pushed balance and on pull-to-refresh. The subclass
 * builds the titles, indicator and page adapter, and it must call initObserver itself once the
 * view models exist, since nothing here calls it. The refresh spinner stops when a portfolio
 * response arrives. Pausing or being hidden calls the onInvisible hook, and showLogoutDialog asks
 * for confirmation before calling the view model's logout.
 */
package com.cyvavan.trade.ui.fragment.stock;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.StringUtils;
import com.cyvavan.R;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.base.ui.XFragment;
import com.cyvavan.base.viewmodel.ShareViewModel;
import com.cyvavan.home.bean.NavCatalogBean;
import com.cyvavan.trade.ui.adapter.stock.StockEntrustFragmentAdapter;
import com.cyvavan.trade.viewmodel.StockAccountViewModel;
import com.cyvavan.widget.TradeCommonNavigatorAdapter;
import com.cyvavan.widget.dialog.CommonDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 股票账户页：资金（现金、购买力、总资产）、持仓 / 当日委托 / 当日成交三页、快捷入口与退出登录。
 * The subclass builds the pages and fills the funds panel from mStockAccountViewModel's results.
 */
public abstract class BaseStockAccountFragment<B extends ViewDataBinding> extends XFragment<B> {

    protected final List<String> mTitles = new ArrayList<>();
    protected final List<NavCatalogBean.CatalogListBean.NavigationListBean> mTradeQuickEntry = new ArrayList<>();
    protected TradeCommonNavigatorAdapter mIndicatorAdapter;
    protected StockEntrustFragmentAdapter mFragmentPagerAdapter;
    protected StockAccountViewModel mStockAccountViewModel;
    protected ShareViewModel mShareViewModel;
    /** The tab shown first: 0 holdings, 1 today's orders, 2 today's matches. */
    protected int mShowPosition;
    /** Cash of the account's currency. */
    protected double mAmt;
    protected double mMarketValue;
    protected boolean mIsEmptyFloatingProfit = true;
    protected long mLastRefreshSuccessTime;

    /**
     * Must return the layout whose pull gesture calls refreshData and which is finished on the
     * next portfolio response.
     */
    public abstract SmartRefreshLayout getSmartRefreshLayout();

    @Override
    protected void initArguments() {
        if (getArguments() != null) {
            // A missing key gives 0, so the holdings tab opens first.
            mShowPosition = getArguments().getInt("key_show_position");
        }
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        // Scoped to this fragment, while ShareViewModel comes from the app-wide provider so other
        // pages share the same instance.
        mStockAccountViewModel = getFragmentViewModel(StockAccountViewModel.class);
        mShareViewModel = getAppViewModelProvider().get(ShareViewModel.class);
    }

    protected void initObserver() {
        getSmartRefreshLayout().setOnRefreshListener(refreshLayout -> refreshData());
        // Only the portfolio response ends the spinner; the balance query may still be running.
        mStockAccountViewModel.mPortfolioRsp.observe(this, portfolioRsp -> getSmartRefreshLayout().finishRefresh());
        // The pushed balance is not shown directly; it only triggers a fresh query of both
        // balances and portfolio.
        mStockAccountViewModel.mPushBalance.observe(this, balance -> queryBalanceInfo());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground fetches fresh funds.
        queryBalanceInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        onInvisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding reaches the hook; becoming visible again calls nothing here.
        if (hidden) {
            onInvisible();
        }
    }

    /** The page left the screen. */
    protected void onInvisible() {
    }

    /** Queries the balances and the portfolio of the account. */
    protected void queryBalanceInfo() {
        mStockAccountViewModel.querySecuritiesBalanceAtOnce();
        mStockAccountViewModel.queryPortfolioAtOnce();
    }

    /** Queries the funds and every page again. */
    protected void refreshData() {
        queryBalanceInfo();
        // The adapter stays null until the subclass builds the pages, so an earlier refresh only
        // queries the funds.
        if (mFragmentPagerAdapter != null) {
            mFragmentPagerAdapter.refreshFragmentsData();
        }
    }

    /** Turns the tapped refresh view once. */
    protected void startAnimation(View view) {
        if (view == null) {
            return;
        }
        // The pivot is at the view's centre (0.5 of its own width and height), so the view spins
        // in place one full turn in 500 ms.
        RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);
        view.startAnimation(animation);
    }

    /** Sets the title of tab position: 0 holdings, 1 today's orders, 2 today's matches. */
    public void modifyIndicator(int position, String tips) {
        // position must be an existing index of mTitles, or List.set throws; the adapter must be
        // notified for the indicator to redraw the text.
        mTitles.set(position, tips);
        mIndicatorAdapter.notifyDataSetChanged();
    }

    protected void showLogoutDialog() {
        CommonDialog dialog = new CommonDialog(mActivity);
        dialog.setContent(StringUtils.getString(R.string.confirm_logout_trade_login))
                .setPositive(CyvavanApplication.getContext().getString(R.string.log_out), (di, which) -> {
                    // The dialog only starts the logout; the subclass reacts to the view model's
                    // success or failure.
                    mStockAccountViewModel.logout();
                    if (di != null) di.dismiss();
                })
                .setNegative(StringUtils.getString(R.string.cancel), (di, which) -> {
                    if (di != null) di.dismiss();
                });
        dialog.show();
    }
}
