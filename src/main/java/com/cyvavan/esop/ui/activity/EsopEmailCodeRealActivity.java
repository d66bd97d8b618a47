package com.cyvavan.esop.ui.activity;

import com.cyvavan.R;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.databinding.MeSimplePageBinding;

/** Verification code step of the document real-name check (extra REAL_BEAN: EsopOtherRealBean as JSON); only its title so far. */
public class EsopEmailCodeRealActivity extends XActivity<MeSimplePageBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.me_simple_page;
    }

    @Override
    protected void init() {
        getBinding().includeTitle.tvNavTitle.setText(R.string.esop_email_code_real_title);
        getBinding().includeTitle.ivNavBack.setOnClickListener(v -> finish());
    }
}
