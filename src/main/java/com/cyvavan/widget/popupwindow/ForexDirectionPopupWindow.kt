/*
 * Shows a small drop-down with three choices and reports the tapped one as 0, 1 or 2 through a
 * single callback. The caller first calls setOnSelectListener with the current choice, which
 * stores the callback and tints that choice's text. A tap then goes through onClick, which maps
 * the view id to its index, invokes the callback and closes the popup.
 */
package com.cyvavan.widget.popupwindow

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.cyvavan.R
import com.cyvavan.databinding.PopupWindowForexDirectionBinding
import com.wind.me.xskinloader.SkinManager

class ForexDirectionPopupWindow(context: Context) :
    BasePopWindow<PopupWindowForexDirectionBinding>(context),
    View.OnClickListener {

    /**
     * 选中的回调
     */
    private lateinit var mOnSelectListener: ((type: Int) -> Unit)

    override fun initView() {
        width = ConvertUtils.dp2px(100f)
    }

    override fun initListener() {
        binding.tvPopWindowForexDirectionAll.setOnClickListener(this)
        binding.tvPopWindowForexDirectionBuyIn.setOnClickListener(this)
        binding.tvPopWindowForexDirectionSellOut.setOnClickListener(this)
    }

    fun show(view: View) {
        // The offsets place the popup 10 dp right of and 5 dp below the anchor.
        showAsDropDown(view, ConvertUtils.dp2px(10f), ConvertUtils.dp2px(5f))
    }

    override fun getLayoutId(): Int = R.layout.popup_window_forex_direction

    fun setOnSelectListener(position: Int, listener: (type: Int) -> Unit) {
        mOnSelectListener = listener
        // Only positions 0 to 2 tint an entry; any other value stores the listener and leaves
        // every text color as it is.
        when (position) {
            0 -> SkinManager.get()
                .setTextViewColor(
                    binding.tvPopWindowForexDirectionAll,
                    R.color.home_notice_marquee_text_color
                )
            1 -> SkinManager.get()
                .setTextViewColor(
                    binding.tvPopWindowForexDirectionBuyIn,
                    R.color.home_notice_marquee_text_color
                )
            2 -> SkinManager.get()
                .setTextViewColor(
                    binding.tvPopWindowForexDirectionSellOut,
                    R.color.home_notice_marquee_text_color
                )
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_pop_window_forex_direction_all -> {
                mOnSelectListener(0)
                dismiss()
            }
            R.id.tv_pop_window_forex_direction_buy_in -> {
                mOnSelectListener(1)
                dismiss()
            }
            R.id.tv_pop_window_forex_direction_sell_out -> {
                mOnSelectListener(2)
                dismiss()
            }
            else -> {
            }
        }
    }
}
