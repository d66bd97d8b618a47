/*
 * Maps a table key to its column list and turns that list into title beans and width ratios.
 * tables builds the Column list. getTitles keeps every column, while getWidthRatioArray drops the
 * first, so ratio i belongs to title i + 1. For "cash_flow" that gives four titles and the ratios
 * [1.0, 1.2, 1.2]. An unknown key yields an empty title list and an empty ratio list, since
 * drop(1) on an empty list is empty.
 */
package com.cyvavan.widget.newlinkage

import com.blankj.utilcode.util.StringUtils
import com.cyvavan.R
import com.cyvavan.widget.newlinkage.bean.LinkageTitleBean
import com.cyvavan.widget.newlinkage.model.SortField
import com.cyvavan.widget.newlinkage.model.SortField.*
import com.cyvavan.widget.newlinkage.model.SortType

/**
 * The column titles of each linked table by key: the first title is the fixed left column, the
 * rest scroll. Each call returns new beans, so a table's sort state is its own.
 */
object LinkageTitleHelper {

    /**
     * One column of a table: the sort field, the sort state it starts in, the title string
     * resource and the width as a multiple of the standard column width. Columns that leave out
     * the ratio get 1, so only the wider columns, such as the 1.2 ones, name it. With a standard
     * width of 300 px the adapters make a 1.2 column 360 px wide.
     */
    private class Column(val field: SortField, val sortType: SortType, val nameRes: Int, val widthRatio: Float = 1f)

    /**
     * Builds a new list on every call, so no caller can change another's columns. Every table but
     * "share_option" opens with ST_NONE at SORT_NONE. In "cash_flow", "constituent_index" and
     * "warrants_titles" the other columns start at SORT_NORMAL, except the change-pct column of
     * "constituent_index", which starts at SORT_DESC. In the four history tables every column is
     * SORT_NONE. "share_option" opens with ST_EXERCISE_PRICE at SORT_ASC, and its other columns
     * are SORT_NONE. Keys not listed fall to else and give an empty list.
     */
    private fun tables(key: String): List<Column> = when (key) {
        "cash_flow" -> listOf(
                Column(ST_NONE, SortType.SORT_NONE, R.string.linkage_date),
                Column(ST_QUOTE_CHANGE, SortType.SORT_NORMAL, R.string.change_pct),
                Column(ST_NET_INFLOW_OF_FUNDS, SortType.SORT_NORMAL, R.string.linkage_net_inflow, 1.2f),
                Column(ST_MAIN_NET_INFLOW, SortType.SORT_NORMAL, R.string.linkage_main_net_inflow, 1.2f))
        "constituent_index" -> listOf(
                Column(ST_NONE, SortType.SORT_NONE, R.string.linkage_name_code),
                Column(ST_ZXJ, SortType.SORT_NORMAL, R.string.latest_price),
                Column(ST_ZDF, SortType.SORT_DESC, R.string.change_pct),
                Column(ST_ZDE, SortType.SORT_NORMAL, R.string.change),
                Column(ST_CJL, SortType.SORT_NORMAL, R.string.volume),
                Column(ST_CJE, SortType.SORT_NORMAL, R.string.chengjiaoe),
                Column(ST_HSLV, SortType.SORT_NORMAL, R.string.huanshoulv),
                Column(ST_SYLV, SortType.SORT_NORMAL, R.string.shiyinglv_jing),
                Column(ST_LB, SortType.SORT_NORMAL, R.string.liangbi),
                Column(ST_SJL, SortType.SORT_NORMAL, R.string.shijinlv),
                Column(ST_ZSZ, SortType.SORT_NORMAL, R.string.total_market_value, 1.2f))
        "warrants_titles" -> listOf(
                Column(ST_NONE, SortType.SORT_NONE, R.string.linkage_name_code),
                Column(ST_ZXJ, SortType.SORT_NORMAL, R.string.latest_price),
                Column(ST_ZDF, SortType.SORT_NORMAL, R.string.change_pct),
                Column(ST_ZDE, SortType.SORT_NORMAL, R.string.change),
                Column(ST_CJL, SortType.SORT_NORMAL, R.string.volume),
                Column(ST_CJE, SortType.SORT_NORMAL, R.string.chengjiaoe),
                Column(ST_SHJ, SortType.SORT_NORMAL, R.string.linkage_recovery_price),
                Column(ST_JSHJ, SortType.SORT_NORMAL, R.string.linkage_to_recovery_price),
                Column(ST_XXJ, SortType.SORT_NORMAL, R.string.xiaxianjia),
                Column(ST_SXJ, SortType.SORT_NORMAL, R.string.shangxianjia),
                Column(ST_JHL, SortType.SORT_NORMAL, R.string.jiehuoliang),
                Column(ST_JHB, SortType.SORT_NORMAL, R.string.jiehuobi),
                Column(ST_HGJ, SortType.SORT_NORMAL, R.string.linkage_conversion_price),
                Column(ST_HGBLV, SortType.SORT_NORMAL, R.string.linkage_conversion_ratio),
                Column(ST_GGBL, SortType.SORT_NORMAL, R.string.leverage_ratio),
                Column(ST_YXGG, SortType.SORT_NORMAL, R.string.youxiaoganggan),
                Column(ST_XSJ, SortType.SORT_NORMAL, R.string.linkage_strike_price),
                Column(ST_YJL, SortType.SORT_NORMAL, R.string.yijialv),
                Column(ST_DHD, SortType.SORT_NORMAL, R.string.dahedian),
                Column(ST_JNJW, SortType.SORT_NORMAL, R.string.jianei_jiawai, 1.2f),
                Column(ST_DQR, SortType.SORT_NORMAL, R.string.expiring_date, 1.2f),
                Column(ST_WL_YSBF, SortType.SORT_NORMAL, R.string.implied_volatility),
                Column(ST_DCZ, SortType.SORT_NORMAL, R.string.duichongzhi),
                Column(ST_MSGS, SortType.SORT_NORMAL, R.string.meishougushu),
                Column(ST_ZHJY, SortType.SORT_NORMAL, R.string.zuihoujiaoyi, 1.2f))
        // The two exercise-price columns stand where the T table's middle column and the list
        // table's left column are; the rest are the option side's columns.
        "share_option" -> listOf(
                Column(ST_EXERCISE_PRICE, SortType.SORT_ASC, R.string.share_exercise_price),
                Column(ST_EXERCISE_PRICE, SortType.SORT_NONE, R.string.share_exercise_price),
                Column(ST_ZXJ, SortType.SORT_NONE, R.string.latest_price),
                Column(ST_ZDF, SortType.SORT_NONE, R.string.change_pct),
                Column(ST_CJL, SortType.SORT_NONE, R.string.volume))
        "futures_history_entrust" -> listOf(
                Column(ST_NONE, SortType.SORT_NONE, R.string.linkage_direction_code),
                Column(ST_SL_JG, SortType.SORT_NONE, R.string.linkage_quantity_price),
                Column(ST_XDSJ, SortType.SORT_NONE, R.string.stock_deal_order_time),
                Column(ST_DDLX, SortType.SORT_NONE, R.string.stock_deal_order_type))
        "futures_history_deal" -> listOf(
                Column(ST_NONE, SortType.SORT_NONE, R.string.linkage_direction_code),
                Column(ST_CJL_CJJ, SortType.SORT_NONE, R.string.linkage_volume_price),
                Column(ST_CJSJ, SortType.SORT_NONE, R.string.linkage_deal_time),
                Column(ST_PY_SXF, SortType.SORT_NONE, R.string.linkage_profit_fee))
        "stock_history_entrust" -> listOf(
                Column(ST_NONE, SortType.SORT_NONE, R.string.linkage_direction_code),
                Column(ST_SL_JG, SortType.SORT_NONE, R.string.linkage_quantity_price),
                Column(ST_XDSJ, SortType.SORT_NONE, R.string.stock_deal_order_time),
                Column(ST_DDLX, SortType.SORT_NONE, R.string.stock_deal_order_type))
        "stock_history_deal" -> listOf(
                Column(ST_NONE, SortType.SORT_NONE, R.string.linkage_direction_code),
                Column(ST_CJL_CJJJ, SortType.SORT_NONE, R.string.linkage_volume_avg_price),
                Column(ST_CJSJ, SortType.SORT_NONE, R.string.linkage_deal_time),
                Column(ST_SXF, SortType.SORT_NONE, R.string.linkage_fee))
        else -> emptyList()
    }

    @JvmStatic
    fun getTitles(key: String): MutableList<LinkageTitleBean> =
            tables(key).map { LinkageTitleBean(it.field.fieldNo, it.sortType.sortNo, StringUtils.getString(it.nameRes)) }.toMutableList()

    /** Width ratios of the scrolling columns (the left column excluded), 1 being the standard width. */
    @JvmStatic
    fun getWidthRatioArray(key: String): MutableList<Float> = tables(key).drop(1).map { it.widthRatio }.toMutableList()
}
