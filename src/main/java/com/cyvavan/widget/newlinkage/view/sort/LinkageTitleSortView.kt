/*
 * Draws one title in a header with a sort arrow and keeps the sort state of a group of titles
 * consistent. bindData stores the bean, the shared list of sibling titles and this view's position
 * in that list. A tap goes to onClickListener, whose default path computes the next sortNo, resets
 * every other sortable sibling to normal, stores the new value and reports it through
 * onSortListener. Each bean's sortNo holds the state, and the arrow is redrawn from it.
 */
package com.cyvavan.widget.newlinkage.view.sort

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.LogUtils
import com.cyvavan.R
import com.cyvavan.databinding.ViewStockLinkageSortBinding
import com.cyvavan.widget.newlinkage.bean.LinkageTitleBean
import com.cyvavan.widget.newlinkage.model.SortField
import com.cyvavan.widget.newlinkage.model.SortType
import com.wind.me.xskinloader.SkinManager

/**
 * 标题 View
 */
class LinkageTitleSortView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {
    private val binding: ViewStockLinkageSortBinding = ViewStockLinkageSortBinding.inflate(LayoutInflater.from(context), this, true)
    // 绑定的数据
    var bean: LinkageTitleBean? = null
    /**
     * Receives every tap on the whole title; when it is null, a tap does nothing, not even the
     * default sort.
     */
    var onClickListener: OnLinkageTitleClickListener? = null
    var onSortListener: OnLinkageTitleSortListener? = null
    // 标题列表
    private var views: List<LinkageTitleSortView>? = null
    // 标题位置
    private var index = -1
    // 根布局
    val rootView: ConstraintLayout
        get() = binding.clRoot

    init {
        this.setOnClickListener {
            onClickListener?.onTitleItemClick(this@LinkageTitleSortView, sortType, sortField)
        }
    }

    // 获取当前排序状态
    private val sortType: SortType
        get() {
            return bean?.sortNo?.let { sortNo ->
                SortType.getSortType(sortNo)
            } ?: SortType.SORT_NONE
        }

    // 获取当前序列名称
    private val sortField: SortField
        get() {
            return bean?.fieldNo?.let { fieldNo ->
                SortField.getSortField(fieldNo)
            } ?: SortField.ST_NONE
        }

    // 绑定当前 View
    fun bindData(bean: LinkageTitleBean) {
        // A single-item list makes this title its own group, so the restore step in doSortClick
        // has nothing to reset.
        val views = mutableListOf<LinkageTitleSortView>()
        views.add(this@LinkageTitleSortView)
        bindData(bean, views)
    }

    // 绑定当前 View
    fun bindData(bean: LinkageTitleBean, views: List<LinkageTitleSortView>) {
        this.bean = bean
        this.views = views
        // indexOf gives -1 when this view is not in the list; restoreOtherSortType then resets
        // every sortable title in it.
        this.index = views.indexOf(this)
        // The arrow's visibility is decided only here, from the bound state; later sort changes
        // only swap its drawable.
        binding.ivSort.visibility = if (isSortNone()) { View.GONE } else { View.VISIBLE }
        onBindingChanged()
    }

    // 绑定数据后的相应
    private fun onBindingChanged() {
        setText()
        setSortArrow()
    }

    // 处理排序点击逻辑
    fun doSortClick(nextSortNo: Int) {
        LogUtils.iTag("tag_linkage", "doSortClick")
        // Others are reset before this bean changes, so when the listener is called, no other
        // title in the group still holds an ascending or descending state.
        restoreOtherSortType()
        bean?.sortNo = nextSortNo
        setSortArrow()
        onSortListener?.onTitleSortChanged(this@LinkageTitleSortView, sortType, sortField)
    }

    // 条目默认的点击方法可通过 OnLinkageTitleClickListener 定义
    internal fun doDefaultSortClick() {
        if (isSortNone()) {
            LogUtils.wTag("tag_linkage", "无排序状态列默认不支持点击事件，可通过 OnLinkageTitleClickListener 扩展")
            return
        }
        doSortClick(nextSortType())
    }

    // 获取下一个排序状态
    private fun nextSortType(): Int {
        // Ascending wraps back to normal, and any other state steps to the next sortNo number, so
        // the cycle follows the numeric order in SortType. A null bean yields the SORT_NONE
        // number.
        return bean?.let { bean ->
            if (bean.sortNo == SortType.SORT_ASC.sortNo) {
                SortType.SORT_NORMAL.sortNo
            } else {
                bean.sortNo + 1
            }
        } ?: SortType.SORT_NONE.sortNo
    }

    // 设置名称
    private fun setText() {
        binding.tvTitle.text = bean?.fieldName
    }

    // 设置排序箭头
    private fun setSortArrow() {
        // SORT_NONE and any other state fall through without changing the drawable; bindData
        // already hides the arrow for SORT_NONE.
        when (sortType) {
            SortType.SORT_ASC -> {
                // 升
                SkinManager.get().setImageDrawable(binding.ivSort, R.drawable.ic_title_up_sort_new)
            }
            SortType.SORT_DESC -> {
                // 降
                SkinManager.get().setImageDrawable(binding.ivSort, R.drawable.ic_title_down_sort_new)
            }
            SortType.SORT_NORMAL -> {
                // 默认
                SkinManager.get().setImageDrawable(binding.ivSort, R.drawable.ic_title_no_sort_new)
            }
            else -> { } // 这种状态下理应不显示任何箭头
        }
    }

    // 将其他可排序的标题恢复为默认排序
    private fun restoreOtherSortType() {
        (views ?: mutableListOf()).forEachIndexed { pos, view ->
            if (index != pos && !view.isSortNone()) {
                // Titles in SORT_NONE are skipped by the check above, so non-sortable titles never
                // gain a sort state here.
                view.bean?.sortNo = SortType.SORT_NORMAL.sortNo
                view.setSortArrow()
            }
        }
    }

    // 是否为无排序状态
    private fun isSortNone(): Boolean {
        return sortType == SortType.SORT_NONE
    }

    // 获取最新的排序方式
    fun getNewestSortType(): SortType {
        return sortType
    }

    fun setTextSize(sp: Float) {
        binding.tvTitle.textSize = sp
    }
}
