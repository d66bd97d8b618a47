/*
 * Shows the companies a user belongs to as a single-choice list and keeps the chosen one in
 * nowSelectBean. setData replaces the shared mData list, caps the list height, checks the first
 * entry and refreshes the adapter. A row click rewrites isCheck on every entry so that exactly one
 * is checked, then refreshes again. The adapter only reads isCheck to pick the colors and the
 * check icon, so selection state lives in the beans themselves.
 */
package com.cyvavan.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvavan.R
import com.cyvavan.databinding.LayoutCompanySelectViewBinding
import com.cyvavan.home.bean.LoginBean
import com.wind.me.xskinloader.SkinManager

/**
 * 用户所在的多个企业选择
 */
class CompanyLoginSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding = DataBindingUtil.inflate<LayoutCompanySelectViewBinding>(
        LayoutInflater.from(context),
        R.layout.layout_company_select_view,
        this,
        true
    )
    val mData = arrayListOf<LoginBean.CompanyBean>()
    /**
     * The adapter is built over mData. Both setData and the click handler change mData in place
     * and then call notifyDataSetChanged, rather than handing the adapter a new list.
     */
    var mAdapter = CompanySelectAdapter(mData)
    var nowSelectBean: LoginBean.CompanyBean? = null

    init {
        binding.mRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.mRecyclerView.adapter = mAdapter
        // mData is still empty at this point, so this always gives wrap-content height; setData
        // recomputes the height once entries exist.
        binding.llRecycler.layoutParams =
            LinearLayout.LayoutParams(-1, if (mData.size >= 5) SizeUtils.dp2px(250f) else -2)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            for (index in 0 until mData.size) {
                // Clearing every other entry keeps a single selection; for example, clicking
                // position 2 of four entries leaves only entry 2 checked and makes it
                // nowSelectBean.
                mData[index].isCheck = index == position
                if (position == index) {
                    nowSelectBean = mData[index]
                }
            }
            adapter.notifyDataSetChanged()
        }
    }

    fun setData(companyBeans: List<LoginBean.CompanyBean>) {
        mData.clear()
        mData.addAll(companyBeans)
        // 5 个及以上时限制列表高度
        binding.llRecycler.layoutParams =
            LinearLayout.LayoutParams(-1, if (mData.size >= 5) SizeUtils.dp2px(250f) else -2)
        mData.forEachIndexed { index, bean -> bean.isCheck = index == 0 }
        // companyBeans must not be empty, because mData[0] throws IndexOutOfBoundsException on an
        // empty list.
        nowSelectBean = mData[0]
        mAdapter.notifyDataSetChanged()
    }

    class CompanySelectAdapter(data: List<LoginBean.CompanyBean>) :
        BaseQuickAdapter<LoginBean.CompanyBean, BaseViewHolder>(R.layout.item_company_select, data) {

        override fun convert(helper: BaseViewHolder, item: LoginBean.CompanyBean) {
            // The divider's visibility depends on whether this row is the last one, at position
            // data.size - 1.
            helper.setGone(R.id.line, helper.layoutPosition != data.size - 1)
            helper.setText(R.id.tv_name, item.name).setText(R.id.tv_id, "（${item.id}）")
            if (item.isCheck) {
                helper.setTextColor(R.id.tv_name, Color.parseColor("#2D60E0"))
                helper.setTextColor(R.id.tv_id, Color.parseColor("#2D60E0"))
                SkinManager.get()
                    .setImageDrawable(helper.getView(R.id.iv_check), R.drawable.company_select1)
            } else {
                helper.setTextColor(
                    R.id.tv_name,
                    SkinManager.get().getColor(mContext, R.color.text_color1)
                )
                helper.setTextColor(R.id.tv_id, Color.parseColor("#868E9E"))
                SkinManager.get()
                    .setImageDrawable(helper.getView(R.id.iv_check), R.drawable.company_unselect1)
            }
        }
    }
}
