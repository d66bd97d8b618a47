/*
 * Shows the share option list in the T layout inside a ShareOptionLinkageView, where a tap on a
 * child view of a row toggles that row's selection. The flow follows the L variant but has no
 * order step and no orientation argument. createAdapter wires a ShareModelTAdapter to one fixed
 * ShareOptionTBgConvert and to the base class's range listener. replaceData stores the mid indexes
 * and loads rows. scrollToPosition moves the list to the position from getMidPosition, which also
 * pushes the active mid index into the converter.
 */
package com.cyvavan.market.ui.fragment

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.cyvavan.R
import com.cyvavan.databinding.FragmentShareOptionBottomTBinding
import com.cyvavan.widget.newlinkage.model.SortType
import com.cyvavan.widget.newshareoption.ShareOptionLinkageView
import com.cyvavan.widget.newshareoption.custom.ShareOptionTBgConvert

class ShareOptionModelTFragment :
    ShareOptionBottomFragment<FragmentShareOptionBottomTBinding, ShareModelTBean>() {

    var adapter: ShareModelTAdapter? = null

    /**
     * Nothing replaces this converter, so the adapter and getMidPosition always share one
     * instance.
     */
    private val backgroundConvert: ShareOptionTBgConvert = ShareOptionTBgConvert()

    override fun getListView(): ShareOptionLinkageView {
        return binding.run {
            shareOptionView
        }
    }

    override fun getListData(): MutableList<ShareModelTBean> {
        return adapter?.datas ?: ArrayList()
    }

    override fun createAdapter() {
        val adapter = ShareModelTAdapter(binding.shareOptionView, arrayListOf()).apply {
            setDrawBackgroundListener(backgroundConvert)
            // 设置可视区域变化监听
            setOnRangeChangeListener(this@ShareOptionModelTFragment.onRangeChangedListener)
            // 设置左侧子item点击事件
            contentAdapter.setOnItemChildClickListener { adp, view, position ->
                LogUtils.dTag("tag_option_t", "item child click: $position")
                val contentItem: ShareModelTRightBean =
                    contentAdapter.getItem(position) as ShareModelTRightBean
                // 更新数据源
                contentItem.isSelect = !contentItem.isSelect

                val key = contentAdapter.getContentItemKey(position)
                val cardView: View? =
                    contentAdapter.getViewByPosition(position, key)
                // The flag was flipped above, so the drawable matches the new state: a selected
                // row gets the select background.
                if (contentItem.isSelect) {
                    cardView!!.foreground =
                        ResourcesCompat.getDrawable(resources, R.drawable.bg_share_options_select, null)
                } else {
                    cardView!!.foreground =
                        ResourcesCompat.getDrawable(resources, R.drawable.bg_share_options_unselect, null)
                }
                this@ShareOptionModelTFragment.adapter?.updateItem(position, contentItem)
            }
        }
        binding.shareOptionView.bindContentData(adapter)
        this.adapter = adapter
    }

    override fun replaceData(
        list: MutableList<ShareModelTBean>,
        ascIndex: Int,
        descIndex: Int
    ) {
        ascMidIndex = ascIndex
        descMidIndex = descIndex

        // Descending order reverses the caller's list in place. The mid indexes are stored first
        // because getMidPosition reads them.
        if (currentSortType == SortType.SORT_DESC) {
            list.reverse()
        }

        adapter?.replaceData(list, getMidPosition(currentSortType))
    }

    override fun scrollToPosition() {
        val layoutManager: LinearLayoutManager? = binding.shareOptionView.recyclerView.layoutManager as LinearLayoutManager?
        layoutManager?.scrollToPositionWithOffset(getMidPosition(currentSortType), 0)
        LogUtils.iTag("tag_share_option", "scrollToPosition()")
        // Posting defers the visible-range calculation until after the scroll has been laid out.
        binding.shareOptionView.recyclerView.post {
            adapter?.calcVisibleRange(false)
            LogUtils.iTag("tag_share_option", "calcVisibleRange(false)")
        }
    }

    override fun getMidPosition(sortType: SortType): Int {
        if (sortType == SortType.SORT_ASC) {
            backgroundConvert.setMidIndex(ascMidIndex)
        } else {
            backgroundConvert.setMidIndex(descMidIndex)
        }
        // For example, a mid index of 7 and a half visible count of 5 give position 2, while a mid
        // index of 3 gives -2, which is clamped to 0.
        val position = backgroundConvert.getMidIndex() - getHalfVisibleCount()
        return if (position < 0) 0 else position
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_share_option_bottom_t
    }
}
