/*
 * Collects a new e-mail address and its code, then submits both with the ticket that start() put
 * in the intent. Tapping verificationInput's right-hand text asks UserViewModel to mail a code for
 * the "bind_email" purpose. Submit calls ModEmailViewModel.bindNewEmail. Its success live data
 * closes the screen and its error live data shows a toast. Both view models are scoped to this
 * activity.
 */
package com.cyvavan.home.me.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyvavan.R;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.databinding.ActivityBindNewEmailBinding;
import com.cyvavan.home.interfaces.OnRuleInputListener;
import com.cyvavan.home.me.viewmodel.ModEmailViewModel;
import com.cyvavan.home.viewmodel.UserViewModel;
import com.selnerex.common.utils.MToast;

/**
 * Second step of changing the e-mail: the new address and the code sent to it, bound with the
 * ticket of the verified old e-mail.
 */
public class BindNewEmailActivity extends XActivity<ActivityBindNewEmailBinding> {
    /**
     * Intent extra name that start() writes and the submit click reads back, so both sides must
     * use this constant.
     */
    private static final String KEY_TICKET = "ticket";
    private ModEmailViewModel mModEmailViewModel;
    private UserViewModel mUserViewModel;

    public static void start(Context context, String ticket) {
        context.startActivity(new Intent(context, BindNewEmailActivity.class).putExtra(KEY_TICKET, ticket));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_new_email;
    }

    @Override
    protected void initViewModel() {
        mModEmailViewModel = getActivityViewModel(ModEmailViewModel.class);
        mUserViewModel = getActivityViewModel(UserViewModel.class);
    }

    @Override
    protected void init() {
        getBinding().includeTitle.tvNavTitle.setText(R.string.loginui_email_hint);
        getBinding().includeTitle.ivNavBack.setOnClickListener(v -> finish());
        getBinding().verificationInput.setOnRuleInputListener(new OnRuleInputListener() {
            @Override
            public void onClickTvRight() {
                String email = getBinding().emailInput.getInputString();
                // An empty address sends no request and shows no message.
                if (!TextUtils.isEmpty(email)) {
                    mUserViewModel.sendEmailVerifyCode(email, "bind_email");
                }
            }

            @Override
            public void changeCipherText(boolean isShow) {
            }
        });
        // The fields and the ticket are read at click time, so the latest text is sent, with no
        // local checks before the view model.
        getBinding().submit.setOnClickListener(v -> mModEmailViewModel.bindNewEmail(
                getBinding().emailInput.getInputString(),
                getBinding().verificationInput.getInputString(),
                getIntent().getStringExtra(KEY_TICKET)));
        // Any posted value closes the screen, whatever it contains.
        mModEmailViewModel.mBindNewEmailLiveData.observe(this, ok -> finish());
        // Each error string becomes a short toast and the screen stays open for another try.
        mModEmailViewModel.mBindNewEmailErrorLiveData.observe(this, MToast::makeShort);
    }
}
