/*
 * Hong Kong stock account page: it builds three tabs with a linked indicator and pager, shows the
 * account name, and fills the funds panel in HKD from two view model streams and from the totals
 * that the holdings page passes to updateFundsInformation. Cash comes from the portfolio response,
 * withdrawable cash comes from the client balance list, and total funds become cash plus market
 * value once the holdings have reported a market value. mAmt and mMarketValue are shared by the
 * portfolio observer and updateFundsInformation, so whichever runs last recomputes the total from
 * both. A successful logout closes the hosting activity.
 */
package com.cyvavan.trade.ui.fragment.stock;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cyvavan.R;
import com.cyvavan.base.helper.PrecisionHelper;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.databinding.FragmentHkstockAccountBinding;
import com.cyvavan.trade.common.MarketType;
import com.cyvavan.trade.common.TradeConstant;
import com.cyvavan.trade.model.TradeDataDepository;
import com.cyvavan.trade.ui.activity.TradeShareActivity;
import com.cyvavan.trade.ui.activity.stock.StockAccountFundingDetailsActivity;
import com.cyvavan.trade.ui.adapter.stock.StockEntrustFragmentAdapter;
import com.cyvavan.trade.utils.TradeUtil;
import com.cyvavan.widget.TradeCommonNavigatorAdapter;
import com.cyvavan.widget.TradeStockNavigator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selnerex.common.utils.MToast;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import cyvavan.ayers_gateway.ClientBalanceSubRsp;
import cyvavan.ayers_gateway.CurrencyType;
import cyvavan.ayers_gateway.PortfolioCashRsp;

/**
 * 港股账户页：the HK counterpart of USStockAccountFragment: the funds panel in HKD, the holdings /
 * today's orders / today's matches pages of HK stocks (whose holdings list passes it the totals)
 * and logout.
 */
public class HKStockAccountFragment extends BaseStockAccountFragment<FragmentHkstockAccountBinding> {

    public static Fragment newInstance(int showPosition) {
        HKStockAccountFragment fragment = new HKStockAccountFragment();
        Bundle bundle = new Bundle();
        // showPosition is the tab opened first; initArguments reads it back under the same key.
        bundle.putInt("key_show_position", showPosition);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return getBinding().smartRefreshLayoutHkstockAccount;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hkstock_account;
    }

    @Override
    protected void uiSetting() {
        // Three titles in tab order; the counts are placeholders until modifyIndicator replaces
        // them.
        mTitles.add(CyvavanApplication.getContext().getString(R.string.hold_position) + "(0)");
        mTitles.add(CyvavanApplication.getContext().getString(R.string.today_entrust) + "(0/0)");
        mTitles.add(CyvavanApplication.getContext().getString(R.string.today_match));

        TradeStockNavigator navigator = new TradeStockNavigator(mActivity);
        navigator.setLeftPadding(SizeUtils.dp2px(15));
        navigator.setRightPadding(SizeUtils.dp2px(15));
        navigator.setAdjustMode(true);
        navigator.setSkimOver(true);
        // With three pages, a limit of 2 on either side keeps every page alive, so switching tabs
        // does not rebuild them.
        getBinding().viewpagerHkstockAccount.setOffscreenPageLimit(2);
        mIndicatorAdapter = new TradeCommonNavigatorAdapter(mTitles, getBinding().viewpagerHkstockAccount, getBinding().indicatorHkstockAccount);
        navigator.setAdapter(mIndicatorAdapter);
        getBinding().indicatorHkstockAccount.setNavigator(navigator);
        ViewPagerHelper.bind(getBinding().indicatorHkstockAccount, getBinding().viewpagerHkstockAccount);

        // The same mTitles list backs both the indicator and the pager adapter, so both show three
        // tabs.
        mFragmentPagerAdapter = new StockEntrustFragmentAdapter(getChildFragmentManager(), mTitles, MarketType.HK_STOCK);
        mFragmentPagerAdapter.setViewPager(getBinding().viewpagerHkstockAccount);
        getBinding().viewpagerHkstockAccount.setAdapter(mFragmentPagerAdapter);
        // Set after the adapter, because before that the pager has no items to move to.
        getBinding().viewpagerHkstockAccount.setCurrentItem(mShowPosition);

        // The account type's full name, a space, then the account number.
        final String stockAccount = TradeUtil.getSecuritiesAccountTypeFullName(TradeDataDepository.getInstance().getStockAccountType())
                + " " + TradeDataDepository.getInstance().getStockAccount();
        getBinding().tvHkstockAccountTradeAccount.setText(stockAccount);
        // Of the five click slots, the second opens the funding details with the current
        // password-visibility state, and the fifth shares the hold and today profit as the panel
        // currently shows them; the other three get null.
        getBinding().stockInfoHkstock.setStockAccount(TradeConstant.StockType.HK_STOCK, stockAccount)
                .setStockAccountClickListener(null,
                        view -> StockAccountFundingDetailsActivity.start(mActivity, "HK_STOCK", getBinding().stockInfoHkstock.getmIsPwdVisible()),
                        null, null,
                        view -> TradeShareActivity.start(mActivity, TradeConstant.FloatingProfitType.HK_PROFIT, getBinding().stockInfoHkstock.getHoldProfitValueView().getText().toString(), getBinding().stockInfoHkstock.getTodayProfitValueView().getText().toString()));
    }

    @Override
    protected void initListener() {
        // Taps within 1200 ms of the last accepted tap are dropped, so a fast double tap opens one
        // dialog.
        ClickUtils.applySingleDebouncing(new View[]{getBinding().tvHkstockAccountLogout}, 1200, view -> showLogoutDialog());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The base class does not register its observers on its own; this call does it.
        initObserver();
    }

    @Override
    protected void initObserver() {
        super.initObserver();
        // On success the hosting activity closes; on failure the message is shown as a toast.
        mStockAccountViewModel.mLogoutSuccess.observe(this, message -> mActivity.finish());
        mStockAccountViewModel.mLogoutFailure.observe(this, MToast::makeShort);

        // the HKD cash that can be withdrawn
        mStockAccountViewModel.mClientBalanceSubList.observe(this, balances -> {
            // Stays 0 if the list has no HKD entry; because of the break, the first HKD entry
            // wins.
            double availableFunds = 0;
            for (ClientBalanceSubRsp balance : balances) {
                if (CurrencyType.HKD.equals(balance.getCcy())) {
                    availableFunds = balance.getCashWithdraw();
                    break;
                }
            }
            getBinding().stockInfoHkstock.setAvailableFunds(PrecisionHelper.getParseValue(availableFunds));
        });

        // the HKD cash and the buying power, which the gateway gives in HKD
        mStockAccountViewModel.mPortfolioRsp.observe(this, portfolioRsp -> {
            // mAmt is only overwritten when an HKD entry is found; otherwise it keeps the previous
            // response's value, which is 0 at start.
            for (PortfolioCashRsp cash : portfolioRsp.getCashList()) {
                if (CurrencyType.HKD.equals(cash.getCcy())) {
                    mAmt = cash.getAmt();
                    break;
                }
            }
            // The margin value is stored in the shared repository for other pages to read.
            TradeDataDepository.getInstance().setTotalMarginValue(portfolioRsp.getTotalMarginValue());
            getBinding().stockInfoHkstock.setPurchasingPower(PrecisionHelper.getParseValue(portfolioRsp.getAvailPp()))
                    .setCashBalance(PrecisionHelper.getParseValue(mAmt));
            // Until the holdings report a market value, total funds is cash alone; for example,
            // cash 10000 and market value 5000 give 15000 once reported, and 10000 before that.
            getBinding().stockInfoHkstock.setTotalFunds(PrecisionHelper.getParseValue(mIsEmptyFloatingProfit ? mAmt : mMarketValue + mAmt));
            mLastRefreshSuccessTime = System.currentTimeMillis();
        });
    }

    /** Shows the holdings' today profit, holding profit and market value (null = not shown). */
    public void updateFundsInformation(Double todayProfit, Double holdProfit, Double marketValue) {
        // Each null argument shows the default placeholder string instead of a number.
        String none = StringUtils.getString(R.string.number_default_value);
        getBinding().stockInfoHkstock.setTodayProfit(todayProfit != null ? PrecisionHelper.getParseValue(todayProfit) : none);
        getBinding().stockInfoHkstock.setHoldProfit(holdProfit != null ? PrecisionHelper.getParseValue(holdProfit) : none);
        // Recorded so that later portfolio responses know whether a market value exists; a null
        // value is kept as 0.
        mIsEmptyFloatingProfit = marketValue == null;
        mMarketValue = marketValue == null ? 0.0 : marketValue;
        getBinding().stockInfoHkstock.setTotalMarketValue(marketValue == null ? none : PrecisionHelper.getParseValue(marketValue));
        // No null check is needed because mMarketValue is already 0 for a null value, which gives
        // the same result as the portfolio observer's rule.
        getBinding().stockInfoHkstock.setTotalFunds(PrecisionHelper.getParseValue(mMarketValue + mAmt));
    }
}
