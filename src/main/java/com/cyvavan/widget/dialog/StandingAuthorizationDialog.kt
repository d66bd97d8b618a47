/*
 * Shows a standing-authorization agreement dialog. On data init it asks the view model for the
 * agreement content in the current language, and loads the path it publishes into an embedded
 * web-view fragment. Agreeing submits the authorization through the view model. Its success signal
 * shows a follow-up notice with the agree text, clears the shared show flag and closes the dialog.
 * Disagreeing closes the dialog and shows a notice whose back button reopens this same dialog
 * instance, so callers must set both notice texts before the matching button is tapped.
 */
package com.cyvavan.widget.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.cyvavan.R
import com.cyvavan.base.ui.BaseWebViewFragment
import com.cyvavan.base.utils.Constants.AgreementType
import com.cyvavan.base.utils.LanguageUtil2
import com.cyvavan.databinding.DialogStandingAuthorizationBinding
import com.cyvavan.home.viewmodel.StandingAuthorizationViewModel

/**
 * 常设授权弹窗
 */
class StandingAuthorizationDialog : BaseDialogFragment<DialogStandingAuthorizationBinding>() {

    /**
     * Class simple name, used as the fragment tag when the dialog is reshown from the disagree
     * notice.
     */
    private val TAG = javaClass.simpleName

    /**
     * Process-wide flags shared by all instances; mIsShowDialog stays true from initData until a
     * submit succeeds, and the disagree path does not clear it.
     */
    companion object {
        @JvmStatic
        var mIsRequestDialog = false
        // 初始化数据时置为 true，提交授权成功后置为 false
        @JvmStatic
        var mIsShowDialog = false
    }

    override fun getLayoutId() = R.layout.dialog_standing_authorization

    /**
     * Texts for the two follow-up notices; reading one before its setter has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAgreeContent: String
    private lateinit var mDisagreeContent: String

    private lateinit var mStandingAuthorizationViewModel: StandingAuthorizationViewModel

    override fun initViewModel() {
        mStandingAuthorizationViewModel = getFragmentViewModel(StandingAuthorizationViewModel::class.java)
    }

    override fun initData() {
        mIsShowDialog = true
        // Maps the language config to an agreement type, e.g. 1 gives the TC variant; any value
        // other than 0, 1 or 2 falls back to SC.
        val type = when (LanguageUtil2.getCurrentConfig()) {
            0 -> AgreementType.STANDING_AUTHORITY_SC
            1 -> AgreementType.STANDING_AUTHORITY_TC
            2 -> AgreementType.Standing_Authority_New
            else -> AgreementType.STANDING_AUTHORITY_SC
        }
        mStandingAuthorizationViewModel.queryAgreementContent(type)
    }

    fun addFragment(url: String) {
        val liuShuiFragment = BaseWebViewFragment.create(url, false, true)
        // Committed synchronously and allowed after state save, so the page is attached even if
        // the host has already saved its state.
        childFragmentManager.beginTransaction()
            .add(R.id.fl_standing_authorization, liuShuiFragment)
            .commitNowAllowingStateLoss()
    }

    override fun initListener() {
        // Both buttons share an 800 ms global debounce, so a rapid second tap on either is
        // ignored.
        ClickUtils.applyGlobalDebouncing(
            arrayOf<View>(
                mBinding.btStandingAuthorizationDisagree,
                mBinding.btStandingAuthorizationAgreeAndUnderstand
            ),
            800L
        ) { view ->
            when (view.id) {
                R.id.bt_standing_authorization_agree_and_understand -> {
                    mStandingAuthorizationViewModel.submitUserAuthorization()

                }
                R.id.bt_standing_authorization_disagree -> {

                    val commonDialog = CommonDialog(mContext)
                    // The back action reshows this same instance on the current top activity,
                    // which must be a FragmentActivity or the cast throws.
                    commonDialog
                        .setContent(mDisagreeContent)
                        .setPositive(StringUtils.getString(R.string.back_to)) { dialog, _ ->
                            this.show(
                                (ActivityUtils.getTopActivity() as FragmentActivity).supportFragmentManager,
                                TAG
                            )
                            dialog.dismiss()
                        }
                    commonDialog.setWhiteBackground()
                    commonDialog.show()
                    commonDialog.setSingleButton()

                    // Closes this dialog right after the notice opens, leaving only the notice on
                    // screen.
                    this.dismiss()
                }
            }
        }
    }

    override fun initObserver() {
        // Each published path adds another web-view fragment into the container.
        mStandingAuthorizationViewModel.mPath.observe(this) {
            addFragment(it)

        }
        mStandingAuthorizationViewModel.mSubmitSuccess.observe(this) {

            val commonDialog = CommonDialog(mContext)
            commonDialog
                .setContent(mAgreeContent)
                .setPositive(StringUtils.getString(R.string.confirm)) { dialog, _ ->
                    dialog.dismiss()
                }
            commonDialog.setWhiteBackground()
            commonDialog.show()
            commonDialog.setSingleButton()

            mIsShowDialog = false

            this.dismiss()
        }
    }

    fun setDisagreeContent(disagreeContent: String) {
        mDisagreeContent = disagreeContent
    }

    fun setAgreeContent(agreeContent: String) {
        mAgreeContent = agreeContent
    }

}
