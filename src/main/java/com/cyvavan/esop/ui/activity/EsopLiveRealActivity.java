package com.cyvavan.esop.ui.activity;

import com.cyvavan.R;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.databinding.MeSimplePageBinding;

/** Live face real-name verification; the face SDK is not in the app, so the page holds only its title. */
public class EsopLiveRealActivity extends XActivity<MeSimplePageBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.me_simple_page;
    }

    @Override
    protected void init() {
        getBinding().includeTitle.tvNavTitle.setText(R.string.esop_live_real_title);
        getBinding().includeTitle.ivNavBack.setOnClickListener(v -> finish());
    }
}
