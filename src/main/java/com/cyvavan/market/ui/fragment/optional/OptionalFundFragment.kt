/*
 * Adapts the optional-list fragment to funds, which get their quotes from one batch request
 * instead of a subscription. Each time the base class binds fund data, queryFundQuote copies
 * mNormalList into instrCodeList and optionalMap and sends the codes to FundMarketViewModel. When
 * the results arrive, the observer writes prices and names into the matching OptionalBean objects
 * and sorts the list again locally. The subscribe, polling and K-line hooks are emptied. A click
 * opens a web detail page built from the fund's isin and classType.
 */
package com.cyvavan.market.ui.fragment.optional

import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.LogUtils
import com.cyvavan.base.ui.CommonWebViewActivity
import com.cyvavan.base.viewmodel.ShareViewModel
import com.cyvavan.dao.bean.OptionalBean
import com.cyvavan.market.viewmodel.FundMarketViewModel
import com.cyvavan.web.interactive.help.WebViewUrlConfig
import com.cyvavan.widget.linkage.OptionalStockLinkageView
import com.cyvavan.widget.linkage.StockLinkageView
import com.cyvavan.widget.linkage.sort.OptionalFundSortComparator
import com.cyvavan.widget.linkage.sort.SortField
import com.selnerex.common.config.DictKeyManger

class OptionalFundFragment : OptionalFragment() {

    private val instrCodeList: MutableList<String> = mutableListOf()
    /**
     * Keys are instrCode values, but results are looked up by dto.isin, so a result updates a bean
     * only where the two values are equal; entries are overwritten, never removed.
     */
    private val optionalMap: MutableMap<String, OptionalBean> = mutableMapOf() // 用于关联基金返回的数据更新最新价等信息

    override fun initViewModel() {
        super.initViewModel()
        // fundMarketViewModel is lateinit, so it must be set here before initLiveData or
        // queryFundQuote read it.
        fundMarketViewModel = getFragmentViewModel(FundMarketViewModel::class.java)
        appViewModelProvider.get(ShareViewModel::class.java).apply {
            // A theme change redraws every row.
            mIsNightThemeLiveData.observe(this@OptionalFundFragment) {
                mAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun uiSetting() {
        super.uiSetting()
        mLinkageView.getTitleLeftFuncIv().visibility = View.GONE
    }

    override fun createAdapter(datas: MutableList<OptionalBean>): StockLinkageView.Adapter<OptionalBean> {
        return (super.createAdapter(datas) as OptionalStockLinkageView.Adapter).apply {
            mode = 0
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Sorting by latest price, change and change percent uses the fund comparators.
        mZxjComparator = OptionalFundSortComparator(SortField.ST_ZXJ)
        mZdeComparator = OptionalFundSortComparator(SortField.ST_ZDE)
        mZdfComparator = OptionalFundSortComparator(SortField.ST_ZDF)
    }

    override fun initLiveData() {
        super.initLiveData()
        // Results with no matching bean are skipped, and null fields stay null after conversion.
        fundMarketViewModel.fundMarketLiveData.observe(this) {list ->
            for (dto in list) {
                val bean: OptionalBean? = optionalMap[dto.isin]
                bean?.apply {
                    fundPrice = dto.latestPrice?.toDouble()
                    fundRiseFall = dto.latestChange?.toDouble()
                    fundRatio = dto.latestChangePercent?.toDouble()
                    isin = dto.isin
                    classType = dto.classType
                    fundCnName = dto.name?.cn
                    fundTwName = dto.name?.hk
                    fundEnName = dto.name?.us
                }
            }

            // 本地排序
            onTitleSortChanged(mSortType, mSortField)
        }

    }

    private fun queryFundQuote() {
        LogUtils.iTag("tag_optional_fund", "批量获取基金行情信息")
        // Cleared so that codes from earlier queries are not sent twice.
        instrCodeList.clear()
        for (bean in mNormalList) {
            instrCodeList.add(bean.instrCode)
            optionalMap[bean.instrCode] = bean
        }
        fundMarketViewModel.queryFundQuote(instrCodeList, "LAST_MONTH")
    }

    override fun onBindFundData() {
        super.onBindFundData()
        // A new quote batch is requested each time the base class binds fund data.
        queryFundQuote()
    }

    /**
     * The base implementation is not called; the current sort field and type are applied before
     * loading.
     */
    override fun doOnVisible() {
        dealSwitchSortField()
        dealSwitchSortType()
        loadData()
    }

    /**
     * Left empty, so no delayed sort task runs and there is no polling.
     */
    override fun startSortTask(initialDelay: Long) {
        // 基金数据只在刷新完成才请求接口，不做轮询
    }

    override fun doItemClick(bean: OptionalBean) {
        val detailUrl = DictKeyManger.getInstance().getUrlToDictData("productDetails")
        // isin and classType come from the last quote response, so they are unset until a matching
        // result has arrived.
        val params = "?fundIsin=${bean.isin}&currentType=${bean.classType}"
        CommonWebViewActivity.start(
            context,
            WebViewUrlConfig.getUrl(detailUrl + params),
            true
        )
    }

    override fun doItemLongClick(view: View?, bean: OptionalBean) {
        super.doItemLongClick(view, bean)
    }

    /**
     * These empty overrides turn off the base subscription, name translation and K-line queries
     * for funds.
     */
    override fun doSubscribe() {
    }

    override fun doUnSubscribe() {
    }

    override fun transContractName() {
    }

    override fun queryKLineData() {
    }

    override fun subscribe() {
        // 基金自选单独处理行情数据
    }

    lateinit var fundMarketViewModel: FundMarketViewModel
}
