/*
 * Shows a contract's daily capital flow history as a sortable linkage table, with a quote snapshot
 * view above it. The contract comes in through the intent. initViewModel binds it to the quotation
 * and cash view models, and init must run after that because it reads contractBean and builds the
 * title row, the adapter and the observers. loadData asks for a snapshot and for day-period flow,
 * and the replies come back through LiveData. The flow items become CashFlowBean rows, which are
 * reversed and kept in data. Title sort clicks reorder that same list in place and hand it back to
 * the adapter, and pull-to-refresh calls loadData again.
 */
package com.cyvavan.market.quotation.view.activity

import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.CollectionUtils
import com.cyvavan.R
import com.cyvavan.base.ui.XActivity
import com.cyvavan.base.utils.LanguageUtil2
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.databinding.CashFlowActivityBinding
import com.cyvavan.market.bean.CashFlowBean
import com.cyvavan.market.quotation.viewmodel.QuotationViewModel
import com.cyvavan.market.ui.adapter.CashFlowAdapter
import com.cyvavan.market.utils.MarketUtil
import com.cyvavan.market.utils.QuoteNameManager
import com.cyvavan.market.viewmodel.CashModel
import com.cyvavan.widget.newlinkage.LinkageTitleHelper
import com.cyvavan.widget.newlinkage.model.SortField
import com.cyvavan.widget.newlinkage.model.SortType
import com.cyvavan.widget.newlinkage.view.sort.LinkageTitleSortView
import com.cyvavan.widget.newlinkage.view.sort.OnLinkageTitleSortListener
import cyvavan.common.CapitalFlowPeriod
import cyvavan.quote.SessionType

class CashFlowActivity : XActivity<CashFlowActivityBinding>(), OnLinkageTitleSortListener {
    private lateinit var adapter: CashFlowAdapter
    lateinit var contractBean: ContractBean
    lateinit var quotationViewModel: QuotationViewModel
    lateinit var cashViewModel: CashModel
    /**
     * Holds the rows from the last non-empty day-period reply, and every sort works on this list.
     * Until such a reply arrives it is empty, so sorting only hands the adapter an empty list.
     */
    private var data: MutableList<CashFlowBean> = mutableListOf()

    override fun initViewModel() {
        // The extra stored under CONTRACT must be a ContractBean, because a missing or differently
        // typed extra makes this cast throw.
        contractBean = this.getIntent().getSerializableExtra(CONTRACT) as ContractBean
        quotationViewModel =
            getActivityViewModel(QuotationViewModel::class.java) as QuotationViewModel
        quotationViewModel.prepareMust(
            if (contractBean == null) "HK_FUTURES" else contractBean.marketType
        )
        quotationViewModel.setContractBean(contractBean)

        cashViewModel = getActivityViewModel(CashModel::class.java) as CashModel;
    }

    override fun init() {
        binding.includeTitle.ivNavBack.setOnClickListener { view -> finish() }
        binding.includeTitle.tvNavTitle.text = context.getText(R.string.his_cash_flow)
        binding.includeTitle.ivNavClose.visibility = View.GONE

        if (contractBean != null) {
            binding.tvName.text =
                "${contractBean.instrCode} ${QuoteNameManager.getQuoteName(contractBean)}"
        }

        val titles = LinkageTitleHelper.getTitles("cash_flow")
        val ratios = LinkageTitleHelper.getWidthRatioArray("cash_flow")
        binding.stockLinkageView.rightWidthRadioArray = ratios
        // Right-hand columns use a wider standard item width ratio, 1.6 instead of 1, when the
        // language check reports English.
        binding.stockLinkageView.rightStandardItemWidthRadio = if (LanguageUtil2.isEn()) 1.6f else 1f

        binding.stockLinkageView.bindTitleData(titles, this)
        // The adapter starts with no rows, which arrive later through cashFlowLiveData.
        val kLineList = ArrayList<CashFlowBean>()
        adapter = CashFlowAdapter(binding.stockLinkageView, kLineList, contractBean)
        binding.stockLinkageView.bindContentData(adapter)

        // The observers exist before the first request goes out.
        registerLiveData()

        loadData()

        // A pull reloads both the snapshot and the flow. The indicator is finished with a 500
        // delay without waiting for either reply.
        binding.stockLinkageView.refreshView.setOnRefreshListener { it ->
            loadData()
            binding.stockLinkageView.refreshView.finishRefresh(500)
        }

    }

    private fun loadData() {
        // US stocks subscribe with the intraday session, and every other market passes a null
        // session.
        if (MarketUtil.isUSStock(contractBean.marketType)) {
            quotationViewModel.subscribeSnapshot(
                SessionType.INTRADAY,
                contractBean
            )
        } else {
            quotationViewModel.subscribeSnapshot(
                null,
                contractBean
            )
        }

        // Only the day period is requested, which matches the only period the flow observer
        // accepts.
        cashViewModel.queryCashFlow(contractBean, CapitalFlowPeriod.CAPITAL_FLOW_DAY)
    }

    private fun registerLiveData() {
        quotationViewModel.snapLiveData.observe(this, Observer {
            binding.simpleSnapshotView.setData(it.snapshot, contractBean)
        })

        cashViewModel.cashFlowLiveData.observe(this) { it ->
            if (CapitalFlowPeriod.CAPITAL_FLOW_DAY == it.period) {
                val list = mutableListOf<CashFlowBean>()
                for (i in 0 until it.itemsList.size) {
                    // Keeps the first ten characters of the date, and a shorter date string makes
                    // substring throw.
                    var date = it.itemsList[i].date.substring(0, 10)

                    val rfRatio = it.itemsList[i].rfRatio
                    list.add(
                        CashFlowBean(
                            date,
                            rfRatio.toFloat(),
                            it.itemsList[i].total,
                            it.itemsList[i].main
                        )
                    )
                }
                // An empty reply keeps the previous rows in both data and the adapter.
                if (CollectionUtils.isNotEmpty(list)) {
                    // Rows are shown in the reverse of the order the reply lists them.
                    list.reverse()
                    data = list
                    adapter.replaceData(list)
                }

            }
        }

    }

    companion object {
        /**
         * Intent extra key that callers must use to pass the ContractBean.
         */
        const val CONTRACT = "CONTRACTBEAN"
    }

    override fun getLayoutId(): Int {
        return R.layout.cash_flow_activity
    }

    /**
     * SORT_NORMAL sorts by time, descending. Otherwise the chosen field (change ratio, total
     * inflow or main inflow) sorts ascending or descending. Any other field or sort type leaves
     * the order as it was, but data is still handed to the adapter again. Kotlin's sortBy is
     * stable, so equal values keep their previous relative order.
     */
    override fun onTitleSortChanged(
        titleView: LinkageTitleSortView,
        sortType: SortType,
        sortField: SortField
    ) {
        // Unsorted state falls back to newest date first
        if (sortType == SortType.SORT_NORMAL) {
            data.sortByDescending {
                it.time
            }
            adapter.replaceData(data)
            return
        }

        when (sortField) {
            SortField.ST_QUOTE_CHANGE -> {
                if (SortType.SORT_ASC == sortType) {
                    data.sortBy {
                        it.rfRatio
                    }
                } else if (SortType.SORT_DESC == sortType) {
                    data.sortByDescending {
                        it.rfRatio
                    }
                }
            }

            SortField.ST_NET_INFLOW_OF_FUNDS -> {
                if (SortType.SORT_ASC == sortType) {
                    data.sortBy {
                        it.total
                    }
                } else if (SortType.SORT_DESC == sortType) {
                    data.sortByDescending {
                        it.total
                    }
                }
            }
            SortField.ST_MAIN_NET_INFLOW -> {
                if (SortType.SORT_ASC == sortType) {
                    data.sortBy {
                        it.main
                    }
                } else if (SortType.SORT_DESC == sortType) {
                    data.sortByDescending {
                        it.main
                    }
                }
            }

            else -> {}
        }
        adapter.replaceData(data)
    }
}
