/*
 * Shows a bottom-anchored filter sheet with four option groups and four min/max numeric ranges,
 * and hands the chosen filter back through a single confirm callback. Group listeners keep an
 * option index per group in fields, while the eight range boxes are read only when confirm is
 * pressed. At that point checkEditText compares each min against its max, then stores every bound
 * as a Long scaled by 10000, with -1 for a blank box. setFilterData runs the reverse path,
 * checking buttons and writing scaled-back text so an earlier filter can be shown again. A caller
 * creates the dialog with newInstance, registers setOnConfirmListener before confirm can be
 * pressed, and adds it with showDialog.
 */
package com.cyvavan.widget.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.cyvavan.R
import com.cyvavan.databinding.DialogFragmentRotationFilterBinding
import com.cyvavan.trade.utils.BigDecimalUtils
import com.cyvavan.trade.utils.NumberUtils
import com.selnerex.common.utils.MToast

/**
 * The four LongArray fields each hold [min, max] as the entered number times 10000, with -1 for a
 * blank box. The four Int fields hold a zero-based button index: 0 to 2 for in/out, 0 to 4 for the
 * other groups. All of them start at the same values that resetFilterState restores.
 */
class RotationFilterDialogFragment : BaseDialogFragment<DialogFragmentRotationFilterBinding>() {

    /**
     * 执行价格
     */
    private var mStrikepriceArray = longArrayOf(-1, -1)

    /**
     * 行权比例
     */
    private var mConversionArray = longArrayOf(-1, -1)

    /**
     * 回落价
     */
    private var mCallpriceArray = longArrayOf(-1, -1)

    /**
     * 隐含波动率
     */
    private var mImpliedVolatilityArray = longArrayOf(-1, -1)

    /**
     * 价内价外
     */
    private var mInOutPrice = 0

    /**
     * 杠杆倍率
     */
    private var mLeverageRatio = 0

    /**
     * 溢价率
     */
    private var mPremium = 0

    /**
     * 街货占比
     */
    private var mOutstandingRatio = 0

    /**
     * Receives the filter on confirm in this parameter order. Because it is lateinit, pressing
     * confirm before setOnConfirmListener has stored a listener throws. The arrays passed are this
     * fragment's own instances, so a later reset or confirm changes their contents in place.
     */
    private lateinit var mOnConfirmListener: (inOutPrice: Int,
                                              leverageRatio: Int,
                                              premium: Int,
                                              outstandingRatio: Int,
                                              strikeprice: LongArray,
                                              conversion: LongArray,
                                              callprice: LongArray,
                                              impliedVolatility: LongArray) -> Unit

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Allows the dialog to be cancelled, for example with the back key, rather than only
        // through the close button.
        isCancelable = true
    }

    override fun setDialogAttributes() {
        // Returns early without styling when the dialog or its window is not available yet.
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        //设置背景
        window.setBackgroundDrawable(ColorDrawable(0))
        val attrs = window.attributes
        attrs.gravity = Gravity.BOTTOM
        attrs.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Fixed at 80% of the app screen height, truncated by toInt; for example, 2000 px gives
        // 1600 px.
        attrs.height = (ScreenUtils.getAppScreenHeight() * 0.8).toInt()
        window.attributes = attrs
    }

    override fun initView() {
        binding.apply {
            // Each range box gets its own watcher instance, built with the box it watches, so no
            // watcher is shared between fields.
            etRotationDialogExercisePriceStart.addTextChangedListener(ExercisePriceStartWatcher(etRotationDialogExercisePriceStart))
            etRotationDialogExercisePriceEnd.addTextChangedListener(ExercisePriceEndWatcher(etRotationDialogExercisePriceEnd))
            etRotationDialogExchangeRatioStart.addTextChangedListener(ExchangeRatioStartWatcher(etRotationDialogExchangeRatioStart))
            etRotationDialogExchangeRatioEnd.addTextChangedListener(ExchangeRatioEndWatcher(etRotationDialogExchangeRatioEnd))
            etRotationDialogReturnedPriceStart.addTextChangedListener(ReturnedPriceStartWatcher(etRotationDialogReturnedPriceStart))
            etRotationDialogReturnedPriceEnd.addTextChangedListener(ReturnedPriceEndWatcher(etRotationDialogReturnedPriceEnd))
            etRotationDialogImpliedVolatilityStart.addTextChangedListener(ImpliedVolatilityStartWatcher(etRotationDialogImpliedVolatilityStart))
            etRotationDialogImpliedVolatilityEnd.addTextChangedListener(ImpliedVolatilityEndWatcher(etRotationDialogImpliedVolatilityEnd))
        }
    }

    override fun initListener() {
        binding.apply {
            // The close, reset and confirm buttons share one debounced handler, so a quick double
            // tap runs the action only once; the handler dispatches on view id.
            ClickUtils.applySingleDebouncing(arrayOf(ivClose,
                    btRotationDialogReset,
                    btRotationDialogConfirm)) {

                when (it.id) {
                    // Close dismisses without calling the listener, so edits made since the last
                    // confirm are not reported.
                    R.id.iv_close -> dismiss()

                    R.id.bt_rotation_dialog_reset -> {
                        // Reset changes only this dialog; the caller hears about it only if
                        // confirm is pressed afterwards.
                        resetFilterState()
                    }

                    R.id.bt_rotation_dialog_confirm -> {

                        // The listener fires and the dialog closes only when validation passes. On
                        // failure checkEditText has already shown a toast, and the dialog stays
                        // open with its input intact.
                        if (checkEditText()) {

                            mOnConfirmListener.invoke(mInOutPrice,
                                    mLeverageRatio,
                                    mPremium,
                                    mOutstandingRatio,
                                    mStrikepriceArray,
                                    mConversionArray,
                                    mCallpriceArray,
                                    mImpliedVolatilityArray)

                            dismiss()
                        }
                    }
                }
            }

            // Maps each checked radio id to its zero-based index; any other id leaves mInOutPrice
            // unchanged.
            rgRotationDialogInPriceOutPrice.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rb_in_price_out_price_1 -> {
                        mInOutPrice = 0
                    }

                    R.id.rb_in_price_out_price_2 -> {
                        mInOutPrice = 1
                    }

                    R.id.rb_in_price_out_price_3 -> {
                        mInOutPrice = 2
                    }
                }
            }

            // The leverage, premium and outstanding groups use a multi-checked listener with the
            // same id-to-index mapping, 0 to 4 in button order. These indices are what the confirm
            // listener receives.
            rgRotationDialogLeverageRatio.setOnMultiCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rb_leverage_ratio_1 -> {
                        mLeverageRatio = 0
                    }

                    R.id.rb_leverage_ratio_2 -> {
                        mLeverageRatio = 1
                    }

                    R.id.rb_leverage_ratio_3 -> {
                        mLeverageRatio = 2
                    }

                    R.id.rb_leverage_ratio_4 -> {
                        mLeverageRatio = 3
                    }

                    R.id.rb_leverage_ratio_5 -> {
                        mLeverageRatio = 4
                    }
                }
            }

            rgRotationDialogPremiumRate.setOnMultiCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rb_premium_rate_1 -> {
                        mPremium = 0
                    }

                    R.id.rb_premium_rate_2 -> {
                        mPremium = 1
                    }

                    R.id.rb_premium_rate_3 -> {
                        mPremium = 2
                    }

                    R.id.rb_premium_rate_4 -> {
                        mPremium = 3
                    }

                    R.id.rb_premium_rate_5 -> {
                        mPremium = 4
                    }
                }
            }

            rgRotationDialogStreetGoodsRate.setOnMultiCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rb_street_goods_rate_1 -> {
                        mOutstandingRatio = 0
                    }

                    R.id.rb_street_goods_rate_2 -> {
                        mOutstandingRatio = 1
                    }

                    R.id.rb_street_goods_rate_3 -> {
                        mOutstandingRatio = 2
                    }

                    R.id.rb_street_goods_rate_4 -> {
                        mOutstandingRatio = 3
                    }

                    R.id.rb_street_goods_rate_5 -> {
                        mOutstandingRatio = 4
                    }
                }
            }
        }
    }

    /**
     * 重置筛选条件
     */
    private fun resetFilterState() {
        binding.apply {

            // The in/out button is checked directly, while the other three groups are driven
            // through performClick on their first button, the same path a user tap takes.
            rbInPriceOutPrice1.isChecked = true
            rbLeverageRatio1.performClick()
            rbPremiumRate1.performClick()
            rbStreetGoodsRate1.performClick()

            // Clearing the boxes with setText also notifies the watchers attached in initView.
            etRotationDialogExercisePriceStart.setText("")
            etRotationDialogExercisePriceEnd.setText("")
            etRotationDialogExchangeRatioStart.setText("")
            etRotationDialogExchangeRatioEnd.setText("")
            etRotationDialogReturnedPriceStart.setText("")
            etRotationDialogReturnedPriceEnd.setText("")
            etRotationDialogImpliedVolatilityStart.setText("")
            etRotationDialogImpliedVolatilityEnd.setText("")

            // The fields are assigned directly afterwards, so the stored state equals the reset
            // state even if a group listener did not fire, for example when the first button was
            // already checked.
            mInOutPrice = 0
            mLeverageRatio = 0
            mPremium = 0
            mOutstandingRatio = 0

            // The arrays are overwritten in place rather than replaced, so a reference kept from
            // an earlier confirm callback also reads -1 afterwards.
            mStrikepriceArray[0] = -1
            mStrikepriceArray[1] = -1
            mConversionArray[0] = -1
            mConversionArray[1] = -1
            mCallpriceArray[0] = -1
            mCallpriceArray[1] = -1
            mImpliedVolatilityArray[0] = -1
            mImpliedVolatilityArray[1] = -1
        }
    }

    /**
     * Returns true only after all four ranges pass and all eight bounds are stored. A range is
     * compared only when both of its boxes are filled, and equal min and max pass because only min
     * > max fails. All comparisons run before any array is written, so a min > max failure leaves
     * the stored bounds as they were.
     */
    private fun checkEditText(): Boolean {

        try {
            //执行价格
            val exercisePriceStart = binding.etRotationDialogExercisePriceStart.text.toString()
            val exercisePriceEnd = binding.etRotationDialogExercisePriceEnd.text.toString()

            if (!StringUtils.isEmpty(exercisePriceStart) && !StringUtils.isEmpty(exercisePriceEnd)) {

                // The comparison is done on Doubles. For example, min "10" against max "9.5" fails
                // and shows the min-must-be-less toast naming the exercise price.
                if (exercisePriceStart.toDouble() > exercisePriceEnd.toDouble()) {
                    MToast.makeShort(StringUtils.getString(R.string.min_value_must_less_than_max_value, StringUtils.getString(R.string.exercise_price)))
                    return false
                }
            }

            //行权比例
            val exchangeRatioStart = binding.etRotationDialogExchangeRatioStart.text.toString()
            val exchangeRatioEnd = binding.etRotationDialogExchangeRatioEnd.text.toString()

            if (!StringUtils.isEmpty(exchangeRatioStart) && !StringUtils.isEmpty(exchangeRatioEnd)) {

                if (exchangeRatioStart.toDouble() > exchangeRatioEnd.toDouble()) {
                    MToast.makeShort(StringUtils.getString(R.string.min_value_must_less_than_max_value, StringUtils.getString(R.string.exchange_ratio)))
                    return false
                }
            }

            //回落价
            val returnedPriceStart = binding.etRotationDialogReturnedPriceStart.text.toString()
            val returnedPriceEnd = binding.etRotationDialogReturnedPriceEnd.text.toString()

            if (!StringUtils.isEmpty(returnedPriceStart) && !StringUtils.isEmpty(returnedPriceEnd)) {

                if (returnedPriceStart.toDouble() > returnedPriceEnd.toDouble()) {
                    MToast.makeShort(StringUtils.getString(R.string.min_value_must_less_than_max_value, StringUtils.getString(R.string.call_price)))
                    return false
                }
            }

            //隐含波动率
            val impliedVolatilityStart = binding.etRotationDialogImpliedVolatilityStart.text.toString()
            val impliedVolatilityEnd = binding.etRotationDialogImpliedVolatilityEnd.text.toString()

            if (!StringUtils.isEmpty(impliedVolatilityStart) && !StringUtils.isEmpty(impliedVolatilityEnd)) {

                if (impliedVolatilityStart.toDouble() > impliedVolatilityEnd.toDouble()) {
                    MToast.makeShort(StringUtils.getString(R.string.min_value_must_less_than_max_value, StringUtils.getString(R.string.implied_volatility)))
                    return false
                }
            }

            // Scaling goes through a BigDecimal built from the Double, so "12.5" becomes exactly
            // 125000. Digits past the fourth decimal are dropped by toLong; for example, "0.12345"
            // gives 1234.5 and is stored as 1234.
            mStrikepriceArray[0] = if (StringUtils.isEmpty(exercisePriceStart)) -1 else (exercisePriceStart.toDouble().toBigDecimal() * 10000.toBigDecimal()).toLong()
            mStrikepriceArray[1] = if (StringUtils.isEmpty(exercisePriceEnd)) -1 else (exercisePriceEnd.toDouble().toBigDecimal() * 10000.toBigDecimal()).toLong()

            mConversionArray[0] = if (StringUtils.isEmpty(exchangeRatioStart)) -1 else (exchangeRatioStart.toDouble().toBigDecimal() * 10000.toBigDecimal()).toLong()
            mConversionArray[1] = if (StringUtils.isEmpty(exchangeRatioEnd)) -1 else (exchangeRatioEnd.toDouble().toBigDecimal() * 10000.toBigDecimal()).toLong()

            mCallpriceArray[0] = if (StringUtils.isEmpty(returnedPriceStart)) -1 else (returnedPriceStart.toDouble().toBigDecimal() * 10000.toBigDecimal()).toLong()
            mCallpriceArray[1] = if (StringUtils.isEmpty(returnedPriceEnd)) -1 else (returnedPriceEnd.toDouble().toBigDecimal() * 10000.toBigDecimal()).toLong()

            mImpliedVolatilityArray[0] = if (StringUtils.isEmpty(impliedVolatilityStart)) -1 else (impliedVolatilityStart.toDouble().toBigDecimal() * 10000.toBigDecimal()).toLong()
            mImpliedVolatilityArray[1] = if (StringUtils.isEmpty(impliedVolatilityEnd)) -1 else (impliedVolatilityEnd.toDouble().toBigDecimal() * 10000.toBigDecimal()).toLong()
        } catch (ex: Exception) {
            // A text that does not parse, such as a lone "." or "-", lands here as a
            // NumberFormatException. The user sees the generic input-error toast, and returning
            // false keeps the dialog open.
            ex.printStackTrace()
            MToast.makeShort(StringUtils.getString(R.string.input_error))
            return false
        }
        return true
    }


    /**
     * Puts a stored filter back on screen: the Int arguments choose which button to check or
     * click, and the arrays become box text. It assigns none of the fields itself, so the stored
     * indices change only if the group listeners react to these calls. The arrays are rebuilt from
     * the text at the next confirm. Index values outside the handled ranges match no branch and
     * leave that group as it is, and each array needs at least two entries.
     */
    fun setFilterData(inOutPrice: Int,
                      leverageRatio: Int,
                      premium: Int,
                      outstandingRatio: Int,
                      strikeprice: LongArray,
                      conversion: LongArray,
                      callprice: LongArray,
                      impliedVolatility: LongArray) {

        when(inOutPrice){

            /**
             * 价内价外选项
             */
            0 -> {
                binding.rbInPriceOutPrice1.isChecked = true
            }

            1 -> {
                binding.rbInPriceOutPrice2.isChecked = true
            }

            2 -> {
                binding.rbInPriceOutPrice3.isChecked = true
            }
        }


        when(leverageRatio){
            /**
             * 杠杆倍率
             */
            0 -> {
                binding.rbLeverageRatio1.performClick()
            }

            1 -> {
                binding.rbLeverageRatio2.performClick()
            }

            2 -> {
                binding.rbLeverageRatio3.performClick()
            }

            3 -> {
                binding.rbLeverageRatio4.performClick()
            }

            4 -> {
                binding.rbLeverageRatio5.performClick()
            }
        }

        when(premium){
            /**
             * 溢价率
             */
            0 -> {
                binding.rbPremiumRate1.performClick()
            }

            1 -> {
                binding.rbPremiumRate2.performClick()
            }

            2 -> {
                binding.rbPremiumRate3.performClick()
            }

            3 -> {
                binding.rbPremiumRate4.performClick()
            }

            4 -> {
                binding.rbPremiumRate5.performClick()
            }
        }

        when(outstandingRatio){
            /**
             * 街货占比
             */
            0 -> {
                binding.rbStreetGoodsRate1.performClick()
            }

            1 -> {
                binding.rbStreetGoodsRate2.performClick()
            }

            2 -> {
                binding.rbStreetGoodsRate3.performClick()
            }

            3 -> {
                binding.rbStreetGoodsRate4.performClick()
            }

            4 -> {
                binding.rbStreetGoodsRate5.performClick()
            }
        }

        //执行价格
        val exercisePriceStart = strikeprice[0]
        val exercisePriceEnd = strikeprice[1]


        // -1 is the blank marker written by checkEditText and reset, so it restores an empty box.
        // Any other value is scaled back by 10000 through BigDecimalUtils.div and formatted; for
        // example, 125000 is shown from 12.5.
        if(exercisePriceStart == -1L){
            binding.etRotationDialogExercisePriceStart.setText("")
        } else {
            // Exercise and call prices pass 3 as the NumberUtils.format precision argument, while
            // the exchange ratio and implied volatility pass 2.
            binding.etRotationDialogExercisePriceStart.setText(NumberUtils.format(BigDecimalUtils.div(exercisePriceStart, 10000.0), 3, true))
        }

        if(exercisePriceEnd == -1L){
            binding.etRotationDialogExercisePriceEnd.setText("")
        } else {
            binding.etRotationDialogExercisePriceEnd.setText(NumberUtils.format(BigDecimalUtils.div(exercisePriceEnd, 10000.0), 3, true))
        }

        //行权比例
        val exchangeRatioStart = conversion[0]
        val exchangeRatioEnd = conversion[1]

        if(exchangeRatioStart == -1L){
            binding.etRotationDialogExchangeRatioStart.setText("")
        } else {
            // Precision argument 2 here, against 3 for the two price ranges.
            binding.etRotationDialogExchangeRatioStart.setText(NumberUtils.format(BigDecimalUtils.div(exchangeRatioStart, 10000.0), 2, true))
        }

        if(exchangeRatioEnd == -1L){
            binding.etRotationDialogExchangeRatioEnd.setText("")
        } else {
            binding.etRotationDialogExchangeRatioEnd.setText(NumberUtils.format(BigDecimalUtils.div(exchangeRatioEnd, 10000.0), 2, true))
        }

        //回落价
        val returnedPriceStart = callprice[0]
        val returnedPriceEnd = callprice[1]

        if(returnedPriceStart == -1L){
            binding.etRotationDialogReturnedPriceStart.setText("")
        } else {
            binding.etRotationDialogReturnedPriceStart.setText(NumberUtils.format(BigDecimalUtils.div(returnedPriceStart, 10000.0), 3, true))
        }

        if(returnedPriceEnd == -1L){
            binding.etRotationDialogReturnedPriceEnd.setText("")
        } else {
            binding.etRotationDialogReturnedPriceEnd.setText(NumberUtils.format(BigDecimalUtils.div(returnedPriceEnd, 10000.0), 3, true))
        }

        //隐含波动率
        val impliedVolatilityStart = impliedVolatility[0]
        val impliedVolatilityEnd = impliedVolatility[1]

        // Same -1 blank handling as the ranges above, with precision argument 2.
        if(impliedVolatilityStart == -1L){
            binding.etRotationDialogImpliedVolatilityStart.setText("")
        } else {
            binding.etRotationDialogImpliedVolatilityStart.setText(NumberUtils.format(BigDecimalUtils.div(impliedVolatilityStart, 10000.0), 2, true))
        }

        if(impliedVolatilityEnd == -1L){
            binding.etRotationDialogImpliedVolatilityEnd.setText("")
        } else {
            binding.etRotationDialogImpliedVolatilityEnd.setText(NumberUtils.format(BigDecimalUtils.div(impliedVolatilityEnd, 10000.0), 2, true))
        }
    }

    /**
     * Stores the callback that confirm invokes; calling it again replaces the previous one.
     */
    fun setOnConfirmListener(listener: ((inOutPrice: Int,
                                         leverageRatio: Int,
                                         premium: Int,
                                         outstandingRatio: Int,
                                         strikeprice: LongArray,
                                         conversion: LongArray,
                                         callprice: LongArray,
                                         impliedVolatility: LongArray) -> Unit)) {
        mOnConfirmListener = listener
    }

    fun showDialog() {
        // Adds the dialog only when it is not already added, so repeated calls do not stack a
        // second copy.
        if (!isAdded) {
            // The top activity must be a FragmentActivity, or this cast throws a
            // ClassCastException.
            val activity = ActivityUtils.getTopActivity() as FragmentActivity
            // The tag is the activity's simple class name. commitNowAllowingStateLoss runs the
            // transaction immediately and does not throw if the activity has already saved its
            // state.
            activity.supportFragmentManager.beginTransaction()
                    .add(this, activity.javaClass.simpleName)
                    .commitNowAllowingStateLoss()
        }
    }

    /**
     * Layout resource for this dialog, matching the DialogFragmentRotationFilterBinding type
     * declared on the class.
     */
    override fun getLayoutId() = R.layout.dialog_fragment_rotation_filter

    companion object {

        /**
         * Plain no-argument construction; the state starts at the reset values and is filled in
         * later by setFilterData.
         */
        fun newInstance(): RotationFilterDialogFragment {
            return RotationFilterDialogFragment()
        }
    }

}
