/*
 * Shows request and result times from two Loger objects passed in the intent, along with the quote
 * socket's connection state. The connection LiveData is observed for this activity's lifecycle. A
 * failure shows the socket's close and fail messages, blanks the result times and redraws the
 * fields. log1 supplies the snapshot, broker and tick times, and log2 supplies only the minute
 * times.
 */
package com.cyvavan.market.quotation.view.fragment

import android.content.Intent
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.cyvavan.R
import com.cyvavan.base.ui.XActivity
import com.cyvavan.databinding.LogActivityBinding
import com.cyvavan.market.model.QuoteSocketManager

class LogActivity : XActivity<LogActivityBinding>() {

    var log1: Loger? = null
    var log2: Loger? = null
    override fun getLayoutId(): Int {
        return R.layout.log_activity
    }

    override fun init() {
        initConnectLiveData()
        // Both extras are cast to nullable Loger, so a missing extra leaves the field null and its
        // text views get null text.
        log1 = intent.getSerializableExtra("log1") as Loger?
        log2 = intent.getSerializableExtra("log2") as Loger?
        fillData()
    }

    private fun initConnectLiveData() {
        QuoteSocketManager.getInstance().mConnectLiveData.observe(this, Observer<Boolean>{
            if (it) {
                binding.tvTitle.text = "连接成功"
                binding.tvFailMsg.text = ""
            } else {
                binding.tvTitle.text = "连接失败"
                binding.tvFailMsg.text =
                    QuoteSocketManager.getInstance().getCloseMessage() + "\r\n" + QuoteSocketManager.getInstance().getFailMessage()
                // Only result times are cleared on failure; request times stay visible, so the
                // screen shows which requests went unanswered.
                clear()
                fillData()
            }
        })
    }

    private fun clear() {
        log1?.resultBrokerTime = ""
        log1?.resultTickTime = ""
        log1?.resultSnapTime = ""
        log2?.resultMinuteTime = ""
    }

    private fun fillData() {
        binding.tvReqSnap.text = log1?.reqsnapTime
        binding.tvResSnap.setText(log1?.resultSnapTime)
        binding.tvReqHandicap.setText(log1?.reqBrokerTime)
        binding.tvResHandicap.setText(log1?.resultBrokerTime)
        binding.tvReqMinute.setText(log2?.reqMinuteTime)
        binding.tvResMinute.setText(log2?.resultMinuteTime)
        binding.tvReqTick.setText(log1?.reqTickTime)
        binding.tvResTick.setText(log1?.resultTickTime)
    }

    companion object {


        fun startLogActivity(log1: Loger, log2: Loger) {
            // The top activity serves as the launch context, so this can be called without passing
            // a Context.
            val intent = Intent(ActivityUtils.getTopActivity(), LogActivity::class.java)
            intent.putExtra("log1", log1)
            intent.putExtra("log2", log2)
            ActivityUtils.getTopActivity().startActivity(intent)
        }
    }
}
