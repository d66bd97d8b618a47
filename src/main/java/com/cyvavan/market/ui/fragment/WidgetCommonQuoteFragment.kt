/*
 * Shows one contract's name, latest price, change and change percentage, and keeps them current
 * through pushed quote snapshots. setContractBean moves the subscription from the old contract to
 * the new one. onVisible and onInvisible subscribe and unsubscribe the current contract. Each
 * pushed snapshot reaches onRefreshUI through the view model's LiveData. setContractBean uses
 * quotePushViewModel and binding directly, so both must be set up before it is called. A tap on
 * the root opens the quotation page for the current contract.
 */
package com.cyvavan.market.ui.fragment

import android.content.Context
import android.view.View
import com.cyvavan.R
import com.cyvavan.base.listener.OnAvoidDoubleClickListener
import com.cyvavan.base.ui.LazyFragment
import com.cyvavan.base.ui.XActivity
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.databinding.WidgetCommonQuoteBinding
import com.cyvavan.market.quotation.view.activity.QuotationActivity
import com.cyvavan.market.utils.QuoteNameManager
import com.cyvavan.market.utils.getZdeWithSign
import com.cyvavan.market.utils.getZdf
import com.cyvavan.market.utils.getZxj
import com.cyvavan.market.utils.setTextColorByZde
import com.cyvavan.market.viewmodel.QuotePushViewModel
import com.cyvavan.trade.utils.TradeUtil
import cyvavan.quote.QuoteSnapshot

class WidgetCommonQuoteFragment : LazyFragment<WidgetCommonQuoteBinding> {

    private lateinit var quotePushViewModel: QuotePushViewModel

    private var activity: XActivity<*>? = null
    private var contractBean: ContractBean? = null

    //传入ModelName
    private var modelName = "WidgetCommonQuoteFragment"

    constructor() {}
    /**
     * The name is passed to the view model in initViewModel, so it has to be set here before that
     * runs.
     */
    constructor(modelName: String) {
        this.modelName = modelName
    }

    fun setContractBean(bean: ContractBean) {
        if (this.contractBean != null) {
            //先取消之前的订阅
            doSubscribe(this.contractBean!!, false)
        }
        doSubscribe(bean, true)
        this.contractBean = bean
        binding.tvName.text = QuoteNameManager.getQuoteName(this.contractBean)
    }

    override fun getLayoutId(): Int {
        return R.layout.widget_common_quote
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an XActivity; any other context makes this cast throw.
        activity = context as XActivity<*>
    }

    override fun initViewModel() {
        super.initViewModel()
        quotePushViewModel = getFragmentViewModel(QuotePushViewModel::class.java)
        quotePushViewModel.setModelName(modelName)
    }

    override fun initListener() {
        super.initListener()
        quotePushViewModel.snapShotLiveData.observe(this) { o: QuoteSnapshot? ->
            onRefreshUI(
                o
            )
        }
        binding.llRoot.setOnClickListener(object : OnAvoidDoubleClickListener() {
            override fun onAvoidDoubleClick(view: View) {
                // Without a contract the tap does nothing.
                contractBean?.apply {
                    QuotationActivity.start(context, contractBean)
                }
            }

        }.apply {
            minIntervalTime = 1000L
        })
    }

    override fun onVisible() {
        super.onVisible()
        contractBean?.apply {
            doSubscribe(this, true)
        }
    }

    override fun onInvisible() {
        super.onInvisible()
        contractBean?.apply {
            doSubscribe(this, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // With the contract cleared, any later onRefreshUI call does nothing.
        contractBean = null
    }

    private fun doSubscribe(bean: ContractBean, isSubscribe: Boolean) {
        val list = quotePushViewModel.buildBaseInfo(bean)
        if (isSubscribe) {
            quotePushViewModel.subscribeSnapShot(list, bean.marketType)
        } else {
            quotePushViewModel.unsubscribeSnapShot(list, bean.marketType)
        }
    }

    private fun onRefreshUI(quoteSnapshot: QuoteSnapshot?) {
        if (contractBean != null && quoteSnapshot != null) {
            val commonInfo = quoteSnapshot.getCommonInfo()
            // Snapshots for other instruments arriving on the same LiveData are dropped by
            // comparing instrument codes.
            if (contractBean!!.getInstrCode() == commonInfo.getInstrCode()) {
                val precision = commonInfo.getPrecision()
                // A last price of 0 falls back to the previous close from TradeUtil, so the price
                // field does not show zero.
                val zxj: Long = if (quoteSnapshot.getLast() == 0L) {
                    TradeUtil.getPreClose(contractBean, quoteSnapshot)
                } else {
                    quoteSnapshot.getLast()
                }
                binding.tvZxj.text = getZxj(zxj, precision, precision)
                binding.tvZde.text = getZdeWithSign(quoteSnapshot.getRiseFall(), precision, precision)
                binding.tvZdf.text = getZdf(quoteSnapshot.getRFRatio(), 2)
                // All three fields, the price included, take their colour from the sign of the
                // rise/fall value.
                setTextColorByZde(binding.tvZxj, quoteSnapshot.getRiseFall())
                setTextColorByZde(binding.tvZde, quoteSnapshot.getRiseFall())
                setTextColorByZde(binding.tvZdf, quoteSnapshot.getRiseFall())
            }
        }
    }
}
