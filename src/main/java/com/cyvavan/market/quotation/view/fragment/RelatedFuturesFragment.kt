/*
 * Shows the futures related to one contract, keeps their prices live, and routes a tap either to
 * order entry or to the quotation page. The contract arrives in the arguments bundle, and
 * initArguments hands it to two view models. initData fills the related lists from ChartUtils,
 * gives them to the widget and registers the LiveData observers. load subscribes snapshots and
 * detail, and it runs again on every resume and pull-to-refresh. Each price update goes into a
 * ListViewModel setter, which calls back an UpdateAction with a row position so that only that row
 * is redrawn.
 */
package com.cyvavan.market.quotation.view.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.CollectionUtils
import com.cyvavan.R
import com.cyvavan.base.ui.CyvavanApplication
import com.cyvavan.base.ui.LazyFragment
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.databinding.FragmentRelatedFuturesBinding
import com.cyvavan.home.model.QuotePageMemoryDataManager
import com.cyvavan.home.ui.helper.AccountUtil
import com.cyvavan.market.quotation.chart.helper.ChartUtils
import com.cyvavan.market.quotation.info.model.RelatedFutureBean
import com.cyvavan.market.quotation.view.activity.QuotationActivity
import com.cyvavan.market.quotation.viewmodel.ListViewModel
import com.cyvavan.market.quotation.viewmodel.ListViewModel.UpdateAction
import com.cyvavan.market.quotation.viewmodel.QuotationViewModel
import com.cyvavan.market.utils.MarketUtil
import com.cyvavan.trade.common.TradeConstant
import com.cyvavan.trade.model.TradeDataDepository
import com.cyvavan.trade.ui.activity.futures.FuturesOrderActivity
import com.cyvavan.widget.dialog.CyvavanLoginDialog
import com.cyvavan.widget.dialog.LoginAndOpenAccountDialogManager
import com.cyvavan.widget.dialog.OpenAccountDialog
import com.cyvavan.widget.dialog.TradeLoginManager
import com.selnerex.common.utils.ButtonUtil
import cyvavan.quote.QuoteBasicInfo
import cyvavan.quote.QuoteSnapshot

class RelatedFuturesFragment : LazyFragment<FragmentRelatedFuturesBinding>() {

    companion object {
        /**
         * newInstance stores the contract under this key and initArguments reads it back, so both
         * sides must use the same key.
         */
        const val KEY = "contract"

        @JvmStatic
        fun newInstance(contractBean: ContractBean): RelatedFuturesFragment {
            val fragment = RelatedFuturesFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY, contractBean)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Row positions passed to UpdateAction index into this list, so every redraw callback checks
     * the position against its size first.
     */
    var mRelatedList: List<RelatedFutureBean> = ArrayList()
    /**
     * Passed alongside mRelatedList to every price setter in ListViewModel.
     */
    var mContractBeans: List<ContractBean> = ArrayList()
    lateinit var contractBean: ContractBean
    lateinit var listViewModel: ListViewModel
    lateinit var quotationViewModel: QuotationViewModel
    override fun initArguments() {
        // A fragment created without newInstance has no argument, and the non-null cast then
        // throws instead of yielding null.
        contractBean = arguments?.getSerializable(KEY) as ContractBean
        listViewModel = getFragmentViewModel(ListViewModel::class.java)
        // Both view models are prepared for the contract's market type before load subscribes
        // anything through them.
        listViewModel.prepareMust(contractBean.marketType)

        quotationViewModel = getFragmentViewModel(QuotationViewModel::class.java)
        quotationViewModel.contractBean = contractBean
        quotationViewModel.prepareMust(contractBean.marketType)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_related_futures
    }

    override fun uiSetting() {
        super.uiSetting()
        // The widget gets the page contract here, before initData gives it the related rows.
        binding.comInfoWidget.contractBean = contractBean
    }

    override fun onResume() {
        super.onResume()
        // Subscriptions are renewed every time the fragment comes back to the foreground, not only
        // on first load.
        load()
    }

    override fun initListener() {
        binding.comInfoWidget.setOnClickListener { view, bean, position, t ->
            if (ButtonUtil.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // The list is fetched again on every click instead of reusing mContractBeans, and the
            // widget's position indexes into this fresh list.
            val list = ChartUtils.fetchRelatedContract(contractBean)
            if (!CollectionUtils.isEmpty(list)) {
                if (list != null && position < list.size) {
                    // Spread contracts go to the futures order flow; others open the quotation page
                    if (MarketUtil.isSpread(list[position])) {
                        // A guest has to log in first, and onSuccess then makes the same account
                        // checks as the logged-in branch below.
                        if (AccountUtil.isGuest()) {
                            LoginAndOpenAccountDialogManager(context).startLoginDialog(object :
                                CyvavanLoginDialog.Listener {
                                override fun onSuccess() {
                                    if (CollectionUtils.isEmpty(AccountUtil.getMultipleFuturesAccount())) {
                                        // Unlike the logged-in branch, this dialog gets the page's
                                        // own contract rather than the tapped one, and it gets a
                                        // futures-specific title.
                                        val dialog = OpenAccountDialog(context, contractBean)
                                        dialog.show()
                                        dialog.setTitle(getString(R.string.open_future_dialog_title))
                                    } else {
                                        if (!TradeDataDepository.getInstance()
                                                .isFuturesLogin
                                        ) {
                                            futureLogin(list, position)
                                        } else {
                                            FuturesOrderActivity.start(activity, list[position])
                                        }
                                    }

                                }
                            })
                        } else {
                            // With no futures account, the open-account dialog is shown. Otherwise
                            // a trade login runs first if needed, and then the order page opens
                            // for the tapped contract.
                            if (CollectionUtils.isEmpty(AccountUtil.getMultipleFuturesAccount())) {
                                val dialog = OpenAccountDialog(activity, list[position])
                                dialog.show()
                            } else {
                                if (!TradeDataDepository.getInstance()
                                        .isFuturesLogin()
                                ) {
                                    futureLogin(list, position)
                                } else {
                                    FuturesOrderActivity.start(activity, list[position])
                                }
                            }
                        }
                    } else {
                        // QuotationActivity receives only a position, so the list must be stored
                        // in the shared manager before the activity starts.
                        QuotePageMemoryDataManager.getInstance().setContractList(list)
                        QuotationActivity.start(activity, position)
                    }
                }
            }
        }
        // Pull-to-refresh uses the same subscribe path as onResume.
        binding.comInfoWidget.setOnRefreshListener { load() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        registerLiveData()
        // The lists are fetched only while empty, so running initData again keeps the lists
        // already held.
        if (CollectionUtils.isEmpty(mRelatedList)) {
            mRelatedList = ChartUtils.fetchRelatedFuture(contractBean)
        }
        if (CollectionUtils.isEmpty(mContractBeans)) {
            mContractBeans = ChartUtils.fetchRelatedContract(contractBean)
        }

        // The rows are given to the widget before load subscribes, so incoming prices have items
        // to update.
        binding.comInfoWidget.setRelatedFutureData(mRelatedList)
        load()

    }

    private fun load() {
        // handleSubscribeFutures builds the list to subscribe from the current related futures.
        // That list feeds the snapshot subscription, while detail is subscribed for the page's own
        // contract.
        val tempList = listViewModel.handleSubscribeFutures(mRelatedList, contractBean)
        listViewModel.subscribeSnapShotList(tempList, contractBean)
        quotationViewModel.subscribeDetail(contractBean)
    }

    override fun initViewModel() {

    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterLiveData()
    }

    private fun registerLiveData() {
        // Observers are bound to the fragment itself, not to its view lifecycle, and onDestroy
        // removes them.
        listViewModel.getmListSnapLiveData()
            .observe(this, Observer { quoteSnapshot: QuoteSnapshot ->
                updateListFuture(
                    quoteSnapshot
                )
            })
        // When basic info arrives, prices are filled from stored data, and futuresAction redraws
        // each affected row.
        listViewModel.getQuoteBasicInfoMutableLiveData()
            .observe(this) { quoteBasicInfo: QuoteBasicInfo ->
                listViewModel.setPriceByDataBase(quoteBasicInfo,
                    mRelatedList,
                    futuresAction,
                    mContractBeans
                )
            }
        // Book updates use an inline action with the same bounds check as futuresAction.
        listViewModel.getmBookLiveData()
            .observe(this) { bookDataHelper ->
                listViewModel.updatePriceByHandicap(bookDataHelper,
                    mRelatedList,
                    UpdateAction { position ->
                        if (position < mRelatedList.size) {
                            binding.comInfoWidget.notifyItem(position)
                        }
                    }, mContractBeans
                )
            }
    }

    /**
     * removeObservers with this owner drops every observer the fragment registered on each stream.
     */
    private fun unRegisterLiveData() {
        listViewModel.getmListSnapLiveData().removeObservers(this)
        listViewModel.getQuoteBasicInfoMutableLiveData().removeObservers(this)
        listViewModel.getmBookLiveData().removeObservers(this)
    }

    /**
     * As a property initializer, this action exists from construction onward, so it is ready
     * before registerLiveData runs even though it is declared later in the file.
     */
    private val futuresAction =
        UpdateAction { position: Int ->
            if (CollectionUtils.isNotEmpty(mRelatedList) && mRelatedList.size > position) {
                binding.comInfoWidget.notifyItem(position)
            }
        }

    private fun updateListFuture(quoteSnapshot: QuoteSnapshot) {
        // Snapshots with an empty instrument code are dropped without any update.
        if (!TextUtils.isEmpty(quoteSnapshot.commonInfo.instrCode)) {
            // Price matching runs on the shared background executor, and futuresAction is called
            // from there.
            CyvavanApplication.getMultipleExecutorService().execute {
                listViewModel.setPriceByQuotation(
                    quoteSnapshot,
                    mRelatedList,
                    futuresAction,
                    mContractBeans
                )
            }

        }
    }

    /**
     * Logs in with the first trade account of the tapped contract's account type and opens the
     * order page only on futures success. If no account of that type exists, nothing happens.
     */
    fun futureLogin(contractBeans: List<ContractBean>, position: Int) {
        val tradeLoginManager = TradeLoginManager(activity)
        val tradeAccountType = MarketUtil.getTradeAccountType(contractBeans[position])
        val tradeAccountList = AccountUtil.getTradeAccountList(tradeAccountType)
        if (CollectionUtils.isNotEmpty(tradeAccountList)) {
            tradeLoginManager.tradeLogin(
                tradeAccountType,
                "相关期货",
                tradeAccountList[0],
                tradeAccountList,
                object : TradeLoginManager.TradeLoginListener {
                    override fun onFuturesLoginSuccess() {
                        FuturesOrderActivity.start(activity, contractBeans[position])
                    }

                    // Login results other than futures take no action on this page.
                    override fun onForexLoginSuccess() {

                    }

                    override fun onStockLoginSuccess(stockType: TradeConstant.StockType) {

                    }

                    override fun onFundLoginSuccess() {

                    }
                })
        }
    }
}
