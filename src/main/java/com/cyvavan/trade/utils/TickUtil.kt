/*
 * Computes the price tick (minimum price step) for stock orders and checks order prices against
 * tick-based ranges. Hong Kong stocks use one of four spread tables, read from a JSON disk cache
 * into volatile lists that loadSpreadCache replaces. US stocks use a fixed 0.01 and other markets
 * 0.001. Until loadSpreadCache succeeds, the tables are empty, and each HK lookup falls back to
 * 0.001. The range checks walk 10 or 24 ticks away from a reference price, recomputing the tick at
 * every step, because the tick size changes with price band.
 */
package com.cyvavan.trade.utils

import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.StringUtils
import com.cyvavan.R
import com.cyvavan.trade.common.MarketType
import com.cyvavan.trade.tick.SpreadConfigEntity
import com.selnerex.common.utils.MToast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import cyvavan.ayers_gateway.BSFlag

import java.util.concurrent.CopyOnWriteArrayList

import kotlin.jvm.JvmStatic

/**
 * Tick 相關
 */
object TickUtil {

    const val cacheKey = "TICK_CACHE_KEY"

    @Volatile private var tableACache: List<SpreadConfigEntity> = CopyOnWriteArrayList()
    @Volatile private var tableBCache: List<SpreadConfigEntity> = CopyOnWriteArrayList()
    @Volatile private var tableDCache: List<SpreadConfigEntity> = CopyOnWriteArrayList()
    @Volatile private var tableECache: List<SpreadConfigEntity> = CopyOnWriteArrayList()

    @JvmStatic
    fun loadSpreadCache() {
        try {
            val json = CacheDiskStaticUtils.getString(cacheKey)
            val type = object : TypeToken<Map<String, List<SpreadConfigEntity>>>() {}.type
            // The JSON is a map keyed "A", "B", "D" and "E". A missing cache makes result null and
            // the first lookup throws, leaving all tables unchanged. A missing key throws partway
            // through, so the tables assigned before it keep their new values.
            val result = Gson().fromJson<Map<String, List<SpreadConfigEntity>>>(json, type)

            tableACache = result["A"]!!.toList()
            tableBCache = result["B"]!!.toList()
            tableDCache = result["D"]!!.toList()
            tableECache = result["E"]!!.toList()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @JvmStatic
    fun getTradeMarketType(exchangeType: String): String {
        when (exchangeType) {
            "V" -> return "SZ"
            "T" -> return "SH"
            "P" -> return "US"
            "K" -> return "HK"
            else -> return ""
        }
    }

    @JvmStatic
    fun getHKStockBorderValue(spread: String, isPlus: Boolean): Double {
        val cache = getCacheBySpread(spread)
        // Returns the upper or lower edge of the whole table. This relies on the rows being
        // ordered by ascending price.
        if (cache.isEmpty()) return if (isPlus) Double.MAX_VALUE else 0.0 // 沒有 tick 時, 最大值是無窮, 最小值是 0
        return if (isPlus) cache.last().maxPrice else cache.first().minPrice
    }

    private fun getCacheBySpread(spread: String): List<SpreadConfigEntity> {
        // Uses the same spread-to-table mapping as getTick, so bounds and ticks come from one
        // table.
        when (spread) {
            "03" -> return tableBCache
            "05" -> return tableDCache
            "06" -> return tableECache
            else -> return tableACache
        }
    }

    @JvmStatic
    fun getTick(marketType: MarketType, spread: String, price: Double, isPlus: Boolean): Double {
        if (marketType === MarketType.HK_STOCK) {
            when (spread) {
                "03" -> return getTickByTableB(price, isPlus)
                "05" -> return getTickByTableD(price, isPlus)
                "06" -> return getTickByTableE(price, isPlus)
                else -> return getTickByTableA(price, isPlus)
            }
        } else if (marketType === MarketType.US_STOCK) {
            return 0.01
        }
        return 0.001
    }

    /**
     * 是否超出价位
     * @param spread 差价配置
     * @param price 价格
     * @param isPlus true 为向上买入最高价
     */
    @JvmStatic
    fun isTickOutBorder(spread: String, price: Double, isPlus: Boolean): Boolean {
        val tick = getTick(MarketType.HK_STOCK, spread, price, isPlus)
        // A zero tick means the price fell in no table row. The toast then shows the table's full
        // range, and true marks the price as out of bounds. With an empty table, the tick is
        // 0.001, so this never triggers.
        if (tick == 0.0) {
            val cache = getCacheBySpread(spread)
            var msg = StringUtils.getString(R.string.you_xiao_jia_ge)
            if (cache.isNotEmpty()) msg += "${cache.first().minPrice}~${cache.last().maxPrice}"
            MToast.makeShort(msg)
            return true
        }
        return false
    }

    @JvmStatic
    fun getTickByTableA(price: Double, isPlus: Boolean): Double {
        if (tableACache.isEmpty()) return 0.001
        return getTickFromConfig(tableACache, price, isPlus)
    }

    @JvmStatic
    fun getTickByTableB(price: Double, isPlus: Boolean): Double {
        if (tableBCache.isEmpty()) return 0.001
        return getTickFromConfig(tableBCache, price, isPlus)
    }

    @JvmStatic
    fun getTickByTableD(price: Double, isPlus: Boolean): Double {
        if (tableDCache.isEmpty()) return 0.001
        return getTickFromConfig(tableDCache, price, isPlus)
    }

    @JvmStatic
    fun getTickByTableE(price: Double, isPlus: Boolean): Double {
        if (tableECache.isEmpty()) return 0.001
        return getTickFromConfig(tableECache, price, isPlus)
    }

    private fun getTickFromConfig(configs: List<SpreadConfigEntity>, price: Double, isPlus: Boolean): Double {

        // Rows are scanned from last to first. A boundary price belongs to the band above when
        // moving up ([min, max)) and to the band below when moving down ((min, max]). For example,
        // with rows 0.01–0.25 at 0.001 and 0.25–0.5 at 0.005, price 0.25 gets 0.005 upward and
        // 0.001 downward.
        for (i in configs.size - 1 downTo 0) {
            val item = configs[i]
            val lowValid = if (isPlus) price >= item.minPrice else price > item.minPrice
            val topValid = if (isPlus) price < item.maxPrice else price <= item.maxPrice
            if (lowValid && topValid) {
                return item.spread
            }
        }

        // Returning 0.0 for an out-of-table price is the signal isTickOutBorder checks for.
        return 0.0
    }

    /**
     * 是否符合24Tick规则
     * @param spread 配置
     * @param lastPrice 最新价
     * @param price 價格
     * @return true 则相符合
     */
    @JvmStatic
    @JvmOverloads
    fun isComply24Tick(spread: String, lastPrice: Double, price: Double, isCheckLastPrice0: Boolean = true): Boolean {
        // By default a zero last price, meaning no quote, accepts any price. The range test is
        // inclusive at both ends.
        if (isCheckLastPrice0 && lastPrice == 0.0) return true
        val min = getMin24Tick(spread, lastPrice)
        val max = getMax24Tick(spread, lastPrice)
        return price in min..max
    }

    /**
     * 是否符合条件单 Tick 规则
     * 买入触发：价格须在触发价下方24个Tick与上方10个Tick之间
     * 卖出触发：价格须在触发价下方10个Tick与上方24个Tick之间
     *
     * @param spread 差价配置
     * @param stopPrice 触发价格
     * @param price 用户输入价格
     */
    @JvmStatic
    fun isComplyConditionTick(bsFlag: BSFlag, spread: String, price: Double, stopPrice: Double): Boolean {

        // Unlike isComply24Tick, both bounds are exclusive, so a price exactly 24 or 10 ticks away
        // is rejected.
        return if (bsFlag === BSFlag.BUY) {
            //买入触发
            price > getMin24Tick(spread, stopPrice) && price < getMax10Tick(spread, stopPrice)
        } else {
            //卖出触发
            price > getMin10Tick(spread, stopPrice) && price < getMax24Tick(spread, stopPrice)
        }
    }

    @JvmStatic
    fun getMin10Tick(spread: String, lastPrice: Double): Double {

        var result = lastPrice
        for (i in 0..9) {
            // Each step uses the tick at the current intermediate price, so crossing a band
            // changes the step size. Using the example table, 0.26 goes to 0.255, then 0.25, then
            // 0.249. Once the result leaves every row, the tick becomes 0.0, and the remaining
            // steps leave it unchanged.
            result = BigDecimalUtils.sub(result, getTick(MarketType.HK_STOCK, spread, result, false))
        }

        return result
    }

    @JvmStatic
    fun getMax10Tick(spread: String, lastPrice: Double): Double {

        var result = lastPrice
        for (i in 0..9) {
            // Upward steps pass isPlus = true, so a price on a band edge takes the upper band's
            // larger tick.
            result = BigDecimalUtils.add(result, getTick(MarketType.HK_STOCK, spread, result, true))
        }

        return result
    }

    @JvmStatic
    fun getMin24Tick(spread: String, lastPrice: Double): Double {

        var result = lastPrice
        for (i in 0..23) {
            // Does the same walk as getMin10Tick, but over 24 ticks.
            result = BigDecimalUtils.sub(result, getTick(MarketType.HK_STOCK, spread, result, false))
        }

        return result
    }

    @JvmStatic
    fun getMax24Tick(spread: String, lastPrice: Double): Double {

        var result = lastPrice
        for (i in 0..23) {
            // Does the same walk as getMax10Tick, but over 24 ticks, giving the upper bound used
            // by isComply24Tick and by sell conditions.
            result = BigDecimalUtils.add(result, getTick(MarketType.HK_STOCK, spread, result, true))
        }

        return result
    }
}
