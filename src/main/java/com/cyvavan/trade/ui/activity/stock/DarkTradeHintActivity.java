/*
 * Shows the grey-market agreement screen. Tapping either document link asks CyvavanPactViewModel
 * for that pact's content, and the observer opens the returned path in CommonWebViewActivity. The
 * agree button stays disabled until the checkbox is ticked. Tapping it submits both pact types,
 * marks them as no longer needing agreement in the disk-cached agreement state, posts a
 * DarkTradePrivacyEntity to the app-scoped ShareViewModel and closes the screen.
 */
package com.cyvavan.trade.ui.activity.stock;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.cyvavan.R;
import com.cyvavan.base.ui.CommonWebViewActivity;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.base.viewmodel.ShareViewModel;
import com.cyvavan.databinding.ActivityDarkTradeHintBinding;
import com.cyvavan.home.bean.DeviceSignAgreementStateBean;
import com.cyvavan.home.bean.DevicesPactStatusRequestBean;
import com.cyvavan.home.viewmodel.CyvavanPactViewModel;
import com.cyvavan.market.utils.Pact;
import com.cyvavan.trade.bean.DarkTradePrivacyEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The grey market (dark pool) agreements: the risk disclosure and the pre-IPO terms, each readable,
 * and one consent that signs both; the order screen then lets the user trade the grey market.
 */
public class DarkTradeHintActivity extends XActivity<ActivityDarkTradeHintBinding> {

    /**
     * Disk cache key whose JSON value holds the agreement state; agree() reads this value, merges
     * into it and writes it back.
     */
    private static final String KEY_SERVICE_AGREEMENT = "service_compliance_agreement";

    private CyvavanPactViewModel mPactViewModel;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, DarkTradeHintActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dark_trade_hint;
    }

    @Override
    protected void init() {
        mPactViewModel = getActivityViewModel(CyvavanPactViewModel.class);
        // Only a non-null bean with a non-empty path opens the web page, so an empty content
        // response is ignored.
        mPactViewModel.agreementContentBeanMutableLiveData.observe(this, bean -> {
            if (bean != null && !TextUtils.isEmpty(bean.getPath())) {
                CommonWebViewActivity.start(this, bean.getPath());
            }
        });
        getBinding().tvRiskDisclosure.setOnClickListener(v -> mPactViewModel.getPactContent(Pact.DARK_POOL_RISK_DISCLOSURE.getType()));
        getBinding().tvPreIpoTerms.setOnClickListener(v -> mPactViewModel.getPactContent(Pact.PreIPO_T_C.getType()));
        getBinding().cbAgree.setOnCheckedChangeListener((button, checked) -> getBinding().tvAgree.setEnabled(checked));
        // Set disabled explicitly because the checkbox listener fires only on changes, not for the
        // box's initial unchecked state.
        getBinding().tvAgree.setEnabled(false);
        getBinding().tvAgree.setOnClickListener(v -> agree());
    }

    private void agree() {
        List<DevicesPactStatusRequestBean.Pact> pacts = new ArrayList<>();
        pacts.add(new DevicesPactStatusRequestBean.Pact(Pact.DARK_POOL_RISK_DISCLOSURE.getType()));
        pacts.add(new DevicesPactStatusRequestBean.Pact(Pact.PreIPO_T_C.getType()));
        mPactViewModel.agreeToTheAgreement(pacts);
        // the stored agreement states the order screen's checks read
        String json = CacheDiskStaticUtils.getString(KEY_SERVICE_AGREEMENT);
        // A missing or empty cache entry, or JSON that parses to null, yields a fresh state with
        // an empty item list, so the merge loop below always has a list to work on.
        DeviceSignAgreementStateBean state = TextUtils.isEmpty(json) ? null : GsonUtils.fromJson(json, DeviceSignAgreementStateBean.class);
        if (state == null) state = new DeviceSignAgreementStateBean();
        if (state.getItems() == null) state.setItems(new ArrayList<>());
        for (DevicesPactStatusRequestBean.Pact pact : pacts) {
            DeviceSignAgreementStateBean.ItemsBean signed = null;
            // Scans every item, so if two items share a clause code, the last match is the one
            // updated. A pact with no match gets a new item, so both pacts end with needAgreeAble
            // false.
            for (DeviceSignAgreementStateBean.ItemsBean item : state.getItems()) {
                if (pact.getClauseCode().equals(item.getClauseCode())) signed = item;
            }
            if (signed == null) {
                signed = new DeviceSignAgreementStateBean.ItemsBean();
                signed.setClauseCode(pact.getClauseCode());
                state.getItems().add(signed);
            }
            signed.setNeedAgreeAble(false);
        }
        // Items for other clause codes are kept, because the whole merged state is written back.
        CacheDiskStaticUtils.put(KEY_SERVICE_AGREEMENT, GsonUtils.toJson(state));
        // Posted before finish() so observers of the app-scoped view model see the update after
        // this screen closes.
        getAppViewModel(ShareViewModel.class).mDarkTradePrivacyLiveData.setValue(new DarkTradePrivacyEntity(3, true));
        finish();
    }
}
