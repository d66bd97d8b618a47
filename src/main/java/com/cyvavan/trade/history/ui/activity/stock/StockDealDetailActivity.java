/*
 * Shows the detail screen for one stock deal, built from an order record handed over through the
 * Intent. start() packs the order and a today-deal flag, and init() then runs four steps in a
 * fixed order. First it reads those extras and looks up the stock contract. Next it shows or hides
 * rows by deal date, market and side, and fills the order fields. Last it asks the view model for
 * the fee breakdown and, when that arrives, writes each known charge into its row by matching the
 * charge name. The sets of charge names differ for Hong Kong stocks and for other markets.
 */
package com.cyvavan.trade.history.ui.activity.stock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cyvavan.R;
import com.cyvavan.base.helper.PrecisionHelper;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.databinding.ActivityStockDealDetailBinding;
import com.cyvavan.market.utils.MarketUtil;
import com.cyvavan.market.utils.QuoteNameManager;
import com.cyvavan.trade.history.viewmodel.StockDealDetailViewModel;
import com.cyvavan.trade.utils.TradeUtil;

import cyvavan.ayers_gateway.BSFlag;
import cyvavan.ayers_gateway.MultiOrderSubRsp;
import cyvavan.ayers_gateway.OrderChargeSubRsp;

import java.util.List;

/**
 * Holds the order, the contract looked up for it and three flags worked out once in initBundle.
 * initView and the fee observer both read these to decide which rows to show and fill.
 */
public class StockDealDetailActivity extends XActivity<ActivityStockDealDetailBinding> implements View.OnClickListener {
    private static final String KEY_STOCK_DEAL_DETAIL = "key_stock_deal_detail";
    private static final String KEY_IS_TODAY_DEAL = "key_is_today_deal";
    private StockDealDetailViewModel stockDealDetailViewModel;
    private MultiOrderSubRsp mMultiOrderSubRsp;
    /**
     * True for a deal from the current day's list. Those deals hide and skip the deadline, entrust
     * quantity and entrust price rows.
     */
    private boolean isTodayDeal;
    /**
     * Stays false when no contract is found, so an unknown stock is laid out like a non-Hong Kong
     * one.
     */
    private boolean isHKStock;
    private boolean isBuy;
    /**
     * May be null after initBundle. Every later use of it is either guarded by a null check or
     * sits behind the fee query, which only runs when a contract exists.
     */
    private ContractBean contractBean;

    /**
     * The order goes in as a Serializable extra under KEY_STOCK_DEAL_DETAIL, and initBundle reads
     * it back under the same key.
     */
    public static void start(Activity mActivity, MultiOrderSubRsp mMultiOrderSubRsp, boolean isTodayDeal) {
        Intent intent = new Intent(mActivity, StockDealDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_STOCK_DEAL_DETAIL, mMultiOrderSubRsp);
        bundle.putBoolean(KEY_IS_TODAY_DEAL, isTodayDeal);
        intent.putExtras(bundle);
        mActivity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_deal_detail;
    }

    @Override
    protected void initViewModel() {
        stockDealDetailViewModel = getActivityViewModel(StockDealDetailViewModel.class);
    }

    /**
     * initBundle must run first, because initView, initData and the observer all depend on the
     * fields it sets.
     */
    @Override
    protected void init() {
        initBundle();
        initView();
        initData();
        initObserver();
    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        mMultiOrderSubRsp = (MultiOrderSubRsp) bundle.getSerializable(KEY_STOCK_DEAL_DETAIL);
        isTodayDeal = bundle.getBoolean(KEY_IS_TODAY_DEAL);
        // Looks up the contract by the order's exchange code as text and its product code. The
        // result can be null, and isHKStock then keeps its default of false.
        contractBean = TradeUtil.getStockContract(mMultiOrderSubRsp.getExchangeCode().toString(), mMultiOrderSubRsp.getProductCode());
        if (contractBean != null) {
            isHKStock = MarketUtil.isHKStock(contractBean.getMarketType());
        }
        // Only BSFlag.BUY counts as a buy. Any other flag, SELL included, takes the sell branches
        // of the fee layout.
        isBuy = mMultiOrderSubRsp.getBsFlag() == BSFlag.BUY;
    }

    private void initView() {
        if (isTodayDeal) {
            getBinding().rlStockDealDetailDeadline.setVisibility(View.GONE);
            getBinding().rlStockDealDetailEntrustQuantity.setVisibility(View.GONE);
            getBinding().rlStockDealDetailEntrustPrice.setVisibility(View.GONE);
        } else {
            getBinding().rlStockDealDetailDeadline.setVisibility(View.VISIBLE);
            getBinding().rlStockDealDetailEntrustQuantity.setVisibility(View.VISIBLE);
            getBinding().rlStockDealDetailEntrustPrice.setVisibility(View.VISIBLE);
        }
        // For a non-Hong Kong sell, the Hong Kong levy and fee rows are hidden, the US levy row is
        // shown, and the FRC levy row's label is replaced with the SEC transaction text. In that
        // case the FRC row ends up holding the "A EX FEE" amount from the observer.
        if (isHKStock) {
            getBinding().rlStockDealDetailTradeFees.setVisibility(View.VISIBLE);
            getBinding().rlStockDealDetailDealLevy.setVisibility(View.VISIBLE);
            getBinding().rlStockDealDetailStampDuty.setVisibility(View.VISIBLE);
            getBinding().rlStockDealDetailFrcTradeLevy.setVisibility(View.VISIBLE);
        } else {
            getBinding().rlStockDealDetailTradeFees.setVisibility(View.GONE);
            getBinding().rlStockDealDetailDealLevy.setVisibility(View.GONE);
            getBinding().rlStockDealDetailStampDuty.setVisibility(View.GONE);
            if (isBuy) {
                getBinding().rlStockDealDetailFrcTradeLevy.setVisibility(View.GONE);
            } else {
                getBinding().rlStockDealDetailUsDealLevy.setVisibility(View.VISIBLE);
                getBinding().tvStockDealOrderCash6frclevy.setText(StringUtils.getString(R.string.order_cash_sec_txn));
            }
        }
        getBinding().layoutDealDetailTitle.tvNavTitle.setText(R.string.deal_detail);
        getBinding().layoutDealDetailTitle.ivNavBack.setOnClickListener(this);
        // With a contract the title reads as the quote name plus the product code in brackets, for
        // example name(code). Without one it falls back to the bare product code.
        if (contractBean != null) {
            getBinding().tvStockDealDetailNameCode.setText(
                    QuoteNameManager.getQuoteName(contractBean) + "(" + mMultiOrderSubRsp.getProductCode() + ")");
        } else {
            getBinding().tvStockDealDetailNameCode.setText(mMultiOrderSubRsp.getProductCode());
        }
        String lastReleaseCondition = mMultiOrderSubRsp.getLastReleaseCondition();
        // Any exception from the order-type lookups is caught and printed, and the order-type
        // field is left as it was.
        try {
            // An empty release condition means a plain order, so its type comes from the order
            // type. Otherwise the text is shown as a condition order.
            if (StringUtils.isEmpty(lastReleaseCondition)) {
                getBinding().tvStockDealDetailOrderType.setText(TradeUtil.getStockOrderType(mMultiOrderSubRsp.getOrderType()));
            } else {
                // Only the text before the first space is used as the condition code, so "ABC 123"
                // becomes "ABC". Without a space, the whole text is used as the condition code.
                int spaceIndex = lastReleaseCondition.indexOf(" ");
                getBinding().tvStockDealDetailOrderType.setText(TradeUtil.getStockConditionOrder(spaceIndex < 0 ? lastReleaseCondition : lastReleaseCondition.substring(0, spaceIndex)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Filled only for older deals, because the deadline row is hidden for today's deals.
        if (!isTodayDeal) {
            getBinding().tvStockDealDetailDeadline.setText(TradeUtil.getStockEffectiveDateType(mMultiOrderSubRsp.getOrderValidity()));
        }
        getBinding().tvStockDealDetailOrderStatus.setText(TradeUtil.getStockOrderStatus(mMultiOrderSubRsp.getOrderStatus()));
        // A BUY flag gets one label and colour and SELL gets the other. Any other flag leaves the
        // direction text and colour as the layout set them.
        if (isBuy) {
            getBinding().tvStockDealDetailDirection.setText(R.string.buy_in);
            getBinding().tvStockDealDetailDirection.setTextColor(ColorUtils.getColor(R.color.color_2D60E0));
        } else if (mMultiOrderSubRsp.getBsFlag() == BSFlag.SELL) {
            getBinding().tvStockDealDetailDirection.setText(R.string.sell_out);
            getBinding().tvStockDealDetailDirection.setTextColor(ColorUtils.getColor(R.color.color_EC8A01));
        }
        getBinding().tvStockDealDetailOrderTime.setText(mMultiOrderSubRsp.getCreateTime());

        // Entrust quantity uses a precision argument of 0 and entrust price uses 2. Further down,
        // the executed average price uses 3 and the total charge uses 2.
        if (!isTodayDeal) {
            getBinding().tvStockDealDetailEntrustQuantity.setText(
                    PrecisionHelper.getThousandthsValue(mMultiOrderSubRsp.getQty(), 0));
            getBinding().tvStockDealDetailEntrustPrice.setText(
                    PrecisionHelper.getThousandthsValue(mMultiOrderSubRsp.getPrice(), 2));
        }
        getBinding().tvStockDealDetailDealSingleNumber.setText(mMultiOrderSubRsp.getOrderNo());
        getBinding().tvStockDealDetailLastDealTime.setText(mMultiOrderSubRsp.getUpdatedTime());
        getBinding().tvStockDealDetailTradeQuantity.setText(
                PrecisionHelper.getThousandthsValue(mMultiOrderSubRsp.getExecQty(), 0));
        getBinding().tvStockDealDetailDealAveragePrice.setText(
                PrecisionHelper.getThousandthsValue(mMultiOrderSubRsp.getExecPrice(), 3));
        getBinding().tvStockDealDetailTradeCurrency.setText(mMultiOrderSubRsp.getCcy().toString());
        getBinding().tvStockDealDetailTotalCost.setText(
                PrecisionHelper.getThousandthsValue(mMultiOrderSubRsp.getCharge(), 2));
    }

    /**
     * The fee query is skipped without a contract. The observer then gets nothing to handle, which
     * matters because it calls contractBean.getMarketType() without a null check.
     */
    private void initData() {
        if (contractBean != null) {
            stockDealDetailViewModel.queryFee(mMultiOrderSubRsp, contractBean);
        }
    }

    private void initObserver() {
        // Runs each time the view model posts a charge response, and each pass overwrites the fee
        // fields it matches.
        stockDealDetailViewModel.getOrderChargeRspLiveData().observe(this, orderChargeRsp -> {
            List<OrderChargeSubRsp> chargesList = orderChargeRsp.getChargesList();
            // Asks the contract for its market again instead of reading isHKStock; both checks
            // give the same answer.
            if (MarketUtil.isHKStock(contractBean.getMarketType())) {
                for (OrderChargeSubRsp orderChargeSubRsp : chargesList) {
                    // Names must match exactly, and any name not listed is ignored. If a name
                    // appears more than once in the list, the later amount overwrites the earlier
                    // one in the same field.
                    switch (orderChargeSubRsp.getName()) {
                        case "_COMM_":
                            getBinding().tvStockDealDetailCommission.setText(PrecisionHelper.getParseValue(orderChargeSubRsp.getAmt()));
                            break;
                        case "2LEVY":
                            getBinding().tvStockDealDetailDealLevy.setText(PrecisionHelper.getParseValue(orderChargeSubRsp.getAmt()));
                            break;
                        case "3STAMP":
                            getBinding().tvStockDealDetailStampDuty.setText(PrecisionHelper.getParseValue(orderChargeSubRsp.getAmt()));
                            break;
                        case "5.platformfee":
                            getBinding().tvStockDealDetailPlatformFees.setText(PrecisionHelper.getParseValue(orderChargeSubRsp.getAmt()));
                            break;
                        // "1TFEE" fills the trade-fee row, which initView shows only for Hong Kong
                        // stocks.
                        case "1TFEE":
                            getBinding().tvStockDealDetailTradeFees.setText(PrecisionHelper.getParseValue(orderChargeSubRsp.getAmt()));
                            break;
                        case "4CCASS":
                            getBinding().tvStockDealDetailSettlementFee.setText(PrecisionHelper.getParseValue(orderChargeSubRsp.getAmt()));
                            break;
                        case "6FRCLevy":
                            getBinding().tvStockDealDetailFrcTradeLevy.setText(PrecisionHelper.getParseValue(orderChargeSubRsp.getAmt()));
                            break;
                    }
                }
            } else {
                // Non-Hong Kong charges use their own names. Commission, platform fee and
                // settlement fee reuse the same text views as in the Hong Kong branch.
                for (OrderChargeSubRsp orderChargeSubRsp : chargesList) {
                    switch (orderChargeSubRsp.getName()) {
                        case "_COMM_":
                            getBinding().tvStockDealDetailCommission.setText(PrecisionHelper.getParseValue(orderChargeSubRsp.getAmt()));
                            break;
                        // Written only for sells. For a buy the US levy row is never shown, so the
                        // "A TRADE" amount is skipped.
                        case "A TRADE":
                            if (!isBuy)
                                getBinding().tvStockDealDetailUsDealLevy.setText(PrecisionHelper.getParseValue(orderChargeSubRsp.getAmt()));
                            break;
                        // Also written only for sells. The amount goes into the FRC levy row,
                        // whose label initView changed to the SEC transaction text.
                        case "A EX FEE":
                            if (!isBuy)
                                getBinding().tvStockDealDetailFrcTradeLevy.setText(PrecisionHelper.getParseValue(orderChargeSubRsp.getAmt()));
                            break;
                        case "A P FEE":
                            getBinding().tvStockDealDetailPlatformFees.setText(PrecisionHelper.getParseValue(orderChargeSubRsp.getAmt()));
                            break;
                        case "A CLEAR (US)":
                            getBinding().tvStockDealDetailSettlementFee.setText(PrecisionHelper.getParseValue(orderChargeSubRsp.getAmt()));
                            break;
                    }
                }
            }
        });

    }

    /**
     * Turns a charge code into its string resource label, treating Hong Kong and US codes that
     * share a meaning the same way: "2LEVY" and "Trading Fee" both give order_cash_2levy, for
     * instance. Any unknown name is returned unchanged.
     */
    private String switchName(String name) {
        switch (name) {
            case "_COMM_":
                name = StringUtils.getString(R.string.order_cash_comm);
                break;
            case "2LEVY":
            case "Trading Fee":
                name = StringUtils.getString(R.string.order_cash_2levy);
                break;
            case "3STAMP":
                name = StringUtils.getString(R.string.order_cash_3stamp);
                break;
            case "5.platformfee":
            case "A P FEE":
                name = StringUtils.getString(R.string.order_cash_5platform);
                break;
            case "1TFEE":
                name = StringUtils.getString(R.string.order_cash_1tfee);
                break;
            case "4CCASS":
            case "A CLEAR (US)":
                name = StringUtils.getString(R.string.order_cash_4ccass);
                break;
            case "6FRCLevy":
                name = StringUtils.getString(R.string.order_cash_6frclevy);
                break;
            case "SEC_TXN":
                name = StringUtils.getString(R.string.order_cash_sec_txn);
                break;
            case "A TRADE":
                name = StringUtils.getString(R.string.order_cash_a_trade);
                break;
            case "A EX FEE":
                name = StringUtils.getString(R.string.order_cash_ex_fee);
                break;
            default:
                break;
        }
        return name;
    }


    @Override
    public void onClick(View view) {
        // Only the title bar's back icon is handled, and it closes the screen. Clicks on any other
        // view do nothing.
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            default:
                break;
        }
    }

}
