/*
 * Shows a compact quote ticker for one of two fixed groups of three instruments, plus an
 * expandable tabbed pager that covers both groups. handleData turns the six code/exchange pairs
 * into contract beans once. It keeps them as a flat list and as per-group lists, and maps each
 * code to its flat position, so each snapshot from ListViewModel lands in the matching slot of
 * snapShotDatas. The host picks the group with setShowType. After that, visibility callbacks,
 * socket reconnects and market changes subscribe that group's snapshots and run a five-second
 * rotation through the view switcher. Clicking the collapsed bar opens the pager, and the down
 * arrow collapses it again.
 */
package com.cyvavan.market.quotation.chart.view.fragment

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ConvertUtils
import com.cyvavan.R
import com.cyvavan.base.bean.BaseMarketCodeBean
import com.cyvavan.base.helper.CommonObserver
import com.cyvavan.base.ui.LazyFragment
import com.cyvavan.base.viewmodel.ShareViewModel
import com.cyvavan.dao.ContractDataManger
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.databinding.FragmentIndexOverviewBinding
import com.cyvavan.market.model.QuoteSocketManager
import com.cyvavan.market.quotation.chart.view.widget.IndexOverItem
import com.cyvavan.market.quotation.viewmodel.ListViewModel
import com.cyvavan.market.utils.QuoteNameManager
import com.cyvavan.widget.ViewPager2Helper
import com.wind.me.xskinloader.SkinManager

import cyvavan.common.ExchangeType
import cyvavan.quote.QuoteSnapshot
import cyvavan.quote.SessionType

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class IndexOverFragment : LazyFragment<FragmentIndexOverviewBinding>() {
    private lateinit var listModel: ListViewModel
    private lateinit var shareViewModel: ShareViewModel
    lateinit var selectedTitleView: TextView
    lateinit var unSelectedTitleView: TextView
    /**
     * Group list that feeds the tab navigator: after handleData it holds the index group, then the
     * US group, so there are two tabs and tab 0 is the index page.
     */
    val contractBeans = mutableListOf<List<ContractBean>>()
    /**
     * Flat list of both groups. When all six contracts resolve, positions 0–2 are the index group
     * and 3–5 the US group, and the snapshot observer and startAnimation rely on this split.
     */
    private val listContractBeans = mutableListOf<ContractBean>()
    /**
     * Each map holds a single code-to-exchange pair, and getContractBeans reads only that first
     * entry.
     */
    private val inexes = arrayOf(
        mapOf("0000100" to ExchangeType.SEHK.name),
        mapOf("0001400" to ExchangeType.SEHK.name),
        mapOf("HSImain" to ExchangeType.HKFE.name)
    )
    private val usStockes = arrayOf(
        mapOf("DIA" to ExchangeType.NYSE.name),
        mapOf("QQQ" to ExchangeType.NASDAQ.name),
        mapOf("SPY" to ExchangeType.NYSE.name)
    )
    /**
     * Maps an instrument code to its flat position in listContractBeans, so each snapshot goes to
     * its own slot in snapShotDatas.
     */
    private val map = mutableMapOf<String, Int>()
    /**
     * Latest snapshot per flat position, pre-filled with null by handleData; a null slot makes the
     * rotation show only a name.
     */
    private val snapShotDatas = mutableListOf<QuoteSnapshot?>()
    /**
     * Stays UNKNONW until setShowType is called; in that state no rotation starts and no snapshots
     * are subscribed.
     */
    private var showType = ShowType.UNKNONW
    /**
     * Only the first US-group expansion defers the tab switch.
     */
    private var isFirstShow = true
    /**
     * Keeps the observers from being added again on every onVisible.
     */
    private var isLiveDataRegistered = false
    private val indexContractBean = mutableListOf<ContractBean>()
    private val usStockContractBean = mutableListOf<ContractBean>()
    private var commonNavigatorAdapter: CommonNavigatorAdapter? = null
    private var fragmentAdapter: FragmentStateAdapter? = null

    override fun initViewModel() {
        listModel = getFragmentViewModel(ListViewModel::class.java)
        shareViewModel = appViewModelProvider.get(ShareViewModel::class.java)
        listModel.isOverView = true
    }

    override fun initListener() {
        // Expands the ticker into the tab pager and stops rotation. For the US group it also moves
        // the indicator and pager to tab 1; the index group stays on tab 0.
        binding.rl.setOnClickListener {
            shareViewModel.mOpenIndexOverLiveData.postValue(null)
            binding.rl.visibility = View.GONE
            binding.indexes.visibility = View.VISIBLE
            stopAnimation()
            when (showType) {
                ShowType.USSTOCK -> {
                    if (isFirstShow) {
                        // On the first expansion the tab switch is posted 50 ms later on the main
                        // looper instead of running at once; later expansions switch immediately.
                        Handler().postDelayed({
                            // The indicator is told of the selection and scroll directly, so it
                            // moves together with setCurrentItem.
                            binding.magicIndicator.onPageSelected(1)
                            binding.magicIndicator.onPageScrolled(
                                1,
                                0f,
                                0
                            )
                            binding.viewPage.setCurrentItem(1)
                        }, 50)
                    } else {
                        binding.magicIndicator.onPageSelected(1)
                        binding.magicIndicator.onPageScrolled(
                            1,
                            0f,
                            0
                        )
                        binding.viewPage.setCurrentItem(1)
                    }
                }
                ShowType.INDEX, ShowType.UNKNONW -> {
                }
            }
            isFirstShow = false
        }
        // Collapses back to the ticker and restarts rotation with a fresh interval.
        binding.ivDown.setOnClickListener {
            binding.rl.visibility = View.VISIBLE
            binding.indexes.visibility = View.GONE
            startAnimation()
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_index_overview
    }

    override fun onVisible() {
        super.onVisible()
        if (!isLiveDataRegistered) {
            registerLiveData()
            isLiveDataRegistered = true
        }
        // Prepares the view model with the market type of the first resolved contract; this is
        // skipped while no contract has resolved.
        if (CollectionUtils.isNotEmpty(listContractBeans)) {
            listModel.prepareMust(listContractBeans[0].marketType)
        }
        startAnimation()
        subscribeSnapShotList()
    }

    /**
     * Pairs with onVisible: while hidden, rotation stops and the current group's snapshots are
     * unsubscribed.
     */
    override fun onInvisible() {
        super.onInvisible()
        stopAnimation()
        unSubscribeSnapShotList()
    }

    /**
     * Puts the group's first instrument name into the current switcher view as a placeholder until
     * data arrives. Position 3 is the first US entry only when all three index contracts resolved.
     */
    fun setShowType(isShowIndex: Boolean) {
        val next: IndexOverItem = binding.viewSwitcher.currentView as IndexOverItem
        if (isShowIndex) {
            this.showType = ShowType.INDEX
            if (listContractBeans.size > 0) {
                next.showEmpty(QuoteNameManager.getQuoteName(listContractBeans[0]))
            }
        } else {
            this.showType = ShowType.USSTOCK
            if (listContractBeans.size > 3) {
                next.showEmpty(QuoteNameManager.getQuoteName(listContractBeans[3]))
            }
        }
        subscribeSnapShotList()
        startAnimation()
    }

    private fun registerLiveData() {
        // Stores each snapshot in its slot. If the instrument belongs to the active group
        // (positions below 3 for the index group, above 2 for US) and the switcher currently shows
        // it, matched by quote name, it is redrawn at once; otherwise the rotation shows the new
        // value on a later tick.
        listModel.mListSnapLiveData.observe(this, Observer {
            // US index ETFs only show intraday snapshots
            if ((it.commonInfo.instrCode == "DIA" || it.commonInfo.instrCode == "QQQ" || it.commonInfo.instrCode == "SPY") && it.sessionType != SessionType.INTRADAY) {
                return@Observer
            }
            // Codes outside the six mapped ones are ignored.
            val integer = map[it.commonInfo.instrCode]
            if (integer != null) {
                snapShotDatas[integer] = it
                val next: IndexOverItem = binding.viewSwitcher.currentView as IndexOverItem
                if (integer < 3 && showType == ShowType.INDEX) {
                    if (QuoteNameManager.getQuoteName(listContractBeans[integer]) == next.name) {
                        next.setData(it, listContractBeans[integer])
                    }
                } else if (integer > 2 && showType == ShowType.USSTOCK) {
                    if (QuoteNameManager.getQuoteName(listContractBeans[integer]) == next.name) {
                        next.setData(it, listContractBeans[integer])
                    }
                }
            }
        })

        // On a theme change, recolors the tab titles: getTitleView stored title 0 as the selected
        // view and the other title as unselected.
        shareViewModel.mIsNightThemeLiveData.observe(this, Observer {
            SkinManager.get().setTextViewColor(selectedTitleView, R.color.text_color1)
            SkinManager.get().setTextViewColor(unSelectedTitleView, R.color.text_color2)
        })

        initConnectLiveData()
    }

    /**
     * Builds the groups only while both lists are empty. After the first build contractBeans
     * always holds two lists, even empty ones, so later calls, including the three receive
     * callbacks, do nothing. Contracts missing from the table are dropped, which shifts the flat
     * positions.
     */
    private fun handleData() {
        if (contractBeans.isEmpty() && listContractBeans.isEmpty()) {
            indexContractBean.clear()
            usStockContractBean.clear()
            val contractBean1 = getContractBeans(inexes)
            val contractBean2 = getContractBeans(usStockes)
            contractBeans.add(contractBean1)
            contractBeans.add(contractBean2)
            listContractBeans.addAll(contractBean1)
            listContractBeans.addAll(contractBean2)
            indexContractBean.addAll(contractBean1)
            usStockContractBean.addAll(contractBean2)
            // Each flat position gets a map entry and a null snapshot slot, which keeps
            // snapShotDatas the same length as listContractBeans.
            listContractBeans.forEachIndexed { index, contractBean ->
                map.put(contractBean.instrCode, index)
                snapShotDatas.add(null)
            }
            // The adapters are still null if this runs before uiSetting creates them, so nothing
            // is notified then.
            commonNavigatorAdapter?.notifyDataSetChanged()
            fragmentAdapter?.notifyDataSetChanged()
            startAnimation()
        }
    }

    override fun uiSetting() {
        // The factory supplies the IndexOverItem views that the switcher alternates between.
        binding.viewSwitcher.setFactory {
            IndexOverItem(context!!)
        }
        // The outgoing view slides up by its own height while the incoming one rises from one
        // height below, both over 500 ms.
        val outAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f
        )
        outAnimation.duration = 500

        val inAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
        )
        inAnimation.duration = 500
        binding.viewSwitcher.setInAnimation(inAnimation)
        binding.viewSwitcher.setOutAnimation(outAnimation)
        binding.viewSwitcher.currentView
        // Swiping is off, so pages change only through the tab titles and the expand click.
        binding.viewPage.setUserInputEnabled(false)

        val commonNavigator: CommonNavigator? = CommonNavigator(context)
        commonNavigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Two once handleData has run, zero before.
                return contractBeans.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                commonPagerTitleView.setContentView(R.layout.view_index_over_view_tab)
                val tvTitle = commonPagerTitleView.findViewById<TextView>(R.id.tv_title)
                // The first title is remembered as the selected colour target and the other as the
                // unselected one, for the theme observer.
                if (index == 0) {
                    selectedTitleView = tvTitle
                } else {
                    unSelectedTitleView = tvTitle
                }
                tvTitle.text =
                    if (index == 0) context.getString(R.string.hk_stock) else context.getString(R.string.us_stock)
                // Tapping a title drives the indicator and the pager together, since the pager
                // ignores swipes.
                tvTitle.setOnClickListener {
                    binding.magicIndicator.onPageSelected(index)
                    binding.magicIndicator.onPageScrolled(
                        index,
                        0f,
                        0
                    )
                    binding.viewPage.setCurrentItem(index)
                }
                val llTitle = commonPagerTitleView.findViewById<LinearLayout>(R.id.ll_title)
                val layoutParams =
                    FrameLayout.LayoutParams(-2, FrameLayout.LayoutParams.MATCH_PARENT)
                // Only the second tab gets 25 dp side margins, which spaces it from the first.
                when (index) {
                    0 -> {
                        layoutParams.setMargins(0, 0, 0, 0)
                    }
                    1 -> {
                        layoutParams.setMargins(ConvertUtils.dp2px(25f), 0, ConvertUtils.dp2px(25f), 0)
                    }
                }
                llTitle.layoutParams = layoutParams
                commonPagerTitleView.onPagerTitleChangeListener =
                    TitleChangeListener(this@IndexOverFragment, tvTitle, context)
                return commonPagerTitleView
            }

            // Fixed-width 10 dp underline with 2 dp rounded corners, offset 5 dp.
            override fun getIndicator(context: Context): IPagerIndicator? {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                linePagerIndicator.yOffset = ConvertUtils.dp2px(5f).toFloat()
                linePagerIndicator.roundRadius = ConvertUtils.dp2px(2f).toFloat()
                linePagerIndicator.lineWidth = ConvertUtils.dp2px(10f).toFloat()
                linePagerIndicator.setColors(context.resources.getColor(R.color.color_3773E1))
                return linePagerIndicator
            }
        }
        commonNavigator?.adapter = commonNavigatorAdapter
        binding.magicIndicator.navigator = commonNavigator
        fragmentAdapter = IndexOverFragmentStateAdapter(this)
        binding.viewPage.adapter = fragmentAdapter
        ViewPager2Helper.bind(binding.magicIndicator, binding.viewPage)
        // The groups come from the contract table at hand, before the host picks one.
        handleData()
    }

    /**
     * All three contract-table outcomes lead to the same one-time build in handleData.
     */
    fun receiveContractUpdateComplete() {
        handleData()
    }

    fun receiveContractNoNeedUpdate() {
        handleData()
    }

    fun receiveContractUpdateFail() {
        handleData()
    }


    /**
     * Looks up each code/exchange pair in order and skips contracts that are not found, so the
     * result can be shorter than infos.
     */
    private fun getContractBeans(infos: Array<Map<String, String>>): MutableList<ContractBean> {
        val contractBeans = mutableListOf<ContractBean>()
        infos.forEach {
            val code = it.keys.elementAt(0)
            val exchange = it.values.elementAt(0)
            val bean = ContractDataManger.queryContractByCodeAndExchange(code, exchange)
            if (bean != null) {
                contractBeans.add(bean)
            }
        }
        return contractBeans
    }

    /**
     * Does nothing while showType is UNKNONW.
     */
    private fun subscribeSnapShotList() {
        if (showType == ShowType.INDEX) {
            subscribeList(indexContractBean)
        } else if (showType == ShowType.USSTOCK) {
            subscribeList(usStockContractBean)
        }
    }

    private fun unSubscribeSnapShotList() {
        if (showType == ShowType.INDEX) {
            subscribeList(indexContractBean, true)
        } else if (showType == ShowType.USSTOCK) {
            subscribeList(usStockContractBean, true)
        }
    }

    private var disposable: Disposable? = null
    /**
     * Position within the active group to show on the next tick. It persists across restarts, but
     * the first tick of each new interval resets it.
     */
    private var index = 0

    enum class ShowType {
        UNKNONW, INDEX, USSTOCK
    }

    // Rotates the three quotes of the current group in the view switcher every 5 seconds
    private fun startAnimation() {
        // Rotation needs all six snapshot slots and all six contracts; with fewer, it stays on the
        // current view.
        if (showType == ShowType.UNKNONW) return
        stopAnimation()
        if (!CollectionUtils.isEmpty(snapShotDatas) && snapShotDatas.size == 6) {
            if (!CollectionUtils.isEmpty(listContractBeans) && listContractBeans.size == 6) {
                val snaps: MutableList<QuoteSnapshot?>
                val contracts: MutableList<ContractBean>
                if (showType == ShowType.INDEX) {
                    // subList returns views, and the observer replaces elements in place, so the
                    // running ticker sees new snapshots without restarting.
                    snaps = snapShotDatas.subList(0, 3)
                    contracts = listContractBeans.subList(0, 3)
                } else {
                    snaps = snapShotDatas.subList(3, 6)
                    contracts = listContractBeans.subList(3, 6)
                }
                if (disposable != null && !disposable!!.isDisposed) {
                    return
                }
                // interval emits 0, 1, 2, … with the first value 5 s after subscribing, delivered
                // on the main thread.
                Observable.interval(5, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : CommonObserver<Long>() {
                        override fun onSubscribe(d: Disposable) {
                            disposable = d
                        }

                        override fun onNext(aLong: Long) {
                            // The first tick jumps to position 1 because setShowType put position
                            // 0 on screen. Trace: tick 0 shows 1 and moves index to 2; tick 1
                            // shows 2 and moves it to 3; tick 2 wraps to 0, shows 0, and moves it
                            // to 1.
                            if (aLong == 0L) {
                                index = 1
                            }
                            val next: IndexOverItem =
                                binding.viewSwitcher.nextView as IndexOverItem
                            if (index > 2) {
                                index = 0
                            }
                            // Without a snapshot yet, the contract's cnNameInstr text is shown
                            // instead.
                            if (snaps[index] == null) {
                                next.showEmpty(contracts[index].cnNameInstr.toString())
                            } else {
                                next.setData(snaps[index]!!, contracts[index])
                            }
                            index++
                            binding.viewSwitcher.showNext()
                        }
                    })
            }
        }
    }

    /**
     * Clearing disposable lets the next startAnimation subscribe anew.
     */
    private fun stopAnimation() {
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
            disposable = null
        }
    }

    override fun getNeedRegisterBus(): Boolean {
        return true
    }

    /**
     * Ignored while hidden; onVisible starts rotation and the subscription anyway.
     */
    fun receiveMarketUrlChange() {
        if (mIsVisible) {
            startAnimation()
            subscribeSnapShotList()
        }
    }

    /**
     * Builds code/exchange pairs for every contract in range and passes them, with the first
     * contract, to the view model. It subscribes by default and unsubscribes when unSub is true;
     * an empty range returns early.
     */
    private fun subscribeList(range: MutableList<ContractBean>, unSub: Boolean = false) {
        if (CollectionUtils.isEmpty(range)) {
            return
        }
        val snapShotList = mutableListOf<BaseMarketCodeBean>()
        range.forEach {
            val baseMarketCodeBean = BaseMarketCodeBean(it.instrCode, it.exchangeType)
            snapShotList.add(baseMarketCodeBean)
        }
        if (unSub) {
            listModel.unSubscribeSnapShotList2(snapShotList, range[0])
        } else {
            listModel.subscribeSnapShotList(snapShotList, range[0])
        }

    }

    private fun initConnectLiveData() {
        // Each reconnect (true) resubscribes the active group; a disconnect does nothing.
        QuoteSocketManager.getInstance().mConnectLiveData.observe(this, Observer {
            if (it) {
                subscribeSnapShotList()
            }
        })
    }
}
