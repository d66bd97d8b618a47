package com.cyvavan.market.utils;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cyvavan.R;
import com.cyvavan.base.helper.PrecisionHelper;
import com.cyvavan.base.initialization.DatabaseConfig;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.trade.common.MarketType;
import com.cyvavan.trade.common.TradeConstant;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Tells markets apart by their market type name ("HK_STOCK", "US_STOCK", "HK_FUTURES", …).
 */
public final class MarketUtil {

    private static final Set<String> FUTURES_MARKETS = new HashSet<>(Arrays.asList(
            "HK_FUTURES", "GLOBAL_FUTURES", "CHICAGO_FUTURES", "SINGAPORE_FUTURES"));

    private MarketUtil() {
    }

    public static boolean isHKStock(String marketType) {
        return "HK_STOCK".equals(marketType);
    }

    public static boolean isHkStock(String marketType) {
        return isHKStock(marketType);
    }

    public static boolean isUSStock(String marketType) {
        return "US_STOCK".equals(marketType);
    }

    /** HK or US stock. */
    public static boolean isStock(String marketType) {
        return isHKStock(marketType) || isUSStock(marketType);
    }

    public static boolean isHKFutures(String marketType) {
        return "HK_FUTURES".equals(marketType);
    }

    /** Any futures market: HK, global, Chicago or Singapore. */
    public static boolean isFutures(String marketType) {
        return marketType != null && FUTURES_MARKETS.contains(marketType);
    }

    /** HK share options. */
    public static boolean isShareOption(String marketType) {
        return "HK_OPTIONS".equals(marketType);
    }

    public static boolean isForex(String marketType) {
        return "FOREX".equals(marketType);
    }

    /** Category of index contracts (ContractBean.categoryType). */
    private static final String CATEGORY_INDEX = "INDEX";
    /** HK instrument types (StockInstr.instrumentCode): ordinary shares, unit trusts (funds), warrants. */
    private static final String INSTRUMENT_EQUITY = "EQTY";
    private static final String INSTRUMENT_TRUST = "TRST";
    private static final String INSTRUMENT_WARRANT = "WRNT";
    /** HK product types (StockInstr.stockProductType): derivative warrants, CBBCs, inline warrants, rights offers. */
    private static final String PRODUCT_WARRANT = "WRNT";
    private static final String PRODUCT_CBBC = "CBBC";
    private static final String PRODUCT_INLINE = "IWRT";
    private static final String PRODUCT_OFFER = "RTS";
    /** Grey-market (dark-disk) trading of a new listing runs under the share's code with this suffix. */
    private static final String DARK_DISK_SUFFIX = ".GM";
    /** Market page tab opened first when the saved market tab is futures. */
    private static final int MARKET_TAB_FUTURES = 2;

    public static boolean isHKStock(@Nullable ContractBean contract) {
        return contract != null && isHKStock(contract.getMarketType());
    }

    public static boolean isUSStock(@Nullable ContractBean contract) {
        return contract != null && isUSStock(contract.getMarketType());
    }

    public static boolean isFutures(@Nullable ContractBean contract) {
        return contract != null && isFutures(contract.getMarketType());
    }

    public static boolean isShareOption(@Nullable ContractBean contract) {
        return contract != null && isShareOption(contract.getMarketType());
    }

    public static boolean isForex(@Nullable ContractBean contract) {
        return contract != null && isForex(contract.getMarketType());
    }

    public static boolean isHKShareOption(String marketType) {
        return isShareOption(marketType);
    }

    public static boolean isIndex(@Nullable String categoryType) {
        return CATEGORY_INDEX.equalsIgnoreCase(categoryType);
    }

    /** A grey-market code: the new share's code with the dark-disk suffix. */
    public static boolean isDarkDisk(@Nullable String instrCode) {
        return instrCode != null && instrCode.toUpperCase().endsWith(DARK_DISK_SUFFIX);
    }

    private static String instrumentCode(@Nullable ContractBean contract) {
        return contract == null || contract.getStockInstr() == null ? null : contract.getStockInstr().getInstrumentCode();
    }

    /** An HK unit trust (fund or ETF). */
    public static boolean isTRST(@Nullable ContractBean contract) {
        return isHKStock(contract) && INSTRUMENT_TRUST.equals(instrumentCode(contract));
    }

    /** An HK warrant of any kind (derivative warrant, CBBC, inline warrant). */
    public static boolean isWRNT(@Nullable ContractBean contract) {
        return isHKStock(contract) && INSTRUMENT_WARRANT.equals(instrumentCode(contract));
    }

    public static boolean isWrnt(@Nullable ContractBean contract) {
        return isWRNT(contract);
    }

    /** HK ordinary shares that are not a rights offer. */
    public static boolean isHKNormalStock(@Nullable ContractBean contract) {
        return isHKStock(contract) && INSTRUMENT_EQUITY.equals(instrumentCode(contract))
                && !isHKOfferStock(contract.getStockInstr().getStockProductType());
    }

    /** An HK listing that is not ordinary shares (funds, warrants, bonds, …). */
    public static boolean isHKExceptStock(String marketType, @Nullable String instrumentCode) {
        return isHKStock(marketType) && !TextUtils.isEmpty(instrumentCode) && !INSTRUMENT_EQUITY.equals(instrumentCode);
    }

    public static boolean isHKFound(@Nullable String marketCode, @Nullable String instrumentCode) {
        return !TextUtils.isEmpty(marketCode) && INSTRUMENT_TRUST.equals(instrumentCode);
    }

    public static boolean isHKWarrant(@Nullable String marketCode, @Nullable String productType) {
        return !TextUtils.isEmpty(marketCode) && PRODUCT_WARRANT.equals(productType);
    }

    public static boolean isHKCBBC(@Nullable String marketCode, @Nullable String productType) {
        return !TextUtils.isEmpty(marketCode) && PRODUCT_CBBC.equals(productType);
    }

    public static boolean isHKInner(@Nullable String marketCode, @Nullable String productType) {
        return !TextUtils.isEmpty(marketCode) && PRODUCT_INLINE.equals(productType);
    }

    public static boolean isHKOfferStock(@Nullable String productType) {
        return PRODUCT_OFFER.equals(productType);
    }

    /** A futures calendar spread: two legs joined by "-", e.g. "HSIZ4-HSIF5". */
    public static boolean isSpread(@Nullable ContractBean contract) {
        return isFutures(contract) && contract.getInstrCode() != null && contract.getInstrCode().contains("-");
    }

    public static boolean isFuturesSpread(@Nullable ContractBean contract) {
        return isSpread(contract);
    }

    /** Decimals of a contract's quote values. */
    public static int getPrecision(ContractBean contract) {
        return contract.getInstrPrecision();
    }

    /** A raw quote value as text with the contract's decimals. */
    public static String getStringValue(long value, ContractBean contract) {
        return PrecisionHelper.getStringValue(value, getPrecision(contract));
    }

    /** The stock market a stock contract is traded in: US for US stocks, HK otherwise. */
    public static MarketType getStockMarketType(@Nullable ContractBean contract) {
        return isUSStock(contract) ? MarketType.US_STOCK : MarketType.HK_STOCK;
    }

    /** The market of a trading exchange code (ExchangeCode name); null when it has none. */
    @Nullable
    public static MarketType getMarketType(@Nullable String exchangeCode) {
        if (exchangeCode == null) {
            return null;
        }
        switch (exchangeCode) {
            case "SEHK":
                return MarketType.HK_STOCK;
            case "NYSE":
            case "NASDAQ":
            case "ASE":
                return MarketType.US_STOCK;
            case "HKFE":
                return MarketType.HK_FUTURES;
            case "SGX":
                return MarketType.SINGAPORE_FUTURES;
            case "CME":
            case "CBOT":
            case "NYMEX":
            case "COMEX":
                return MarketType.CHICAGO_FUTURES;
            case "UNKNOWN_EXCHANGECODE":
            case "":
                return null;
            default:
                return MarketType.GLOBAL_FUTURES;
        }
    }

    /** The trade account a contract is traded with; HK share options trade in the futures account. */
    @Nullable
    public static TradeConstant.TradeAccountType getTradeAccountType(@Nullable ContractBean contract) {
        if (isHKStock(contract)) {
            return TradeConstant.TradeAccountType.HK_STOCK;
        }
        if (isUSStock(contract)) {
            return TradeConstant.TradeAccountType.US_STOCK;
        }
        if (isFutures(contract) || isShareOption(contract)) {
            return TradeConstant.TradeAccountType.FUTURES;
        }
        if (isForex(contract)) {
            return TradeConstant.TradeAccountType.FOREX;
        }
        return null;
    }

    /** The hint over delayed quotes: HK stocks are 15 minutes late, other markets just delayed. */
    public static String getDelayTip(String marketType) {
        return StringUtils.getString(isHKStock(marketType) ? R.string.text_hk_delay_tip : R.string.dlite_hint_text);
    }

    /** The market page tab to open first: futures when the saved market tab is futures, else HK stocks. */
    public static int getChangeMarketTabType() {
        return DatabaseConfig.MARKETTABFEATURE.equals(SPUtils.getInstance().getString(DatabaseConfig.MARKET_TAB))
                ? MARKET_TAB_FUTURES : 0;
    }
}
