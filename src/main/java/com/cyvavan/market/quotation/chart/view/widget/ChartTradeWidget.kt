/*
 * Shows a quantity field with minus and plus buttons and sell and buy buttons, and turns the typed
 * quantity into a forex order entity. setContractBean supplies the symbol and the step, maximum
 * and minimum volumes used by the plus/minus clamping and the quantity text watcher, so it must
 * run before buildOrderEntity or before any order result opens the holdings screen. setFragment
 * ties a view model's order-result stream to the fragment's lifecycle and routes each result to
 * the result screen or to a timeout dialog. Sell and buy first go through a login step whose
 * callbacks receive this widget.
 */
package com.cyvavan.market.quotation.chart.view.widget

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.cyvavan.R
import com.cyvavan.base.helper.PrecisionHelper
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.databinding.ChartTradeWidgetBinding
import com.cyvavan.trade.bean.ForexOrderEntity
import com.cyvavan.trade.bean.ForexOrderResultEntity
import com.cyvavan.trade.common.ForexQuantityTextWatcher
import com.cyvavan.trade.model.LoginStarter
import com.cyvavan.trade.model.TradeDataDepository
import com.cyvavan.trade.ui.activity.forex.ForexOrderActivity
import com.cyvavan.trade.ui.activity.forex.ForexOrderResultActivity
import com.cyvavan.trade.utils.BigDecimalUtils
import com.cyvavan.trade.utils.ForexInputUtil
import com.cyvavan.trade.viewmodel.ForexOrderViewModel
import com.cyvavan.widget.dialog.ForexOrderTimeoutDialog
import cyvavan.mt5.EnOrderFilling
import cyvavan.mt5.EnTradeActions

class ChartTradeWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Created in initView with a step of 0.0; setContractBean later overwrites its step, max and
     * min.
     */
    private var mTextWatcher: ForexQuantityTextWatcher? = null
    private lateinit var binding: ChartTradeWidgetBinding
    /**
     * Step, max and min stay 0.0 until setContractBean runs on a contract with forex data; each is
     * the contract value divided by 10000.0.
     */
    private var mStep: Double = 0.0
    private var mMaxVol: Double = 0.0
    private var mMinVol: Double = 0.0
    var mViewModel: ForexOrderViewModel? = null
    private lateinit var contractBean: ContractBean

    init {
        initView()
    }

    fun setFragment(fragment: Fragment, viewModel: ForexOrderViewModel) {
        mViewModel = viewModel
        // Observed with the fragment as lifecycle owner, so results stop arriving once the
        // fragment is destroyed; each call to setFragment registers another observer.
        mViewModel?.getOrderResultLiveData()?.observe(fragment, Observer<ForexOrderResultEntity> {
            val activity = ActivityUtils.getTopActivity()
            // Any code other than 6 opens the result activity; code 6 shows the dialog whose
            // button leads to the order activity for the current contract.
            if (it.code != 6) {
                ForexOrderResultActivity.start(activity, it, true)
            } else {
                ForexOrderTimeoutDialog(activity).also { dialog ->
                    dialog.show()
                    dialog.setContent(StringUtils.getString(R.string.forex_order_timeout_hint))
                    dialog.setButtonText(StringUtils.getString(R.string.check_holdings))
                    dialog.setClickListener {
                        dialog.dismiss()
                        //查看持仓
                        ForexOrderActivity.start(activity, 0, contractBean)
                    }
                }
            }
        })
    }

    private fun initView() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.chart_trade_widget, this, true
        )
        // mStep is still 0.0 at this point.
        mTextWatcher = ForexQuantityTextWatcher(mStep)
        binding.etPrice.addTextChangedListener(mTextWatcher)
        binding.tvSell.setOnClickListener {
            val activity = ActivityUtils.getTopActivity()
            // Casts the top activity to FragmentActivity; the callback gets this widget so it can
            // act on it after login.
            LoginStarter.create(activity as FragmentActivity,"行情")
                .startLogin(8, SellLoginCallback(this))
        }
        binding.tvBuy.setOnClickListener {
            val activity = ActivityUtils.getTopActivity()
            LoginStarter.create(activity as FragmentActivity,"行情")
                .startLogin(8, BuyLoginCallback(this))
        }
        binding.btnMinus.setOnClickListener { setContent(false, mStep) }
        binding.btnPlus.setOnClickListener { setContent(true, mStep) }
        binding.etPrice.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Both trade buttons are enabled only while the parsed quantity is non-zero.
                binding.tvBuy.isEnabled = ForexInputUtil.getValue(s.toString()) != 0.0
                binding.tvSell.isEnabled = ForexInputUtil.getValue(s.toString()) != 0.0
            }
        })
        // Runs before any contract is set, so the display precision comes from a step of 0.0.
        setQuantity(1.0)
    }

    /**
     * Reads contractBean and the current input, so setContractBean must have run first.
     */
    fun buildOrderEntity(): ForexOrderEntity {
        return ForexOrderEntity().apply {
            this.symbol = contractBean.instrCode
            this.clientAccCode = TradeDataDepository.getInstance().forexAccount
            this.sessionNo = TradeDataDepository.getInstance().forexSessionId
            this.orderFill = EnOrderFilling.ORDER_FILL_IOC
            this.volume = getVol()
            this.action = EnTradeActions.TA_DEALER_POS_EXECUTE
        }
    }

    fun setContractBean(contractBean: ContractBean) {
        this.contractBean = contractBean
        // Without forex data the previous step and limits are kept.
        contractBean.forex?.let {
            mStep = BigDecimalUtils.div(it.volumeStep, 10000.0)
            mMaxVol = BigDecimalUtils.div(it.volumeMax, 10000.0)
            mMinVol = BigDecimalUtils.div(it.volumeMin, 10000.0)
        }
        // Pushes the new limits into the watcher created in initView.
        mTextWatcher?.let {
            it.step = mStep
            it.max = mMaxVol
            it.min = mMinVol
        }
    }

    fun getVol(): Double {
        return ForexInputUtil.getValue(binding.etPrice)
    }

    /**
     * An empty field resets to 1.0 without clamping. Otherwise, with quantity 0.05, step 0.01 and
     * max 0.05, plus gives 0.06, which is clamped to 0.05. With min 0.01, minus from 0.01 gives
     * 0.00, which is raised to 0.01. BigDecimalUtils does the arithmetic.
     */
    private fun setContent(isPlus: Boolean, step: Double) {
        if (TextUtils.isEmpty(binding.etPrice.text.toString()))
            setQuantity(1.0)
        else {
            val curQuantity = ForexInputUtil.getValue(binding.etPrice)
            val newQuantity = if (isPlus) {
                BigDecimalUtils.add(curQuantity, step).run { if (this > mMaxVol) mMaxVol else this }
            } else {
                BigDecimalUtils.sub(curQuantity, step).run { if (this < mMinVol) mMinVol else this }
            }
            setQuantity(newQuantity)
        }
        binding.etPrice.setSelection(binding.etPrice.text.length)
    }

    fun setQuantity(quantity: Double) {
        // Decimal places come from mStep's string form, so the shown quantity matches the step's
        // precision.
        val es = PrecisionHelper.getDecimal("" + mStep)
        binding.etPrice.setText(PrecisionHelper.getStringValue(quantity, es))
        binding.etPrice.setSelection(binding.etPrice.text.length)
    }
}
