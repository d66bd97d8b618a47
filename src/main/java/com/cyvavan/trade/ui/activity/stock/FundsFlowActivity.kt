/*
 * Shows a trading account's funds flow: incoming and outgoing totals per currency and a dated list
 * of records, filtered by business type, currency, direction, code and a date range. init() runs
 * the setup steps in a fixed order. Every query goes through queryFundRecord, which passes the
 * account number and formatted times to FundsFlowViewModel. Results come back through its LiveData
 * observers, which fill the summary views and flatten grouped records into the adapter's list. The
 * date picker edits a pending range (mSelected*) and copies it into the committed range (mFinal*)
 * only after Confirm, and queries use only the committed range.
 */
package com.cyvavan.trade.ui.activity.stock

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.cyvavan.R
import com.cyvavan.base.helper.PrecisionHelper
import com.cyvavan.base.ui.XActivity
import com.cyvavan.base.utils.DateUitls
import com.cyvavan.databinding.ActivityFundsFlowBinding
import com.cyvavan.home.bean.FundBusinessTypeBean
import com.cyvavan.home.bean.QueryFundRecordBean
import com.cyvavan.trade.bean.FundsFlowItem
import com.cyvavan.trade.common.TradeConstant
import com.cyvavan.trade.model.TradeDataDepository
import com.cyvavan.trade.ui.adapter.stock.FundsFlowAdapter
import com.cyvavan.trade.utils.TradeUtil
import com.cyvavan.trade.viewmodel.FundsFlowViewModel
import com.cyvavan.widget.dialog.FundsFlowFilterDialog
import com.selnerex.common.utils.ButtonUtil
import com.selnerex.common.utils.MToast
import java.util.Calendar
import java.util.Date

/**
 *@describe 资金流水
 */
class FundsFlowActivity : XActivity<ActivityFundsFlowBinding>(), View.OnClickListener {

    /**
     * Source of both LiveData streams observed in initObserver; assigned in initViewModel.
     */
    private lateinit var mFundsFlowViewModel: FundsFlowViewModel
    /**
     * Read from the launch extras; picks which account number, icon and label are used.
     */
    private var mOpenAccountType: TradeConstant.OpenAccountType? = null

    /**
     * Business types from the last queryFundBusinessType result, handed to the filter dialog each
     * time it opens.
     */
    private val mPopWindowData: ArrayList<FundBusinessTypeBean> = arrayListOf()

    /**
     * Filter values sent with every query. The business type starts as "ALL" and the others start
     * null, until the filter dialog's confirm callback replaces all four.
     */
    private var mBusinessType: String? = "ALL"
    private var mCode: String? = null
    private var mCurrencyType: String? = null
    private var mFlowDirection: String? = null
    /**
     * Set only in the FUTURES and SECURITIES branches of initExtras, and read by every query and
     * by the statistic screen.
     */
    private lateinit var mTradeAccountNumber: String

    private lateinit var mTimePickerView: TimePickerView
    /**
     * True while the end-date radio is active, so picker wheel changes are written to the end date
     * instead of the start date.
     */
    private var mIsEndDate: Boolean = false
    private lateinit var mRbStartDate: RadioButton
    private lateinit var mRbEndDate: RadioButton
    /**
     * Pending range edited inside the picker; discarded unless Confirm passes validation.
     */
    private lateinit var mSelectedStartDate: Date
    private lateinit var mSelectedEndDate: Date
    /**
     * Committed range shown in tvFundsFlowDate and used by every query; set in initTimePickerView
     * before initData reads it.
     */
    private lateinit var mFinalStartDate: Date
    private lateinit var mFinalEndDate: Date

    private lateinit var mAdapter: FundsFlowAdapter
    /**
     * Flat list shared with the adapter, where type 1 is a day header and type 2 is one record. It
     * is rebuilt in place, so the adapter keeps the same reference.
     */
    private val mFundsFlowItemList: ArrayList<FundsFlowItem> = arrayListOf()
    /**
     * Created on the first filter tap and reused afterwards.
     */
    private var mFundsFlowFilterDialog: FundsFlowFilterDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_funds_flow
    }

    override fun initViewModel() {
        mFundsFlowViewModel = getActivityViewModel(FundsFlowViewModel::class.java)
    }

    /**
     * The order matters. initExtras sets mTradeAccountNumber and initTimePickerView sets
     * mFinalStartDate/mFinalEndDate, and initData reads both, so the data request runs last, after
     * the observers are attached.
     */
    override fun init() {
        initExtras()
        initTimePickerView()
        initAdapter()
        initListener()
        initObserver()
        initData()
    }

    private fun initExtras() {
        // The serialized enum put in by start() is read back under the same key.
        mOpenAccountType =
            intent.extras?.getSerializable(key_open_account_type) as TradeConstant.OpenAccountType
        when (mOpenAccountType) {
            TradeConstant.OpenAccountType.FUTURES -> {
                binding.ivFundsFlowAccount.setImageResource(R.drawable.icon_funds_flow_futures_account)
                mTradeAccountNumber =
                    TradeDataDepository.getInstance().futuresAccount
                // The label appears only when the number has at least four characters. It shows
                // the account type name followed by the last four characters, so "12345678" shows
                // as "(5678)".
                if (mTradeAccountNumber.length >= 4) {
                    binding.tvFundsFlowAccount.text =
                        TradeUtil.getFuturesAccountTypeFullName(
                            TradeDataDepository.getInstance().futuresAccountType
                        ) + " (" + mTradeAccountNumber.substring(mTradeAccountNumber.length - 4,
                            mTradeAccountNumber.length
                        ) + ")"
                }
            }
            TradeConstant.OpenAccountType.SECURITIES -> {
                binding.ivFundsFlowAccount.setImageResource(R.drawable.icon_funds_flow_securities_account)
                mTradeAccountNumber =
                    TradeDataDepository.getInstance().stockAccount
                if (mTradeAccountNumber.length >= 4) {
                    binding.tvFundsFlowAccount.text =
                        TradeUtil.getSecuritiesAccountTypeFullName(
                            TradeDataDepository.getInstance().stockAccountType
                        ) + " (" + mTradeAccountNumber.substring(mTradeAccountNumber.length - 4,
                            mTradeAccountNumber.length
                        ) + ")"
                }
            }
            else -> {

            }
        }

    }

    private fun initTimePickerView() {
        // The default range is the last seven days including today. Calendar is lenient, so on the
        // 3rd, day -3 rolls back into the previous month. set(y, m, d) keeps the current time of
        // day.
        val calendar = Calendar.getInstance()
        calendar.set(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH] - 6
        )
        mSelectedStartDate = calendar.time
        mFinalStartDate = calendar.time

        val startCalendar = Calendar.getInstance()
        startCalendar.set(
            startCalendar[Calendar.YEAR],
            startCalendar[Calendar.MONTH],
            startCalendar[Calendar.DAY_OF_MONTH]
        )
        mSelectedEndDate = startCalendar.time
        mFinalEndDate = startCalendar.time

        // The picker's selectable range runs from the same day six years ago up to today.
        val startDate = Calendar.getInstance()
        startDate.set(
            startDate[Calendar.YEAR] - 6,
            startDate[Calendar.MONTH],
            startDate[Calendar.DAY_OF_MONTH]
        )
        val endDate = Calendar.getInstance()
        endDate.set(
            endDate[Calendar.YEAR],
            endDate[Calendar.MONTH],
            endDate[Calendar.DAY_OF_MONTH]
        )
        // Shows the default committed range before any picker interaction.
        showSelectedDate()
        // A SKIN_MODE of 0 selects the dark colour set, and any other value selects the light one.
        val skinMode = SPStaticUtils.getInt("SKIN_MODE", 0)
        // The submit callback ignores the date it is given. It runs when Confirm calls returnData,
        // commits the pending start and end, refreshes the label and re-queries.
        mTimePickerView =
            TimePickerBuilder(
                this@FundsFlowActivity
            ) { _: Date?, _: View? ->
                mFinalStartDate = mSelectedStartDate
                mFinalEndDate = mSelectedEndDate
                showSelectedDate()
                startQuery()
            }
                .setTimeSelectChangeListener { date: Date ->
                    if (mIsEndDate) {
                        mSelectedEndDate = date
                        mRbEndDate.text = TimeUtils.date2String(date, "yyyy-MM-dd")
                    } else {
                        mSelectedStartDate = date
                        mRbStartDate.text = TimeUtils.date2String(date, "yyyy-MM-dd")
                    }
                }
                .setLayoutRes(R.layout.pickview_funds_flow_date) { v: View -> initTimePickerLayout(v) }
                .setBgColor(ColorUtils.getColor(if (skinMode == 0) R.color.color_common_nav_bg else R.color.color_FFFFFF))
                .setTextColorCenter(ColorUtils.getColor(if (skinMode == 0) R.color.color_DDDDDD else R.color.color_333333))
                .setDividerColor(ColorUtils.getColor(if (skinMode == 0) R.color.color_000000 else R.color.color_F6F6F6))
                .setDate(calendar)
                .setRangDate(startDate, endDate)
                .build()
    }

    /**
     * Despite their names, dateTo holds the committed start and date holds the committed end,
     * formatted into the date_to_date string in that order.
     */
    private fun showSelectedDate() {
        val dateTo =
            TimeUtils.date2String(mFinalStartDate, "yyyy-MM-dd")
        val date =
            TimeUtils.date2String(mFinalEndDate, "yyyy-MM-dd")
        binding.tvFundsFlowDate.text =
            StringUtils.getString(R.string.date_to_date, dateTo, date)
    }

    /**
     * Binds the custom picker layout. It shows the pending dates on the two radios and attaches
     * the Cancel, Confirm, radio-toggle and quick-range buttons.
     */
    private fun initTimePickerLayout(view: View) {
        mRbStartDate = view.findViewById(R.id.rb_funds_flow_start_date)
        mRbEndDate = view.findViewById(R.id.rb_funds_flow_end_date)
        mRbStartDate.text = TimeUtils.date2String(mSelectedStartDate, "yyyy-MM-dd")
        mRbEndDate.text = TimeUtils.date2String(mSelectedEndDate, "yyyy-MM-dd")

        val mTvCancel = view.findViewById<TextView>(R.id.tv_funds_flow_date_cancel)
        val mTvConfirm = view.findViewById<TextView>(R.id.tv_funds_flow_date_confirm)
        // Cancel only dismisses, so the mFinal range stays unchanged. The next open resets the
        // pending dates from it.
        mTvCancel.setOnClickListener {
            mTimePickerView.dismiss()
        }

        mTvConfirm.setOnClickListener {
            // The range is rejected when the end is before the start. Equal dates are allowed.
            if (mSelectedEndDate.before(mSelectedStartDate)) {
                MToast.makeShort(R.string.end_date_must_be_greater_than_start_date)
                return@setOnClickListener
            }
            // The span is measured from DateUitls.getStartTime of the start to
            // DateUitls.getEndTime of the end, in milliseconds.
            val endTime = DateUitls.getEndTime(mSelectedEndDate).time -
                    DateUitls.getStartTime(mSelectedStartDate).time
            // The limit is 90 × 24 × 60 × 60 × 1000 = 7,776,000,000 ms. The L suffix makes the
            // last multiplication Long, so the product does not overflow Int.
            if (endTime > 90 * 24 * 60 * 60 * 1000L) {
                MToast.makeShort(R.string.query_interval_cannot_exceed_90_days)
                return@setOnClickListener
            }
            // returnData fires the builder's submit callback, which commits the range and queries;
            // the picker is then closed.
            mTimePickerView.returnData()
            mTimePickerView.dismiss()
        }

        // Switching radios changes which pending date wheel edits go to, and moves the wheels to
        // that date. Only the other radio is unchecked here.
        mRbStartDate.setOnClickListener {
            mIsEndDate = false
            mRbEndDate.isChecked = false
            mTimePickerView.setDate(DateUitls.dateToCalendar(mSelectedStartDate))
        }

        mRbEndDate.setOnClickListener {
            mIsEndDate = true
            mRbStartDate.isChecked = false
            mTimePickerView.setDate(DateUitls.dateToCalendar(mSelectedEndDate))
        }

        // The quick ranges only change the pending dates and radio texts. Nothing is committed
        // until Confirm. One week is today minus 6 days through today, which is seven days
        // inclusive.
        view.findViewById<Button>(R.id.bt_funds_flow_date_one_week).setOnClickListener {
            val startDate = Calendar.getInstance()
            startDate.set(
                startDate[Calendar.YEAR],
                startDate[Calendar.MONTH],
                startDate[Calendar.DAY_OF_MONTH] - 6
            )
            mSelectedStartDate = startDate.time

            val endDate = Calendar.getInstance()
            endDate.set(
                endDate[Calendar.YEAR],
                endDate[Calendar.MONTH],
                endDate[Calendar.DAY_OF_MONTH]
            )
            mSelectedEndDate = endDate.time

            mRbStartDate.text = TimeUtils.date2String(mSelectedStartDate, "yyyy-MM-dd")
            mRbEndDate.text = TimeUtils.date2String(mSelectedEndDate, "yyyy-MM-dd")

            // The wheels move to whichever end of the new range is currently being edited.
            if (mIsEndDate) {
                mTimePickerView.setDate(endDate)
            } else {
                mTimePickerView.setDate(startDate)
            }
        }

        // One month is today minus 30 days through today, which is 31 calendar days inclusive.
        view.findViewById<Button>(R.id.bt_funds_flow_date_one_month).setOnClickListener {
            val startDate = Calendar.getInstance()
            startDate.set(
                startDate[Calendar.YEAR],
                startDate[Calendar.MONTH],
                startDate[Calendar.DAY_OF_MONTH] - 30
            )
            mSelectedStartDate = startDate.time

            val endDate = Calendar.getInstance()
            endDate.set(
                endDate[Calendar.YEAR],
                endDate[Calendar.MONTH],
                endDate[Calendar.DAY_OF_MONTH]
            )
            mSelectedEndDate = endDate.time

            mRbStartDate.text = TimeUtils.date2String(mSelectedStartDate, "yyyy-MM-dd")
            mRbEndDate.text = TimeUtils.date2String(mSelectedEndDate, "yyyy-MM-dd")

            if (mIsEndDate) {
                mTimePickerView.setDate(endDate)
            } else {
                mTimePickerView.setDate(startDate)
            }
        }

        // Last month covers the whole previous calendar month. Start is moved back one month, then
        // set to day 1.
        view.findViewById<Button>(R.id.bt_funds_flow_date_last_month).setOnClickListener {
            val startDate = Calendar.getInstance()
            startDate.add(Calendar.MONTH, -1)
            startDate.set(
                Calendar.DAY_OF_MONTH,
                startDate.getActualMinimum(Calendar.DAY_OF_MONTH)
            )
            mSelectedStartDate = startDate.time

            val endDate = Calendar.getInstance()
            // End is also moved back one month, then set to that month's last day. When the
            // previous month has 30 days, the range runs from day 1 to day 30.
            endDate.add(Calendar.MONTH, -1)
            endDate.set(
                Calendar.DAY_OF_MONTH,
                startDate.getActualMaximum(Calendar.DAY_OF_MONTH)
            )
            mSelectedEndDate = endDate.time

            mRbStartDate.text = TimeUtils.date2String(mSelectedStartDate, "yyyy-MM-dd")
            mRbEndDate.text = TimeUtils.date2String(mSelectedEndDate, "yyyy-MM-dd")

            if (mIsEndDate) {
                mTimePickerView.setDate(endDate)
            } else {
                mTimePickerView.setDate(startDate)
            }
        }

        // Three months is today minus 89 days through today, which is 90 calendar days inclusive.
        view.findViewById<Button>(R.id.bt_funds_flow_date_three_months).setOnClickListener {
            val startDate = Calendar.getInstance()
            startDate.set(
                startDate[Calendar.YEAR],
                startDate[Calendar.MONTH],
                startDate[Calendar.DAY_OF_MONTH] - 89
            )
            mSelectedStartDate = startDate.time

            val endDate = Calendar.getInstance()
            endDate.set(
                endDate[Calendar.YEAR],
                endDate[Calendar.MONTH],
                endDate[Calendar.DAY_OF_MONTH]
            )
            mSelectedEndDate = endDate.time

            mRbStartDate.text = TimeUtils.date2String(mSelectedStartDate, "yyyy-MM-dd")
            mRbEndDate.text = TimeUtils.date2String(mSelectedEndDate, "yyyy-MM-dd")

            if (mIsEndDate) {
                mTimePickerView.setDate(endDate)
            } else {
                mTimePickerView.setDate(startDate)
            }
        }

    }

    /**
     * Re-queries with the current filters and the committed range; used by the picker's submit
     * callback.
     */
    private fun startQuery() {
        queryFundRecord(
            mCode,
            mCurrencyType,
            mFlowDirection,
            mBusinessType,
            mFinalStartDate,
            mFinalEndDate
        )
    }

    private fun initAdapter() {
        mAdapter =
            FundsFlowAdapter(mFundsFlowItemList)
        // Taps on the list within 800 ms of the last one are ignored. Only record rows (type 2)
        // open the detail screen; header rows do nothing.
        mAdapter.setOnItemClickListener { _, _, position: Int ->
            if (ButtonUtil.isFastDoubleClick(R.id.rv_funds_flow, 800L)) {
                return@setOnItemClickListener
            }
            if (mFundsFlowItemList[position].itemType == 2) {
                FundsFlowDetailActivity.start(
                    this,
                    mFundsFlowItemList[position].recordListBean!!.id
                )
            }
        }
        binding.rvFundsFlow.layoutManager =
            LinearLayoutManager(this)
        binding.rvFundsFlow.adapter = mAdapter

    }

    private fun initListener() {
        // The back, filter, date and statistic views share one 800 ms debounce and route to
        // onClick.
        ClickUtils.applyGlobalDebouncing(
            arrayOf<View>(
                binding.ivFundsFlowBack,
                binding.tvFundsFlowFilter,
                binding.tvFundsFlowDate,
                binding.tvFundsFlowStatistic,
            ), 800, this
        )
        // Pull-to-refresh reloads business types and records. finishRefresh(3000) ends the spinner
        // after at most 3 s, but the record observer usually ends it earlier.
        binding.smartRefreshFundsFlow.setOnRefreshListener {
            initData()
            binding.smartRefreshFundsFlow.finishRefresh(3000)

        }
    }

    /**
     * Requests business types and the record list together with the current filters and committed
     * range.
     */
    private fun initData() {
        mFundsFlowViewModel.queryFundBusinessType()
        queryFundRecord(
            mCode,
            mCurrencyType,
            mFlowDirection,
            mBusinessType,
            mFinalStartDate,
            mFinalEndDate
        )
    }

    private fun queryFundRecord(
        code: String?,
        currencyType: String?,
        flowDirection: String?,
        businessType: String?,
        startDate: Date,
        endDate: Date
    ) {
        // Dates are sent as the DateUitls start and end times of the chosen days, formatted as
        // yyyy-MM-dd'T'HH:mm:ss.
        val transactionStartTime = TimeUtils.date2String(
            DateUitls.getStartTime(startDate),
            "yyyy-MM-dd'T'HH:mm:ss"
        )
        val transactionEndTime = TimeUtils.date2String(
            DateUitls.getEndTime(endDate),
            "yyyy-MM-dd'T'HH:mm:ss"
        )
        mFundsFlowViewModel.queryFundRecord(
            mTradeAccountNumber,
            code,
            currencyType,
            flowDirection,
            businessType,
            transactionStartTime,
            transactionEndTime
        )
    }

    private fun initObserver() {
        // The cached list is replaced wholesale, so the filter dialog always receives the latest
        // types.
        mFundsFlowViewModel.mFundBusinessTypeBeanList.observe(this) {
            mPopWindowData.clear()
            mPopWindowData.addAll(it)
        }
        mFundsFlowViewModel.mQueryFundRecordBean.observe(this,
            object : Observer<QueryFundRecordBean> {
                override fun onChanged(t: QueryFundRecordBean) {
                    // Each result stops the refresh spinner, whether or not it holds data.
                    binding.smartRefreshFundsFlow.finishRefresh()
                    // Only HKD and USD totals update views, and other currencies are skipped.
                    // Non-negative amounts get a leading "+", negative ones are shown as
                    // formatted. When the list is empty or null, the previous text stays.
                    if (t?.fundRecordInAmountList != null && t.fundRecordInAmountList.size > 0) {
                        for (fundRecordInAmountListBean in t.fundRecordInAmountList!!) {
                            if (StringUtils.equals(fundRecordInAmountListBean.currency, "HKD")) {
                                if (fundRecordInAmountListBean.amount >= 0) {
                                    binding.tvFundsFlowInHkd.text =
                                        "+" + PrecisionHelper.getParseValue(
                                            fundRecordInAmountListBean.amount,
                                            2
                                        ) + " HKD"
                                } else {
                                    binding.tvFundsFlowInHkd.text =
                                        PrecisionHelper.getParseValue(
                                            fundRecordInAmountListBean.amount,
                                            2
                                        ) + " HKD"
                                }
                            }
                            if (StringUtils.equals(fundRecordInAmountListBean.currency, "USD")) {
                                if (fundRecordInAmountListBean.amount >= 0) {
                                    binding.tvFundsFlowInUsd.text =
                                        "+" + PrecisionHelper.getParseValue(
                                            fundRecordInAmountListBean.amount,
                                            2
                                        ) + " USD"
                                } else {
                                    binding.tvFundsFlowInUsd.text =
                                        PrecisionHelper.getParseValue(
                                            fundRecordInAmountListBean.amount,
                                            2
                                        ) + " USD"
                                }
                            }
                        }
                    }
                    // Outgoing totals follow the same rules as incoming ones, written to the Out
                    // views.
                    if (t?.fundRecordOutAmountList != null && t.fundRecordOutAmountList.size > 0) {
                        for (fundRecordOutAmountListBean in t.fundRecordOutAmountList!!) {
                            if (StringUtils.equals(fundRecordOutAmountListBean.currency, "HKD")) {
                                if (fundRecordOutAmountListBean.amount >= 0) {
                                    binding.tvFundsFlowOutHkd.text =
                                        "+" + PrecisionHelper.getParseValue(
                                            fundRecordOutAmountListBean.amount,
                                            2
                                        ) + " HKD"
                                } else {
                                    binding.tvFundsFlowOutHkd.text =
                                        PrecisionHelper.getParseValue(
                                            fundRecordOutAmountListBean.amount,
                                            2
                                        ) + " HKD"
                                }
                            }
                            if (StringUtils.equals(fundRecordOutAmountListBean.currency, "USD")) {
                                if (fundRecordOutAmountListBean.amount >= 0) {
                                    binding.tvFundsFlowOutUsd.text =
                                        "+" + PrecisionHelper.getParseValue(
                                            fundRecordOutAmountListBean.amount,
                                            2
                                        ) + " USD"
                                } else {
                                    binding.tvFundsFlowOutUsd.text =
                                        PrecisionHelper.getParseValue(
                                            fundRecordOutAmountListBean.amount,
                                            2
                                        ) + " USD"
                                }
                            }
                        }
                    }
                    // Each day group adds one header item followed by one item per record. Two
                    // days with 3 and 1 records give 6 items: H, R, R, R, H, R.
                    if (t?.fundRecordDetails != null && t.fundRecordDetails!!.size > 0) {
                        mFundsFlowItemList.clear()
                        for (recordDetailsBean in t.fundRecordDetails!!) {
                            val headerFundsFlowItem =
                                FundsFlowItem()
                            headerFundsFlowItem.itemType = 1
                            headerFundsFlowItem.transactionTimeStr =
                                recordDetailsBean.transactionTimeStr
                            mFundsFlowItemList.add(headerFundsFlowItem)
                            if (recordDetailsBean.recordList != null && recordDetailsBean.recordList.size > 0) {
                                for (recordListBean in recordDetailsBean.recordList) {
                                    val contentFundsFlowItem =
                                        FundsFlowItem()
                                    contentFundsFlowItem.itemType = 2
                                    contentFundsFlowItem.recordListBean = recordListBean
                                    mFundsFlowItemList.add(contentFundsFlowItem)
                                }
                            }
                        }
                        // With data, the empty view is hidden and the whole list is redrawn.
                        binding.llFundsFlowEmptyView.visibility = View.GONE
                        mAdapter.notifyDataSetChanged()
                    } else {
                        // With no detail groups, the list is cleared and the empty view shown, so
                        // stale rows never remain.
                        mFundsFlowItemList.clear()
                        binding.llFundsFlowEmptyView.visibility = View.VISIBLE
                        mAdapter.notifyDataSetChanged()
                    }


                }
            })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //返回
            R.id.iv_funds_flow_back -> {
                finish()
            }
            //筛选
            R.id.tv_funds_flow_filter -> {
                // The dialog is kept for reuse. Each tap re-sends the latest business types and
                // re-registers the confirm callback.
                if (mFundsFlowFilterDialog == null) {
                    mFundsFlowFilterDialog =
                        FundsFlowFilterDialog(
                            this
                        )
                }
                mFundsFlowFilterDialog?.setPopWindowData(mPopWindowData)
                mFundsFlowFilterDialog?.setOnConfirmClickListener { businessType, currencyType, flowDirection, code ->
                    mBusinessType = businessType
                    mCurrencyType = currencyType
                    mFlowDirection = flowDirection
                    mCode = code
                    queryFundRecord(
                        mCode,
                        mCurrencyType,
                        mFlowDirection,
                        mBusinessType,
                        mFinalStartDate,
                        mFinalEndDate
                    )
                }
                mFundsFlowFilterDialog?.show()
            }
            //时间选择
            R.id.tv_funds_flow_date -> {
                // Opening the picker discards any pending edits left by a cancelled session. It
                // starts on the start-date radio, with the wheels at the committed start.
                mIsEndDate = false
                mSelectedStartDate = mFinalStartDate
                mSelectedEndDate = mFinalEndDate
                mRbStartDate.text = TimeUtils.date2String(mSelectedStartDate, "yyyy-MM-dd")
                mRbEndDate.text = TimeUtils.date2String(mSelectedEndDate, "yyyy-MM-dd")
                mRbStartDate.isChecked = true
                mRbEndDate.isChecked = false
                mTimePickerView.setDate(DateUitls.dateToCalendar(mFinalStartDate))
                mTimePickerView.show()
            }
            //统计
            R.id.tv_funds_flow_statistic -> {
                // Nothing opens while the date label equals the number_default_value string.
                if (StringUtils.equals(
                        binding.tvFundsFlowDate.text.toString(),
                        StringUtils.getString(R.string.number_default_value)
                    )
                ) {
                    return
                }
                // Passes the account and the committed range as epoch milliseconds.
                StatisticDetailActivity.start(
                    this,
                    mTradeAccountNumber,
                    mFinalStartDate.time,
                    mFinalEndDate.time
                )
            }
            else -> {

            }
        }
    }

    companion object {

        private const val key_open_account_type = "key_open_account_type"

        /**
         * Launches the screen with the account type stored in the extras under
         * key_open_account_type, which initExtras reads back.
         */
        @JvmStatic
        fun start(context: Context, openAccountType: TradeConstant.OpenAccountType) {
            val intent = Intent(context, FundsFlowActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable(key_open_account_type, openAccountType)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
