/*
 * Shows a popup list of text options where one row is marked selected and one row may be disabled.
 * The constructor sizes the window, builds one item view per string and sets a skinned shadow
 * background. Tapping an enabled row reports its index through the inherited mIOnSelectItem and
 * then dismisses.
 */
package com.cyvavan.widget.popupwindow

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.blankj.utilcode.util.SizeUtils
import com.cyvavan.R
import com.cyvavan.databinding.ItemTradeMulSelectBinding
import com.cyvavan.databinding.PopWinodwForexMulSelectBinding
import com.cyvavan.trade.bean.ForexMulSelectEntity
import com.wind.me.xskinloader.SkinManager

/**
 * Description: 外汇 - 多选样式弹窗
 */
class TradeMulSelectPopWindow : BasePopWindow<PopWinodwForexMulSelectBinding> {

    /**
     * Index of the selected row; mDataList mirrors each string with its selected flag.
     */
    private var mCurrentPos: Int = 0
    private val mDataList: MutableList<ForexMulSelectEntity> = mutableListOf()

    constructor(
        context: Context?,
        currentPos: Int,
        data: List<String>,
        width: Int,
        height: Int,
        disablePos: Int = -1
    ) : super(context) {
        this.width = width
        this.height = height
        packingData(data, currentPos, disablePos)
        setBackgroundDrawable(SkinManager.get().getDrawable(context, R.drawable.trade_shadow_bg))
    }

    /**
     * Clears mDataList and builds it again, but item views are only added to llMulSelect, so each
     * call adds more rows to what is already there.
     */
    private fun packingData(data: List<String>, currentPos: Int, disablePos: Int) {
        mCurrentPos = currentPos
        mDataList.clear()
        for (i in data.indices) {
            val entity = ForexMulSelectEntity()
            entity.content = data[i]
            entity.isSelected = mCurrentPos == i
            mDataList.add(entity)
            val itemView = TradeMulItemView(mContext)
            // Passes the row's selected and disabled flags so the item view can style itself.
            itemView.setData(data[i], i == currentPos, i == disablePos)
            // Disabled rows get no click listener, so tapping them does nothing.
            if (i != disablePos) {
                itemView.setOnClickListener {
                    // mIOnSelectItem must be set with setSelectItemListener before a row is
                    // tapped.
                    mIOnSelectItem.onItemSelected(i)
                    dismiss()
                }
            }
            binding.llMulSelect.addView(itemView)
        }

        // Posted so the margins are applied after llMulSelect has layout params. If they are not
        // LinearLayout params, the margins are skipped.
        binding.llMulSelect.post {
            val layoutParams =
                binding.llMulSelect.layoutParams as? LinearLayout.LayoutParams ?: return@post
            layoutParams.topMargin = SizeUtils.dp2px(20f)
            layoutParams.bottomMargin = SizeUtils.dp2px(20f)
            binding.llMulSelect.layoutParams = layoutParams
        }
    }

    fun setSelectItemListener(iOnSelectItem: BasePopWindow.IOnSelectItem) {
        mIOnSelectItem = iOnSelectItem
    }

    override fun initView() {
    }

    override fun getLayoutId(): Int {
        return R.layout.pop_winodw_forex_mul_select
    }


    private class TradeMulItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : LinearLayout(context, attrs, defStyleAttr) {
        val binding =
            ItemTradeMulSelectBinding.inflate(LayoutInflater.from(context), this, true)

        /**
         * A selected row shows the check image and uses a fixed highlight colour; other rows use
         * text_color1.
         */
        fun setData(text: String, isSelected: Boolean, disable: Boolean) {
            binding.tv.text = text
            binding.img.visibility = if (isSelected) VISIBLE else GONE
            val textColor = if (isSelected) {
                Color.parseColor("#2D60E0")
            } else {
                SkinManager.get().getColor(context, R.color.text_color1)
            }
            binding.tv.setTextColor(textColor)

            // Disabled styling comes last, so it overrides selection by greying the text and
            // hiding the image.
            if (disable) {
                binding.tv.setTextColor(SkinManager.get().getColor(context, R.color.text_color3))
                binding.img.visibility = GONE
            }
        }
    }
}
