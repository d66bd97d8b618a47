/*
 * Drives the US stock account screen: a three-tab pager (holdings, today's orders, today's
 * matches), the account label, the funds panel and a quick-entry grid built from the "us_trade"
 * navigation catalog. initData registers LiveData observers that fill in available funds,
 * purchasing power, cash balance and total funds. Total funds is built from shared fields. mAmt is
 * the USD cash amount set by the portfolio observer. mMarketValue and mIsEmptyFloatingProfit are
 * set by updateFundsInformation. Both paths recompute the total, so it is correct whichever
 * arrives last.
 */
package com.cyvavan.trade.ui.fragment.stock;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cyvavan.R;
import com.cyvavan.base.helper.NavCatalogUtils;
import com.cyvavan.base.helper.PrecisionHelper;
import com.cyvavan.base.ui.CommonWebViewActivity;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.base.utils.sensors.SensorsCommonEvent;
import com.cyvavan.databinding.FragmentUsstockAccountBinding;
import com.cyvavan.home.bean.NavCatalogBean;
import com.cyvavan.home.ui.helper.JumpHelper;
import com.cyvavan.trade.common.MarketType;
import com.cyvavan.trade.common.TradeConstant;
import com.cyvavan.trade.model.TradeDataDepository;
import com.cyvavan.trade.receiver.HoldingsChangeManager;
import com.cyvavan.trade.ui.activity.TradeShareActivity;
import com.cyvavan.trade.ui.activity.stock.StockAccountFundingDetailsActivity;
import com.cyvavan.trade.ui.adapter.TradeAccountQuickEntryAdapter;
import com.cyvavan.trade.ui.adapter.stock.StockEntrustFragmentAdapter;
import com.cyvavan.trade.utils.TradeUtil;
import com.cyvavan.widget.TradeCommonNavigatorAdapter;
import com.cyvavan.widget.TradeStockNavigator;
import com.cyvavan.widget.dialog.CommonDialog;
import com.selnerex.common.utils.ButtonUtil;
import com.selnerex.common.utils.MToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import cyvavan.ayers_gateway.CurrencyType;
import cyvavan.ayers_gateway.PortfolioCashRsp;

import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * 美股账户页
 */
public class USStockAccountFragment extends BaseStockAccountFragment<FragmentUsstockAccountBinding> {

    public static Fragment newInstance() {

        // No arguments bundle is attached, so no "key_show_position" value is supplied.
        return new USStockAccountFragment();
    }

    public static Fragment newInstance(int showPosition) {
        // The starting tab index travels in the arguments under "key_show_position", so it
        // survives fragment recreation.
        USStockAccountFragment fragment = new USStockAccountFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_show_position", showPosition);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return getBinding().smartRefreshLayoutUsstockAccount;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_usstock_account;
    }

    @Override
    protected void uiSetting() {
        // Title order fixes the tab indices (0 holdings, 1 today's orders, 2 today's matches),
        // which mShowPosition selects. The "(0)" and "(0/0)" suffixes are placeholder counts.
        mTitles.add(CyvavanApplication.getContext().getString(R.string.hold_position) + "(0)");
        mTitles.add(CyvavanApplication.getContext().getString(R.string.today_entrust) + "(0/0)");
        mTitles.add(CyvavanApplication.getContext().getString(R.string.today_match));

        TradeStockNavigator navigator = new TradeStockNavigator(mActivity);
        navigator.setLeftPadding(SizeUtils.dp2px(15));
        navigator.setRightPadding(SizeUtils.dp2px(15));
        navigator.setAdjustMode(true);
        navigator.setSkimOver(true);
        // With three pages, a limit of 2 keeps every tab alive from any position, so switching
        // tabs does not rebuild them.
        getBinding().viewpagerUsstockAccount.setOffscreenPageLimit(2);
        mIndicatorAdapter = new TradeCommonNavigatorAdapter(mTitles, getBinding().viewpagerUsstockAccount, getBinding().indicatorUsstockAccount);
        navigator.setAdapter(mIndicatorAdapter);
        getBinding().indicatorUsstockAccount.setNavigator(navigator);
        // Binds indicator scroll and selection to the pager so the two move together.
        ViewPagerHelper.bind(getBinding().indicatorUsstockAccount, getBinding().viewpagerUsstockAccount);

        // The pager adapter gets the same mTitles list as the indicator, so tab labels and pages
        // stay in step.
        mFragmentPagerAdapter = new StockEntrustFragmentAdapter(getChildFragmentManager(), mTitles, MarketType.US_STOCK);
        mFragmentPagerAdapter.setViewPager(getBinding().viewpagerUsstockAccount);
        getBinding().viewpagerUsstockAccount.setAdapter(mFragmentPagerAdapter);
        // Must run after setAdapter; with no adapter set, the pager has no pages to select.
        getBinding().viewpagerUsstockAccount.setCurrentItem(mShowPosition);

        // The label is the account type's full name, a space, then the account number.
        final String stockAccount = TradeUtil.getSecuritiesAccountTypeFullName(TradeDataDepository.getInstance().getStockAccountType())
                + " " + TradeDataDepository.getInstance().getStockAccount();
        getBinding().tvUsstockAccountTradeAccount.setText(stockAccount);

        // The five listeners, in order, handle: balance (H5 page), funding details (carrying the
        // current password-visibility state), purchasing power popup, available funds popup, and
        // share. The share listener passes the profit texts currently displayed.
        getBinding().stockInfoUsstock.setStockAccount(TradeConstant.StockType.US_STOCK, stockAccount)
                .setStockAccountClickListener(view -> mStockAccountViewModel.querOperationNoun("USstockBalance", "H5"),
                        view -> StockAccountFundingDetailsActivity.start(mActivity, "US_STOCK", getBinding().stockInfoUsstock.getmIsPwdVisible()),
                        view -> mStockAccountViewModel.querOperationNoun("USPurchasingPower", "POPUP"),
                        view -> mStockAccountViewModel.querOperationNoun("USAvailableFunds", "POPUP"),
                        view -> TradeShareActivity.start(mActivity, TradeConstant.FloatingProfitType.US_PROFIT, getBinding().stockInfoUsstock.getHoldProfitValueView().getText().toString(), getBinding().stockInfoUsstock.getTodayProfitValueView().getText().toString()));
        initQuickEntryAdapter();
    }

    @Override
    protected void initListener() {
        // Clicks on the logout view within 1200 ms of the last one are dropped, so the dialog
        // cannot be opened twice.
        ClickUtils.applySingleDebouncing(new View[]{getBinding().tvUsstockAccountLogout}, 1200, view -> {
            if (view.getId() == R.id.tv_usstock_account_logout) {
                showLogoutDialog();
            }
        });
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Asks for the US holdings subscription to be dropped while the page is hidden; postValue
        // delivers on the main thread later.
        mShareViewModel.mHoldingsUnSubscribeLiveData.postValue("US_STOCK");
    }

    private void initQuickEntryAdapter() {
        // Only the first catalog's navigation list is used. It is capped at 8 entries, which fill
        // two rows of the four-column grid; for example, 11 entries show the first 8.
        List<NavCatalogBean.CatalogListBean> catalogListBeans = NavCatalogUtils.getData("us_trade");
        if (CollectionUtils.isNotEmpty(catalogListBeans)) {
            List<NavCatalogBean.CatalogListBean.NavigationListBean> navigationListBeans = catalogListBeans.get(0).navigationList;
            if (CollectionUtils.isNotEmpty(navigationListBeans)) {
                List<NavCatalogBean.CatalogListBean.NavigationListBean> entries = navigationListBeans.size() > 8 ? navigationListBeans.subList(0, 8) : navigationListBeans;
                mTradeQuickEntry.addAll(entries);
                TradeAccountQuickEntryAdapter adapter = new TradeAccountQuickEntryAdapter(mTradeQuickEntry);
                adapter.setOnItemClickListener((adapter1, view, i) -> {
                    // A second tap on the grid within 800 ms is ignored.
                    if (ButtonUtil.isFastDoubleClick(R.id.rv_usstock_account, 800)) {
                        return;
                    }
                    // Opens the entry's target, then records a click event tagged with its
                    // navigationContentCode and "us_trade".
                    JumpHelper.jump(mActivity, mTradeQuickEntry.get(i));
                    SensorsCommonEvent.trackClickActionEv("点击", mTradeQuickEntry.get(i).navigationContentCode, "us_trade");
                });
                GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 4);
                getBinding().rvUsstockAccount.setLayoutManager(layoutManager);
                getBinding().rvUsstockAccount.setAdapter(adapter);
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initObserver();
    }

    @Override
    protected void initObserver() {
        super.initObserver();
        mStockAccountViewModel.mLogoutSuccess.observe(this, message -> mActivity.finish());
        mStockAccountViewModel.mLogoutFailure.observe(this, MToast::makeShort);

        mStockAccountViewModel.mClientBalanceSubList.observe(this, clientBalanceSubRspData -> {
            LogUtils.d(TAG + "US - ClientBalanceSubList" + clientBalanceSubRspData.toString());
            // Shows the cashWithdraw of the first USD entry. If no USD entry exists, 0 is
            // displayed.
            double availableFunds = 0;
            for (int i = 0; i < clientBalanceSubRspData.size(); i++) {
                if (CurrencyType.USD.equals(clientBalanceSubRspData.get(i).getCcy())) {
                    availableFunds = clientBalanceSubRspData.get(i).getCashWithdraw();
                    break;
                }
            }
            getBinding().stockInfoUsstock.setAvailableFunds(PrecisionHelper.getParseValue(availableFunds));
        });

        mStockAccountViewModel.mPortfolioRsp.observe(this, portfolioRsp -> {
            LogUtils.d(TAG + "US PortfolioRsp");
            // mAmt takes the first USD cash amount. If the list has no USD entry, mAmt keeps its
            // previous value.
            List<PortfolioCashRsp> portfolioCashRspList = portfolioRsp.getCashList();
            for (int i = 0; i < portfolioCashRspList.size(); i++) {
                if (portfolioCashRspList.get(i).getCcy().equals(CurrencyType.USD)) {
                    mAmt = portfolioCashRspList.get(i).getAmt();
                    break;
                }
            }
            HashMap<String, Double> stockCcyHashMap = TradeDataDepository.getInstance().getStockCcyHashMap();
            // The USD rate from the repository map divides available purchasing power; for
            // example, availPp 7800 with rate 7.8 shows 1000. A missing rate defaults to 1,
            // leaving the value unchanged.
            double rate = stockCcyHashMap.get(CurrencyType.USD.toString()) != null ? stockCcyHashMap.get(CurrencyType.USD.toString()) : 1;
            TradeDataDepository.getInstance().setTotalMarginValue(portfolioRsp.getTotalMarginValue());
            getBinding().stockInfoUsstock.setPurchasingPower(PrecisionHelper.getParseValue(portfolioRsp.getAvailPp() / rate))
                    .setCashBalance(PrecisionHelper.getParseValue(mAmt));
            // Without market value, total funds is cash alone. Otherwise it is market value plus
            // cash, e.g. 500 + 1000 = 1500.
            if (mIsEmptyFloatingProfit) {
                getBinding().stockInfoUsstock.setTotalFunds(PrecisionHelper.getParseValue(mAmt));
            } else {
                getBinding().stockInfoUsstock.setTotalFunds(PrecisionHelper.getParseValue(mMarketValue + mAmt));
            }
            // Records when balance data last arrived successfully.
            mLastRefreshSuccessTime = System.currentTimeMillis();
        });

        // Any change to US holdings re-queries balances, so funds reflect the new positions.
        HoldingsChangeManager.getInstance().mUSStockHoldingsChangeLiveData.observe(this, message -> {
            LogUtils.d(TAG + "US - ReceiveStockPositionLiveData");
            queryBalanceInfo();
        });

        // The refresh trigger carries the tapped view, which is animated before the data reload
        // starts.
        mShareViewModel.mClickToRefreshUSStock.observe(this, view -> {
            startAnimation(view);
            refreshData();
        });

        // The info icons' explanations: an H5 one opens its page, the others show in a popup.
        mStockAccountViewModel.mOperationNounBean.observe(this, bean -> {
            if (bean == null) return;
            if ("H5".equals(bean.getType())) {
                CommonWebViewActivity.start(mActivity, bean.getContentDetail());
            } else {
                new CommonDialog(mActivity).setContent(bean.getContentDetail())
                        .setPositive(getString(R.string.confirm), (dialog, which) -> dialog.dismiss()).show();
            }
        });
    }

    /**
     * 刷新UI显示浮盈、持仓市值等信息
     */
    public void updateFundsInformation(Double todayProfit, Double holdProfit, Double marketValue) {
        // A null profit shows the default placeholder text instead of a number.
        if (todayProfit != null) {
            getBinding().stockInfoUsstock.setTodayProfit(todayProfit.doubleValue());
        } else {
            getBinding().stockInfoUsstock.setTodayProfit(StringUtils.getString(R.string.number_default_value));
        }
        if (holdProfit != null) {
            getBinding().stockInfoUsstock.setHoldProfit(holdProfit.doubleValue());
        } else {
            getBinding().stockInfoUsstock.setHoldProfit(StringUtils.getString(R.string.number_default_value));
        }
        // Market value and cash are combined here too, so total funds stays right when this call
        // follows the portfolio update.
        if (marketValue != null) {
            mIsEmptyFloatingProfit = false;
            mMarketValue = marketValue;
            getBinding().stockInfoUsstock.setTotalMarketValue(PrecisionHelper.getParseValue(marketValue.doubleValue()));
            getBinding().stockInfoUsstock.setTotalFunds(PrecisionHelper.getParseValue(marketValue.doubleValue() + mAmt));
        } else {
            // The flag tells the portfolio observer to use cash alone; mMarketValue is reset to
            // 0.0 so no stale value is added later.
            mIsEmptyFloatingProfit = true;
            mMarketValue = 0.0;
            getBinding().stockInfoUsstock.setTotalMarketValue(StringUtils.getString(R.string.number_default_value));
            getBinding().stockInfoUsstock.setTotalFunds(PrecisionHelper.getParseValue(mAmt));
        }
    }
}
