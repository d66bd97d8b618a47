/*
 * Builds the two history pages once and keeps both in one container with one hidden, so switching
 * tabs only changes visibility. Every range change ends in queryHistory. The pop-up sets
 * mDatePosition for the four preset ranges. The custom range goes through the date wheels instead:
 * on confirm, the working dates are copied into the applied ones and the position becomes 4.
 * queryHistory then derives begin and end from that state, writes the range label and asks both
 * pages to query it.
 */
package com.cyvavan.trade.history.ui.activity.forex

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.TimeUtils
import com.cyvavan.R
import com.cyvavan.base.ui.XActivity
import com.cyvavan.base.utils.DateUitls
import com.cyvavan.dao.ContractDataManger
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.databinding.ActivityForexHistoryBinding
import com.cyvavan.trade.history.ui.fragment.forex.ForexHistoryDealFragment
import com.cyvavan.trade.history.ui.fragment.forex.ForexHistoryOrderFragment
import com.cyvavan.widget.popupwindow.ForexHistoryOrderDatePopWindow
import java.util.Calendar
import java.util.Date

/**
 * MT5 order and deal history of the forex account, on two tabs, over the date range chosen in the
 * date pop-up (today, the last seven days, one month, three months, or a custom period picked
 * with the date wheels); pulling down queries the range again.
 */
class ForexHistoryActivity : XActivity<ActivityForexHistoryBinding>() {

    /** Forex contracts by symbol, for the names of the deals. */
    val mForexNameHashMap = HashMap<String, ContractBean>()

    /**
     * Both pages live in fl_forex_history at once; the deal page starts visible and the order page
     * hidden.
     */
    private lateinit var mDealFragment: ForexHistoryDealFragment

    private lateinit var mOrderFragment: ForexHistoryOrderFragment

    /** Position in the date pop-up: 0 today, 1 seven days, 2 one month, 3 three months, 4 custom. */
    private var mDatePosition = 0

    /** The custom period: the picker's working dates, and the range applied on confirm. */
    private var mSelectedStartDate = Date()
    private var mSelectedEndDate = Date()
    private var mCustomStartDate = Date()
    private var mCustomEndDate = Date()
    /**
     * Which date the wheels edit: false edits mSelectedStartDate, true mSelectedEndDate; only the
     * radio clicks change it.
     */
    private var mIsEndDate = false
    private lateinit var mTimePickerView: TimePickerView
    private lateinit var mRbStartDate: RadioButton
    private lateinit var mRbEndDate: RadioButton

    override fun getLayoutId(): Int = R.layout.activity_forex_history

    override fun init() {
        binding.includeTitle.tvNavTitle.setText(R.string.forex_history_deals)
        binding.includeTitle.ivNavBack.setOnClickListener { finish() }
        // Keyed by instrCode; a later contract with the same code replaces an earlier one.
        ContractDataManger.queryByMarketType("FOREX").forEach { mForexNameHashMap[it.instrCode] = it }

        mDealFragment = ForexHistoryDealFragment.newInstance()
        mOrderFragment = ForexHistoryOrderFragment.newInstance()
        // commitNow runs the transaction at once, so both fragments are attached before
        // queryHistory calls queryMultiTrade and queryMultiOrder on them.
        supportFragmentManager.beginTransaction().replace(R.id.fl_forex_history, mDealFragment)
            .add(R.id.fl_forex_history, mOrderFragment).hide(mOrderFragment).commitNow()
        binding.tvForexHistoryTabOrders.setOnClickListener {
            supportFragmentManager.beginTransaction().hide(mDealFragment).show(mOrderFragment).commitNow()
        }
        binding.tvForexHistoryTabDeals.setOnClickListener {
            supportFragmentManager.beginTransaction().hide(mOrderFragment).show(mDealFragment).commitNow()
        }
        initTimePickerView()
        // Pulling down reruns the current range; for a preset, end is taken as the current time
        // again.
        binding.srlForexHistory.setOnRefreshListener { queryHistory() }
        binding.tvForexHistoryDate.setOnClickListener { anchor ->
            ForexHistoryOrderDatePopWindow(this).run {
                setSelectedPositionColor(mDatePosition)
                setOnSelectListener {
                    // Choices 0 to 3 apply at once; choice 4 only opens the wheels, and
                    // mDatePosition becomes 4 on confirm, so cancelling keeps the previous range.
                    if (it < 4) {
                        mDatePosition = it
                        queryHistory()
                    } else {
                        mTimePickerView.show()
                    }
                }
                show(anchor)
            }
        }
        // the page's observers are set once its view is made
        binding.flForexHistory.post { queryHistory() }
    }

    /** The wheels pick the start or the end date, whichever radio is on; confirm applies both. */
    private fun initTimePickerView() {
        // The wheels reach back six years from now and no later than now.
        val startDate = Calendar.getInstance().apply { add(Calendar.YEAR, -6) }
        // The confirm callback ignores the date it is given and applies both working dates, as the
        // change listener last set them.
        mTimePickerView = TimePickerBuilder(this) { _: Date?, _: View? ->
            mCustomStartDate = mSelectedStartDate
            mCustomEndDate = mSelectedEndDate
            mDatePosition = 4
            queryHistory()
        }
            .setTimeSelectChangeListener { date: Date ->
                if (mIsEndDate) mSelectedEndDate = date else mSelectedStartDate = date
                showPickerDates()
            }
            .setLayoutRes(R.layout.pickview_forex_history_date) { v: View -> initTimePickerLayout(v) }
            .setDate(Calendar.getInstance())
            .setRangDate(startDate, Calendar.getInstance())
            .build()
    }

    private fun initTimePickerLayout(view: View) {
        mRbStartDate = view.findViewById(R.id.rb_forex_history_start_date)
        mRbEndDate = view.findViewById(R.id.rb_forex_history_end_date)
        showPickerDates()
        view.findViewById<TextView>(R.id.tv_forex_history_date_cancel).setOnClickListener {
            mTimePickerView.dismiss()
        }
        view.findViewById<TextView>(R.id.tv_forex_history_date_confirm).setOnClickListener {
            // returnData fires the builder's confirm callback, which applies the range and
            // queries, before the wheels close.
            mTimePickerView.returnData()
            mTimePickerView.dismiss()
        }
        mRbStartDate.setOnClickListener {
            mIsEndDate = false
            mRbEndDate.isChecked = false
            // Moves the wheels to the stored start date, so switching radios shows the date being
            // edited rather than the other one.
            mTimePickerView.setDate(DateUitls.dateToCalendar(mSelectedStartDate))
        }
        mRbEndDate.setOnClickListener {
            mIsEndDate = true
            mRbStartDate.isChecked = false
            mTimePickerView.setDate(DateUitls.dateToCalendar(mSelectedEndDate))
        }
    }

    private fun showPickerDates() {
        mRbStartDate.text = TimeUtils.date2String(mSelectedStartDate, "yyyy-MM-dd")
        mRbEndDate.text = TimeUtils.date2String(mSelectedEndDate, "yyyy-MM-dd")
    }

    private fun queryHistory() {
        val labels = intArrayOf(
            R.string.forex_date_today, R.string.forex_date_seven_days,
            R.string.forex_date_one_month, R.string.forex_date_three_months,
            R.string.forex_date_custom
        )
        // Presets end now; the custom range ends at its confirmed end date.
        val end = if (mDatePosition == 4) mCustomEndDate else Date()
        // begin starts from end and moves back: position 1 goes back 6 days, so a range ending on
        // the 10th begins on the 4th, seven days counting both; position 0 keeps begin equal to
        // end; position 4 replaces it with the confirmed start.
        val begin = Calendar.getInstance().apply {
            time = end
            when (mDatePosition) {
                4 -> time = mCustomStartDate
                1 -> add(Calendar.DAY_OF_MONTH, -6)
                2 -> add(Calendar.MONTH, -1)
                3 -> add(Calendar.MONTH, -3)
            }
        }.time
        // labels is indexed by mDatePosition, so the position must stay within 0 to 4.
        binding.tvForexHistoryDate.text = getString(labels[mDatePosition]) + "  " +
                DateUitls.dateToYYYYMMDDString(begin) + " - " + DateUitls.dateToYYYYMMDDString(end)
        // Both pages get the same range, hidden or not, so a tab switch needs no new query.
        mDealFragment.queryMultiTrade(begin, end)
        mOrderFragment.queryMultiOrder(begin, end)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ForexHistoryActivity::class.java))
        }
    }
}
