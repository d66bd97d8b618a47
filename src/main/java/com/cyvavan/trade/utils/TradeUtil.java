package com.cyvavan.trade.utils;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.cyvavan.R;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.market.utils.MarketUtil;
import com.cyvavan.trade.common.MarketType;

import cyvavan.ayers_gateway.AccType;
import cyvavan.ayers_gateway.ConditionCode;
import cyvavan.ayers_gateway.CurrencyType;
import cyvavan.ayers_gateway.OrderStatus;
import cyvavan.ayers_gateway.OrderType;
import cyvavan.ayers_gateway.OrderValidity;
import cyvavan.common.ExchangeType;
import cyvavan.quote.QuoteSnapshot;
import cyvavan.quote.SubscribeInstrBaseInfo;
import cyvavan.trade_gateway.FutureOrderInfo;
import cyvavan.trade_gateway.OrderTypeType;

/** Texts and rules of stock and futures orders and accounts. */
public final class TradeUtil {

    /** Futures order states (FutureOrderInfo.state, HisOrderInfo.order_status_type), in the order of the futures state filter. */
    private static final int FUTURES_STATE_QUEUED = 1;
    private static final int FUTURES_STATE_PART_FILLED = 2;
    private static final int FUTURES_STATE_FILLED = 3;
    private static final int FUTURES_STATE_CANCELLED = 4;

    /** HisOrderInfo.mode of a futures order that carries a price. */
    private static final int FUTURES_MODE_LIMIT = 1;

    private TradeUtil() {
    }

    /**
     * The previous close a price change is measured from. US stocks keep the regular session's
     * close (the stock part of the snapshot) through pre- and post-market sessions.
     */
    public static long getPreClose(@Nullable ContractBean contract, QuoteSnapshot snapshot) {
        if (contract != null && MarketUtil.isUSStock(contract.getMarketType())
                && snapshot.hasStock() && snapshot.getStock().getPreclose() != 0) {
            return snapshot.getStock().getPreclose();
        }
        return snapshot.getPreclose();
    }

    /** The subscription of one instrument's snapshot; an empty exchange is UNKNOWN. */
    public static SubscribeInstrBaseInfo buildSnapshotBody(String code, String exchange) {
        return SubscribeInstrBaseInfo.newBuilder()
                .setExchange(TextUtils.isEmpty(exchange) ? ExchangeType.UNKNOWN : ExchangeType.valueOf(exchange))
                .setCode(code)
                .build();
    }

    /** The key of a securities currency in the exchange rate and purchasing power maps, e.g. "HKD". */
    public static String getStockCurrency(CurrencyType ccy) {
        return ccy.toString();
    }

    /** The currency a contract is bought in: its trade currency, else HKD for HK and USD for US stocks; "" if unknown. */
    public static String getCurrency(MarketType marketType, @Nullable ContractBean contract) {
        if (contract != null && !TextUtils.isEmpty(contract.getTradeCurrency())) {
            return contract.getTradeCurrency();
        }
        if (marketType == MarketType.HK_STOCK) {
            return CurrencyType.HKD.name();
        }
        if (marketType == MarketType.US_STOCK) {
            return CurrencyType.USD.name();
        }
        return "";
    }

    public static boolean isEmptyCurrency(String currency) {
        return TextUtils.isEmpty(currency);
    }

    /** "证券现金账户" for a CASH account, "证券保证金账户" for MARGIN, "证券账户" otherwise. */
    public static String getSecuritiesAccountTypeFullName(String accountType) {
        if (AccType.CASH.name().equals(accountType)) {
            return StringUtils.getString(R.string.utils_securities_cash_account);
        }
        if (AccType.MARGIN.name().equals(accountType)) {
            return StringUtils.getString(R.string.utils_securities_margin_account);
        }
        return StringUtils.getString(R.string.utils_securities_account);
    }

    /** Futures accounts are margin accounts of one kind, whatever type the gateway reports. */
    public static String getFuturesAccountTypeFullName(String accountType) {
        return StringUtils.getString(R.string.utils_futures_account);
    }

    public static String getStockOrderStatus(OrderStatus status) {
        switch (status) {
            case NEW:
                return StringUtils.getString(R.string.utils_order_status_new);
            case WFA:
                return StringUtils.getString(R.string.utils_order_status_wfa);
            case PRO:
                return StringUtils.getString(R.string.utils_order_status_pro);
            case QUEUED:
                return StringUtils.getString(R.string.utils_order_status_queued);
            case REJ:
                return StringUtils.getString(R.string.utils_order_status_rej);
            case PEX:
                return StringUtils.getString(R.string.utils_order_status_pex);
            case FEX:
                return StringUtils.getString(R.string.utils_order_status_fex);
            case CAN:
                return StringUtils.getString(R.string.utils_order_status_can);
            default:
                return StringUtils.getString(R.string.number_default_value);
        }
    }

    public static String getStockOrderType(OrderType orderType) {
        switch (orderType) {
            case AT_AUCTION:
                return StringUtils.getString(R.string.stock_entrust_type_auction_limit);
            case AT_AUCTION_MKT:
                return StringUtils.getString(R.string.stock_entrust_type_auction_market);
            case PRICE_LIMIT_ORDER:
                return StringUtils.getString(R.string.stock_entrust_type_limit);
            case ENHANCED_PRICE_LMT_ODR:
                return StringUtils.getString(R.string.stock_entrust_type_enhanced_limit);
            case SPECIAL_LIMIT_ORDER:
                return StringUtils.getString(R.string.stock_entrust_type_special_limit);
            default:
                return StringUtils.getString(R.string.number_default_value);
        }
    }

    /** The name of a condition code as it starts a release condition ("SL", "UT", "DT"); other codes are shown as they are. */
    public static String getStockConditionOrder(String symbol) {
        if (ConditionCode.SL.name().equals(symbol)) {
            return StringUtils.getString(R.string.stock_entrust_condition_sl);
        }
        if (ConditionCode.UT.name().equals(symbol)) {
            return StringUtils.getString(R.string.stock_entrust_condition_ut);
        }
        if (ConditionCode.DT.name().equals(symbol)) {
            return StringUtils.getString(R.string.stock_entrust_condition_dt);
        }
        return symbol;
    }

    public static String getStockEffectiveDateType(OrderValidity validity) {
        switch (validity) {
            case GFD:
                return StringUtils.getString(R.string.utils_validity_gfd);
            case FAK:
                return StringUtils.getString(R.string.utils_validity_fak);
            case FOK:
                return StringUtils.getString(R.string.utils_validity_fok);
            case GTD:
                return StringUtils.getString(R.string.utils_validity_gtd);
            case GTC:
                return StringUtils.getString(R.string.utils_validity_gtc);
            default:
                return StringUtils.getString(R.string.number_default_value);
        }
    }

    /** A stock order can be cancelled until it is filled, cancelled or rejected. */
    public static boolean isCanCancelStockOrder(OrderStatus status) {
        switch (status) {
            case NEW:
            case WFA:
            case PRO:
            case QUEUED:
            case PEX:
                return true;
            default:
                return false;
        }
    }

    /** The trigger price of a condition order can change only while the order waits for its trigger (NEW). */
    public static boolean isCanModTriggerPriceOrder(OrderStatus status) {
        return status == OrderStatus.NEW;
    }

    public static String getFuturesOrderStatus(int state) {
        switch (state) {
            case FUTURES_STATE_QUEUED:
                return StringUtils.getString(R.string.utils_order_status_new);
            case FUTURES_STATE_PART_FILLED:
                return StringUtils.getString(R.string.utils_order_status_pex);
            case FUTURES_STATE_FILLED:
                return StringUtils.getString(R.string.utils_order_status_fex);
            case FUTURES_STATE_CANCELLED:
                return StringUtils.getString(R.string.utils_order_status_can);
            default:
                return StringUtils.getString(R.string.number_default_value);
        }
    }

    public static String getFuturesOrderType(OrderTypeType orderType, int mode) {
        switch (orderType) {
            case MARKET:
                return StringUtils.getString(mode == FUTURES_MODE_LIMIT
                        ? R.string.utils_futures_order_limit : R.string.utils_futures_order_market);
            case STOP_MARKET:
                return StringUtils.getString(R.string.utils_futures_order_stop);
            case HKEX_AUCTION:
                return StringUtils.getString(R.string.utils_futures_order_auction);
            case LIMIT:
                return StringUtils.getString(R.string.utils_futures_order_limit);
            default:
                return StringUtils.getString(R.string.number_default_value);
        }
    }

    /** A futures order is still working (cancellable) while queued or partly filled. */
    public static boolean isPassFuturesOrderType(int state) {
        return state == FUTURES_STATE_QUEUED || state == FUTURES_STATE_PART_FILLED;
    }

    /** A finished futures order (or one without a contract) can only open its detail, not be selected for changes. */
    public static boolean isOnlyEnterDetail(@Nullable ContractBean contract, FutureOrderInfo orderInfo) {
        return contract == null || !isPassFuturesOrderType(orderInfo.getState());
    }

    /** The contract of code on exchange (any exchange when none matches) from the contract table, or null. */
    @Nullable
    public static ContractBean getStockContract(String exchange, String code) {
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        ContractBean any = null;
        for (ContractBean bean : com.cyvavan.dao.ContractQueryAgent.get().fuzzyMatch(code, "", 20)) {
            if (code.equals(bean.getInstrCode())) {
                if (TextUtils.equals(exchange, bean.getExchangeType())) {
                    return bean;
                }
                if (any == null) {
                    any = bean;
                }
            }
        }
        return any;
    }
}
