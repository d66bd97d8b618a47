/*
 * Shows a read-only detail screen for one stock order that is handed over through the launching
 * Intent. start packs a serialized MultiOrderSubRsp and a today flag into the extras. init reads
 * them back in initBundle before initView fills every row of the bound layout from that single
 * object, so initView must run after initBundle. The order's last release condition string drives
 * both the market-price submission hint and the trigger-price row, and it is parsed by text
 * position rather than from typed fields.
 */
package com.cyvavan.trade.history.ui.activity.stock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cyvavan.R;
import com.cyvavan.base.helper.PrecisionHelper;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.dao.ContractDataManger;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.databinding.ActivityStockEntrustDetailBinding;
import com.cyvavan.market.utils.QuoteNameManager;
import com.cyvavan.trade.utils.NumberUtils;
import com.cyvavan.trade.utils.TradeUtil;

import cyvavan.ayers_gateway.BSFlag;
import cyvavan.ayers_gateway.ExtendedTradingFlag;
import cyvavan.ayers_gateway.MultiOrderSubRsp;
import cyvavan.ayers_gateway.OrderStatus;
import cyvavan.ayers_gateway.OrderType;
import cyvavan.ayers_gateway.OrderValidity;

public class StockEntrustDetailActivity extends XActivity<ActivityStockEntrustDetailBinding> implements View.OnClickListener {

    /**
     * Extra key for the serialized order; it is private, so only start writes it.
     */
    private static final String KEY_STOCK_ENTRUST_DETAIL = "key_stock_entrust_detail";
    public static final String KEY_STOCK_IS_TODAY_ENTRUST = "key_stock_is_today_entrust";

    private MultiOrderSubRsp mMultiOrderSubRsp;
    private boolean mIsTodayEntrust;

    /**
     * The order travels as a Serializable extra, so the receiving screen works on its own copy of
     * the object passed here.
     */
    public static void start(Context context, MultiOrderSubRsp multiOrderSubRsp, boolean isToday) {
        Intent intent = new Intent(context, StockEntrustDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_STOCK_ENTRUST_DETAIL, multiOrderSubRsp);
        bundle.putBoolean(KEY_STOCK_IS_TODAY_ENTRUST, isToday);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_entrust_detail;
    }

    @Override
    protected void init() {
        initBundle();
        initView();
    }

    private void initBundle() {
        Bundle extras = getIntent().getExtras();
        // getExtras returns null when no extras were set, so this screen must be opened through
        // start.
        mMultiOrderSubRsp = (MultiOrderSubRsp) extras.getSerializable(KEY_STOCK_ENTRUST_DETAIL);
        mIsTodayEntrust = extras.getBoolean(KEY_STOCK_IS_TODAY_ENTRUST);
    }

    private void initView() {
        getBinding().layoutStockEntrustDetailTitle.tvNavTitle.setText(R.string.entrust_detail);
        getBinding().layoutStockEntrustDetailTitle.ivNavBack.setOnClickListener(this);

        getBinding().tvStockEntrustDetailStatus.setText(
                TradeUtil.getStockOrderStatus(mMultiOrderSubRsp.getOrderStatus()));
        // Parsing failures are caught and printed, and the submission hint then keeps whatever
        // text the layout gives it.
        try {

            // The hint appears only for orders still in NEW status that carry a release condition.
            if (mMultiOrderSubRsp.getOrderStatus() == OrderStatus.NEW && !StringUtils.isEmpty(mMultiOrderSubRsp.getLastReleaseCondition())) {
                String customCondition = mMultiOrderSubRsp.getLastReleaseCondition();
                getBinding().tvStockEntrustDetailSubmit.setText(StringUtils.getString(R.string.order_will_be_submitted_at_market_price, transformPrice(customCondition)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!StringUtils.isEmpty(mMultiOrderSubRsp.getRejectReason())) {
            getBinding().llEntrustDetailErrorMessage.setVisibility(View.VISIBLE);
            getBinding().tvEntrustDetailErrorMessage.setText(mMultiOrderSubRsp.getRejectReason());
        }

        // The exchange code is compared by its string form. Every exchange other than SEHK is
        // treated as US, both for the code suffix and for the extended-trading row.
        boolean isHongKong = StringUtils.equals(mMultiOrderSubRsp.getExchangeCode().toString(), "SEHK");

        // When the flag is neither BUY nor SELL, the direction label keeps its layout text and
        // colour.
        if (mMultiOrderSubRsp.getBsFlag() == BSFlag.BUY) {
            getBinding().tvStockEntrustDetailDirect.setText(R.string.buy_in);
            getBinding().tvStockEntrustDetailDirect.setBackgroundColor(ColorUtils.getColor(R.color.dark_blue));
        } else if (mMultiOrderSubRsp.getBsFlag() == BSFlag.SELL) {
            getBinding().tvStockEntrustDetailDirect.setText(R.string.sell_out);
            getBinding().tvStockEntrustDetailDirect.setBackgroundColor(ColorUtils.getColor(R.color.dark_yellow));
        }

        ContractBean stockContract = ContractDataManger.queryStockContract(mMultiOrderSubRsp.getExchangeCode().toString(), mMultiOrderSubRsp.getProductCode());
        getBinding().tvStockEntrustDetailName.setText(QuoteNameManager.getQuoteName(stockContract));

        // For example, product code 700 on SEHK becomes "700.HK", and on any other exchange it
        // becomes "700.US".
        String stockCode = new StringBuilder()
                .append(mMultiOrderSubRsp.getProductCode())
                .append(isHongKong ? ".HK" : ".US").toString();
        getBinding().tvStockEntrustDetailCode.setText(stockCode);

        getBinding().tvStockEntrustDetailAccount.setText(mMultiOrderSubRsp.getClientAccCode());

        String lastReleaseCondition = mMultiOrderSubRsp.getLastReleaseCondition();
        try {
            if (StringUtils.isEmpty(lastReleaseCondition)) {
                getBinding().tvStockEntrustDetailType.setText(
                        TradeUtil.getStockOrderType(mMultiOrderSubRsp.getOrderType()));
            } else {
                // Takes the text before the first space as the condition order type, so "A
                // B>=12.5" yields "A". Without a space, the whole text is used as the type.
                int spaceIndex = lastReleaseCondition.indexOf(" ");
                String realOrderType = spaceIndex < 0 ? lastReleaseCondition : lastReleaseCondition.substring(0, spaceIndex);
                getBinding().tvStockEntrustDetailType.setText(TradeUtil.getStockConditionOrder(realOrderType));

                getBinding().rlStockEntrustDetailTriggerPrice.setVisibility(View.VISIBLE);
                // Everything after the first '=' must parse as a double, so "A B>=12.5" yields
                // 12.5, shown with 3 decimals and thousands grouping. Trailing text makes
                // parseDouble throw, and the row stays visible without a price.
                String price = lastReleaseCondition.substring(lastReleaseCondition.indexOf("=") + 1);
                double result = Double.parseDouble(price);
                getBinding().tvStockEntrustDetailTriggerPrice
                        .setText(PrecisionHelper.getThousandthsValue(result, 3));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only AT_AUCTION_MKT shows the market-price label; every other type shows the order price
        // with 3 decimals.
        if (mMultiOrderSubRsp.getOrderType().equals(OrderType.AT_AUCTION_MKT)) {
            getBinding().tvStockEntrustDetailPrice.setText(R.string.market_price);
        } else {
            getBinding().tvStockEntrustDetailPrice.setText(
                    NumberUtils.format(mMultiOrderSubRsp.getPrice(), 3, true));
        }

        getBinding().tvStockEntrustDetailAveragePrice.setText(
                NumberUtils.format(mMultiOrderSubRsp.getExecPrice(), 3, true));
        getBinding().tvStockEntrustDetailQty.setText(String.valueOf(mMultiOrderSubRsp.getQty()));
        getBinding().tvStockEntrustDetailDealQty.setText(String.valueOf(mMultiOrderSubRsp.getExecQty()));

        getBinding().tvStockEntrustDetailOrderNo.setText(mMultiOrderSubRsp.getOrderNo());

        // The pre-market/after-market row is hidden for SEHK and shown for everything else.
        if (isHongKong) {
            getBinding().rlStockEntrustPreMarketAfterMarket.setVisibility(View.GONE);
        } else {
            getBinding().rlStockEntrustPreMarketAfterMarket.setVisibility(View.VISIBLE);
            if (mMultiOrderSubRsp.getExtendedTrading() == ExtendedTradingFlag.EXTENDED_TRADING_Y) {
                getBinding().tvStockEntrustPreMarketAfterMarket.setText(StringUtils.getString(R.string.allow));
            } else {
                getBinding().tvStockEntrustPreMarketAfterMarket.setText(StringUtils.getString(R.string.not_allow));
            }
        }

        getBinding().tvStockEntrustDetailTimeCodition.setText(
                TradeUtil.getStockEffectiveDateType(mMultiOrderSubRsp.getOrderValidity()));
        // Only GTD orders show an expiry date; every other validity shows the default placeholder
        // string.
        getBinding().tvStockEntrustDetailExpireTime.setText(OrderValidity.GTD.equals(mMultiOrderSubRsp.getOrderValidity())
                ? mMultiOrderSubRsp.getOrderExpiryDate() :
                StringUtils.getString(R.string.number_default_value));
        getBinding().tvStockEntrustDetailCreateTime.setText(mMultiOrderSubRsp.getCreateTime());
        getBinding().tvStockEntrustDetailUpdateTime.setText(mMultiOrderSubRsp.getUpdatedTime());
    }

    /**
     * 自定义条件单的触发条件，转换为带比较符号的触发价
     */
    private String transformPrice(String customCondition) {
        // The price is read after the first '=', so ">=" and "<=" share this parse. Only
        // NumberFormatException is caught here; other failures, such as a null condition,
        // propagate to the caller's catch.
        try {
            String price = customCondition.substring(customCondition.indexOf("=") + 1);
            double result = Double.parseDouble(price);
            // Maps the operator to a single symbol, so ">=12.5" becomes "≥" followed by the
            // formatted 12.5.
            if (customCondition.contains(">=")) {
                return "≥" + NumberUtils.format(result, 3, true);
            } else if (customCondition.contains("<=")) {
                return "≤" + NumberUtils.format(result, 3, true);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Returned when the number fails to parse or the condition contains neither ">=" nor "<=",
        // which leaves the hint's price part empty.
        return "";
    }


    @Override
    public void onClick(View v) {
        // Only the title bar's back arrow has this listener, so the id check is the single exit
        // path.
        if (v.getId() == R.id.iv_nav_back) {
            finish();
        }
    }
}
