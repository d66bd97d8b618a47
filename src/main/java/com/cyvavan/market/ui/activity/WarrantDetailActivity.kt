package com.cyvavan.market.ui.activity

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import com.cyvavan.R
import com.cyvavan.base.helper.PrecisionHelper
import com.cyvavan.base.ui.XActivity
import com.cyvavan.databinding.ActivityWarrantDetailBinding
import com.cyvavan.market.bean.RotationBean
import com.cyvavan.market.utils.QuoteNameManager
import com.cyvavan.market.utils.TextColorUtil
import com.cyvavan.market.viewmodel.QuotePushViewModel
import com.cyvavan.trade.utils.TradeUtil
import cyvavan.quote.QuoteSnapshot

/**
 * A warrant or CBBC of the rotation list: its name, code, last price and change, kept current by
 * snapshot pushes while the screen is shown.
 */
class WarrantDetailActivity : XActivity<ActivityWarrantDetailBinding>() {
    private lateinit var bean: RotationBean
    private lateinit var quotePushViewModel: QuotePushViewModel

    override fun getLayoutId(): Int = R.layout.activity_warrant_detail

    override fun initViewModel() {
        quotePushViewModel = getActivityViewModel(QuotePushViewModel::class.java)
        quotePushViewModel.setModelName("WarrantDetail")
    }

    override fun init() {
        bean = intent.getSerializableExtra(KEY_BEAN) as RotationBean
        if (bean.contractBean == null) {
            bean.contractBean = TradeUtil.getStockContract(bean.exChange, bean.code)
        }
        binding.includeTitle.ivNavBack.setOnClickListener { finish() }
        binding.includeTitle.tvNavTitle.text = bean.contractBean?.let { QuoteNameManager.getQuoteName(it) } ?: bean.code
        binding.tvWarrantCode.text = bean.code
        bean.quoteSnapshot?.let { show(it) }
        quotePushViewModel.snapShotLiveData.observe(this) {
            if (it.commonInfo.instrCode == bean.code) {
                bean.quoteSnapshot = it
                show(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        quotePushViewModel.subscribeSnapShot(subscribeList(), MARKET_TYPE)
    }

    override fun onPause() {
        super.onPause()
        quotePushViewModel.unsubscribeSnapShot(subscribeList(), MARKET_TYPE)
    }

    private fun subscribeList() = mutableListOf(TradeUtil.buildSnapshotBody(bean.code, bean.exChange))

    private fun show(snapshot: QuoteSnapshot) {
        val precision = snapshot.commonInfo.precision
        val last = if (snapshot.last == 0L) TradeUtil.getPreClose(bean.contractBean, snapshot) else snapshot.last
        binding.tvWarrantLast.text = PrecisionHelper.getStringValue(last, precision)
        val change = PrecisionHelper.getSymbolStringValue(snapshot.riseFall, precision) + "  " +
                PrecisionHelper.getSymbolStringValue(snapshot.getRFRatio(), 2) + "%"
        binding.tvWarrantChange.text = change
        val value = TypedValue()
        theme.resolveAttribute(TextColorUtil.getTextColor(snapshot.riseFall.toDouble()), value, true)
        val color = value.data
        binding.tvWarrantLast.setTextColor(color)
        binding.tvWarrantChange.setTextColor(color)
    }

    companion object {
        private const val KEY_BEAN = "key_rotation_bean"
        private const val MARKET_TYPE = "HK_STOCK"

        /** type: the kind of the list the row comes from, e.g. AppConstant.WarrantsTypeID.WARRANT_ID_CBBC. */
        @JvmStatic
        fun launchActivity(context: Context?, bean: RotationBean, type: Int) {
            context ?: return
            val intent = Intent(context, WarrantDetailActivity::class.java)
            intent.putExtra(KEY_BEAN, bean)
            intent.putExtra(KEY_TYPE, type)
            context.startActivity(intent)
        }

        private const val KEY_TYPE = "key_warrant_type"
    }
}
