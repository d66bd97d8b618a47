/*
 * Shows a drop-down list of CustomPopRvBean rows in a RecyclerView, 100dp wide by default. The
 * adapter is built in init around mData, which setData refills in place. Tapping a row reports its
 * position to the select listener and closes the window. setOnSelectListener must be called before
 * any row is tapped, because the listener is lateinit.
 */
package com.cyvavan.widget.popupwindow

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ConvertUtils
import com.cyvavan.R
import com.cyvavan.databinding.PopWindowCustomRvBinding
import com.cyvavan.home.bean.CustomPopRvBean
import com.cyvavan.market.ui.adapter.CustomPopRvAdapter
import com.wind.me.xskinloader.SkinManager

class CustomRvPopWindow(context: Context) : BasePopWindow<PopWindowCustomRvBinding>(context) {

    private lateinit var mAdapter: CustomPopRvAdapter
    private val mData = ArrayList<CustomPopRvBean>()
    private lateinit var mOnSelectListener: (Int) -> Unit

    init {
        initAdapter()
    }

    override fun initView() {
        setWidth(ConvertUtils.dp2px(100f))
    }

    private fun initAdapter() {
        mAdapter = CustomPopRvAdapter(mData).apply {
            setOnItemClickListener { _, _, position ->
                mOnSelectListener(position)
                dismiss()
            }
        }
        binding.recycleView.apply {
            setScrollBarColor(SkinManager.get().getColor(mContext, R.color.color_rv_scrollbars))
            layoutManager = LinearLayoutManager(mContext)
            setHasFixedSize(true)
            adapter = mAdapter
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.pop_window_custom_rv
    }

    /**
     * 显示在点击view的下面
     */
    fun show(view: View) {
        showAsDropDown(
            view, 0, ConvertUtils.dp2px(
                5f
            )
        )
    }

    /**
     * 根据数据动态设置高度
     */
    fun setFixedHeight(count: Int) {
        // Allows 40dp per row, capped at five rows: a count of 3 gives 120dp, and a count of 8
        // gives 200dp.
        setHeight(ConvertUtils.dp2px(40f * if (count > 5) 5 else count))
    }

    fun setPopWindowWidth(popWindowWidth: Int) {
        // Used as given, without the dp conversion that initView applies.
        width = popWindowWidth
    }

    fun setData(list: List<CustomPopRvBean>) {
        // Refills the same list instance the adapter was given, then redraws all rows.
        mData.clear()
        mData.addAll(list)
        mAdapter.notifyDataSetChanged()
    }

    fun setOnSelectListener(onSelectListener: (Int) -> Unit) {
        mOnSelectListener = onSelectListener
    }

}
