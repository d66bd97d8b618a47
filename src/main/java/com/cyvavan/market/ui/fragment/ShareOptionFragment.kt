/*
 * Shows the option chain for one contract: a top area bound to the underlying future contract,
 * plus a pager of three lists. The first list pairs each strike's call and put, the second shows
 * calls ("C") and the third shows puts ("P"). Loading runs as a chain. lazyLoad requests the
 * expiry months, the month observer picks the underlying's expiry month and requests that month's
 * chain, and each chain result or index snapshot push rebuilds the lists through replaceList. The
 * index's last price and precision are kept in fields and decide which strike row the lists center
 * on. A 15 second main-thread timer is restarted by every request and cleared when data arrives;
 * if it fires, doTimeOutClickEvent retries from the step that failed.
 */
package com.cyvavan.market.ui.fragment

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.cyvavan.R
import com.cyvavan.base.ui.LazyFragment
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.databinding.FragmentShareOptionBinding
import com.cyvavan.market.model.QuoteSocketManager
import com.cyvavan.market.ui.adapter.CommonPagerStateAdapter
import com.cyvavan.market.utils.ShareOptionClickHelper
import com.cyvavan.market.utils.ShareOptionIndicatorHelper
import com.cyvavan.market.utils.ShareOptionTopFactoryImpl
import com.cyvavan.market.utils.ShareOptionUtil
import com.cyvavan.market.viewmodel.QuotePushViewModel
import com.cyvavan.market.viewmodel.ShareOptionViewModel
import com.cyvavan.trade.utils.TradeUtil
import net.lucode.hackware.magicindicator.ViewPagerHelper

class ShareOptionFragment : LazyFragment<FragmentShareOptionBinding>() {
    /**
     * Set only in initArguments; if the arguments lack a "contract" entry, uiSetting fails on
     * first access to these lateinit fields.
     */
    private lateinit var contractBean: ContractBean
    private lateinit var code: String

    /**
     * When null, no snapshot subscription is made and every snapshot push is ignored.
     */
    private var indexBean: ContractBean? = null
    /**
     * Future contract for the selected month; its expireDate picks the default month once the
     * month list arrives.
     */
    private var underlyingBean: ContractBean? = null

    private lateinit var shareOptionViewModel: ShareOptionViewModel
    private lateinit var quotePushViewModel: QuotePushViewModel

    /**
     * Stays 0 until the first matching snapshot push; holds last, or the previous close when last
     * is 0.
     */
    private var lastPrice: Long = 0
    private var precision: Int = 0

    /**
     * Filled in place rather than reassigned, so it stays the same instance handed to the click
     * helper in initListener.
     */
    private val monthList: MutableList<String> = mutableListOf()
    /**
     * Expected in yyyyMM form, e.g. "202403"; switchExpireMonth takes substrings up to index 6.
     * Empty means no month chosen yet.
     */
    private var currentMonth: String = ""

    /**
     * -1 means all strikes and is labelled with R.string.all; the other values cap how many
     * strikes filterBottomList returns.
     */
    private val countList = listOf(-1, 40, 20, 10, 6)
    private var currentCount = -1
    private var currentPosition = 0

    /**
     * Order matters: replaceList casts by index, so 0 must be the paired call/put list, 1 the
     * calls and 2 the puts.
     */
    private val fragments = mutableListOf<ShareOptionBottomFragment<*, *>>()

    fun getFragments(): List<ShareOptionBottomFragment<*, *>> {
        return fragments
    }

    // 如果没有加载出来数据 给出提示处理方案
    private val timeoutMill = 15000L
    /**
     * Posted on the main handler by queryMonth and queryOptionList, and also run directly when no
     * month can be chosen.
     */
    private val timeoutRunnable = Runnable {
        fragments.forEach {
            it.showView(3)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_share_option
    }

    override fun initViewModel() {
        shareOptionViewModel = getFragmentViewModel(ShareOptionViewModel::class.java)
        quotePushViewModel = getFragmentViewModel(QuotePushViewModel::class.java).apply {
            setModelName("ShareOptionIndex")
        }
    }

    /**
     * If the "contract" entry is missing or null, nothing here is assigned.
     */
    override fun initArguments() {
        arguments?.run {
            (getSerializable("contract") as ContractBean?)?.let {
                contractBean = it
                code = ShareOptionUtil.getCode(contractBean)

                // 标的信息
                indexBean = ShareOptionUtil.getIndexBean(code, contractBean.exchangeType)
            }
        }
    }

    /**
     * The top fragment is created only when a future contract is found for the underlying code.
     */
    override fun uiSetting() {
        // 标的
        ShareOptionUtil.getUnderlyingCode(contractBean).also {
            shareOptionViewModel.getFutureContract(code, it)?.let { contractBean ->
                underlyingBean = contractBean
                ShareOptionTopFactoryImpl.onCreateFragment(
                    childFragmentManager, R.id.fl_top, contractBean
                )
            }
        }

        // 底部tab
        ShareOptionIndicatorHelper.initIndicator(binding)
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)

        // 三类视图切换列表
        if (fragments.isEmpty()) {
            ShareOptionModelTFragment().also {
                fragments.add(it)
            }
            ShareOptionModelLFragment.newInstance("C").also {
                fragments.add(it)
            }
            ShareOptionModelLFragment.newInstance("P").also {
                fragments.add(it)
            }
        }

        // With the limit equal to the page count, every page stays attached, so replaceData
        // reaches all three.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.adapter = CommonPagerStateAdapter(childFragmentManager, fragments)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Switching pages makes each list re-center on the mid strike at its next data
            // replacement.
            override fun onPageSelected(position: Int) {
                currentPosition = position
                needScrollToMidIndex()
            }
        })
    }

    /**
     * Observers are attached before the first request is sent.
     */
    override fun lazyLoad() {
        initLiveData()

        queryMonth()
    }

    /**
     * Subscription is paired with the unsubscribe in onInvisible, and both build the same tick
     * info from indexBean.
     */
    override fun onVisible() {
        super.onVisible()
        indexBean?.also {
            quotePushViewModel.buildBaseInfo(it).also { ticks ->
                quotePushViewModel.subscribeSnapShot(ticks, it.marketType)
            }
        }
    }

    override fun onDestroyView() {
        // Cancels a pending timeout so it cannot call showView on lists after the view is gone.
        ThreadUtils.getMainHandler().removeCallbacks(timeoutRunnable)
        super.onDestroyView()
    }

    override fun onInvisible() {
        super.onInvisible()

        indexBean?.also {
            quotePushViewModel.buildBaseInfo(it).also { ticks ->
                quotePushViewModel.unsubscribeSnapShot(ticks, it.marketType)
            }
        }
    }

    override fun initListener() {
        // 选择到期月份
        ShareOptionClickHelper.registerExpireMonthClickEvent(
            binding.tvExpireMonth, monthList, object: ShareOptionClickHelper.OnSelectListener {
                override fun onSelected(index: Int) {
                    // Selecting the month already shown is ignored, so nothing is requested again.
                    if (currentMonth != monthList[index]) {
                        currentMonth = monthList[index]
                        switchExpireMonth()

                        ShareOptionClickHelper.setCurrentSelectMonth(currentMonth)
                    }
                }
            })

        // 选择行权数目
        ShareOptionClickHelper.registerExercisePriceCountClickEvent(
            binding.tvExercisePriceCount, countList, object: ShareOptionClickHelper.OnSelectListener {
                override fun onSelected(index: Int) {
                    // Unlike the month, the count is applied again even when it is unchanged.
                    currentCount = countList[index]
                    switchExercisePriceCount()

                    ShareOptionClickHelper.setCurrentSelectCount(currentCount)
                }
            })
    }

    private fun initLiveData() {
        with(shareOptionViewModel) {
            // 期权月份
            expireMonthLiveData.observe(this@ShareOptionFragment) {
                ThreadUtils.getMainHandler().removeCallbacks(timeoutRunnable)

                if (!it.isNullOrEmpty()) {
                    // yyyyMM strings sort in date order, e.g. "202312" comes before "202403".
                    val res = it.sorted()

                    with(monthList) {
                        clear()
                        addAll(res)
                    }

                    // 默认展示标的到期月份
                    underlyingBean?.futureInstr?.expireDate?.also { expireDate ->
                        if (expireDate.length > 6) {
                            currentMonth = expireDate.substring(0, 6)
                            switchExpireMonth()

                            ShareOptionClickHelper.setCurrentSelectMonth(currentMonth)
                        }
                    }

                    // No month could be selected, so show the timeout prompt to allow a retry.
                    if (currentMonth.isEmpty()) {
                        timeoutRunnable.run()
                    }
                }
            }

            // 期权列表
            bottomListLiveData.observe(this@ShareOptionFragment) {
                ThreadUtils.getMainHandler().removeCallbacks(timeoutRunnable)

                // The chain is shown only through replaceListByLastPrice, so it depends on that
                // method's gate.
                replaceListByLastPrice()
            }
        }

        // 快照推送
        quotePushViewModel.snapShotLiveData.observe(this) {
            // The variable holds the instrument code, and matching it against indexBean drops
            // pushes for other instruments.
            val exchangeType = it.commonInfo.instrCode
            val indexBean = indexBean
            if (indexBean != null && indexBean.instrCode == exchangeType) {
                // A zero last price falls back to the previous close computed by TradeUtil.
                lastPrice = if (it.last == 0L) {
                    TradeUtil.getPreClose(indexBean, it)
                } else {
                    it.last
                }
                precision = it.commonInfo.precision
                replaceListByLastPrice()
            }
        }

        // socket 连接重新订阅推送
        QuoteSocketManager.getInstance().mConnectLiveData.observe(this) {
            if (it) {
                indexBean?.also {
                    quotePushViewModel.buildBaseInfo(it).also { ticks ->
                        quotePushViewModel.subscribeSnapShot(ticks, it.marketType)
                    }
                }
            }
        }
    }

    private fun replaceListByLastPrice() {
        // 计算中间位置
        val calced = shareOptionViewModel.needCalcMidIndex(lastPrice, precision)
        if (calced) {
            shareOptionViewModel.calcMidIndex(currentMonth, lastPrice, precision)

            // 替换列表
            replaceList(currentMonth, currentCount)
        }
    }

    /**
     * Each request restarts the 15 second timeout, so only the latest request is timed.
     */
    private fun queryMonth() {
        shareOptionViewModel.queryOptionAllExpireDateReq(code)

        ThreadUtils.getMainHandler().removeCallbacks(timeoutRunnable)
        ThreadUtils.getMainHandler().postDelayed(timeoutRunnable, timeoutMill)
    }

    private fun queryOptionList(month: String) {
        shareOptionViewModel.queryOptionChainReq(code, month)

        ThreadUtils.getMainHandler().removeCallbacks(timeoutRunnable)
        ThreadUtils.getMainHandler().postDelayed(timeoutRunnable, timeoutMill)
    }

    /**
     * Retries from the month list if no month was chosen, otherwise from the chain of the current
     * month, and puts every list back into view state 0.
     */
    fun doTimeOutClickEvent() {
        // 没有月份从头开始请求月份列表
        if (currentMonth.isEmpty()) {
            queryMonth()
        } else {
            // 直接请求期权列表
            queryOptionList(currentMonth)
        }

        fragments.forEach {
            it.showView(0)
        }
    }

    /**
     * For "202403", the label becomes "2024-03" and the future code becomes code + "2403".
     */
    private fun switchExpireMonth() {
        if (currentMonth.isNotEmpty()) {
            // 标的信息去重新赋值
            val year = currentMonth.substring(0, 4)
            val month = currentMonth.substring(4, 6)
            binding.tvExpireMonth.text = "$year-$month"

            // 获取期权对应期货合约代码
            val yearMonth = currentMonth.substring(2, 6)
            val futureCode = code + yearMonth
            shareOptionViewModel.getFutureContract(code, futureCode)?.let { contract ->
                underlyingBean = contract

                // The top fragment is rebound only when a future contract exists for that month;
                // otherwise it keeps the previous one.
                ShareOptionTopFactoryImpl.onBindFragment(contract)
            }

            // 请求列表
            shareOptionViewModel.resetMidIndex()

            queryOptionList(currentMonth)
        }
    }

    private fun switchExercisePriceCount() {
        binding.tvExercisePriceCount.text = if (currentCount < 0) {
            StringUtils.getString(R.string.all)
        } else {
            "$currentCount"
        }

        replaceList(currentMonth, currentCount)
    }

    /**
     * filterBottomList returns the call list, the put list and an int array of [start, end, mid].
     * The strike prices are the month's list from start to end, end excluded. The chain's entries
     * are read by strike row j, so each list must hold at least as many entries as there are
     * prices.
     */
    private fun replaceList(month: String, count: Int) {
        needScrollToMidIndex()

        fragments.forEach {
            it.showView(0)
        }

        shareOptionViewModel.filterBottomList(month, count)?.also { triple ->
            val callList = triple.first
            val putList = triple.second
            val p = triple.third
            val prevPosition = p[0]
            val nextPosition = p[1]
            val midIndex = p[2]
            // A month with no strike list leaves the lists untouched.
            val priceList = shareOptionViewModel.monthStrikePriceMap[month]?.subList(prevPosition, nextPosition) ?: return@also
            for (i in fragments.indices) {
                val fragment = fragments[i]
                when(i) {
                    0 -> {
                        val modelList = mutableListOf<ShareModelTBean>()
                        for (j in priceList.indices) {
                            modelList.add(
                                ShareModelTBean(
                                callList[j], putList[j], priceList[j]
                            ))
                        }

                        (fragment as ShareOptionModelTFragment).replaceData(
                            modelList, midIndex, (priceList.size - (midIndex + 1) - 1).coerceAtLeast(0)
                        )
                    }
                    1, 2 -> {
                        val modelList = mutableListOf<ShareModelLBean>()
                        for (j in priceList.indices) {
                            // Page 1 takes the call and page 2 the put at each strike, tagged "C"
                            // or "P" to match how the pages were created.
                            val bean = if (i == 1) {
                                callList[j]
                            } else {
                                putList[j]
                            }

                            val strategy = if (i == 1) {
                                "C"
                            } else {
                                "P"
                            }

                            modelList.add(
                                ShareModelLBean(
                                    bean, strategy, priceList[j]
                                )
                            )
                        }

                        (fragment as ShareOptionModelLFragment).replaceData(
                            modelList, midIndex, (priceList.size - (midIndex + 1) - 1).coerceAtLeast(0)
                        )
                    }
                }
            }
        }
    }

    private fun needScrollToMidIndex() {
        // This flag lets each list re-center on its mid strike when new data arrives.
        fragments.forEach {
            it.needScrollToMidIndex = true
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(contractBean:ContractBean): ShareOptionFragment {
            return ShareOptionFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("contract", contractBean)
                }
            }
        }
    }
}
