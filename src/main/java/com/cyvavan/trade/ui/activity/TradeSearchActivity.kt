/*
 * Runs a trade-side stock search screen that lets the user pick a contract from search history,
 * from the optional list or from live search results, and returns it to the caller. Subclasses
 * choose HK or US through isHkMarket, which sets the market name used for searching and for quote
 * subscriptions. An empty search box shows the history and optional groups, and non-empty text
 * shows the result group; SearchViewModel LiveData supplies the history chips and the result rows.
 * Rows in the optional list get live quote fields from SnapShotModel callbacks; quote and order
 * book subscriptions are re-sent on resume and cancelled on pause.
 */
package com.cyvavan.trade.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.StringUtils
import com.cyvavan.base.listener.OnAvoidDoubleClickListener
import com.cyvavan.base.ui.XActivity
import com.cyvavan.base.utils.sensors.SensorsQuoteEvent
import com.cyvavan.base.utils.sensors.SensorsTradeEvent
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.databinding.ActivitySearchTradeBinding
import com.cyvavan.esop.help.LinearDividerDecoration2
import com.cyvavan.home.ui.helper.FixLinearLayoutManager
import com.cyvavan.market.model.QuoteSocketManager
import com.cyvavan.market.model.SnapShotModel
import com.cyvavan.market.utils.ContractHelper
import com.cyvavan.market.utils.MarketUtil
import com.cyvavan.market.utils.OptionalLinkHelper
import com.cyvavan.market.utils.OptionalTransUtils
import com.cyvavan.market.utils.QuoteNameManager
import com.cyvavan.market.utils.dp2px
import com.cyvavan.market.utils.finishBindingActivity
import com.cyvavan.market.viewmodel.SearchViewModel
import com.cyvavan.market.viewmodel.SnapShotViewModel
import com.cyvavan.trade.common.MarketType
import com.cyvavan.trade.ui.adapter.TradeSearchAdapter
import com.cyvavan.trade.utils.TradeUtil
import com.cyvavan.widget.dialog.BlueConfirmDialog
import com.selnerex.common.utils.MToast
import com.wind.me.xskinloader.SkinManager

import cyvavan.quote.QuoteBasicInfo
import cyvavan.quote.QuoteCommonInfo
import cyvavan.quote.QuoteOrderBookData
import cyvavan.quote.QuoteSnapshot
import cyvavan.quote.SubscribeInstrBaseInfo

import java.io.Serializable
import java.util.ArrayList
import java.util.Collections

abstract class TradeSearchActivity : XActivity<ActivitySearchTradeBinding>() {

    protected lateinit var searchViewModel: SearchViewModel
    private lateinit var snapshotViewModel: SnapShotViewModel

    /**
     * True while the search text is non-empty. It decides, together with isShowHistory, which view
     * groups are visible.
     */
    private var isResultType = false
    /**
     * Holds whether the last history emission had entries. The history group stays hidden while
     * typing even when history exists, because show() also requires isResultType to be false.
     */
    private var isShowHistory = false


    /**
     * Read in initViewModel, initOptionalView and marketTypeName. Subscriptions sent and cancelled
     * through marketTypeName() only match if this value stays the same for the activity's
     * lifetime.
     */
    abstract fun isHkMarket(): Boolean


    override fun initViewModel() {
        super.initViewModel()

        searchViewModel = getActivityViewModel(SearchViewModel::class.java)
        searchViewModel.setHkTrade(isHkMarket())
        // The history type and source page are handed to the view model unchanged before any
        // search or history read runs.
        searchViewModel.setHistoryType(2)
        searchViewModel.setSourcePage("交易")

        snapshotViewModel = getActivityViewModel(SnapShotViewModel::class.java)
        snapshotViewModel.setModelName(javaClass.simpleName)
    }

    override fun init() {
        super.init()

        // Observers are attached before initHistoryView asks for history records and before the
        // search box can trigger a search.
        initLiveData()

        initTopView()

        initHistoryView()

        initOptionalView()

        initResultView()
    }

    private fun initLiveData() {
        searchViewModel.historyLiveData.observe(this, Observer { historyList ->
            isShowHistory = historyList.isNotEmpty()
            binding.groupHistory.setVisibility(if (!isResultType && isShowHistory) View.VISIBLE else View.GONE)
            if (isShowHistory) {
                // Reverses a copy rather than the emitted list, so history ["A","B","C"] is shown
                // as C, B, A. An empty emission hides the group and leaves the old chips in place
                // without rebuilding them.
                val list = ArrayList<String>(historyList)
                Collections.reverse(list)
                onHistoryDataChanged(list)
            }
        })

        searchViewModel.mContractLiveData.observe(this, Observer { list ->
            if (resultAdapter.emptyView.visibility == View.GONE) {
                resultAdapter.emptyView.visibility = View.VISIBLE
            }

            // The current text is set before replaceData so the adapter already has it when it
            // binds the new rows.
            resultAdapter.inputKey = binding.etSearch.text.toString()
            resultAdapter.replaceData(list)
        })

        // After a socket reconnect, the stored optional-list subscription is sent again with the
        // same list.
        QuoteSocketManager.getInstance().mConnectLiveData.observe(this, Observer { isConnect ->
            if (isConnect) subscribeQuote()
        })
    }

    private fun initTopView() {
        binding.etSearch.setMaxCount(20)
        // Every text change goes through search(), including clearing the box back to empty.
        binding.etSearch.setOnAfterTextChangedListener {
            search(it)
        }

        // Closes the screen without calling setResult, and clicks within 1000 ms of the previous
        // one are ignored.
        binding.tvCancel.setOnClickListener(object : OnAvoidDoubleClickListener() {
            override fun onAvoidDoubleClick(view: View) {
                finishBindingActivity()
            }
        }.apply { setMinIntervalTime(1000L) })
    }

    private fun initHistoryView() {
        // The dialog is built once and reused for every tap on the delete icon. Confirming it
        // clears the records and shows a toast.
        val dialog = BlueConfirmDialog(context).setContent(StringUtils.getString(com.cyvavan.R.string.search_history_del))
            .setOnConfirmListener(StringUtils.getString(com.cyvavan.R.string.affirm)) { _, _ ->
                searchViewModel.clearHistoryRecord()
                MToast.makeShort(StringUtils.getString(com.cyvavan.R.string.cleared))
            }
        binding.ivDeleteHistory.setOnClickListener(object : OnAvoidDoubleClickListener() {
            override fun onAvoidDoubleClick(view: View) {
                dialog.show()
            }
        }.apply { setMinIntervalTime(1000L) })
        // The records read here reach the screen through the historyLiveData observer, not through
        // a return value.
        searchViewModel.readHistoryRecord()
    }

    /**
     * Rebuilds the chips from scratch. It removes every view the Flow references from the layout
     * and empties referencedIds, then adds one styled TextView per key. Each chip is added to the
     * ConstraintLayout first and then to the Flow, which lays the chips out.
     */
    private fun onHistoryDataChanged(datas: List<String>) {
        val flow = binding.flowHistory
        val constraintLayout = binding.constraintFlow

        flow.referencedIds.forEach { id ->
            constraintLayout.findViewById<View>(id)?.let { constraintLayout.removeView(it) }
        }
        flow.referencedIds = IntArray(0)

        datas.forEachIndexed { index, key ->
            val historyView = TextView(context, null, 0, com.cyvavan.R.style.search_history_flow)?.let {
                SkinManager.get().setViewBackground(it, com.cyvavan.R.drawable.bg_background6_radius14)
                SkinManager.get().setTextViewColor(it, com.cyvavan.R.color.text_color1)
                // Chip ids are a fixed base plus the index, so keys at indexes 0, 1 and 2 get
                // base, base+1 and base+2. These are the ids the Flow references and the next
                // rebuild removes.
                it.id = 2131365383 + index
                it.textSize = 13f
                // If the key resolves to a contract, the label is its name plus its code.
                // Otherwise the label is default text plus the first element of resolveKey, and
                // the chip has no text when resolveKey returns null.
                val histContract = ContractHelper.uniqueContractByKey(key)
                if (histContract != null) {
                    it.text =
                        "${QuoteNameManager.getQuoteName(histContract)} ${histContract.instrCode}"
                } else {
                    ContractHelper.resolveKey(key)?.let { array ->
                        it.text = "${StringUtils.getString(com.cyvavan.R.string.number_default_value)} ${array[0]}"
                    }
                }

                it.setOnClickListener(object : OnAvoidDoubleClickListener() {
                    override fun onAvoidDoubleClick(v: View) {
                        // The key is written again on every tap. An unresolved key shows a failure
                        // toast and the screen stays open.
                        searchViewModel.writeHistoryRecord(key)
                        if (histContract != null) {
                            returnData(histContract)
                        } else {
                            MToast.makeShort(StringUtils.getString(com.cyvavan.R.string.trade_hold_position_go_entrust_fail))
                        }
                    }
                }.apply { setMinIntervalTime(1000L) })

                it
            }

            historyView?.let {
                constraintLayout.addView(it)
                flow.addView(it)
            }
        }
    }

    private fun initOptionalView() {
        // Converts the stored links for this market into ContractBeans and drops any that fail to
        // convert. On HK, index categories are also left out, while US keeps every converted
        // entry.
        val marketType = if (isHkMarket()) MarketType.HK_STOCK else MarketType.US_STOCK
        val marketName = marketType.name
        OptionalLinkHelper.get().initLinkList(marketName)
        val optionalList = OptionalLinkHelper.get().getLinkList(marketName)
        if (optionalList.isNotEmpty()) {
            optionalList.forEach {
                val contractBean = OptionalTransUtils.get().transContract(it)
                if (contractBean != null && (!isHkMarket() || !MarketUtil.isIndex(contractBean.categoryType))) {
                    optionalDatas.add(contractBean)
                }
            }
        }
        binding.recycleOptional.layoutManager = FixLinearLayoutManager(context)
        binding.recycleOptional.addItemDecoration(getRvDivider())
        optionalAdapter.setEmptyView(
            LayoutInflater.from(context).inflate(com.cyvavan.R.layout.layout_trade_empty_data2, null)
        )
        optionalAdapter.emptyView.findViewById<TextView>(com.cyvavan.R.id.tv_tips).text =
            StringUtils.getString(com.cyvavan.R.string.no_optional)

        // Picking from the optional list returns the contract without writing a history record,
        // and tracks an event labelled by market.
        optionalAdapter.setOnItemClickListener { _, _, p ->
            val bean = optionalAdapter.data[p]
            returnData(bean)
            // 神策下点击搜索自选
            SensorsTradeEvent.trackClickActionEv(
                "下点击搜索自选", if (isHkMarket()) {
                    "港股交易下单"
                } else {
                    "美股交易下单"
                }
            )
        }

        optionalAdapter.replaceData(optionalDatas)
        optionalAdapter.bindToRecyclerView(binding.recycleOptional)
        // This replaces subscribeQuoteList with these contracts, so the later resume, reconnect
        // and pause calls all act on the optional list.
        subscribeQuote(optionalDatas)
    }

    private fun initResultView() {
        binding.recycleSearch.layoutManager = FixLinearLayoutManager(context)
        binding.recycleSearch.addItemDecoration(getRvDivider())
        resultAdapter.setEmptyView(
            LayoutInflater.from(context).inflate(com.cyvavan.R.layout.layout_trade_empty_data2, null)
        )
        resultAdapter.emptyView.findViewById<TextView>(com.cyvavan.R.id.tv_tips).text =
            StringUtils.getString(com.cyvavan.R.string.no_search_result)
        // Kept hidden until the first result emission; see the mContractLiveData observer.
        resultAdapter.emptyView.visibility = View.GONE

        resultAdapter.setOnItemClickListener { _, _, p ->
            val adapterDatum = resultAdapter.data[p]
            // Stores the contract's unique key so the history chip can later find it again through
            // uniqueContractByKey.
            searchViewModel.writeHistoryRecord(ContractHelper.getUniqueIdKey(adapterDatum))
            returnData(adapterDatum)
            SensorsQuoteEvent.trackSearchClickResultEv(
                QuoteNameManager.getQuoteName(adapterDatum), adapterDatum.instrCode
            )
        }

        resultAdapter.bindToRecyclerView(binding.recycleSearch)
    }

    private fun getRvDivider(): LinearDividerDecoration2 {
        return LinearDividerDecoration2(
            LinearLayout.VERTICAL,
            SkinManager.get().getColor(context, com.cyvavan.R.color.line_color1),
            dp2px(0.5f),
            dp2px(15),
            dp2px(15),
            true
        )
    }

    /**
     * The contract goes back under the "contract" extra as a Serializable with result code 6, and
     * the screen then finishes. startForResult also uses 6 as its request code.
     */
    private fun returnData(bean: ContractBean) {
        val intent = Intent()
        intent.putExtra("contract", bean as Serializable)
        setResult(6, intent)
        finishBindingActivity()
    }

    /**
     * Empty text shows history and optional and refreshes the history records. Any other text, for
     * example "700", shows only the result group and searches within the current market.
     */
    private fun search(key: String) {
        isResultType = key.isNotEmpty()
        show(isResultType)
        if (isResultType) {
            searchViewModel.searchStockType(key, marketTypeName())
        } else {
            searchViewModel.updateHistoryRecord()
        }
    }

    /**
     * For example, with isResultType false and isShowHistory true, history and optional are shown
     * and results are hidden. With isResultType true, only results are shown.
     */
    private fun show(isResultType: Boolean) {
        binding.groupHistory.setVisibility(if (!isResultType && isShowHistory) View.VISIBLE else View.GONE)
        binding.groupOptional.setVisibility(if (!isResultType) View.VISIBLE else View.GONE)
        binding.groupSearch.setVisibility(if (isResultType) View.VISIBLE else View.GONE)
    }


    override fun onResume() {
        super.onResume()
        // The stored lists are kept across pause, so resume re-sends exactly the set that onPause
        // cancelled.
        subscribeQuote()
        subscribeBook()
    }

    override fun onPause() {
        super.onPause()
        unsubscribeQuote()
        unsubscribeBook()
    }

    /**
     * =====================================================================================================
     * ================================================行情订阅===============================================
     * =====================================================================================================
     */

    private val optionalAdapter: TradeSearchAdapter by lazy {
        TradeSearchAdapter(arrayListOf(), this, false)
    }

    private val resultAdapter: TradeSearchAdapter by lazy {
        TradeSearchAdapter(arrayListOf(), this, true)
    }

    /**
     * Filled once in initOptionalView. Quote callbacks then change the beans the optional adapter
     * holds in place.
     */
    private val optionalDatas = arrayListOf<ContractBean>()

    /**
     * Built when the instance is created, but it only touches optionalAdapter inside its
     * callbacks, after the lazy adapter exists.
     */
    private val quoteListener = initQuoteListener()

    private val subscribeQuoteList = arrayListOf<SubscribeInstrBaseInfo>()
    /**
     * Replaces the stored subscription list with base infos for the given contracts and sends it.
     * The no-argument subscribeQuote and unsubscribeQuote reuse that stored list.
     */
    private fun subscribeQuote(list: MutableList<ContractBean>) {
        subscribeQuoteList.clear()
        for (datum in list) {
            val instrBaseInfo = snapshotViewModel.getInstrBaseInfo(datum.exchangeType, datum.instrCode)
            subscribeQuoteList.add(instrBaseInfo)
        }
        snapshotViewModel.sendSubscribeByList(subscribeQuoteList, marketTypeName(), null, quoteListener)
    }

    private fun subscribeQuote() {
        snapshotViewModel.sendSubscribeByList(subscribeQuoteList, marketTypeName(), null, quoteListener)
    }

    private fun unsubscribeQuote() {
        snapshotViewModel.cancelSubscribeByList(subscribeQuoteList, marketTypeName(), null)
    }

    /**
     * Each callback finds the matching optional row, writes quote fields into its ContractBean on
     * the callback's thread, and posts only notifyItemChanged through runOnUiThread.
     */
    private fun initQuoteListener(): SnapShotModel.QuoteSnapshotListener {
        return object : SnapShotModel.QuoteSnapshotListener() {
            override fun onBasic(basic: QuoteBasicInfo) {
                checkPosition(basic.commonInfo) { it, position ->
                    it.precision = basic.commonInfo.precision
                    it.preClose = basic.preClose
                    // Without a last price yet, rise/fall and ratio are set to zero, so the row
                    // shows no change until a snapshot supplies one.
                    if (it.lastPrice == null) {
                        it.riseFall = 0L
                        it.rfRatio = 0L
                    }

                    runOnUiThread {
                        optionalAdapter.notifyItemChanged(position, it)
                    }
                }
            }

            override fun onSnapshot(snapshot: QuoteSnapshot) {
                checkPosition(snapshot.commonInfo) { it, position ->
                    it.precision = snapshot.commonInfo.precision
                    it.lastPrice = snapshot.last
                    it.rfRatio = snapshot.rfRatio
                    it.riseFall = snapshot.riseFall

                    // A last price of 0 makes preClose come from TradeUtil.getPreClose instead of
                    // the basic info value.
                    if (snapshot.last == 0L) {
                        it.preClose = TradeUtil.getPreClose(it, snapshot)
                    }

                    runOnUiThread {
                        optionalAdapter.notifyItemChanged(position, it)
                    }
                }
            }

            override fun onOrderBook(orderBookData: QuoteOrderBookData) {
                checkPosition(orderBookData.commonInfo) { it, position ->
                    val orderBook = orderBookData.orderBook
                    // The first bid price is used, falling back to the first ask when that bid is
                    // 0; bid 0 with ask 12345 gives 12345. When there are no bids, nothing is
                    // updated even if asks exist.
                    if (CollectionUtils.isNotEmpty(orderBook.bidsDataList)) {
                        var bookPrice = orderBook.bidsDataList[0].price
                        if (bookPrice == 0L && CollectionUtils.isNotEmpty(orderBook.asksDataList)) bookPrice = orderBook.asksDataList[0].price
                        it.bookPrice = bookPrice

                        runOnUiThread {
                            optionalAdapter.notifyItemChanged(position, it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only rows of the optional adapter are matched. A position of -1 means the quote is not in
     * that list, and the update is dropped; result rows are never updated here.
     */
    private fun checkPosition(commonInfo: QuoteCommonInfo, func: (ContractBean, Int) -> Unit) {
        val position = optionalAdapter.getPosition(commonInfo)
        if (position != -1) {
            val data = optionalAdapter.data[position]
            func.invoke(data, position)
        }
    }

    private val subscribeBookList = arrayListOf<SubscribeInstrBaseInfo>()
    /**
     * Adds an instrument to the order book list once, based on SubscribeInstrBaseInfo equality,
     * and subscribes only that new one. The whole accumulated list is re-subscribed on resume and
     * cancelled on pause.
     */
    fun subscribeBook(bean: ContractBean) {
        val instrBaseInfo = snapshotViewModel.getInstrBaseInfo(bean.exchangeType, bean.instrCode)
        if (!subscribeBookList.contains(instrBaseInfo)) {
            subscribeBookList.add(instrBaseInfo)

            val list = arrayListOf<SubscribeInstrBaseInfo>()
            list.add(instrBaseInfo)

            snapshotViewModel.subscribeOrderBook(list, marketTypeName())
        }
    }

    private fun subscribeBook() {
        snapshotViewModel.subscribeOrderBook(subscribeBookList, marketTypeName())
    }

    private fun unsubscribeBook() {
        snapshotViewModel.unSubscribeOrderBook(subscribeBookList, marketTypeName())
    }

    private fun marketTypeName(): String {
        return if (isHkMarket()) MarketType.HK_STOCK.name else MarketType.US_STOCK.name
    }

    /**
     * =====================================================================================================
     * ===============================================公用静态方法=============================================
     * =====================================================================================================
     */

    companion object {
        /**
         * Opens the HK or US subclass with request code 6, so the caller receives the chosen
         * contract in its activity result.
         */
        fun startForResult(activity: Activity, isHkMarket: Boolean) {
            val intent = Intent(
                activity, if (isHkMarket) TradeSearchHkActivity::class.java else TradeSearchUsActivity::class.java
            )
            activity.startActivityForResult(intent, 6)
        }
    }

    override fun getLayoutId() = com.cyvavan.R.layout.activity_search_trade
}
