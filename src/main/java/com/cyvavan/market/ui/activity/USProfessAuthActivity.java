package com.cyvavan.market.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.cyvavan.R;
import com.cyvavan.home.bean.DeviceSignAgreementStateBean;
import com.cyvavan.home.bean.DevicesPactStatusRequestBean;
import com.cyvavan.home.viewmodel.CyvavanPactViewModel;
import com.cyvavan.market.utils.Pact;

import java.util.ArrayList;
import java.util.List;

/**
 * The US market (professional / non-professional subscriber) agreement: agreeing signs it and answers
 * the caller with us_key_agreement = true; backing out answers false.
 */
public class USProfessAuthActivity extends AppCompatActivity {

    static final String KEY_SERVICE_AGREEMENT = "service_compliance_agreement";

    public static void start(Activity activity, int requestCode) {
        if (activity == null) return;
        activity.startActivityForResult(new Intent(activity, USProfessAuthActivity.class), requestCode);
    }

    protected String resultKey() {
        return "us_key_agreement";
    }

    protected String clauseCode() {
        return Pact.US_LOGIN_AGREEMENT.getType();
    }

    protected int textRes() {
        return R.string.market_us_agreement_text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = ConvertUtils.dp2px(16);
        root.setPadding(pad, pad, pad, pad);
        TextView text = new TextView(this);
        text.setText(textRes());
        CheckBox check = new CheckBox(this);
        check.setId(R.id.cb_market_agree);
        check.setText(R.string.market_agreement_read);
        Button agree = new Button(this);
        agree.setId(R.id.tv_market_agree);
        agree.setText(R.string.market_agreement_agree);
        agree.setEnabled(false);
        check.setOnCheckedChangeListener((b, checked) -> agree.setEnabled(checked));
        agree.setOnClickListener(v -> agree());
        root.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(check);
        root.addView(agree, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        setResult(RESULT_OK, new Intent().putExtra(resultKey(), false));
    }

    private void agree() {
        List<DevicesPactStatusRequestBean.Pact> pacts = new ArrayList<>();
        pacts.add(new DevicesPactStatusRequestBean.Pact(clauseCode()));
        new ViewModelProvider(this).get(CyvavanPactViewModel.class).agreeToTheAgreement(pacts);
        markAgreed(clauseCode());
        setResult(RESULT_OK, new Intent().putExtra(resultKey(), true));
        finish();
    }

    /** Records the agreement as signed in the stored states AccountUtil reads. */
    static void markAgreed(String clauseCode) {
        String json = CacheDiskStaticUtils.getString(KEY_SERVICE_AGREEMENT);
        DeviceSignAgreementStateBean state = TextUtils.isEmpty(json) ? null : GsonUtils.fromJson(json, DeviceSignAgreementStateBean.class);
        if (state == null) state = new DeviceSignAgreementStateBean();
        if (state.getItems() == null) state.setItems(new ArrayList<>());
        DeviceSignAgreementStateBean.ItemsBean signed = null;
        for (DeviceSignAgreementStateBean.ItemsBean item : state.getItems()) {
            if (clauseCode.equals(item.getClauseCode())) signed = item;
        }
        if (signed == null) {
            signed = new DeviceSignAgreementStateBean.ItemsBean();
            signed.setClauseCode(clauseCode);
            state.getItems().add(signed);
        }
        signed.setNeedAgreeAble(false);
        CacheDiskStaticUtils.put(KEY_SERVICE_AGREEMENT, GsonUtils.toJson(state));
    }
}
