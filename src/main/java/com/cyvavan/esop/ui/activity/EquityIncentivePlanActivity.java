package com.cyvavan.esop.ui.activity;

import com.cyvavan.R;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.databinding.MeSimplePageBinding;

/**
 * Equity incentive plan of a verified ESOP user. currentPlanId is the plan the detail screens
 * belong to.
 */
public class EquityIncentivePlanActivity extends XActivity<MeSimplePageBinding> {

    public static int currentPlanId;

    @Override
    protected int getLayoutId() {
        return R.layout.me_simple_page;
    }

    @Override
    protected void init() {
        getBinding().includeTitle.tvNavTitle.setText(R.string.esop_plan_title);
        getBinding().includeTitle.ivNavBack.setOnClickListener(v -> finish());
    }
}
