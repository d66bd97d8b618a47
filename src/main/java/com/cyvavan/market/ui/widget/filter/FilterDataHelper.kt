/*
 * Builds the filter groups for trade filter panels. The filter type picks which groups appear and
 * in what order, and each group's options come from string-array resources chosen by group id and,
 * for the state and type groups, also by filter type. Each built group's title is also stored in
 * the shared groupMap by group id. An unknown type gives an empty list and leaves groupMap
 * untouched.
 */
package com.cyvavan.market.ui.widget.filter

import com.blankj.utilcode.util.StringUtils
import com.cyvavan.R
import com.cyvavan.market.utils.getApp
import com.cyvavan.trade.ui.widget.FilterBean

object FilterDataHelper {

    /**
     * These group ids are the keys of groupMap and pick each group's option array.
     */
    const val group_buy_orientation = 1//买卖方向
    const val group_entrust_state = 2//委托状态
    const val group_entrust_type = 3//委托类型
    const val group_future_market = 4//期货交易所


    /**
     * These are the filter type values passed to buildFilterBean. The entrust types produce three
     * or four groups, and the deal types produce one or two.
     */
    const val filter_entrust_stock_hk = 1
    const val filter_entrust_stock_us = 2
    const val filter_entrust_future = 3
    const val filter_deal_hk = 4
    const val filter_deal_us = 5
    const val filter_deal_future = 6

    /**
     * Entries are overwritten per group id and never removed, so groups from earlier calls stay.
     * For example, after filter_entrust_hk and then filter_deal_us, key 2 still holds the entrust
     * state title.
     */
    val groupMap = mutableMapOf<Int, String>()

    fun buildFilterBean(type: Int): MutableList<FilterBean> {
        val result = mutableListOf<FilterBean>()
        when (type) {
            filter_entrust_stock_hk, filter_entrust_stock_us, filter_entrust_future -> {
                // The market group comes first only for futures, so filter_entrust_future yields
                // groups 4, 1, 2, 3, while the stock types yield 1, 2, 3.
                if (type == filter_entrust_future) {
                    result.add(innerBuildFilterBean(type, group_future_market, StringUtils.getString(R.string.market)))
                }
                result.add(innerBuildFilterBean(type, group_buy_orientation, StringUtils.getString(R.string.trade_direct)))
                result.add(innerBuildFilterBean(type, group_entrust_state, StringUtils.getString(R.string.entrust_state)))
                result.add(innerBuildFilterBean(type, group_entrust_type, StringUtils.getString(R.string.entrust_type)))
            }
            filter_deal_hk, filter_deal_us, filter_deal_future -> {
                // Deal filters give 4 then 1 for futures and only group 1 otherwise.
                if (type == filter_deal_future)
                    result.add(innerBuildFilterBean(type, group_future_market, StringUtils.getString(R.string.market)))

                result.add(
                    innerBuildFilterBean(
                        type,
                        group_buy_orientation,
                        StringUtils.getString(R.string.trade_direct)
                    )
                )
            }
            else -> { }
        }
        result.forEach {
            groupMap[it.groupId] = it.title
        }
        return result
    }

    private fun innerBuildFilterBean(type: Int, groupId: Int, title: String): FilterBean {
        val filterBean = FilterBean()
        filterBean.apply {
            this.groupId = groupId
            this.title = title
            this.datas = innerBuildFilterSubData(groupId, type)
        }
        return filterBean
    }

    private fun innerBuildFilterSubData(groupId: Int, type: Int): MutableList<String> {
        // Direction and market options are the same for every type. State and type options differ
        // by type and are empty for any type not listed, though buildFilterBean never asks for
        // those groups with deal types.
        return when (groupId) {
            group_buy_orientation -> {
                getApp().resources.getStringArray(R.array.group_buy_orientation)
            }
            group_entrust_state -> {
                when (type) {
                    filter_entrust_stock_hk, filter_entrust_stock_us -> {
                        getApp().resources.getStringArray(R.array.group_entrust_state_stock)
                    }
                    filter_entrust_future -> {
                        getApp().resources.getStringArray(R.array.group_entrust_state_future)
                    }
                    else -> emptyArray()
                }
            }
            group_entrust_type -> {
                when (type) {
                    filter_entrust_stock_hk -> {
                        getApp().resources.getStringArray(R.array.group_entrust_type_stock_hk)
                    }
                    filter_entrust_stock_us -> {
                        getApp().resources.getStringArray(R.array.group_entrust_type_stock_us)
                    }
                    filter_entrust_future -> {
                        getApp().resources.getStringArray(R.array.group_entrust_type_future)
                    }
                    else -> emptyArray()
                }
            }
            group_future_market -> {
                getApp().resources.getStringArray(R.array.group_future_market)
            }
            else -> emptyArray()
        }.toMutableList()
    }

}
