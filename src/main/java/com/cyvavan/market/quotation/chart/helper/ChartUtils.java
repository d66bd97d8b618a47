package com.cyvavan.market.quotation.chart.helper;

import com.cyvavan.market.quotation.chart.model.MinuteChartScan;
import cyvavan.quote.SessionType;
import java.util.Locale;
import androidx.annotation.Nullable;

import com.cyvavan.dao.ContractDataManger;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.market.model.QuoteSocketManager;
import com.cyvavan.market.quotation.info.model.RelatedFutureBean;
import com.cyvavan.market.quotation.snapshot.helper.SnapDataHelper;
import com.cyvavan.market.utils.MarketUtil;
import com.cyvavan.market.utils.QuoteNameManager;
import com.cyvavan.trade.utils.TradeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cyvavan.quote.QuoteBasicInfo;
import cyvavan.quote.QuoteSnapshot;

/**
 * Helpers of the quote pages: precisions, prices of a snapshot and the futures related to a contract.
 */
public final class ChartUtils {
    private static final int DEFAULT_PRECISION = 3;
    /** Index code to the product code of its index futures (premium = future minus index). */
    private static final Map<String, String> INDEX_FUTURES = new HashMap<>();

    static {
        INDEX_FUTURES.put("0000100", "HSI");
        INDEX_FUTURES.put("0001400", "HHI");
    }

    private ChartUtils() {
    }

    /** Drops every quote subscription made under a module whose name starts with tag. */
    public static void cancelAllSubscribe(String tag) {
        QuoteSocketManager.getInstance().removeCallbacks(tag);
    }

    /** The power of ten of the contract's raw prices. */
    public static int getPrecision(@Nullable ContractBean contract) {
        return contract == null ? DEFAULT_PRECISION : contract.getInstrPrecision();
    }

    /** The decimals a price of the contract is shown with. */
    public static int getDesc(@Nullable ContractBean contract) {
        return contract == null ? DEFAULT_PRECISION : contract.getPrecision();
    }

    public static long getPreClose(QuoteSnapshot snapshot, @Nullable ContractBean contract) {
        return TradeUtil.getPreClose(contract, snapshot);
    }

    public static long getPreClose(SnapDataHelper helper, @Nullable ContractBean contract) {
        QuoteSnapshot snapshot = helper.getSnapshot();
        if (snapshot != null && snapshot.getPreclose() != 0) {
            return getPreClose(snapshot, contract);
        }
        return helper.getBasicData() == null ? 0 : helper.getBasicData().getPreClose();
    }

    /** The latest price; before the first trade of the day the previous close stands for it. */
    public static long getLastPrice(QuoteSnapshot snapshot, @Nullable ContractBean contract) {
        return snapshot.getLast() != 0 ? snapshot.getLast() : getPreClose(snapshot, contract);
    }

    public static long getLastPrice(SnapDataHelper helper, @Nullable ContractBean contract) {
        QuoteSnapshot snapshot = helper.getSnapshot();
        if (snapshot != null && snapshot.getLast() != 0) {
            return snapshot.getLast();
        }
        return getPreClose(helper, contract);
    }

    /** BMP snapshots come without a close of the day before: before a trade the basic data's close stands in. */
    public static long getBMPLastPrice(@Nullable QuoteBasicInfo basicInfo, QuoteSnapshot snapshot, @Nullable ContractBean contract) {
        if (snapshot.getLast() != 0) return snapshot.getLast();
        if (snapshot.getPreclose() != 0) return getPreClose(snapshot, contract);
        return basicInfo == null ? 0 : basicInfo.getPreClose();
    }

    /**
     * A warrant's underlying once its basic info has named it; for an index with one (HSI, HSCEI) the
     * nearest index future; else null.
     */
    @Nullable
    public static ContractBean getPremiumContractBean(@Nullable ContractBean contract) {
        if (contract == null) return null;
        if (MarketUtil.isWrnt(contract)) {
            String underlier = contract.getUnderlier();
            List<ContractBean> underlying = underlier == null ? null : ContractDataManger.queryContractByInstrCode(underlier);
            return underlying == null || underlying.isEmpty() ? null : underlying.get(0);
        }
        String product = INDEX_FUTURES.get(contract.getInstrCode());
        if (product == null) return null;
        List<ContractBean> futures = futuresOfProduct("HK_FUTURES", product);
        return futures.isEmpty() ? null : futures.get(0);
    }

    /** The futures of the same product as a futures contract, nearest expiry first. */
    public static List<ContractBean> fetchRelatedContract(@Nullable ContractBean contract) {
        if (contract == null || contract.getFutureInstr() == null) return new ArrayList<>();
        return futuresOfProduct(contract.getMarketType(), contract.getFutureInstr().getCode());
    }

    public static List<RelatedFutureBean> fetchRelatedFuture(@Nullable ContractBean contract) {
        List<RelatedFutureBean> list = new ArrayList<>();
        for (ContractBean bean : fetchRelatedContract(contract)) {
            RelatedFutureBean related = new RelatedFutureBean(bean, QuoteNameManager.getQuoteName(bean));
            related.setLastPrice(bean.getLastPrice());
            related.setRiseFall(bean.getRiseFall());
            related.setRfRatio(bean.getRfRatio());
            list.add(related);
        }
        return list;
    }

    private static List<ContractBean> futuresOfProduct(String marketType, String product) {
        List<ContractBean> result = new ArrayList<>();
        List<ContractBean> candidates = ContractDataManger.queryByMarketType(marketType);
        if (product == null || candidates == null) return result;
        for (ContractBean bean : candidates) {
            if (MarketUtil.isFutures(bean.getMarketType()) && bean.getFutureInstr() != null
                    && product.equals(bean.getFutureInstr().getCode())) {
                result.add(bean);
            }
        }
        Collections.sort(result, (a, b) -> String.valueOf(a.getFutureInstr().getExpireDate())
                .compareTo(String.valueOf(b.getFutureInstr().getExpireDate())));
        return result;
    }

    /**
     * The trading sessions of the contract's market as {start, end} minutes of the day: the
     * regular day (session null or INTRADAY), or US stocks' pre- and post-market hours.
     */
    public static List<int[]> getTradeArray(@Nullable ContractBean contract, @Nullable SessionType session) {
        String market = contract == null ? "" : contract.getMarketType();
        List<int[]> sessions = new ArrayList<>();
        if ("US_STOCK".equals(market)) {
            if (session == SessionType.PRE_MARKET) {
                sessions.add(new int[]{4 * 60, 9 * 60 + 30});
            } else if (session == SessionType.POST_MARKET) {
                sessions.add(new int[]{16 * 60, 20 * 60});
            } else {
                sessions.add(new int[]{9 * 60 + 30, 16 * 60});
            }
        } else if ("HK_FUTURES".equals(market)) {
            sessions.add(new int[]{9 * 60 + 15, 12 * 60});
            sessions.add(new int[]{13 * 60, 16 * 60 + 30});
        } else if ("FOREX".equals(market)) {
            sessions.add(new int[]{0, 24 * 60});
        } else {
            sessions.add(new int[]{9 * 60 + 30, 12 * 60});
            sessions.add(new int[]{13 * 60, 16 * 60});
        }
        return sessions;
    }

    /** One scale mark per trading minute of the sessions, both ends included. */
    public static List<MinuteChartScan> getMinueChartScan(List<int[]> sessions) {
        List<MinuteChartScan> scans = new ArrayList<>();
        for (int[] range : sessions) {
            for (int minute = range[0]; minute <= range[1]; minute++) {
                scans.add(new MinuteChartScan(hhmm(minute)));
            }
        }
        return scans;
    }

    public static int getMinuteNums(@Nullable ContractBean contract) {
        return getMinueChartScan(getTradeArray(contract, null)).size();
    }

    private static String hhmm(int minute) {
        return String.format(Locale.US, "%02d:%02d", minute / 60 % 24, minute % 60);
    }
}
