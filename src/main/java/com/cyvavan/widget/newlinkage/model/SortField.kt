package com.cyvavan.widget.newlinkage.model

/**
 * The columns a linked table can show and sort by; fieldNo identifies a column in title data.
 */
enum class SortField(val fieldNo: Int) {
    ST_NONE(0),

    // quotes
    ST_ZXJ(1),          // 最新价
    ST_ZDE(2),          // 涨跌额
    ST_ZDF(3),          // 涨跌幅
    ST_CJL(4),          // 成交量
    ST_CJE(5),          // 成交额
    ST_HSLV(6),         // 换手率
    ST_SYLV(7),         // 市盈率
    ST_SJL(8),          // 市净率
    ST_LB(9),           // 量比
    ST_ZSZ(10),         // 总市值

    // warrants and CBBC
    ST_DHD(20),         // 打和点
    ST_YJL(21),         // 溢价率
    ST_JNJW(22),        // 价内/价外
    ST_DCZ(23),         // 对冲值
    ST_MSGS(24),        // 每手股数
    ST_ZHJY(25),        // 最后交易日
    ST_XSJ(26),         // 行使价
    ST_JHB(27),         // 街货比
    ST_JHL(28),         // 街货量
    ST_YXGG(29),        // 有效杠杆
    ST_GGBL(30),        // 杠杆比例
    ST_HGJ(31),         // 兑换价
    ST_WL_YSBF(32),     // 引伸波幅
    ST_DQR(33),         // 到期日
    ST_HGBLV(34),       // 兑换比例
    ST_SXJ(35),         // 上限价
    ST_XXJ(36),         // 下限价
    ST_JSHJ(37),        // 距回收价
    ST_SHJ(38),         // 回收价

    // share options
    ST_EXERCISE_PRICE(40),      // 行权价

    // capital flow
    ST_QUOTE_CHANGE(50),        // 涨跌幅
    ST_NET_INFLOW_OF_FUNDS(51), // 资金净流入
    ST_MAIN_NET_INFLOW(52),     // 主力净流入

    // order and deal history
    ST_SL_JG(60),       // 数量/价格
    ST_XDSJ(61),        // 下单时间
    ST_DDLX(62),        // 订单类型
    ST_CJL_CJJJ(63),    // 成交量/成交均价
    ST_CJL_CJJ(64),     // 成交量/成交价
    ST_CJSJ(65),        // 成交时间
    ST_SXF(66),         // 手续费
    ST_PY_SXF(67);      // 盈亏/手续费

    companion object {
        /** The column numbered fieldNo, or ST_NONE for an unknown number. */
        @JvmStatic
        fun getSortField(fieldNo: Int): SortField = values().firstOrNull { it.fieldNo == fieldNo } ?: ST_NONE
    }
}
