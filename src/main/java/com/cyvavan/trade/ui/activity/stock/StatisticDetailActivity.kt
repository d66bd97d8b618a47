/*
 * Shows a trade account's fund statistics for a date range, filtered by direction (IN or OUT) and
 * by currency (HKD or USD). start() packs the account number and the two epoch-millisecond bounds
 * into the intent, and init() turns them into stored timestamp strings. init() then sets up the
 * list, listeners and observer, and sends the first query. Each radio change updates one flag and
 * queries again through the view model. The LiveData observer then rewrites the signed total and
 * replaces the list contents in place.
 */
package com.cyvavan.trade.ui.activity.stock

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.cyvavan.R
import com.cyvavan.base.helper.PrecisionHelper
import com.cyvavan.base.ui.XActivity
import com.cyvavan.base.utils.DateUitls
import com.cyvavan.databinding.ActivityStatisticDetailBinding
import com.cyvavan.home.bean.QueryFundRecordStatisticsBean
import com.cyvavan.trade.ui.adapter.stock.StatisticDetailAdapter
import com.cyvavan.trade.viewmodel.StatisticDetaiViewModel
import java.util.Date

/**
 * DESC : 收支统计，收支明细
 */
class StatisticDetailActivity : XActivity<ActivityStatisticDetailBinding>() {

    companion object {
        private const val key_trade_account_number = "KEY_TRADE_ACCOUNT_NUMBER"
        private const val key_start_time = "KEY_START_TIME"
        private const val key_end_time = "KEY_END_TIME"
        /**
         * The two bounds are epoch milliseconds. initExtras() reads them with getLong under the
         * same keys.
         */
        fun start(context: Context, tradeAccountNumber: String, startTime: Long, endTime: Long) {
            val intent = Intent(context, StatisticDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putString(key_trade_account_number, tradeAccountNumber)
            bundle.putLong(key_start_time, startTime)
            bundle.putLong(key_end_time, endTime)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private var mTradeAccountNumber: String = ""
    private lateinit var mStatisticDetaiViewModel: StatisticDetaiViewModel
    private lateinit var mAdapter: StatisticDetailAdapter //列表适配器
    /**
     * The adapter is built on this same list instance, so the observer refills it in place and
     * calls notifyDataSetChanged instead of creating a new adapter.
     */
    private val mStatisticsBean =
        ArrayList<QueryFundRecordStatisticsBean.BusinessStatisticsListBean>() //统计明细
    /**
     * These hold "yyyy-MM-dd'T'HH:mm:ss" strings, set once in initExtras(). Every query parses
     * them back into dates.
     */
    private lateinit var mStartTime: String
    private lateinit var mEndTime: String
    /**
     * Until a radio button fires its listener, queries ask for IN and HKD.
     */
    private var mIsCrediting: Boolean = true
    private var mIsHKD: Boolean = true

    override fun initViewModel() {
        mStatisticDetaiViewModel = getActivityViewModel(StatisticDetaiViewModel::class.java)
    }

    /**
     * Order matters here. initExtras() must set mStartTime and mEndTime before any query.
     * initAdapter() must create mAdapter before the observer can use it. initObserver() runs
     * before initData(), so the first response is observed.
     */
    override fun init() {
        initExtras()
        initView()
        initAdapter()
        initListener()
        initObserver()
        initData()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_statistic_detail
    }

    private fun initExtras() {
        val bundle = intent.extras
        // The keys are the companion constants, so only extras written by start() are found.
        mTradeAccountNumber = bundle?.getString(key_trade_account_number).toString()
        val startTime = bundle?.getLong(key_start_time)
        val endTime = bundle?.getLong(key_end_time)
        // bundle?.getLong gives null only when the intent has no extras at all, and then !!
        // throws. A missing key inside a bundle that exists reads as 0L.
        val startDate = Date(startTime!!)
        val endDate = Date(endTime!!)
        mStartTime = TimeUtils.date2String(startDate, "yyyy-MM-dd'T'HH:mm:ss")
        mEndTime = TimeUtils.date2String(endDate, "yyyy-MM-dd'T'HH:mm:ss")
        // The header shows only the day parts of both bounds, joined by "至", while the query
        // strings keep the time of day.
        binding.tvStatisticDetailDate.text =
            TimeUtils.date2String(startDate, "yyyy-MM-dd") + "至" + TimeUtils.date2String(
                endDate,
                "yyyy-MM-dd"
            )
    }

    private fun initView() {
        binding.includeCommonTitle.tvNavTitle.text = StringUtils.getString(R.string.statistic_detail)
    }

    private fun initAdapter() {
        mAdapter = StatisticDetailAdapter(mStatisticsBean)
        binding.rvStatisticDetail.layoutManager = LinearLayoutManager(this)
        binding.rvStatisticDetail.adapter = mAdapter
    }

    private fun initListener() {
        //返回
        ClickUtils.applyGlobalDebouncing(arrayOf<View>(binding.includeCommonTitle.ivNavBack), 800L) {
            finish()
        }

        //入金/出金
        binding.rgStatisticDetailCreditingBilling.setOnCheckedChangeListener { _: RadioGroup?, checkedId: Int ->
            when (checkedId) {
                R.id.rb_statistic_detail_crediting -> {
                    mIsCrediting = true
                    binding.tvStatisticDetailCreditingBillingAmount.text =
                        StringUtils.getString(R.string.crediting_amount)
                    queryFundRecordDetail()
                }
                R.id.rb_statistic_detail_billing -> {
                    mIsCrediting = false
                    binding.tvStatisticDetailCreditingBillingAmount.text =
                        StringUtils.getString(R.string.billing_amount)
                    queryFundRecordDetail()
                }
            }
        }

        //币种，港币/美元
        binding.rgStatisticDetailCurrency.setOnCheckedChangeListener { _: RadioGroup?, checkedId: Int ->
            when (checkedId) {
                R.id.rb_statistic_detail_hong_kong_dollar -> {
                    mIsHKD = true
                    queryFundRecordDetail()
                }
                R.id.rb_statistic_detail_dollar -> {
                    mIsHKD = false
                    queryFundRecordDetail()
                }
            }
        }
    }

    private fun initObserver() {
        mStatisticDetaiViewModel.mQueryFundRecordStatisticsBean.observe(this, Observer {
            // The response's own currency picks the format resource. A currency other than HKD or
            // USD leaves the total text unchanged, but the list below is still refreshed.
            if (StringUtils.equals(it.currency, "HKD")) {
                // Zero counts as non-negative, so 0 and positive totals get an explicit "+".
                // Negative values rely on the minus sign already in the two-decimal text from
                // getParseValue.
                if (it.amount >= 0) {
                    binding.tvStatisticDetailTotalAmount.text =
                        StringUtils.getString(
                            R.string.amount_hkd,
                            "+" + PrecisionHelper.getParseValue(it.amount, 2)
                        )
                } else {
                    binding.tvStatisticDetailTotalAmount.text =
                        StringUtils.getString(
                            R.string.amount_hkd,
                            PrecisionHelper.getParseValue(it.amount, 2)
                        )
                }
            } else if (StringUtils.equals(it.currency, "USD")) {
                if (it.amount >= 0) {
                    binding.tvStatisticDetailTotalAmount.text =
                        StringUtils.getString(
                            R.string.amount_usd,
                            "+" + PrecisionHelper.getParseValue(it.amount, 2)
                        )
                } else {
                    binding.tvStatisticDetailTotalAmount.text =
                        StringUtils.getString(
                            R.string.amount_usd,
                            PrecisionHelper.getParseValue(it.amount, 2)
                        )
                }
            }

            // The empty view is toggled before the list is refilled, using the same
            // businessStatisticsList.
            if (CollectionUtils.isEmpty(it.businessStatisticsList)) binding.llStatisticDetailEmptyView.visibility =
                View.VISIBLE
            else binding.llStatisticDetailEmptyView.visibility = View.GONE
            // Clearing first makes each response replace, not append to, the rows left by the
            // previous filter.
            mStatisticsBean.clear()
            mStatisticsBean.addAll(it.businessStatisticsList)
            mAdapter.notifyDataSetChanged()
        })
    }

    private fun initData() {
        queryFundRecordDetail()
    }

    private fun queryFundRecordDetail() {
        // The stored strings are parsed back with the same pattern they were written in. The Date
        // values then go through DateUitls.getStartTime and getEndTime and are formatted again
        // before sending.
        val startDate = TimeUtils.string2Date(mStartTime, "yyyy-MM-dd'T'HH:mm:ss")
        val endDate = TimeUtils.string2Date(mEndTime, "yyyy-MM-dd'T'HH:mm:ss")
        val startTime = TimeUtils.date2String(
            DateUitls.getStartTime(startDate),
            "yyyy-MM-dd'T'HH:mm:ss"
        )
        val endTime = TimeUtils.date2String(DateUitls.getEndTime(endDate), "yyyy-MM-dd'T'HH:mm:ss")
        // The arguments go in this order: account, currency code, direction code, start, end.
        // Results come back through mQueryFundRecordStatisticsBean, which initObserver() watches.
        mStatisticDetaiViewModel.queryFundRecordDetail(
            mTradeAccountNumber,
            if (mIsHKD) "HKD" else "USD",
            if (mIsCrediting) "IN" else "OUT",
            startTime,
            endTime
        )
    }
}
