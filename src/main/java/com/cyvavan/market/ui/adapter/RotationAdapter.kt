/*
 * Binds `RotationBean` rows into a two-pane linkage list: a left pane with code, name and an
 * exchange icon, and a right pane where every column shares one text view. The left pane is filled
 * from the bean's code and contract bean. `onRightConvert` gets a column number, maps it to a
 * `SortField`, and writes one formatted value. That value comes from the quote snapshot (price,
 * change, volume, turnover and per-type figures from its inner, CBBC or warrant part) or from the
 * basic info (call price, maturity date, lot size, last trading day). Whenever the source object
 * or the type-specific field is absent, the cell shows the shared `number_default_value` string
 * instead.
 */
package com.cyvavan.market.ui.adapter

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvavan.R
import com.cyvavan.base.helper.PrecisionHelper
import com.cyvavan.base.themeLoader.ThemeManager
import com.cyvavan.market.bean.RotationBean
import com.cyvavan.market.utils.QuoteNameManager
import com.cyvavan.trade.utils.NumberUtils
import com.cyvavan.widget.newlinkage.model.SortField
import com.cyvavan.widget.newlinkage.view.StockLinkageView2
import com.wind.me.xskinloader.SkinManager
import cyvavan.quote.SnapshotExType

/**
 * Adapter for the `StockLinkageView2` linkage list. The view and the row list go straight to the
 * base adapter, and this class keeps no state of its own. Each method below works only on the
 * holder and row it is given.
 */
class RotationAdapter(stockLinkageView: StockLinkageView2, list: MutableList<RotationBean>) :
    StockLinkageView2.Adapter<RotationBean>(stockLinkageView, list) {
    /**
     * The left pane reuses the forex history left item. Because of that, every view id touched in
     * `onLeftConvert` is one of the `tv_linkage_forex_history_*` and `iv_linkage_forex_history_*`
     * ids.
     */
    override fun getLeftLayoutId(): Int {
        return R.layout.item_linkage_forex_history_left
    }

    /**
     * The right cell reuses the warrants item. Its single `tv_linkage_warrants` text view is
     * rewritten for whichever column is being bound, so every `SortField` branch writes to the
     * same id.
     */
    override fun getRightItemLayoutId(): Int {
        return R.layout.item_linkage_warrants_right
    }

    /**
     * Fills code, name and exchange icon for one row. When `data` is null nothing is written, so
     * the holder keeps whatever text and icon state it already had.
     */
    override fun onLeftConvert(holder: BaseViewHolder, data: RotationBean?) {
        if (data != null) {
            // An empty or null code sends the row to the placeholder branch. There both text views
            // get the default value and the icon is removed, whatever the contract bean holds.
            if (!StringUtils.isEmpty(data.getCode())) {
                // The code is written first, but the else branch below overwrites it when the
                // contract bean is missing. A code is therefore only left on screen when a name
                // can also be shown.
                holder.setText(R.id.tv_linkage_forex_history_code, data.getCode())
                // Name and icon both hinge on the contract bean. With it, the name comes from
                // `QuoteNameManager` and the icon is always the HK exchange drawable. Without it,
                // all three views fall back.
                if (data.getContractBean() != null) {
                    // `QuoteNameManager.getQuoteName` turns the contract bean into the display
                    // name. Nothing else on this line depends on the bean's contents.
                    holder.setText(
                        R.id.tv_linkage_forex_history_name,
                        QuoteNameManager.getQuoteName(data.getContractBean())
                    )
                    // The icon is made visible before its image is set because both fallback
                    // branches remove it. A holder that last showed a placeholder row would
                    // otherwise keep the icon gone.
                    holder.setVisible(R.id.iv_linkage_forex_history_exchange_type, true)
                    // The image is a fixed resource, not chosen from the contract, so every row
                    // with a contract bean shows the same exchange mark.
                    holder.setImageResource(
                        R.id.iv_linkage_forex_history_exchange_type,
                        R.drawable.icon_exchange_hk
                    )
                } else {
                    // This replaces the code already written above. Example: code "00700" with a
                    // null contract bean ends up showing the placeholder in both the code and name
                    // views.
                    holder.setText(
                        R.id.tv_linkage_forex_history_code,
                        StringUtils.getString(R.string.number_default_value)
                    )
                    // The name gets the same placeholder string, so code and name never disagree
                    // about whether data is present.
                    holder.setText(
                        R.id.tv_linkage_forex_history_name,
                        StringUtils.getString(R.string.number_default_value)
                    )
                    // With this `BaseViewHolder` API, `setGone` with false sets the view to GONE.
                    // The icon then takes no space, rather than being merely invisible.
                    holder.setGone(R.id.iv_linkage_forex_history_exchange_type, false)
                }
            } else {
                // This branch repeats the missing-contract fallback exactly: placeholder code,
                // placeholder name, icon gone.
                holder.setText(
                    R.id.tv_linkage_forex_history_code,
                    StringUtils.getString(R.string.number_default_value)
                )
                // The name placeholder matches the code placeholder, as in the missing-contract
                // branch.
                holder.setText(
                    R.id.tv_linkage_forex_history_name,
                    StringUtils.getString(R.string.number_default_value)
                )
                // The icon is removed here as well, which is why the contract branch has to set it
                // visible again.
                holder.setGone(R.id.iv_linkage_forex_history_exchange_type, false)
            }
        }
    }

    /**
     * Binds one right-hand cell. `titleNo` is the column number and is resolved through
     * `SortField.getSortField`. Any field not listed below reaches the empty else branch and
     * writes nothing, so the cell keeps its previous text.
     */
    override fun onRightConvert(
        holder: BaseViewHolder,
        titleNo: Int,
        data: RotationBean?
    ) {
        // `stock` is null when the row is null or carries no snapshot. Columns taken from the
        // snapshot test `stock`.
        val stock = data?.getQuoteSnapshot()
        // `base` is null when the row is null or carries no basic info. The call price, maturity
        // date, lot size and last trading day columns test only `base`, so they can show values
        // while snapshot columns show placeholders, or the other way round.
        val base = data?.getQuoteBasicInfo()

        // Dispatch on the column. Text color is set only in the last price, change ratio and
        // change amount branches. The other branches change just the text.
        when (SortField.getSortField(titleNo)) {
            // The last price is formatted with the snapshot's own precision from `getCommonInfo`,
            // so instruments with different decimal counts each render correctly.
            SortField.ST_ZXJ -> if (stock != null) {
                // `PrecisionHelper.getStringValue` gets the raw last price together with that
                // precision. The precision is passed along as is and not changed here.
                holder.setText(
                    R.id.tv_linkage_warrants, PrecisionHelper.getStringValue(
                        stock.getLast(),
                        stock.getCommonInfo().getPrecision()
                    )
                )
                // The color follows the sign of the change ratio, not the price itself. Example: a
                // ratio of 1.5 picks the up color, -0.3 the down color, and exactly 0 the normal
                // color.
                if (stock.getRFRatio() > 0) {
                    // Colors come from theme attributes through `ThemeManager`, so they follow the
                    // active theme's up and down colors.
                    ThemeManager.get().setTextColor(
                        holder.getView(R.id.tv_linkage_warrants),
                        R.attr.common_up_color
                    )
                } else if (stock.getRFRatio() < 0) {
                    // A negative ratio takes the theme's down color.
                    ThemeManager.get().setTextColor(
                        holder.getView(R.id.tv_linkage_warrants),
                        R.attr.common_down_color
                    )
                } else {
                    // A ratio of exactly zero takes the theme's normal color.
                    ThemeManager.get().setTextColor(
                        holder.getView(R.id.tv_linkage_warrants),
                        R.attr.common_normal_color
                    )
                }
            } else {
                // A missing snapshot shows the placeholder. The color is reset so a recycled cell
                // does not keep an up or down color.
                holder.setText(
                    R.id.tv_linkage_warrants,
                    StringUtils.getString(R.string.number_default_value)
                )
                // The reset uses `SkinManager` with the fixed `text_color1` resource rather than a
                // `ThemeManager` attribute, so placeholder text follows the skin color.
                SkinManager.get().setTextViewColor(
                    holder.getView(R.id.tv_linkage_warrants),
                    R.color.text_color1
                )
            }

            // Change ratio column. The ratio is passed to `getSymbolStringValue` with 2 as its
            // second argument, and "%" is appended to the result.
            SortField.ST_ZDF -> if (stock != null) {
                // The percent sign is added here by string concatenation rather than by the
                // helper.
                holder.setText(
                    R.id.tv_linkage_warrants,
                    PrecisionHelper.getSymbolStringValue(
                        stock.getRFRatio(),
                        2
                    ) + "%"
                )
                // The same three-way sign test as the last price column, applied to the ratio
                // being shown.
                if (stock.getRFRatio() > 0) {
                    ThemeManager.get().setTextColor(
                        holder.getView(R.id.tv_linkage_warrants),
                        R.attr.common_up_color
                    )
                } else if (stock.getRFRatio() < 0) {
                    ThemeManager.get().setTextColor(
                        holder.getView(R.id.tv_linkage_warrants),
                        R.attr.common_down_color
                    )
                } else {
                    ThemeManager.get().setTextColor(
                        holder.getView(R.id.tv_linkage_warrants),
                        R.attr.common_normal_color
                    )
                }
            } else {
                // Same placeholder-and-reset path as the last price column when the snapshot is
                // missing.
                holder.setText(
                    R.id.tv_linkage_warrants,
                    StringUtils.getString(R.string.number_default_value)
                )
                SkinManager.get().setTextViewColor(
                    holder.getView(R.id.tv_linkage_warrants),
                    R.color.text_color1
                )
            }

            // Change amount column. `getRiseFall` is formatted with the snapshot precision through
            // `getSymbolStringValue`.
            SortField.ST_ZDE -> if (stock != null) {
                holder.setText(
                    R.id.tv_linkage_warrants, PrecisionHelper.getSymbolStringValue(
                        stock.getRiseFall(),
                        stock.getCommonInfo().getPrecision()
                    )
                )
                // The color is chosen from `getRFRatio`, not from `getRiseFall`. This column
                // therefore always has the same color as the change ratio column for the same row.
                if (stock.getRFRatio() > 0) {
                    ThemeManager.get().setTextColor(
                        holder.getView(R.id.tv_linkage_warrants),
                        R.attr.common_up_color
                    )
                } else if (stock.getRFRatio() < 0) {
                    ThemeManager.get().setTextColor(
                        holder.getView(R.id.tv_linkage_warrants),
                        R.attr.common_down_color
                    )
                } else {
                    ThemeManager.get().setTextColor(
                        holder.getView(R.id.tv_linkage_warrants),
                        R.attr.common_normal_color
                    )
                }
            } else {
                // With no snapshot the amount shows the placeholder, and the color is reset below.
                holder.setText(
                    R.id.tv_linkage_warrants,
                    StringUtils.getString(R.string.number_default_value)
                )
                SkinManager.get().setTextViewColor(
                    holder.getView(R.id.tv_linkage_warrants),
                    R.color.text_color1
                )
            }

            // The `setText` call sits inside the condition. `||` short-circuits, so `stock` is
            // smart-cast to non-null in the call. `setText` returns the holder, so the `== null`
            // test is false after a write, and the block body only runs when `stock` is null.
            // Volume goes to `format2Chinese` with 2, true, true and no precision conversion.
            SortField.ST_CJL -> if ((stock == null || holder.setText(
                    R.id.tv_linkage_warrants, NumberUtils.format2Chinese(
                        stock.getVolume(), 2, true, true
                    )
                ) == null)
            ) {
                // Reached only for a null snapshot. The cell shows the placeholder and its color
                // is left as it was.
                holder.setText(
                    R.id.tv_linkage_warrants,
                    StringUtils.getString(R.string.number_default_value)
                )
            }

            // Turnover is first scaled with `PrecisionHelper.getRealValue` using the snapshot
            // precision, then given to `format2Chinese` with the same 2, true, true arguments as
            // volume.
            SortField.ST_CJE -> if ((stock == null || holder.setText(
                    R.id.tv_linkage_warrants, NumberUtils.format2Chinese(
                        PrecisionHelper.getRealValue(
                            stock.getTurnover(),
                            stock.getCommonInfo().getPrecision()
                        ), 2, true, true
                    )
                ) == null)
            ) {
                // Fallback for a null snapshot, following the same chained-condition pattern as
                // the volume column.
                holder.setText(
                    R.id.tv_linkage_warrants,
                    StringUtils.getString(R.string.number_default_value)
                )
            }

            // Call price comes from the basic info's stock part and uses that part's
            // `getDecimalPrice`, not the snapshot precision. This column depends on `base` rather
            // than `stock`.
            SortField.ST_SHJ -> if ((base == null || holder.setText(
                    R.id.tv_linkage_warrants, PrecisionHelper.getStringValue(
                        base.getStock().getCallPrice(),
                        base.getStock().getDecimalPrice()
                    )
                ) == null)
            ) {
                // Shown only when the basic info is null.
                holder.setText(
                    R.id.tv_linkage_warrants,
                    StringUtils.getString(R.string.number_default_value)
                )
            }

            // Type-specific columns switch on `getDataType`. Each branch's `setText` result
            // becomes the value of the `when`, which is then compared to null. Only the CBBC
            // branch writes a real value here; inner, warrant and any other type write the
            // placeholder inside the `when`.
            SortField.ST_JSHJ -> if ((stock == null || (when (stock.getDataType()) {
                    // Inner instruments have no value for this column and show the placeholder.
                    SnapshotExType.EX_INNER -> holder.setText(
                        R.id.tv_linkage_warrants,
                        StringUtils.getString(R.string.number_default_value)
                    )

                    // The CBBC figure is converted with `toLong` before `getStringPercentValue(…,
                    // 4, 2)`, which is given a long.
                    SnapshotExType.EX_CBBC -> holder.setText(
                        R.id.tv_linkage_warrants,
                        PrecisionHelper.getStringPercentValue(stock.getCbbc().getDistCallPrice().toLong(), 4, 2)
                    )

                    // Warrants have no value for this column either.
                    SnapshotExType.EX_WARRANT -> holder.setText(
                        R.id.tv_linkage_warrants,
                        StringUtils.getString(R.string.number_default_value)
                    )

                    else -> {
                        // Any data type other than the three named ones also gets the placeholder.
                        // The outer fallback is then not needed for it.
                        holder.setText(
                            R.id.tv_linkage_warrants,
                            StringUtils.getString(R.string.number_default_value)
                        )
                    }
                }) == null
          )) {
                // Runs only for a null snapshot. A non-null snapshot of an unsupported type was
                // already given the placeholder inside the `when`.
                holder.setText(
                    R.id.tv_linkage_warrants,
                    StringUtils.getString(R.string.number_default_value)
                )
            }

            // Lower price is read only for the inner type, from `getInner`, with 4 and 3 passed to
            // `getStringValue`. CBBC, warrant and other types show the placeholder.
            SortField.ST_XXJ -> if ((stock == null || (when (stock.getDataType()) {
                    // The inner branch is the only one here that touches `getInner`, so the other
                    // types never read it.
                    SnapshotExType.EX_INNER -> holder.setText(
                        R.id.tv_linkage_warrants, PrecisionHelper.getStringValue(
                            stock.getInner()
                                .getLowerPrice(), 4, 3
                        )
                    )

                    SnapshotExType.EX_CBBC -> holder.setText(
                        R.id.tv_linkage_warrants,
                        StringUtils.getString(R.string.number_default_value)
                    )

                    SnapshotExType.EX_WARRANT -> holder.setText(
                        R.id.tv_linkage_warrants,
                        StringUtils.getString(R.string.number_default_value)
                    )

                    else -> {
                        holder.setText(
                            R.id.tv_linkage_warrants,
                            StringUtils.getString(R.string.number_default_value)
                        )
                    }
                }) == null
          )) {
                // Placeholder for a missing snapshot.
                holder.setText(
                    R.id.tv_linkage_warrants,
                    StringUtils.getString(R.string.number_default_value)
                )
            }

            // Upper price mirrors the lower price column: inner type only, with the same 4 and 3
            // arguments.
            SortField.ST_SXJ -> if ((stock == null || (when (stock.getDataType()) {
                    SnapshotExType.EX_INNER -> holder.setText(
                        R.id.tv_linkage_warrants, PrecisionHelper.getStringValue(
                            stock.getInner()
                                .getUpperPrice(), 4, 3
                        )
                    )

                    SnapshotExType.EX_CBBC -> holder.setText(
                        R.id.tv_linkage_warrants,
                        StringUtils.getString(R.string.number_default_value)
                    )

                    SnapshotExType.EX_WARRANT -> holder.setText(
                        R.id.tv_linkage_warrants,
                        StringUtils.getString(R.string.number_default_value)
                    )

                    else -> {
                        holder.setText(
                            R.id.tv_linkage_warrants,
                            StringUtils.getString(R.string.number_default_value)
                        )
                    }
                }) == null
          )) {
                // Placeholder for a missing snapshot.
                holder.setText(
                    R.id.tv_linkage_warrants,
                    StringUtils.getString(R.string.number_default_value)
                )
            }

            // Outstanding quantity exists for all three types. Each is read from its own
            // sub-object (inner, CBBC, warrant) and formatted like volume.
            SortField.ST_JHL -> if ((stock == null || (when (stock.getDataType()) {
                    SnapshotExType.EX_INNER -> holder.setText(
                        R.id.tv_linkage_warrants, NumberUtils.format2Chinese(
                            stock.getInner()
                                .getOutstandingQuantity(), 2, true, true
                        )
                    )

                    // The CBBC quantity uses the same `format2Chinese` arguments as the inner and
                    // warrant branches, so the three types render alike.
                    SnapshotExType.EX_CBBC -> holder.setText(
                        R.id.tv_linkage_warrants, NumberUtils.format2Chinese(
                            stock.getCbbc().getOutstandingQuantity(), 2, true, true
                        )
                    )

                    SnapshotExType.EX_WARRANT -> holder.setText(
                        R.id.tv_linkage_warrants, NumberUtils.format2Chinese(
                            stock.getWarrant()
                                .getOutstandingQuantity(), 2, true, true
                        )
                    )

                    else -> {
                        holder.setText(
                            R.id.tv_linkage_warrants,
                            StringUtils.getString(R.string.number_default_value)
                        )
                    }
                }) == null
          )) {
                // Placeholder for a missing snapshot.
                holder.setText(
                    R.id.tv_linkage_warrants,
                    StringUtils.getString(R.string.number_default_value)
                )
            }

            // Outstanding ratio for all three types, each through `getStringPercentValue` with 4
            // and 2.
            SortField.ST_JHB -> if ((stock == null || (when (stock.getDataType()) {
                    SnapshotExType.EX_INNER -> holder.setText(
                        R.id.tv_linkage_warrants,
                        PrecisionHelper.getStringPercentValue(stock.getInner().getOutstandingRatio(), 4, 2)
                    )

                    SnapshotExType.EX_CBBC -> holder.setText(
                        R.id.tv_linkage_warrants,
                        PrecisionHelper.getStringPercentValue(stock.getCbbc().getOutstandingRatio(), 4, 2)
                    )

                    SnapshotExType.EX_WARRANT -> holder.setText(
                        R.id.tv_linkage_warrants,
                        PrecisionHelper.getStringPercentValue(stock.getWarrant().getOutstandingRatio(), 4, 2)
                    )

                    else -> {
                        holder.setText(
                            R.id.tv_linkage_warrants,
                            StringUtils.getString(R.string.number_default_value)
                        )
                    }
                }) == null
          )) {
                // Placeholder for a missing snapshot.
                holder.setText(
                    R.id.tv_linkage_warrants,
                    StringUtils.getString(R.string.number_default_value)
                )
            }

            // Conversion price exists only for CBBC and warrant, both with 4 and 3 passed to
            // `getStringValue`. The inner type shows the placeholder.
            SortField.ST_HGJ -> if ((stock == null || (when (stock.getDataType()) {
                    SnapshotExType.EX_INNER -> holder.setText(
                        R.id.tv_linkage_warrants,
                        StringUtils.getString(R.string.number_default_value)
                    )

                    SnapshotExType.EX_CBBC -> holder.setText(
                        R.id.tv_linkage_warrants, PrecisionHelper.getStringValue(
                            stock.getCbbc()
                                .getConversionPrice(), 4, 3
                        )
                    )

                    SnapshotExType.EX_WARRANT -> holder.setText(
                        R.id.tv_linkage_warrants,
                        PrecisionHelper.getStringValue(stock.getWarrant().getConversionPrice(), 4, 3)
                    )

                    else -> {
                        holder.setText(
                            R.id.tv_linkage_warrants,
                            StringUtils.getString(R.string.number_default_value)
                        )
                    }
                }) == null
          )) {
                // Placeholder for a missing snapshot.
                holder.setText(
                    R.id.tv_linkage_warrants,
                    StringUtils.getString(R.string.number_default_value)
                )
            }

            // Conversion ratio for all three types, each with 4 and 2 passed to `getStringValue`.
            SortField.ST_HGBLV -> if ((stock == null || (when (stock.getDataType()) {
                    SnapshotExType.EX_INNER -> holder.setText(
                        R.id.tv_linkage_warrants, PrecisionHelper.getStringValue(
                            stock.getInner()
                                .getConversionRatio(), 4, 2
                        )
                    )

                    SnapshotExType.EX_CBBC -> holder.setText(
                        R.id.tv_linkage_warrants, PrecisionHelper.getStringValue(
                            stock.getCbbc()
                                .getConversionRatio(), 4, 2
                        )
                    )

                    SnapshotExType.EX_WARRANT -> holder.setText(
                        R.id.tv_linkage_warrants,
                        PrecisionHelper.getStringValue(stock.getWarrant().getConversionRatio(), 4, 2)
                    )

                    else -> {
                        holder.setText(
                            R.id.tv_linkage_warrants,
                            StringUtils.getString(R.string.number_default_value)
                        )
                    }
                }) == null
          )) {
                // Placeholder for a missing snapshot.
                holder.setText(
                    R.id.tv_linkage_warrants,
                    StringUtils.getString(R.string.number_default_value)
                )
            }

            // Leverage ratio for all three types, with the same 4 and 2 arguments as the
            // conversion ratio.
            SortField.ST_GGBL -> if ((stock == null || (when (stock.getDataType()) {
                    SnapshotExType.EX_INNER -> holder.setText(
                        R.id.tv_linkage_warrants, PrecisionHelper.getStringValue(
                            stock.getInner()
                                .getLeverageRatio(), 4, 2
                        )
                    )

                    SnapshotExType.EX_CBBC -> holder.setText(
                        R.id.tv_linkage_warrants, PrecisionHelper.getStringValue(
                            stock.getCbbc()
                                .getLeverageRatio(), 4, 2
                        )
                    )

                    SnapshotExType.EX_WARRANT -> holder.setText(
                        R.id.tv_linkage_warrants,
                        PrecisionHelper.getStringValue(stock.getWarrant().getLeverageRatio(), 4, 2)
                    )

                    else -> {
                        holder.setText(
                            R.id.tv_linkage_warrants,
                            StringUtils.getString(R.string.number_default_value)
                        )
                    }
                }) == null
          )) {
                // Placeholder for a missing snapshot.
                holder.setText(
                    R.id.tv_linkage_warrants,
                    StringUtils.getString(R.string.number_default_value)
                )
            }

            // Effective leverage is read for inner and warrant. CBBC shows the placeholder even
            // though it has a leverage ratio in the column above.
            SortField.ST_YXGG -> if ((stock == null || (when (stock.getDataType()) {
                    SnapshotExType.EX_INNER -> holder.setText(
                        R.id.tv_linkage_warrants, PrecisionHelper.getStringValue(
                            stock.getInner()
                                .getEffectiveLeverage(), 4, 2
                        )
                    )

                    SnapshotExType.EX_CBBC -> holder.setText(
                        R.id.tv_linkage_warrants,
                        StringUtils.getString(R.string.number_default_value)
                    )

                    SnapshotExType.EX_WARRANT -> holder.setText(
                        R.id.tv_linkage_warrants, PrecisionHelper.getStringValue(
                            stock.getWarrant()
                                .getEffectiveLeverage(), 4, 2
                        )
                    )

                    else -> {
                        holder.setText(
                            R.id.tv_linkage_warrants,
                            StringUtils.getString(R.string.number_default_value)
                        )
                    }
                }) == null
          )) {
                // Placeholder for a missing snapshot.
                holder.setText(
                    R.id.tv_linkage_warrants,
                    StringUtils.getString(R.string.number_default_value)
                )
            }

            // Strike price for CBBC and warrant, with 3 and 3 passed to `getStringValue`, unlike
            // the 4-and-3 price columns. The inner type shows the placeholder.
            SortField.ST_XSJ -> if ((stock == null || (when (stock.getDataType()) {
                    SnapshotExType.EX_INNER -> holder.setText(
                        R.id.tv_linkage_warrants,
                        StringUtils.getString(R.string.number_default_value)
                    )

                    SnapshotExType.EX_CBBC -> holder.setText(
                        R.id.tv_linkage_warrants, PrecisionHelper.getStringValue(
                            stock.getCbbc()
                                .getStrikeprice(), 3, 3
                        )
                    )

                    SnapshotExType.EX_WARRANT -> holder.setText(
                        R.id.tv_linkage_warrants, PrecisionHelper.getStringValue(
                            stock.getWarrant()
                                .getStrikeprice(), 3, 3
                        )
                    )

                    else -> {
                        holder.setText(
                            R.id.tv_linkage_warrants,
                            StringUtils.getString(R.string.number_default_value)
                        )
                    }
                }) == null
          )) {
                // Placeholder for a missing snapshot.
                holder.setText(
                    R.id.tv_linkage_warrants,
                    StringUtils.getString(R.string.number_default_value)
                )
            }

            // Premium for all three types, as a percent string with 4 and 2.
            SortField.ST_YJL -> if ((stock == null || (when (stock.getDataType()) {
                    SnapshotExType.EX_INNER -> holder.setText(
                        R.id.tv_linkage_warrants,
                        PrecisionHelper.getStringPercentValue(stock.getInner().getPremium(), 4, 2)
                    )

                    SnapshotExType.EX_CBBC -> holder.setText(
                        R.id.tv_linkage_warrants,
                        PrecisionHelper.getStringPercentValue(stock.getCbbc().getPremium(), 4, 2)
                    )

                    SnapshotExType.EX_WARRANT -> holder.setText(
                        R.id.tv_linkage_warrants,
                        PrecisionHelper.getStringPercentValue(stock.getWarrant().getPremium(), 4, 2)
                    )

                    else -> {
                        holder.setText(
                            R.id.tv_linkage_warrants,
                            StringUtils.getString(R.string.number_default_value)
                        )
                    }
                }) == null
          )) {
                // Placeholder for a missing snapshot.
                holder.setText(
                    R.id.tv_linkage_warrants,
                    StringUtils.getString(R.string.number_default_value)
                )
            }

            // The make-point figure exists for CBBC and warrant. Both are converted with `toLong`
            // before `getStringValue` with 4 and 3. The inner type shows the placeholder.
            SortField.ST_DHD -> if ((stock == null || (when (stock.getDataType()) {
                    SnapshotExType.EX_INNER -> holder.setText(
                        R.id.tv_linkage_warrants,
                        StringUtils.getString(R.string.number_default_value)
                    )

                    SnapshotExType.EX_CBBC -> holder.setText(
                        R.id.tv_linkage_warrants, PrecisionHelper.getStringValue(
                            stock.getCbbc()
                                .getMakePoint().toLong(), 4, 3
                        )
                    )

                    SnapshotExType.EX_WARRANT -> holder.setText(
                        R.id.tv_linkage_warrants, PrecisionHelper.getStringValue(
                            stock.getWarrant()
                                .getMakePoint().toLong(), 4, 3
                        )
                    )

                    else -> {
                        holder.setText(
                            R.id.tv_linkage_warrants,
                            StringUtils.getString(R.string.number_default_value)
                        )
                    }
                }) == null
          )) {
                // Placeholder for a missing snapshot.
                holder.setText(
                    R.id.tv_linkage_warrants,
                    StringUtils.getString(R.string.number_default_value)
                )
            }

            // In/out price is read only for CBBC, as a percent string with 4 and 2. Inner, warrant
            // and other types show the placeholder.
            SortField.ST_JNJW -> if ((stock == null || (when (stock.getDataType()) {
                    SnapshotExType.EX_INNER -> holder.setText(
                        R.id.tv_linkage_warrants,
                        StringUtils.getString(R.string.number_default_value)
                    )

                    SnapshotExType.EX_CBBC -> holder.setText(
                        R.id.tv_linkage_warrants,
                        PrecisionHelper.getStringPercentValue(stock.getCbbc().getInOutPrice(), 4, 2)
                    )

                    SnapshotExType.EX_WARRANT -> holder.setText(
                        R.id.tv_linkage_warrants,
                        StringUtils.getString(R.string.number_default_value)
                    )

                    else -> {
                        holder.setText(
                            R.id.tv_linkage_warrants,
                            StringUtils.getString(R.string.number_default_value)
                        )
                    }
                }) == null
          )) {
                // Placeholder for a missing snapshot.
                holder.setText(
                    R.id.tv_linkage_warrants,
                    StringUtils.getString(R.string.number_default_value)
                )
            }

            // only the date part before the first space is shown
            SortField.ST_DQR -> if ((base == null || holder.setText(
                    R.id.tv_linkage_warrants,
                    if (!StringUtils.isEmpty(base.getStock().getMaturityDate())) base.getStock()
                        .getMaturityDate()
                        .substringBefore(" ") else StringUtils.getString(
                        R.string.number_default_value
                    )
                ) == null)
            ) {
                // Reached only when the basic info is null. An empty maturity date with basic info
                // present is turned into the placeholder by the inline if, not here.
                holder.setText(
                    R.id.tv_linkage_warrants,
                    StringUtils.getString(R.string.number_default_value)
                )
            }

            // Implied volatility for inner and warrant, with 2 and 2 passed to `getStringValue`.
            // CBBC shows the placeholder.
            SortField.ST_WL_YSBF -> if ((stock == null || (when (stock.getDataType()) {
                    SnapshotExType.EX_INNER -> holder.setText(
                        R.id.tv_linkage_warrants, PrecisionHelper.getStringValue(
                            stock.getInner()
                                .getImpliedVolatility(), 2, 2
                        )
                    )

                    SnapshotExType.EX_CBBC -> holder.setText(
                        R.id.tv_linkage_warrants,
                        StringUtils.getString(R.string.number_default_value)
                    )

                    SnapshotExType.EX_WARRANT -> holder.setText(
                        R.id.tv_linkage_warrants, PrecisionHelper.getStringValue(
                            stock.getWarrant()
                                .getImpliedVolatility(), 2, 2
                        )
                    )

                    else -> {
                        holder.setText(
                            R.id.tv_linkage_warrants,
                            StringUtils.getString(R.string.number_default_value)
                        )
                    }
                }) == null
          )) {
                // Placeholder for a missing snapshot.
                holder.setText(
                    R.id.tv_linkage_warrants,
                    StringUtils.getString(R.string.number_default_value)
                )
            }

            // Hedge value for inner and warrant, with 4 and 2. CBBC shows the placeholder.
            SortField.ST_DCZ -> if ((stock == null || (when (stock.getDataType()) {
                    SnapshotExType.EX_INNER -> holder.setText(
                        R.id.tv_linkage_warrants, PrecisionHelper.getStringValue(
                            stock.getInner()
                                .getHedgeValue(), 4, 2
                        )
                    )

                    SnapshotExType.EX_CBBC -> holder.setText(
                        R.id.tv_linkage_warrants,
                        StringUtils.getString(R.string.number_default_value)
                    )

                    SnapshotExType.EX_WARRANT -> holder.setText(
                        R.id.tv_linkage_warrants, PrecisionHelper.getStringValue(
                            stock.getWarrant()
                                .getHedgeValue(), 4, 2
                        )
                    )

                    else -> {
                        holder.setText(
                            R.id.tv_linkage_warrants,
                            StringUtils.getString(R.string.number_default_value)
                        )
                    }
                }) == null
          )) {
                // Placeholder for a missing snapshot.
                holder.setText(
                    R.id.tv_linkage_warrants,
                    StringUtils.getString(R.string.number_default_value)
                )
            }

            // Lot size is written with plain `toString`, with no precision or grouping. A lot size
            // of 1000 shows as "1000".
            SortField.ST_MSGS -> if ((base == null || holder.setText(
                    R.id.tv_linkage_warrants,
                    base.getStock().getLotSize().toString()
                ) == null)
            ) {
                // Shown only when the basic info is null.
                holder.setText(
                    R.id.tv_linkage_warrants,
                    StringUtils.getString(R.string.number_default_value)
                )
            }

            // A non-empty last trading day is cut at its first space. Only the text before the first
            // space is kept, so "A B" shows "A". With no space, the whole text is shown. The
            // maturity date column above follows the same rule.
            SortField.ST_ZHJY -> if ((base == null || holder.setText(
                    R.id.tv_linkage_warrants,
                    if (!StringUtils.isEmpty(base.getStock().getLasttradeday())) base.getStock()
                        .getLasttradeday()
                        .substringBefore(" ") else StringUtils.getString(
                        R.string.number_default_value
                    )
                ) == null)
            ) {
                // Reached only when the basic info is null. An empty last trading day is turned
                // into the placeholder by the inline if instead.
                holder.setText(
                    R.id.tv_linkage_warrants,
                    StringUtils.getString(R.string.number_default_value)
                )
            }

            else -> {}
        }
    }
}
