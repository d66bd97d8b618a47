/*
 * Shows the share option list in the L layout inside a StockLinkageView2 and turns a tap on a row
 * into a futures order flow. createAdapter builds a ShareModelLAdapter that uses the orientation's
 * background converter and the base class's range listener. replaceData and scrollToPosition then
 * load rows and move the list so the middle row, less half the visible count, is at the top.
 * getMidPosition serves both and also writes the active mid index into the converter. The
 * orientation goes from newInstance through the arguments into initArguments.
 */
package com.cyvavan.market.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.cyvavan.R
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.databinding.FragmentShareOptionBottomLBinding
import com.cyvavan.market.utils.CyvavanClickHelper
import com.cyvavan.trade.model.TradeDataDepository
import com.cyvavan.trade.ui.activity.futures.FuturesOrderActivity
import com.cyvavan.widget.dialog.CyvavanLoginDialog
import com.cyvavan.widget.newlinkage.model.SortType
import com.cyvavan.widget.newlinkage.view.StockLinkageView2
import com.cyvavan.widget.newshareoption.custom.ShareOptionLBgConvert

class ShareOptionModelLFragment :
    ShareOptionBottomFragment<FragmentShareOptionBottomLBinding, ShareModelLBean>() {

    companion object {
        @JvmStatic
        fun newInstance(orientation: String): ShareOptionModelLFragment {
            return ShareOptionModelLFragment().apply {
                val bundle = Bundle()
                // The orientation is stored as a Serializable but read back in initArguments with
                // getString, which works because the value is a String.
                bundle.putSerializable("orientation", orientation)
                arguments = bundle
            }
        }
    }

    var adapter: ShareModelLAdapter? = null

    /**
     * Orientation "C" applies until initArguments finds an argument. initArguments must run before
     * createAdapter, because the adapter keeps the instance it is given while later mid-index
     * updates go to whatever this field holds.
     */
    private var backgroundConvert: ShareOptionLBgConvert = ShareOptionLBgConvert(orientation = "C")

    override fun initArguments() {
        super.initArguments()
        arguments?.getString("orientation")?.let {
            backgroundConvert = ShareOptionLBgConvert(orientation = it)
        }
    }

    override fun getListView(): StockLinkageView2 {
        return binding.run {
            linkageView
        }
    }

    override fun getListData(): MutableList<ShareModelLBean> {
        // Without an adapter a fresh empty list is returned, so changes to it reach nothing.
        return adapter?.datas ?: ArrayList()
    }

    override fun createAdapter() {
        val adapter = ShareModelLAdapter(binding.linkageView, arrayListOf()).apply {
            setDrawBackgroundListener(backgroundConvert)
            // 设置可视区域变化监听
            setOnRangeChangeListener(this@ShareOptionModelLFragment.onRangeChangedListener)
            // 禁用左侧item的点击事件
            contentAdapter.setEnableLeftClick(false)
            contentAdapter.setOnItemClickListener { adp, view, position ->
                LogUtils.dTag("tag_share_option", "share option bottom item clicked: $position")
                // 拿到右侧item的数据对象
                val contentItem: ShareModelLRightBean = contentAdapter.getItem(position) as ShareModelLRightBean
                // 拿到右侧item的key
                val contentItemKey = contentAdapter.getContentItemKey(position)
                // 拿到左侧cardView
                val cardView: View? = contentAdapter.getViewByPosition(position, contentItemKey)
                // The drawable is picked from the state before the toggle below, so a selected row
                // gets the unselect background and an unselected row the select one.
                if (contentItem.isSelect)
                    cardView!!.foreground = ResourcesCompat.getDrawable(resources, R.drawable.bg_share_options_unselect, null)
                else
                    cardView!!.foreground = ResourcesCompat.getDrawable(resources, R.drawable.bg_share_options_select, null)
                // 更新数据源
                contentItem.isSelect = !contentItem.isSelect
                this@ShareOptionModelLFragment.adapter?.updateItem(position, contentItem)
                // Only a row that has just become selected starts the order flow; deselecting only
                // changes the look.
                if (contentItem.isSelect) dealOption((contentItem as ShareModelLBean).bean.contract)
            }
        }
        binding.linkageView.bindContentData(adapter)
        this.adapter = adapter
    }

    /**
     * A chosen option opens its futures order page (a guest logs in and goes on the same way, a user without a
     * futures account opens one, a user not logged in to the futures account logs in to it first).
     */
    private fun dealOption(contract: ContractBean) {
        // A true result ends the call here. After a login succeeds the listener calls dealOption
        // again, so every check runs once more with the new login state.
        if (CyvavanClickHelper.checkToDealOption(contract, object : CyvavanLoginDialog.Listener {
                override fun onSuccess() = dealOption(contract)
            })) return
        if (TradeDataDepository.getInstance().isFuturesLogin) FuturesOrderActivity.start(activity, contract)
        else CyvavanClickHelper.futureLogin(requireActivity(), contract, "行情")
    }

    override fun replaceData(list: MutableList<ShareModelLBean>, ascIndex: Int, descIndex: Int) {
        ascMidIndex = ascIndex
        descMidIndex = descIndex

        // The caller's list is reversed in place. The mid indexes are stored first because
        // getMidPosition reads them.
        if (currentSortType == SortType.SORT_DESC) {
            list.reverse()
        }

        adapter?.replaceData(list, getMidPosition(currentSortType))
    }

    override fun scrollToPosition() {
        val layoutManager: LinearLayoutManager? = binding.linkageView.recyclerView.layoutManager as LinearLayoutManager?
        layoutManager?.scrollToPositionWithOffset(getMidPosition(currentSortType), 0)
        // The visible range is recomputed in a posted task so that it runs after the scroll has
        // been laid out.
        binding.linkageView.recyclerView.post {
            adapter?.calcVisibleRange(false)
        }
    }

    override fun getMidPosition(sortType: SortType): Int {
        if (sortType == SortType.SORT_ASC) {
            backgroundConvert.setMidIndex(ascMidIndex)
        } else {
            backgroundConvert.setMidIndex(descMidIndex)
        }
        // For example, a converter mid index of 10 and a half visible count of 4 start the list at
        // 6, while a mid index of 2 gives -2, which is clamped to 0.
        val position = backgroundConvert.getMidIndex() - getHalfVisibleCount()
        return if (position < 0) 0 else position
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_share_option_bottom_l
    }
}
