/*
 * Shows a drop-down with three status choices and passes the tapped one as 0, 1 or 2 to one
 * callback. setOnSelectListener stores the callback and tints the entry at the given position.
 * onClick then matches the view id to its index, calls the callback and dismisses the popup.
 */
package com.cyvavan.widget.popupwindow

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.cyvavan.R
import com.cyvavan.databinding.PopupWindowForexTrendBinding
import com.wind.me.xskinloader.SkinManager

class ForexTrendPopupWindow(context: Context) :
    BasePopWindow<PopupWindowForexTrendBinding>(context), View.OnClickListener {
    /**
     * 选中的回调
     */
    private lateinit var mOnSelectListener : ((status : Int) -> Unit)

    override fun getLayoutId(): Int = R.layout.popup_window_forex_trend

    override fun initView() {
        width = ConvertUtils.dp2px(100f)
    }

    override fun initListener() {
        binding.tvPopWindowForexTrendAll.setOnClickListener(this)
        binding.tvPopWindowForexTrendOpen.setOnClickListener(this)
        binding.tvPopWindowForexTrendClose.setOnClickListener(this)
    }

    fun show(view: View) {
        // The offsets place the popup 10 dp right of and 5 dp below the anchor.
        showAsDropDown(view, ConvertUtils.dp2px(10f), ConvertUtils.dp2px(5f))
    }

    fun setOnSelectListener(position : Int, listener: (status : Int) -> Unit) {
        mOnSelectListener = listener
        // Positions 0 to 2 tint the all, open and close entries with
        // home_notice_marquee_text_color; any other value changes no color.
        when (position) {
            0 -> {
                SkinManager.get()
                    .setTextViewColor(binding.tvPopWindowForexTrendAll,
                        R.color.home_notice_marquee_text_color)
            }
            1 ->{
                SkinManager.get()
                    .setTextViewColor(binding.tvPopWindowForexTrendOpen,
                        R.color.home_notice_marquee_text_color)
            }
            2 -> {
                SkinManager.get()
                    .setTextViewColor(binding.tvPopWindowForexTrendClose,
                        R.color.home_notice_marquee_text_color)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_pop_window_forex_trend_all -> {
                mOnSelectListener(0)
                dismiss()
            }
            R.id.tv_pop_window_forex_trend_open -> {
                mOnSelectListener(1)
                dismiss()
            }
            R.id.tv_pop_window_forex_trend_close -> {
                mOnSelectListener(2)
                dismiss()
            }
            else -> {}
        }
    }
}
