/*
 * Offers a small two-option popup for the HKD and USD entries. The entry passed in as curPos is
 * highlighted when the popup is built. Tapping an entry reports its index, 0 or 1, to the
 * selection callback and closes the popup.
 */
package com.cyvavan.trade.ui.widget

import android.content.Context
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.cyvavan.R
import com.cyvavan.databinding.PopWindowSelectCurrencyBinding
import com.cyvavan.widget.popupwindow.BasePopWindow
import com.wind.me.xskinloader.SkinManager

class SelectCurrencyPopWindow(
    context: Context, private var curPos: Int
) : BasePopWindow<PopWindowSelectCurrencyBinding>(context) {

    init {
        setWidth(SizeUtils.dp2px(100f))
        setCurrentPos()
    }

    override fun initView() {
        binding.tvSelectCurrencyHkd.setOnClickListener {
            // Index 0 matches the HKD position used in setCurrentPos.
            mIOnSelectItem?.onItemSelected(0)
            dismiss()
        }
        binding.tvSelectCurrencyUsd.setOnClickListener {
            mIOnSelectItem?.onItemSelected(1)
            dismiss()
        }
    }

    /**
     * Position 0 colours the HKD entry and 1 colours the USD entry dark blue. The other entry gets
     * the skin colour text_color1. Any other value leaves both entries unchanged.
     */
    private fun setCurrentPos() {
        when (curPos) {
            0 -> {
                binding.tvSelectCurrencyHkd.setTextColor(ColorUtils.getColor(R.color.dark_blue))
                SkinManager.get().setTextViewColor(binding.tvSelectCurrencyUsd, R.color.text_color1)
            }
            1 -> {
                binding.tvSelectCurrencyUsd.setTextColor(ColorUtils.getColor(R.color.dark_blue))
                SkinManager.get().setTextViewColor(binding.tvSelectCurrencyHkd, R.color.text_color1)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.pop_window_select_currency
    }


}
