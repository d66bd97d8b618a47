/*
 * Keeps a per-day table of trading sessions for Hong Kong stocks, US stocks and futures or
 * options, and answers chart and market-status questions from it. The table is read from the disk
 * cache when the singleton is first created and replaced by setTradeTimeBeans, which also persists
 * it. Each day holds scheduled ("origin") and actual ("real") sessions as [start, end] pairs of
 * minutes counted from that day's start, so a minute m maps to dayStart + m * 60000 ms. Most
 * lookups first pick a day with getTradeBean, which scans the newest-first list for the first day
 * whose opening, less a per-market lead time, has been reached. They then read that day's sessions
 * for the contract's market, exchange and product code.
 */
package com.cyvavan.market.quotation.chart.helper;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.cyvavan.base.utils.DateUitls;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.dao.bean.StockCalendarBean;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.market.bean.TradeDateBean;
import com.cyvavan.market.bean.TradeTimeBean;
import com.cyvavan.market.utils.MarketUtil;
import com.cyvavan.trade.common.MarketType;
import com.cyvavan.trade.utils.DateTimeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import cyvavan.common.ExchangeType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * One shared instance, obtained through getInstance, holds the table that every method reads.
 */
public class TradeTimeManger {
    /**
     * SharedPreferences key under which setTradeTimeBeans stores the wall-clock millis of the last
     * accepted table; it is public, so code outside this class can read it.
     */
    public static final String TRADETIMEBEANS_LOAD_TIME = "tradetimebeans_load_time";
    /**
     * Disk-cache key for the Gson JSON of the list; the constructor reads it and setTradeTimeBeans
     * rewrites it.
     */
    private final String TRADETIMEBEANS = "tradetimebeans";
    // 按日期倒序排列的交易时间数据
    private List<TradeTimeBean> tradeTimeBeans;

    private TradeTimeManger() {
        // When nothing is cached, Gson's fromJson returns null for null input, so the list starts
        // as null; the methods that call CollectionUtils.isEmpty first treat that as having no
        // data.
        String json = CacheDiskStaticUtils.getString(TRADETIMEBEANS);
        // The TypeToken keeps the generic element type, so entries deserialize as TradeTimeBean
        // rather than as generic maps.
        tradeTimeBeans = new Gson().fromJson(json, new TypeToken<List<TradeTimeBean>>() {
        }.getType());
    }

    public static TradeTimeManger getInstance() {
        // The holder class is initialized on the first call, so the disk read happens then, once,
        // and the JVM's class-initialization rules make that creation happen exactly once.
        return SingletonHolder.manger;
    }

    public void setTradeTimeBeans(List<TradeTimeBean> tradeTimeBeans) {
        // Null or empty input is ignored, so the previous table, the cache and the load time all
        // stay as they were.
        if (CollectionUtils.isEmpty(tradeTimeBeans)) {
            return;
        }
        // The caller's list reference is stored as is, so later changes to that list are seen
        // here.
        this.tradeTimeBeans = tradeTimeBeans;
        // The cache is written before the load time is stamped, so the stamp is only set once the
        // new JSON is stored.
        CacheDiskStaticUtils.put(TRADETIMEBEANS, new Gson().toJson(tradeTimeBeans));
        SPStaticUtils.put(TRADETIMEBEANS_LOAD_TIME, System.currentTimeMillis());
    }

    /**
     * Formats timeStamp as yyyyMMdd with DateTimeUtils and returns the first entry with that exact
     * date string, or null when none matches.
     */
    public TradeTimeBean getTradeTimeBean(long timeStamp) {
        for (TradeTimeBean bean: tradeTimeBeans) {
            if (DateTimeUtils.getDateByTimeStamp(timeStamp, "yyyyMMdd").equals(bean.getDate())) return bean;
        }
        return null;
    }

    public TradeTimeBean getPreTradeDay(TradeTimeBean nowBean) {
        for (int i = 0; i < tradeTimeBeans.size(); i++) {
            // In the newest-first list the entry after nowBean's date is the previous trading day;
            // the i < size - 1 guard makes the oldest entry, or an unknown date, yield null.
            if (i < tradeTimeBeans.size() - 1 && nowBean.getDate().equals(tradeTimeBeans.get(i).getDate())) return tradeTimeBeans.get(i + 1);
        }
        return null;
    }

    public TradeTimeBean getNextTradeDay(TradeTimeBean nowBean) {
        for (int i = 0; i < tradeTimeBeans.size(); i++) {
            // Mirror of getPreTradeDay: the entry before is the next trading day, and the i > 0
            // guard means the newest entry has none.
            if (i > 0 && nowBean.getDate().equals(tradeTimeBeans.get(i).getDate())) return tradeTimeBeans.get(i - 1);
        }
        return null;
    }

    /**
     * Returns {open of the first scheduled session, first whole minute of that session at or after
     * timeStamp}, both in epoch ms and computed by calcResult. It returns null for a null
     * contract, no data, no matching product, or any exception.
     */
    public long[] getTradeTime(ContractBean contractBean, long timeStamp) {
        try {
            if (contractBean == null || CollectionUtils.isEmpty(tradeTimeBeans)) {
                return null;
            }
            // A zero or negative timestamp means "now".
            if (timeStamp <= 0) {
                timeStamp = System.currentTimeMillis();
            }
            // getTradeBean can return null; the next line then throws, and the catch block turns
            // that into a null result.
            TradeTimeBean tradeTimeBean = getTradeBean(timeStamp, contractBean);
            // Day start in ms; every session minute below is an offset from it.
            long startTime = DateTimeUtils.getTime(tradeTimeBean.getDate(), "yyyyMMdd");
            if (MarketUtil.isHKStock(contractBean.getMarketType())) {
                // For HK and US stocks only the first product's first trade-date record is used.
                return calcResult(timeStamp, startTime, tradeTimeBean.getHkStock().get(0).getTradeDate().get(0).getOrigin());
            } else if (MarketUtil.isUSStock(contractBean.getMarketType())) {
                return calcResult(timeStamp, startTime, tradeTimeBean.getUsStock().get(0).getTradeDate().get(0).getOrigin());
            } else { // 期货
                List<TradeTimeBean.ProductBean> future = tradeTimeBean.getFuture();
                for (int i = 0; i < future.size(); i++) {
                    // Futures and options: the exchange is matched ignoring case, then each
                    // product code is compared, also ignoring case, with the future instrument
                    // code and then the option code; the first match wins.
                    if (contractBean.getExchangeType().equalsIgnoreCase(future.get(i).getExchangeType())) {
                        List<TradeDateBean> tradeDateBeans = future.get(i).getTradeDate();
                        for (int j = 0; j < tradeDateBeans.size(); j++) {
                            if (contractBean.getFutureInstr() != null && contractBean.getFutureInstr().getCode().equalsIgnoreCase(tradeDateBeans.get(j).getProductCode())) {
                                return calcResult(timeStamp, startTime, tradeDateBeans.get(j).getOrigin());
                            } else if (contractBean.getOpt() != null && contractBean.getOpt().getCode().equalsIgnoreCase(tradeDateBeans.get(j).getProductCode())){
                                return calcResult(timeStamp, startTime, tradeDateBeans.get(j).getOrigin());
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    // 获取实际交易时间数据
    public List<List<Integer>> getTradeList(ContractBean contractBean, long timeStamp) {
        // Picks the day the same way getTradeList's sibling getTradeTime does, but returns the
        // actual sessions; an empty list means that day had no actual trading for this market.
        try {
            if (contractBean == null || CollectionUtils.isEmpty(tradeTimeBeans)) {
                return null;
            }
            TradeTimeBean tradeTimeBean;
            if (timeStamp <= 0)
                tradeTimeBean = getTradeBean(System.currentTimeMillis(), contractBean);
            else {
                tradeTimeBean = getTradeBean(timeStamp, contractBean);
            }
            if (MarketUtil.isHKStock(contractBean.getMarketType())) {
                return tradeTimeBean.getHkStock().get(0).getTradeDate().get(0).getReal();
            } else if (MarketUtil.isUSStock(contractBean.getMarketType())) {
                return tradeTimeBean.getUsStock().get(0).getTradeDate().get(0).getReal();
            } else {
                return getFutureReal(tradeTimeBean, contractBean);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    // 获取实际交易时间数据
    public List<List<Integer>> getTradeList(TradeTimeBean tradeTimeBean, ContractBean contractBean) {
        // Same as the timestamp overload but for a day the caller already holds; it does not check
        // for nulls itself, and any exception is caught and turns into null.
        try {
            if (MarketUtil.isHKStock(contractBean.getMarketType())) {
                return tradeTimeBean.getHkStock().get(0).getTradeDate().get(0).getReal();
            } else if (MarketUtil.isUSStock(contractBean.getMarketType())) {
                return tradeTimeBean.getUsStock().get(0).getTradeDate().get(0).getReal();
            } else {
                return getFutureReal(tradeTimeBean, contractBean);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    // 获取理论交易时间数据
    public List<List<Integer>> getOrginalTradeList(TradeTimeBean tradeTimeBean, ContractBean contractBean) {
        // Scheduled sessions of a given day. The futures path goes through getFutureOrginal, which
        // compares exchange and product codes with exact case.
        try {
            if (MarketUtil.isHKStock(contractBean.getMarketType())) {
                return tradeTimeBean.getHkStock().get(0).getTradeDate().get(0).getOrigin();
            } else if (MarketUtil.isUSStock(contractBean.getMarketType())) {
                return tradeTimeBean.getUsStock().get(0).getTradeDate().get(0).getOrigin();
            } else {
                return getFutureOrginal(tradeTimeBean, contractBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    // 获取理论交易时间数据
    public List<List<Integer>> getOriginalList(ContractBean contractBean, long timeStamp) {
        // Scheduled sessions of the day chosen by getTradeBean. The futures branch repeats
        // getTradeTime's matching, which ignores case, unlike getFutureOrginal.
        try {
            if (contractBean == null || CollectionUtils.isEmpty(tradeTimeBeans)) {
                return null;
            }
            TradeTimeBean tradeTimeBean;
            if (timeStamp <= 0)
                tradeTimeBean = getTradeBean(System.currentTimeMillis(), contractBean);
            else {
                tradeTimeBean = getTradeBean(timeStamp, contractBean);
            }
            if (MarketUtil.isHKStock(contractBean.getMarketType())) {
                return tradeTimeBean.getHkStock().get(0).getTradeDate().get(0).getOrigin();
            } else if (MarketUtil.isUSStock(contractBean.getMarketType())) {
                return tradeTimeBean.getUsStock().get(0).getTradeDate().get(0).getOrigin();
            } else {
                List<TradeTimeBean.ProductBean> future = tradeTimeBean.getFuture();
                for (int i = 0; i < future.size(); i++) {
                    if (contractBean.getExchangeType().equalsIgnoreCase(future.get(i).getExchangeType())) {
                        List<TradeDateBean> tradeDateBeans = future.get(i).getTradeDate();
                        for (int j = 0; j < tradeDateBeans.size(); j++) {
                            if (contractBean.getFutureInstr() != null && contractBean.getFutureInstr().getCode().equalsIgnoreCase(tradeDateBeans.get(j).getProductCode())) {
                                return tradeDateBeans.get(j).getOrigin();
                            } else if (contractBean.getOpt() != null && contractBean.getOpt().getCode().equalsIgnoreCase(tradeDateBeans.get(j).getProductCode())){
                                return tradeDateBeans.get(j).getOrigin();
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Only HK stocks can be half days here; any other market returns false without a lookup. The
     * day counts as half when its scheduled last session ends later than its actual last session.
     * For example, origin ending [780, 960] and real ending [540, 720] gives 960 > 720, so true.
     */
    public boolean isHalfTradeDay(ContractBean contractBean, long timeStamp) {
        boolean isHalfTradeDay = false;
        if (MarketUtil.isHKStock(contractBean.getMarketType())) {
            List<List<Integer>> orginalList = getOriginalList(contractBean, timeStamp);
            List<List<Integer>> tradeList = getTradeList(contractBean, timeStamp);
            if (CollectionUtils.isNotEmpty(orginalList) && CollectionUtils.isNotEmpty(tradeList)) {
                List<Integer> intList = orginalList.get(orginalList.size() - 1);
                List<Integer> intList1 = tradeList.get(tradeList.size() - 1);
                // Compares the end minute, the last element of each list's last pair.
                isHalfTradeDay = intList.get(intList.size() - 1) > intList1.get(intList1.size() - 1);
            }
        }
        return isHalfTradeDay;
    }

    /**
     * Same test on lists the caller already fetched, which avoids the two day lookups of the other
     * overload.
     */
    public boolean isHalfTradeDay(ContractBean contractBean, List<List<Integer>> orginalList, List<List<Integer>> tradeList ) {
        boolean isHalfTradeDay = false;
        if (MarketUtil.isHKStock(contractBean.getMarketType()) && CollectionUtils.isNotEmpty(orginalList) && CollectionUtils.isNotEmpty(tradeList) ) {
            List<Integer> intList = orginalList.get(orginalList.size() - 1);
            List<Integer> intList1 = tradeList.get(tradeList.size() - 1);
            isHalfTradeDay = intList.get(intList.size() - 1) > intList1.get(intList1.size() - 1);
        }
        return isHalfTradeDay;
    }

    public boolean isRealTradeDay(String dateStr, ContractBean contractBean) {
        // Looks up the day by exact date string; a missing day, or a lookup that returns null or
        // empty sessions, gives false.
        TradeTimeBean tradeTimeBean = getTradeTimeBean(dateStr);
        if (tradeTimeBean != null) {
            List<List<Integer>> tradeList = getTradeList(tradeTimeBean, contractBean);
            return CollectionUtils.isNotEmpty(tradeList);
        }
        return false;
    }

    /**
     * Walks only the first session, minute by minute, to find the first minute boundary at or
     * after timeStamp. For example, first session [570, 720] and timeStamp at minute 571.5: k=570
     * sets slot 0 to the open, 571 is too early, and 572 qualifies, giving {start+570min,
     * start+572min}.
     */
    private long[] calcResult(long timeStamp, long startTime, List<List<Integer>> list) {
        long[] result = new long[2];
        if (list.size() > 0) {
            for (int k = list.get(0).get(0); k <= list.get(0).get(1); k++) {
                long time = k * 60 * 1000+ startTime;
                if (k == list.get(0).get(0)) {
                    result[0] = time;
                }
                // 早于第一时段开盘时间
                if (timeStamp < result[0]) {
                    // If timeStamp is before the open, the first iteration sets slot 0 to -1, and
                    // since the open is then at or after timeStamp it returns {-1, open} right
                    // away.
                    result[0] = -1;
                }
                if (time >= timeStamp) {
                    result[1] = time;
                    return result;
                }
            }
            // 没拿到 手动拿
            result[1] = list.get(list.size() - 1).get(1) * 60 * 1000 + startTime;
            return result;
        }
        // An empty session list yields null; a null list throws, which the public callers catch.
        return null;
    }

    /**
     * Scans newest first and takes the first day whose first scheduled open, minus a lead time, is
     * at or before timeStamp. getBeanByReal then swaps in another day if this one had no actual
     * sessions. It returns null when the list is empty or no day qualifies.
     */
    public TradeTimeBean getTradeBean(long timeStamp, ContractBean contractBean) {
        if (CollectionUtils.isNotEmpty(tradeTimeBeans)) {
            for (int i = 0; i < tradeTimeBeans.size(); i++) {
                TradeTimeBean tradeTimeBean = tradeTimeBeans.get(i);
                List<List<Integer>> orginal;
                if (MarketUtil.isHKStock(contractBean.getMarketType())) {
                    orginal = getHKStockOrgin(tradeTimeBean);
                } else if (MarketUtil.isUSStock(contractBean.getMarketType())) {
                    orginal = getUSStockOrgin(tradeTimeBean);
                } else {
                    orginal = getFutureOrginal(tradeTimeBean, contractBean);
                }
                // 开盘前提前切换到该交易日的时长
                long interval = 5 * 60 * 1000;
                if (MarketUtil.isHKStock(contractBean.getMarketType())) {
                    // HK stocks switch to the new day 40 minutes before the open; US stocks keep
                    // the 5-minute default.
                    interval = 40 * 60 * 1000;
                } else if (MarketUtil.isUSStock(contractBean.getMarketType())) {
                    // 美股沿用默认时长
                } else {
                    // SGX and HKFE get 15 minutes, and CME, NYMEX, CBOT and COMEX get 20; exchange
                    // names are compared case-sensitively with the enum names, and any other
                    // exchange keeps 5 minutes.
                    if (ExchangeType.SGX.name().equals(contractBean.getExchangeType()) ||
                            ExchangeType.HKFE.name().equals(contractBean.getExchangeType())) {
                        interval = 15 * 60 * 1000;
                    } else if (ExchangeType.CME.name().equals(contractBean.getExchangeType()) ||
                            ExchangeType.NYMEX.name().equals(contractBean.getExchangeType()) ||
                            ExchangeType.CBOT.name().equals(contractBean.getExchangeType()) ||
                            ExchangeType.COMEX.name().equals(contractBean.getExchangeType())
                    ) {
                        interval = 20 * 60 * 1000;
                    }
                }

                // For example, for an HK day whose first session starts at minute 570, the
                // threshold is dayStart + 570min - 40min, that is minute 530. A timeStamp at
                // minute 535 picks this day, while one at minute 525 moves the scan on to the
                // next, older entry.
                if (timeStamp >= DateTimeUtils.getTime(tradeTimeBean.getDate(), "yyyyMMdd") + orginal.get(0).get(0) * 60 * 1000 - interval) {
                    return getBeanByReal(tradeTimeBean, contractBean);
                }
            }
        }
        return null;
    }

    /**
     * Same scan as getTradeBean but with no lead time: a day is chosen only once its first
     * scheduled open itself has been reached.
     */
    public TradeTimeBean getTradeBeanByFive(long timeStamp, ContractBean contractBean) {
        if (CollectionUtils.isNotEmpty(tradeTimeBeans)) {
            for (int i = 0; i < tradeTimeBeans.size(); i++) {
                TradeTimeBean tradeTimeBean = tradeTimeBeans.get(i);
                List<List<Integer>> orginal;
                if (MarketUtil.isHKStock(contractBean.getMarketType())) {
                    orginal = getHKStockOrgin(tradeTimeBean);
                } else if (MarketUtil.isUSStock(contractBean.getMarketType())) {
                    orginal = getUSStockOrgin(tradeTimeBean);
                } else {
                    orginal = getFutureOrginal(tradeTimeBean, contractBean);
                }
                if (timeStamp >= DateTimeUtils.getTime(tradeTimeBean.getDate(), "yyyyMMdd") + orginal.get(0).get(0) * 60 * 1000) {
                    return getBeanByReal(tradeTimeBean, contractBean);
                }
            }
        }
        return null;
    }

    private TradeTimeBean getBeanByOrginal(long timeStamp, ContractBean contractBean, TradeTimeBean tradeTimeBean,
                                           TradeTimeBean todayBean, TradeTimeBean nextTradeDayBean) {
        // Chooses among three given days using scheduled opens less a lead of 5 minutes, or 40 for
        // HK. Before tradeTimeBean's threshold it returns todayBean. From that threshold up to
        // nextTradeDayBean's threshold it returns tradeTimeBean, and after that nextTradeDayBean.
        // It returns null if either of those two is null.
        if (tradeTimeBean == null || nextTradeDayBean == null) {
            return null;
        }
        List<List<Integer>> orginal;
        List<List<Integer>> nextOrginal;
        if (MarketUtil.isUSStock(contractBean.getMarketType())) {
            orginal = getUSStockOrgin(tradeTimeBean);
            nextOrginal = getUSStockOrgin(nextTradeDayBean);
        } else if (MarketUtil.isHKStock(contractBean.getMarketType())) {
            orginal = getHKStockOrgin(tradeTimeBean);
            nextOrginal = getHKStockOrgin(nextTradeDayBean);
        } else {
            orginal = getFutureOrginal(tradeTimeBean, contractBean);
            nextOrginal = getFutureOrginal(nextTradeDayBean, contractBean);
        }
        int interval = 5 * 60 * 1000;
        if (MarketUtil.isHKStock(contractBean.getMarketType())) {
            interval = 40 * 60 * 1000;
        }
        // For example, with an HK first session at 570, any timeStamp before minute 530 of
        // tradeTimeBean's day returns todayBean, which may itself be null.
        if (timeStamp < DateTimeUtils.getTime(tradeTimeBean.getDate(), "yyyyMMdd") + orginal.get(0).get(0) * 60 * 1000 - interval) {
            return todayBean;
        }
        if (timeStamp >= DateTimeUtils.getTime(tradeTimeBean.getDate(), "yyyyMMdd") + orginal.get(0).get(0) * 60 * 1000 - interval &&
                timeStamp < DateTimeUtils.getTime(nextTradeDayBean.getDate(), "yyyyMMdd") + nextOrginal.get(0).get(0) * 60 * 1000 - interval) {
            return tradeTimeBean;
        }
        return nextTradeDayBean;
    }


    // 当天没有实际交易时间时 顺延到之后第一个有实际交易时间的交易日
    public TradeTimeBean getBeanByReal(TradeTimeBean tradeTimeBean, ContractBean contractBean) {
        // If the given day has no actual sessions for the contract's market, it scans the entries
        // after it in the list, which in the newest-first order are earlier dates, and returns the
        // first one that has actual sessions.
        if (tradeTimeBean == null) {
            return null;
        }
        if (MarketUtil.isHKStock(contractBean.getMarketType())) {
            List<List<Integer>> real = tradeTimeBean.getHkStock().get(0).getTradeDate().get(0).getReal();
            if (CollectionUtils.isEmpty(real)) { // 当天为空 加一天
                // If the bean is not in the list, indexOf gives -1 and the scan starts at index 0.
                int tradeDayIndex = tradeTimeBeans.indexOf(tradeTimeBean);
                for (int i = tradeDayIndex + 1; i < tradeTimeBeans.size(); i++) {
                    real = tradeTimeBeans.get(i).getHkStock().get(0).getTradeDate().get(0).getReal();
                    if (CollectionUtils.isNotEmpty(real)) {
                        return tradeTimeBeans.get(i);
                    }
                }
            }
        } else if (MarketUtil.isUSStock(contractBean.getMarketType())) {
            List<List<Integer>> real = tradeTimeBean.getUsStock().get(0).getTradeDate().get(0).getReal();
            if (CollectionUtils.isEmpty(real)) { // 当天为空 加一天
                int tradeDayIndex = tradeTimeBeans.indexOf(tradeTimeBean);
                for (int i = tradeDayIndex + 1; i < tradeTimeBeans.size(); i++) {
                    real = tradeTimeBeans.get(i).getUsStock().get(0).getTradeDate().get(0).getReal();
                    if (CollectionUtils.isNotEmpty(real)) {
                        return tradeTimeBeans.get(i);
                    }
                }
            }
        } else {
            List<List<Integer>> real = getFutureReal(tradeTimeBean, contractBean);
            if (CollectionUtils.isEmpty(real)) {
                int tradeDayIndex = tradeTimeBeans.indexOf(tradeTimeBean);
                for (int i = tradeDayIndex + 1; i < tradeTimeBeans.size(); i++) {
                    real = getFutureReal(tradeTimeBeans.get(i), contractBean);
                    if (CollectionUtils.isNotEmpty(real)) {
                        return tradeTimeBeans.get(i);
                    }
                }
            }
        }

        // The given day is returned when it has actual sessions, or when no later entry has any.
        return tradeTimeBean;
    }

    // 获取最后的的补齐时间
    public long getComplementTime(String date, ContractBean contractBean) {
        // Returns the epoch ms at which the day's last scheduled session ends. For example, a last
        // origin pair of [780, 960] gives dayStart + 960 * 60000, which is dayStart + 57,600,000.
        // It returns 0 for an unknown date, an unsupported market, no product match, or any
        // exception.
        try {
            long lastTime = 0;
            TradeTimeBean tradeTimeBean = getTradeTimeBean(date);
            if (tradeTimeBean != null) {
                long startTime = DateTimeUtils.getTime(date, "yyyyMMdd");
                if (MarketUtil.isHKStock(contractBean.getMarketType())) {
                    List<List<Integer>> realList = tradeTimeBean.getHkStock().get(0).getTradeDate().get(0).getOrigin();
                    List<Integer> intList = realList.get(realList.size() - 1);
                    lastTime =  intList.get(1);
                    return startTime + lastTime * 60 * 1000;
                } else if (MarketUtil.isUSStock(contractBean.getMarketType())) {
                    List<List<Integer>> realList = tradeTimeBean.getUsStock().get(0).getTradeDate().get(0).getOrigin();
                    List<Integer> intList = realList.get(realList.size() - 1);
                    lastTime =  intList.get(1);
                    return startTime + lastTime * 60 * 1000;
                } else if(MarketUtil.isFutures(contractBean.getMarketType()) || MarketUtil.isShareOption(contractBean.getMarketType())) {
                    List<TradeTimeBean.ProductBean> future = tradeTimeBean.getFuture();
                    for (int i = 0; i < tradeTimeBean.getFuture().size(); i++) {
                        // Exchange and product codes are compared with exact case here.
                        if (future.get(i).getExchangeType().equals(contractBean.getExchangeType())) {
                            List<TradeDateBean> tradeDateBeans = future.get(i).getTradeDate();
                            for (int j = 0; j < tradeDateBeans.size(); j++) {
                                // When a future instrument is set, only its code is compared; the
                                // option code is tried only when the instrument is null.
                                if (contractBean.getFutureInstr() != null) {
                                    if (tradeDateBeans.get(j).getProductCode().equals(contractBean.getFutureInstr().getCode())) {
                                        List<List<Integer>> realList = tradeDateBeans.get(j).getOrigin();
                                        List<Integer> intList = realList.get(realList.size() - 1);
                                        lastTime = intList.get(1);
                                        return startTime + lastTime * 60 * 1000;
                                    }
                                } else if (contractBean.getOpt() != null && tradeDateBeans.get(j).getProductCode().equals(contractBean.getOpt().getCode())) {
                                    List<List<Integer>> realList = tradeDateBeans.get(j).getOrigin();
                                    List<Integer> intList = realList.get(realList.size() - 1);
                                    lastTime = intList.get(1);
                                    return startTime + lastTime * 60 * 1000;
                                }
                            }
                        }
                    }
                }
            }
            // Reached only without a match, so lastTime is still 0.
            return lastTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    private TradeTimeBean getTradeTimeBean(String date) {
        // Null or empty data gives null, and otherwise the first entry with an exactly equal date
        // string is returned.
        if (CollectionUtils.isEmpty(tradeTimeBeans)) {
            return null;
        }
        for (int i = 0; i < tradeTimeBeans.size(); i++) {
            if (tradeTimeBeans.get(i).getDate().equals(date)) {
                return tradeTimeBeans.get(i);
            }
        }
        return null;
    }

    private static List<List<Integer>> getFutureOrginal(TradeTimeBean tradeTimeBean, ContractBean contractBean) {
        // Finds the first exchange entry whose name equals the contract's exchange exactly, then
        // the first product whose code equals the future instrument code, or else the option code.
        // It returns that product's scheduled sessions, or null when nothing matches. Because it
        // is static, it uses only its arguments.
        List<TradeTimeBean.ProductBean> beans = tradeTimeBean.getFuture();
        for (TradeTimeBean.ProductBean bean: beans) {
            if (bean.getExchangeType().equals(contractBean.getExchangeType())) {
                List<TradeDateBean> tradeDateBeans = bean.getTradeDate();
                for (TradeDateBean dateBean: tradeDateBeans) {
                    if (contractBean.getFutureInstr() != null && dateBean.getProductCode().equals(contractBean.getFutureInstr().getCode())) {
                        return dateBean.getOrigin();
                    } else if (contractBean.getOpt() != null && dateBean.getProductCode().equals(contractBean.getOpt().getCode())) {
                        return dateBean.getOrigin();
                    }
                }
            }
        }
        return null;
    }

    private static List<List<Integer>> getFutureReal(TradeTimeBean tradeTimeBean, ContractBean contractBean) {
        // Same matching as getFutureOrginal, but returns the actual sessions.
        List<TradeTimeBean.ProductBean> beans = tradeTimeBean.getFuture();
        for (TradeTimeBean.ProductBean bean: beans) {
            if (bean.getExchangeType().equals(contractBean.getExchangeType())) {
                List<TradeDateBean> tradeDateBeans = bean.getTradeDate();
                for (TradeDateBean dateBean: tradeDateBeans) {
                    if (contractBean.getFutureInstr() != null && dateBean.getProductCode().equals(contractBean.getFutureInstr().getCode())) {
                        return dateBean.getReal();
                    } else if (contractBean.getOpt() != null && dateBean.getProductCode().equals(contractBean.getOpt().getCode())){
                        return dateBean.getReal();
                    }
                }
            }
        }
        return null;
    }

    private List<List<Integer>> getUSStockReal(TradeTimeBean tradeTimeBean) {
        // Like the HK accessors, the US accessors read only the first product's first trade-date
        // record.
        List<TradeTimeBean.ProductBean> beans = tradeTimeBean.getUsStock();
        return beans.get(0).getTradeDate().get(0).getReal();
    }

    private List<List<Integer>> getUSStockOrgin(TradeTimeBean tradeTimeBean) {
        List<TradeTimeBean.ProductBean> beans = tradeTimeBean.getUsStock();
        return beans.get(0).getTradeDate().get(0).getOrigin();
    }

    private List<List<Integer>> getHKStockReal(TradeTimeBean tradeTimeBean) {
        List<TradeTimeBean.ProductBean> beans = tradeTimeBean.getHkStock();
        return beans.get(0).getTradeDate().get(0).getReal();
    }

    private List<List<Integer>> getHKStockOrgin(TradeTimeBean tradeTimeBean) {
        List<TradeTimeBean.ProductBean> beans = tradeTimeBean.getHkStock();
        return beans.get(0).getTradeDate().get(0).getOrigin();
    }

    public boolean currentIsHkTradingDay(long timeStamp) {
        // True only when today's entry, for the date of timeStamp, has any HK record with actual
        // sessions and timeStamp falls between 09:00 and 17:00 of that date, both ends inclusive.
        // Missing data gives false.
        if (CollectionUtils.isNotEmpty(tradeTimeBeans)) {
            String today = TimeUtils.date2String(new Date(timeStamp), "yyyyMMdd");
            for (TradeTimeBean tradeTimeBean: tradeTimeBeans) {
                if (StringUtils.equals(tradeTimeBean.getDate(), today)) {
                    Iterator<TradeTimeBean.ProductBean> iterator = tradeTimeBean.getHkStock().iterator();
                    while (iterator.hasNext()) {
                        for (TradeDateBean dateBean: iterator.next().getTradeDate()) {
                            try {
                                if (CollectionUtils.isNotEmpty(dateBean.getReal())) { // 是交易日 判断交易时段
                                    // Both the date string and these parsed bounds use the
                                    // device's default time zone, so the 09:00–17:00 window is in
                                    // local time.
                                    Date startDate = new SimpleDateFormat("yyyyMMdd HH").parse(today + " 09");
                                    Date endDate = new SimpleDateFormat("yyyyMMdd HH").parse(today + " 17");
                                    if (startDate != null && endDate != null) {
                                        long startTime = startDate.getTime();
                                        long endTime = endDate.getTime();
                                        if (timeStamp >= startTime && timeStamp <= endTime) { // 交易时间段
                                            return true;
                                        }
                                    }
                                }

                            } catch (Exception e) {
                                // A parse failure only skips this record; the loop goes on with
                                // the next one.
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    // 是否是交易日
    public boolean currentIsTradingDay(MarketType marketType) {
        // HK: today, by the device's local date, is a trading day when any HK record has actual
        // sessions. US: the date checked depends on the local clock, as below. Other market types,
        // or no data, return false.
        if (CollectionUtils.isNotEmpty(tradeTimeBeans)) {
            if (marketType == MarketType.HK_STOCK) {
                String today = TimeUtils.date2String(new Date(), "yyyyMMdd");
                for (TradeTimeBean tradeTimeBean: tradeTimeBeans) {
                    if (StringUtils.equals(tradeTimeBean.getDate(), today)) {
                        Iterator<TradeTimeBean.ProductBean> iterator = tradeTimeBean.getHkStock().iterator();
                        while (iterator.hasNext()) {
                            for (TradeDateBean dateBean: iterator.next().getTradeDate()) {
                                if (CollectionUtils.isNotEmpty(dateBean.getReal())) { // 是交易日
                                    return true;
                                }
                            }
                        }
                    }
                }
            } else if (marketType == MarketType.US_STOCK) {
                boolean isSummerTime = TradeTimeManger.isSummerTime();
                if (isSummerTime) { // 夏令时
                    // In summer time the US date checked is yesterday until today's 15:00:00, as
                    // given by DateUitls.getTodayCertainTime, and today afterwards. In winter time
                    // the cutoff is 16:00:00.
                    if (System.currentTimeMillis() < DateUitls.getTodayCertainTime(15, 0, 0).getTimeInMillis()) {
                        // Yesterday is found by subtracting 24 hours from the current time before
                        // formatting the date.
                        return usStockIsTradingDay(new Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000));
                    }
                    return usStockIsTradingDay(new Date(System.currentTimeMillis()));
                } else {
                    if (System.currentTimeMillis() < DateUitls.getTodayCertainTime(16, 0, 0).getTimeInMillis()) {
                        return usStockIsTradingDay(new Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000));
                    }
                    return usStockIsTradingDay(new Date(System.currentTimeMillis()));
                }
            }
        }
        return false;
    }

    private boolean usStockIsTradingDay(Date date) {
        // True when the entry for the formatted date has any US record with non-empty actual
        // sessions; an unknown date gives false.
        String today = TimeUtils.date2String(date, "yyyyMMdd");
        for (TradeTimeBean tradeTimeBean: tradeTimeBeans) {
            if (StringUtils.equals(tradeTimeBean.getDate(), today)) {
                Iterator<TradeTimeBean.ProductBean> iterator = tradeTimeBean.getUsStock().iterator();
                while (iterator.hasNext()) {
                    for (TradeDateBean dateBean: iterator.next().getTradeDate()) {
                        if (CollectionUtils.isNotEmpty(dateBean.getReal())) { // 是交易日
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    // 是否为美股夏令时 无数据时默认夏令时
    public static boolean isSummerTime() {
        // Takes the first calendar entry with market code "10011" and reports whether its season
        // type is exactly "SUMMER_TIME".
        List<StockCalendarBean> list = AccountUtil.getStockCalendar();
        if (CollectionUtils.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                StockCalendarBean bean = list.get(i);
                if ("10011".equals(bean.getMarketCode())) {
                    return "SUMMER_TIME".equals(bean.getCurrentMarketSeasonType());
                }
            }
        }
        // An empty calendar, or one with no such entry, defaults to summer time, which makes
        // currentIsTradingDay use the 15:00 cutoff.
        return true;
    }

    /**
     * It is loaded by the JVM only when getInstance first reads the manger field.
     */
    private static class SingletonHolder {
        private static final TradeTimeManger manger = new TradeTimeManger();
    }

}
