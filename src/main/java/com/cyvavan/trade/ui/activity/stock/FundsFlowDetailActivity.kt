/*
 * Shows the details of one fund-flow record, identified by an integer id passed in through the
 * launching Intent. The companion's start builds that Intent, init reads the id, and the ViewModel
 * query fills mQueryFundRecordBean. The observer then renders the record: text in the current
 * language config, and rows shown or hidden by the record's txnTyp and txnAct. The steps run in a
 * fixed order: the id must be read before the query, and later branches of the observer override
 * visibility set by earlier ones.
 */
package com.cyvavan.trade.ui.activity.stock

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.cyvavan.R
import com.cyvavan.base.helper.PrecisionHelper
import com.cyvavan.base.ui.XActivity
import com.cyvavan.base.utils.LanguageUtil2
import com.cyvavan.databinding.ActivityFundsFlowDetailBinding
import com.cyvavan.trade.viewmodel.FundsFlowDetailViewModel
import kotlin.properties.Delegates

class FundsFlowDetailActivity : XActivity<ActivityFundsFlowDetailBinding>() {
    /**
     * 资金交易详情viewmodel
     */
    private lateinit var mFundsFlowViewModel: FundsFlowDetailViewModel

    /**
     * 要展示详情的Id
     */
    private var mDetailId: Int by Delegates.notNull()

    /**
     * 资金交易详情 viewmodel
     */
    override fun initViewModel() {
        mFundsFlowViewModel = getActivityViewModel(
            FundsFlowDetailViewModel::class.java
        )
    }

    /**
     * 资金交易详情
     */
    override fun init() {
        // The order matters: extras supply mDetailId for initData, and the observer is attached
        // before the query is started.
        initExtras()
        initView()
        initListener()
        initObserver()
        initData()
    }

    private fun initExtras() {
        // The !! throws NullPointerException when the Intent carries no extras at all; if extras
        // exist but lack the key, getInt yields 0 and that id is queried.
        mDetailId = intent.extras?.getInt(key_detail_id)!!
    }

    private fun initView() {
        binding.includeCommonTitle.tvNavTitle.text =
            StringUtils.getString(R.string.funds_flow_detail)
    }

    private fun initListener() {
        // Taps on the back arrow within 800 ms of the previous one are ignored, so a double tap
        // cannot call finish twice.
        ClickUtils.applySingleDebouncing(binding.includeCommonTitle.ivNavBack, 800L) { finish() }
    }

    private fun initObserver() {
        // Runs for every value the LiveData emits; each run rewrites the views, but some rows are
        // only ever set VISIBLE and keep that state across emissions.
        mFundsFlowViewModel.mQueryFundRecordBean.observe(this) { detailsBean ->
            binding.tvFundsFlowDetailType.text = when (LanguageUtil2.getCurrentConfig()) {
                0 -> detailsBean.fundBusinessNameCn
                1 -> detailsBean.fundBusinessNameTw
                2 -> detailsBean.fundBusinessNameEn
                else -> ""
            }
            // Stock transfers in or out carry no cash amount, so the amount line is hidden for
            // them.
            if (StringUtils.equals(detailsBean.txnAct, "STOCK_IN") || StringUtils.equals(
                    detailsBean.txnAct,
                    "STOCK_OUT"
                )
            ) {
                binding.tvFundsFlowDetailAmount.visibility = GONE
            } else {
                binding.tvFundsFlowDetailAmount.visibility = VISIBLE
                // A zero or positive amount gets an explicit "+" prefix (0 shows as "+" followed
                // by the formatted zero); a negative amount is shown as formatted, without an
                // added sign.
                binding.tvFundsFlowDetailAmount.text = if (detailsBean.amount >= 0) {
                    "+" + PrecisionHelper.getParseValue(detailsBean.amount, 2)
                } else {
                    PrecisionHelper.getParseValue(detailsBean.amount, 2).toString()
                }
            }
            binding.tvFundsFlowDetailBusinessType.text = when (LanguageUtil2.getCurrentConfig()) {
                0 -> detailsBean.typeNameCn
                1 -> detailsBean.typeNameTw
                2 -> detailsBean.typeNameEn
                else -> ""
            }
            if (StringUtils.equals(detailsBean.txnAct, "STOCK_IN") || StringUtils.equals(
                    detailsBean.txnAct,
                    "STOCK_OUT"
                )
            ) {
                // For stock transfers the cash-direction and currency rows are also hidden.
                binding.rlFundsFlowDetailFlowOfFunds.visibility = GONE
                binding.rlFundsFlowDetailTradeCurrency.visibility = GONE
            } else {
                binding.rlFundsFlowDetailFlowOfFunds.visibility = VISIBLE
                // Only the exact value "IN" shows the crediting label; any other value, including
                // null, shows billing.
                if (StringUtils.equals(detailsBean.fundInOut, "IN")) {
                    binding.tvFundsFlowDetailFlowOfFunds.text =
                        StringUtils.getString(R.string.crediting)
                } else {
                    binding.tvFundsFlowDetailFlowOfFunds.text =
                        StringUtils.getString(R.string.billing)
                }
                binding.rlFundsFlowDetailTradeCurrency.visibility = VISIBLE
                // A null or empty currency is shown as an empty string.
                binding.tvFundsFlowDetailTradeCurrency.text = if (detailsBean.currency
                        .isNullOrEmpty()
                ) "" else detailsBean.currency
            }
            // Plain fund records have no instrument, so the code/name row and its background are
            // hidden.
            if (StringUtils.equals(detailsBean.txnTyp, "FUND")) {
                binding.llFundsFlowDetailCodeNameBg.visibility = GONE
                binding.rlFundsFlowDetailCodeName.visibility = GONE
            } else {
                binding.llFundsFlowDetailCodeNameBg.visibility = VISIBLE
                binding.rlFundsFlowDetailCodeName.visibility = VISIBLE
                // With a null market no exchange icon is set, so the text keeps whatever compound
                // drawable it already had.
                if (detailsBean.market != null) {
                    if (StringUtils.equals(detailsBean.market, "HK")) {
                        val drawable = resources.getDrawable(
                            R.drawable.ic_exchange_hk,
                            null
                        )
                        // setCompoundDrawables draws a drawable at its own bounds, so the bounds
                        // must be set first or the icon has no size.
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        binding.tvFundsFlowDetailCodeName.setCompoundDrawables(
                            drawable,
                            null,
                            null,
                            null
                        )
                    } else if (StringUtils.equals(detailsBean.market, "US")) {
                        val drawable = resources.getDrawable(
                            R.drawable.ic_exchange_us,
                            null
                        )
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        binding.tvFundsFlowDetailCodeName.setCompoundDrawables(
                            drawable,
                            null,
                            null,
                            null
                        )
                    } else {
                        // Any market other than "HK" or "US" gets the ic_exchange_fut icon.
                        val drawable = resources.getDrawable(
                            R.drawable.ic_exchange_fut,
                            null
                        )
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        binding.tvFundsFlowDetailCodeName.setCompoundDrawables(
                            drawable,
                            null,
                            null,
                            null
                        )
                    }
                }
                // Null or empty parts become "", so with no code and no name the row shows a
                // single space.
                val code = if (detailsBean.code.isNullOrEmpty()) "" else detailsBean.code
                val nameCN = if (detailsBean.instrNameCn.isNullOrEmpty()) "" else detailsBean.instrNameCn
                val nameTW = if (detailsBean.instrNameTw.isNullOrEmpty()) "" else detailsBean.instrNameTw
                val nameEN = if (detailsBean.instrNameEn.isNullOrEmpty()) "" else detailsBean.instrNameEn
                val name = when (LanguageUtil2.getCurrentConfig()) {
                    0 -> nameCN
                    1 -> nameTW
                    2 -> nameEN
                    else -> ""
                }
                binding.tvFundsFlowDetailCodeName.text = "$code $name"
            }
            // In the non-stock branch price and quantity are hidden here; the FUTURES and IPO
            // blocks below run afterwards and can turn rows back on.
            if (StringUtils.equals(detailsBean.txnTyp, "STOCK")) {
                when (detailsBean.txnAct) {
                    "STOCK_IN", "STOCK_OUT" -> {
                        binding.rlFundsFlowDetailTradePrice.visibility = GONE
                        binding.rlFundsFlowDetailFee.visibility = GONE
                        binding.rlFundsFlowDetailTradeQuantity.visibility = VISIBLE
                        // Transfers show only the quantity, wrapped in the number_stock format
                        // string; deleteExtra0 is applied twice to the text of qty.
                        binding.tvFundsFlowDetailTradeQuantity.text =
                            StringUtils.getString(
                                R.string.number_stock,
                                PrecisionHelper.deleteExtra0(
                                    PrecisionHelper.deleteExtra0(
                                        detailsBean.qty.toString()
                                    )
                                )
                            )
                    }
                    else -> {
                        // Other stock actions show price to 3 decimals, fee to 2 decimals and the
                        // quantity with deleteExtra0.
                        binding.rlFundsFlowDetailTradePrice.visibility = VISIBLE
                        binding.tvFundsFlowDetailTradePrice.text =
                            PrecisionHelper.getStringValue(detailsBean.price, 3)
                        binding.rlFundsFlowDetailFee.visibility = VISIBLE
                        binding.tvFundsFlowDetailFee.text =
                            PrecisionHelper.getStringValue(detailsBean.fee, 2)
                        binding.rlFundsFlowDetailTradeQuantity.visibility = VISIBLE
                        binding.tvFundsFlowDetailTradeQuantity.text =
                            PrecisionHelper.deleteExtra0(detailsBean.qty.toString())
                    }
                }
            } else {
                binding.rlFundsFlowDetailTradePrice.visibility = GONE
                binding.rlFundsFlowDetailTradeQuantity.visibility = GONE
            }
            // This block runs after the STOCK block hid price and quantity for non-stock records,
            // so the VISIBLE settings here take effect.
            if (StringUtils.equals(detailsBean.txnTyp, "FUTURES")) {
                when (detailsBean.txnAct) {
                    "BUY", "SELL", "REVERSE" -> {
                        binding.rlFundsFlowDetailTradePrice.visibility = VISIBLE
                        binding.tvFundsFlowDetailTradePrice.text =
                            PrecisionHelper.deleteExtra0(detailsBean.price.toString())
                        binding.rlFundsFlowDetailFee.visibility = GONE
                        binding.rlFundsFlowDetailTradeQuantity.visibility = VISIBLE
                        binding.tvFundsFlowDetailTradeQuantity.text =
                            PrecisionHelper.deleteExtra0(detailsBean.qty.toString())
                        // For BUY, SELL and REVERSE the amount line is overwritten with the fee,
                        // using the same "+" rule as the amount above.
                        binding.tvFundsFlowDetailAmount.text = if (detailsBean.fee >= 0) {
                            "+" + PrecisionHelper.getParseValue(detailsBean.fee, 2)
                        } else {
                            PrecisionHelper.getParseValue(detailsBean.fee, 2).toString()
                        }
                    }
                    "CLOSEOUT" -> {
                        // Any other futures action matches neither branch and keeps the price and
                        // quantity rows hidden by the STOCK block's else-branch.
                        binding.rlFundsFlowDetailTradePrice.visibility = GONE
                        binding.rlFundsFlowDetailFee.visibility = VISIBLE
                        binding.tvFundsFlowDetailFee.text =
                            PrecisionHelper.getStringValue(detailsBean.fee, 2)
                        binding.rlFundsFlowDetailTradeQuantity.visibility = VISIBLE
                        binding.tvFundsFlowDetailTradeQuantity.text =
                            PrecisionHelper.deleteExtra0(detailsBean.qty.toString())
                    }
                }
            }
            // This block only sets rows VISIBLE and never hides them, so the IPO rows it does not
            // touch keep their current visibility.
            if (StringUtils.equals(detailsBean.txnTyp, "IPO")) {
                if (StringUtils.equals(detailsBean.txnAct, "APPLY")) {
                    // An application shows the issue price to 3 decimals and the subscribed
                    // quantity.
                    binding.rlFundsFlowDetailIssuePrice.visibility = VISIBLE
                    binding.rlFundsFlowDetailSubscriptionQuantity.visibility = VISIBLE
                    binding.tvFundsFlowDetailIssuePrice.text =
                        PrecisionHelper.getStringValue(detailsBean.price, 3)
                    binding.tvFundsFlowDetailSubscriptionQuantity.text =
                        PrecisionHelper.deleteExtra0(detailsBean.qty.toString())
                } else if (StringUtils.equals(detailsBean.txnAct, "ALLOT")) {
                    // An allotment shows the issue price and the winning quantity in place of the
                    // subscribed one.
                    binding.rlFundsFlowDetailIssuePrice.visibility = VISIBLE
                    binding.rlFundsFlowDetailWinningQuantity.visibility = VISIBLE
                    binding.tvFundsFlowDetailIssuePrice.text =
                        PrecisionHelper.getStringValue(detailsBean.price, 3)
                    binding.tvFundsFlowDetailWinningQuantity.text =
                        PrecisionHelper.deleteExtra0(detailsBean.qty.toString())
                } else if (StringUtils.equals(detailsBean.txnAct, "FEE")) {
                    // An IPO fee record shows only the subscribed quantity.
                    binding.rlFundsFlowDetailSubscriptionQuantity.visibility = VISIBLE
                    binding.tvFundsFlowDetailSubscriptionQuantity.text =
                        PrecisionHelper.deleteExtra0(detailsBean.qty.toString())
                }
            }
            // The time is shown as the raw value of transactionTime, with no formatting.
            binding.tvFundsFlowDetailTradeHour.text = detailsBean.transactionTime
        }
    }

    private fun initData() {
        // The id is sent to the query as a string; the result arrives through the observer
        // registered above.
        mFundsFlowViewModel.queryFundRecordDetail(mDetailId.toString())
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_funds_flow_detail
    }

    companion object {
        /**
         * The same key is used to write the id in start and to read it in initExtras.
         */
        private const val key_detail_id = "KEY_DETAIL_ID"
        /**
         * Starts the screen for the given record id by putting the id into a Bundle attached to
         * the Intent.
         */
        fun start(context: Context, id: Int) {
            val intent = Intent(context, FundsFlowDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putInt(key_detail_id, id)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
