package com.cyvavan.home.message.activity

import android.content.Context
import android.content.Intent
import com.cyvavan.R
import com.cyvavan.base.ui.XActivity
import com.cyvavan.databinding.MeSimplePageBinding

/** Message centre: its title page; the message channels are not in the app yet. */
class MsgCenterActivity : XActivity<MeSimplePageBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MsgCenterActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.me_simple_page

    override fun init() {
        binding.includeTitle.tvNavTitle.setText(R.string.me_msg_center_title)
        binding.includeTitle.ivNavBack.setOnClickListener { finish() }
        binding.tvPageContent.setText(R.string.me_msg_center_empty)
    }
}
