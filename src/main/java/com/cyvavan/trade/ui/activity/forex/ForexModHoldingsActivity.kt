/*
 * Shows one open forex position from the intent and lets the user either change its take-profit
 * and stop-loss or close it with a counter order, depending on the action extra and
 * isModHoldings(). getIntentData stores the position and contract, and fillData fills the views
 * and the shared mOrderEntity. Each SL/TP or quantity edit, and each matching quote snapshot,
 * re-runs checkSubmit and recomputes the profit shown on the submit button. The submit click
 * either calls modHoldings or submit on the view model. The two LiveData observers send the result
 * to ForexOrderResultActivity, or show a timeout dialog when the code is 6.
 */
package com.cyvavan.trade.ui.activity.forex

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.cyvavan.R
import com.cyvavan.base.helper.PrecisionHelper
import com.cyvavan.base.themeLoader.ThemeManager
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.databinding.ActivityForexModHoldingsBinding
import com.cyvavan.market.quotation.chart.view.widget.groupview.ForexTradePriceChartView
import com.cyvavan.market.utils.QuoteNameManager
import com.cyvavan.trade.bean.ForexOrderEntity
import com.cyvavan.trade.bean.ForexOrderResultEntity
import com.cyvavan.trade.interfacecs.SimpleForexTradeViewClickListener
import com.cyvavan.trade.interfacecs.TradeInputListener
import com.cyvavan.trade.model.ForexCache
import com.cyvavan.trade.model.TradeDataDepository
import com.cyvavan.trade.utils.BigDecimalUtils
import com.cyvavan.trade.utils.ForexDataUtils
import com.cyvavan.trade.utils.getInstrCodeNonNull
import com.cyvavan.trade.utils.getPrecisionNonNull
import com.cyvavan.trade.utils.getStopLevelNonNull
import com.cyvavan.widget.dialog.ForexOrderTimeoutDialog
import com.selnerex.common.utils.ButtonUtil
import cyvavan.mt5.EnOrderFilling
import cyvavan.mt5.EnOrderType
import cyvavan.mt5.EnPositionAction
import cyvavan.mt5.EnTradeActions
import cyvavan.mt5.PositionRsp
import cyvavan.quote.QuoteSnapshot
import java.util.Date

class ForexModHoldingsActivity : BaseForexOrderActivity<ActivityForexModHoldingsBinding>() {

    /**
     * Set only in getIntentData from the "data" extra; every later method reads it, so
     * getIntentData must run before fillData, the checks and the observers.
     */
    private lateinit var mPositionRsp: PositionRsp
    /**
     * True when the position action is POSITION_BUY; it picks the closing order type, the quote
     * side used for profit, the profit sign and the direction of the SL/TP checks.
     */
    private var mIsBuy = false
    /**
     * One entity is reused for both the modify and the close request; it is built during
     * construction, so account and session come from TradeDataDepository at that moment.
     */
    private val mOrderEntity = buildDefaultOrderEntity()
    /**
     * Price used for the button profit: the bid for a buy position, the ask for a sell one, taken
     * from snapshots, or priceCurrent if no snapshot came within 500 ms; 0.0 until then.
     */
    private var mLastPrice = 0.0

    // 3: take profit changed, 2: stop loss changed
    private val mInputListener = TradeInputListener { type, _ ->
        when (type) {
            3 -> getChartView().setTakeProfitPrice(binding.feModHoldingsSl.tp)
            2 -> getChartView().setStopLossPrice(binding.feModHoldingsSl.sl)
        }
        // Profit depends on the quantity field, so any input change refreshes both the enabled
        // state and the profit text.
        checkSubmit()
        setSubmitButtonDes(calculateProfit(mLastPrice))
    }

    override fun initListener() {
        super.initListener()
        binding.fmModHoldingsTradingSpecies.setOnClickListener {
        }
        binding.tradeViewForexModHoldings.setForexTradeViewListener(object :
            SimpleForexTradeViewClickListener() {

            override fun onClickModHoldings() {
                super.onClickModHoldings()
                // Taps that count as a fast double click are dropped, so one press sends at most
                // one request.
                if (!ButtonUtil.isFastDoubleClick()) {
                    if (isModHoldings()) {
                        // Only tp and sl change here; positionId and symbol were already set in
                        // fillData and setContractEntity.
                        mOrderEntity.tp = binding.feModHoldingsSl.tp
                        mOrderEntity.sl = binding.feModHoldingsSl.sl
                        mForexOrderViewModel.modHoldings(mOrderEntity)
                    } else {
                        // Closing sends the opposite side for the chosen quantity: a buy position
                        // is closed with OP_SELL and a sell position with OP_BUY, tied to the
                        // position id.
                        mOrderEntity.volume = binding.feModHoldingsQuantity.quantity
                        mOrderEntity.orderType =
                            if (mIsBuy) EnOrderType.OP_SELL else EnOrderType.OP_BUY
                        mOrderEntity.action = EnTradeActions.TA_DEALER_POS_EXECUTE
                        mOrderEntity.priceDeviation =
                            binding.feForexModHoldingsDeviation.value.toLong()
                        mOrderEntity.positionId = mPositionRsp.position
                        mForexOrderViewModel.submit(mOrderEntity, 5)
                    }
                }
            }
        })
    }

    override fun initObserver() {
        super.initObserver()
        mForexOrderViewModel.modHoldingsLiveData.observe(this, Observer<ForexOrderResultEntity> {
            // Any code other than 6 opens the result screen, with the old SL/TP and direction
            // attached; code 6 shows the timeout dialog, whose button leads to checkHoldings.
            if (it.code != 6) {
                it.preSl = mPositionRsp.priceSl
                it.preTp = mPositionRsp.priceTp
                it.isBuy = mIsBuy
                ForexOrderResultActivity.start(this, it)
            } else {
                val dialog = ForexOrderTimeoutDialog(this)
                dialog.show()
                dialog.setContent(StringUtils.getString(R.string.forex_order_timeout_hint))
                dialog.setButtonText(StringUtils.getString(R.string.check_holdings))
                dialog.setClickListener(View.OnClickListener {
                    dialog.dismiss()
                    checkHoldings()
                })
            }
        })
        // Close results are handled like modify results but without the previous SL/TP data.
        mForexOrderViewModel.orderResultLiveData.observe(this, Observer {
            if (it.code != 6) {
                ForexOrderResultActivity.start(this, it)
            } else {
                val dialog = ForexOrderTimeoutDialog(this)
                dialog.show()
                dialog.setContent(StringUtils.getString(R.string.forex_order_timeout_hint))
                dialog.setButtonText(StringUtils.getString(R.string.check_holdings))
                dialog.setClickListener(View.OnClickListener {
                    dialog.dismiss()
                    checkHoldings()
                })
            }
        })
    }

    /**
     * Returns to ForexOrderActivity if it is still on the back stack, otherwise opens
     * ForexAccountActivity, passing 0 in both cases, then finishes this screen.
     */
    private fun checkHoldings() {
        if (ActivityUtils.isActivityExistsInStack(ForexOrderActivity::class.java)) {
            ForexOrderActivity.start(this, 0)
        } else {
            ForexAccountActivity.start(this, 0)
        }
        finish()
    }

    override fun getIntentData() {
        super.getIntentData()
        // The cast throws if the "data" extra is absent or not a PositionRsp.
        mPositionRsp = intent.getSerializableExtra("data") as PositionRsp
        // When the "action" extra is missing, 3 is used.
        mAction = intent.getIntExtra("action", 3)
        mIsBuy = mPositionRsp.action == EnPositionAction.POSITION_BUY
        ForexCache.getInstance()
            .setAction(mAction)
        setContractEntity(mPositionRsp.symbol)
    }

    override fun fillData() {
        super.fillData()
        // Modify mode hides the quantity field and shows the SL/TP editor; an existing TP or SL of
        // 0.0 counts as unset and is not prefilled.
        if (isModHoldings()) {
            binding.feModHoldingsQuantity.visibility = View.GONE
            binding.feModHoldingsQuantity.visibility = View.GONE
            binding.feModHoldingsSl.visibility = View.VISIBLE
            binding.tvModHoldingsTitle.setTitle(R.string.mod_holdings)
            if (mPositionRsp.priceTp != 0.0) {
                binding.feModHoldingsSl.setTp(mPositionRsp.priceTp)
            }
            if (mPositionRsp.priceSl != 0.0) {
                binding.feModHoldingsSl.setSl(mPositionRsp.priceSl)
            }
        } else {
            binding.feModHoldingsQuantity.visibility = View.VISIBLE
            binding.tvModHoldingsTitle.setTitle(R.string.close_out)
            binding.feModHoldingsSl.visibility = View.GONE
            // Close mode starts at match type index 0, which matches the IOC default set below;
            // index 1 selects FOK, and other indexes leave orderFill unchanged.
            binding.fmModHoldingsMatchType.setData(ForexDataUtils.getMatchTypes(), 0)
            mOrderEntity.orderFill = EnOrderFilling.ORDER_FILL_IOC
            binding.fmModHoldingsMatchType.setOnClickListener {
                binding.fmModHoldingsMatchType.showPopWindow()
            }
            binding.fmModHoldingsMatchType.setListener {
                when (it) {
                    0 -> mOrderEntity.orderFill = EnOrderFilling.ORDER_FILL_IOC
                    1 -> mOrderEntity.orderFill = EnOrderFilling.ORDER_FILL_FOK
                }
            }

            // The deviation value is later sent as priceDeviation via toLong.
            binding.feForexModHoldingsDeviation.setLimitInteger()
        }
        val priceOpen = mPositionRsp.priceOpen
        val precision = getPrecisionNonNull(mContractEntity)
        binding.tvForexModHoldingsOpenHoldingsPrice.text =
            PrecisionHelper.getStringValue(priceOpen, precision)

        val volume = mPositionRsp.volume
        // The scaled value vol caps the closeable quantity and is shown with two decimals, while
        // setQuantity gets the raw position volume.
        val vol = PrecisionHelper.getRealValue(volume, 4)
        binding.feModHoldingsQuantity.setMaxVol(vol)
        binding.tvForexModHoldingsTradeVolume.text =
            PrecisionHelper.getStringValue(vol, 2)
        binding.feModHoldingsQuantity.setQuantity(volume)
        binding.feModHoldingsSl.setBuy(mIsBuy)
        val direct = StringUtils.getString(if (mIsBuy) R.string.buy_in else R.string.sell_out)
        binding.tvForexModHoldingsOpenHoldingsDirect.text = direct
        binding.tvForexModHoldingsOpenHoldingsDirect.setTextColor(
            ColorUtils.getColor(if (mIsBuy) R.color.dark_blue else R.color.dark_yellow)
        )
        // A positive storage gets a leading "+" and the up color; a negative one gets the down
        // color.
        val storage = mPositionRsp.storage
        val storageValue = PrecisionHelper.getStringValue(storage, 2)
        binding.tvForexModHoldingsInventoryFee.text =
            checkSignWithText(storage,storageValue)
        val textColor = if (storage > 0) {
            R.attr.common_up_color
        } else if (storage == 0.0) {
            // For zero, this replaces the text set just above with the default placeholder, so it
            // has to stay after that assignment.
            binding.tvForexModHoldingsInventoryFee.setText(R.string.number_default_value)
            R.attr.common_normal_color
        } else {
            R.attr.common_down_color
        }
        ThemeManager.get().setTextColor(binding.tvForexModHoldingsInventoryFee, textColor)

        // timeCreate is multiplied by 1000 because Date expects milliseconds, so it is taken to be
        // in seconds.
        val updateTime = mPositionRsp.timeCreate * 1000
        val time = TimeUtils.date2String(Date(updateTime), "yyyy.MM.dd HH:mm:ss")
        binding.tvForexModHoldingsOpenHoldingsTime.text = (time)
        binding.tvForexModHoldingsOpenHoldingsNumber.text =
            mPositionRsp.position.toString()
        mOrderEntity.positionId = mPositionRsp.position
        binding.fmModHoldingsTradingSpecies.setMainText(QuoteNameManager.getQuoteName(mContractEntity))
        binding.fmModHoldingsTradingSpecies.setSecondText(mContractEntity?.instrCode ?: "")
        binding.fmModHoldingsTradingSpecies.setSelectable(false)
        mOrderEntity.symbol = getInstrCodeNonNull(mContractEntity)
        // The button first shows no profit, and checkSubmit sets its initial enabled state from
        // the values filled above.
        initSubmitButtonText()
        checkSubmit()
    }

    /**
     * INVISIBLE rather than GONE keeps the bid/ask boxes' layout space while the quote link is
     * down.
     */
    override fun connectQuoResult(isConnected: Boolean) {
        super.connectQuoResult(isConnected)
        if (isConnected) {
            binding.rsForexModHoldingsBuy.visibility = View.VISIBLE
            binding.rsForexModHoldingsSell.visibility = View.VISIBLE
            binding.tvForexModHoldingsQuoDisconnect.visibility = View.INVISIBLE
        } else {
            binding.rsForexModHoldingsBuy.visibility = View.INVISIBLE
            binding.rsForexModHoldingsSell.visibility = View.INVISIBLE
            binding.tvForexModHoldingsQuoDisconnect.visibility = View.VISIBLE
        }
    }

    /**
     * Each call re-attaches mInputListener to both inputs and refreshes which execution controls
     * are visible.
     */
    override fun setContractEntity(contractEntity: ContractBean?) {
        super.setContractEntity(contractEntity)
        mOrderEntity.symbol = getInstrCodeNonNull(contractEntity)
        binding.feModHoldingsSl.setContractEntity(contractEntity)
        binding.feModHoldingsQuantity.setContractEntity(contractEntity)
        binding.feModHoldingsSl.setInputListener(mInputListener)
        binding.feModHoldingsQuantity.setInputListener(mInputListener)
        displayMatchTypeAndDeviation()
    }


    private fun displayMatchTypeAndDeviation() {
        if (isModHoldings()) {
            binding.fmModHoldingsMatchType.visibility = View.GONE
            binding.feForexModHoldingsDeviation.visibility = View.GONE
        } else {
            // A missing contract or execMode is treated as EXECUTION_INSTANT; instant execution
            // shows the price deviation input, and any other mode shows the match type picker;
            // both are hidden in modify mode.
            val execMode = mContractEntity?.forex?.execMode ?: "EXECUTION_INSTANT"
            when (execMode) {
                "EXECUTION_INSTANT" -> {
                    binding.feForexModHoldingsDeviation.visibility = View.VISIBLE
                    binding.fmModHoldingsMatchType.visibility = View.GONE
                }

                else -> {
                    binding.feForexModHoldingsDeviation.visibility = View.GONE
                    binding.fmModHoldingsMatchType.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Only values above zero get a "+" prefix; zero and negative values return the formatted
     * string unchanged.
     */
    private fun checkSignWithText(data: Double, valueStr: String): String {
        return when {
            data > 0 -> "+$valueStr"
            else -> valueStr
        }
    }

    /**
     * If no snapshot has arrived 500 ms after this call (mIsGetSnapshot false), the position's
     * priceCurrent becomes mLastPrice and feeds the first profit figure.
     */
    private fun initSubmitButtonText() {
        setSubmitButtonDes(null)
        mTimeHandler.postDelayed({
            if (!mIsGetSnapshot) {
                mLastPrice = mPositionRsp.priceCurrent
                setSubmitButtonDes(calculateProfit(mPositionRsp.priceCurrent))
            }
        }, 500)
    }

    /**
     * calculateProfit measures the move from the open price upward, so a sell position's result is
     * negated. Example: sell at 1.1000, last 1.0990, quantity 1, contract size 100000, rateProfit
     * 1 gives -0.001 × 1 × 100000 = -100, which is shown as +100.
     */
    private fun setSubmitButtonDes(profit: Double?) {
        if (isModHoldings()) {
            if (profit == null) {
                binding.tradeViewForexModHoldings.setModHoldingsText(
                    R.string.forex_mod_holdings_submit_content, null
                )
            } else {
                binding.tradeViewForexModHoldings.setModHoldingsText(
                    R.string.forex_mod_holdings_submit_content, if (mIsBuy) profit else -profit
                )
            }
            binding.tvForexModHoldingsHint.visibility = View.VISIBLE
        } else {
            if (profit == null) {
                binding.tradeViewForexModHoldings.setModHoldingsText(
                    R.string.forex_close_position_submit_content, null
                )
            } else {
                binding.tradeViewForexModHoldings.setModHoldingsText(
                    R.string.forex_close_position_submit_content, if (mIsBuy) profit else -profit
                )
            }
            binding.tvForexModHoldingsHint.visibility = View.GONE
        }
    }

    /**
     * 检查点击是否可点击
     */
    private fun checkSubmit() {
        // The button is enabled only when the quantity is non-zero, the SL/TP pass the stop-level
        // rules, and in modify mode at least one of them differs from the position.
        binding.tradeViewForexModHoldings.setTradeViewEnable(processVol() && processTpSl() && isModData())
    }

    private fun processVol(): Boolean {
        // In modify mode the hidden quantity field still holds the full position volume from
        // fillData, so this check passes unless that volume is zero.
        return binding.feModHoldingsQuantity.quantity != 0.0
    }

    private fun processTpSl(): Boolean {
        if (isModHoldings()) {
            // Clearing both fields is allowed only when the position currently has an SL or a TP
            // to remove; with one field set, only that one is checked.
            if (binding.feModHoldingsSl.sl == 0.0 && binding.feModHoldingsSl.tp == 0.0) {
                return !(mPositionRsp.priceSl == 0.0 && mPositionRsp.priceTp == 0.0)
            } else if (binding.feModHoldingsSl.sl == 0.0 && binding.feModHoldingsSl.tp != 0.0) {
                return processTpEd()
            } else if (binding.feModHoldingsSl.sl != 0.0 && binding.feModHoldingsSl.tp == 0.0) {
                return processSlEd()
            } else {
                return processTpEd() && processSlEd()
            }
        } else {
            return true
        }
    }

    /**
     * A buy TP must be at least the stop level distance above the sell price. A sell TP must be at
     * least that distance below the buy price. Without a cached snapshot, priceCurrent is the
     * reference price for both directions.
     */
    private fun processTpEd(): Boolean {
        return if (isModHoldings()) {
            val tp = binding.feModHoldingsSl.tp
            val stopLevel = getStopLevelNonNull(mContractEntity)
            val precision = getPrecisionNonNull(mContractEntity)
            val snapshot =
                ForexCache.getInstance().getSnapshot(getInstrCodeNonNull(mContractEntity))
            if (snapshot == null) {
                if (mIsBuy) {
                    tp >= (mPositionRsp.priceCurrent + PrecisionHelper.getMinPrice(
                        stopLevel, precision
                    ))
                } else {
                    tp <= (mPositionRsp.priceCurrent - PrecisionHelper.getMinPrice(stopLevel, precision))
                }
            } else {
                if (mIsBuy) {
                    tp >= (snapshot.sellPrice + PrecisionHelper.getMinPrice(stopLevel, precision))
                } else {
                    tp <= (snapshot.buyPrice - PrecisionHelper.getMinPrice(stopLevel, precision))
                }
            }
        } else {
            true
        }
    }

    /**
     * A buy SL must be at least the stop level distance below the sell price. A sell SL must be at
     * least that distance above the buy price. Without a snapshot, priceCurrent is the reference
     * price.
     */
    private fun processSlEd(): Boolean {
        return if (isModHoldings()) {
            val sl = binding.feModHoldingsSl.sl
            val stopLevel = getStopLevelNonNull(mContractEntity)
            val precision = getPrecisionNonNull(mContractEntity)
            val snapshot =
                ForexCache.getInstance().getSnapshot(getInstrCodeNonNull(mContractEntity))
            if (snapshot == null) {
                if (mIsBuy) {
                    sl <= (mPositionRsp.priceCurrent
                            - PrecisionHelper.getMinPrice(stopLevel, precision))
                } else {
                    sl >= (mPositionRsp.priceCurrent + PrecisionHelper.getMinPrice(stopLevel, precision))
                }
            } else {
                if (mIsBuy) {
                    sl <= (snapshot.sellPrice - PrecisionHelper.getMinPrice(stopLevel, precision))
                } else {
                    sl >= (snapshot.buyPrice + PrecisionHelper.getMinPrice(stopLevel, precision))
                }
            }
        } else {
            true
        }
    }

    /**
     * Exact double comparison: any edit that leaves both values equal to the position's current SL
     * and TP keeps submit disabled; close mode always passes.
     */
    private fun isModData(): Boolean {
        if (isModHoldings()) {
            return (mPositionRsp.priceSl != binding.feModHoldingsSl.sl
                    || mPositionRsp.priceTp != binding.feModHoldingsSl.tp)
        }
        return true
    }

    private fun calculateProfit(last: Double): Double {
        // Without a contract size the factor is 0.0, so the profit reads 0.
        val contractSize = mContractEntity?.forex?.contractSize ?: 0.0
        // Profit = (last − open) × quantity × contract size × rateProfit, with the subtraction
        // done by BigDecimalUtils.sub.
        val profit = BigDecimalUtils.sub(last, mPositionRsp.priceOpen) *
                binding.feModHoldingsQuantity.quantity *
                contractSize
        return profit * mPositionRsp.rateProfit
    }

    override fun receiveSnapshot(snapshot: QuoteSnapshot) {
        super.receiveSnapshot(snapshot)
        val instrCode = snapshot.commonInfo.instrCode
        val instrCodeNonNull = getInstrCodeNonNull(mContractEntity)
        // Snapshots for other instruments are ignored.
        if (StringUtils.equals(instrCode, instrCodeNonNull)) {
            // A buy position would close at the bid and a sell position at the ask, so that side
            // drives the profit; the raw price is converted by precision before use.
            val price = if (mIsBuy) snapshot.forexs.bid else snapshot.forexs.ask
            val precision = snapshot.commonInfo.precision
            mLastPrice = PrecisionHelper.getRealValue(price, precision)
            setSubmitButtonDes(calculateProfit(mLastPrice))
            val ask = snapshot.forexs.ask
            val bid = snapshot.forexs.bid
            // The sell box shows the bid and the buy box shows the ask, whatever the position's
            // direction.
            binding.rsForexModHoldingsSell.setSuperText(
                PrecisionHelper.getStringValue(bid, precision)
            )
            binding.rsForexModHoldingsBuy.setSuperText(
                PrecisionHelper.getStringValue(ask, precision)
            )
        }
    }


    private fun buildDefaultOrderEntity(): ForexOrderEntity {
        val forexOrderEntity = ForexOrderEntity()
        // The account and session are read when the entity is built and are not refreshed later in
        // this class.
        forexOrderEntity.clientAccCode = TradeDataDepository.getInstance().forexAccount
        forexOrderEntity.sessionNo = TradeDataDepository.getInstance().forexSessionId
        // Starting from 0.0 means no SL or TP until the modify submit copies the edited values in.
        forexOrderEntity.tp = 0.0
        forexOrderEntity.sl = 0.0
        return forexOrderEntity
    }

    override fun getChartView(): ForexTradePriceChartView {
        return binding.chartViewForexModHoldings
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_forex_mod_holdings
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, positionRsp: PositionRsp, action: Int) {
            val intent = Intent(activity, ForexModHoldingsActivity::class.java)
            intent.putExtra("data", positionRsp)
            intent.putExtra("action", action)
            activity.startActivity(intent)
        }
    }


}
