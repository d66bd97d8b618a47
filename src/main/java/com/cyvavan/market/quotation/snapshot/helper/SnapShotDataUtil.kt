/*
 * Turns a contract and its latest quote data into the cells of a quote detail grid. The grid is a
 * list of rows, and every row built here holds exactly three (label, formatted value, optional
 * color) triples. getData picks one layout by testing the contract in a fixed order: futures,
 * share options, US stocks, indexes, then the Hong Kong product kinds, with getHkSnapData as the
 * fallback. Each cell made through geTriple checks its source for null first and shows the shared
 * defaultValue instead of running its formatter. Price cells take a color from getColor, which
 * compares them with a reference such as the previous close or the settlement price.
 */
package com.cyvavan.market.quotation.snapshot.helper

import android.text.TextUtils

import com.cyvavan.R
import com.cyvavan.base.helper.PrecisionHelper
import com.cyvavan.base.themeLoader.ThemeUtil
import com.cyvavan.base.ui.CyvavanApplication
import com.cyvavan.base.utils.ThirtyTwoUtils
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.market.utils.MarketUtil
import com.cyvavan.trade.utils.NumberUtils

import cyvavan.quote.QuoteSnapshot
import cyvavan.quote.StockBasicInfo
import cyvavan.quote.StockSnapshot

import kotlin.math.abs

/**
 * Holds no instance state. Every member sits in the companion object, so callers reach them
 * through the class name without creating an instance.
 */
class SnapShotDataUtil {

    /**
     * Every helper here resolves labels and colors through CyvavanApplication.getContext(). That
     * context must therefore be available whenever a helper runs, including at the moment this
     * companion object is first initialised and defaultValue is read.
     */
    companion object {
        /**
         * Placeholder for any missing value. It is read from resources once, when the companion
         * object is initialised, and then kept. geTriple, getTurnover and the ratio helpers all
         * return this same string, so every missing value in the grid renders the same way
         * whatever its layout.
         */
        internal val defaultValue = getString(R.string.number_default_value)

        /**
         * Builds the whole grid for one contract. The contract alone chooses the layout and
         * snapDataHelper supplies the values. With a null snapDataHelper, every snapshot-backed
         * cell falls back to defaultValue. Cells read straight from contractBean still show real
         * values, such as the share option's multiplier, expiry, strike and style. Each call
         * returns newly built mutable lists, so a caller may edit the rows it gets back without
         * affecting later calls.
         */
        fun getData(
            contractBean: ContractBean,
            snapDataHelper: SnapDataHelper? = null
        ): MutableList<MutableList<Triple<String, String, Int?>>> {
            // with(contractBean) lets the branch tests read marketType, categoryType, instrCode
            // and instrPrecision unqualified. Inside this block, this is the contract, which is
            // why isShareOption and several helpers are handed this or contractBean directly.
            with(contractBean) {
                // Instrument precision is passed as both precision arguments of
                // PrecisionHelper.getStringValue for open, high, low, close and average prices,
                // and to getTurnover. The 52-week and derivative prices below use fixed digit
                // counts instead, so they do not follow this value.
                val precision = instrPrecision
                // Each sub-snapshot taken below is null when the helper is null, when its snapshot
                // is null, or when that particular part is missing. Each layout reads only the
                // parts it needs, and geTriple turns a null part into defaultValue cells instead
                // of failing.
                val snapshot = snapDataHelper?.snapshot
                // stock feeds the US layout, the generic Hong Kong layout and the Hong Kong
                // offer-stock layout. It is both the color reference through its preclose and the
                // source of most ratio fields.
                val stock = snapshot?.stock
                val trstSnapshot = snapshot?.trst
                // Taken from the helper's basicData rather than the live snapshot. Share counts,
                // dividends per share, expiry, currency, fund start time, call price and the last
                // trade day are all read from here, so those cells depend on basicData being
                // loaded.
                val basicStock = snapDataHelper?.basicData?.stock
                // index is used only by the index layouts: for its preclose as the color
                // reference, for amplitude and 52-week extremes, and for the rise, fall and
                // unchanged counts.
                val index = snapshot?.index
                val warrantShot = snapshot?.warrant
                val innerSnap = snapshot?.inner
                val cbbcShot = snapshot?.cbbc
                val futureShot = snapshot?.future
                // optShot provides only the settlement price that the share option layout uses as
                // its color reference. The option's static terms are read from contractBean.opt
                // instead.
                val optShot = snapshot?.opt



                // Branches are tried from top to bottom and the first true test wins, so a
                // contract that matches several tests gets the earlier layout. For example,
                // anything isFutures accepts never reaches the index or Hong Kong layouts.
                // Contracts that match none of the tests get getHkSnapData.
                return when {
                    // Futures layout with three rows. Open, high and low are colored against the
                    // previous settlement price, not the previous close. Prices go through
                    // getQuotePrice, so the contract's own quoting rules decide the display. The
                    // third row ends with an empty padding cell to keep three columns.
                    MarketUtil.isFutures(marketType) -> mutableListOf(
                        mutableListOf(
                            geTriple(
                                R.string.today_open,
                                { snapshot?.open },
                                {
                                    // The ?: 0 fallback never changes the output here. geTriple
                                    // runs this formatter only after it has confirmed that
                                    // snapshot?.open is non-null, so the elvis only satisfies the
                                    // Long parameter. The same holds wherever a cell's null check
                                    // reads the same expression as its formatter.
                                    getQuotePrice(
                                        snapshot?.open ?: 0,
                                        contractBean
                                    )
                                },
                                getColor(
                                    futureShot?.settlementPrice,
                                    snapshot?.open
                                )
                            ),
                            geTriple(
                                R.string.highest,
                                { snapshot?.high },
                                {
                                    getQuotePrice(
                                        snapshot?.high ?: 0,
                                        contractBean
                                    )
                                },
                                getColor(
                                    futureShot?.settlementPrice,
                                    snapshot?.high
                                )
                            ),
                            geTriple(
                                R.string.volume,
                                { snapshot?.trdvolume },
                                {
                                    // Volume uses format2Chinese with two decimals and interval =
                                    // false. The share option and stock layouts format volume with
                                    // NumberUtilsKotlin.formatKOrMillion instead, so the same
                                    // quantity can look different across layouts.
                                    NumberUtils.format2Chinese(
                                        snapshot?.trdvolume
                                            ?: 0, 2, interval = false
                                    )
                                })
                        ),
                        mutableListOf(
                            geTriple(R.string.yesterday_close, { snapshot?.preclose }, {
                                // No color argument is passed, so the previous close is stored
                                // with a null color. Only cells given an explicit getColor result
                                // are tinted.
                                getQuotePrice(
                                    snapshot?.preclose ?: 0,
                                    contractBean
                                )
                            }),
                            geTriple(
                                R.string.lowest,
                                { snapshot?.low },
                                {
                                    // Low is colored against the settlement price in the same way
                                    // as open and high. getColor returns null when either the
                                    // settlement price or the low is missing.
                                    getQuotePrice(
                                        snapshot?.low ?: 0,
                                        contractBean
                                    )
                                },
                                getColor(
                                    futureShot?.settlementPrice,
                                    snapshot?.low
                                )
                            ),
                            geTriple(
                                R.string.hold_position,
                                { futureShot?.totalPosition },
                                {
                                    // Open interest comes from the futures part's totalPosition
                                    // and uses exactly the same format2Chinese settings as volume.
                                    NumberUtils.format2Chinese(
                                        futureShot?.totalPosition
                                            ?: 0, 2, interval = false
                                    )
                                })
                        ),
                        mutableListOf(
                            geTriple(R.string.zuojie, { futureShot?.settlementPrice }, {
                                // R.string.zuojie shows futureShot.settlementPrice, which is the
                                // same value that the open, high and low colors in this layout are
                                // compared against.
                                getQuotePrice(
                                    futureShot?.settlementPrice ?: 0,
                                    contractBean
                                )
                            }),
                            geTriple(
                                R.string.rizeng,
                                { snapDataHelper?.totalPositionChg },
                                {
                                    // totalPositionChg lives on snapDataHelper itself, not inside
                                    // the snapshot. Its null check therefore depends only on the
                                    // helper and this field, not on whether a snapshot exists.
                                    NumberUtils.format2Chinese(
                                        snapDataHelper?.totalPositionChg
                                            ?: 0, 2, interval = false
                                    )
                                }),
                            Triple(
                                "",
                                "",
                                0
                            )
                        )
                    )
                    // Share option layout. Unlike the other tests, isShareOption takes the whole
                    // contract, and open, high and low are colored against
                    // optShot.settlementPrice. Rows three and four are plain Triples built from
                    // contractBean.opt, so they skip geTriple's null check and show values even
                    // without any snapshot.
                    MarketUtil.isShareOption(this) -> mutableListOf(
                        mutableListOf(
                            geTriple(
                                R.string.today_open,
                                { snapshot?.open },
                                {
                                    // Option prices call PrecisionHelper directly rather than
                                    // getQuotePrice, so only instrument precision shapes them.
                                    PrecisionHelper.getStringValue(
                                        snapshot?.open ?: 0,
                                        precision,
                                        precision
                                    )
                                },
                                getColor(
                                    optShot?.settlementPrice,
                                    snapshot?.open
                                )
                            ),
                            geTriple(
                                R.string.highest,
                                { snapshot?.high },
                                {
                                    // High uses the same precision pair and the same settlement
                                    // reference as open. This keeps the open, high and low colors
                                    // consistent within the option layout.
                                    PrecisionHelper.getStringValue(
                                        snapshot?.high ?: 0,
                                        precision,
                                        precision
                                    )
                                },
                                getColor(
                                    optShot?.settlementPrice,
                                    snapshot?.high
                                )
                            ),
                            geTriple(
                                R.string.volume,
                                { snapshot?.trdvolume },
                                { NumberUtilsKotlin.formatKOrMillion(snapshot?.trdvolume, 1, 3) })
                        ),
                        mutableListOf(
                            geTriple(R.string.yesterday_close, { snapshot?.preclose },
                                { PrecisionHelper.getStringValue(snapshot?.preclose ?: 0, precision, precision) }),
                            geTriple(
                                R.string.lowest,
                                { snapshot?.low },
                                {
                                    // Low completes the tinted price trio. Previous close, in the
                                    // same row's first column, is left uncolored.
                                    PrecisionHelper.getStringValue(
                                        snapshot?.low ?: 0,
                                        precision,
                                        precision
                                    )
                                },
                                getColor(
                                    optShot?.settlementPrice,
                                    snapshot?.low
                                )
                            ),
                            geTriple(R.string.weipincan, { snapshot?.openint }, {
                                // Open interest passes only two arguments to formatKOrMillion,
                                // while volume passes three, so the two calls differ in formatting
                                // options. The rows that follow format opt.expireDate through
                                // formatDate and opt.style through formatStyle. The strike price
                                // uses the option's own decimalprice rather than instrument
                                // precision.
                                NumberUtilsKotlin.formatKOrMillion(
                                    snapshot?.openint,
                                    1
                                )
                            })
                        ),
                        mutableListOf(
                            Triple(
                                getString(R.string.heyuechengshu),
                                contractBean.opt.contractMultiplier.toString(),
                                0
                            ),
                            Triple(
                                getString(R.string.expiring_date),
                                formatDate(contractBean.opt.expireDate),
                                0
                            ),
                            Triple(
                                getString(R.string.share_exercise_price),
                                PrecisionHelper.getStringValue(
                                    contractBean.opt.strikeprice, contractBean.opt.decimalprice
                                ),
                                0
                            )
                        ),
                        mutableListOf(
                            Triple(
                                getString(R.string.opt_type),
                                formatStyle(contractBean.opt.style),
                                0
                            ),
                            Triple("", "", 0),
                            Triple("", "", 0)
                        )
                    )
                    // US stock layout. The first two rows come from the shared getCommonSnapData
                    // pair: open, high and volume, then previous close, low and turnover, all
                    // colored against stock.preclose. The remaining rows cover ratios, the 52-week
                    // range, market values and share counts, and the last row is padded with one
                    // empty cell.
                    MarketUtil.isUSStock(marketType) -> mutableListOf(
                        getCommonSnapData(
                            snapshot,
                            precision,
                            getColor(stock?.preclose, snapshot?.open),
                            getColor(stock?.preclose, snapshot?.high)
                        ),
                        getCommonSnapData(
                            snapshot, precision,
                            snapshot?.stock, {
                                // The previous-close cell checks snapshot?.stock as a whole for
                                // null, not the preclose field. defaultValue therefore appears
                                // only when the entire stock part is missing. Otherwise
                                // stock.preclose is formatted.
                                PrecisionHelper.getStringValue(stock?.preclose ?: 0, precision, precision)
                            },
                            geTriple(R.string.chengjiaoe, { snapshot?.turnover }, {
                                // getTurnover adds its own rule on top of geTriple's null check: a
                                // negative turnover also shows defaultValue.
                                getTurnover(snapshot, precision)
                            }),
                            getColor(stock?.preclose, snapshot?.low)
                        ),
                        mutableListOf(
                            geTriple(R.string.huanshoulv, { stock?.turnoverRatio }, {
                                // Ratio cells pass the nullable field straight through, with the
                                // fixed arguments 4 and 2 instead of instrument precision.
                                // geTriple has already ruled out null before this runs.
                                PrecisionHelper.getStringValue(
                                    stock?.turnoverRatio,
                                    4,
                                    2
                                )
                            }),
                            geTriple(
                                R.string.junjia,
                                { snapshot?.average },
                                {
                                    // Average price is formatted with instrument precision like
                                    // the other prices, but no color is passed in this layout.
                                    PrecisionHelper.getStringValue(
                                        snapshot?.average ?: 0,
                                        precision,
                                        precision
                                    )
                                }),
                            geTriple(
                                R.string.zhengfu, { stock?.amplitude }, {
                                    // Amplitude uses the same 4 and 2 pair as turnover ratio, so
                                    // both ratio cells in this row share one formatting rule.
                                    PrecisionHelper.getStringValue(
                                        stock?.amplitude,
                                        4,
                                        2
                                    )
                                })
                        ),
                        mutableListOf(
                            geTriple(
                                R.string.zhouzuigao52,
                                { stock?.hpWeek52 },
                                {
                                    // The 52-week extremes use the two-argument getStringValue
                                    // with 3 rather than instrument precision. They can therefore
                                    // show a different number of decimals than open or close for
                                    // the same stock.
                                    PrecisionHelper.getStringValue(
                                        stock?.hpWeek52 ?: 0,
                                        3
                                    )
                                }),
                            geTriple(
                                R.string.weibi,
                                { stock?.voldiff5D },
                                { PrecisionHelper.getStringValue(stock?.voldiff5D, 4, 2) }),
                            geTriple(
                                R.string.liutongzhi, { stock?.circulatemarketValue },
                                {
                                    // Market values go through formatKOrMillion with 1, 3, 2, the
                                    // same arguments this layout uses for total value and for both
                                    // share counts.
                                    NumberUtilsKotlin.formatKOrMillion(
                                        stock?.circulatemarketValue,
                                        1, 3, 2
                                    )
                                })
                        ),
                        mutableListOf(
                            geTriple(
                                R.string.zhouzuidi52,
                                { stock?.lpWeek52 },
                                {
                                    // The 52-week low mirrors the 52-week high: the same
                                    // two-argument form with 3 and no color.
                                    PrecisionHelper.getStringValue(
                                        stock?.lpWeek52 ?: 0,
                                        3
                                    )
                                }),
                            geTriple(
                                R.string.liangbi,
                                { stock?.volumeRatio },
                                {
                                    // volumeRatio uses the same 4 and 2 pair as the five-day
                                    // voldiff5D cell in the row above.
                                    PrecisionHelper.getStringValue(
                                        stock?.volumeRatio,
                                        4,
                                        2
                                    )
                                }),
                            geTriple(
                                R.string.total_market_value, { stock?.marketValue },
                                {
                                    NumberUtilsKotlin.formatKOrMillion(
                                        stock?.marketValue,
                                        1, 3, 2
                                    )
                                })
                        ),
                        mutableListOf(
                            geTriple(R.string.shiyinglv_jing, { stock?.peRatio }, {
                                // peRatio uses 2 and 2 here, while peTtmRatio in the next row uses
                                // 2 and 3. The two price-to-earnings cells are therefore formatted
                                // differently.
                                PrecisionHelper.getStringValue(
                                    stock?.peRatio,
                                    2,
                                    2
                                )
                            }),
                            geTriple(
                                R.string.guxittm,
                                { stock?.earningsTtm },
                                {
                                    // Earnings use format2Chinese with interval = true, whereas
                                    // volume in the futures layout passes false.
                                    NumberUtils.format2Chinese(
                                        stock?.earningsTtm,
                                        2,
                                        interval = true
                                    )
                                }),
                            geTriple(
                                R.string.shijinlv,
                                { stock?.pbRatio },
                                { PrecisionHelper.getStringValue(stock?.pbRatio, 4, 3) })
                        ),
                        mutableListOf(
                            geTriple(
                                R.string.shiyinglvttm,
                                { stock?.peTtmRatio },
                                { PrecisionHelper.getStringValue(stock?.peTtmRatio, 2, 3) }),
                            geTriple(
                                R.string.guxilvttm,
                                { stock?.dividendRatioTtm },
                                {
                                    // Dividend yield is the only cell in this layout built with
                                    // getStringPercentValue. getTtm further down uses the same
                                    // call with the same arguments.
                                    PrecisionHelper.getStringPercentValue(
                                        stock?.dividendRatioTtm,
                                        4,
                                        2
                                    )
                                }),
                            geTriple(
                                R.string.liutongguben, { basicStock?.circulateshares },
                                {
                                    // Circulating and total share counts come from basicStock.
                                    // They show defaultValue whenever basicData is missing, even
                                    // if the live snapshot is present.
                                    NumberUtilsKotlin.formatKOrMillion(
                                        basicStock?.circulateshares,
                                        1, 3, 2
                                    )
                                })
                        ),
                        mutableListOf(
                            geTriple(
                                R.string.zongguben, { basicStock?.totalShare },
                                {
                                    NumberUtilsKotlin.formatKOrMillion(
                                        basicStock?.totalShare,
                                        1, 3, 2
                                    )
                                }),
                            geTriple(R.string.meishougushu, { basicStock?.dividendsPerShare }, {
                                // Dividends per share use getStringValue with 0 here, while every
                                // Hong Kong layout formats the same field with format2Chinese and
                                // 0.
                                PrecisionHelper.getStringValue(
                                    basicStock?.dividendsPerShare ?: 0, 0
                                )
                            }),
                            Triple("", "", 0)
                        )
                    )
                    // Indexes are recognised by categoryType rather than marketType, and this test
                    // comes after the US stock test. A contract that isUSStock accepts therefore
                    // gets the US stock layout even if it is an index.
                    MarketUtil.isIndex(categoryType) -> when {
                        // Three instrument codes are singled out. Every other index gets amplitude
                        // and the 52-week range in row three, and the rise, fall and unchanged
                        // counts in row four. The listed codes fall to the else branch, which puts
                        // the counts first, then a row holding only amplitude, with no 52-week
                        // cells.
                        instrCode != "0000100" &&
                                instrCode != "0001400" &&
                                instrCode != "0208300"
                        -> mutableListOf(
                            getCommonSnapData(
                                snapshot, precision, getColor(index?.preclose, snapshot?.open),
                                getColor(index?.preclose, snapshot?.high)
                            ),
                            getCommonSnapData(
                                snapshot, precision,
                                snapshot?.index, {
                                    // The shown previous close reads the top-level
                                    // snapshot.preclose, while the open, high and low colors
                                    // compare against index.preclose. The cell's null check looks
                                    // at snapshot?.index.
                                    PrecisionHelper.getStringValue(
                                        snapshot?.preclose ?: 0,
                                        precision,
                                        precision
                                    )
                                },
                                geTriple(R.string.chengjiaoe, {
                                    snapshot?.turnover
                                }, {
                                    // Index turnover goes through the same getTurnover rule as
                                    // stocks, so a negative value shows defaultValue.
                                    getTurnover(snapshot, precision)
                                }),
                                getColor(index?.preclose, snapshot?.low)
                            ),
                            mutableListOf(
                                geTriple(
                                    R.string.zhengfu,
                                    { index?.amplitude },
                                    { PrecisionHelper.getStringValue(index?.amplitude, 4, 2) }),
                                geTriple(
                                    R.string.zhouzuigao52,
                                    { index?.hpWeek52 },
                                    {
                                        // The index 52-week high and low use the fixed 3-digit
                                        // form, the same as the stock layouts.
                                        PrecisionHelper.getStringValue(
                                            index?.hpWeek52 ?: 0,
                                            3
                                        )
                                    }),
                                geTriple(
                                    R.string.zhouzuidi52,
                                    { index?.lpWeek52 },
                                    {
                                        PrecisionHelper.getStringValue(
                                            index?.lpWeek52 ?: 0,
                                            3
                                        )
                                    })
                            ),
                            mutableListOf(
                                geTriple(R.string.shangzhang, { index?.riseCount }, {
                                    // Rise, fall and unchanged counts call format2Chinese without
                                    // a digits argument and with interval = false. A null index
                                    // makes all three cells show defaultValue together.
                                    NumberUtils.format2Chinese(
                                        index?.riseCount ?: 0, interval = false
                                    )
                                }),
                                geTriple(R.string.xiadie, { index?.fallCount }, {
                                    NumberUtils.format2Chinese(
                                        index?.fallCount ?: 0, interval = false
                                    )
                                }),
                                geTriple(R.string.pingpan, { index?.fairCount }, {
                                    NumberUtils.format2Chinese(
                                        index?.fairCount ?: 0, interval = false
                                    )
                                })
                            )
                        )
                        else -> mutableListOf(
                            getCommonSnapData(
                                snapshot, precision, getColor(index?.preclose, snapshot?.open),
                                getColor(index?.preclose, snapshot?.high)
                            ),
                            getCommonSnapData(
                                snapshot, precision, snapshot?.index,
                                {
                                    // In this branch the previous close again comes from
                                    // snapshot.preclose, is null-checked on snapshot?.index, and
                                    // keeps no color of its own.
                                    PrecisionHelper.getStringValue(
                                        snapshot?.preclose ?: 0,
                                        precision,
                                        precision
                                    )
                                },
                                geTriple(
                                    R.string.chengjiaoe, { snapshot?.turnover },
                                    {
                                        getTurnover(snapshot, precision)
                                    }
                                ),
                                getColor(index?.preclose, snapshot?.low)
                            ),
                            mutableListOf(
                                geTriple(R.string.shangzhang, { index?.riseCount }, {
                                    // The count row is identical to the one in the other index
                                    // layout; only its position in the grid differs.
                                    NumberUtils.format2Chinese(
                                        index?.riseCount ?: 0, interval = false
                                    )
                                }),
                                geTriple(R.string.xiadie, { index?.fallCount }, {
                                    NumberUtils.format2Chinese(
                                        index?.fallCount ?: 0, interval = false
                                    )
                                }),
                                geTriple(R.string.pingpan, { index?.fairCount }, {
                                    NumberUtils.format2Chinese(
                                        index?.fairCount ?: 0, interval = false
                                    )
                                })
                            ),
                            mutableListOf(
                                geTriple(
                                    R.string.zhengfu,
                                    { index?.amplitude },
                                    { PrecisionHelper.getStringValue(index?.amplitude, 4, 2) }),
                                Triple("", "", 0),
                                Triple("", "", 0)
                            )
                        )
                    }
                    // Hong Kong stocks are split by product. The first two tests and the final
                    // else fall back to getHkSnapData. Only contracts accepted by isHKFound,
                    // isHKWarrant, isHKCBBC, isHKInner or isHKOfferStock get layouts of their own.
                    // Any contract that reaches no branch at all also ends in getHkSnapData.
                    MarketUtil.isHkStock(marketType) -> {
                        when {
                            // This null test must stay first. The later tests read
                            // contractBean.stockInstr's fields without a safe call, which compiles
                            // only because Kotlin smart-casts stockInstr to non-null once this
                            // branch has been ruled out.
                            contractBean.stockInstr == null -> {
                                getHkSnapData(snapDataHelper, precision)
                            }
                            // Normal Hong Kong stocks take the generic layout before any
                            // product-specific test is tried, so these product tests are never
                            // applied to them.
                            MarketUtil.isHKNormalStock(contractBean) -> {
                                getHkSnapData(snapDataHelper, precision)
                            }
                            // Layout for contracts that isHKFound accepts, tested on market code
                            // and instrument code rather than product type. Prices are colored
                            // against trst.preclose, and most figures come from trstSnapshot. This
                            // is the only layout with currency, return rate, net capital, start
                            // time and fee rate cells.
                            MarketUtil.isHKFound(
                                contractBean.stockInstr.marketCode,
                                contractBean.stockInstr.instrumentCode
                            ) // 基金
                            -> mutableListOf(
                                getCommonSnapData(
                                    snapshot,
                                    precision,
                                    getColor(
                                        snapshot?.trst?.preclose,
                                        snapshot?.open
                                    ),
                                    getColor(
                                        snapshot?.trst?.preclose,
                                        snapshot?.high
                                    )
                                ),
                                getCommonSnapData(
                                    snapshot,
                                    precision,
                                    snapshot?.trst,
                                    {
                                        // As in the US layout, the previous-close cell is
                                        // null-checked on the trst part as a whole. The ?: 0 only
                                        // applies if trst disappears between the check and the
                                        // formatting.
                                        PrecisionHelper.getStringValue(
                                            snapshot?.trst?.preclose ?: 0,
                                            precision,
                                            precision
                                        )
                                    },
                                    geTriple(
                                        R.string.chengjiaoe,
                                        { snapshot?.turnover },
                                        { getTurnover(snapshot, precision) }
                                    ),
                                    getColor(
                                        snapshot?.trst?.preclose,
                                        snapshot?.low
                                    )
                                ),
                                mutableListOf(
                                    geTriple(
                                        R.string.huanshoulv,
                                        { trstSnapshot?.turnoverRatio },
                                        {
                                            // Turnover ratio here reads trstSnapshot, not the
                                            // stock part that the other Hong Kong layouts use.
                                            PrecisionHelper.getStringValue(
                                                trstSnapshot?.turnoverRatio,
                                                4,
                                                2
                                            )
                                        }),
                                    geTriple(
                                        R.string.junjia,
                                        { snapshot?.average },
                                        {
                                            // Average price still comes from the top-level
                                            // snapshot, formatted with instrument precision and
                                            // left uncolored.
                                            PrecisionHelper.getStringValue(
                                                snapshot?.average ?: 0,
                                                precision,
                                                precision
                                            )
                                        }),
                                    geTriple(
                                        R.string.zhengfu,
                                        { trstSnapshot?.amplitude },
                                        {
                                            // Amplitude here uses the two-argument form with 2,
                                            // while the other layouts pass 4 and 2 to the
                                            // three-argument form.
                                            PrecisionHelper.getStringValue(
                                                trstSnapshot?.amplitude ?: 0,
                                                2
                                            )
                                        })
                                ),
                                mutableListOf(
                                    geTriple(
                                        R.string.zhouzuigao52,
                                        { trstSnapshot?.hpWeek52 },
                                        {
                                            // The 52-week high and low in this layout come from
                                            // trstSnapshot and use the fixed 3-digit form.
                                            PrecisionHelper.getStringValue(
                                                trstSnapshot?.hpWeek52 ?: 0,
                                                3
                                            )
                                        }),
                                    geTriple(
                                        R.string.weibi,
                                        { snapshot?.weibi },
                                        {
                                            PrecisionHelper.getStringValue(
                                                trstSnapshot?.voldiff5D,
                                                4,
                                                2
                                            )
                                        }),
                                    geTriple(
                                        R.string.zhouzuidi52,
                                        { trstSnapshot?.lpWeek52 },
                                        {
                                            PrecisionHelper.getStringValue(
                                                trstSnapshot?.lpWeek52 ?: 0,
                                                3
                                            )
                                        })
                                ),
                                mutableListOf(
                                    geTriple(
                                        R.string.liangbi,
                                        { trstSnapshot?.volumeRatio },
                                        {
                                            // volumeRatio keeps the 4 and 2 pair used for this
                                            // field across all layouts.
                                            PrecisionHelper.getStringValue(
                                                trstSnapshot?.volumeRatio,
                                                4,
                                                2
                                            )
                                        }),
                                    geTriple(
                                        R.string.guxittm,
                                        { trstSnapshot?.earningsTtm },
                                        {
                                            NumberUtils.format2Chinese(
                                                trstSnapshot?.earningsTtm,
                                                2,
                                                true
                                            )
                                        }),
                                    geTriple(
                                        R.string.guxilvttm,
                                        { trstSnapshot?.dividendRatioTtm },
                                        {
                                            // Dividend yield here goes through format2Chinese
                                            // rather than a percent formatter, unlike the US
                                            // layout's getStringPercentValue.
                                            NumberUtils.format2Chinese(
                                                trstSnapshot?.dividendRatioTtm,
                                                2,
                                                true
                                            )
                                        })
                                ),
                                mutableListOf(
                                    geTriple(
                                        R.string.liutongguben,
                                        { trstSnapshot?.circulatemarketValue },
                                        {
                                            // Circulating value is read from trstSnapshot, while
                                            // the next cell's total shares come from basicStock,
                                            // so one row can mix live and basic data.
                                            NumberUtilsKotlin.formatKOrMillion(
                                                trstSnapshot?.circulatemarketValue ?: 0, 1, 3, 2
                                            )
                                        }),
                                    geTriple(
                                        R.string.zongguben,
                                        { basicStock?.totalShare },
                                        {
                                            NumberUtilsKotlin.formatKOrMillion(
                                                basicStock?.totalShare ?: 0, 1, 3, 2
                                            )
                                        }),
                                    geTriple(
                                        R.string.meishougushu,
                                        { basicStock?.dividendsPerShare },
                                        {
                                            // Dividends per share use format2Chinese with 0, the
                                            // form shared by all Hong Kong layouts.
                                            NumberUtils.format2Chinese(
                                                basicStock?.dividendsPerShare ?: 0, 0
                                            )
                                        })
                                ),
                                mutableListOf(
                                    geTriple(
                                        R.string.jiaoyihuobi,
                                        { basicStock?.currency },
                                        {
                                            // Currency is shown as stored. geTriple has already
                                            // replaced a null currency with defaultValue, so the
                                            // empty-string fallback only satisfies the String
                                            // return type.
                                            basicStock?.currency ?: ""
                                        }),
                                    geTriple(
                                        R.string.shouyilv,
                                        { trstSnapshot?.returnRate },
                                        { NumberUtils.calcRatio(trstSnapshot?.returnRate ?: 0) }
                                    ),
                                    geTriple(
                                        R.string.zicanjinzi,
                                        { trstSnapshot?.netCapital },
                                        {
                                            // Net capital uses the same format2Chinese(value, 2,
                                            // true) call as earnings. Return rate, just before it,
                                            // goes through NumberUtils.calcRatio.
                                            NumberUtils.format2Chinese(
                                                trstSnapshot?.netCapital, 2, true
                                            )
                                        }
                                    )
                                ),
                                mutableListOf(
                                    geTriple(R.string.faburiqi, { basicStock?.fundStartTime },
                                        {
                                            // TextUtils.isEmpty is true for both null and zero
                                            // length. geTriple has already handled null, so in
                                            // practice this guard turns an empty start time into
                                            // an empty string rather than defaultValue.
                                            if (TextUtils.isEmpty(basicStock?.fundStartTime)) {
                                                ""
                                            } else {
                                                basicStock?.fundStartTime?.substring(
                                                    0,
                                                    basicStock.fundStartTime.length
                                                ) ?: ""
                                            }
                                        }),
                                    geTriple(
                                        R.string.feiyongbilv,
                                        { trstSnapshot?.fundFeeRate },
                                        {
                                            // The percent sign is appended here, not by
                                            // PrecisionHelper, and 6 is passed as the first digit
                                            // argument instead of the usual 4. The last-trade cell
                                            // that follows gets an empty label whenever
                                            // getLastTradeday returns empty, so that cell reads
                                            // fully blank instead of showing a lone label.
                                            PrecisionHelper.getStringValue(
                                                trstSnapshot?.fundFeeRate, 6, 2
                                            ) + "%"
                                        }),
                                    Triple(
                                        if (TextUtils.isEmpty(getLastTradeday(basicStock)))
                                            "" else getString(R.string.zuihoujiaoyi), getLastTradeday(basicStock),
                                        0
                                    )
                                )
                            )
                            // Layout for contracts that isHKWarrant accepts, matched on market
                            // code and product type. Prices are colored against warrant.preclose.
                            // The extra rows draw on warrantShot fields such as breakeven,
                            // warrantEntitlement, conversionRate, impliedLt, strikeprice and
                            // downsRate, and on basicStock's expiry and dividends.
                            MarketUtil.isHKWarrant(
                                contractBean.stockInstr.marketCode,
                                contractBean.stockInstr.stockProductType
                            ) // 窝轮
                            -> mutableListOf(
                                getCommonSnapData(
                                    snapshot,
                                    precision,
                                    getColor(
                                        warrantShot?.preclose,
                                        snapshot?.open
                                    ),
                                    getColor(
                                        warrantShot?.preclose,
                                        snapshot?.high
                                    )
                                ),
                                getCommonSnapData(
                                    snapshot,
                                    precision,
                                    snapshot?.warrant,
                                    {
                                        // As elsewhere, the previous-close cell is null-checked on
                                        // the warrant part as a whole and formatted with
                                        // instrument precision.
                                        PrecisionHelper.getStringValue(
                                            snapshot?.warrant?.preclose ?: 0,
                                            precision,
                                            precision
                                        )
                                    },
                                    geTriple(R.string.chengjiaoe,
                                        { snapshot?.turnover },
                                        { getTurnover(snapshot, precision) }),
                                    getColor(
                                        warrantShot?.preclose,
                                        snapshot?.low
                                    )
                                ),
                                mutableListOf(
                                    geTriple(
                                        R.string.jiehuoliang,
                                        { warrantShot?.breakeven },
                                        {
                                            // Warrant prices such as breakeven, callingPrice and
                                            // strikeprice use getStringValue with 3. Ratio-like
                                            // fields use 4 and 2.
                                            PrecisionHelper.getStringValue(
                                                warrantShot?.breakeven ?: 0,
                                                3
                                            )
                                        }),
                                    geTriple(R.string.jiehuobi, { warrantShot?.warrantEntitlement },
                                        {
                                            PrecisionHelper.getStringValue(
                                                warrantShot?.warrantEntitlement
                                                    ?: 0, 4, 2
                                            )
                                        }),
                                    geTriple(R.string.huanggujia,
                                        { warrantShot?.callingPrice },
                                        { PrecisionHelper.getStringValue(warrantShot?.callingPrice ?: 0, 3) })
                                ),
                                mutableListOf(
                                    geTriple(R.string.exchange_ratio, { warrantShot?.conversionRate },
                                        {
                                            // conversionRate, impliedLt and effectiveLeverage all
                                            // use the same 4 and 2 pair, so this row is formatted
                                            // uniformly.
                                            PrecisionHelper.getStringValue(
                                                warrantShot?.conversionRate ?: 0, 4, 2
                                            )
                                        }),
                                    geTriple(R.string.leverage_ratio, { warrantShot?.impliedLt },
                                        {
                                            PrecisionHelper.getStringValue(
                                                warrantShot?.impliedLt ?: 0, 4, 2
                                            )
                                        }),
                                    geTriple(R.string.youxiaoganggan,
                                        { warrantShot?.effectiveLeverage },
                                        {
                                            PrecisionHelper.getStringValue(
                                                warrantShot?.effectiveLeverage
                                                    ?: 0, 4, 2
                                            )
                                        })
                                ),
                                mutableListOf(
                                    geTriple(R.string.exercise_price, { warrantShot?.strikeprice },
                                        {
                                            PrecisionHelper.getStringValue(
                                                warrantShot?.strikeprice ?: 0, 3
                                            )
                                        }),
                                    geTriple(R.string.yijialv, { warrantShot?.changeRate },
                                        {
                                            PrecisionHelper.getStringValue(
                                                warrantShot?.changeRate ?: 0, 4, 2
                                            )
                                        }),
                                    geTriple(R.string.dahedian, { warrantShot?.outsBreakeven },
                                        {
                                            PrecisionHelper.getStringValue(
                                                warrantShot?.outsBreakeven ?: 0, 4, 2
                                            )
                                        })
                                ),
                                mutableListOf(
                                    geTriple(R.string.expiring_date, { basicStock?.expirDate },
                                        {
                                            // Expiry is formatted by NumberUtils.setDateFormat
                                            // from basicStock.expirDate, whereas the share option
                                            // layout reformats its own date string with
                                            // formatDate.
                                            NumberUtils.setDateFormat(basicStock?.expirDate)
                                        }),
                                    geTriple(R.string.implied_volatility,
                                        { warrantShot?.impliedVolatilityRate },
                                        {
                                            // Implied volatility follows the 4 and 2 ratio
                                            // convention. Its null check uses the same warrantShot
                                            // field.
                                            PrecisionHelper.getStringValue(
                                                warrantShot?.impliedVolatilityRate
                                                    ?: 0, 4, 2
                                            )
                                        }),
                                    geTriple(R.string.duichongzhi, { warrantShot?.downsRate },
                                        {
                                            val downsRate =
                                                PrecisionHelper.getStringValue(warrantShot?.downsRate, 4, 2)
                                            if (downsRate.toDouble() < 0) "--" else downsRate
                                        })
                                ),
                                mutableListOf(
                                    geTriple(R.string.meishougushu,
                                        { basicStock?.dividendsPerShare },
                                        {
                                            NumberUtils.format2Chinese(
                                                basicStock?.dividendsPerShare
                                                    ?: 0, 0
                                            )
                                        }),
                                    Triple("", "", null),
                                    Triple("", "", null)
                                ).apply {
                                    // The last row is first built with two empty cells, and then
                                    // its middle cell is overwritten with the last-trade cell. The
                                    // last trade day therefore sits in the centre column and the
                                    // right column stays empty. These cells carry a null color,
                                    // not the 0 used by padding elsewhere.
                                    this[1] = Triple(
                                        if (TextUtils.isEmpty(getLastTradeday(basicStock)))
                                            "" else getString(R.string.zuihoujiaoyi),
                                        getLastTradeday(basicStock), null
                                    )
                                }
                            )
                            // Layout for contracts that isHKCBBC accepts. Colors compare against
                            // cbbc.preclose. The call price comes from basicStock, while
                            // breakeven, leverage, strike and the other figures come from
                            // cbbcShot.
                            MarketUtil.isHKCBBC(
                                contractBean.stockInstr.marketCode,
                                contractBean.stockInstr.stockProductType
                            ) // 牛熊证
                            -> mutableListOf(
                                getCommonSnapData(
                                    snapshot,
                                    precision,
                                    getColor(
                                        cbbcShot?.preclose,
                                        snapshot?.open
                                    ),
                                    getColor(
                                        cbbcShot?.preclose,
                                        snapshot?.high
                                    )
                                ),
                                getCommonSnapData(
                                    snapshot,
                                    precision,
                                    snapshot?.cbbc,
                                    {
                                        // The previous-close cell is null-checked on the cbbc part
                                        // as a whole, like the other product layouts.
                                        PrecisionHelper.getStringValue(
                                            snapshot?.cbbc?.preclose ?: 0,
                                            precision,
                                            precision
                                        )
                                    },
                                    geTriple(R.string.chengjiaoe,
                                        { snapshot?.turnover },
                                        { getTurnover(snapshot, precision) }),
                                    getColor(
                                        cbbcShot?.preclose,
                                        snapshot?.low
                                    )
                                ),
                                mutableListOf(
                                    geTriple(R.string.call_price,
                                        { basicStock?.callPrice },
                                        { PrecisionHelper.getStringValue(basicStock?.callPrice ?: 0, 3) }
                                    ),
                                    geTriple(
                                        R.string.jushoujia,
                                        { cbbcShot?.breakeven },
                                        { PrecisionHelper.getStringValue(cbbcShot?.breakeven ?: 0, 3) }
                                    ),
                                    geTriple(R.string.jiehuoliang, { cbbcShot?.changeRate },
                                        {
                                            PrecisionHelper.getStringValue(cbbcShot?.changeRate, 4, 2)
                                        }
                                    )
                                ),
                                mutableListOf(
                                    geTriple(
                                        R.string.jiehuobi,
                                        { cbbcShot?.warrantEntitlement },
                                        {
                                            // warrantEntitlement and conversionRate use 4 and 2,
                                            // while callingPrice between them uses the 3-digit
                                            // form.
                                            PrecisionHelper.getStringValue(
                                                cbbcShot?.warrantEntitlement ?: 0, 4, 2
                                            )
                                        }
                                    ),
                                    geTriple(R.string.huanggujia, { cbbcShot?.callingPrice },
                                        { PrecisionHelper.getStringValue(cbbcShot?.callingPrice ?: 0, 3) }),
                                    geTriple(R.string.exchange_ratio,
                                        { cbbcShot?.conversionRate },
                                        {
                                            PrecisionHelper.getStringValue(
                                                cbbcShot?.conversionRate ?: 0, 4, 2
                                            )
                                        })
                                ),
                                mutableListOf(
                                    geTriple(R.string.leverage_ratio,
                                        { cbbcShot?.impliedLt },
                                        {
                                            // Leverage, strike and changeRate finish this row with
                                            // the usual pair of conventions: 4 and 2 for ratios, 3
                                            // digits for prices.
                                            PrecisionHelper.getStringValue(
                                                cbbcShot?.impliedLt ?: 0, 4, 2
                                            )
                                        }),
                                    geTriple(
                                        R.string.exercise_price,
                                        { cbbcShot?.strikeprice },
                                        { PrecisionHelper.getStringValue(cbbcShot?.strikeprice ?: 0, 3) }),
                                    geTriple(
                                        R.string.yijialv,
                                        { cbbcShot?.changeRate },
                                        { PrecisionHelper.getStringValue(cbbcShot?.changeRate, 4, 2) })
                                ),
                                mutableListOf(
                                    geTriple(R.string.dahedian,
                                        { cbbcShot?.outsBreakeven },
                                        {
                                            PrecisionHelper.getStringValue(
                                                cbbcShot?.outsBreakeven ?: 0, 4, 2
                                            )
                                        }),
                                    geTriple(R.string.jianei_jiawai, { cbbcShot?.bullBear },
                                        {
                                            // bullBear is shown as given. The empty-string
                                            // fallback only satisfies the String return type after
                                            // geTriple's own null check.
                                            cbbcShot?.bullBear ?: ""
                                        }),
                                    geTriple(R.string.expiring_date, { basicStock?.expirDate },
                                        { NumberUtils.setDateFormat(basicStock?.expirDate) })
                                ),
                                mutableListOf(
                                    geTriple(R.string.meishougushu,
                                        { basicStock?.dividendsPerShare },
                                        {
                                            // In this row the last-trade cell sits in the middle
                                            // column as a plain Triple. Its label is blank
                                            // whenever the date is empty, and its color is null.
                                            NumberUtils.format2Chinese(
                                                basicStock?.dividendsPerShare
                                                    ?: 0, 0
                                            )
                                        }),
                                    Triple(
                                        if (TextUtils.isEmpty(getLastTradeday(basicStock)))
                                            "" else getString(R.string.zuihoujiaoyi),
                                        getLastTradeday(basicStock), null
                                    ),
                                    Triple("", "", null)
                                )
                            )
                            // Layout for contracts that isHKInner accepts. Its second shared row
                            // is built without a color, so low is never tinted here, unlike every
                            // other layout that uses the six-argument getCommonSnapData.
                            MarketUtil.isHKInner(
                                contractBean.stockInstr.marketCode,
                                contractBean.stockInstr.stockProductType
                            ) // 界内证
                            -> mutableListOf(
                                getCommonSnapData(
                                    snapshot,
                                    precision,
                                    getColor(
                                        innerSnap?.preclose,
                                        snapshot?.open
                                    ),
                                    getColor(
                                        innerSnap?.preclose,
                                        snapshot?.high
                                    )
                                ),
                                getCommonSnapData(
                                    snapshot,
                                    precision,
                                    snapshot?.inner,
                                    {
                                        // The previous close is null-checked on the inner part and
                                        // read from inner.preclose, the same reference the open
                                        // and high colors use.
                                        PrecisionHelper.getStringValue(
                                            snapshot?.inner?.preclose ?: 0,
                                            precision,
                                            precision
                                        )
                                    },
                                    geTriple(R.string.chengjiaoe,
                                        { snapshot?.turnover },
                                        { getTurnover(snapshot, precision) }
                                    )
                                ),
                                mutableListOf(
                                    geTriple(R.string.jiehuoliang, { innerSnap?.impliedLt },
                                        {
                                            // Ratio-like fields of the inner part, such as
                                            // impliedLt, warrantEntitlement and conversionRate,
                                            // use the 4 and 2 pair throughout.
                                            PrecisionHelper.getStringValue(
                                                innerSnap?.impliedLt ?: 0,
                                                4,
                                                2
                                            )
                                        }),
                                    geTriple(R.string.jiehuobi,
                                        { innerSnap?.warrantEntitlement },
                                        {
                                            PrecisionHelper.getStringValue(
                                                innerSnap?.warrantEntitlement ?: 0,
                                                4,
                                                2
                                            )
                                        }),
                                    geTriple(R.string.exchange_ratio,
                                        { innerSnap?.conversionRate },
                                        {
                                            PrecisionHelper.getStringValue(
                                                innerSnap?.conversionRate ?: 0,
                                                4,
                                                2
                                            )
                                        })
                                ),
                                mutableListOf(
                                    geTriple(R.string.youxiaoganggan,
                                        { innerSnap?.effectiveLeverage },
                                        {
                                            PrecisionHelper.getStringValue(
                                                innerSnap?.effectiveLeverage ?: 0,
                                                4,
                                                2
                                            )
                                        }),
                                    geTriple(R.string.leverage_ratio,
                                        { innerSnap?.impliedLt },
                                        {
                                            PrecisionHelper.getStringValue(
                                                innerSnap?.impliedLt ?: 0,
                                                4,
                                                2
                                            )
                                        }),
                                    geTriple(R.string.jienei_jiewai,
                                        { innerSnap?.bullBear },
                                        {
                                            // bullBear is shown as stored, with an empty-string
                                            // fallback that only satisfies the String return type.
                                            innerSnap?.bullBear ?: ""
                                        })
                                ),
                                mutableListOf(
                                    geTriple(R.string.expiring_date,
                                        { basicStock?.expirDate },
                                        {
                                            // Expiry uses NumberUtils.setDateFormat on
                                            // basicStock.expirDate, the same as the warrant and
                                            // CBBC layouts.
                                            NumberUtils.setDateFormat(basicStock?.expirDate)
                                        }),
                                    geTriple(R.string.implied_volatility,
                                        { innerSnap?.impliedVolatilityRate },
                                        {
                                            PrecisionHelper.getStringValue(
                                                innerSnap?.impliedVolatilityRate
                                                    ?: 0,
                                                4,
                                                2
                                            )
                                        }),
                                    geTriple(R.string.duichongzhi,
                                        { innerSnap?.downsRate },
                                        {
                                            val rate =
                                                PrecisionHelper.getStringValue(innerSnap?.downsRate, 4, 2)
                                            // Applies the same rule as the warrant layout: when
                                            // the formatted rate parses as negative, the cell
                                            // shows --.
                                            if (rate.toDouble() < 0) "--" else rate
                                        })
                                ),
                                mutableListOf(
                                    geTriple(R.string.shangxianjia,
                                        { innerSnap?.callPriceUp },
                                        {
                                            // callPriceUp and callPriceDown are shown as prices
                                            // with the 3-digit form. The following cells reuse
                                            // these same fields with 4 and 2.
                                            PrecisionHelper.getStringValue(
                                                innerSnap?.callPriceUp ?: 0,
                                                3
                                            )
                                        }),
                                    geTriple(R.string.xiaxianjia,
                                        { innerSnap?.callPriceDown },
                                        {
                                            PrecisionHelper.getStringValue(
                                                innerSnap?.callPriceDown ?: 0,
                                                3
                                            )
                                        }),
                                    geTriple(R.string.jushangxian,
                                        { innerSnap?.callPriceUp },
                                        {
                                            PrecisionHelper.getStringValue(
                                                innerSnap?.callPriceUp ?: 0,
                                                4,
                                                2
                                            )
                                        })
                                ),
                                mutableListOf(
                                    geTriple(R.string.juxiaxian,
                                        { innerSnap?.callPriceDown },
                                        {
                                            PrecisionHelper.getStringValue(
                                                innerSnap?.callPriceDown ?: 0, 4, 2
                                            )
                                        }),
                                    geTriple(R.string.qianzaihuibao,
                                        { innerSnap?.callPriceDown },
                                        {
                                            PrecisionHelper.getStringValue(
                                                innerSnap?.callPriceDown ?: 0, 4, 2
                                            )
                                        }),
                                    geTriple(R.string.qianzaikuisun,
                                        { innerSnap?.callPriceDown },
                                        {
                                            PrecisionHelper.getStringValue(
                                                innerSnap?.callPriceDown ?: 0, 4, 2
                                            )
                                        })
                                ),
                                mutableListOf(
                                    geTriple(R.string.meishougushu,
                                        { basicStock?.dividendsPerShare },
                                        {
                                            // The last trade day uses geTriple here, and
                                            // getLastTradeday never returns null, so the null
                                            // check never fires. The label therefore always shows,
                                            // even when the date is empty, unlike the warrant and
                                            // CBBC layouts, which blank it.
                                            NumberUtils.format2Chinese(
                                                basicStock?.dividendsPerShare
                                                    ?: 0, 0
                                            )
                                        }),
                                    geTriple(R.string.zuihoujiaoyi,
                                        { getLastTradeday(basicStock) },
                                        { getLastTradeday(basicStock) }),
                                    Triple("", "", 0)
                                )
                            )
                            // Layout for contracts that isHKOfferStock accepts, tested on product
                            // type only. It follows getHkSnapData closely, with three differences:
                            // it also colors average price, it reads stock.preclose without the
                            // basicData fallback, and its last-trade cell always shows its label.
                            MarketUtil.isHKOfferStock(contractBean.stockInstr.stockProductType) -> mutableListOf(
                                getCommonSnapData(
                                    snapshot,
                                    precision,
                                    getColor(
                                        stock?.preclose,
                                        snapshot?.open
                                    ),
                                    getColor(
                                        stock?.preclose,
                                        snapshot?.high
                                    )
                                ),
                                getCommonSnapData(
                                    snapshot,
                                    precision,
                                    snapshot?.stock,
                                    {
                                        // The previous close comes straight from
                                        // snapshot.stock.preclose. A zero there is shown as it is
                                        // rather than being replaced from basicData as
                                        // getHkSnapData does.
                                        PrecisionHelper.getStringValue(
                                            snapshot?.stock?.preclose ?: 0,
                                            precision,
                                            precision
                                        )
                                    },
                                    geTriple(R.string.chengjiaoe,
                                        { snapshot?.turnover },
                                        { getTurnover(snapshot, precision) }),
                                    getColor(
                                        stock?.preclose,
                                        snapshot?.low
                                    )
                                ),
                                mutableListOf(
                                    geTriple(R.string.huanshoulv,
                                        { stock?.turnoverRatio },
                                        {
                                            PrecisionHelper.getStringValue(stock?.turnoverRatio, 4, 2)
                                        }),
                                    geTriple(R.string.junjia,
                                        { snapshot?.average },
                                        {
                                            // This is the only layout that colors the average
                                            // price, using stock.preclose as the reference, just
                                            // like open, high and low.
                                            PrecisionHelper.getStringValue(
                                                snapshot?.average ?: 0,
                                                precision,
                                                precision
                                            )
                                        },
                                        getColor(
                                            stock?.preclose,
                                            snapshot?.average
                                        )),
                                    geTriple(R.string.zhengfu,
                                        { stock?.amplitude },
                                        {
                                            PrecisionHelper.getStringValue(stock?.amplitude, 4, 2)
                                        })
                                ),
                                mutableListOf(
                                    geTriple(R.string.zhouzuigao52,
                                        { stock?.hpWeek52 },
                                        { PrecisionHelper.getStringValue(stock?.hpWeek52 ?: 0, 3) }),
                                    geTriple(R.string.weibi,
                                        { stock?.voldiff5D },
                                        { PrecisionHelper.getStringValue(stock?.voldiff5D, 4, 2) }),
                                    geTriple(R.string.liutongzhi,
                                        { stock?.circulatemarketValue },
                                        {
                                            // Market values use formatKOrMillion with 1, 3, 2,
                                            // matching the other stock layouts.
                                            NumberUtilsKotlin.formatKOrMillion(
                                                stock?.circulatemarketValue ?: 0, 1, 3, 2
                                            )
                                        })
                                ),
                                mutableListOf(
                                    geTriple(
                                        R.string.zhouzuidi52,
                                        { stock?.lpWeek52 },
                                        { PrecisionHelper.getStringValue(stock?.lpWeek52 ?: 0, 3) }
                                    ),
                                    geTriple(
                                        R.string.liangbi,
                                        { stock?.volumeRatio },
                                        {
                                            PrecisionHelper.getStringValue(stock?.volumeRatio, 4, 2)
                                        }
                                    ),
                                    geTriple(R.string.total_market_value,
                                        { stock?.marketValue },
                                        {
                                            NumberUtilsKotlin.formatKOrMillion(
                                                stock?.marketValue ?: 0, 1, 3, 2
                                            )
                                        })
                                ),
                                mutableListOf(
                                    geTriple(R.string.shiyinglvttm,
                                        { stock?.peTtmRatio },
                                        { PrecisionHelper.getStringValue(stock?.peTtmRatio, 2, 3) }
                                    ),
                                    geTriple(R.string.guxittm,
                                        { stock?.earningsTtm },
                                        {
                                            // Earnings here use getStringValue with 4 and 2 rather
                                            // than the format2Chinese form used by the US and fund
                                            // layouts.
                                            PrecisionHelper.getStringValue(stock?.earningsTtm, 4, 2)
                                        }
                                    ),
                                    geTriple(R.string.liutongguben,
                                        { stock?.circulatemarketValue },
                                        {
                                            PrecisionHelper.getStringValue(stock?.circulatemarketValue, 4, 2)
                                        }
                                    )
                                ),
                                mutableListOf(
                                    geTriple(R.string.shiyinglv_jing,
                                        { stock?.peRatio },
                                        {
                                            PrecisionHelper.getStringValue(stock?.peRatio, 2, 2)
                                        })
                                    ,
                                    geTriple(R.string.guxilvttm,
                                        { stock?.dividendRatioTtm },
                                        { PrecisionHelper.getStringValue(stock?.dividendRatioTtm, 4, 2) }),
                                    geTriple(R.string.shijinlv,
                                        { stock?.pbRatio },
                                        {
                                            PrecisionHelper.getStringValue(stock?.pbRatio, 4, 2)
                                        })
                                ),
                                mutableListOf(
                                    geTriple(R.string.zongguben,
                                        { basicStock?.totalShare },
                                        {
                                            // Total shares come from basicStock and dividends per
                                            // share use format2Chinese with 0, as in the other
                                            // Hong Kong layouts.
                                            NumberUtilsKotlin.formatKOrMillion(
                                                basicStock?.totalShare ?: 0, 1, 3, 2
                                            )
                                        }),
                                    geTriple(R.string.meishougushu,
                                        { basicStock?.dividendsPerShare },
                                        {
                                            NumberUtils.format2Chinese(
                                                basicStock?.dividendsPerShare
                                                    ?: 0, 0
                                            )
                                        }),
                                    geTriple(R.string.zuihoujiaoyi,
                                        { getLastTradeday(basicStock) },
                                        { getLastTradeday(basicStock) })
                                )
                            )
                            else -> getHkSnapData(snapDataHelper, precision)
                        }
                    }
                    else -> getHkSnapData(snapDataHelper, precision)
                }
            }
        }

        /**
         * Builds one cell for a premium count. A positive value takes the premium_up label, the
         * number as is and the up color. A negative value takes premium_down, its absolute value
         * and the down color, so -5 shows as 5. Zero leaves the label and value empty with a null
         * color.
         */
        fun getPremiumTriple(premium: Int): Triple<String, String, Int?> {
            var title = ""
            var content = ""
            var color: Int? = null
            when {
                premium > 0 -> {
                    title = getString(R.string.premium_up)
                    // The content is the plain integer text, with no precision scaling or grouping
                    // applied.
                    content = premium.toString()
                    color = ThemeUtil.getColorByAttr(CyvavanApplication.getContext(), R.attr.up_color)
                }
                premium < 0 -> {
                    title = getString(R.string.premium_down)
                    content = abs(premium).toString()
                    color =
                        ThemeUtil.getColorByAttr(CyvavanApplication.getContext(), R.attr.down_color)
                }
            }
            return Triple(title, content, color)
        }

        /**
         * The generic Hong Kong stock layout, which is also the final fallback of getData. It
         * works from snapDataHelper alone, so a null helper yields a grid of defaultValue cells
         * plus a blank last-trade cell.
         */
        private fun getHkSnapData(
            snapDataHelper: SnapDataHelper?,
            precision: Int
        ): MutableList<MutableList<Triple<String, String, Int?>>> {
            val snapshot = snapDataHelper?.snapshot
            val basic = snapDataHelper?.basicData
            val stock = snapDataHelper?.snapshot?.stock
            val basicStock = snapDataHelper?.basicData?.stock
            // A live previous close of exactly 0 is replaced by basicData.preClose. For example,
            // stock.preclose 0 with a basic preClose of 1234 shows 1234 formatted. A null stock
            // leaves this value null. The colors below still compare against stock.preclose, not
            // this value.
            val preclose = if (stock?.preclose == 0L) basic?.preClose else stock?.preclose
            // The structure matches the US stock layout except for the fixed ratio arguments and
            // the last row, which holds total shares, dividends per share and the last-trade cell.
            return mutableListOf(
                getCommonSnapData(
                    snapshot,
                    precision,
                    getColor(
                        stock?.preclose,
                        snapshot?.open
                    ),
                    getColor(
                        stock?.preclose,
                        snapshot?.high
                    )
                ),
                getCommonSnapData(
                    snapshot,
                    precision,
                    snapshot?.stock,
                    { PrecisionHelper.getStringValue(preclose ?: 0, precision, precision) },
                    geTriple(
                        R.string.chengjiaoe,
                        { snapshot?.turnover },
                        { getTurnover(snapshot, precision) }
                    ),
                    getColor(
                        stock?.preclose,
                        snapshot?.low
                    )
                ),
                mutableListOf(
                    geTriple(R.string.huanshoulv, { stock?.turnoverRatio },
                        { PrecisionHelper.getStringValue(stock?.turnoverRatio, 4, 2) }),
                    geTriple(
                        R.string.junjia,
                        { snapshot?.average },
                        { PrecisionHelper.getStringValue(snapshot?.average ?: 0, precision, precision) }),
                    geTriple(R.string.zhengfu, { stock?.amplitude },
                        { PrecisionHelper.getStringValue(stock?.amplitude, 4, 2) })
                ),
                mutableListOf(
                    geTriple(
                        R.string.zhouzuigao52,
                        { stock?.hpWeek52 },
                        { PrecisionHelper.getStringValue(stock?.hpWeek52 ?: 0, 3) }),
                    geTriple(R.string.weibi, { stock?.voldiff5D },
                        { PrecisionHelper.getStringValue(stock?.voldiff5D, 4, 2) }),
                    geTriple(R.string.liutongzhi, { stock?.circulatemarketValue },
                        {
                            // The ?: 0 here only satisfies the parameter type; a null
                            // circulatemarketValue is already shown as defaultValue by geTriple.
                            NumberUtilsKotlin.formatKOrMillion(
                                stock?.circulatemarketValue ?: 0, 1, 3, 2
                            )
                        })
                ),
                mutableListOf(
                    geTriple(R.string.zhouzuidi52,
                        { stock?.lpWeek52 },
                        { PrecisionHelper.getStringValue(stock?.lpWeek52 ?: 0, 3) }),
                    geTriple(R.string.liangbi,
                        { stock?.volumeRatio },
                        { PrecisionHelper.getStringValue(stock?.volumeRatio, 4, 2) }),
                    geTriple(R.string.total_market_value,
                        { stock?.marketValue },
                        {
                            NumberUtilsKotlin.formatKOrMillion(stock?.marketValue ?: 0, 1, 3, 2)
                        })
                ),
                mutableListOf(
                    geTriple(R.string.shiyinglv_jing,
                        { stock?.peRatio },
                        { PrecisionHelper.getStringValue(stock?.peRatio, 2, 2) }),
                    geTriple(
                        R.string.guxittm,
                        { stock?.earningsTtm },
                        { PrecisionHelper.getStringValue(stock?.earningsTtm, 4, 2) }),
                    geTriple(
                        R.string.shijinlv,
                        { stock?.pbRatio },
                        { PrecisionHelper.getStringValue(stock?.pbRatio, 4, 2) })
                ),
                mutableListOf(
                    geTriple(R.string.shiyinglvttm,
                        { stock?.peTtmRatio },
                        { PrecisionHelper.getStringValue(stock?.peTtmRatio, 2, 3) }),
                    geTriple(R.string.guxilvttm,
                        { stock?.dividendRatioTtm },
                        { PrecisionHelper.getStringValue(stock?.dividendRatioTtm, 4, 2) }),
                    geTriple(
                        R.string.liutongguben, { basicStock?.circulateshares },
                        {
                            // Circulating shares come from basicStock. If basicData is missing,
                            // this cell shows defaultValue even though the price rows above are
                            // filled.
                            NumberUtilsKotlin.formatKOrMillion(
                                basicStock?.circulateshares, 1, 3, 2
                            )
                        })
                ),
                mutableListOf(
                    geTriple(
                        R.string.zongguben, { basicStock?.totalShare },
                        {
                            // Total shares use the same formatKOrMillion arguments as circulating
                            // shares, so both share counts round alike.
                            NumberUtilsKotlin.formatKOrMillion(
                                basicStock?.totalShare ?: 0, 1, 3, 2
                            )
                        }),
                    geTriple(R.string.meishougushu, { basicStock?.dividendsPerShare },
                        { NumberUtils.format2Chinese(basicStock?.dividendsPerShare ?: 0, 0) }),
                    Triple(
                        if (TextUtils.isEmpty(getLastTradeday(basicStock)))
                            "" else getString(R.string.zuihoujiaoyi),
                        getLastTradeday(basicStock), 0
                    )
                )
            )
        }

        /**
         * Formats a raw price for contracts whose quotes may need special display. It computes
         * both the numeric real value and the precision-formatted string, hands both to
         * ThirtyTwoUtils.showQuotedPrice with the contract, and returns that result unchanged.
         */
        internal fun getQuotePrice(value: Long, contractBean: ContractBean): String {
            // getRealValue takes the contract itself rather than a bare precision, unlike the
            // getRealValue call in getTurnover.
            val realValue = PrecisionHelper.getRealValue(value, contractBean)
            val stringValue = PrecisionHelper.getStringValue(
                value,
                contractBean.instrPrecision,
                contractBean.instrPrecision
            )
            return ThirtyTwoUtils.showQuotedPrice(contractBean, realValue, stringValue)
        }

        /**
         * Reformats an eight-character date string by inserting dashes after the fourth and sixth
         * characters, so 12345678 becomes 1234-56-78. A string of any other length, including an
         * empty one, is returned unchanged. The characters are not checked to be digits.
         */
        private fun formatDate(expirDate: String): String {
            var date = expirDate
            if (expirDate.length == 8) {
                val substring = expirDate.substring(0, 4)
                val substring1 = expirDate.substring(4, 6)
                val substring2 = expirDate.substring(6, 8)
                date = substring + "-" + substring1 + "-" + substring2//YYYY-MM-dd
            }
            return date
        }

        /**
         * Maps an option style code. Exactly E gives the european_style label and exactly A gives
         * the american_style label. Any other code, including lower case letters, gives --.
         */
        private fun formatStyle(style: String): String {
            return when {
                style == "E" -> getString(R.string.european_style)
                style == "A" -> getString(R.string.american_style)
                else -> "--"
            }
        }

        /**
         * 行情快照中由昨收、最低和传入项组成的一行
         */
        private fun getCommonSnapData(
            snapshot: QuoteSnapshot?,
            precision: Int,
            preObj: Any?,
            preBlock: () -> String,
            triple: Triple<String, String, Int?>,
            color: Int? = null
        ): MutableList<Triple<String, String, Int?>> {
            // The previous-close cell's null check is on preObj, the caller's sub-snapshot object,
            // while preBlock produces the text. Each layout can therefore choose which part must
            // exist and where the close is read from. Only the low cell in this row takes the
            // optional color.
            return mutableListOf(
                geTriple(
                    R.string.yesterday_close,
                    { preObj },
                    preBlock
                ),
                geTriple(
                    R.string.lowest,
                    { snapshot?.low },
                    { PrecisionHelper.getStringValue(snapshot?.low ?: 0, precision, precision) },
                    color
                ),
                triple
            )
        }

        /**
         * Builds the open, high and volume row shared by most layouts. firstColor tints open and
         * secondColor tints high, and both default to null. Volume always goes through
         * formatKOrMillion and is never colored.
         */
        private fun getCommonSnapData(
            snapshot: QuoteSnapshot?,
            precision: Int,
            firstColor: Int? = null,
            secondColor: Int? = null
        ): MutableList<Triple<String, String, Int?>> {
            return mutableListOf(
                geTriple(
                    R.string.today_open,
                    { snapshot?.open },
                    { PrecisionHelper.getStringValue(snapshot?.open ?: 0, precision, precision) },
                    firstColor
                ),
                geTriple(
                    R.string.highest,
                    { snapshot?.high },
                    { PrecisionHelper.getStringValue(snapshot?.high ?: 0, precision, precision) },
                    secondColor
                ),
                geTriple(R.string.volume, { snapshot?.trdvolume },
                    { NumberUtilsKotlin.formatKOrMillion(snapshot?.trdvolume, 1, 3) })
            )
        }

        /**
         * Resolves a label through the application context at call time, unlike defaultValue,
         * which is read only once.
         */
        internal fun getString(id: Int): String {
            return CyvavanApplication.getContext().getString(id)
        }

        /**
         * Core cell builder. block1 only supplies a value to test for null, and block2 produces
         * the text. block2 runs only when block1 returns non-null, so formatters may assume their
         * field exists. For example, with snapshot.open null the cell becomes (label,
         * defaultValue, color) and PrecisionHelper is never called. The color passes through
         * unchanged even when the value falls back.
         */
        private fun geTriple(
            stringId: Int,
            block1: () -> Any?,
            block2: () -> String,
            color: Int? = null
        ): Triple<String, String, Int?> {
            return Triple(
                getString(stringId),
                if (blockIsNull(block1)) defaultValue else block2(),
                color
            )
        }

        /**
         * Invokes block1 exactly once for each geTriple call, so a block1 with side effects would
         * run once per cell.
         */
        private fun blockIsNull(block1: () -> Any?) = block1() == null

        /**
         * Null turnover becomes -1 through the elvis, which binds tighter than <. Both null and
         * negative turnover therefore give defaultValue, while zero is formatted normally. A valid
         * value is scaled with getRealValue using precision and then passed to format2Chinese with
         * 2 digits and two true flags.
         */
        internal fun getTurnover(snapshot: QuoteSnapshot?, precision: Int): String =
            if (snapshot?.turnover ?: -1 < 0) {
                defaultValue
            } else {
                // The ?: 0 inside this branch is only a type fallback, because the check above has
                // already excluded a null turnover.
                NumberUtils.format2Chinese(
                    PrecisionHelper.getRealValue(
                        snapshot?.turnover ?: 0,
                        precision
                    ),
                    2,
                    true,
                    true
                )
            }

        /**
         * Returns the first ten characters of lasttradeday. It returns an empty string when
         * basicStock is null or the text is shorter than ten characters. Callers rely on that
         * empty result to blank the last-trade label as well.
         */
        internal fun getLastTradeday(basicStock: StockBasicInfo?): String {
            return basicStock?.run {
                if (lasttradeday?.length!! < 10) {
                    ""
                } else {
                    basicStock?.lasttradeday?.substring(
                        0,
                        10
                    )
                }
            } ?: ""
        }

        /**
         * Picks a cell color by comparing a value with its reference. Equal values give the gray
         * snapshot color, a value above the reference gives the theme's up color, and a value
         * below gives the down color. For example, reference 100 and value 105 make comPare return
         * 1, giving the up color. If either argument is null, the result is null and the cell is
         * left untinted.
         */
        fun getColor(basePrice: Long?, compareValue: Long?): Int? {
            if (basePrice == null || compareValue == null) return null

            val comPare = comPare(basePrice, compareValue)

            return if (comPare == 0) {
                // Gray comes from a fixed color resource, while up and down come from theme
                // attributes, so only those two follow the active theme.
                CyvavanApplication.getContext().getColor(R.color.color_snapshot_gray_text_color)
            } else {
                if (comPare > 0) {
                    ThemeUtil.getColorByAttr(
                        CyvavanApplication.getContext(),
                        R.attr.up_color
                    )
                } else {
                    ThemeUtil.getColorByAttr(
                        CyvavanApplication.getContext(),
                        R.attr.down_color
                    )
                }
            }
        }

        /**
         * Formats peRatio with 4 and 2, then parses the text. A negative value shows the loss
         * label, exactly zero shows defaultValue, and anything else keeps the formatted text. A
         * null stock returns defaultValue without any formatting.
         */
        internal fun getRateStr(stock: StockSnapshot?): String {
            var rate =
                defaultValue
            stock?.run {
                rate = PrecisionHelper.getStringValue(peRatio, 4, 2)
                // The comparison uses the formatted string, not the raw field, so a tiny negative
                // value that rounds to zero counts as zero rather than as a loss.
                if (rate.toDouble() < 0) {
                    rate = CyvavanApplication.getContext().getString(R.string.loss)
                } else if (rate.toDouble() == 0.0) {
                    rate =
                            defaultValue
                }
            }
            return rate
        }

        /**
         * Works like getRateStr but for pbRatio and without the loss case: a negative value is
         * returned as formatted, and only an exact zero becomes defaultValue.
         */
        internal fun getPbRatioStr(stock: StockSnapshot?): String {
            var rate: String = defaultValue
            stock?.run {
                rate = PrecisionHelper.getStringValue(pbRatio, 4, 2)
                if (rate.toDouble() == 0.0) {
                    rate = defaultValue
                }
            }
            return rate
        }

        /**
         * Works like getRateStr but reads peTtmRatio. The layouts in getData format that field
         * with 2 and 3 and never show the loss label, so this helper and the grid can render the
         * same value differently.
         */
        internal fun getPeStr(stock: StockSnapshot?): String {
            var rate: String = defaultValue
            stock?.run {
                rate =
                    PrecisionHelper.getStringValue(peTtmRatio, 4, 2)
                if (rate.toDouble() < 0) {
                    rate = getString(R.string.loss)
                } else if (rate.toDouble() == 0.0) {
                    rate =
                            defaultValue
                }
            }
            return rate
        }

        /**
         * Formats dividendRatioTtm with getStringPercentValue, drops the last character and parses
         * the rest as a number. A zero value becomes defaultValue; any other value keeps the full
         * formatted string, including its last character. A null stock returns defaultValue.
         */
        internal fun getTtm(stock: StockSnapshot?): String {
            return if (stock != null) {
                var rate = PrecisionHelper.getStringPercentValue(
                    stock.dividendRatioTtm,
                    4,
                    2
                )
                // Only the part before the final character is parsed, so the zero test ignores
                // whatever suffix that character holds.
                if (rate.substring(0, rate.length - 1).toDouble() == 0.0) {
                    rate =
                            defaultValue
                }
                rate
            } else {
                defaultValue
            }
        }

        /**
         * Returns 1 when compareValue is greater than settle, -1 when it is smaller, and 0 when
         * they are equal. This is the reverse of settle.compareTo(compareValue). getColor relies
         * on this sign: a positive result means the value rose above its reference.
         */
        fun comPare(settle: Long, compareValue: Long): Int {
            if (settle < compareValue) {
                return 1
            } else if (settle > compareValue) {
                return -1
            }
            return 0
        }
    }
}
