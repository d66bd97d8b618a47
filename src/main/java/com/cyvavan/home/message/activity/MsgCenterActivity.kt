/*
 * Shows the message centre's channels as rows built by hand inside a LinearLayout. Each onResume
 * asks MsgCenterViewModel for the channels again, and the channelsLiveData observer rebuilds all
 * rows from the answer. A tap opens MsgInfoActivity for the channel code "EDXY" and
 * MsgCommonChannelActivity for any other code.
 */
package com.cyvavan.home.message.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.TextView
import com.cyvavan.R
import com.cyvavan.base.ui.XActivity
import com.cyvavan.databinding.ActivityMsgCenterBinding
import com.cyvavan.home.message.activity.channel.MsgCommonChannelActivity
import com.cyvavan.home.message.activity.channel.MsgInfoActivity
import com.cyvavan.home.message.viewmodel.MsgCenterViewModel
import com.cyvavan.home.ui.widget.UnReadMsgView

/** Message centre: its channels with each one's unread count and newest title; each opens its messages. */
class MsgCenterActivity : XActivity<ActivityMsgCenterBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MsgCenterActivity::class.java))
        }
    }

    private lateinit var msgCenterViewModel: MsgCenterViewModel

    override fun getLayoutId(): Int = R.layout.activity_msg_center

    override fun initViewModel() {
        msgCenterViewModel = getAppViewModel(MsgCenterViewModel::class.java)
    }

    override fun init() {
        binding.includeTitle.tvNavTitle.setText(R.string.me_msg_center_title)
        binding.includeTitle.ivNavBack.setOnClickListener { finish() }
        // Each answer first removes the old rows, so repeated queries on resume don't stack
        // duplicates. A failed query sets nothing, so the last rows stay.
        msgCenterViewModel.channelsLiveData.observe(this) { channels ->
            binding.llChannels.removeAllViews()
            for (channel in channels) {
                // The row is inflated with the container as parent but not attached (false). Its
                // layout params then suit the LinearLayout, and addView below attaches it once.
                val row = LayoutInflater.from(this).inflate(R.layout.item_msg_center_channel, binding.llChannels, false)
                row.findViewById<TextView>(R.id.tv_channel_name).text = channel.name
                row.findViewById<TextView>(R.id.tv_channel_title).text = channel.title ?: getString(R.string.me_msg_center_empty)
                row.findViewById<UnReadMsgView>(R.id.unread_view).updateCount(channel.unreadCount, true)
                row.setOnClickListener {
                    // EDXY opens its own screen with no extras. Every other channel goes to the
                    // common channel screen with its code and name.
                    startActivity(if (channel.channel == "EDXY") Intent(this, MsgInfoActivity::class.java)
                    else MsgCommonChannelActivity.intent(this, channel.channel, channel.name))
                }
                binding.llChannels.addView(row)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only at start, so coming back from a channel shows the counts
        // that reading lowered.
        msgCenterViewModel.queryChannels()
    }
}
