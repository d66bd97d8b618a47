/*
 * Base screen for confirming real-name details. It reads the stored verification info from the
 * EsopDataDepository singleton and shows the name and ID code. Its agreement line has a clickable
 * part that asks the pact view model for the certificate agreement. Each LiveData result from the
 * view model opens EsopWebActivity, using the returned path, or a fixed address picked by language
 * when the result is null. Subclasses read the checkbox state and the ID format through
 * agreementCheck and checkIdCard.
 */
package com.cyvavan.esop.ui.activity;

import android.graphics.Color;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cyvavan.R;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.databinding.EsopRealDetailActivityBinding;
import com.cyvavan.esop.bean.RealNameVerifyInfoBean;
import com.cyvavan.esop.help.EsopDataDepository;
import com.cyvavan.home.viewmodel.CyvavanPactViewModel;
import com.cyvavan.web.EdWebViewActivity;
import com.cyvavan.web.interactive.help.WebViewUrlConfig;
import com.selnerex.common.utils.MToast;

public abstract class EsopRealDetailActivity extends XActivity<EsopRealDetailActivityBinding> {
    //选中状态
    private boolean isCheck = true;
    protected CyvavanPactViewModel pactViewModel;
    /**
     * Read once in init; when the depository holds none it stays null, and initVerifyView leaves
     * the name and ID fields as the layout set them.
     */
    protected RealNameVerifyInfoBean realNameVerifyInfo;

    private final String Digital_Certificate_SC = "https://agreement-docs.example/digital-certificate-sc";
    private final String Digital_Certificate_TC = "https://agreement-docs.example/digital-certificate-tc";
    /**
     * True when the stored LANGUAGE_MODE is 0 or unset; it picks SC over TC both in the request
     * key and in the null-result fallback.
     */
    private boolean isSimpleChina;

    @Override
    protected void initViewModel() {
        super.initViewModel();
        pactViewModel = getActivityViewModel(CyvavanPactViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.esop_real_detail_activity;
    }

    @Override
    protected void init() {
        realNameVerifyInfo = EsopDataDepository.getInstances().getRealNameVerifyInfoBean();
        initAgreementView();
        initVerifyView();
        // Set after initAgreementView, which works because the span's click handler reads this
        // flag only when tapped.
        isSimpleChina = SPStaticUtils.getInt("LANGUAGE_MODE", 0) == 0;
        // Every pact result, null included, opens the web screen; a null result falls back to the
        // language-chosen address.
        pactViewModel.agreementContentBeanMutableLiveData.observe(this, data -> {
            if (null != data) {
                EdWebViewActivity.startActivity(getContext(), WebViewUrlConfig.getUrl(data.getPath()), EsopWebActivity.class);
            } else {
                String elel = Digital_Certificate_TC;
                if (isSimpleChina)
                    elel = Digital_Certificate_SC;
                EdWebViewActivity.startActivity(getContext(), WebViewUrlConfig.getUrl(elel), EsopWebActivity.class);
            }
        });
    }


    private void initVerifyView() {
        if (null != realNameVerifyInfo) {
            getBinding().tvName.setText(realNameVerifyInfo.getUserName());
            getBinding().tvCardId.setText(realNameVerifyInfo.getIdCode());

        }

    }

    /**
     * 数字证书使用协议
     */
    private void initAgreementView() {
        SpanUtils
                .with(getBinding().tvAgreement)
                .append(getContext().getString(R.string.local_agreement_tip1))
                .setForegroundColor(Color.parseColor("#666666"))
                .append(StringUtils.getString(R.string.digital_certificate_usage_protocol))
                .setClickSpan(getContext().getColor(R.color.color_3773E1), false, new ClickUtils.OnDebouncingClickListener() {
                    @Override
                    public void onDebouncingClick(View v) {
                        if (!NetworkUtils.isConnected()) {
                            MToast.makeShort(R.string.network_err);
                            return;
                        }
                        String eleEleCer = "Digital_Certificate_TC";
                        if (isSimpleChina)
                            eleEleCer = "Digital_Certificate_SC";
                        // Sends the key as a plain string literal, not the address held in the
                        // field of the same name.
                        pactViewModel.getPactContent(eleEleCer);
                    }
                }).create();
        // The icon starts checked to match the initial true value of isCheck.
        getBinding().imgSelect.setImageResource(R.drawable.ico_checkbox_checked);
        getBinding().ivBack.setOnClickListener(v -> finish());
        getBinding().imgSelect.setOnClickListener(v -> {
            // The icon is picked from the value before it flips: when checked, the disagree icon
            // is shown and isCheck becomes false.
            getBinding().imgSelect.setImageResource(isCheck ? R.drawable.login_icon_about_disagree : R.drawable.ico_checkbox_checked);
            isCheck = !isCheck;
        });
    }

    protected boolean agreementCheck() {
        return isCheck;
    }

    protected boolean checkIdCard() {
        // Checks whatever text the card field shows, so it depends on initVerifyView having filled
        // it; an empty field fails the 18-character ID check.
        return RegexUtils.isIDCard18(getBinding().tvCardId.getText().toString());
    }
}
