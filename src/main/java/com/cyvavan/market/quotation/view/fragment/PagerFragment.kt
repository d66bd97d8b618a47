/*
 * Shows the tabbed quote screen for one contract: a ViewPager2 of child pages under a
 * MagicIndicator tab bar, with the tabs and pages picked from the contract's market, category and
 * the app language. The contract comes in through newInstance arguments and sets up the view
 * models in initArguments. uiSetting builds the pages and tabs once. Each time the fragment
 * becomes visible it registers LiveData observers and starts the subscriptions, and it removes the
 * observers when hidden. Snapshot and trading-state updates are turned into title time, price and
 * state strings and pushed to the host through quotationInterface.
 */
package com.cyvavan.market.quotation.view.fragment

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ConvertUtils
import com.cyvavan.R
import com.cyvavan.base.helper.PrecisionHelper
import com.cyvavan.base.ui.LazyFragment
import com.cyvavan.base.utils.LanguageUtil2
import com.cyvavan.base.utils.ThirtyTwoUtils
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.databinding.PagefragmentBinding
import com.cyvavan.home.ui.helper.AccountUtil
import com.cyvavan.market.bean.TradeSymbolStateBean
import com.cyvavan.market.interfaces.OnQuotationInterface
import com.cyvavan.market.quotation.chart.helper.ChartUtils
import com.cyvavan.market.quotation.snapshot.helper.SnapDataHelper
import com.cyvavan.market.quotation.view.activity.QuotationActivity
import com.cyvavan.market.quotation.viewmodel.QuotationViewModel
import com.cyvavan.market.ui.fragment.RotationFragment
import com.cyvavan.market.ui.fragment.ShareOptionFragment
import com.cyvavan.market.utils.MarketUtil
import com.cyvavan.market.utils.ScreenCaptureUtil
import com.cyvavan.market.utils.TimeAbbreviationUtil
import com.cyvavan.market.viewmodel.BmpViewModel
import com.cyvavan.trade.utils.DateTimeUtils
import com.cyvavan.widget.ViewPager2Helper
import com.cyvavan.widget.dialog.LoginAndOpenAccountDialogManager
import com.cyvavan.widget.dialog.OpenAccountDialog
import com.selnerex.common.utils.ButtonUtil
import cyvavan.quote.QuoteSnapshot
import cyvavan.quote.SessionType
import java.util.TimeZone
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class PagerFragment : LazyFragment<PagefragmentBinding>() {

    /**
     * Created only for BMP contracts. Whether it is null decides which snapshot source loadData
     * queries and which observer in registerLiveData updates the title.
     */
    private var bmpViewModel: BmpViewModel? = null
    /**
     * Set in initArguments. Every other method reads it, so none of them may run before the
     * arguments are parsed.
     */
    internal lateinit var contractBean: ContractBean

    private lateinit var quoViewModel: QuotationViewModel

    /**
     * Filled by createFragment in the same order as fragments, so in every branch except forex tab
     * i is the title of page i. The forex branch adds no titles and hides the tab bar.
     */
    var titles: MutableList<String> = ArrayList()
    /**
     * Element 0 is always the quote page (QuoteFragment or HKStockQuoteFragment) because every
     * createFragment branch calls createQuoteFragment before adding any other page. onVisible, the
     * page callback and getViewBitmap rely on this.
     */
    var fragments: MutableList<Fragment> = ArrayList()

    private var rotationFragment: RotationFragment? = null

    /**
     * Host callback for title updates and the switch. It must be set before uiSetting, because
     * createQuoteFragment copies the current reference into a QuoteFragment when the page is
     * built.
     */
    var quotationInterface: OnQuotationInterface? = null

    /**
     * The cast throws if the fragment was created without the KEY argument, so build it through
     * newInstance. prepareMust runs before the contract is handed to the view model.
     */
    override fun initArguments() {
        contractBean = arguments?.getSerializable(KEY) as ContractBean
        if (AccountUtil.isBmp(contractBean)) {
            bmpViewModel = getFragmentViewModel(BmpViewModel::class.java)
        }
        quoViewModel = getFragmentViewModel(QuotationViewModel::class.java)
        quoViewModel.prepareMust(contractBean.marketType)
        quoViewModel.setContractBean(contractBean)
    }

    override fun getLayoutId() = R.layout.pagefragment

    override fun onVisible() {
        super.onVisible()
        // Picks the title layout. It is 0 only when the first page is showing and its quote
        // fragment reports mTitlePosition 0. Any other page, or an empty list, gives 1.
        if (binding.viewPage.currentItem == 0 && fragments.size > 0) {
            if (fragments[0] is QuoteFragment) {
                if ((fragments[0] as QuoteFragment).mTitlePosition == 0) {
                    quotationInterface?.changeTitleChildView(0)
                } else quotationInterface?.changeTitleChildView(1)
            }
            if (fragments[0] is BaseQuoteFragment<*>) {
                if ((fragments[0] as HKStockQuoteFragment).mTitlePosition == 0) {
                    quotationInterface?.changeTitleChildView(0)
                } else quotationInterface?.changeTitleChildView(1)
            }
        } else {
            quotationInterface?.changeTitleChildView(1)
        }

        // Observers are added on every visibility change. onInvisible removes them again, so
        // repeated show/hide cycles do not leave duplicate observers.
        registerLiveData()
        loadData()
        showTip()
    }

    override fun onInvisible() {
        super.onInvisible()
        unRegisterLiveData()
    }

    override fun initListener() {
        // Page changes come only from tab taps, because user swiping is disabled in uiSetting.
        binding.viewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                // When a rotation page is opened, it is pointed at the first page's associated
                // index contract, which replaces the contract it was first given in
                // createRotationFragment. If that contract is null, it keeps what it showed
                // before.
                if (fragments.size > position && fragments[position] is RotationFragment) {
                    if ((fragments[0] is BaseQuoteFragment<*>) || (fragments[0] is QuoteFragment)) {
                        if (fragments[0] is QuoteFragment) {
                            val indexContract = (fragments[0] as QuoteFragment).helper.associationIndexContract
                            if (indexContract != null) {
                                (fragments[position] as RotationFragment).showQuotationViewView(indexContract)
                            }
                        } else if (fragments[0] is HKStockQuoteFragment) {
                            val indexContract = (fragments[0] as HKStockQuoteFragment).associationIndexContract
                            if (indexContract != null) {
                                (fragments[position] as RotationFragment).showQuotationViewView(indexContract)
                            }
                        }
                    }

                }
                // Going back to page 0 sets layout 0 only if the quote page's mTitlePosition is 0,
                // and otherwise leaves the title as it is. Every other page forces layout 1.
                if (position == 0) {
                    if (fragments[0] is QuoteFragment) {
                        if ((fragments[0] as QuoteFragment).mTitlePosition == 0) {
                            quotationInterface?.changeTitleChildView(0)
                        }
                    } else if (fragments[0] is BaseQuoteFragment<*>) {
                        if ((fragments[0] as BaseQuoteFragment<*>).mTitlePosition == 0) {
                            quotationInterface?.changeTitleChildView(0)
                        }
                    }

                } else {
                    quotationInterface?.changeTitleChildView(1)
                }
            }

        })
    }

    override fun uiSetting() {
        // Must run before the navigator adapter is attached, because getCount and getTitleView
        // read titles.
        createFragment()
        val commonNavigator = CommonNavigator(context)
        // Adjust mode spreads the tabs across the bar's width instead of letting them scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount() = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                commonPagerTitleView.setContentView(R.layout.page_view_tab)
                val textView = commonPagerTitleView.findViewById<TextView>(R.id.tv_title)
                textView.text = titles[index]
                commonPagerTitleView.setOnClickListener {
                    if (!ButtonUtil.isFastDoubleClick(index)) {
                        // The options tab is matched by its displayed text. Guests get the login
                        // dialog with this tab's index. Users without a futures account get the
                        // open-account dialog. In both cases the page does not change.
                        if (textView.text.toString() == getString(R.string.options) && AccountUtil.isGuest()) {
                            val loginListener = LoginDialogListener(context, this@PagerFragment, index)
                            LoginAndOpenAccountDialogManager(context).startLoginDialog(loginListener)
                        } else if (textView.text.toString() == getString(R.string.options) && CollectionUtils.isEmpty(AccountUtil.getMultipleFuturesAccount())) {
                            val dialog = OpenAccountDialog(context,contractBean)
                            dialog.show()
                            dialog.setTitle(getString(R.string.open_future_dialog_title))
                        } else {
                            // The indicator is driven by hand for the tapped index and the pager
                            // jumps without animation, so the tab bar and the page switch
                            // together.
                            binding.magicIndicator.onPageSelected(index)
                            binding.magicIndicator.onPageScrolled(index, 0f, 0)
                            binding.viewPage.setCurrentItem(index, false)
                        }
                    }
                }
                commonPagerTitleView.onPagerTitleChangeListener = PagerTitleChangeListener(textView, context)
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.yOffset = ConvertUtils.dp2px(5f).toFloat()
                indicator.roundRadius = ConvertUtils.dp2px(2f).toFloat()
                // The indicator is a fixed 10dp line with 2dp rounded ends, placed 5dp from the
                // bottom.
                indicator.lineWidth = ConvertUtils.dp2px(10f).toFloat()
                indicator.setColors(context.resources.getColor(R.color.color_3773E1))
                return indicator
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        binding.viewPage.adapter = PagerFragmentAdapter(this)
        // With swiping off, the tap handler above is the only path to another page, so the options
        // login and account checks cannot be skipped.
        binding.viewPage.setUserInputEnabled(false)
        ViewPager2Helper.bind(binding.magicIndicator, binding.viewPage)
        val quoteTip = binding.quoteTip
        quoteTip.setContractBean(contractBean)

        // The host switch is shown for every market except share options and futures.
        if (!MarketUtil.isShareOption(contractBean.marketType) && !MarketUtil.isFutures(contractBean.marketType)) {
            quotationInterface?.showOrHideSwitch(true)
        } else {
            quotationInterface?.showOrHideSwitch(false)
        }
    }


    /**
     * The branch order matters. An index is matched first whatever its market, so it always gets
     * just the market and rotation tabs. Across branches, English mode drops the research, finance
     * and profile pages. For example, a US stock in English gets titles market and analyze with
     * pages quote and analysis, while in other languages it gets five tabs.
     */
    private fun createFragment() {

        if (MarketUtil.isIndex(contractBean.categoryType)) {
            titles.add(getString(R.string.tab_market))
            titles.add(getString(R.string.rotation_certificate))
            createQuoteFragment()
            createRotationFragment()

        } else if (MarketUtil.isFutures(contractBean.marketType)) { //期货
            titles.add(getString(R.string.tab_market))
            titles.add(getString(R.string.futures))
            // Only HK futures whose instrCode does not contain "HTI" get the options tab. The same
            // test is repeated below for the page, so titles and pages stay aligned.
            if (MarketUtil.isHKFutures(contractBean.marketType)) {
                if (!contractBean.instrCode.contains("HTI")) {
                    titles.add(getString(R.string.options))
                }
            }
            titles.add(getString(R.string.contract_data)) //合约资料
            createQuoteFragment()
            fragments.add(RelatedFuturesFragment.newInstance(contractBean))
            if (MarketUtil.isHKFutures(contractBean.marketType)) {
                if (!contractBean.instrCode.contains("HTI")) {
                    fragments.add(ShareOptionFragment.newInstance(contractBean)) //关联期权
                }
            }
            fragments.add(FutureInformationFragment.newInstance(contractBean)) //合约资料
        } else if (MarketUtil.isTRST(contractBean)) {
            titles.add(getString(R.string.tab_market))
            if (!LanguageUtil2.isEn()) {
                titles.add(getString(R.string.tab_invest))
            }
            titles.add(getString(R.string.rotation_certificate))
            createQuoteFragment()
            if (!LanguageUtil2.isEn()) {
                fragments.add(ResearchReportFragment.newInstance(contractBean))
            }
            createRotationFragment()
        } else if (MarketUtil.isWRNT(contractBean)) {
            titles.add(getString(R.string.tab_market))
            titles.add(getString(R.string.rotation_certificate))
            createQuoteFragment()
            createRotationFragment()
        } else if (contractBean.stockInstr != null
            && MarketUtil.isHKExceptStock(contractBean.marketType, contractBean.stockInstr.instrumentCode)
        ) {
            titles.add(getString(R.string.tab_market))
            if (!LanguageUtil2.isEn()) {
                titles.add(getString(R.string.tab_invest))
            }
            createQuoteFragment()
            if (!LanguageUtil2.isEn()) {
                fragments.add(ResearchReportFragment.newInstance(contractBean))
            }

        } else if (MarketUtil.isUSStock(contractBean.marketType)) {
            titles.add(getString(R.string.tab_market))
            if (!LanguageUtil2.isEn()) {
                titles.add(getString(R.string.tab_invest))
            }
            titles.add(getString(R.string.analyze))
            if (!LanguageUtil2.isEn()) {
                titles.add(getString(R.string.finance))
                titles.add(getString(R.string.brief))
            }
            createQuoteFragment()
            if (!LanguageUtil2.isEn()) {
                fragments.add(ResearchReportFragment.newInstance(contractBean))
            }
            fragments.add(AnalysisFragment.newInstance(contractBean))
            if (!LanguageUtil2.isEn()) {
                fragments.add(FinanceFragment.newInstance(contractBean))
                fragments.add(ProfileFragment.newInstance(contractBean))
            }

        } else if (MarketUtil.isShareOption(contractBean.marketType)) {//股票期权 、选择权
            titles.add(getString(R.string.tab_market))
            titles.add(getString(R.string.contract_data))
            titles.add(getString(R.string.option_chain))
            createQuoteFragment()
            fragments.add(FutureInformationFragment.newInstance(contractBean))
            fragments.add(ShareOptionFragment.newInstance(contractBean))
        } else if (MarketUtil.isForex(contractBean)) {
            // Forex has a single page, so the tab bar is hidden and no titles are added.
            binding.magicIndicator.visibility = View.GONE
            createQuoteFragment()
        } else if (MarketUtil.isDarkDisk(contractBean.instrCode)) {
            titles.add(getString(R.string.tab_market))
            if (!LanguageUtil2.isEn()) {
                titles.add(getString(R.string.tab_invest))
            }
            titles.add(getString(R.string.analyze))
            if (!LanguageUtil2.isEn()) {
                titles.add(getString(R.string.finance))
                titles.add(getString(R.string.brief))
            }
            createQuoteFragment()
            if (!LanguageUtil2.isEn()) {
                fragments.add(ResearchReportFragment.newInstance(contractBean))
            }
            fragments.add(AnalysisFragment.newInstance(contractBean))
            if (!LanguageUtil2.isEn()) {
                fragments.add(FinanceFragment.newInstance(contractBean))
                fragments.add(ProfileFragment.newInstance(contractBean))
            }
        } else {
            titles.add(getString(R.string.tab_market))
            if (!LanguageUtil2.isEn()) {
                titles.add(getString(R.string.tab_invest))
            }
            titles.add(getString(R.string.analyze))
            if (!LanguageUtil2.isEn()) {
                titles.add(getString(R.string.finance))
                titles.add(getString(R.string.brief))
            }

            titles.add(getString(R.string.rotation_certificate))
            createQuoteFragment()
            if (!LanguageUtil2.isEn()) {
                fragments.add(ResearchReportFragment.newInstance(contractBean))
            }
            fragments.add(AnalysisFragment.newInstance(contractBean))
            if (!LanguageUtil2.isEn()) {
                fragments.add(FinanceFragment.newInstance(contractBean))
                fragments.add(ProfileFragment.newInstance(contractBean))
            }

            createRotationFragment()
        }
    }


    /**
     * The new rotation page starts out showing this contract. onPageSelected may later switch it
     * to the associated index contract.
     */
    private fun createRotationFragment() {
        rotationFragment = RotationFragment.newInstance("PagerFragment")
        if (rotationFragment != null) {
            rotationFragment?.showQuotationViewView(contractBean)
        }
        fragments.add(rotationFragment!!)
    }

    private fun createQuoteFragment() {
        // HK stocks that are not indices use HKStockQuoteFragment, which does not receive
        // quotationInterface. All other contracts get a QuoteFragment wired to the host callback.
        if (MarketUtil.isHkStock(contractBean.marketType) && !MarketUtil.isIndex(contractBean.categoryType)) {
            val fragment = HKStockQuoteFragment.newInstance(contractBean)
            fragments.add(fragment)
        } else {
            val fragment = QuoteFragment.newInstance(contractBean)
            fragment.mOnQuotationInterface = quotationInterface
            fragments.add(fragment)
        }

    }

    private fun updateTitleTime(snapshot: QuoteSnapshot) {
        // A zero timestamp means no source time, so the title time is left as it was.
        if (snapshot.sourceUpdateTime == 0L) return
        // The timestamp is scaled down by a factor of a million before formatting (5,000,000
        // becomes 5). It is shown in the zone that TimeAbbreviationUtil maps to "CCT" and labelled
        // "CCT".
        val dateByTimeStamp: String = DateTimeUtils.getDateByTimeStamp(
            (snapshot.sourceUpdateTime * 1E-6).toLong(),
            TimeZone.getTimeZone(TimeAbbreviationUtil.getTimeZone("CCT")),
            "MM-dd HH:mm:ss"
        )

        quotationInterface?.updateTitleTime(dateByTimeStamp, "CCT")
    }

    private fun updateTitlePrice(snapshot: QuoteSnapshot) {
        // The last price is converted with the contract's own precision. The rise/fall amount uses
        // ChartUtils.getPrecision instead. Each is passed to showQuotedPrice as both a double and
        // a preformatted string.
        val last: Long = snapshot.getLast()
        val floatLast: Double = PrecisionHelper.getRealValue(last, contractBean)
        val stringValue: String = MarketUtil.getStringValue(last, contractBean)
        val s1: String? = ThirtyTwoUtils.showQuotedPrice(contractBean, floatLast, stringValue)
        val riseFall: Long = snapshot.getRiseFall()
        val floatRiseFall: Double =
            PrecisionHelper.getRealValue(riseFall, ChartUtils.getPrecision(contractBean))
        val stringValue1: String = MarketUtil.getStringValue(riseFall, contractBean)
        val s2: String? = ThirtyTwoUtils.showQuotedPrice(contractBean, floatRiseFall, stringValue1)


        // The ratio is formatted by getStringValue with arguments 2 and 2, and the raw riseFall
        // value is sent along with the strings.
        quotationInterface?.updateTitlePrice(
            s1,
            s2,
            PrecisionHelper.getStringValue(snapshot.getRFRatio(), 2, 2),
            snapshot.riseFall
        )
    }

    /**
     * 注册LiveData
     */
    private fun registerLiveData() {
        // Futures and share options pass when productCode matches their own future or option code.
        // Every other case reaches the last branch, which lets the update through only for stock
        // or forex contracts whose productCode equals instrCode.
        quoViewModel.getmTradeSymbolStatData().observe(this) { tradeSymbolStatData: TradeSymbolStateBean? ->
            if (MarketUtil.isFutures(contractBean.marketType)
                && tradeSymbolStatData?.productCode == contractBean.futureInstr.code
            ) {
                //期货数据
            } else if (MarketUtil.isShareOption(contractBean.marketType) && tradeSymbolStatData?.productCode == contractBean.opt.code) {
                //期权数据
            } else if (!(MarketUtil.isStock(contractBean.marketType) || MarketUtil.isForex(contractBean)) || tradeSymbolStatData!!.productCode != contractBean.instrCode) {
                return@observe
            }
            quotationInterface?.updateTitleState(tradeSymbolStatData?.getDisplayMesg(contractBean))
        }
        quoViewModel.noLimitSnapLiveData.observe(this) { helper: SnapDataHelper? ->
            if (isVisible && helper != null) {
                // BMP contracts are skipped here. Their title comes from the bmpViewModel snapshot
                // observer below.
                if (!AccountUtil.isBmp(contractBean)) {
                    //如果是美股并且不是交易时间，那么不处理
                    if (MarketUtil.isUSStock(contractBean.marketType) && helper.snapshot.sessionType != SessionType.INTRADAY) {
                        return@observe
                    }
                    //过滤内容不一样的Snapshot
                    if (contractBean.instrCode != helper.snapshot.commonInfo.instrCode) {
                        // For dark-disk contracts a snapshot with a different code is still
                        // accepted when its basicData carries this contract's code.
                        if (MarketUtil.isDarkDisk(contractBean.instrCode)) {
                            if (contractBean.instrCode != helper.basicData.commonInfo.instrCode) {
                                return@observe
                            }
                        } else {
                            return@observe
                        }
                    }
                    updateTitleTime(helper.snapshot)
                    updateTitlePrice(helper.snapshot)
                }
            }
        }
        if (bmpViewModel != null) {
            // Updates the title only while visible and only for snapshots of this contract.
            bmpViewModel!!.mSnapshotLiveData?.observe(this) { quoteSnapshot: QuoteSnapshot? ->
                if (quoteSnapshot != null && isVisible) {
                    if (contractBean.instrCode == quoteSnapshot.commonInfo.instrCode) {
                        updateTitleTime(quoteSnapshot)
                        updateTitlePrice(quoteSnapshot)
                    }
                }
            }
        }

        // Only a QuotationActivity host provides lv1ViewModel. Each change in remaining times
        // re-checks level 1: level-1 access hides the tip, and anything else recomputes it.
        if (activity != null && activity is QuotationActivity) {
            val lv1ViewModel = (activity as QuotationActivity).lv1ViewModel
            lv1ViewModel?.mRemainingTimes?.observe(this) {
                if (AccountUtil.isLevel1(contractBean.marketType, contractBean)) {
                    binding.quoteTip.visibility = View.GONE
                } else {
                    showTip()
                }
            }
        }

    }

    /**
     * Mirrors registerLiveData by removing every observer tied to this fragment as owner. The
     * activity cast is conditional, so other hosts are skipped.
     */
    private fun unRegisterLiveData() {
        quoViewModel.getmTradeSymbolStatData().removeObservers(this)
        quoViewModel.noLimitSnapLiveData.removeObservers(this)
        (activity as? QuotationActivity)?.lv1ViewModel?.mRemainingTimes?.removeObservers(this)
        if (bmpViewModel != null) {
            bmpViewModel!!.mSnapshotLiveData?.removeObservers(this)
        }
    }

    /**
     * Called from onVisible. BMP contracts fetch a snapshot through bmpViewModel, all contracts
     * subscribe to trading state, and only non-BMP contracts subscribe to detail data.
     */
    fun loadData() {
        if (bmpViewModel != null) {
            bmpViewModel!!.querySnapshot(contractBean)
        }
        quoViewModel.subscribeTradeSymbolSate(contractBean)
        if (bmpViewModel == null) {
            quoViewModel.subscribeDetail(contractBean)
        }
    }

    /**
     * 显示提示
     */
    private fun showTip() {
        // BMP and Dlite contracts always show the tip. Two specific instrument codes get their own
        // text, HK stocks and indices get the mod text, and HK futures and share options get BMP
        // or Dlite text. Other markets keep whatever text was set before. Otherwise a delayed,
        // non-forex contract shows its market's delay tip, and everything else hides the tip.
        if (AccountUtil.isBmp(contractBean) || AccountUtil.isDlite(contractBean)) {
            binding.quoteTip.visibility = View.VISIBLE
            if ("0000100" == contractBean.instrCode || "0001400" == contractBean.instrCode) {
                binding.quoteTip.setBmpHitText(getString(R.string.bmp_hint_des))
            } else if (MarketUtil.isHKStock(contractBean.marketType) || MarketUtil.isIndex(contractBean.categoryType)) {
                binding.quoteTip.setBmpHitText(getString(R.string.bmp_hint_mod_des))
            } else if (MarketUtil.isHKFutures(contractBean.marketType) || MarketUtil.isShareOption(contractBean.marketType)) {
                if (AccountUtil.isBmp(contractBean)) {
                    binding.quoteTip.setBmpHitText(getString(R.string.bmp_hint_mod_des))
                } else if (AccountUtil.isDlite(contractBean)) {
                    binding.quoteTip.setBmpHitText(getString(R.string.dlite_hint_text))
                }
            }
        } else {
            if (AccountUtil.isDelay(contractBean) && !MarketUtil.isForex(contractBean)) {
                binding.quoteTip.visibility = View.VISIBLE
                binding.quoteTip.setBmpHitText(MarketUtil.getDelayTip(contractBean.marketType))
            } else {
                binding.quoteTip.visibility = View.GONE
            }
        }
    }

    /**
     * Builds a share image. Forex has no tab bar, so only the quote page's bitmap is returned.
     * Other contracts render the tab bar and join the quote bitmap below it. The result is null
     * only if page 0 is neither quote type.
     */
    fun getViewBitmap(): Bitmap? {
        return if (MarketUtil.isForex(contractBean)) {
            if (fragments[0] is QuoteFragment) {
                (fragments[0] as QuoteFragment).getQuoteBitmap()
            } else if (fragments[0] is HKStockQuoteFragment) {
                (fragments[0] as HKStockQuoteFragment).quoteBitmap
            } else null
        } else {
            val bitmap = ConvertUtils.view2Bitmap(binding.magicIndicator)
            if (fragments[0] is QuoteFragment) {
                ScreenCaptureUtil.combineBitmapAtBottom(bitmap, (fragments[0] as QuoteFragment).getQuoteBitmap())
            } else if (fragments[0] is HKStockQuoteFragment) {
                ScreenCaptureUtil.combineBitmapAtBottom(
                    bitmap,
                    (fragments[0] as HKStockQuoteFragment).quoteBitmap
                )
            } else null
        }
    }

    /**
     * newInstance stores the contract under KEY, and initArguments reads it back with the same
     * key.
     */
    companion object {
        const val KEY = "contract"
        @JvmStatic
        fun newInstance(contractBean: ContractBean): PagerFragment {
            val args = Bundle()
            args.putSerializable(KEY, contractBean)
            val fragment = PagerFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
