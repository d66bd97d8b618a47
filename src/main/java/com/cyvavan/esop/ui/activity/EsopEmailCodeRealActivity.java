/*
 * Rebuilds the bean passed in REAL_BEAN, then sends the typed code with the bean's key and
 * certification id through EsopRealViewModel. The flag in the answer decides the next screen. A
 * request error only shows a toast and leaves the user here to try again.
 */
package com.cyvavan.esop.ui.activity;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.cyvavan.R;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.databinding.EsopEmailCodeRealActivityBinding;
import com.cyvavan.esop.bean.EsopOtherRealBean;
import com.cyvavan.esop.viewmodel.EsopRealViewModel;
import com.selnerex.common.utils.MToast;

/**
 * Verification code step of the document real-name check (extra REAL_BEAN: EsopOtherRealBean as JSON): the code
 * is submitted with the check's key and certification id; a pass opens the plan, a failed check the failure page.
 */
public class EsopEmailCodeRealActivity extends XActivity<EsopEmailCodeRealActivityBinding> {
    private EsopRealViewModel esopRealViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.esop_email_code_real_activity;
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        esopRealViewModel = getActivityViewModel(EsopRealViewModel.class);
    }

    @Override
    protected void init() {
        getBinding().includeTitle.tvNavTitle.setText(R.string.esop_email_code_real_title);
        getBinding().includeTitle.ivNavBack.setOnClickListener(v -> finish());
        // Parsed once in init; every submit reuses this bean's key and id.
        EsopOtherRealBean bean = GsonUtils.fromJson(getIntent().getStringExtra("REAL_BEAN"), EsopOtherRealBean.class);
        getBinding().tvSubmit.setOnClickListener(v -> {
            // Surrounding spaces are trimmed, so a code made only of spaces counts as empty and is
            // not sent.
            String code = getBinding().etCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                MToast.makeShort(R.string.stg_enter_code);
                return;
            }
            esopRealViewModel.verifyCodeByBankCard(bean.getKey(), bean.getPartyCertificationId(), code);
        });
        esopRealViewModel.verifyLiveData.observe(this, info -> {
            // Only "Y" counts as a pass; any other flag, null included, opens the failure page
            // with no message.
            if ("Y".equals(info.getVerifyFlag())) {
                ActivityUtils.startActivity(EquityIncentivePlanActivity.class);
            } else {
                EsopRealFailActivity.startOtherRealFail(getContext(), null);
            }
        });
        esopRealViewModel.errorLiveData.observe(this, err -> MToast.makeShort(err.getMsg()));
    }
}
