/*
 * Shows one warrant's detail screen. launchActivity passes a RotationBean and a list type through
 * the intent extras, and init reads them back, fills in the title and code, and draws any snapshot
 * the bean already carries. While the screen is resumed it is subscribed to snapshot pushes for
 * the bean's code in the HK_STOCK market, and it unsubscribes on pause. Each push for that code
 * replaces the bean's snapshot and redraws the price, the change and the terms. The terms come
 * from running RotationAdapter's right-cell binding on throwaway views and reading back their
 * text.
 */
package com.cyvavan.market.ui.activity

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvavan.R
import com.cyvavan.base.constant.AppConstant
import com.cyvavan.base.helper.PrecisionHelper
import com.cyvavan.base.ui.XActivity
import com.cyvavan.databinding.ActivityWarrantDetailBinding
import com.cyvavan.market.bean.RotationBean
import com.cyvavan.market.ui.adapter.RotationAdapter
import com.cyvavan.market.utils.QuoteNameManager
import com.cyvavan.market.utils.TextColorUtil
import com.cyvavan.market.viewmodel.QuotePushViewModel
import com.cyvavan.trade.utils.TradeUtil
import com.cyvavan.widget.newlinkage.LinkageTitleHelper
import com.cyvavan.widget.newlinkage.view.StockLinkageView2
import com.wind.me.xskinloader.SkinManager
import cyvavan.quote.QuoteSnapshot

/**
 * A warrant or CBBC of the rotation list: its name, code, last price and change, and the terms its data
 * holds as the columns of its list type show them, kept current by snapshot pushes while the screen is shown.
 */
class WarrantDetailActivity : XActivity<ActivityWarrantDetailBinding>() {
    /**
     * Set in init from the extras. Each matching push stores its snapshot here, so showTerms
     * always reads the latest values.
     */
    private lateinit var bean: RotationBean
    private lateinit var quotePushViewModel: QuotePushViewModel

    /** Formats the terms as the rotation list's columns do. */
    private val termsAdapter by lazy { RotationAdapter(StockLinkageView2(this), mutableListOf()) }

    override fun getLayoutId(): Int = R.layout.activity_warrant_detail

    /**
     * Activity-scoped snapshot push model, tagged with its own model name.
     */
    override fun initViewModel() {
        quotePushViewModel = getActivityViewModel(QuotePushViewModel::class.java)
        quotePushViewModel.setModelName("WarrantDetail")
    }

    override fun init() {
        // The bean has to be in the extras; launchActivity puts it there. An intent without it
        // fails this cast.
        bean = intent.getSerializableExtra(KEY_BEAN) as RotationBean
        // A bean without a contract gets one looked up by exchange and code. Both the title and
        // show's previous-close fallback use this contract.
        if (bean.contractBean == null) {
            bean.contractBean = TradeUtil.getStockContract(bean.exChange, bean.code)
        }
        binding.includeTitle.ivNavBack.setOnClickListener { finish() }
        // The title is the contract's quote name, or the bare code when no contract was found.
        binding.includeTitle.tvNavTitle.text = bean.contractBean?.let { QuoteNameManager.getQuoteName(it) } ?: bean.code
        binding.tvWarrantCode.text = bean.code
        // Draws the snapshot the list row came with at once, before any push arrives.
        bean.quoteSnapshot?.let { show(it) }
        // The live data can carry other codes' snapshots, so only the bean's own code is taken.
        // That snapshot is stored on the bean, because showTerms formats the terms from the bean.
        quotePushViewModel.snapShotLiveData.observe(this) {
            if (it.commonInfo.instrCode == bean.code) {
                bean.quoteSnapshot = it
                show(it)
            }
        }
    }

    /**
     * Subscription follows the visible lifetime: it is subscribed on each resume and dropped on
     * each pause, with the same request built both times.
     */
    override fun onResume() {
        super.onResume()
        quotePushViewModel.subscribeSnapShot(subscribeList(), MARKET_TYPE)
    }

    override fun onPause() {
        super.onPause()
        quotePushViewModel.unsubscribeSnapShot(subscribeList(), MARKET_TYPE)
    }

    /**
     * A fresh one-element list holding the snapshot request for the bean's code and exchange.
     */
    private fun subscribeList() = mutableListOf(TradeUtil.buildSnapshotBody(bean.code, bean.exChange))

    private fun show(snapshot: QuoteSnapshot) {
        val precision = snapshot.commonInfo.precision
        // When the snapshot's last is 0, the previous close worked out from the contract and the
        // snapshot is shown instead.
        val last = if (snapshot.last == 0L) TradeUtil.getPreClose(bean.contractBean, snapshot) else snapshot.last
        binding.tvWarrantLast.text = PrecisionHelper.getStringValue(last, precision)
        // The change line is the rise/fall at the quote's precision, two spaces, then the ratio at
        // 2 decimals followed by "%".
        val change = PrecisionHelper.getSymbolStringValue(snapshot.riseFall, precision) + "  " +
                PrecisionHelper.getSymbolStringValue(snapshot.getRFRatio(), 2) + "%"
        binding.tvWarrantChange.text = change
        val value = TypedValue()
        // The colour attribute that TextColorUtil picks from the rise/fall is resolved against the
        // current theme. value.data then holds the colour used for both texts.
        theme.resolveAttribute(TextColorUtil.getTextColor(snapshot.riseFall.toDouble()), value, true)
        val color = value.data
        binding.tvWarrantLast.setTextColor(color)
        binding.tvWarrantChange.setTextColor(color)
        // The terms are rebuilt on every draw because a new snapshot can change their values.
        showTerms()
    }

    /** The list's term columns (after name, price, change, volume and turnover) that hold a value for this row. */
    private fun showTerms() {
        // Cleared first, so that each redraw replaces the terms instead of appending to them.
        binding.llWarrantTerms.removeAllViews()
        // The type extra defaults to 0. A type with no entry in TERM_TITLES leaves the container
        // empty.
        val titles = TERM_TITLES[intent.getIntExtra(KEY_TYPE, 0)] ?: return
        // drop(6) skips columns by position, so the order of the title resource decides which
        // columns count as terms.
        for (title in LinkageTitleHelper.getTitles(titles).drop(6)) {
            // Each term is bound into a newly inflated right-cell view that is never attached
            // (attachToRoot false); only its text is read back.
            val cell = BaseViewHolder(layoutInflater.inflate(termsAdapter.getRightItemLayoutId(), binding.llWarrantTerms, false))
            termsAdapter.onRightConvert(cell, title.fieldNo, bean)
            val value = cell.getView<TextView>(R.id.tv_linkage_warrants).text.toString()
            // Columns whose text is empty or the default placeholder string are left out.
            if (value.isEmpty() || value == getString(R.string.number_default_value)) continue
            val term = TextView(this)
            term.text = title.fieldName + "  " + value
            SkinManager.get().setTextViewColor(term, R.color.text_color1)
            binding.llWarrantTerms.addView(term)
        }
    }

    companion object {
        private const val KEY_BEAN = "key_rotation_bean"
        /**
         * Both the subscribe and the unsubscribe call pass this market type.
         */
        private const val MARKET_TYPE = "HK_STOCK"

        /** type: the kind of the list the row comes from, e.g. AppConstant.WarrantsTypeID.WARRANT_ID_CBBC. */
        @JvmStatic
        fun launchActivity(context: Context?, bean: RotationBean, type: Int) {
            // A null context starts nothing.
            context ?: return
            val intent = Intent(context, WarrantDetailActivity::class.java)
            intent.putExtra(KEY_BEAN, bean)
            intent.putExtra(KEY_TYPE, type)
            context.startActivity(intent)
        }

        /**
         * Key of the list-type extra; showTerms reads it with a default of 0.
         */
        private const val KEY_TYPE = "key_warrant_type"

        /** The rotation list's column titles of each list type. */
        private val TERM_TITLES = mapOf(AppConstant.WarrantsTypeID.WARRANT_ID_CBBC to "warrants_titles")
    }
}
