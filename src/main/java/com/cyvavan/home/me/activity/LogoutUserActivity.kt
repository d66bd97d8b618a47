/*
 * First step of closing the account: it lists numbered warnings and requires an agreement tick
 * before submit opens LogoutUserVerificationActivity. The first warning embeds the logged-in
 * user's phone number with its middle masked. init computes formatPhone before building the tip
 * list because getTipArr reads it. The content background is a two-colour linear gradient, chosen
 * by whether the night theme is on.
 */
package com.cyvavan.home.me.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvavan.R
import com.cyvavan.base.ui.XActivity
import com.cyvavan.databinding.ActivityLogoutUserBinding
import com.cyvavan.esop.help.LinearDividerDecoration
import com.cyvavan.home.ui.helper.AccountUtil
import com.selnerex.common.config.SettingConfig
import com.selnerex.common.utils.MToast

class LogoutUserActivity : XActivity<ActivityLogoutUserBinding>() {

    /**
     * Agreement state; starts false, matching the disagree icon set in init.
     */
    var isCheck = false

    lateinit var mTipAdapter: LogoutTipAdapter

    var formatPhone = ""

    override fun init() {
        // With no user or a null mobile, formatPhone gets "" and returns "****", since takeLast(4)
        // of an empty string is empty.
        formatPhone = AccountUtil.getUser()?.run {
            formatPhone(this.mobile ?: "")
        } ?: ""

        // Must follow the formatPhone assignment, or the first tip would embed an empty string.
        mTipAdapter = LogoutTipAdapter(getTipArr())

        binding.includeTitleDetail.tvNavTitle.text = StringUtils.getString(R.string.log_off_account)
        binding.includeTitleDetail.ivNavBack.setOnClickListener {
            finish()
        }

        var drawable = GradientDrawable()
        val mColors: IntArray = if (SettingConfig.isNightTheme()) {
            intArrayOf(Color.parseColor("#21232D"), Color.parseColor("#1B1D28"))
        } else {
            intArrayOf(Color.parseColor("#F9FBFF"), Color.parseColor("#FFFFFF"))
        }
        drawable.colors = mColors
        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        binding.llContent.background = drawable

        binding.tvAgreement.text = StringUtils.getString(R.string.update_phone_tip7)
        binding.imgSelect.setImageResource(R.drawable.login_icon_about_disagree)
        binding.llClickImg.setOnClickListener {
            // The icon is picked from the old value before flipping, so the first tap shows agree
            // and sets isCheck to true.
            binding.imgSelect.setImageResource(if (isCheck) R.drawable.login_icon_about_disagree else R.drawable.login_icon_about_agree)
            isCheck = !isCheck
        }

        binding.rl.layoutManager = LinearLayoutManager(context)
        binding.rl.addItemDecoration(
            LinearDividerDecoration(
                1,
                android.R.color.transparent,
                SizeUtils.dp2px(20f)
            )
        )
        binding.rl.adapter = mTipAdapter

        binding.submit.setOnClickListener {
            // Submit does nothing but show a toast until the box is ticked.
            if (!isCheck) {
                MToast.makeShort(StringUtils.getString(R.string.update_phone_tip11))
                return@setOnClickListener
            }

            ActivityUtils.startActivity(LogoutUserVerificationActivity::class.java)
        }
    }


    /**
     * Masks by length: "12345678901" (11) gives "123****8901", "1234567890" (10) gives
     * "12****7890", "12345678" (8) gives "123**678", and any other length such as "123456789"
     * gives "****6789".
     */
    private fun formatPhone(phone: String): String {
        when (phone.length) {
            11 -> return phone.substring(0, 3) + "****" + phone.substring(phone.length - 4)
            10 -> return phone.substring(0, 2) + "****" + phone.substring(phone.length - 4)
            8 -> return phone.substring(0, 3) + "**" + phone.substring(phone.length - 3)
            7 -> return phone.substring(0, 2) + "**" + phone.substring(phone.length - 3)
            else -> return "****" + phone.takeLast(4)
        }
    }

    private fun getTipArr(): ArrayList<String> {
        val arr = ArrayList<String>()
        // Only this first tip takes an argument, the masked phone; the other nine are fixed
        // strings.
        arr.add(StringUtils.getString(R.string.logout_user_tip7, formatPhone))
        arr.add(StringUtils.getString(R.string.logout_user_tip8))
        arr.add(StringUtils.getString(R.string.logout_user_tip9))
        arr.add(StringUtils.getString(R.string.logout_user_tip10))
        arr.add(StringUtils.getString(R.string.logout_user_tip11))
        arr.add(StringUtils.getString(R.string.logout_user_tip12))
        arr.add(StringUtils.getString(R.string.logout_user_tip13))
        arr.add(StringUtils.getString(R.string.logout_user_tip14))
        arr.add(StringUtils.getString(R.string.logout_user_tip15))
        arr.add(StringUtils.getString(R.string.logout_user_tip16))
        return arr
    }

    override fun getLayoutId() = R.layout.activity_logout_user


    class LogoutTipAdapter(data: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_logout_tip, data) {

        /**
         * Numbers are one-based and zero-padded below 10, so position 0 shows "01" and position 9
         * shows "10".
         */
        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setText(R.id.tv_tip, item)
                .setText(
                    R.id.tv_num, if (helper.layoutPosition + 1 < 10)
                        "0${helper.layoutPosition + 1}"
                    else
                        "${helper.layoutPosition + 1}"
                )
        }
    }
}
