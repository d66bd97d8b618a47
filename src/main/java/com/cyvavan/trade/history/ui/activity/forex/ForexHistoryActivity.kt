package com.cyvavan.trade.history.ui.activity.forex

import android.content.Context
import android.content.Intent
import com.cyvavan.R
import com.cyvavan.base.ui.XActivity
import com.cyvavan.base.utils.DateUitls
import com.cyvavan.dao.ContractDataManger
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.databinding.ActivityForexHistoryBinding
import com.cyvavan.trade.history.ui.fragment.forex.ForexHistoryDealFragment
import com.cyvavan.widget.popupwindow.ForexHistoryOrderDatePopWindow
import java.util.Calendar
import java.util.Date

/**
 * MT5 deal history of the forex account over the date range chosen in the date pop-up (today, the
 * last seven days, one month or three months); pulling down queries the range again.
 */
class ForexHistoryActivity : XActivity<ActivityForexHistoryBinding>() {

    /** Forex contracts by symbol, for the names of the deals. */
    val mForexNameHashMap = HashMap<String, ContractBean>()

    private lateinit var mDealFragment: ForexHistoryDealFragment

    /** Position in the date pop-up: 0 today, 1 seven days, 2 one month, 3 three months. */
    private var mDatePosition = 0

    override fun getLayoutId(): Int = R.layout.activity_forex_history

    override fun init() {
        binding.includeTitle.tvNavTitle.setText(R.string.forex_history_deals)
        binding.includeTitle.ivNavBack.setOnClickListener { finish() }
        ContractDataManger.queryByMarketType("FOREX").forEach { mForexNameHashMap[it.instrCode] = it }

        mDealFragment = ForexHistoryDealFragment.newInstance()
        supportFragmentManager.beginTransaction().replace(R.id.fl_forex_history, mDealFragment).commitNow()
        binding.srlForexHistory.setOnRefreshListener { queryDeals() }
        binding.tvForexHistoryDate.setOnClickListener { anchor ->
            ForexHistoryOrderDatePopWindow(this).run {
                setSelectedPositionColor(mDatePosition)
                setOnSelectListener {
                    if (it < 4) {
                        mDatePosition = it
                        queryDeals()
                    }
                }
                show(anchor)
            }
        }
        // the page's observers are set once its view is made
        binding.flForexHistory.post { queryDeals() }
    }

    private fun queryDeals() {
        val labels = intArrayOf(
            R.string.forex_date_today, R.string.forex_date_seven_days,
            R.string.forex_date_one_month, R.string.forex_date_three_months
        )
        val end = Date()
        val begin = Calendar.getInstance().apply {
            time = end
            when (mDatePosition) {
                1 -> add(Calendar.DAY_OF_MONTH, -6)
                2 -> add(Calendar.MONTH, -1)
                3 -> add(Calendar.MONTH, -3)
            }
        }.time
        binding.tvForexHistoryDate.text = getString(labels[mDatePosition]) + "  " +
                DateUitls.dateToYYYYMMDDString(begin) + " - " + DateUitls.dateToYYYYMMDDString(end)
        mDealFragment.queryMultiTrade(begin, end)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ForexHistoryActivity::class.java))
        }
    }
}
