/*
 * A small drop-down list of warrant types that reports the tapped row's position to a
 * caller-supplied callback and then closes itself. The adapter is built in init over a private
 * list; setData later refills that same list in place. Callers should call setOnSelectListener
 * before any row can be tapped.
 */
package com.cyvavan.widget.popupwindow

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.cyvavan.R
import com.cyvavan.databinding.PopWindowWarrantsTypeBinding
import com.cyvavan.home.bean.WarrantsTypeBean
import com.cyvavan.market.ui.adapter.WarrantsTypeAdapter
import com.wind.me.xskinloader.SkinManager

class WarrantsTypePopWindow(context: Context) :
    BasePopWindow<PopWindowWarrantsTypeBinding>(context) {

    /**
     * Shared with the adapter by reference, so replacing its contents is what changes the rows
     * shown.
     */
    private val mData = arrayListOf<WarrantsTypeBean>()

    private lateinit var mAdapter: WarrantsTypeAdapter
    /**
     * Unset until setOnSelectListener runs; a tap before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mOnSelectListener: (Int) -> Unit

    init {
        initAdapter()
    }

    override fun getLayoutId(): Int {
        return R.layout.pop_window_warrants_type
    }

    override fun initView() {
        // Default width of 100dp, which setPopWindowWidth can replace afterwards.
        width = ConvertUtils.dp2px(100f)
    }

    private fun initAdapter() {
        mAdapter = WarrantsTypeAdapter(mData)
        // Calls the callback first, then dismisses, so the listener still runs while the window is
        // showing.
        mAdapter.setOnItemClickListener { _, _, position ->
            mOnSelectListener(position)
            dismiss()
        }

        binding.rvWarrantsType.setScrollBarColor(
            SkinManager.get().getColor(
                mContext, R.color.color_rv_scrollbars
            )
        )
        binding.rvWarrantsType.layoutManager = LinearLayoutManager(mContext)
        binding.rvWarrantsType.setHasFixedSize(true)
        binding.rvWarrantsType.adapter = mAdapter
    }

    fun show(view: View) {
        // Opens aligned with the anchor's left edge, offset 5dp below it.
        showAsDropDown(view, 0, ConvertUtils.dp2px(5f))
    }

    fun setFixedHeight() {
        setHeight(ConvertUtils.dp2px(200f))
    }

    fun setPopWindowWidth(popWindowWidth: Int) {
        width = popWindowWidth
    }


    fun setData(list: List<WarrantsTypeBean>) {
        // Clears and refills the list rather than reassigning it, so the adapter keeps the same
        // list; the full notify redraws every row.
        mData.clear()
        mData.addAll(list)
        mAdapter.notifyDataSetChanged()
    }

    fun setOnSelectListener(onSelectListener: (Int) -> Unit) {
        mOnSelectListener = onSelectListener
    }
}
