/*
 * Offers five date-range choices in a drop-down and reports a tapped index from 0 to 4, but only
 * when it differs from the index remembered in mPosition. setSelectedPositionColor seeds mPosition
 * and tints the current entry, and setOnSelectListener stores the callback. Each click handler
 * updates mPosition, fires the callback on a change and always dismisses the popup.
 */
package com.cyvavan.widget.popupwindow

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.cyvavan.R
import com.cyvavan.databinding.PopWindowForexHistoryOrderDateBinding
import com.selnerex.common.config.SettingConfig

class ForexHistoryOrderDatePopWindow(context: Context) :
    BasePopWindow<PopWindowForexHistoryOrderDateBinding>(context) {

    override fun getLayoutId(): Int = R.layout.pop_window_forex_history_order_date

    /**
     * This is lateinit, so setOnSelectListener must be called before the first tap that changes
     * the selection, or the handler throws when it reads this.
     */
    private lateinit var mOnSelectListener: ((index: Int) -> Unit)

    /**
     * Index of the selected range. It starts at 0, so unless setSelectedPositionColor sets another
     * value, tapping the first entry does not fire the callback.
     */
    private var mPosition = 0

    override fun initView() {
        width = ConvertUtils.dp2px(110f)
    }

    fun setSelectedPositionColor(position: Int) {
        mPosition = position
        // Each branch tints one entry with text_color1 under the night theme and with
        // color_checked otherwise. An index outside 0 to 4 only updates mPosition.
        when (position) {
            0 -> binding.tvPopWindowForexDateToday
                .setTextColor(
                    if (SettingConfig.isNightTheme())
                        ColorUtils.getColor(R.color.text_color1)
                    else
                        ColorUtils.getColor(R.color.color_checked)
                )
            1 -> binding.tvPopWindowForexDateNearlySevenDays
                .setTextColor(
                    if (SettingConfig.isNightTheme())
                        ColorUtils.getColor(R.color.text_color1)
                    else
                        ColorUtils.getColor(R.color.color_checked)
                )
            2 -> binding.tvPopWindowForexDateNearlyOneMonth
                .setTextColor(
                    if (SettingConfig.isNightTheme())
                        ColorUtils.getColor(R.color.text_color1)
                    else
                        ColorUtils.getColor(R.color.color_checked)
                )
            3 -> binding.tvPopWindowForexDateNearlyThreeMonth
                .setTextColor(
                    if (SettingConfig.isNightTheme())
                        ColorUtils.getColor(R.color.text_color1)
                    else
                        ColorUtils.getColor(R.color.color_checked)
                )
            4 -> binding.tvPopWindowForexDateCustomPeriod
                .setTextColor(
                    if (SettingConfig.isNightTheme())
                        ColorUtils.getColor(R.color.text_color1)
                    else
                        ColorUtils.getColor(R.color.color_checked)
                )
        }
    }

    override fun initListener() {
        // Example: with mPosition at 2, tapping this entry sets it to 0 and calls the listener
        // with 0. Tapping the entry at index 2 instead just dismisses the popup.
        binding.tvPopWindowForexDateToday.setOnClickListener {
            if (mPosition != 0) {
                mPosition = 0
                mOnSelectListener(0)
            }
            dismiss()
        }
        binding.tvPopWindowForexDateNearlySevenDays.setOnClickListener {
            if (mPosition != 1) {
                mPosition = 1
                mOnSelectListener(1)
            }
            dismiss()
        }
        binding.tvPopWindowForexDateNearlyOneMonth.setOnClickListener {
            if (mPosition != 2) {
                mPosition = 2
                mOnSelectListener(2)
            }
            dismiss()
        }
        binding.tvPopWindowForexDateNearlyThreeMonth.setOnClickListener {
            if (mPosition != 3) {
                mPosition = 3
                mOnSelectListener(3)
            }
            dismiss()
        }
        binding.tvPopWindowForexDateCustomPeriod.setOnClickListener {
            if (mPosition != 4) {
                mPosition = 4
                mOnSelectListener(4)
            }
            dismiss()
        }
    }

    fun setOnSelectListener(listener: (index: Int) -> Unit) {
        mOnSelectListener = listener
    }

    fun show(view: View) {
        // The offsets shift the popup 20 dp left of and 5 dp below the anchor.
        showAsDropDown(view, ConvertUtils.dp2px(-20f), ConvertUtils.dp2px(5f))
    }

}
