/*
 * Builds the opened-account trade page once in uiSetting. It fills the securities panel from the
 * first securities account, then attaches the futures panel and the forex and fund rows to the
 * root, each only when that kind of account exists and each below the ones before it. The totals
 * flow one way. queryFunds runs on every resume and every login-state change, asks the view model
 * for the portfolio only while the stock account is logged in, and otherwise passes null.
 * showFunds draws either the LiveData reply or that null.
 */
package com.cyvavan.trade.ui.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.cyvavan.R;
import com.cyvavan.base.helper.PrecisionHelper;
import com.cyvavan.base.ui.XFragment;
import com.cyvavan.databinding.LayoutFuturesOpenedBinding;
import com.cyvavan.databinding.LayoutSecuritiesOpenedBinding;
import com.cyvavan.databinding.LayoutTradeAccountEntryBinding;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.market.utils.MarketUtil;
import com.cyvavan.trade.common.MarketType;
import com.cyvavan.trade.bean.TradeMultipleAccountItem;
import com.cyvavan.trade.common.TradeConstant;
import com.cyvavan.trade.model.TradeDataDepository;
import com.cyvavan.trade.receiver.LoginStateManager;
import com.cyvavan.trade.ui.activity.futures.FuturesAccountActivity;
import com.cyvavan.trade.ui.activity.stock.SecuritiesAccountActivity;
import com.cyvavan.trade.ui.widget.AccountStatusTagView;
import com.cyvavan.trade.viewmodel.StockAccountViewModel;
import com.cyvavan.trade.ui.activity.forex.ForexAccountActivity;
import com.cyvavan.trade.ui.activity.fund.FundAccountActivity;
import com.cyvavan.widget.dialog.FundLoginDialog;
import com.cyvavan.widget.dialog.TradeLoginDialog;
import com.cyvavan.widget.popupwindow.TradeAccountHintPopWindow;

import java.util.List;

import cyvavan.ayers_gateway.CurrencyType;
import cyvavan.ayers_gateway.PortfolioCashRsp;
import cyvavan.ayers_gateway.PortfolioProductRsp;
import cyvavan.ayers_gateway.PortfolioRsp;

/**
 * 交易页（已开户）：the securities account panel; a tap on the HK or US panel opens that market's
 * securities account page, after a trade login when the account is not logged in. A user with a futures
 * account also has the futures panel, which opens the futures account page the same way; a forex account
 * has a row that opens the forex account page after the MT5 login, a fund account one that opens the fund
 * account page after the fund login dialog. Without a securities account its panel is hidden. A closed or
 * dormant account shows its status tags and the account-switch hint; the HK and US panels show the
 * logged-in securities account's total assets and P/L.
 */
public class TradeAccountFragment extends XFragment<LayoutSecuritiesOpenedBinding> {

    /**
     * Set in uiSetting, and queryFunds dereferences it, so uiSetting has to run before any call to
     * queryFunds.
     */
    private StockAccountViewModel mStockAccountViewModel;

    public static TradeAccountFragment newInstance() {
        return new TradeAccountFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_securities_opened;
    }

    @Override
    protected void uiSetting() {
        // Only the first securities account appears on the panel, and only it gets the status
        // check.
        List<TradeMultipleAccountItem> accounts = AccountUtil.getMultipleSecuritiesAccount();
        if (!accounts.isEmpty()) {
            getBinding().tvTradeSecurityAccount.setText(accounts.get(0).getTradeAccountNumber());
            showStatus(getBinding().viewAccountStatusTag, accounts.get(0), getBinding().tvTradeSecurityAccount);
        } else {
            // With no securities account, every child already in the layout is hidden. This loop
            // runs before the futures panel and the forex and fund rows are attached, so those
            // stay visible.
            ViewGroup root = (ViewGroup) getBinding().getRoot();
            for (int i = 0; i < root.getChildCount(); i++) {
                root.getChildAt(i).setVisibility(View.GONE);
            }
        }
        // These listeners are set even when the panel was hidden. Each one passes its market both
        // as the page to open and as the account type whose accounts the login dialog offers.
        getBinding().clUsStock.setOnClickListener(v -> openAccount(TradeConstant.StockType.US_STOCK, TradeConstant.TradeAccountType.US_STOCK));
        getBinding().clHkStock.setOnClickListener(v -> openAccount(TradeConstant.StockType.HK_STOCK, TradeConstant.TradeAccountType.HK_STOCK));
        List<TradeMultipleAccountItem> futures = AccountUtil.getMultipleFuturesAccount();
        if (!futures.isEmpty()) {
            // Passing true attaches the panel to the root, so it appears after the securities
            // panel's views.
            LayoutFuturesOpenedBinding panel = LayoutFuturesOpenedBinding.inflate(getLayoutInflater(), (ViewGroup) getBinding().getRoot(), true);
            panel.tvTradeFuturesAccount.setText(futures.get(0).getTradeAccountNumber());
            showStatus(panel.viewAccountStatusTag, futures.get(0), panel.tvTradeFuturesAccount);
            panel.rlFuturesOpened.setOnClickListener(v -> {
                // If already logged in, the page opens at once. Otherwise the dialog offers the
                // futures accounts and opens the page only from onSuccess, and a failed login
                // leaves the user here.
                if (TradeDataDepository.getInstance().isFuturesLogin()) {
                    FuturesAccountActivity.start(mActivity);
                    return;
                }
                TradeLoginDialog.newInstance("交易")
                        .setMultipleAccountList(AccountUtil.getTradeAccountList(TradeConstant.TradeAccountType.FUTURES),
                                TradeConstant.TradeAccountType.FUTURES)
                        .setLoginFuturesListener(new TradeLoginDialog.LoginFuturesListener() {
                            @Override
                            public void onSuccess() {
                                FuturesAccountActivity.start(mActivity);
                            }

                            @Override
                            public void onFailure() {
                            }
                        })
                        .showDialog();
            });
        }
        mStockAccountViewModel = getFragmentViewModel(StockAccountViewModel.class);
        // Every portfolio reply from the view model is drawn by showFunds, for as long as this
        // fragment's lifecycle allows.
        mStockAccountViewModel.mPortfolioRsp.observe(this, this::showFunds);
        // Any login-state change re-queries, whatever its value: logged in fetches the portfolio,
        // and logged out resets every figure to the placeholder.
        LoginStateManager.getInstance().mLoginLiveData.observe(this, state -> queryFunds());
        List<TradeMultipleAccountItem> forex = AccountUtil.getMultipleForexAccount();
        if (!forex.isEmpty()) {
            // The row shows the label and the first forex account number. The dialog gets the
            // forex list itself rather than a list looked up by account type.
            entry(getString(R.string.forex_margin_account) + " " + forex.get(0).getTradeAccountNumber()).setOnClickListener(v -> {
                if (TradeDataDepository.getInstance().isForexLogin()) {
                    ForexAccountActivity.start(mActivity);
                    return;
                }
                TradeLoginDialog.newInstance("交易")
                        .setMultipleAccountList(forex, TradeConstant.TradeAccountType.FOREX)
                        .setLoginForeignExchangeListener(new TradeLoginDialog.LoginForeignExchangeListener() {
                            @Override
                            public void onSuccess() {
                                ForexAccountActivity.start(mActivity);
                            }

                            @Override
                            public void onFailure() {
                            }
                        })
                        .showDialog();
            });
        }
        // No listener is attached to the fund login dialog here, so this fragment opens nothing
        // after that dialog. The fund page opens from a later tap, once isFundLogin is true.
        if (!AccountUtil.getMulFundAccount().isEmpty()) {
            entry(getString(R.string.fund_account) + " " + AccountUtil.getFirstFundAccount()).setOnClickListener(v -> {
                if (TradeDataDepository.getInstance().isFundLogin()) {
                    FundAccountActivity.startActivity(mActivity);
                } else {
                    new FundLoginDialog(mActivity).show();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the totals each time the page comes back, in addition to the refreshes on
        // login changes.
        queryFunds();
    }

    /** A closed or dormant account's tags, with the hint that another account can be chosen. */
    private void showStatus(AccountStatusTagView tag, TradeMultipleAccountItem account, View anchor) {
        // The boolean returned by setAccount decides whether the hint appears. Posting to the
        // anchor defers the popup until the view has been attached and laid out, so it is placed
        // against a measured view. Both the securities and the futures panel can show one.
        if (tag.setAccount(account)) {
            anchor.post(() -> new TradeAccountHintPopWindow(mActivity).show(anchor));
        }
    }

    private void queryFunds() {
        // When not logged in, null makes showFunds put the placeholder in every field, rather than
        // leaving the last numbers shown.
        if (TradeDataDepository.getInstance().isStockLogin()) {
            mStockAccountViewModel.queryPortfolio();
        } else {
            showFunds(null);
        }
    }

    /** Each market's total assets (cash of its currency and its holdings' value) and P/L; "--" without a portfolio. */
    private void showFunds(@Nullable PortfolioRsp portfolio) {
        // Cash in any currency other than HKD or USD is left out, and every product whose exchange
        // is not classed as US stock counts toward HK. Example: HKD cash 1000, USD cash 200, a US
        // product with value 500 and P/L 20, and an HK product with 300 and −10 give HK 1300 / −10
        // and US 700 / 20.
        double hkFunds = 0, hkProfit = 0, usFunds = 0, usProfit = 0;
        if (portfolio != null) {
            for (PortfolioCashRsp cash : portfolio.getCashList()) {
                if (cash.getCcy() == CurrencyType.HKD) hkFunds += cash.getAmt();
                if (cash.getCcy() == CurrencyType.USD) usFunds += cash.getAmt();
            }
            for (PortfolioProductRsp product : portfolio.getProductList()) {
                if (MarketUtil.getMarketType(product.getExchangeCode().toString()) == MarketType.US_STOCK) {
                    usFunds += product.getMv();
                    usProfit += product.getPl();
                } else {
                    hkFunds += product.getMv();
                    hkProfit += product.getPl();
                }
            }
        }
        String none = StringUtils.getString(R.string.number_default_value);
        // The update time is the device's current time when the reply is drawn, not a time taken
        // from the portfolio.
        getBinding().tvTradeUpdateTime.setText(portfolio == null ? none : TimeUtils.getNowString());
        getBinding().tvHkStockFunds.setText(portfolio == null ? none : PrecisionHelper.getParseValue(hkFunds));
        getBinding().tvHkStockProfit.setText(portfolio == null ? none : PrecisionHelper.getParseValue(hkProfit));
        getBinding().tvUsStockFunds.setText(portfolio == null ? none : PrecisionHelper.getParseValue(usFunds));
        getBinding().tvUsStockProfit.setText(portfolio == null ? none : PrecisionHelper.getParseValue(usProfit));
    }

    /** A row naming an account, added below the panels. */
    private View entry(String title) {
        // The row is attached to the root at inflation, so rows stack in the order uiSetting
        // creates them. The returned root is the view that takes the click.
        LayoutTradeAccountEntryBinding row = LayoutTradeAccountEntryBinding.inflate(getLayoutInflater(), (ViewGroup) getBinding().getRoot(), true);
        row.tvTradeEntryAccount.setText(title);
        return row.getRoot();
    }

    private void openAccount(TradeConstant.StockType stockType, TradeConstant.TradeAccountType accountType) {
        // If already logged in, the tapped market's page opens directly with the same arguments as
        // after a login.
        if (TradeDataDepository.getInstance().isStockLogin()) {
            SecuritiesAccountActivity.start(mActivity, stockType, 0);
            return;
        }
        TradeLoginDialog.newInstance("交易")
                .setMultipleAccountList(AccountUtil.getTradeAccountList(accountType), accountType)
                .setLoginStockListener(new TradeLoginDialog.LoginStockListener() {
                    // Opens the page for the tapped market's stockType and ignores the type the
                    // dialog passes back. A failed login leaves the user on this page.
                    @Override
                    public void onSuccess(TradeConstant.StockType type) {
                        SecuritiesAccountActivity.start(mActivity, stockType, 0);
                    }

                    @Override
                    public void onFailure(TradeConstant.StockType type) {
                    }
                })
                .showDialog();
    }
}
