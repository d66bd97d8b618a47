/*
 * Lets the user pick mainland or non-mainland real-name verification. It blocks the choice that
 * contradicts an ID type already held in EsopDataDepository. The stored info is read again on each
 * click, so a later update is seen.
 */
package com.cyvavan.esop.ui.activity;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.cyvavan.R;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.databinding.EsopRealEntranceActivityBinding;
import com.cyvavan.esop.bean.RealNameVerifyInfoBean;
import com.cyvavan.esop.help.EsopDataDepository;
import com.selnerex.common.utils.MToast;

public class EsopRealEntranceActivity extends XActivity<EsopRealEntranceActivityBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.esop_real_entrance_activity;
    }

    @Override
    protected void init() {
        getBinding().llMainlandReal.setOnClickListener(new ClickUtils.OnDebouncingClickListener(false) {
            @Override
            public void onDebouncingClick(View v) {
                RealNameVerifyInfoBean realNameVerifyInfoBean = EsopDataDepository.getInstances().getRealNameVerifyInfoBean();
                // ID type "0" marks a mainland ID. Any other stored type refuses this path with a
                // toast, while no stored info lets it through to EsopLiveRealActivity.
                if (null != realNameVerifyInfoBean && !realNameVerifyInfoBean.getIdType().equals("0")) {
                    MToast.makeShort(R.string.esop_id_card_non_mainland_resident);
                    return;
                }
                ActivityUtils.startActivity(EsopLiveRealActivity.class);
            }
        });
        getBinding().llNoMainlandReal.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                RealNameVerifyInfoBean realNameVerifyInfoBean = EsopDataDepository.getInstances().getRealNameVerifyInfoBean();
                // The mirror rule: a stored type of "0" refuses the non-mainland path, and any
                // other type, or no stored info, opens EsopOtherRealActivity.
                if (null != realNameVerifyInfoBean && realNameVerifyInfoBean.getIdType().equals("0")) {
                    MToast.makeShort(R.string.esop_id_card_mainland_resident);
                    return;
                }
                ActivityUtils.startActivity(EsopOtherRealActivity.class);
            }
        });
        getBinding().ivBack.setOnClickListener(v -> finish());
    }
}
