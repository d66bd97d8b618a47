/*
 * Builds a pick list of the given strings at a caller-chosen size and reports the tapped row index
 * through the IOnSelectItem listener. The constructor sets width, height and the skinned shadow
 * background. It then calls packingData, which resets the entity list and appends one centered 40
 * dp TextView per string to llMulSelect, tinting the row at currentPos.
 */
package com.cyvavan.widget.popupwindow

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.cyvavan.R
import com.cyvavan.databinding.PopWinodwForexMulSelectBinding
import com.cyvavan.trade.bean.ForexMulSelectEntity
import com.wind.me.xskinloader.SkinManager

class ForexMulSelectPopWindow(
    context: Context,
    currentPos: Int,
    data: MutableList<String>,
    width: Int,
    height: Int
) :
    BasePopWindow<PopWinodwForexMulSelectBinding>(context) {

    override fun getLayoutId(): Int = R.layout.pop_winodw_forex_mul_select

    private val mDataList = mutableListOf<ForexMulSelectEntity>()

    private var mCurrentPos = 0

    /**
     * This block runs after the property initialisers above it, so mDataList and mCurrentPos exist
     * when packingData uses them. Moving this block above those declarations would break that.
     */
    init {
        this.width = width

        this.height = height

        this.setBackgroundDrawable(
            SkinManager.get().getDrawable(
                context,
                R.drawable.trade_shadow_bg
            )
        )

        packingData(data, currentPos)

    }

    override fun initView() {
    }

    private fun packingData(data: MutableList<String>, currentPos: Int) {
        mCurrentPos = currentPos
        mDataList.clear()

        val size = data.size
        // An empty list adds no rows. A currentPos outside 0 until size leaves every row in
        // text_color1 and every entity unselected.
        for (i in 0 until size) {

            val mForexMulSelectEntity = ForexMulSelectEntity()
            mForexMulSelectEntity.content = data[i]
            mForexMulSelectEntity.selected = mCurrentPos == i
            mDataList.add(mForexMulSelectEntity)

            val textView = TextView(mContext)
            textView.height = SizeUtils.dp2px(40f)
            textView.textSize = 14f
            textView.gravity = Gravity.CENTER
            textView.width = ViewGroup.LayoutParams.MATCH_PARENT
            textView.text = data[i]

            val textColor =
                SkinManager.get().getColor(
                    mContext, R.color.text_color1
                )
            val selectedTextColor =
                SkinManager.get()
                    .getColor(
                        mContext,
                        R.color.dark_blue
                    )

            if (i == currentPos) {
                textView.setTextColor(selectedTextColor)
            } else {
                textView.setTextColor(textColor)
            }

            binding.llMulSelect.addView(textView)

            // The row's index i is captured here, and the listener is read only at tap time. So
            // setSelectItemListener can be called after construction, as long as it runs before a
            // tap.
            textView.setOnClickListener {
                mIOnSelectItem.onItemSelected(i)
                dismiss()
            }

        }
    }

    fun setSelectItemListener(listener: BasePopWindow.IOnSelectItem) {
        this.mIOnSelectItem = listener
    }

}
