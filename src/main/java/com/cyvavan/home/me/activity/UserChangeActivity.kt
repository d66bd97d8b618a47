/*
 * Shows the accounts saved on this device and lets the user switch to one, remove one in edit
 * mode, or add a new one through the login flow. The list is loaded from UserChangeManager into
 * userList, which UserChangeAdapter renders. A tap asks for confirmation and then calls
 * LoginViewModel.userChange. The outcome comes back through LiveData observers: login state, a
 * failed switch, or a token error. The flags addUserIng, addUserSuccess, userChangeFlag and
 * userChangePosition on UserChangeManager are shared. They are set before a flow starts, checked
 * on resume and by the observers, and reset in onDestroy.
 */
package com.cyvavan.home.me.activity

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ViewUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvavan.R
import com.cyvavan.base.ui.XActivity
import com.cyvavan.base.utils.sensors.SensorsLoginEvent
import com.cyvavan.databinding.ActivityUserChangeBinding
import com.cyvavan.home.me.bean.UserChangeBean
import com.cyvavan.home.model.UserChangeManager
import com.cyvavan.home.ui.activity.MainActivity
import com.cyvavan.home.ui.helper.AccountUtil
import com.cyvavan.home.ui.helper.LoginHelper
import com.cyvavan.home.viewmodel.LoginViewModel
import com.cyvavan.market.utils.DialogUtil
import com.cyvavan.trade.receiver.LoginStateManager
import com.cyvavan.widget.dialog.BasicTipDialog
import com.selnerex.common.utils.MToast

/**
 * 账号管理(可切换账号)
 */
class UserChangeActivity : XActivity<ActivityUserChangeBinding>() {

    /**
     * Assigned in initViewModel; initObserve reads it, so it must be set before init runs or the
     * lateinit access throws.
     */
    lateinit var mLoginViewModel: LoginViewModel

    /**
     * The adapter is built on this same list instance; positions from click callbacks index into
     * it, and refreshData refills it in place.
     */
    private val userList = mutableListOf<UserChangeBean>()

    //本地账号edId
    private val nowCyvavan = AccountUtil.getUser()?.cyvavan

    lateinit var mAdapter: UserChangeAdapter

    /**
     * True while in manage mode, where item taps do not switch accounts and adding is blocked.
     */
    private var isEdit = false
    private var testType = 0

    lateinit var mDialogUtil: DialogUtil


    override fun initViewModel() {
        super.initViewModel()
        mLoginViewModel = getActivityViewModel(LoginViewModel::class.java)
    }

    /**
     * Runs on every return to this screen, including coming back from the login flow started by
     * addUserProcess, so an abandoned add is rolled back here.
     */
    override fun onResume() {
        super.onResume()
        reductionData()
    }

    /**
     * Clears the shared flags so a later visit to this screen does not see a stale add or switch.
     */
    override fun onDestroy() {
        super.onDestroy()
        UserChangeManager.addUserIng = false
        UserChangeManager.addUserSuccess = false
        UserChangeManager.userChangePosition = -1
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        mDialogUtil = DialogUtil(context)
        initRecyclerView()
        initObserve()
        // Taps on any of the three views within 800 ms of a handled tap are dropped, which keeps a
        // double tap from starting two logins.
        ClickUtils.applySingleDebouncing(
            arrayOf(binding.llBack, binding.tvManager, binding.btnAddUser),
            800
        ) {
            when (it) {
                binding.llBack -> {
                    finish()
                }
                binding.tvManager -> {
                    clickEdit()
                }
                binding.btnAddUser -> {

                    if (userList.size >= 5) {//每个手机最多支持保存和快速切换五个在用账号
                        MToast.makeShort(StringUtils.getString(R.string.switch_account_tip1))
                        return@applySingleDebouncing
                    }
                    // The add button is hidden in edit mode, and this check also stops an add if
                    // the click still arrives.
                    if (isEdit) {
                        return@applySingleDebouncing
                    }
                    else {
                        addUserProcess()
                    }
                }
            }
        }
    }

    /**
     * 观察者
     */
    private fun initObserve() {

        // Any error from the view model closes the wait dialog opened for a switch and shows the
        // error text.
        mLoginViewModel.errorData.observe(this) {
            mDialogUtil.dismissWaitDialog()
            MToast.makeShort(it.message)
        }

        // A false result means the saved account could not be switched to. The flag is cleared and
        // the login flow starts so the user can sign in again. A true result is not handled here,
        // since success arrives through the login state below.
        mLoginViewModel.userChangeLiveData.observe(this) {
            if (!it) {
                mDialogUtil.dismissWaitDialog()
                UserChangeManager.userChangeFlag = false
                MToast.makeLong(R.string.please_log_in_again)
                addUserProcess()

            }
        }
        LoginStateManager.getInstance().mLoginLiveData.observe(this) {
            mDialogUtil.dismissWaitDialog()
            val user = AccountUtil.getUser()
            // nowCyvavan is read once when the activity is created. If no user is logged in, or the
            // same user still is, only the list is refreshed. Any other user means a switch or add
            // succeeded, so the app goes to the home page.
            if (user == null || nowCyvavan == user.cyvavan) {
                refreshData()
            } else {
                // Only phone logins are reported as an account added through switching.
                if (it.isPhoneLogin) {
                    val loginData = AccountUtil.getUser()
                    loginData?.let {
                        SensorsLoginEvent.trackAccountSwitchIsAdd(loginData.type, true)
                    }
                }
                //跳转首页 切换完账号登录成功
                MainActivity.start(this)
                // The event is posted after MainActivity is started so listeners there can react
                // to the new account.
                BusUtils.post("switch_account")
            }
        }
        // On a token error the stored entry for the current login is dropped. Forced logout and a
        // return to the home page happen only when the value is true and no switch is running.
        // During a switch, userChangeFlag is true and the failure is left to userChangeLiveData.
        UserChangeManager.mTokenErrorLiveData.observe(this) {
            //移除当前登录的账号并刷新列表
            AccountUtil.getLoginData()?.run {
                UserChangeManager.removeUserData(this.user_no)
                refreshData()
            }
            if (it && !UserChangeManager.userChangeFlag) {
                mDialogUtil.dismissWaitDialog()
                // forceLoginOut is posted to the UI thread.
                ViewUtils.runOnUiThread {
                    LoginHelper.getInstances().forceLoginOut()
                }
                MainActivity.start(this)
                BusUtils.post("reset_main_fragment")


            }
        }
    }

    private fun initRecyclerView() {
        // Initial load; later updates go through refreshData.
        userList.addAll(UserChangeManager.getUserChangeList())
        mAdapter = UserChangeAdapter(userList)
        binding.mRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.mRecyclerView.adapter = mAdapter

        mAdapter.setOnItemClickListener { adapter, view, position ->

            if (isEdit) return@setOnItemClickListener

            //若与当前账号相同 直接返回
            val currentLoginData = AccountUtil.getLoginData()
            // Tapping the account that is already logged in does nothing, compared by user_no.
            if (currentLoginData.user_no == userList[position].loginBean.user_no) return@setOnItemClickListener


            BasicTipDialog(context)
                .setContentGravity(Gravity.CENTER)
                .setContentTypeface(Typeface.DEFAULT_BOLD)
                .setTypeData(
                    1,
                    "",
                    StringUtils.getString(R.string.switch_account_tip2),
                    StringUtils.getString(R.string.confirm),
                    StringUtils.getString(R.string.cancel)
                )
                .setAgree1Listener { d, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // The wait dialog is closed by whichever observer receives the result:
                        // error, failed switch, or login state.
                        mDialogUtil.showWaitDialog(false, "")

                        // These are set before the request so the token-error observer knows a
                        // switch is in progress and skips the forced logout.
                        UserChangeManager.userChangeFlag = true
                        UserChangeManager.userChangePosition = position

                        //用点击的item信息 请求切换账号
                        mLoginViewModel.userChange(userList[position])
                    }
                }
                .show()


        }

        // Removal is reachable only through ll_del, which convert shows only in edit mode and
        // never for the current account.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ll_del) {
                BasicTipDialog(context)
                    .setContentGravity(Gravity.CENTER)
                    .setContentTypeface(Typeface.DEFAULT_BOLD)
                    .setTypeData(
                        1,
                        "",
                        StringUtils.getString(R.string.switch_account_tip3),
                        StringUtils.getString(R.string.confirm),
                        StringUtils.getString(R.string.cancel)
                    )
                    .setAgree1Listener { d, which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // The event is tracked before removal because refreshData rebuilds
                            // userList and position would then point at another entry.
                            SensorsLoginEvent.trackAccountSwitchIsDelete(
                                userList[position].userBean.type,
                                true
                            )
                            UserChangeManager.removeUserData(userList[position])
                            refreshData()
                        }
                    }.show()
            }
        }

    }

    /**
     * The list is cleared and refilled, then handed back to the adapter, so the adapter and the
     * activity keep sharing one list.
     */
    private fun refreshData() {
        userList.clear()
        userList.addAll(UserChangeManager.getUserChangeList())
        mAdapter.setNewData(userList)
    }


    /**
     * 编辑与完成
     **/
    private fun clickEdit() {

        // Each tap flips the mode. From false it becomes true: the label reads done and the add
        // button is hidden. A second tap restores both.
        isEdit = !isEdit

        if (isEdit) {
            binding.tvManager.text = StringUtils.getString(R.string.done)
            binding.btnAddUser.visibility = View.GONE
        } else {
            binding.tvManager.text = StringUtils.getString(R.string.management)
            binding.btnAddUser.visibility = View.VISIBLE
        }

        // setEdit only stores the flag, and convert reads it when rows rebind, so all rows must be
        // redrawn for the delete buttons to change.
        mAdapter.setEdit(isEdit)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * 添加账号
     **/
    private fun addUserProcess() {
        // addUserIng true with addUserSuccess false marks an add in progress. If the user comes
        // back without success, reductionData restores the previous login.
        UserChangeManager.addUserIng = true
        UserChangeManager.addUserSuccess = false
        LoginHelper.startLogin()
    }


    class UserChangeAdapter(data: List<UserChangeBean>) :
        BaseQuickAdapter<UserChangeBean, BaseViewHolder>(R.layout.item_user_change, data) {

        private var isEdit = false


        fun setEdit(isEdit: Boolean) {
            this.isEdit = isEdit
        }

        override fun convert(helper: BaseViewHolder, item: UserChangeBean) {
            // With no userBean, the name, phone, logo and portrait views keep whatever they
            // already showed.
            item.userBean?.run {
                helper.setText(
                    R.id.tv_user_name,
                    if ("COMPANY" == type) {
                        this.name
                    } else {
                        this.nickName
                    }
                )
                    .setText(R.id.tv_user_id, LoginHelper.vaguePhone(this.mobile))
                    .setGone(R.id.tv_company_logo, "COMPANY" == type)

                //用户头像
                val imgView = helper.getView<ImageView>(R.id.img_head_portrait)
                setUserPortrait(imgView, this.displayPhoto)

            }
            // With no login data, the current-account mark and delete button keep their previous
            // state.
            AccountUtil.getLoginData()?.run {
                helper.setVisible(R.id.img_now, this.user_no == item.loginBean.user_no)
                if (this@UserChangeAdapter.isEdit) {
                    // setVisible switches between visible and invisible, so the current account's
                    // row keeps the button's space without showing it.
                    helper.setVisible(R.id.ll_del, this.user_no != item.loginBean.user_no)//当前用户不显示移除按钮
                } else {
                    helper.setGone(R.id.ll_del, false)
                }
            }
            // 事件
            helper.addOnClickListener(R.id.ll_del)
        }


        /**
         * An empty URI shows the default portrait without starting a Glide request.
         */
        private fun setUserPortrait(imgView: ImageView, imgUri: String) {
            if (TextUtils.isEmpty(imgUri)) {
                imgView.setImageResource(R.drawable.no_login_img)
                return
            }

            Glide.with(mContext)
                .asBitmap()
                .load(imgUri)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(object : BitmapImageViewTarget(imgView) {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        imgView.setImageResource(R.drawable.no_login_img)
                    }

                    // Overridden so the loaded bitmap is drawn rounded. A null bitmap leaves the
                    // image unchanged.
                    override fun setResource(resource: Bitmap?) {
                        if (resource != null) {
                            imgView.setImageBitmap(ImageUtils.toRound(resource))
                        }
                    }
                })
        }
    }

    /**
     * 添加账号未成功时还原登录数据
     **/
    private fun reductionData() {
        // Example: the user taps add, the login screen opens, and the user backs out. On resume
        // addUserIng is true and addUserSuccess false, so the earlier login data is restored, the
        // flags are reset and the list reloads. If the add succeeded, this does nothing.
        if (UserChangeManager.addUserIng && !UserChangeManager.addUserSuccess) {
            mLoginViewModel.reductionLoginBean()
            UserChangeManager.addUserIng = false
            UserChangeManager.addUserSuccess = false
            refreshData()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_change
    }

}
