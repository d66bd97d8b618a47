/*
 * Shows a quote screen for a list of contracts, one ViewPager2 page per contract, and links its
 * title bar and bottom snapshot bar to watchlist, sharing and trading actions. The contract list
 * comes from QuotePageMemoryDataManager or from saved state. It is rotated so the chosen contract
 * sits first, and mCurrentPage tracks the visible page; most actions read
 * mContractList[mCurrentPage]. Watchlist add and delete go through OptionalOptViewModel, whose
 * LiveData results update the local store, the star icon and a toast. Buy and sell taps run
 * goTrade, which leads to the app login, an open-account dialog, a fingerprint or password trade
 * login, or the order screen for the contract's market; a login started by a tap resumes trading
 * through the login LiveData observer. Pages are built on the first window focus gain, and level-1
 * contracts decrement the lv1ViewModel counter on entry, restart and arrow switches.
 */
package com.cyvavan.market.quotation.view.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.annotation.StringRes
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.cyvavan.R
import com.cyvavan.base.bean.BaseObjectBean
import com.cyvavan.base.ui.CyvavanApplication
import com.cyvavan.base.ui.XActivity
import com.cyvavan.base.utils.sensors.SensorsQuoteEvent
import com.cyvavan.dao.OptionalDaoAgent
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.dao.bean.OptionalBean
import com.cyvavan.databinding.ActivityQuotationBinding
import com.cyvavan.home.model.QuotePageMemoryDataManager
import com.cyvavan.home.ui.activity.MainActivity
import com.cyvavan.home.ui.helper.AccountUtil
import com.cyvavan.home.ui.helper.LoginHelper
import com.cyvavan.home.ui.helper.ShareStarter
import com.cyvavan.market.bean.OptionalOptResultBean
import com.cyvavan.market.bean.OptionalResponse
import com.cyvavan.market.interfaces.OnQuotationInterface
import com.cyvavan.market.quotation.adapter.QuotationViewPager2Adapter
import com.cyvavan.market.quotation.chart.helper.ChartUtils
import com.cyvavan.market.quotation.view.fragment.PagerFragment
import com.cyvavan.market.quotation.view.widget.QuotationShortButtonWidget
import com.cyvavan.market.ui.activity.SearchActivity
import com.cyvavan.market.utils.MarketUtil
import com.cyvavan.market.utils.OptionalUtils
import com.cyvavan.market.utils.QuoteNameManager
import com.cyvavan.market.utils.ScreenCaptureUtil
import com.cyvavan.market.viewmodel.BmpViewModel
import com.cyvavan.market.viewmodel.OptionalOptViewModel
import com.cyvavan.trade.bean.LoginState
import com.cyvavan.trade.bean.TradeMultipleAccountItem
import com.cyvavan.trade.common.TradeConstant
import com.cyvavan.trade.model.TradeDataDepository
import com.cyvavan.trade.receiver.LoginStateManager
import com.cyvavan.trade.ui.activity.forex.ForexOrderActivity
import com.cyvavan.trade.ui.activity.futures.FuturesOrderActivity
import com.cyvavan.trade.ui.activity.stock.StockOrderActivity
import com.cyvavan.trade.utils.FingerprintUtil
import com.cyvavan.widget.dialog.CommonDialog
import com.cyvavan.widget.dialog.FingerprintLoginDialogFragment
import com.cyvavan.widget.dialog.OpenAccountDialog
import com.cyvavan.widget.dialog.TradeLoginDialog
import com.selnerex.common.config.SettingConfig
import com.selnerex.common.utils.ButtonUtil
import com.selnerex.common.utils.MToast
import cyvavan.ayers_gateway.BSFlag
import java.io.Serializable

/**
 * @description 行情界面
 */
class QuotationActivity : XActivity<ActivityQuotationBinding>(), OnQuotationInterface {

    companion object {
        /**
         * 恒生指数
         */
        const val HANG_SENG_INDEX = "0000100"

        const val SOE_INDEX = "0001400"

        /**
         * Replaces the shared list in QuotePageMemoryDataManager with a one-item list and opens it
         * at position 0. A null bean leaves the list empty, so on a fresh launch readBundle finds
         * nothing and the activity finishes at once.
         */
        @JvmStatic
        fun start(context: Context?, mContractBean: ContractBean?) {
            val mList: MutableList<ContractBean?> = ArrayList()
            mContractBean?.let { mList.add(it) }
            QuotePageMemoryDataManager.getInstance().contractList = mList
            start(context, 0)
        }

        /**
         * Opens the screen over the list already held by QuotePageMemoryDataManager.
         * defaultSelectPosition is the index in that list to show first and is consumed by
         * readBundle. A null context starts nothing.
         */
        @JvmStatic
        fun start(context: Context?, defaultSelectPosition: Int) {
            val intent = Intent(context, QuotationActivity::class.java)
            intent.putExtra("default_select_position", defaultSelectPosition)
            context?.startActivity(intent)
        }
    }

    private var mOptionalViewModel: OptionalOptViewModel? = null
    /**
     * Gate for the watchlist button. It is cleared when an add or delete is sent and set again
     * when mOptLiveData delivers the result, so taps made while a request is in flight are
     * ignored.
     */
    private var isOptionalOptDone = true

    override fun initViewModel() {
        mOptionalViewModel = getActivityViewModel(OptionalOptViewModel::class.java)
        lv1ViewModel = getActivityViewModel(BmpViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // readBundle runs before super.onCreate so that the lateinit mContractList is assigned, or
        // finish() requested, before the base class starts its own setup.
        readBundle(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    /**
     * The pager is built on focus gain, but only once: initViewPager returns at once after the
     * first call because mPagerAdapter is then non-null.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            initViewPager()
        }
    }

    /**
     * Wires observers and listeners, then checks watchlist state for the first contract. Viewing a
     * level-1 contract uses up one remaining view from lv1ViewModel. An empty list, which means
     * readBundle already called finish, skips the data step.
     */
    override fun init() {
        showOrHideSwitch(false)
        initLiveDateObserver()
        initListener()
        binding.snapshotWidget.setOptionIcon(false)
        //data
        if (CollectionUtils.isNotEmpty(mContractList)) {
            val mContractBean = mContractList[mCurrentPage]
            if (mContractBean != null) {
                mOptionalViewModel!!.judgeContractIsOptional(mContractBean)
                if (AccountUtil.isLevel1(mContractBean.marketType, mContractBean)) {
                    lv1ViewModel!!.decreaseRemainingTimes()
                }
            }
        }
    }

    override fun changeTitleChildView(index: Int) {
        binding.title.changeTitleView(index)
    }

    private fun setTitlePriceData(
        lastPriceStr: String?, changeStr: String?,
        changePctLStr: String?, changePctL: Long
    ) {
        binding.title.setPriceData(lastPriceStr, changeStr, changePctLStr, changePctL)
    }

    /*********************************************盘口和最新价，标题 */
    override fun setTitleContractBean(contractBean: ContractBean?) {
        binding.title.setContractBean(contractBean)
    }

    override fun onResume() {
        super.onResume()

        // The size check keeps onResume from indexing an empty list when readBundle finished the
        // activity. The result of queryRemoteOptional comes back through mRemoteChangeLiveData.
        if (mContractList.size > mCurrentPage) {
            val mContract = mContractList[mCurrentPage]
            mOptionalViewModel!!.judgeContractIsOptional(mContract)
        }
        mOptionalViewModel!!.queryRemoteOptional()
    }

    override fun onPause() {
        super.onPause()
        // Cancels the chart subscriptions registered under this class's simple name, so quotes
        // stop streaming while the screen is not in front.
        ChartUtils.cancelAllSubscribe(javaClass.simpleName)
    }

    /**
     * Returning from another screen counts as another view of a level-1 contract, the same as on
     * creation in init.
     */
    override fun onRestart() {
        super.onRestart()
        if (CollectionUtils.isNotEmpty(mContractList)) {
            val contractBean = mContractList[mCurrentPage]
            if (contractBean != null) {
                if (AccountUtil.isLevel1(contractBean.marketType, contractBean)) {
                    lv1ViewModel!!.decreaseRemainingTimes()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback exists only after initViewPager ran, which needs the window to have gained
        // focus.
        if (mOnPageChangeCallback != null) {
            binding.viewPager.unregisterOnPageChangeCallback(mOnPageChangeCallback!!)
        }
    }

    private fun initLiveDateObserver() {
        //观察自选股的增删改查
        mOptionalViewModel!!.mOptLiveData.observe(this) { searchOptionalBean: OptionalOptResultBean ->
            optOptional(searchOptionalBean.optType, searchOptionalBean.response)
            // Reopens the watchlist button only after optOptional has written the result locally
            // and updated the icon.
            isOptionalOptDone = true
        }
        mOptionalViewModel!!.mRemoteChangeLiveData.observe(this) {
            // A true value means the remote watchlist changed, so the current contract is checked
            // again to keep the star correct.
            if (it) {
                val mContractBean = mContractList[mCurrentPage]
                mOptionalViewModel!!.judgeContractIsOptional(mContractBean)
            }
        }
        mOptionalViewModel!!.mIsOptionalLiveData.observe(this) { result -> binding.snapshotWidget.setOptionIcon(result!!) }

        //数据监听
        LoginStateManager.getInstance().mLoginLiveData.observe(this) { loginState: LoginState ->
            //执行登录与交易账户的逻辑
            binding.chartShare.loadData()
            // Resumes the buy/sell flow only when the login was started by a buy/sell tap. The
            // flag is cleared first so one login resumes trading at most once. goTrade here
            // opens the side that was last requested.
            if (loginState.isPhoneLogin && mIsRequestBecauseEntrust) {
                mIsRequestBecauseEntrust = false
                if (loginState.isDiaLogIntercept) {
                    return@observe
                }
                goTrade(mEntrustIsBuy)
            }
        }
    }

    private fun optOptional(
        optType: Int,
        response: BaseObjectBean<OptionalResponse>?,
    ) {
        // A null response and a response with code 200 both take the first branch. That branch
        // writes the change to the local store, sets the star to optType == 1 and shows the
        // success text; optType 1 means add and any other value means delete. Any other code shows
        // the server message, or the fail string when the message is empty.
        val isFailed = response === null
        val isSuccess = !isFailed && response!!.code === 200
        val currentContract = mContractList[mCurrentPage]
        if (isFailed || isSuccess) {
            if (currentContract != null) {
                if (optType == 1) { //需要相应的更新本地，重新调用addLocalOptionalDao
                    mOptionalViewModel!!.addLocalOptionalDao(
                        currentContract,
                        response?.data
                    )
                } else {
                    mOptionalViewModel!!.deleteLocalOptionalDao(
                        currentContract
                    )
                }
                binding.snapshotWidget.setOptionIcon(optType == 1)
                //Toast
                @StringRes val str = if (optType == 1) R.string.optional_add_success else R.string.optional_delete_success
                MToast.makeShort(CyvavanApplication.getContext().getString(str))
            }
        } else { //失败逻辑
            @StringRes val str = if (optType == 1) R.string.optional_add_fail else R.string.optional_delete_fail
            // response is non-null here, because a null response went to the first branch.
            MToast.makeShort(if (!TextUtils.isEmpty(response!!.msg)) response.msg else CyvavanApplication.getContext().getString(str))
        }
    }

    //初始化数据和参数
    private lateinit var mContractList: MutableList<ContractBean>
    /**
     * Index of the visible page in mContractList. readBundle sets it to 0, and onPageSelected
     * keeps it in step with the pager afterwards.
     */
    var mCurrentPage = 0
    private var mPagerAdapter: QuotationViewPager2Adapter? = null
    private var mOnPageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Builds mContractList and puts the requested contract at index 0. The in-memory list wins
     * over saved state, and an empty result finishes the activity.
     */
    private fun readBundle(bundle: Bundle?) {
        val intent = intent
        var contractList: MutableList<ContractBean>? =
            QuotePageMemoryDataManager.getInstance().contractList
        // Saved state is read only when the in-memory list is empty. On a fresh launch the bundle
        // is null, the !! throws, and the catch leaves contractList empty.
        if (CollectionUtils.isEmpty(contractList)) {
            try {
                contractList = bundle!!.getSerializable(TAG) as MutableList<ContractBean>?
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (CollectionUtils.isEmpty(contractList)) {
            // The empty list is still assigned before finish, so the lateinit field is initialized
            // for init, onResume and onSaveInstanceState, which still run.
            mContractList = ArrayList()
            finish()
            return
        }
        mContractList = ArrayList()
        mContractList.addAll(contractList!!)
        //调整序列
        var intExtra =
            intent.getIntExtra("default_select_position", 0)
        mCurrentPage = intExtra
        // Moves the last element to the front (size − position) times, so the chosen contract
        // lands at index 0 and the cyclic order is kept. Example: with [A,B,C,D] and position 2, D
        // and then C move to the front, giving [C,D,A,B]. Position 0 rotates four times and leaves
        // the list unchanged; a position at or past the size rotates nothing.
        val lastIndex: Int = mContractList.size - 1
        while (lastIndex >= intExtra) {
            //将最后一个移到最前，使选中项位于首位
            val contractBean: ContractBean = mContractList[lastIndex]
            mContractList.removeAt(lastIndex)
            mContractList.add(0, contractBean)
            intExtra++
        }
        // After the rotation the selected contract is at index 0.
        mCurrentPage = 0
    }

    /**
     * Saves the rotated list under TAG, so readBundle can rebuild it when
     * QuotePageMemoryDataManager no longer holds one.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(
            TAG,
            mContractList as Serializable?
        )
    }

    /**
     * Reads the pager's current item rather than mCurrentPage; when called from onPageSelected the
     * two are equal. Share options and futures show the quote name followed by the internal code
     * in parentheses, such as "Name(CODE)". Other contracts show instrCode, a space, then the
     * name.
     */
    private fun updateTittle() {
        val mContractBean = mContractList[binding.viewPager.currentItem]
        if (MarketUtil.isShareOption(mContractBean.marketType)) {
            val str = "(" + mContractBean.opt.internalCode + ")"
            binding.title.setTitle(
                QuoteNameManager.getQuoteName(mContractBean) + str
            )
        } else if (MarketUtil.isFutures(mContractBean.marketType)) {
            val str = "(" + mContractBean.futureInstr.internalCode + ")"
            binding.title.setTitle(
                QuoteNameManager.getQuoteName(mContractBean) + str
            )
        } else {
            binding.title.setTitle(
                mContractBean.instrCode + " " + QuoteNameManager.getQuoteName(
                    mContractBean
                )
            )
        }
    }

    //视图交互还有导航逻辑
    private fun initListener() {
        binding.title
            .setOnItemClickListener { view, _, _, _ ->
                when (view.id) {
                    R.id.iv_arr -> {
                        // Taps within 1500 ms on the same view id are dropped.
                        if (com.selnerex.common.utils.ButtonUtil.isFastDoubleClick(
                                view.id,
                                1500
                            )
                        ) {
                            return@setOnItemClickListener
                        }
                        // Counts SearchActivity instances in the stack. With more than one, the
                        // main screen is started and told through BusUtils to show its market tab
                        // before this screen closes. Otherwise finishing simply returns to the
                        // previous screen.
                        var bottomStockActivity = 0
                        for (activity in ActivityUtils.getActivityList()) {
                            if (activity is SearchActivity) {
                                bottomStockActivity++
                            }
                        }
                        if (bottomStockActivity > 1) {
                            MainActivity.start(this@QuotationActivity)
                            BusUtils.post("showMarketFragment")
                        }
                        finish()
                    }
                    R.id.iv_right -> { //栈中已有搜索页则回退到搜索页，否则打开搜索页
                        var isContaintSearch = false
                        for (activity in ActivityUtils.getActivityList()) {
                            if (activity is SearchActivity) {
                                isContaintSearch = true
                                break
                            }
                        }
                        // The false argument closes the screens above the existing search page but
                        // keeps the search page itself.
                        if (isContaintSearch) {
                            ActivityUtils
                                .finishToActivity(SearchActivity::class.java, false)
                        } else {
                            SearchActivity.start(
                                this@QuotationActivity,
                                CyvavanApplication.getContext()
                                    .getString(R.string.tab_market), true
                            )
                        }
                    }
                    R.id.iv_switch_left -> {
                        // Steps back one page and wraps from the first page to the last; for
                        // example, with 3 pages, page 0 goes to page 2. setCurrentItem fires
                        // onPageSelected, which updates mCurrentPage. A level-1 contract is
                        // counted only when there is more than one page, since with a single page
                        // the switch stays on the same contract.
                        val curPosition = binding.viewPager.currentItem
                        if (curPosition != 0) {
                            binding.viewPager.setCurrentItem(curPosition - 1, false)
                            val exchangeCurrencyBean = mContractList[curPosition - 1]
                            if (AccountUtil.isLevel1(
                                    exchangeCurrencyBean.marketType,
                                    exchangeCurrencyBean
                                )
                            ) {
                                if (mContractList.size > 1) {
                                    lv1ViewModel!!.decreaseRemainingTimes()
                                }
                            }
                        } else {
                            val mAdapter = binding.viewPager.adapter
                            binding.viewPager.setCurrentItem(mAdapter!!.itemCount - 1, false)
                            val exchangeCurrencyBean =
                                mContractList[mAdapter.itemCount - 1]
                            if (AccountUtil.isLevel1(
                                    exchangeCurrencyBean.marketType,
                                    exchangeCurrencyBean
                                )
                            ) {
                                if (mContractList.size > 1) {
                                    lv1ViewModel!!.decreaseRemainingTimes()
                                }
                            }
                        }
                    }
                    R.id.iv_switch_right -> {
                        // Mirrors the left arrow: steps forward one page and wraps from the last
                        // page to page 0, with the same level-1 rule.
                        val currentItem = binding.viewPager.currentItem
                        val mAdapter = binding.viewPager.adapter
                        if (currentItem != mAdapter!!.itemCount - 1) {
                            binding.viewPager.setCurrentItem(currentItem + 1, false)
                            val exchangeCurrencyBean = mContractList[currentItem + 1]
                                ?: return@setOnItemClickListener
                            if (AccountUtil.isLevel1(
                                    exchangeCurrencyBean.marketType,
                                    exchangeCurrencyBean
                                )
                            ) {
                                if (mContractList.size > 1) {
                                    lv1ViewModel!!.decreaseRemainingTimes()
                                }
                            }
                        } else {
                            binding.viewPager.setCurrentItem(0, false)
                            val exchangeCurrencyBean = mContractList[0]
                                ?: return@setOnItemClickListener
                            if (AccountUtil.isLevel1(
                                    exchangeCurrencyBean.marketType,
                                    exchangeCurrencyBean
                                )
                            ) {
                                if (mContractList.size > 1) {
                                    lv1ViewModel!!.decreaseRemainingTimes()
                                }
                            }
                        }
                    }
                }
            }
        binding.snapshotWidget
            .setOnItemClickListener { view, _, _, _ ->
                when (view.id) {
                    R.id.iv_optional, R.id.tv_optional -> {
                        if (!isOptionalOptDone) {
                            return@setOnItemClickListener
                        }
                        isOptionalOptDone = false
                        val contractBean: ContractBean = mContractList[mCurrentPage]

                        // isOption mirrors the star icon. An unstarred contract is added. A
                        // starred one is deleted by the number of its local record.
                        if (!binding.snapshotWidget.isOption) {
                            mOptionalViewModel!!.addOptional(OptionalUtils.buildAddParam(contractBean))
                            SensorsQuoteEvent.trackOptionalAddDelEv(contractBean, true)
                        } else {
                            var param: OptionalBean? =
                                null
                            // Forex contracts are looked up under "FOREX" and all others under
                            // "ALL". The guest flag selects guest records.
                            param = if ("FOREX" == contractBean.marketType) {
                                //外汇需要特殊处理
                                OptionalDaoAgent.get().findUniqueOptional(
                                    contractBean.exchangeType,
                                    contractBean.instrCode,
                                    "FOREX",
                                    AccountUtil.isGuest()
                                )
                            } else {
                                OptionalDaoAgent.get()
                                    .findUniqueOptional(
                                        contractBean.exchangeType,
                                        contractBean.instrCode,
                                        "ALL",
                                        AccountUtil.isGuest()
                                    )
                            }
                            if (param != null) {
                                mOptionalViewModel!!.deleteOptional(param.no)
                                SensorsQuoteEvent.trackOptionalAddDelEv(contractBean, false)
                            } else {
                                // No local record means no delete request is sent and no result
                                // will arrive through mOptLiveData. The gate is reopened here;
                                // otherwise the button would stay locked.
                                isOptionalOptDone = true
                            }
                        }
                    }
                    R.id.tv_buy -> { //购买前校验
                        if (ButtonUtil.isFastDoubleClick()) {
                            return@setOnItemClickListener
                        }
                        // Marks the coming login as trade-triggered, so the login observer can
                        // resume trading once.
                        mIsRequestBecauseEntrust = true
                        goTrade(true)
                    }
                    R.id.tv_sell -> {
                        if (ButtonUtil.isFastDoubleClick()) {
                            return@setOnItemClickListener
                        }
                        mIsRequestBecauseEntrust = true
                        goTrade(false)
                    }
                }
            }
        binding.snapshotWidget.setOnShareButtonClickListener {
            //隐藏分享按钮
            binding.title.showHideTitleIcon(false)
            //合成三张图，顶部+中部+底部
            val topBitmap = ConvertUtils.view2Bitmap(binding.title)
            //显示分享按钮
            binding.title.showHideTitleIcon(true)
            // Looks up the current page's fragment by the tag "f" plus its index. The non-null
            // cast throws if no PagerFragment is attached under that tag.
            val fragment = supportFragmentManager
                .findFragmentByTag("f" + binding.viewPager.currentItem) as PagerFragment
            val middleBitmap: Bitmap? = fragment.getViewBitmap()
            val topAndmiddleBitmap = ScreenCaptureUtil.combineBitmapAtBottom(topBitmap, middleBitmap)
            val bottomBitmap: Bitmap? = ScreenCaptureUtil.getBitmap(binding.chartShare)
            // The shared image stacks the title, the page and chartShare from top to bottom.
            // Sharing is skipped if any combine or capture step returns null.
            if (topAndmiddleBitmap != null && bottomBitmap != null) {
                val bmp = ScreenCaptureUtil.combineBitmapAtBottom(topAndmiddleBitmap, bottomBitmap)

                if (bmp != null && CollectionUtils.isNotEmpty(mContractList) && mContractList.size > mCurrentPage) {
                    val contractBean: ContractBean = mContractList[mCurrentPage]
                    ShareStarter.getInstance()
                        .shareQuotePicture(this, bmp, contractBean.instrCode)
                }
            }
        }
    }

    private var mIsRequestBecauseEntrust = false //是否由交易触发的请求
    /**
     * Side of the last buy or sell request. goTrade saves it so the login observer can resume with
     * the same side.
     */
    private var mEntrustIsBuy = true

    /**
     * Picks the next step for the current contract. A guest goes to the app login. A user without
     * an account for the contract's market gets the open-account dialog. A user whose trade
     * session is not logged in gets tradeLogin. Otherwise the market's order screen opens.
     */
    fun goTrade(isBuy: Boolean) { //根据市场类型判断是否已开通对应交易账户
        mEntrustIsBuy = isBuy
        val contractBean: ContractBean = mContractList[mCurrentPage]
        val isFutures = MarketUtil.isFutures(contractBean.marketType)
        val isStock = MarketUtil.isStock(contractBean.marketType)
        val isForex = MarketUtil.isForex(contractBean.marketType)
        val isShareOption = MarketUtil.isShareOption(contractBean.marketType)
        var isMultipleAccount = false
        if (isFutures) {
            isMultipleAccount = CollectionUtils.isNotEmpty(AccountUtil.getMultipleFuturesAccount())
        } else if (isStock) {
            isMultipleAccount =
                CollectionUtils.isNotEmpty(AccountUtil.getMultipleSecuritiesAccount())
        } else if (isForex) {
            isMultipleAccount =
                CollectionUtils.isNotEmpty(AccountUtil.getMultipleForexAccount())
        } else if (isShareOption) {
            // Share options are checked against the futures account list, the same as futures.
            isMultipleAccount =
                CollectionUtils.isNotEmpty(AccountUtil.getMultipleFuturesAccount())
        }
        if (!AccountUtil.isGuest()) {
            if (isMultipleAccount) {
                if (isFutures || isShareOption) {
                    if (TradeDataDepository.getInstance().isFuturesLogin) {
                        // The futures and forex order screens get no side; only the stock screen
                        // receives BSFlag.
                        FuturesOrderActivity.start(this, contractBean)
                    } else {
                        tradeLogin(isBuy)
                    }
                } else if (isStock) {
                    if (TradeDataDepository.getInstance().isStockLogin) {
                        StockOrderActivity.start(
                            this, if (isBuy) BSFlag.BUY else BSFlag.SELL,
                            contractBean
                        )
                    } else {
                        tradeLogin(isBuy)
                    }
                } else {
                    if (TradeDataDepository.getInstance().isForexLogin) {
                        ForexOrderActivity.start(this, contractBean)
                    } else {
                        tradeLogin(isBuy)
                    }
                }
            } else {
                OpenAccountDialog(this, contractBean).show()
            }
        } else {
            // Because the tap set mIsRequestBecauseEntrust, a phone login reported by
            // LoginStateManager later calls goTrade again with mEntrustIsBuy.
            LoginHelper.startLogin()
        }
    }

    // 下单交易登录
    fun tradeLogin(isBuy: Boolean) {
        // Only the first account of the contract's trade account type is checked for a fingerprint
        // binding. A null or empty list does nothing.
        val type = MarketUtil.getTradeAccountType(mContractList[mCurrentPage])
        val list = AccountUtil.getTradeAccountList(type)
        if (list != null && list.size > 0) {
            val bean = list[0]
            // 如果设备支持指纹且已绑定指纹交易登录，则展示指纹登录
            if (FingerprintUtil.isAvailable(this) &&
                SettingConfig.getBindFingerprintTradeLogin(bean.type, bean.tradeAccountNumber)
            ) {
                fingerprintLogin(bean, isBuy)
            } else {
                showLoginDialog(isBuy)
            }
        }
    }

    /**
     * 指纹登录
     */
    private fun fingerprintLogin(bean: TradeMultipleAccountItem?, isBuy: Boolean) {
        if (bean == null) {
            return
        }
        // 判断指纹登录是否过期
        if (AccountUtil.getUser() != null
            && System.currentTimeMillis() > SettingConfig.getFingerprintLoginCreationTime(
                AccountUtil.getUser().getMobile()
            ) + AccountUtil.getFingerprintLoginValidity()
        ) { // 已超出天数期限，弹框提示，并关闭指纹登录
            if (AccountUtil.getUser() != null) {
                SettingConfig.putOpenFingerprintTradeLogin(AccountUtil.getUser().getMobile(), false)
            }
            // Turns fingerprint trade login off for the user and for every trade account, so later
            // trade logins use the password dialog.
            AccountUtil.closeAllTradeAccountFingerprintLogin()
            CommonDialog(this)
                .setContent(StringUtils.getString(R.string.fingerprint_trade_login_expired_des, AccountUtil.getFingerprintLoginDays()))
                .setPositive(
                    CyvavanApplication.getContext().getString(R.string.password_login)
                ) { dialog: DialogInterface?, which: Int -> showLoginDialog(isBuy) }
                .setNegative(
                    CyvavanApplication.getContext().getString(R.string.cancel)
                ) { dialog: DialogInterface?, which: Int -> }
                .show()
        } else {
            val fDialog = FingerprintLoginDialogFragment.newInstance()
            fDialog.setFingerprintAuthenticationCallback(object :
                FingerprintLoginDialogFragment.FingerprintAuthenticationCallback {
                override fun onAuthenticationSuccess() {
                    // 调用密码登录
                    showLoginDialog(isBuy)
                    if (AccountUtil.isSpFutureAccount() && MarketUtil.getTradeAccountType(mContractList[mCurrentPage]) === TradeConstant.TradeAccountType.FUTURES) {
                        return
                    }
                    // 指纹验证登录
                    ThreadUtils.getMainHandler().post {
                        mTradeLoginDialog!!.loginTradeAccount(
                            SettingConfig.getDecryptFingerprintTradeAccount(
                                bean.type, bean.tradeAccountNumber
                            ), true
                        )
                    }
                }

                override fun onAuthenticationFailure() {}
                override fun onPasswordLogin() {
                    // 密码登录
                    showLoginDialog(isBuy)
                }
            }, bean)
            fDialog.showDialog()
        }
    }

    /**
     * Created once in showLoginDialog and reused afterwards. The fingerprint path also calls
     * loginTradeAccount on it.
     */
    private var mTradeLoginDialog: TradeLoginDialog? = null

    private fun showLoginDialog(isBuy: Boolean) {
        val currentContract = mContractList[mCurrentPage]
        val type = MarketUtil.getTradeAccountType(currentContract)
        // An SP futures account cannot log in to futures trading here, so only a toast is shown.
        if (AccountUtil.isSpFutureAccount() && type === TradeConstant.TradeAccountType.FUTURES) {
            MToast.makeShort(R.string.tips_futures_ps)
            return
        }
        val list = AccountUtil.getTradeAccountList(type)
        // The dialog instance is reused, but its listeners are replaced on every call. Each
        // success callback therefore uses this call's contract and side and opens the matching
        // order screen.
        if (mTradeLoginDialog == null) {
            mTradeLoginDialog = TradeLoginDialog.newInstance("行情")
        }
        mTradeLoginDialog!!.setMultipleAccountList(list, type)
            .setLoginFuturesListener(object : TradeLoginDialog.LoginFuturesListener {
                override fun onSuccess() {
                    FuturesOrderActivity.start(this@QuotationActivity, currentContract)
                }

                override fun onFailure() {}
            })
            .setLoginStockListener(object : TradeLoginDialog.LoginStockListener {
                override fun onSuccess(stockType: TradeConstant.StockType) {
                    StockOrderActivity.start(
                        this@QuotationActivity,
                        if (isBuy) BSFlag.BUY else BSFlag.SELL,
                        currentContract
                    )
                }

                override fun onFailure(stockType: TradeConstant.StockType) {}
            })
            .setLoginForeignExchangeListener(object : TradeLoginDialog.LoginForeignExchangeListener {
                override fun onSuccess() {
                    ForexOrderActivity.start(
                        this@QuotationActivity,
                        currentContract
                    )
                }

                override fun onFailure() {}
            })
        mTradeLoginDialog!!.showDialog()
    }

    /*******************************************************实现交互的方法 */
    override fun updateTitleState(state: String?) {
        binding.title.setDes(state)
    }

    override fun updateTitleTime(time: String, timeZone: String) {
        // These updates are marshalled onto the UI thread; runOnUiThread runs the block at once
        // when already on it.
        runOnUiThread { binding.title.setTime(time + " " + timeZone) }
    }

    override fun updateTitlePrice(
        price: String?, changeStr: String?, changePct: String?,
        change: Long
    ) {
        runOnUiThread { setTitlePriceData(price, changeStr, changePct, change) }
    }

    override fun getButton(): QuotationShortButtonWidget {
        return binding.snapshotWidget
    }

    override fun showOrHideSwitch(isShow: Boolean) {
        binding.title.hidOrShowSwitchImg(isShow)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_quotation
    }

    /**
     * decreaseRemainingTimes is called on it each time a level-1 contract is viewed on this
     * screen.
     */
    var lv1ViewModel: BmpViewModel? = null

    /**
     * Creates the adapter over mContractList, with this activity passed as the pages'
     * OnQuotationInterface, and registers the page callback. The mPagerAdapter null check makes it
     * run only once.
     */
    private fun initViewPager() {
        if (mPagerAdapter == null) {
            mPagerAdapter = QuotationViewPager2Adapter(
                this@QuotationActivity,
                mContractList, this
            )
            binding.viewPager.adapter = mPagerAdapter
            // Swiping is disabled, so pages change only through the arrow buttons, which handle
            // the level-1 counting.
            binding.viewPager.isUserInputEnabled = false
            mOnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                //页面切换时回调
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // mCurrentPage is updated first, because the later steps and most other
                    // handlers read the contract at this index.
                    mCurrentPage = position
                    updateTittle()
                    val mContractBean = mContractList[position]
                    if (mOptionalViewModel != null) {
                        mOptionalViewModel!!.judgeContractIsOptional(mContractBean)
                    }
                    binding.title.clearText()
                }
            }
            binding.viewPager.registerOnPageChangeCallback(mOnPageChangeCallback!!)
            binding.viewPager.visibility = View.VISIBLE
        }
    }
}
