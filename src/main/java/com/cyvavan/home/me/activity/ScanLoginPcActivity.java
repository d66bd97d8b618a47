/*
 * Reads the scanned code from the intent and sends it to UserViewModel.pcLogin, with true to
 * confirm or false to cancel. Any value on pcLoginDoneLiveData closes the screen. Errors whose
 * code is not 200 show their message and leave the screen open for another tap.
 */
package com.cyvavan.home.me.activity;

import com.cyvavan.R;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.databinding.ActivityScanLoginPcBinding;
import com.cyvavan.home.viewmodel.UserViewModel;
import com.selnerex.common.utils.MToast;

/**
 * Confirms or cancels the PC login of a scanned QR code (extra SCAN_CODE); either answer closes
 * the screen once the server took it.
 */
public class ScanLoginPcActivity extends XActivity<ActivityScanLoginPcBinding> {

    private UserViewModel mUserViewModel;
    private String mCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_login_pc;
    }

    @Override
    protected void init() {
        // Null when the screen is opened without the extra; the value is passed unchanged to both
        // requests.
        mCode = getIntent().getStringExtra("SCAN_CODE");
        mUserViewModel = getActivityViewModel(UserViewModel.class);
        getBinding().tvScanLoginConfirm.setOnClickListener(v -> mUserViewModel.pcLogin(mCode, true));
        getBinding().tvScanLoginCancel.setOnClickListener(v -> mUserViewModel.pcLogin(mCode, false));
        mUserViewModel.pcLoginDoneLiveData.observe(this, confirmed -> finish());
        mUserViewModel.errorLiveData.observe(this, errorBean -> {
            // An error object carrying code 200 is ignored, so only real failures show a toast.
            if (errorBean.getCode() != 200) {
                MToast.makeShort(errorBean.getMsg());
            }
        });
    }
}
