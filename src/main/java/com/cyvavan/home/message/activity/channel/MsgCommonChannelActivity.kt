/*
 * Shows a message channel chosen by code and titled by a name, both passed as extras in its
 * Intent. getChannel reads the code back for the queries of the base MsgChannelActivity. init
 * replaces the base's fixed title with the name.
 */
package com.cyvavan.home.message.activity.channel

import android.content.Context
import android.content.Intent
import com.cyvavan.R
import com.cyvavan.home.message.activity.base.MsgChannelActivity
import com.cyvavan.home.message.adapter.MsgNewsAdapter

/** A channel of the message centre other than the news channel (system notices, ESOP): its messages, under the channel's name. */
class MsgCommonChannelActivity : MsgChannelActivity() {

    companion object {
        private const val KEY_CHANNEL = "channel"
        private const val KEY_NAME = "name"

        @JvmStatic
        fun intent(context: Context, channel: String?, name: String?): Intent =
            Intent(context, MsgCommonChannelActivity::class.java).putExtra(KEY_CHANNEL, channel).putExtra(KEY_NAME, name)
    }

    override fun getTitleResId(): Int = R.string.me_msg_center_title

    /**
     * A missing extra gives an empty channel code instead of null.
     */
    override fun getChannel(): String = intent.getStringExtra(KEY_CHANNEL) ?: ""

    override fun createAdapter(): MsgNewsAdapter = MsgNewsAdapter()

    override fun init() {
        super.init()
        // Runs after super.init() has set the title from getTitleResId, so the passed name
        // overwrites it. A missing name leaves the title blank.
        binding.includeTitle.tvNavTitle.text = intent.getStringExtra(KEY_NAME)
    }
}
