/*
 * Shows a news message channel whose rows can each be linked to one instrument, and streams live
 * change-percent quotes only for the instruments in visible rows. The adapter's convert stores a
 * subscription set for each adapter position. calcVisibleRange runs after layout and when
 * scrolling settles: it cancels the previously subscribed set, maps each visible instrCode to its
 * positions, subscribes the visible set and stores it. Snapshot updates then repaint the change
 * text and color of the matching on-screen holders. onResume re-subscribes and onStop cancels the
 * stored set, and a quote socket reconnect re-sends it.
 */
package com.cyvavan.home.message.activity.channel

import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvavan.R
import com.cyvavan.base.listener.OnAvoidDoubleClickListener
import com.cyvavan.base.themeLoader.ThemeManager
import com.cyvavan.base.ui.CyvavanApplication
import com.cyvavan.dao.ContractDataManger
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.home.message.activity.base.MsgChannelActivity
import com.cyvavan.home.message.adapter.MsgNewsAdapter
import com.cyvavan.home.message.bean.MsgChannelBean
import com.cyvavan.home.model.QuotePageMemoryDataManager
import com.cyvavan.market.bean.SubscribeBean
import com.cyvavan.market.model.QuoteSocketManager
import com.cyvavan.market.quotation.view.activity.QuotationActivity
import com.cyvavan.market.utils.ExchangeTypeHelper
import com.cyvavan.market.utils.QuoteNameManager
import com.cyvavan.market.viewmodel.SnapShotViewModel
import com.cyvavan.trade.utils.NumberUtils
import com.cyvavan.widget.textview.AutofitTextView
import com.selnerex.common.utils.MToast
import cyvavan.quote.SubscribeInstrBaseInfo

class MsgInfoActivity : MsgChannelActivity() {

    override fun getTitleResId(): Int {
        return R.string.msg_channel_news
    }

    override fun getChannel(): String {
        return "EDXY"
    }

    /**
     * Holds exactly what the last calcVisibleRange subscribed, so onStop, onResume and reconnects
     * all act on the same set and it must stay in step with the real subscriptions.
     */
    private val mOldSubscribeSet = HashSet<SubscribeBean>()   //老的订阅数据，用于取消订阅
    // 新闻行情关联
    private val mSparseArray = SparseArray<HashSet<SubscribeBean>>() //key是position
    /**
     * Rebuilt from scratch on every calcVisibleRange. A code can map to several positions, e.g.
     * visible rows 2 and 5 for the same instrument give [2, 5], so one snapshot updates both rows.
     */
    private val mVisibleInstrCodeMap =
        HashMap<String, MutableList<Int>>() //key是instrCode，value是position

    //快照数据
    lateinit var snapShotViewModel: SnapShotViewModel

    override fun initViewModel() {
        super.initViewModel()
        // initLiveData reads this lateinit property, so it has to be assigned before init runs.
        snapShotViewModel = getActivityViewModel(
            SnapShotViewModel::class.java
        )
        snapShotViewModel.setModelName("MsgInfoActivity")
    }

    override fun init() {
        super.init()
        initListener()
        initLiveData()
    }

    private fun initListener() {
        binding!!.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Recalculating only on idle does the unsubscribe/subscribe work once per settled
                // scroll instead of on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    calcVisibleRange()
                }
            }
        })
    }

    //消息列表适配器
    override fun createAdapter(): MsgNewsAdapter {
        return object : MsgNewsAdapter() {
            /**
             * Replacing data changes what sits at each position, so the visible range is
             * recomputed once the new rows are laid out.
             */
            override fun replaceData(data: MutableCollection<out MsgChannelBean.ContentBean?>) {
                super.replaceData(data)
                val recyclerView = binding!!.recyclerView
                // 布局完成后计算可见范围并订阅行情
                recyclerView.viewTreeObserver?.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener removes itself, so it fires only for the first layout after
                        // this replacement, when findFirst/LastVisibleItemPosition already reflect
                        // the new rows.
                        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        calcVisibleRange()
                    }
                })
            }

            override fun convert(helper: BaseViewHolder, item: MsgChannelBean.ContentBean) {
                super.convert(helper, item)
                // Items without metadata return without touching layout_stock or mSparseArray.
                val metadata = item.metadata ?: return
                val contractBeans = ArrayList<ContractBean>()
                // With no stockList, the first exchange entry is looked up as an instrCode and
                // only the first match is kept. Otherwise every stockList entry is converted.
                // Either way, only contractBeans[0] is used below.
                if (CollectionUtils.isEmpty(metadata.stockList)) {
                    val exchanges = metadata.exchange
                    if (CollectionUtils.isNotEmpty(exchanges)) {
                        val exchange = exchanges[0]
                        if (!TextUtils.isEmpty(exchange)) {
                            val beans =
                                ContractDataManger.queryContractByInstrCode(exchange)
                            if (beans != null && beans.size >= 1) {
                                contractBeans.add(beans[0])
                            }
                        }
                    }
                } else {
                    for (bean in metadata.stockList) {
                        contractBeans.add(bean.trans())
                    }
                }

                val layoutStock =
                    helper.getView<View>(R.id.layout_stock)
                if (contractBeans.isNotEmpty()) {
                    val contractBean = contractBeans[0]
                    val tvChangePercent =
                        helper.getView<TextView>(R.id.tv_zdf)
                    // Placeholder text stays until a snapshot for this instrument reaches the
                    // observer in initLiveData.
                    tvChangePercent.text = "--"
                    val ivExchange =
                        helper.getView<ImageView>(R.id.iv_exchange)
                    ivExchange.setImageResource(ExchangeTypeHelper.getExchangeDrawable(contractBean.marketType))
                    val tvStockName =
                        helper.getView<AutofitTextView>(R.id.tv_name)
                    tvStockName.text = QuoteNameManager.getQuoteName(contractBean)
                    val constraintLayout =
                        helper.getView<ConstraintLayout>(R.id.layout_stock)
                    // Posting waits until the row is measured. The name gets the width left after
                    // the icon and the percent, e.g. 300 - 40 - 60 = 200 px.
                    constraintLayout.post {
                        tvStockName.setMaxWidth(
                            constraintLayout.width - ivExchange.width - tvChangePercent.width
                        )
                    }
                    layoutStock.visibility = View.VISIBLE
                    val clickListener = object : OnAvoidDoubleClickListener() {
                        override fun onAvoidDoubleClick(v: View) {
                            // The contract is queried again by exchange and instrCode. A non-empty
                            // result is stored in QuotePageMemoryDataManager before
                            // QuotationActivity starts with index 0. An empty result shows a toast
                            // instead.
                            val contractList =
                                ContractDataManger.queryContractByExchangeAndInstrCode(
                                    contractBean.exchangeType, contractBean.instrCode
                                )
                            if (CollectionUtils.isNotEmpty(contractList)) {
                                QuotePageMemoryDataManager.getInstance()
                                    .setContractList(contractList)
                                QuotationActivity.start(this@MsgInfoActivity.context, 0)
                            } else {
                                MToast.makeShort(
                                    CyvavanApplication.getContext()
                                        .getString(R.string.not_find_contract)
                                )
                            }
                        }
                    }
                    // Clicks within 1000 ms of the previous one are dropped by the listener.
                    clickListener.setMinIntervalTime(1000L)
                    layoutStock.setOnClickListener(clickListener)

                    // indexOf compares with equals and returns the first match. The position's set
                    // is replaced with this single instrument each time the row is bound.
                    val position = mData.indexOf(item)
                    val newBeans = HashSet<SubscribeBean>()
                    newBeans.add(
                        SubscribeBean(
                            contractBean.exchangeType, contractBean.instrCode, contractBean.marketType
                        )
                    )
                    mSparseArray.put(position, newBeans)
                } else {
                    layoutStock.visibility = View.GONE
                }
            }
        }
    }

    private fun initLiveData() {
        // Each snapshot updates only the positions recorded for its instrCode by the latest
        // calcVisibleRange.
        snapShotViewModel.snapshotLiveData.observe(this@MsgInfoActivity
        ) { snapshot ->
            val instrCode = snapshot.commonInfo.instrCode
            val changePer = snapshot.getRFRatio().toDouble()
            val positions = mVisibleInstrCodeMap[instrCode]
            if (positions == null || positions.isEmpty()) return@observe
            for (item in positions) {
                val position: Int = item

                // Rows that are laid out off screen have no holder and are skipped, and they are
                // repainted from new snapshots after they become visible again.
                val holder = binding!!.recyclerView.findViewHolderForLayoutPosition(position)
                val baseViewHolder = if (holder is BaseViewHolder) holder else null
                if (baseViewHolder == null) continue

                // 涨跌幅走势
                val tvChange = baseViewHolder.getView<TextView>(R.id.tv_zdf)
                // The ratio is divided by 100 before formatting, e.g. 1.5 becomes 0.015, which is
                // passed to format with 2 digits.
                tvChange.text =
                    NumberUtils.formatPercentWithSign(
                        NumberUtils.format(changePer / 100.0f, 2, true)
                    )
                // Color follows the sign: above zero uses up_color, below zero uses down_color,
                // and exactly zero uses normal_color.
                val changeColorType = if (changePer != 0.0) {
                    if (changePer > 0.0) {
                        R.attr.up_color
                    } else {
                        R.attr.down_color
                    }
                } else {
                    R.attr.normal_color
                }
                ThemeManager.get().setTextColor(tvChange, changeColorType)
                val constraintLayout = baseViewHolder.getView<ConstraintLayout>(R.id.layout_stock)
                // The percent text may have changed width, so the name's max width is recomputed
                // after the next layout pass.
                constraintLayout?.post {
                    val tvStockName = baseViewHolder.getView<AutofitTextView>(R.id.tv_name)
                    val ivExchange = baseViewHolder.getView<ImageView>(R.id.iv_exchange)
                    tvStockName.setMaxWidth(constraintLayout.width - ivExchange.width - tvChange.width)
                }
                LogUtils.iTag(
                    "MsgInfoActivity",
                    "收到行情: code：$instrCode position：$position"
                )
            }
        }

        QuoteSocketManager.getInstance().mConnectLiveData.observe(this@MsgInfoActivity
        ) { onConnected ->
            if (onConnected) {
                doSubscribeEvent(
                    mOldSubscribeSet, true
                )
            }
        }
    }

    /**
     * The same one-shot layout listener as in replaceData computes the first visible range once
     * the list is first laid out.
     */
    override fun todoAfterBindRecyclerView() {
        val recyclerView = binding!!.recyclerView
        // 布局完成后计算可见范围并订阅行情
        recyclerView.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                calcVisibleRange()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Restores the subscriptions cancelled in onStop. Before the first calcVisibleRange the
        // set is empty and nothing is sent.
        subscribe(mOldSubscribeSet)
    }

    override fun onStop() {
        super.onStop()
        // The set is only cancelled, not cleared, so onResume can re-subscribe the same
        // instruments.
        unSubscribe(mOldSubscribeSet)
    }

    //区间行情处理
    private fun doSubscribeEvent(newSet: HashSet<SubscribeBean>, isSubscribe: Boolean) {
        if (newSet.isNotEmpty()) {
            val marketMap: Map<String, List<SubscribeInstrBaseInfo>> =
                snapShotViewModel.getInstrBaseInfoListByMarket(newSet)
            for (key in marketMap.keys) {
                val subscribeInfoList = marketMap[key]
                if (isSubscribe) {
                    snapShotViewModel.sendSubscribeByList(subscribeInfoList, key)
                } else {
                    snapShotViewModel.cancelSubscribeByList(subscribeInfoList, key)
                }
            }
        }
    }

    private fun subscribe(newSet: HashSet<SubscribeBean>) {
        doSubscribeEvent(newSet, true)
    }

    private fun unSubscribe(newSet: HashSet<SubscribeBean>) {
        doSubscribeEvent(newSet, false)
    }

    /**
     * The early returns below leave the old subscriptions and the position map untouched.
     */
    fun calcVisibleRange() {
        val adapter = mAdapter ?: return
        val data = adapter.data
        if (data.isEmpty()) return

        val recyclerView = binding!!.recyclerView
        val layoutManager = recyclerView.layoutManager
        if (layoutManager !is LinearLayoutManager) return

        // 在计算显示范围前，取消订阅旧数据集
        unSubscribe(mOldSubscribeSet)
        mVisibleInstrCodeMap.clear()

        // With no visible item both calls give -1. The loop then checks position -1 once, finds no
        // entry, and subscribes nothing.
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        val newSubscribeSet = HashSet<SubscribeBean>()

        for (position in firstVisibleItemPosition..lastVisibleItemPosition) {
            val newBeans = mSparseArray[position]
            if (newBeans != null) {
                newSubscribeSet.addAll(newBeans)
                // instrCode与position的匹配关系
                for (subscribeBean in newBeans) {
                    val instrCode = subscribeBean.instrCode
                    putVisibleInstrCodeValue(instrCode, position)
                }
            }
        }
        subscribe(newSubscribeSet)
        // The stored set is replaced only after subscribing, so onStop and reconnects use the
        // newly visible instruments.
        mOldSubscribeSet.clear()
        mOldSubscribeSet.addAll(newSubscribeSet)
    }

    private fun putVisibleInstrCodeValue(instrCode: String, position: Int) {
        // Adds the position to the code's list, creating the list the first time a code is seen in
        // this pass.
        val value = mVisibleInstrCodeMap[instrCode]
        if (value == null) {
            val newValue: MutableList<Int> = ArrayList()
            newValue.add(position)
            mVisibleInstrCodeMap[instrCode] = newValue
        } else {
            value.add(position)
        }
    }

}
