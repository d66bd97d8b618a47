/*
 * A forex order quantity field with minus and plus buttons that step by one or ten volume steps.
 * setContractEntity divides the contract's step, minimum and maximum volumes by 10000 and pushes
 * them to the ForexQuantityTextWatcher on the text field. Each button click goes through
 * setContent, which reads the current value, adds or subtracts the step, clamps the result to the
 * min/max and writes it back. The digits shown come from mStep's string form. quantity parses the
 * field back into a Double.
 */
package com.cyvavan.trade.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.cyvavan.R
import com.cyvavan.base.helper.CommonObserver
import com.cyvavan.base.helper.PrecisionHelper
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.databinding.ViewForexQuantityEdittextBinding
import com.cyvavan.trade.common.ForexQuantityTextWatcher
import com.cyvavan.trade.interfacecs.TradeInputListener
import com.cyvavan.trade.model.ForexCache
import com.cyvavan.trade.utils.BigDecimalUtils
import com.cyvavan.trade.utils.ForexInputUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class ForexQuantityEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr) {
    lateinit var mBinding: ViewForexQuantityEdittextBinding
    /**
     * Stays at 0 until setContractEntity receives a contract, so the buttons add nothing before
     * then.
     */
    private var mStep: Double = 0.0
    private var mMaxVol: Double = 0.0
    private var mMinVol: Double = 0.0
    private var mTextWatcher: ForexQuantityTextWatcher? = null
    /**
     * Holds the running long-press repeat so a finger lift can stop it.
     */
    internal var mDisposable: Disposable? = null

    init {
        // Runs during construction, before any contract is known, so the watcher starts with step
        // 0.
        init(context)
    }

    fun setContractEntity(contractEntity: ContractBean?) {
        if (contractEntity != null) {
            // For example, a volumeStep of 1000 gives 0.1, so the labels read "-0.1", "+0.1",
            // "-1.0" and "+1.0".
            mStep = BigDecimalUtils.div(contractEntity.forex.volumeStep, 10000.0)
            mMaxVol = BigDecimalUtils.div(contractEntity.forex.volumeMax, 10000.0)
            mMinVol = BigDecimalUtils.div(contractEntity.forex.volumeMin, 10000.0)
            mBinding.btnForexQuantityMinus.text = "-$mStep"
            mBinding.btnForexQuantityPlus.text = "+$mStep"
            mBinding.btnForexQuantityTenMinus.text = "-" + mStep * 10
            mBinding.btnForexQuantityTenPlus.text = "+" + mStep * 10
        } else {
            // With a null contract the min and max are both 0, so any step in setContent clamps to
            // 0.
            mStep = 0.0
            mMaxVol = 0.0
            mMinVol = 0.0
        }
        // The watcher gets the same step and limits, keeping typed input consistent with the
        // buttons.
        if (mTextWatcher != null) {
            mTextWatcher!!.step = mStep
            mTextWatcher!!.max = mMaxVol
            mTextWatcher!!.min = mMinVol
        }
    }

    private fun init(context: Context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_forex_quantity_edittext, this, true)
        initView()
    }

    private fun initView() {
        mTextWatcher = ForexQuantityTextWatcher(mStep)
        mBinding.etForexQuantity.addTextChangedListener(mTextWatcher)

        mBinding.btnForexQuantityMinus.setOnClickListener {
            // mStep is read at click time, so the buttons follow any later contract change without
            // being rebound.
            this.setContent(false, mStep)
        }
        mBinding.btnForexQuantityTenMinus.setOnClickListener {
            this.setContent(false, 10 * mStep)
        }
        mBinding.btnForexQuantityPlus.setOnClickListener {
            this.setContent(true, mStep)
        }
        mBinding.btnForexQuantityTenPlus.setOnClickListener {
            this.setContent(true, 10 * mStep)
        }
    }

    // Long press repeats the step every 500 ms until the finger is lifted
    private fun intervalClick(button: TextView, isPlus: Boolean, step: Double) {
        // The interval emits at once and then every 500 ms on the main thread, and the
        // subscription is kept in mDisposable. Returning false leaves the long click unconsumed.
        button.setOnLongClickListener {
            Observable.interval(0, 500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : CommonObserver<Long>() {
                        override fun onNext(t: Long) {
                            super.onNext(t)
                            setContent(isPlus, step)
                        }

                        override fun onSubscribe(d: Disposable) {
                            super.onSubscribe(d)
                            mDisposable = d
                        }
                    })
            false
        }
        button.setOnTouchListener { _, event ->
            mDisposable?.apply {
                // Only ACTION_UP stops the repeat. Returning false leaves the event to the
                // button's own handling.
                if (event.action == MotionEvent.ACTION_UP && !isDisposed)
                    dispose()
            }
            false
        }
    }

    fun setInputListener(listener: TradeInputListener) {
        if (mTextWatcher != null) {
            // This has no effect if the watcher has not been created.
            mTextWatcher!!.inputListener = listener
        }
    }

    fun setMaxVol(maxVol: Double) {
        // Overrides the contract maximum until the next setContractEntity call.
        mMaxVol = maxVol
        if (mTextWatcher != null) {
            mTextWatcher!!.max = maxVol
        }
    }

    internal fun setContent(isPlus: Boolean, step: Double) {
        val orderType = ForexCache.getInstance().action

        // An empty field under action 1 or 2 starts at 1.0 whatever the button direction, instead
        // of stepping from zero.
        if (TextUtils.isEmpty(mBinding.etForexQuantity.text.toString()) && (orderType == 1 || orderType == 2)) {
            setQuantity(1.0)
        } else {
            val value = ForexInputUtil.getValue(mBinding.etForexQuantity)
            val result: Double
            result = if (isPlus) {
                val addResult = BigDecimalUtils.add(value, step)
                // For example, a value of 0.5 with step 0.1 and max 0.55 adds up to 0.6, so the
                // result is clamped to 0.55.
                if (addResult > mMaxVol) {
                    mMaxVol
                } else {
                    addResult
                }
            } else {
                val subResult = BigDecimalUtils.sub(value, step)
                // For example, a value of 0.05 with step 0.1 and min 0.01 gives -0.05, so the
                // result is clamped to 0.01.
                if (subResult < mMinVol) {
                    mMinVol
                } else {
                    subResult
                }
            }
            setQuantity(result)
        }
        mBinding.etForexQuantity.setSelection(mBinding.etForexQuantity.text.length)
    }

    fun setQuantity(quantity: Long) {
        // The number of decimals comes from PrecisionHelper reading mStep as a string, so the text
        // matches the step's precision.
        val decimal = PrecisionHelper.getDecimal("" + mStep)
        mBinding.etForexQuantity.setText(PrecisionHelper.getStringValue(PrecisionHelper.getMinPrice(quantity, 4), decimal))
        mBinding.etForexQuantity.setSelection(mBinding.etForexQuantity.text.length)
    }

    fun setQuantity(quantity: Double) {
        val decimal = PrecisionHelper.getDecimal("" + mStep)
        mBinding.etForexQuantity.setText(PrecisionHelper.getStringValue(quantity, decimal))
        mBinding.etForexQuantity.setSelection(mBinding.etForexQuantity.text.length)
    }

    val quantity get() = mBinding.etForexQuantity.text.toString().let {
        if (it.isEmpty()) 0.0 else it.toDouble()
    }
}
