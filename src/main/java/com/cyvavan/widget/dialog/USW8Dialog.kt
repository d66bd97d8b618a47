/*
 * Shows a centered dialog, sized to 80% of the display width, that presents a WEightBean's title,
 * content and personal details. Both buttons dismiss the dialog and open a web page with the
 * bean's yes or no URL. When finishTopActivity is set, they also finish the host activity.
 */
package com.cyvavan.widget.dialog

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.WindowManager
import androidx.core.view.isVisible
import com.cyvavan.R
import com.cyvavan.base.ui.CommonWebViewActivity
import com.cyvavan.databinding.DialogUsWEightBinding
import com.cyvavan.trade.bean.WEightBean

class USW8Dialog(
    activity: Activity,
    private val finishTopActivity: Boolean
) : BaseAlertDialog<DialogUsWEightBinding>(activity) {
    /**
     * Must be assigned before initView runs; if it is still null then, no text or button listener
     * is bound.
     */
    var wEightBean: WEightBean? = null

    override fun getLayoutId(): Int =
        R.layout.dialog_us_w_eight

    override fun initView() {
        initLayoutParam()
        wEightBean?.let {
            bindWEightBean(it)
        }
    }

    private fun bindWEightBean(bean: WEightBean) {
        binding.tvTitle.text = bean.title
        binding.tvContent.text = bean.content
        binding.tvNameValue.text = bean.nameCn
        // The English name row is hidden when nameEn is null or empty.
        binding.tvNameEnValue.isVisible = !TextUtils.isEmpty(bean.nameEn)
        binding.tvNameEnValue.text = bean.nameEn
        binding.tvAgeValue.text = bean.birthday
        binding.tvCountryValue.text = bean.nationalityStr
        // The Chinese and English addresses are shown on two separate lines.
        binding.tvAddressValue.text = "${bean.addressCn}\n${bean.addressEn}"
        binding.btnSure.setOnClickListener {
            dismiss()
            CommonWebViewActivity.start(context, bean.yesUrl, true, true)
            if (finishTopActivity) {
                mActivity.finish()
            }
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
            CommonWebViewActivity.start(context, bean.noUrl, true, true)
            if (finishTopActivity) {
                mActivity.finish()
            }
        }
    }

    private fun initLayoutParam() {
        val manager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = manager.defaultDisplay
        val window = window
        val params = window?.attributes
        // Width is 80% of the default display width, e.g. 1080 px gives 864.
        params?.width = (display.width * 0.80).toInt()
        // A transparent window background means only the layout's own drawing is visible, and
        // assigning the attributes back applies the new width.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setGravity(Gravity.CENTER)
        window?.attributes = params
    }
}
