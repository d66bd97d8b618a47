/*
 * Shows an order ticket's available-to-buy or available-to-sell quantity, plus a purchasing-power
 * text, from a data-binding layout. setBsFlag chooses which of the two rows is visible.
 * setCanBuyQuantity works out the buyable count from the purchasing power held in the contract's
 * currency. setCanSellQuantity shows the held position. When no contract is given, both fall back
 * through setValueToDefault to the placeholder text in text_color1. Every colour is applied
 * through SkinManager so it follows the active skin.
 */
package com.cyvavan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.cyvavan.R;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.databinding.ViewAvailEntryBinding;
import com.cyvavan.trade.common.MarketType;
import com.cyvavan.trade.model.TradeDataDepository;
import com.cyvavan.trade.utils.TradeCalculateUtil;
import com.cyvavan.trade.utils.TradeUtil;
import com.cyvavan.web.BusinessActivity;
import com.wind.me.xskinloader.SkinManager;

import cyvavan.ayers_gateway.BSFlag;
import cyvavan.ayers_gateway.OrderType;

/**
 * 可买、可卖、PP 数量布局
 */
public class AvailEntryView extends FrameLayout {

    /**
     * Created once in initView; every setter dereferences it without a check, which holds because
     * all constructors chain to the three-argument one.
     */
    private ViewAvailEntryBinding mBind;

    public AvailEntryView(Context context) {
        this(context, null);
    }

    public AvailEntryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvailEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child and needs
        // no addView.
        mBind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_avail_entry, this, true);
        // The upgrade link is wired once here and always opens BusinessActivity from the current
        // top activity.
        mBind.tvAvailEntryUpgrade.setOnClickListener(v -> ActivityUtils.startActivity(BusinessActivity.class));
    }

    /**
     * 可买、可卖数量设为默认值
     */
    public void setValueToDefault() {
        // Both rows are reset even though only one is visible, so a later setBsFlag switch never
        // reveals a stale number.
        mBind.tvAvailEntryCanSell.setText(R.string.number_default_value);
        mBind.tvAvailEntryCanBuy.setText(R.string.number_default_value);
        SkinManager.get().setTextViewColor(mBind.tvAvailEntryCanBuy, R.color.text_color1);
        SkinManager.get().setTextViewColor(mBind.tvAvailEntryCanSell, R.color.text_color1);
    }

    public void setAvailPp(String availPp) {
        mBind.tvAvailEntryAvailPp.setText(availPp);
    }

    /**
     * 计算可买数量，根据市场币种得到对应的PP
     *
     * @param orderType 下单类型
     */
    public void setCanBuyQuantity(OrderType orderType, double price, ContractBean contractBean) {
        // Order of checks: a null contract resets both rows; a price of zero or less resets only
        // the buy row; otherwise the quantity is computed and then possibly overridden by the
        // placeholder.
        if (contractBean != null) {

            // 获取合同规模
            if (price > 0) {
                MarketType marketType = MarketType.valueOf(contractBean.getMarketType());
                // US stocks count in single shares; other markets use the lot size, and the cast
                // truncates any fraction, e.g. 100.0 becomes 100.
                int contractSize = marketType == MarketType.US_STOCK ? 1 : (int) contractBean.getStockInstr().getStockLotSize();

                String currency = TradeUtil.getCurrency(marketType, contractBean);

                double pp = TradeDataDepository.getInstance().getPurchasingPower(currency);
                // This is computed before the checks below and is only displayed when none of them
                // apply.
                long canBuy = TradeCalculateUtil.calculateCanBuyQuantity(pp, 1, price, contractSize);

                // An at-auction market order, an empty currency, or a purchasing power of exactly
                // -111.0 each show the placeholder instead of the computed count.
                if (orderType == OrderType.AT_AUCTION_MKT || TradeUtil.isEmptyCurrency(currency) || pp == -111.0) {
                    mBind.tvAvailEntryCanBuy.setText(R.string.number_default_value);
                    SkinManager.get().setTextViewColor(mBind.tvAvailEntryCanBuy, R.color.text_color1);
                    return;
                }

                // A real count is shown in dark_blue to set it apart from the grey placeholder.
                mBind.tvAvailEntryCanBuy.setText(String.valueOf(canBuy));
                SkinManager.get().setTextViewColor(mBind.tvAvailEntryCanBuy, R.color.dark_blue);
            } else {
                // Covers the case where no price has been entered yet; the sell row is left
                // untouched.
                mBind.tvAvailEntryCanBuy.setText(R.string.number_default_value);
                SkinManager.get().setTextViewColor(mBind.tvAvailEntryCanBuy, R.color.text_color1);
            }
        } else {
            setValueToDefault();
        }
    }

    /**
     * This only clears the row for AT_AUCTION_MKT; switching back to another type does not restore
     * the number, so the caller must call setCanBuyQuantity again.
     */
    public void changeOrderType(OrderType orderType) {
        if (orderType == OrderType.AT_AUCTION_MKT) {
            mBind.tvAvailEntryCanBuy.setText(R.string.number_default_value);
            SkinManager.get().setTextViewColor(mBind.tvAvailEntryCanBuy, R.color.text_color1);
        }
    }

    /**
     * 可卖数量，必须是证券持仓，根据选择的合约，显示
     *
     * @param marketType 市场
     */
    public void setCanSellQuantity(MarketType marketType, ContractBean contractBean) {
        if (contractBean != null) {
            // The count is shown as-is, including zero, always in dark_yellow.
            int stockHoldPosition = TradeDataDepository.getInstance().getStockHoldPosition(marketType, contractBean.getInstrCode(), true);
            mBind.tvAvailEntryCanSell.setText(String.valueOf(stockHoldPosition));
            SkinManager.get().setTextViewColor(mBind.tvAvailEntryCanSell, R.color.dark_yellow);
        } else {
            setValueToDefault();
        }
    }

    /**
     * 买入和卖出展示不一样
     */
    public void setBsFlag(BSFlag bsFlag) {
        // Any flag other than BUY, including null, shows the sell row.
        if (bsFlag == BSFlag.BUY) {
            mBind.llAvailEntryCanBuy.setVisibility(VISIBLE);
            mBind.llAvailEntryCanSell.setVisibility(GONE);
        } else {
            mBind.llAvailEntryCanBuy.setVisibility(GONE);
            mBind.llAvailEntryCanSell.setVisibility(VISIBLE);
        }
    }


    public void setHoldPosition(MarketType marketType, ContractBean contractBean) {

    }
}
