/*
 * Shows a two-page pager, with a warrant/CBBC list and a CBBC street distribution page, under a
 * title indicator and a header row that shows one chosen stock's live quote. showSearchStockView
 * stores the contract, fills the header, subscribes its snapshot through RotationViewModel and
 * makes both child pages reload. The snapshot observer then writes the price, change and percent
 * in up, down or normal colours. mModule, read from the arguments, sets the indicator alignment
 * and whether subscriptions follow visibility. mStockSubscribeList and mInstrCode are shared by
 * the subscribe, unsubscribe and observer paths.
 */
package com.cyvavan.market.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.StringUtils
import com.cyvavan.R
import com.cyvavan.base.helper.PrecisionHelper
import com.cyvavan.base.themeLoader.ThemeManager
import com.cyvavan.base.ui.LazyFragment
import com.cyvavan.base.utils.LanguageUtil2
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.databinding.FragmentRotationBinding
import com.cyvavan.home.model.QuotePageMemoryDataManager
import com.cyvavan.home.ui.helper.AccountUtil
import com.cyvavan.market.model.QuoteSocketManager
import com.cyvavan.market.quotation.view.activity.QuotationActivity
import com.cyvavan.market.utils.QuoteNameManager
import com.cyvavan.market.viewmodel.RotationViewModel
import com.cyvavan.trade.ui.adapter.BaseFragmentPagerAdapter
import com.cyvavan.trade.utils.TradeUtil

import cyvavan.quote.SubscribeInstrBaseInfo

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class RotationFragment : LazyFragment<FragmentRotationBinding>() {

    private lateinit var mViewModel: RotationViewModel
    lateinit var mModule: String
    lateinit var warrantCBBCFragment: WarrantCBBCFragment
    lateinit var cbbcStreetDistributionFragment: CBBCStreetDistributionFragment
    /**
     * Set to true only by showQuotationViewView.
     */
    var isQuotationView: Boolean = false
    /**
     * Code of the stock whose snapshot the header shows. It is empty until a stock is chosen, and
     * onPageSelected uses that emptiness to pick the default stock.
     */
    var mInstrCode: String = ""
    /**
     * Looked up on "SEHK" when the street distribution page opens before any stock is chosen.
     */
    private val defaultInstrCode = "0000100"

    companion object {
        const val TAG_ROTATION_CENTER_ACTIVITY = "RotationCenterActivity"
        const val MODULE = "key_module"
        const val TAB_PAGER_FRAGMENT = "PagerFragment"

       /**
        * Passing TAG_ROTATION_CENTER_ACTIVITY as module gives start-aligned titles and makes
        * subscriptions follow onVisible and onInvisible; any other value centres the titles.
        */
       @JvmStatic
        fun newInstance(module: String): RotationFragment {
            val fragment = RotationFragment()
            val bundle = Bundle()
            bundle.putString(MODULE, module)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Holds at most one entry, because subscribeStockSnapshot clears it before adding. The same
     * list is handed to the view model for subscribe and unsubscribe.
     */
    private val mStockSubscribeList = mutableListOf<SubscribeInstrBaseInfo>()

    /**
     * Order must match fragmentList: index 0 is the warrant list and index 1 is street
     * distribution. getCount and the title margins rely on this.
     */
    private val titleList: ArrayList<String> =
        arrayListOf(
            StringUtils.getString(R.string.warrant_CBBC),
            StringUtils.getString(R.string.CBBC_street_distribution)
        )

    private val fragmentList: ArrayList<Fragment> = arrayListOf()
    override fun getLayoutId(): Int {
        return R.layout.fragment_rotation
    }

    override fun initViewModel() {
        mViewModel = getFragmentViewModel(RotationViewModel::class.java)
    }

    override fun initArguments() {
        // A missing argument becomes the text "null", because toString on a null String? returns
        // that text, so the module checks simply fail.
        mModule = arguments?.getString(MODULE).toString()
    }

    override fun uiSetting() {
        initPagerAdapter()
    }

    override fun initData(savedInstanceState: Bundle?) {
        initObserver()
    }

    override fun onVisible() {
        subscribeRCStockSnapshot()
    }
    /**
     * Re-sends the current list in the rotation center module only; before any stock is chosen the
     * list is empty.
     */
    fun subscribeRCStockSnapshot(){
        if (StringUtils.equals(mModule, TAG_ROTATION_CENTER_ACTIVITY)) {
            mViewModel.subscribeStockSnapshot(mStockSubscribeList)
        }
    }
    /**
     * Snapshot unsubscription happens only in the rotation center module, but both child fragments
     * drop their callbacks in every module. initPagerAdapter must have run first, or the lateinit
     * children throw.
     */
    override fun onInvisible() {
        if (StringUtils.equals(mModule, TAG_ROTATION_CENTER_ACTIVITY)) {
            mViewModel.unSubscribeStockSnapshot(mStockSubscribeList)
            mViewModel.removeCallback()
        }
        warrantCBBCFragment.removeCallback()
        cbbcStreetDistributionFragment.removeCallback()
    }

    private fun initPagerAdapter() {
        // The indicator is a fixed 50dp high and as wide as its titles.
        val indicatorH = ConvertUtils.dp2px(50f)
        val pagerLp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, indicatorH)
        if (StringUtils.equals(mModule, TAG_ROTATION_CENTER_ACTIVITY)) {
            pagerLp.gravity = Gravity.START
        } else {
            pagerLp.gravity = Gravity.CENTER_HORIZONTAL
        }
        binding.magicIndicatorRotation.layoutParams = pagerLp
        val commonNavigator = CommonNavigator(activity)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val commonPagerTitleView = CommonPagerTitleView(context)
                commonPagerTitleView.setContentView(R.layout.view_rotation_mi_title)
                val titleTextView: TextView = commonPagerTitleView.findViewById(R.id.tv_rotation_title)
                val lp = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                lp.gravity = Gravity.CENTER_VERTICAL
                // In the rotation center the first title sits 15dp from the left edge, otherwise
                // at 0; the second title is always 8dp after the first. Any index past 1 keeps
                // zero margins.
                if (StringUtils.equals(mModule, TAG_ROTATION_CENTER_ACTIVITY)) {
                    when (index) {
                        0 -> lp.setMargins(ConvertUtils.dp2px(15f), 0, 0, 0)
                        1 -> lp.setMargins(ConvertUtils.dp2px(8f), 0, 0, 0)
                    }
                } else {
                    when (index) {
                        0 -> lp.setMargins(0, 0, 0, 0)
                        1 -> lp.setMargins(ConvertUtils.dp2px(8f), 0, 0, 0)
                    }
                }
                titleTextView.layoutParams = lp
                titleTextView.text = titleList.get(index)
                // Tapping a title only moves the pager; the bind call below carries pager
                // scrolling back into the indicator.
                commonPagerTitleView.setOnClickListener { binding.viewpagerRotation.currentItem = index }
                commonPagerTitleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {

                    override fun onSelected(index: Int, totalCount: Int) {
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                    }
                })
                return commonPagerTitleView
            }

            // Returning null draws no indicator line, only the title views.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }

        binding.magicIndicatorRotation.navigator = commonNavigator
        ViewPagerHelper.bind(binding.magicIndicatorRotation, binding.viewpagerRotation)
        // The children are built here and kept in fields, because onInvisible, the refresh methods
        // and showWarrantData call them directly.
        warrantCBBCFragment = WarrantCBBCFragment.newInstance()
        cbbcStreetDistributionFragment = CBBCStreetDistributionFragment.newInstance()
        fragmentList.add(warrantCBBCFragment)
        fragmentList.add(cbbcStreetDistributionFragment)
        // childFragmentManager nests the pages under this fragment, and getItem returns these same
        // instances.
        val fragmentAdapter = RotationPagerAdapter(childFragmentManager, titleList, fragmentList)
        binding.viewpagerRotation.adapter = fragmentAdapter
        binding.viewpagerRotation.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Street distribution page needs a stock; fall back to the default one
                if (StringUtils.isEmpty(mInstrCode) && position == 1) {
                    val code = defaultInstrCode
                    // If the lookup returns null, mInstrCode stays empty and the header stays
                    // hidden, so selecting page 1 again retries the lookup.
                    val contractBean = TradeUtil.getStockContract("SEHK", code)
                    if (contractBean != null) {
                        mInstrCode = defaultInstrCode
                        showSearchStockView(contractBean)
                    }

                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }


    private fun initObserver() {
        mViewModel.mQuoteSnapshot.observe(this, Observer {
            // Snapshots are ignored when nothing is subscribed or the code differs from
            // mInstrCode, for example a late update for the previous stock after the user
            // switches.
            if (CollectionUtils.isNotEmpty(mStockSubscribeList) && StringUtils.equals(mInstrCode, it.commonInfo.instrCode)) {
                var lastPrice = it.last
                // A last price of 0 is replaced by TradeUtil.getPreClose for the snapshot's
                // exchange and code, so the header shows that value instead of zero.
                if (lastPrice == 0L) {
                    lastPrice = TradeUtil.getPreClose(
                        TradeUtil.getStockContract(
                            it.commonInfo.exchange.toString(),
                            it.commonInfo.instrCode
                        ), it
                    )
                }

                binding.tvRotationStockLatestPrice.text = PrecisionHelper.getStringValue(
                    lastPrice,
                    it.commonInfo.precision,
                    3
                )

                binding.tvRotationStockUpDownAmount.text = PrecisionHelper.getSymbolStringValue(
                    it.riseFall,
                    it.commonInfo.precision,
                    3
                )

                // The ratio is formatted by PrecisionHelper with a sign, and then "%" is appended.
                binding.tvRotationStockUpDownPercent.text =
                    PrecisionHelper.getSymbolStringValue(it.rfRatio, 2) + "%"
                // All three fields take their colour from the sign of riseFall, so the latest
                // price is coloured by the change, not by its own value.
                if (it.riseFall > 0) {
                    ThemeManager.get().setTextColor(
                        binding.tvRotationStockLatestPrice,
                        R.attr.common_up_color
                    )
                    ThemeManager.get().setTextColor(
                        binding.tvRotationStockUpDownAmount,
                        R.attr.common_up_color
                    )
                    ThemeManager.get().setTextColor(
                        binding.tvRotationStockUpDownPercent,
                        R.attr.common_up_color
                    )
                } else if (it.riseFall < 0) {
                    ThemeManager.get().setTextColor(
                        binding.tvRotationStockLatestPrice,
                        R.attr.common_down_color
                    )
                    ThemeManager.get().setTextColor(
                        binding.tvRotationStockUpDownAmount,
                        R.attr.common_down_color
                    )
                    ThemeManager.get().setTextColor(
                        binding.tvRotationStockUpDownPercent,
                        R.attr.common_down_color
                    )
                } else {
                    ThemeManager.get().setTextColor(
                        binding.tvRotationStockLatestPrice,
                        R.attr.common_normal_color
                    )
                    ThemeManager.get().setTextColor(
                        binding.tvRotationStockUpDownAmount,
                        R.attr.common_normal_color
                    )
                    ThemeManager.get().setTextColor(
                        binding.tvRotationStockUpDownPercent,
                        R.attr.common_normal_color
                    )
                }
            }
        })

        // Resubscribe after the quote socket reconnects
        QuoteSocketManager.getInstance().mConnectLiveData.observe(
            this
        ) {
            // This reads the fragment's contractBean field, so nothing is resubscribed until a
            // stock has been chosen.
            contractBean?.let {
                subscribeStockSnapshot(it)
            }
        }
    }

    /**
     * The old list is unsubscribed before it is cleared. Clearing first would lose the entry
     * needed to close the old subscription, and that stock's updates would keep arriving.
     */
    private fun subscribeStockSnapshot(contractBean: ContractBean) {
        mInstrCode = contractBean.instrCode
        mViewModel.unSubscribeStockSnapshot(mStockSubscribeList)
        mStockSubscribeList.clear()
        mStockSubscribeList.add(
            TradeUtil.buildSnapshotBody(
                contractBean.instrCode,
                contractBean.exchangeType
            )
        )
        mViewModel.subscribeStockSnapshot(mStockSubscribeList)
    }

    /**
     * Hides the stock linkage view, starts a new query, then empties the list and its adapter, so
     * rows for the previous stock disappear while data loads.
     */
    private fun refreshRotationData() {
        warrantCBBCFragment.setStockLinkageViewVisible(false)
        warrantCBBCFragment.queryWarrantsData()
        warrantCBBCFragment.mData.clear()
        warrantCBBCFragment.mAdapter.show(0)
        warrantCBBCFragment.mAdapter.replaceData(warrantCBBCFragment.mData)
    }

    /**
     * Reloads the recovery price ranges and then the page data.
     */
    private fun refreshCBBCStreetDistributionData() {
        cbbcStreetDistributionFragment.loadRecoveryPriceRangeData()
        cbbcStreetDistributionFragment.queryData()
    }

    /**
     * Last chosen stock, read by the reconnect observer and by setPermissionSymbol.
     */
    private var contractBean: ContractBean? =null
    /**
     * The header is reset to placeholder text in the normal colour. It stays that way until the
     * first snapshot whose code matches reaches the observer.
     */
    fun showSearchStockView(contractBean: ContractBean) {
        this.contractBean=contractBean
        binding.llRotationStock.visibility = View.VISIBLE
        binding.viewRotationStockLine.visibility = View.VISIBLE
        binding.tvRotationStockName.text = QuoteNameManager.getQuoteName(contractBean)
        binding.tvRotationStockCode.text = contractBean.instrCode

        binding.tvRotationStockLatestPrice.text = StringUtils.getString(R.string.number_default_value)
        binding.tvRotationStockUpDownAmount.text = StringUtils.getString(R.string.number_default_value)
        binding.tvRotationStockUpDownPercent.text = StringUtils.getString(R.string.number_default_value)

        ThemeManager.get()
            .setTextColor(binding.tvRotationStockLatestPrice, R.attr.common_normal_color)
        ThemeManager.get()
            .setTextColor(binding.tvRotationStockUpDownAmount, R.attr.common_normal_color)
        ThemeManager.get()
            .setTextColor(binding.tvRotationStockUpDownPercent, R.attr.common_normal_color)
        setPermissionSymbol()
        // The click handler puts a one-element list holding this contract into
        // QuotePageMemoryDataManager before starting QuotationActivity with 0.
        binding.llRotationStock.setOnClickListener {
            val contractBeanList: MutableList<ContractBean> = mutableListOf()
            contractBeanList.add(contractBean)
            QuotePageMemoryDataManager.getInstance().contractList=contractBeanList
            QuotationActivity.start(context, 0)
        }
        // The subscription comes before the child refreshes. It also sets mInstrCode, which the
        // observer and the default-stock check in onPageSelected read.
        subscribeStockSnapshot(contractBean)
        refreshRotationData()
        refreshCBBCStreetDistributionData()
    }

    /**
     * Does nothing until a contract is stored and the header is visible. Real-time contracts get a
     * real icon per language config (0, 1, anything else); others get the delay icon, which is the
     * same drawable for configs 0 and 1.
     */
    fun setPermissionSymbol() {
        if (contractBean != null && binding.llRotationStock.visibility==View.VISIBLE) {
            if (AccountUtil.isReal(contractBean)) {
                val resId =
                    when (LanguageUtil2.getCurrentConfig()) {
                        0 -> R.drawable.ic_rotation_real
                        1 -> R.drawable.ic_rotation_real_traditional
                        else -> {
                            R.drawable.ic_rotation_real_en
                        }
                    }
                binding.ivRotationStockPermission.setImageResource(resId)
            } else {
                val resId =
                    when (LanguageUtil2.getCurrentConfig()) {
                        0 -> R.drawable.ic_rotation_delay
                        1 -> R.drawable.ic_rotation_delay
                        else -> {
                            R.drawable.ic_rotation_delay_en
                        }
                    }
                binding.ivRotationStockPermission.setImageResource(resId)
            }
        }
    }

    /**
     * Only records the code and sets the flag, with no subscription and no header. Because
     * mInstrCode is then non-empty, the default-stock fallback in onPageSelected no longer runs.
     */
    fun showQuotationViewView(contractBean: ContractBean) {
        mInstrCode = contractBean.instrCode
        isQuotationView = true
    }

    /**
     * getItem returns the prebuilt instance at that position, so fragmentList and titleList must
     * have the same length and order.
     */
    class RotationPagerAdapter(
        fragmentManager: FragmentManager,
        titleList: List<String>,
        val fragmentList: List<Fragment>
    ) : BaseFragmentPagerAdapter(fragmentManager, titleList) {
        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }
    }

    /**
     * Switches to the warrant page first and then hands type and callprice to that child
     * unchanged.
     */
    fun showWarrantData(type: Int, callprice: LongArray) {
        binding.viewpagerRotation.currentItem = 0
        warrantCBBCFragment.showWarrantData(type, callprice)
    }
}
