/*
 * Shows the account-cancellation step of a phone-number change. start() passes the phone to cancel
 * and an UpdatePhoneBean as intent extras, and init() reads them back before building the views
 * and observers. Submit only sends the bean's fields to UserViewModel.closeAccountChangeMobile
 * after the user ticks the agreement icon, and it shows a wait dialog while the request runs.
 * closePhoneLiveData then either opens the success screen and returns to MainActivity on code 200,
 * or toasts the message. init must call initView before initObserve, because the observer
 * dismisses the dialog through dialogUtil, which initView assigns.
 */
package com.cyvavan.home.me.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.cyvavan.R
import com.cyvavan.base.ui.CommonWebViewActivity
import com.cyvavan.base.ui.XActivity
import com.cyvavan.databinding.ActivityCancellationCyvavanBinding
import com.cyvavan.home.bean.AutoResultBean
import com.cyvavan.home.bean.UpdatePhoneBean
import com.cyvavan.home.ui.activity.MainActivity
import com.cyvavan.home.ui.helper.AccountUtil
import com.cyvavan.home.ui.helper.LoginHelper
import com.cyvavan.home.viewmodel.CyvavanPactViewModel
import com.cyvavan.home.viewmodel.UserViewModel
import com.cyvavan.market.utils.DialogUtil
import com.cyvavan.market.utils.Pact
import com.selnerex.common.config.SettingConfig
import com.selnerex.common.utils.MToast

/**
* @ClassName CancellationCyvavanActivity
* @Description 注销易点头界面
*/

class CancellationCyvavanActivity : XActivity<ActivityCancellationCyvavanBinding?>() {

	lateinit var mUserViewModel: UserViewModel
	lateinit var mCyvavanPactViewModel: CyvavanPactViewModel

	lateinit var dialogUtil: DialogUtil

	/**
	 * Parsed from the JSON extra in init. When it is null, submit does nothing after the agreement
	 * check.
	 */
	var updatePhoneBean: UpdatePhoneBean? = null

	/**
	 * The phone being cancelled. It appears masked in both tip texts.
	 */
	var cancelPhone: String = ""
	var isCheck = false
	/**
	 * Keeps its empty default when AccountUtil has no user or the user has no mobile.
	 */
	var userPhone: String = ""

	companion object {

		private const val CANCEL_PHONE = "cancel_phone"
		private const val UPDATE_PHONE_BEAN = "update_phone_bean"

		@JvmStatic
		fun start(context: Context, cancelPhone: String, bean: UpdatePhoneBean) {
			val starter = Intent(context, CancellationCyvavanActivity::class.java)
				.apply {
					putExtra(CANCEL_PHONE, cancelPhone)
					// The bean goes into the intent as a JSON string, and init parses it back with
					// GsonUtils.fromJson.
					putExtra(UPDATE_PHONE_BEAN, GsonUtils.toJson(bean))
				}
			context.startActivity(starter)
		}
	}

	override fun getLayoutId(): Int {
		return R.layout.activity_cancellation_cyvavan
	}

	override fun initViewModel() {
		mUserViewModel = getActivityViewModel(
			UserViewModel::class.java
		)
		mCyvavanPactViewModel = getActivityViewModel(
			CyvavanPactViewModel::class.java
		)
	}

	override fun init() {
		intent?.run {
			cancelPhone = getStringExtra(CANCEL_PHONE).toString()
			updatePhoneBean = GsonUtils.fromJson(
				getStringExtra(UPDATE_PHONE_BEAN).toString(),
				UpdatePhoneBean::class.java
			)
		}
		userPhone = AccountUtil.getUser()?.mobile ?: userPhone

		initView()
		initObserve()
	}

	private fun getPactData() {
		mCyvavanPactViewModel.getPactContent(Pact.CANCELLATION_NOTICE.type)
	}

	private fun initObserve() {
		mUserViewModel.closePhoneLiveData.observe(this) { bean: AutoResultBean ->
			dialogUtil.dismissWaitDialog()
			if (bean.code == 200) {
				UpdatePhoneSuccessActivity.start(this)
				// Passing false keeps MainActivity open and finishes the activities above it.
				ActivityUtils.finishToActivity(MainActivity::class.java, false)
			} else {
				MToast.makeShort(bean.msg)
			}
		}
		// Each emitted pact content opens its path in CommonWebViewActivity.
		mCyvavanPactViewModel.agreementContentBeanMutableLiveData.observe(this) {
			it?.run {
				CommonWebViewActivity.start(
					this@CancellationCyvavanActivity.context,
					path,
					true,
					true
				)
			}
		}
	}

	private fun initView() {
		dialogUtil = DialogUtil(this)

		binding.run {
			includeTitleDetail.tvNavTitle.text = StringUtils.getString(R.string.log_off_account)

			//返回键
			includeTitleDetail.ivNavBack.setOnClickListener { finish() }

			// The background gradient uses the dark colour pair under the night theme and the
			// light pair otherwise.
			val drawable = GradientDrawable()
			drawable.colors = if (SettingConfig.isNightTheme()) intArrayOf(
				Color.parseColor("#21232D"), Color.parseColor("#1B1D28")
			) else {
				intArrayOf(
					Color.parseColor("#F9FBFF"), Color.parseColor("#FFFFFF")
				)
			}
			drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
			llContent.background = drawable

			tvAgreement.text = StringUtils.getString(R.string.update_phone_tip7)

			//选中
			imgSelect.setImageResource(R.drawable.login_icon_about_disagree)
			ClickUtils.expandClickArea(imgSelect, SizeUtils.sp2px(10f))
			imgSelect.setOnClickListener {
				// The icon is picked from the old isCheck before it is flipped. For example, going
				// from unchecked to checked shows the agree icon.
				imgSelect.setImageResource(
					if (isCheck) R.drawable.login_icon_about_disagree
					else R.drawable.login_icon_about_agree
				)
				isCheck = !isCheck
			}

			//脱敏处理
			val vagueCancelPhone = LoginHelper.vaguePhone(cancelPhone)
			tvCancelTip1.text = StringUtils.getString(R.string.update_phone_tip9, vagueCancelPhone)
			// This text takes three arguments: the masked cancelled phone, the masked current
			// phone, and the masked cancelled phone again.
			tvCancelTip2.text = StringUtils.getString(
				R.string.update_phone_tip10, vagueCancelPhone, LoginHelper.vaguePhone(userPhone), vagueCancelPhone
			)

			//提交
			submit.setOnClickListener {
				// If the agreement is not ticked, a toast is shown and no request is sent.
				if (!isCheck) {
					MToast.makeShort(StringUtils.getString(R.string.update_phone_tip11))
					return@setOnClickListener
				}
				updatePhoneBean?.run {
					dialogUtil.showWaitDialog(false, "")
					mUserViewModel.closeAccountChangeMobile(
						oldPhone,
						authThings,
						newPhone,
						code,
						newPhoneSmsCode,
						updateType
					)
				}
			}
		}
	}
}
