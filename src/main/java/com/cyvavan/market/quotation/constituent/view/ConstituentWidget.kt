/*
 * Shows an index's constituent stocks in a sortable linked table, fetches their quotes through a
 * fragment-scoped view model and opens the quotation page for a tapped stock. initData must run
 * first because it sets the index, the view model, the data observer and the click listener that
 * later calls rely on. onVisible starts querying and onInVisible stops it. Non-BMP indexes poll
 * every three seconds through one RxJava subscription, while BMP indexes get a single request per
 * call. Each emission from the view model's live data refills the adapter, and the first emission
 * also builds the table's titles.
 */
package com.cyvavan.market.quotation.constituent.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvavan.R
import com.cyvavan.dao.ContractDataManger
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.databinding.LayoutConstituentWidgetBinding
import com.cyvavan.home.model.QuotePageMemoryDataManager
import com.cyvavan.home.ui.helper.AccountUtil
import com.cyvavan.market.quotation.constituent.model.ConstituentBean
import com.cyvavan.market.quotation.constituent.viewmodel.ConstituentViewModel
import com.cyvavan.market.quotation.view.activity.QuotationActivity
import com.cyvavan.market.quotation.view.fragment.QuoteFragment
import com.cyvavan.widget.newlinkage.LinkageTitleHelper
import com.cyvavan.widget.newlinkage.model.SortField
import com.cyvavan.widget.newlinkage.model.SortType
import com.cyvavan.widget.newlinkage.view.StockLinkageView2
import com.cyvavan.widget.newlinkage.view.sort.CustomTitleClickListener
import com.cyvavan.widget.newlinkage.view.sort.LinkageTitleSortView
import com.cyvavan.widget.newlinkage.view.sort.OnLinkageTitleSortListener
import com.selnerex.common.utils.MToast
import com.wind.me.xskinloader.SkinManager

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class ConstituentWidget @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null) : LinearLayout(context, attrs), OnLinkageTitleSortListener {

    private val binding: LayoutConstituentWidgetBinding
    private val linkageView: StockLinkageView2
    internal val adapter: ConstituentStockAdapter
    private var disposable: Disposable? = null
    private var sortType: SortType = SortType.SORT_DESC
    private var sortField: SortField = SortField.ST_ZDF
    /**
     * startNum and count go unchanged into every query; nothing here changes them.
     */
    private var count: Long = Long.MAX_VALUE
    private var startNum: Long = 0
    private val period = 3000L
    private lateinit var viewModel: ConstituentViewModel
    private lateinit var indexBean: ContractBean
    private var isBmp = false
    /**
     * Only the first onVisible uses the 200 ms delay.
     */
    private var isFirst: Boolean = true
    /**
     * Reads sortType and sortField when it runs, so a sort change made during the delay is the one
     * queried.
     */
    private val firstQuery = Runnable { queryConstituentStock(sortType, sortField) }

    init {
        binding = LayoutConstituentWidgetBinding.inflate(LayoutInflater.from(context), this, true)
        orientation = VERTICAL
        SkinManager.get().setViewBackground(this, R.color.background_color1)

        linkageView = binding.linkageView
        adapter = ConstituentStockAdapter(linkageView, ArrayList())
    }

    fun initData(fragment: QuoteFragment, contractBean: ContractBean) {
        this.indexBean = contractBean
        isBmp = AccountUtil.isBmp(indexBean)
        // The view model comes from the fragment, so it is shared with whatever else in that
        // fragment asks for the same class.
        this.viewModel = fragment.getFragmentViewModel(ConstituentViewModel::class.java) as ConstituentViewModel
        initLiveData(fragment)
        //设置滑动冲突
        linkageView.recyclerView.isNestedScrollingEnabled = false
        initListener()
    }


    private fun initListener() {
        adapter.contentAdapter.setOnItemClickListener2(BaseQuickAdapter.OnItemClickListener { _, _, position ->
            doItemClick(adapter.contentAdapter.data[position] as ConstituentBean)
        })
    }

    internal fun doItemClick(bean: ConstituentBean) {

        val instrCode = bean.instrCode
        val exchangeType = bean.exchangeType
        val list = ArrayList<ContractBean>()
        var currentPos = -1
        // Example: rows A (resolves), B (does not), C (resolves). Clicking C gives list [A, C] and
        // currentPos 1. Clicking B leaves currentPos at -1, because the position is set only when
        // the query succeeds.
        adapter.contentAdapter.data.forEachIndexed(action = { _, it ->
            val query = ContractDataManger.queryUniqueByExchangeInstrCode(it.exchangeType, it.instrCode)
            if (query != null) {
                list.add(query)
            }
            if (query != null && instrCode.equals(it.instrCode) && exchangeType.equals(it.exchangeType)) {
                currentPos = list.size - 1
            }
        })

        // list holds only rows that resolved to a ContractBean, and currentPos is the clicked
        // row's place in it. A clicked row that did not resolve is refused with a toast.
        if (currentPos == -1 || currentPos >= list.size) {
            MToast.makeShort(StringUtils.getString(R.string.go_quotation_fail))
            return
        }
        // The list is stored in the shared holder before the activity is launched, and currentPos
        // is an index into that stored list.
        QuotePageMemoryDataManager.getInstance().contractList = list
        QuotationActivity.start(context, currentPos)

    }


    private fun initLiveData(fragment: QuoteFragment) {
        // Bound to the fragment's lifecycle, so updates stop when the fragment is no longer
        // active.
        viewModel.constituentLiveData.observe(fragment, Observer { indexViews ->
            if (linkageView.recyclerView.adapter != null) {
                adapter.replaceData(indexViews)

            } else {
                linkageView.recyclerView.isNestedScrollingEnabled = false
                //设置RecyclerView缓存
                val viewPool = RecyclerView.RecycledViewPool()
                // Keeps up to 100 recycled views of type 0, which avoids recreating rows on each
                // refresh.
                viewPool.setMaxRecycledViews(0, 100)
                linkageView.recyclerView.setRecycledViewPool(viewPool)
                // The widths and the titles use the same key so the columns line up with their
                // headers.
                val indexArray = LinkageTitleHelper.getWidthRatioArray("constituent_index")
                linkageView.rightWidthRadioArray = indexArray
                val titleArray = LinkageTitleHelper.getTitles("constituent_index")
                // This widget is the sort listener, so a title tap comes back through
                // onTitleSortChanged.
                linkageView.bindTitleData(titleArray, this, CustomTitleClickListener())
                adapter.replaceData(indexViews)
                linkageView.bindContentData(adapter)

            }

        })
    }

    /**
     * The sort is saved so a later onVisible resumes with the last chosen order.
     */
    private fun queryConstituentStock(mSortType: SortType, mSortField: SortField) {
        sortType = mSortType
        sortField = mSortField
        // BMP indexes get one request per call and are never polled.
        if (isBmp) {
            viewModel.queryConstituentStock(startNum, count, indexBean, mSortType, mSortField)

        } else {
            // Ends any earlier poller first, so a sort change replaces the old subscription
            // instead of adding a second one.
            dispose()
            // An initial delay of 0 queries at once and then every 3000 ms. Each tick uses the
            // sort values passed to this call.
            disposable = Observable.interval(0, period, TimeUnit.MILLISECONDS)
                .subscribe({ next -> viewModel.queryConstituentStock(startNum, count, indexBean, mSortType, mSortField) })
        }

    }

    /**
     * The parameters shadow the fields; queryConstituentStock copies them into the fields.
     */
    override fun onTitleSortChanged(titleView: LinkageTitleSortView, sortType: SortType, sortField: SortField) {
        queryConstituentStock(sortType, sortField)
    }


    fun onVisible() {
        // 界面初始化阶段不是直接请求, 而是延迟 200 毫秒后再请求
        if (isFirst) {
            postDelayed(firstQuery, 200L)
            isFirst = false
        } else {
            queryConstituentStock(sortType, sortField)
        }
    }

    fun onInVisible() {
        // Stops polling while hidden, and a first query still waiting for its delay, which would
        // otherwise start the poller after this. A BMP query has no subscription to stop.
        removeCallbacks(firstQuery)
        dispose()
    }


    /**
     * Clearing the reference makes repeated calls harmless no-ops.
     */
    private fun dispose() {
        if (disposable != null) {
            if (!disposable!!.isDisposed) {
                disposable!!.dispose()
            }
            disposable = null
        }
    }


}
