/*
 * Reads the grant number and incentive type from the intent, asks EsopPlanViewModel for that grant
 * and shows its vestings with the option or RSU detail adapter. The plan id is not in the intent;
 * it comes from the static field the plan screen sets.
 */
package com.cyvavan.esop.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyvavan.R;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.databinding.EsopGrantDetailActivityBinding;
import com.cyvavan.esop.adapter.OptionAttributionDetailsAdapter;
import com.cyvavan.esop.adapter.RsuAttributionDetailsAdapter;
import com.cyvavan.esop.viewmodel.EsopPlanViewModel;
import com.selnerex.common.utils.MToast;

/** A grant of the current plan (EquityIncentivePlanActivity.currentPlanId) with its vestings, listed as the plan's type shows them. */
public class EsopGrantDetailActivity extends XActivity<EsopGrantDetailActivityBinding> {
    private EsopPlanViewModel mPlanViewModel;

    /**
     * Both extras are read back in init, where the type decides the adapter.
     */
    public static void start(Context context, String number, String incentiveType) {
        context.startActivity(new Intent(context, EsopGrantDetailActivity.class)
                .putExtra("GRANT_NUMBER", number).putExtra("INCENTIVE_TYPE", incentiveType));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.esop_grant_detail_activity;
    }

    @Override
    protected void initViewModel() {
        mPlanViewModel = getActivityViewModel(EsopPlanViewModel.class);
    }

    @Override
    protected void init() {
        String number = getIntent().getStringExtra("GRANT_NUMBER");
        // Only "OPTION" selects the option adapter; every other value, null included, uses the RSU
        // one.
        boolean option = "OPTION".equals(getIntent().getStringExtra("INCENTIVE_TYPE"));
        getBinding().includeTitle.tvNavTitle.setText(getString(R.string.numbering) + number);
        getBinding().includeTitle.ivNavBack.setOnClickListener(v -> finish());
        getBinding().rvVestings.setLayoutManager(new LinearLayoutManager(this));
        // Each emitted detail replaces the adapter, while the option flag stays as it was fixed in
        // init.
        mPlanViewModel.grantDetailLiveData.observe(this, detail -> getBinding().rvVestings.setAdapter(option
                ? new OptionAttributionDetailsAdapter(R.layout.item_esop_option_vesting_detail, detail.getVestings())
                : new RsuAttributionDetailsAdapter(R.layout.item_esop_rsu_vesting_detail, detail.getVestings())));
        mPlanViewModel.errorLiveData.observe(this, err -> MToast.makeShort(err.getMsg()));
        // Sends whatever currentPlanId holds now, which is 0 if no plan has been shown in this
        // process. The observers above are registered before this request.
        mPlanViewModel.getGrantDetail(EquityIncentivePlanActivity.currentPlanId, number);
    }
}
