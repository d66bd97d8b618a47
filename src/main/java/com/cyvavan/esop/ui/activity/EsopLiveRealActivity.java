/*
 * Builds on EsopRealDetailActivity's screen. After its init fills the views, the shown name and ID
 * number are captured, checked and handed to MegliveManager for the face check. A successful check
 * is then recorded through faceVerify, and the flag in the answer picks the plan or the failure
 * page.
 */
package com.cyvavan.esop.ui.activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.cyvavan.R;
import com.cyvavan.esop.viewmodel.EsopRealViewModel;
import com.selnerex.common.aos.meglive.MegliveManager;
import com.selnerex.common.utils.MToast;

/**
 * Real-name check of a mainland employee: a live face check of the shown name and ID number, recorded with the
 * service; a pass opens the plan, a failure the failure page, whose retry comes back here.
 */
public class EsopLiveRealActivity extends EsopRealDetailActivity {
    private EsopRealViewModel esopRealViewModel;
    private MegliveManager megliveManager;

    @Override
    protected void initViewModel() {
        super.initViewModel();
        esopRealViewModel = getActivityViewModel(EsopRealViewModel.class);
    }

    @Override
    protected void init() {
        super.init();
        // Read once, right after super.init(), so these are the texts shown at that moment; later
        // changes to the views are not used.
        String name = getBinding().tvName.getText().toString();
        String idCode = getBinding().tvCardId.getText().toString();
        megliveManager = new MegliveManager(this);
        megliveManager.setMegLiveListener((success, message) -> {
            if (success) {
                // A pass here is not final: the service records it, and the flag it returns to
                // verifyLiveData decides the outcome.
                esopRealViewModel.faceVerify(name, idCode);
            } else {
                EsopRealFailActivity.startRealFail(getContext(), message);
            }
        });
        megliveManager.init();
        getBinding().tvStart.setOnClickListener(v -> {
            if (!agreementCheck()) {
                MToast.makeShort(R.string.read_digital_certificate_usage_protocol);
                return;
            }
            if (!checkIdCard()) {
                MToast.makeShort(R.string.esop_id_card_err);
                return;
            }
            megliveManager.setUser(name, idCode);
            megliveManager.isActivityBtn();
        });
        esopRealViewModel.verifyLiveData.observe(this, info -> {
            if ("Y".equals(info.getVerifyFlag())) {
                ActivityUtils.startActivity(EquityIncentivePlanActivity.class);
            } else {
                EsopRealFailActivity.startRealFail(getContext(), null);
            }
        });
        // Unlike the e-mail code screen, a request error opens the failure page with the error's
        // message.
        esopRealViewModel.errorLiveData.observe(this, err -> EsopRealFailActivity.startRealFail(getContext(), err.getMsg()));
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy(), undoing the setMegLiveListener call in init.
        megliveManager.removeMegLiveListener();
        super.onDestroy();
    }
}
