/*
 * Base fragment for option list pages that show rows in either a ShareOptionLinkageView or a
 * StockLinkageView2, and that subscribe to "HK_OPTIONS" snapshot and order-book pushes for the
 * rows in view. initData disables pull-to-refresh and outer nesting, binds the titles with an
 * exercise-price sort listener, sets up the timeout view and adapter, measures the visible row
 * count once laid out, then observes the push LiveData. The scroll listener rebuilds the
 * subscription list, incoming messages update the matching row, and onVisible/onInvisible
 * resubscribe or unsubscribe. The sort order is shared through the companion sortType, so a page
 * shown later re-applies the order chosen on another page.
 */
package com.cyvavan.market.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.StringUtils
import com.cyvavan.base.listener.OnAvoidDoubleClickListener
import com.cyvavan.base.ui.LazyFragment
import com.cyvavan.market.model.QuoteSocketManager
import com.cyvavan.market.utils.dp2px
import com.cyvavan.market.viewmodel.QuotePushViewModel
import com.cyvavan.widget.newlinkage.LinkageTitleHelper
import com.cyvavan.widget.newlinkage.bean.LinkageTitleBean
import com.cyvavan.widget.newlinkage.model.SortField
import com.cyvavan.widget.newlinkage.model.SortType
import com.cyvavan.widget.newlinkage.view.OnVisibleRangeChangeListener
import com.cyvavan.widget.newlinkage.view.StockLinkageView2
import com.cyvavan.widget.newlinkage.view.sort.CustomTitleClickListener
import com.cyvavan.widget.newlinkage.view.sort.LinkageTitleSortView
import com.cyvavan.widget.newlinkage.view.sort.OnLinkageTitleSortListener
import com.cyvavan.widget.newshareoption.ShareOptionLinkageView
import com.google.protobuf.GeneratedMessageV3
import com.wind.me.xskinloader.SkinManager
import cyvavan.quote.SubscribeInstrBaseInfo

/**
 * 港股期权list
 */
abstract class ShareOptionBottomFragment<DB : ViewDataBinding, T : ShareModelBean> : LazyFragment<DB>() {

    protected lateinit var quotePushViewModel: QuotePushViewModel

    init {
        //每次新建时重置共享的排序方式
        sortType = SortType.SORT_ASC
    }

    /**
     * Sort order this instance's list is currently arranged in; onVisible compares it with the
     * shared companion value to decide whether to re-sort.
     */
    protected var currentSortType = SortType.SORT_ASC

    protected var ascMidIndex = -1
    protected var descMidIndex = -1

    companion object {
        /**
         * Shared by every instance, so a sort chosen on one page is seen by the others; the init
         * block sets it back to ascending whenever an instance is created.
         */
        var sortType = SortType.SORT_ASC
    }

    private val fragments by lazy {
        (parentFragment as? ShareOptionFragment)?.getFragments() ?: arrayListOf()
    }

    override fun initViewModel() {
        quotePushViewModel = getFragmentViewModel(QuotePushViewModel::class.java)
        quotePushViewModel.setModelName("ShareOptionList")
    }

    /**
     * Titles are bound before createAdapter, and the half-visible count is computed in a post so
     * the list view already has a height.
     */
    override fun initData(savedInstanceState: Bundle?) {
        forbiddenRefreshEnable()
        forbiddenOutNestedEnable()
        bindTitleData()
        initTimeOutView()
        createAdapter()
        getListView().post {
            val itemHeight = dp2px(52)
            val titleHeight = dp2px(30)
            //半数的数量 (出去中间的数量)
            halfVisibleCount = (getListView().height - titleHeight) / itemHeight / 2 - 1
            // A list shorter than about two rows plus the title gives a negative result, so it is
            // clamped to 0.
            halfVisibleCount = if (halfVisibleCount < 0) 0 else halfVisibleCount
        }
        initLiveData()
    }

    private fun forbiddenOutNestedEnable() {
        when (val listView = getListView()) {
            is ShareOptionLinkageView -> {
                listView.setOutNestedEnable(false)
            }
            is StockLinkageView2 -> {
                listView.setOutNestedEnable(false)
            }
        }
    }

    private fun forbiddenRefreshEnable() {
        when (val listView = getListView()) {
            is ShareOptionLinkageView -> {
                listView.refreshView.setEnabled(false)
            }
            is StockLinkageView2 -> {
                listView.refreshView.setEnabled(false)
            }
        }
    }

    /**
     * The sort listener acts only on the exercise-price field; other fields fall through to the
     * empty else branch.
     */
    private fun bindTitleData() {
        val onSortChangeListener = object : OnLinkageTitleSortListener {
            override fun onTitleSortChanged(
                titleView: LinkageTitleSortView,
                sortType: SortType,
                sortField: SortField
            ) {
                when (sortField) {
                    SortField.ST_EXERCISE_PRICE -> {
                        // Both the instance and the shared order are updated, so other pages see a
                        // different sortType in onVisible and replay the click.
                        currentSortType = sortType
                        ShareOptionBottomFragment.sortType = sortType
                        when (val pListView = getListView()) {
                            is ShareOptionLinkageView -> {
                                (pListView.adapter as ShareModelTAdapter?)?.run {
                                    // The rows are copied and reversed rather than re-sorted,
                                    // which assumes the current rows are already in the opposite
                                    // order; replaceData also receives the middle position for the
                                    // new order.
                                    val list = arrayListOf<ShareModelTBean>()
                                    list.addAll(this.datas)
                                    list.reverse()
                                    replaceData(list, getMidPosition(sortType))
                                }
                            }
                            is StockLinkageView2 -> {
                                (pListView.adapter as ShareModelLAdapter?)?.run {
                                    val list = arrayListOf<ShareModelLBean>()
                                    list.addAll(this.datas)
                                    list.reverse()
                                    replaceData(list, getMidPosition(sortType))
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
        val titles = LinkageTitleHelper.getTitles("share_option")
        when (val listView = getListView()) {
            is ShareOptionLinkageView -> {
                // The exercise-price column is bound as the middle sort title and always starts
                // ascending, matching the SORT_ASC reset in init.
                val sortTitle = LinkageTitleBean(
                    SortField.ST_EXERCISE_PRICE.fieldNo,
                    SortType.SORT_ASC.sortNo,
                    StringUtils.getString(com.cyvavan.R.string.share_exercise_price)
                )
                //这里因为前面有两个行权价列占着位置，需要把前面两个drop掉
                val leftTitles = titles.slice(2 until titles.size).toMutableList()
                val layer1 = leftTitles[0]
                val layer2 = leftTitles[1]
                leftTitles[0] = layer1
                leftTitles[1] = layer2
                listView.bindTitleData(
                    sortTitle,
                    leftTitles,
                    titles.subList(2, titles.size),
                    onSortChangeListener
                )
                SkinManager.get().setViewBackground(listView.titleMidTv, com.cyvavan.R.color.background_color11)
                listView.titleUnderLine.visibility = View.VISIBLE
            }
            is StockLinkageView2 -> {
                listView.titleLeftView.background
                // For this view the full title list is bound, with right titles centered and the
                // left title carrying the sort.
                listView.rightTitleAdapter.setCenterInParent(true)
                listView.bindTitleData(
                    titles,
                    onSortChangeListener,
                    CustomTitleClickListener()
                )
                SkinManager.get().setViewBackground(listView.titleLeftView, com.cyvavan.R.color.background_color11)
                listView.dividerUnderTitle.visibility = View.VISIBLE
            }
        }

    }

    private inline fun invoke(funT: (ShareOptionLinkageView) -> Unit, funL: (StockLinkageView2) -> Unit) {
        when (val listView = getListView()) {
            is ShareOptionLinkageView -> {
                funT.invoke(listView)
            }
            is StockLinkageView2 -> {
                funL.invoke(listView)
            }
        }
    }

    /**
     * Runs funT or funL depending on which concrete fragment this is; if it is neither, nothing
     * runs.
     */
    private inline fun invoke2(funT: (ShareOptionModelTFragment) -> Unit, funL: (ShareOptionModelLFragment) -> Unit) {
        if (this is ShareOptionModelTFragment) {
            funT.invoke(this)
        } else if (this is ShareOptionModelLFragment) {
            funL.invoke(this)
        }
    }

    abstract fun getListView(): View

    abstract fun getListData(): List<T>

    abstract fun createAdapter()

    abstract fun scrollToPosition()

    private var halfVisibleCount = 0

    abstract fun getMidPosition(sortType: SortType): Int

    abstract fun replaceData(list: MutableList<T>, ascIndex: Int, descIndex: Int)

    var needScrollToMidIndex = false

    /**
     * On each visible-range change, builds subscription infos from the given rows, subscribes them
     * and adds them to lastSubscribeInfos without duplicates. When the scroll is not by the user,
     * the old subscriptions are kept and the new ones are added to them.
     */
    protected val onRangeChangedListener: OnVisibleRangeChangeListener<T> =
        object : OnVisibleRangeChangeListener<T> {
            override fun onVisibleRangeChange(isUserScroll: Boolean, firstPos: Int, lastPos: Int, list: List<T>) {
                //用户滚动时先取消之前的订阅
                if (isUserScroll) {
                    unSubscribe(lastSubscribeInfos)
                    lastSubscribeInfos.clear()
                }
                val pList = arrayListOf<SubscribeInstrBaseInfo>()
                invoke2(
                    {
                        // Each row of this kind carries a call and a put, so two infos are built
                        // per row, calls first and then puts.
                        val tempList1 = arrayListOf<ShareModelTThin>()
                        val tempList2 = arrayListOf<ShareModelTThin>()
                        list.forEach {
                            it as ShareModelTBean
                            tempList1.add(it.callBean)
                            tempList2.add(it.putBean)
                        }
                        pList.addAll(quotePushViewModel.buildBaseInfos(tempList1))
                        pList.addAll(quotePushViewModel.buildBaseInfos(tempList2))
                    },
                    {
                        val tempList = arrayListOf<ShareModelLIn>()
                        list.forEach {
                            it as ShareModelLBean
                            tempList.add(it.bean)
                        }
                        pList.addAll(quotePushViewModel.buildBaseInfos(tempList))
                    }
                )
                subscribe(pList)
                pList.forEach {
                    // contains keeps lastSubscribeInfos free of duplicates when ranges overlap, so
                    // resubscribing and unsubscribing cover each instrument once.
                    if (!lastSubscribeInfos.contains(it)) lastSubscribeInfos.add(it)
                }
            }
        }

    private fun initLiveData() {
        // Basic quote, snapshot and order-book messages all go through refreshQuote.
        quotePushViewModel.getBasicQuoteLiveData().observe(this) {
            refreshQuote(it)
        }
        quotePushViewModel.getSnapShotLiveData().observe(this) {
            refreshQuote(it)
        }
        quotePushViewModel.getOrderBookLiveData().observe(this) {
            refreshQuote(it)
        }
        QuoteSocketManager.getInstance().mConnectLiveData.observe(this) {
            // When the socket reports connected again, the last subscriptions are sent again;
            // subscribe skips this while the page is hidden.
            if (it) {
                subscribe(lastSubscribeInfos)
            }
        }
    }

    /**
     * Posts to the UI thread and does nothing if mActivity is null. It scans getListData in order,
     * and for the first row whose isCodeEqualAndInject returns true it notifies the adapter for
     * that index with the bean as payload.
     */
    private fun refreshQuote(message: GeneratedMessageV3) {
        mActivity?.runOnUiThread {
            getListData().forEachIndexed { index, shareModelBean ->
                if (shareModelBean.isCodeEqualAndInject(message)) {
                    when (this) {
                        is ShareOptionModelTFragment -> {
                            adapter?.notifyItemChanged(
                                index,
                                shareModelBean as ShareModelTBean
                            )
                        }
                        is ShareOptionModelLFragment -> {
                            adapter?.notifyItemChanged(
                                index,
                                shareModelBean as ShareModelLBean
                            )
                        }
                    }

                    // Only the first matching row is refreshed; later rows with the same code are
                    // not checked.
                    return@runOnUiThread
                }
            }
        }
    }


    private var lastSubscribeInfos = mutableListOf<SubscribeInstrBaseInfo>()
    /**
     * Subscriptions are sent only while the page is visible, so background pages keep their list
     * but receive no pushes.
     */
    protected fun subscribe(infos: MutableList<SubscribeInstrBaseInfo>) {
        if (mIsVisible) {
            quotePushViewModel.subscribeSnapShot(infos, "HK_OPTIONS")
            quotePushViewModel.subscribeOrderBook(infos, "HK_OPTIONS")
        }
    }

    /**
     * Unsubscribing does not depend on visibility, so onInvisible and user scrolls can always
     * release the pushes.
     */
    protected fun unSubscribe(infos: MutableList<SubscribeInstrBaseInfo>) {
        quotePushViewModel.unsubscribeSnapShot(infos, "HK_OPTIONS")
        quotePushViewModel.unsubscribeOrderBook(infos, "HK_OPTIONS")
    }

    override fun onVisible() {
        super.onVisible()
        // The sort changed on another page, so a sort click is replayed on the title. That goes
        // through the sort listener, which reverses the rows and updates currentSortType, and no
        // resubscription happens here.
        if (sortType != currentSortType) {
            when (val listView = getListView()) {
                is ShareOptionLinkageView -> {
                    listView.titleMidTv.doSortClick(sortType.sortNo)
                }
                is StockLinkageView2 -> {
                    listView.titleLeftSortView.doSortClick(sortType.sortNo)
                }
            }
        } else {
            // A pending scroll to the middle is handled instead of resubscribing, and the flag is
            // cleared so it runs once.
            if (needScrollToMidIndex) {
                scrollToPosition()
                needScrollToMidIndex = false
            } else {
                subscribe(lastSubscribeInfos)
            }
        }
    }

    override fun onInvisible() {
        super.onInvisible()
        // lastSubscribeInfos is kept, so onVisible can subscribe the same instruments again.
        unSubscribe(lastSubscribeInfos)
        //tab切换的时候要取消订阅
        needScrollToMidIndex = false
    }

    private fun initTimeOutView() {
        var errorLayout: FrameLayout? = null
        // The error container comes from the concrete fragment's list view; any other subclass
        // gets null.
        errorLayout = when (this) {
            is ShareOptionModelTFragment -> {
                getListView().errorView
            }
            is ShareOptionModelLFragment -> {
                getListView().errorView
            }
            else -> {
                null
            }
        }
        // The timeout layout is inflated straight into the error container with attachToRoot true,
        // so the returned view is the container itself.
        val timeOutView = LayoutInflater.from(context)
            .inflate(com.cyvavan.R.layout.view_forex_history_error, errorLayout, true)
        timeOutView.findViewById<TextView>(com.cyvavan.R.id.tv_forex_history_content).text =
            StringUtils.getString(com.cyvavan.R.string.state_recycler_timeout_des)
        val errorViewBg = timeOutView.findViewById<FrameLayout>(com.cyvavan.R.id.fl_forex_history_time_out_bg)
        val timeOutClickListener: OnAvoidDoubleClickListener = object : OnAvoidDoubleClickListener() {
            override fun onAvoidDoubleClick(view: View) {
                // A tap on the timeout background is forwarded to the parent ShareOptionFragment.
                // If there is no such parent, the tap does nothing.
                if (parentFragment is ShareOptionFragment) {
                    (parentFragment as ShareOptionFragment).doTimeOutClickEvent()
                }
            }
        }
        // Taps within 1000 ms of the previous one are dropped by the listener.
        timeOutClickListener.setMinIntervalTime(1000L)
        errorViewBg.setOnClickListener(timeOutClickListener)
    }

    /**
     * Forwards the view type to the list view's show only for the two known subclasses; for any
     * other subclass the call does nothing.
     */
    fun showView(viewType: Int) {
        if (this is ShareOptionModelTFragment) {
            getListView().show(viewType)
        } else if (this is ShareOptionModelLFragment) {
            getListView().show(viewType)
        }
    }

    /**
     * Returns the value measured in initData's post, or 0 before that runs.
     */
    protected fun getHalfVisibleCount(): Int {
        return halfVisibleCount
    }

    /**
     * Lets subclasses override the measured value; it is replaced if initData's post runs
     * afterwards.
     */
    protected fun setHalfVisibleCount(halfVisibleCount: Int) {
        this.halfVisibleCount = halfVisibleCount
    }
}
