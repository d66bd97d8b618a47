/*
 * Takes the new password twice, checks it locally, then calls LoginViewModel.initPassword behind a
 * wait dialog. One TextWatcher serves both fields. It toggles each clear icon, hides the last
 * error, and enables confirm only when both fields are non-empty. pwdLiveData and errorData both
 * dismiss the dialog. A true result records locally that a password is set, returns RESULT_OK and
 * closes. An error shows its message under the fields.
 */
package com.cyvavan.home.me.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.RegexUtils;
import com.cyvavan.R;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.databinding.ActivitySettingLoginPasswordBinding;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.viewmodel.LoginViewModel;
import com.cyvavan.market.utils.DialogUtil;
import com.selnerex.common.utils.MToast;

/**
 * Sets the login password of an account that has none (after an SMS or third-party login).
 * Opened with bindStart it returns RESULT_OK to the caller once the password is saved.
 */
public class SettingLoginPasswordActivity extends XActivity<ActivitySettingLoginPasswordBinding> {
    /**
     * Requires 8 to 16 characters, with lookaheads for at least one digit, one upper-case and one
     * lower-case letter; other characters are free. For example, "Abcdefg1" passes, "abcdefg1"
     * fails for lack of a capital, and "Ab1" is too short.
     */
    private static final String PWD_REGEX = "^(?=.*[0-9].*)(?=.*[A-Z].*)(?=.*[a-z].*).{8,16}$";

    private LoginViewModel mLoginViewModel;
    /**
     * Created in init() and dismissed in onDestroy(), so onDestroy() relies on init() having run.
     */
    private DialogUtil dialogUtil;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingLoginPasswordActivity.class));
    }

    /**
     * Starting for a result lets the caller learn through RESULT_OK and requestCode that a
     * password now exists. start() opens the same screen with no result expected.
     */
    public static void bindStart(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SettingLoginPasswordActivity.class), requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_login_password;
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        mLoginViewModel = getActivityViewModel(LoginViewModel.class);
    }

    @Override
    protected void init() {
        super.init();
        dialogUtil = new DialogUtil(this);
        getBinding().includeTitle.tvNavTitle.setText(R.string.loginui_setting_pwd_title);
        getBinding().includeTitle.ivNavBack.setOnClickListener(v -> finish());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both fields are read on each change because the shared watcher cannot tell which
                // field fired.
                getBinding().passwordInput.setClearImgState(!TextUtils.isEmpty(getBinding().passwordInput.getInputString()));
                getBinding().passwordAgainInput.setClearImgState(!TextUtils.isEmpty(getBinding().passwordAgainInput.getInputString()));
                // Any edit in either field hides the previous error.
                getBinding().tvError.setVisibility(View.GONE);
                getBinding().btnConfirm.setEnabled(!TextUtils.isEmpty(getBinding().passwordInput.getInputString())
                        && !TextUtils.isEmpty(getBinding().passwordAgainInput.getInputString()));
            }
        };
        getBinding().passwordInput.getInput().addTextChangedListener(watcher);
        getBinding().passwordAgainInput.getInput().addTextChangedListener(watcher);
        getBinding().btnConfirm.setOnClickListener(v -> submit());

        mLoginViewModel.pwdLiveData.observe(this, success -> {
            dialogUtil.dismissWaitDialog();
            // A false value only dismisses the dialog; the screen stays with no message.
            if (success) {
                AccountUtil.savePasswordSet();
                MToast.makeShort(R.string.save_success);
                setResult(RESULT_OK);
                finish();
            }
        });
        mLoginViewModel.errorData.observe(this, error -> {
            dialogUtil.dismissWaitDialog();
            showError(error.getMessage());
        });
    }

    private void submit() {
        String pwd = getBinding().passwordInput.getInputString();
        // The format is checked before the match with the second field, so an invalid password
        // reports the format error even when the two fields also differ.
        if (!RegexUtils.isMatch(PWD_REGEX, pwd)) {
            showError(getString(R.string.login_pwd_error_new));
            return;
        }
        if (!pwd.equals(getBinding().passwordAgainInput.getInputString())) {
            showError(getString(R.string.reset_login_pwd_agreement));
            return;
        }
        // Shown only after both checks pass; it stays until pwdLiveData or errorData fires.
        dialogUtil.showWaitDialog(false, "");
        mLoginViewModel.initPassword(pwd);
    }

    private void showError(String text) {
        getBinding().tvError.setText(text);
        getBinding().tvError.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy() so the dialog does not outlive the activity's window.
        dialogUtil.dismissWaitDialog();
        super.onDestroy();
    }
}
