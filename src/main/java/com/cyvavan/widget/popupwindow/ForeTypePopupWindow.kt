/*
 * Offers nine forex type options in a drop-down and reports the chosen one as an index from 0 to
 * 8. setOnSelectListener stores the callback and recolors the option that matches the current
 * index. initListener routes taps on all nine options to onClick, which maps the tapped view's id
 * to its index, calls the callback and dismisses the window. The index order is the same in both
 * methods and must stay that way, since one method highlights the caller's index and the other
 * returns it. setOnSelectListener must run before any option is tapped, because the callback is
 * lateinit.
 */
package com.cyvavan.widget.popupwindow

import android.content.Context
import android.view.View

import com.blankj.utilcode.util.ConvertUtils
import com.cyvavan.R
import com.cyvavan.databinding.PopupWindowForexTypeBinding
import com.wind.me.xskinloader.SkinManager

class ForeTypePopupWindow(context: Context) : BasePopWindow<PopupWindowForexTypeBinding>(context),
    View.OnClickListener {

    /**
     * Set only by setOnSelectListener and invoked only from onClick.
     */
    private lateinit var mOnSelectListener: (Int) -> Unit

    override fun initView() {
        setWidth(ConvertUtils.dp2px(100f))
    }

    override fun initListener() {
        // Every option uses this window as its listener, so onClick tells the options apart by
        // view id.
        binding.tvPopWindowForexTypeAll.setOnClickListener(this)
        binding.tvPopWindowForexTypeBuyIn.setOnClickListener(this)
        binding.tvPopWindowForexTypeSellOut.setOnClickListener(this)
        binding.tvPopWindowForexTypeBuyLimit.setOnClickListener(this)
        binding.tvPopWindowForexTypeSellLimit.setOnClickListener(this)
        binding.tvPopWindowForexTypeBuyStopLoss.setOnClickListener(this)
        binding.tvPopWindowForexTypeSellStopLoss.setOnClickListener(this)
        binding.tvPopWindowForexTypeBuyStopLimit.setOnClickListener(this)
        binding.tvPopWindowForexTypeSellStopLimit.setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.popup_window_forex_type
    }

    /**
     * 显示在点击view的下面，并向右偏移
     */
    fun show(view: View) {
        // Opens 10dp to the right of the anchor's bottom-left corner and 5dp below it.
        showAsDropDown(view, ConvertUtils.dp2px(10f), ConvertUtils.dp2px(5f))
    }

    fun setOnSelectListener(position: Int, listener: (Int) -> Unit) {
        mOnSelectListener = listener
        // Only the option at the given index is recolored. An index outside 0 to 8 highlights
        // nothing, and the other options keep the color the layout gave them.
        when (position) {
            0 -> SkinManager.get().setTextViewColor(
                binding.tvPopWindowForexTypeAll,
                R.color.home_notice_marquee_text_color
            )
            1 -> SkinManager.get().setTextViewColor(
                binding.tvPopWindowForexTypeBuyIn,
                R.color.home_notice_marquee_text_color
            )
            2 -> SkinManager.get().setTextViewColor(
                binding.tvPopWindowForexTypeSellOut,
                R.color.home_notice_marquee_text_color
            )
            3 -> SkinManager.get().setTextViewColor(
                binding.tvPopWindowForexTypeBuyLimit,
                R.color.home_notice_marquee_text_color
            )
            4 -> SkinManager.get().setTextViewColor(
                binding.tvPopWindowForexTypeSellLimit,
                R.color.home_notice_marquee_text_color
            )
            5 -> SkinManager.get().setTextViewColor(
                binding.tvPopWindowForexTypeBuyStopLoss,
                R.color.home_notice_marquee_text_color
            )
            6 -> SkinManager.get().setTextViewColor(
                binding.tvPopWindowForexTypeSellStopLoss,
                R.color.home_notice_marquee_text_color
            )
            7 -> SkinManager.get().setTextViewColor(
                binding.tvPopWindowForexTypeBuyStopLimit,
                R.color.home_notice_marquee_text_color
            )
            8 -> SkinManager.get().setTextViewColor(
                binding.tvPopWindowForexTypeSellStopLimit,
                R.color.home_notice_marquee_text_color
            )
        }
    }

    override fun onClick(v: View) {
        // Each branch reports the index that setOnSelectListener uses for the same option, so the
        // sell limit row gives 4, then closes the window. Ids of any other view are ignored.
        when (v.id) {
            R.id.tv_pop_window_forex_type_all -> {
                mOnSelectListener(0)
                dismiss()
            }
            R.id.tv_pop_window_forex_type_buy_in -> {
                mOnSelectListener(1)
                dismiss()
            }
            R.id.tv_pop_window_forex_type_sell_out -> {
                mOnSelectListener(2)
                dismiss()
            }
            R.id.tv_pop_window_forex_type_buy_limit -> {
                mOnSelectListener(3)
                dismiss()
            }
            R.id.tv_pop_window_forex_type_sell_limit -> {
                mOnSelectListener(4)
                dismiss()
            }
            R.id.tv_pop_window_forex_type_buy_stop_loss -> {
                mOnSelectListener(5)
                dismiss()
            }
            R.id.tv_pop_window_forex_type_sell_stop_loss -> {
                mOnSelectListener(6)
                dismiss()
            }
            R.id.tv_pop_window_forex_type_buy_stop_limit -> {
                mOnSelectListener(7)
                dismiss()
            }
            R.id.tv_pop_window_forex_type_sell_stop_limit -> {
                mOnSelectListener(8)
                dismiss()
            }
            else -> {
            }
        }
    }
}
