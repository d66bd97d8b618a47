/*
 * Inflates the funds panel layout into itself and keeps its value views. Callers fill it through
 * chained setters, each returning this: total funds and the two profits get bare values, while
 * market value, available funds, purchasing power and cash balance get their label, a space and
 * the value. The constructor puts the default number text into those four labelled fields, so they
 * read as placeholders until data arrives. Click handlers and the profit views are handed out for
 * the page to use.
 */
package com.cyvavan.trade.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.cyvavan.R;
import com.cyvavan.base.helper.PrecisionHelper;
import com.cyvavan.trade.common.TradeConstant;

/**
 * The funds panel of a securities account page: account, total funds, market value, holding and
 * today's profit, available funds, purchasing power and cash balance.
 */
public class StockAccountInfoView extends LinearLayout {

    private final TextView mAccount;
    private final TextView mTotalFunds;
    private final TextView mMarketValue;
    private final TextView mHoldProfit;
    private final TextView mTodayProfit;
    private final TextView mAvailableFunds;
    private final TextView mPurchasingPower;
    private final TextView mCashBalance;
    /** Amounts are shown, not masked. */
    private boolean mIsPwdVisible = true;

    public StockAccountInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflating into this view is what lets findViewById below find the panel's text views, so
        // the layout must contain every id used here.
        LayoutInflater.from(context).inflate(R.layout.view_stock_account_info, this);
        mAccount = findViewById(R.id.tv_stock_info_account);
        mTotalFunds = findViewById(R.id.tv_stock_info_total_funds);
        mMarketValue = findViewById(R.id.tv_stock_info_market_value);
        mHoldProfit = findViewById(R.id.tv_stock_info_hold_profit);
        mTodayProfit = findViewById(R.id.tv_stock_info_today_profit);
        mAvailableFunds = findViewById(R.id.tv_stock_info_available_funds);
        mPurchasingPower = findViewById(R.id.tv_stock_info_purchasing_power);
        mCashBalance = findViewById(R.id.tv_stock_info_cash_balance);
        // Only the four labelled fields get a placeholder; total funds and both profits stay as
        // the layout has them until set.
        setTotalMarketValue(StringUtils.getString(R.string.number_default_value));
        setAvailableFunds(StringUtils.getString(R.string.number_default_value));
        setPurchasingPower(StringUtils.getString(R.string.number_default_value));
        setCashBalance(StringUtils.getString(R.string.number_default_value));
    }

    public StockAccountInfoView setStockAccount(TradeConstant.StockType type, String account) {
        // Only the account string is shown; it replaces the text as given.
        mAccount.setText(account);
        return this;
    }

    /** Taps on: total funds (balance), funding details, purchasing power, available funds, share. */
    public StockAccountInfoView setStockAccountClickListener(View.OnClickListener balance, View.OnClickListener fundingDetails,
                                                            View.OnClickListener purchasingPower, View.OnClickListener availableFunds,
                                                            View.OnClickListener share) {
        // Balance is tapped on the total funds key label, not on the value view.
        findViewById(R.id.tv_stock_info_total_funds_key).setOnClickListener(balance);
        findViewById(R.id.tv_stock_info_funding_details).setOnClickListener(fundingDetails);
        mPurchasingPower.setOnClickListener(purchasingPower);
        mAvailableFunds.setOnClickListener(availableFunds);
        findViewById(R.id.tv_stock_info_share).setOnClickListener(share);
        return this;
    }

    public boolean getmIsPwdVisible() {
        return mIsPwdVisible;
    }

    /**
     * Handed out so the page can style the profit values, e.g. by sign, beyond the text set here.
     */
    public TextView getHoldProfitValueView() {
        return mHoldProfit;
    }

    public TextView getTodayProfitValueView() {
        return mTodayProfit;
    }

    /**
     * Sets the bare value, unlike the labelled setters below.
     */
    public StockAccountInfoView setTotalFunds(String value) {
        mTotalFunds.setText(value);
        return this;
    }

    public StockAccountInfoView setTotalMarketValue(String value) {
        // E.g. a value of "1,000.00" shows as the market value label, a space and "1,000.00".
        mMarketValue.setText(StringUtils.getString(R.string.total_market_value) + " " + value);
        return this;
    }

    public StockAccountInfoView setAvailableFunds(String value) {
        mAvailableFunds.setText(StringUtils.getString(R.string.stock_account_available_funds) + " " + value);
        return this;
    }

    public StockAccountInfoView setPurchasingPower(String value) {
        mPurchasingPower.setText(StringUtils.getString(R.string.buy_power) + " " + value);
        return this;
    }

    public StockAccountInfoView setCashBalance(String value) {
        mCashBalance.setText(StringUtils.getString(R.string.stock_account_cash_balance) + " " + value);
        return this;
    }

    public StockAccountInfoView setHoldProfit(double value) {
        // The number is formatted by PrecisionHelper.getParseValue and then shown through the
        // String overload.
        return setHoldProfit(PrecisionHelper.getParseValue(value));
    }

    public StockAccountInfoView setHoldProfit(String value) {
        mHoldProfit.setText(value);
        return this;
    }

    public StockAccountInfoView setTodayProfit(double value) {
        // Same path as setHoldProfit: formatted, then passed to the String overload.
        return setTodayProfit(PrecisionHelper.getParseValue(value));
    }

    public StockAccountInfoView setTodayProfit(String value) {
        mTodayProfit.setText(value);
        return this;
    }
}
