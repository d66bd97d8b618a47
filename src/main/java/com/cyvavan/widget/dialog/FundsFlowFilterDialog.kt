/*
 * Shows a full-width, bottom-aligned filter sheet for funds flow. It has a four-column grid of
 * business types with single selection, currency and direction radio groups, and a digits-only
 * code field. Selections are kept in fields as the user taps. Confirm passes the business type,
 * currency, direction and code text to the listener and dismisses. Reset puts back the first
 * business type, all currencies, all directions and an empty code. Business types are filled once
 * through setPopWindowData; the adapter shares the same list object, so the grid shows each change
 * after a notify call.
 */
package com.cyvavan.widget.dialog

import android.content.Context
import android.text.method.DigitsKeyListener
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.cyvavan.R
import com.cyvavan.databinding.DialogFundsFlowFilterBinding
import com.cyvavan.home.bean.FundBusinessTypeBean
import com.cyvavan.trade.ui.adapter.stock.FundsFlowFilterAdapter

/**
 * @Description: 资金流水筛选弹窗
 */
class FundsFlowFilterDialog(context: Context) : BaseAlertDialog<DialogFundsFlowFilterBinding>(context), View.OnClickListener {

    private var mAdapter: FundsFlowFilterAdapter? = null
    private val mFundBusinessTypeBeanList: MutableList<FundBusinessTypeBean> = ArrayList()
    private var mBusinessType: String? = null
    private var mCurrencyType: String? = null
    private var mFlowDirection: String? = null
    private var mOnConfirmClickListener: OnConfirmClickListener? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_funds_flow_filter
    }

    /**
     * Overrides the base size: match-parent width, bottom gravity and a transparent background, so
     * only the layout's own shape shows.
     */
    override fun setDialogSize() {
        super.setDialogSize()
        val window = window!!
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        window.setGravity(Gravity.BOTTOM)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.attributes = params
    }

    override fun initView() {
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        initAdapter()
    }

    private fun initAdapter() {
        // The adapter holds this same list, so setPopWindowData and clearButton change what it
        // shows without creating a new adapter.
        mAdapter = FundsFlowFilterAdapter(mFundBusinessTypeBeanList)
        binding.rvFlowFilter.setHasFixedSize(true)
        // Four columns; for example, ten business types show as rows of 4, 4 and 2.
        val gridLayoutManager = GridLayoutManager(mContext, 4)
        binding.rvFlowFilter.layoutManager = gridLayoutManager
        // Keeps exactly one item checked: every item is cleared, the tapped one is checked and its
        // code is stored; clicks from other child views are ignored.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.rb_funds_flow_filter) {
                val size = mFundBusinessTypeBeanList.size
                for (i in 0 until size) {
                    mFundBusinessTypeBeanList[i].isChecked = false
                }
                mFundBusinessTypeBeanList[position].isChecked = true
                mBusinessType = mFundBusinessTypeBeanList[position].code
                mAdapter?.notifyDataSetChanged()
            }
        }
        binding.rvFlowFilter.adapter = mAdapter
    }

    override fun initListener() {
        // The no-argument DigitsKeyListener accepts only the digits 0 to 9, with no sign or
        // decimal point.
        binding.etFlowFilterCode.keyListener = object : DigitsKeyListener() {}
        binding.ivFlowFilterClose.setOnClickListener(this)
        binding.btFlowFilterReset.setOnClickListener(this)
        binding.btFlowFilterConfirm.setOnClickListener(this)
        // A null value means no currency filter; the other two buttons store the codes USD and
        // HKD.
        binding.rgCurrencyType.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_all_currency_type -> {
                    mCurrencyType = null
                }
                R.id.rb_dollar -> {
                    mCurrencyType = "USD"
                }
                R.id.rb_hk_dollar -> {
                    mCurrencyType = "HKD"
                }
                else -> {
                }
            }
        }
        // A null value means no direction filter; the other buttons store IN or OUT.
        binding.rgFlowDirection.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_all_flow -> {
                    mFlowDirection = null
                }
                R.id.rb_into_account -> {
                    mFlowDirection = "IN"
                }
                R.id.rb_out_account -> {
                    mFlowDirection = "OUT"
                }
                else -> {
                }
            }
        }
    }

    fun setPopWindowData(data: List<FundBusinessTypeBean>) {
        // Fills the list only while it is empty, so later calls are ignored once data is present;
        // an empty data list leaves it empty, and the next call can fill it.
        if (CollectionUtils.isEmpty(mFundBusinessTypeBeanList)) {
            mFundBusinessTypeBeanList.clear()
            mFundBusinessTypeBeanList.addAll(data)
            val size = mFundBusinessTypeBeanList.size
            for (i in 0 until size) {
                // Acts only on index 0 and only while no business type is stored, so the first
                // item is preselected; if the data is empty, mBusinessType stays null.
                if (mBusinessType == null && i == 0) {
                    mFundBusinessTypeBeanList[i].isChecked = true
                    mBusinessType = mFundBusinessTypeBeanList[i].code
                }
            }
            mAdapter?.notifyDataSetChanged()
        }
    }

    fun setOnConfirmClickListener(onConfirmClickListener: OnConfirmClickListener) {
        mOnConfirmClickListener = onConfirmClickListener
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_flow_filter_close -> dismiss()
            R.id.bt_flow_filter_reset -> clearButton()
            R.id.bt_flow_filter_confirm -> {
                // The code is always a non-null string, which is empty when nothing was typed.
                mOnConfirmClickListener?.onClick(mBusinessType, mCurrencyType, mFlowDirection, binding.etFlowFilterCode.text.toString())
                dismiss()
            }
            else -> {
            }
        }
    }

    /**
     * Unchecks every item, then checks index 0 and stores its code; with an empty list,
     * mBusinessType keeps its old value.
     */
    private fun clearButton() {
        val size = mFundBusinessTypeBeanList.size
        for (i in 0 until size) {
            mFundBusinessTypeBeanList[i].isChecked = false
            if (i == 0) {
                mFundBusinessTypeBeanList[i].isChecked = true
                mBusinessType = mFundBusinessTypeBeanList[i].code
            }
        }
        mAdapter!!.notifyDataSetChanged()
        // Checking these buttons fires the group listeners above, which set mCurrencyType and
        // mFlowDirection back to null.
        binding.rbAllCurrencyType.isChecked = true
        binding.rbAllFlow.isChecked = true
        binding.etFlowFilterCode.setText("")
    }

    /**
     * As a fun interface, a Kotlin lambda can be passed to setOnConfirmClickListener.
     */
    fun interface OnConfirmClickListener {
        fun onClick(businessType: String?, currencyType: String?, flowDirection: String?, code: String)
    }
}
