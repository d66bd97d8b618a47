/*
 * Keeps every order the view model posts, sorted newest first by done time, and a filtered copy
 * that the adapter shows. Choosing a type in the popup stores its position and reruns the filter
 * over the kept list, so no new query is sent. Each answer or error from the view model also
 * reruns the filter and stops the screen's refresh. queryMultiOrder formats the dates as yyyyMMdd
 * strings before asking the view model.
 */
package com.cyvavan.trade.history.ui.fragment.forex

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.cyvavan.R
import com.cyvavan.base.utils.DateUitls
import com.cyvavan.databinding.FragmentForexHistoryOrderBinding
import com.cyvavan.trade.history.ui.adapter.forex.ForexHistoryOrderAdapter
import com.cyvavan.widget.popupwindow.ForeTypePopupWindow
import cyvavan.mt5.HistoryOrderRsp
import java.util.Date

/**
 * Shows the MT5 orders done (filled or cancelled) in the chosen range, newest first. The type
 * filter's position follows ForeTypePopupWindow: 0 all, then each EnOrderType by number plus one.
 */
class ForexHistoryOrderFragment : BaseForexHistoryFragment<FragmentForexHistoryOrderBinding>() {
    /**
     * Every order of the last answer, newest first; emptied when the query fails or times out.
     */
    private val mOriginalData = ArrayList<HistoryOrderRsp>()

    /**
     * The adapter's rows: mOriginalData narrowed by mOrderType.
     */
    private val mShowData = ArrayList<HistoryOrderRsp>()

    private lateinit var mAdapter: ForexHistoryOrderAdapter

    /**
     * Popup position of the chosen type: 0 means all, otherwise the EnOrderType number plus one.
     */
    private var mOrderType = 0

    override fun getLayoutId() = R.layout.fragment_forex_history_order

    override fun uiSetting() {
        mAdapter = ForexHistoryOrderAdapter(mShowData)
        binding.rvForexHistoryOrder.layoutManager = LinearLayoutManager(mActivity as Context)
        binding.rvForexHistoryOrder.adapter = mAdapter
        binding.tvForexHistoryOrderTypeFilter.setOnClickListener { anchor ->
            ForeTypePopupWindow(mActivity as Context).run {
                setOnSelectListener(mOrderType) {
                    mOrderType = it
                    // Position 3 stands for order type 2 and shows TYPE_NAMES[2], the buy-limit
                    // name.
                    this@ForexHistoryOrderFragment.binding.tvForexHistoryOrderTypeFilter.text =
                        if (it == 0) StringUtils.getString(R.string.all)
                        else StringUtils.getString(ForexHistoryOrderAdapter.TYPE_NAMES[it - 1])
                    filterShowList()
                }
                show(anchor)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        mForexHistoryViewModel.mHistoryOrderRsp.observe(this, {
            mOriginalData.clear()
            // sortedByDescending builds a new list, so the posted list itself stays in server
            // order.
            mOriginalData.addAll(it.sortedByDescending { rsp -> rsp.timeDone })
            filterShowList()
            finishRefresh()
        })
        // On a failure or timeout the list is emptied and the empty text shows; the message itself
        // is not displayed.
        mForexHistoryViewModel.mOrderErrorView.observe(this, {
            mOriginalData.clear()
            filterShowList()
            finishRefresh()
        })
    }

    fun queryMultiOrder(beginDate: Date, endDate: Date) {
        mForexHistoryViewModel.queryMultiOrder(
            DateUitls.dateToYYYYMMDDString(beginDate),
            DateUitls.dateToYYYYMMDDString(endDate)
        )
    }

    private fun filterShowList() {
        mShowData.clear()
        // Position 0 keeps every order; position 3 keeps only orders whose typeValue is 2.
        mShowData.addAll(mOriginalData.filter { mOrderType == 0 || it.typeValue == mOrderType - 1 })
        mAdapter.replaceData(mShowData)
        // The empty text shows whenever the filter leaves nothing, including when the filter hides
        // orders that were loaded.
        binding.tvForexHistoryOrderEmpty.visibility = if (mShowData.isEmpty()) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmStatic
        fun newInstance(): ForexHistoryOrderFragment {
            return ForexHistoryOrderFragment()
        }
    }
}
