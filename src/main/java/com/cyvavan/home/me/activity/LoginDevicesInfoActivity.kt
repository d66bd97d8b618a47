/*
 * Shows one login device's name, model and login history, and lets the user rename the device or
 * delete it. start packs id, name, model and last time into the Intent, and init reads them back,
 * wires the views, registers the LiveData observers and then asks UserViewModel for the history of
 * that id. Rename and delete requests go through UserViewModel. Their result observers post true
 * on UserInfoStateManager's devices LiveData, then either show the new name or close the page.
 */
package com.cyvavan.home.me.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvavan.R
import com.cyvavan.base.ui.CyvavanApplication
import com.cyvavan.base.ui.XActivity
import com.cyvavan.base.utils.AutoDeviceUtils
import com.cyvavan.databinding.ActivityLoginDevicesInfoBinding
import com.cyvavan.home.bean.DevicesInfoBean
import com.cyvavan.home.bean.DevicesInfoBean.DataDTO
import com.cyvavan.home.viewmodel.UserViewModel
import com.cyvavan.trade.receiver.UserInfoStateManager
import com.cyvavan.widget.InputEditView
import com.cyvavan.widget.dialog.BasicTipDialog
import com.selnerex.common.utils.MToast

class LoginDevicesInfoActivity : XActivity<ActivityLoginDevicesInfoBinding>() {

    companion object {
        const val DEVICES_NAME: String = "name"
        const val DEVICES_MODEL = "model"
        const val DEVICES_LAST_TIME = "lastTime"
        const val DEVICES_ID = "id"

        @JvmStatic
        fun start(
            context: Context, id: String?, name: String?,
            model: String?, lastTime: String?
        ) {
            // Any of the four extras may be null, and initArgument then reads null back through
            // getStringExtra.
            val intent = Intent(context, LoginDevicesInfoActivity::class.java)
            intent.putExtra(DEVICES_NAME, name)
            intent.putExtra(DEVICES_MODEL, model)
            intent.putExtra(DEVICES_LAST_TIME, lastTime)
            intent.putExtra(DEVICES_ID, id)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in initViewModel; every use below assumes that ran before init.
     */
    private lateinit var mUserViewModel: UserViewModel

    /**
     * These start as empty strings, but initArgument overwrites them with the Intent values, which
     * may be null.
     */
    private var devicesName: String? = ""
    private var devicesModel: String? = ""
    private var devicesLastTime: String? = ""
    private var devicesId: String? = ""

    /**
     * Backing list of mAdapter; the history observer replaces its contents in place rather than
     * swapping in a new list.
     */
    private val mHistoryData: MutableList<DevicesInfoBean.DataDTO> = ArrayList()
    private val mAdapter = DeviceLoginHistoryAdapter(mHistoryData)
    private var inputDialog: BasicTipDialog? = null


    override fun initViewModel() {
        super.initViewModel()
        mUserViewModel = getActivityViewModel(UserViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login_devices_info
    }

    override fun init() {
        super.init()
        initArgument()
        setupViews()
        registerDataReceiver()
        requestPageData()
    }

    private fun initArgument() {
        val intent = intent
        if (intent != null) {
            devicesName = intent.getStringExtra(DEVICES_NAME)
            devicesModel = intent.getStringExtra(DEVICES_MODEL)
            devicesLastTime = intent.getStringExtra(DEVICES_LAST_TIME)
            devicesId = intent.getStringExtra(DEVICES_ID)
            // The name and model labels come straight from the extras.
            binding.tvDeviceName.text = devicesName
            binding.tvDevicesModel.text = devicesModel
        }
    }

    private fun setupViews() {
        binding.tvTitle.text = StringUtils.getString(R.string.device_detail)
        binding.llBack.setOnClickListener { finish() }
        binding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.mRecyclerView.adapter = mAdapter

        // The delete button is hidden only when the viewed id equals this device's id from
        // AutoDeviceUtils, so the current device cannot be deleted here.
        binding.tvDeviceDelete.visibility=if(AutoDeviceUtils.getDeviceId() != devicesId) View.VISIBLE else View.GONE


        binding.ivEditName.setOnClickListener {
            val mEditInputView = InputEditView(context)
            mEditInputView.setInputText(binding.tvDeviceName.text.toString())
            // With dismiss-on-agree turned off, the listener closes the dialog itself, and only
            // after a non-empty name.
            inputDialog = BasicTipDialog(context)
                .setWindowWidth(275)
                .clickAgreeDismiss(false)
                .setViewTypeData(
                    2,
                    StringUtils.getString(R.string.update_device_name),
                    mEditInputView,
                    StringUtils.getString(R.string.confirm),
                    StringUtils.getString(R.string.cancel)
                )
                .setAgree1Listener { _: DialogInterface?, which: Int ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // An empty name shows a toast and returns with the dialog still open so
                        // the user can retype; a name of only spaces has non-zero length and
                        // passes.
                        if (TextUtils.isEmpty(mEditInputView.getInputText())) {
                            MToast.makeShort(StringUtils.getString(R.string.device_name_empty_error))
                            return@setAgree1Listener
                        }
                        // Stored before the server answers; the label only takes it when
                        // updDeviceLiveData fires.
                        devicesName = mEditInputView.getInputText()
                        mUserViewModel.updateUserDevice(devicesId, mEditInputView.getInputText())
                        inputDialog?.dismiss()
                    }
                }
            inputDialog?.show()
        }


        binding.tvDeviceDelete.setOnClickListener {
            BasicTipDialog(context)
                .setWindowWidth(275)
                .setTypeData(
                    1, "",
                    StringUtils.getString(R.string.login_devices_delete_tip),
                    CyvavanApplication.getApp().getString(R.string.affirm),
                    CyvavanApplication.getApp().getString(R.string.cancel)
                )
                .setAgree1Listener { _: DialogInterface?, which: Int ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // The result arrives through delDeviceLiveData, whose observer closes this
                        // page.
                        mUserViewModel.deleteUserDevice(devicesId)
                    }
                }.show()
        }
    }

    private fun registerDataReceiver() {

        mUserViewModel.userDeviceInfoLiveData.observe(this, { response: DevicesInfoBean ->
            val data =response.data
            // Null or empty data leaves the previously shown history untouched.
            if (CollectionUtils.isNotEmpty(data)) {
                mHistoryData.clear()
                mHistoryData.addAll(data)
                // The adapter is given the same list object it was built with.
                mAdapter.setNewData(mHistoryData)
            }
        })

        mUserViewModel.updDeviceLiveData.observe(this, {

            // Posting true tells observers of the shared device list that it changed.
            UserInfoStateManager.getInstances().mUserDevicesLiveData.postValue(true)

            MToast.makeShort(R.string.save_success);
            binding.tvDeviceName.text=devicesName
        })

        mUserViewModel.delDeviceLiveData.observe(this, {
            UserInfoStateManager.getInstances().mUserDevicesLiveData.postValue(true)
            MToast.makeShort(R.string.remove_success);
            finish()
        })

    }

    private fun requestPageData() {
        // devicesId is passed as read from the Intent and may be null.
        mUserViewModel.getUserDevicesInfo(devicesId)
    }


    /**
     * Each row shows create_time in tv_time and area in tv_address.
     */
    private class DeviceLoginHistoryAdapter(data: List<DataDTO>) :
        BaseQuickAdapter<DataDTO, BaseViewHolder>(R.layout.item_devices_login_history, data) {

        override fun convert(helper: BaseViewHolder, item: DataDTO) {
            helper.setText(R.id.tv_time, item.create_time)
                .setText(R.id.tv_address, item.area)

        }
    }


}
