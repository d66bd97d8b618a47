package com.cyvavan.trade.history.ui.fragment.forex

import androidx.databinding.ViewDataBinding
import com.cyvavan.base.ui.XFragment
import com.cyvavan.trade.bean.ForexHistoryTradeTypeBean
import com.cyvavan.trade.history.ui.activity.forex.ForexHistoryActivity
import com.cyvavan.trade.history.viewmodel.ForexHistoryViewModel

/**
 * A page of the forex history screen: shares the screen's view model and keeps the filters the
 * page applies to its list.
 */
abstract class BaseForexHistoryFragment<B : ViewDataBinding> : XFragment<B>() {

    lateinit var mForexHistoryViewModel: ForexHistoryViewModel

    /** Codes excluded from the list. */
    val mCodeFilterList = ArrayList<ForexHistoryTradeTypeBean>()

    /** Direction filter: 0 all, 1 buy, 2 sell. */
    var mForexType = 0

    /** Newest first unless the time column was sorted ascending. */
    var mIsDescSort = true

    override fun initViewModel() {
        mForexHistoryViewModel = getActivityViewModel(ForexHistoryViewModel::class.java)
    }

    /** Ends the screen's pull-to-refresh once the query answered. */
    fun finishRefresh() {
        (activity as? ForexHistoryActivity)?.run { binding.srlForexHistory.finishRefresh() }
    }
}
