/*
 * Lets an enterprise account holder set a new login password after the account has already been
 * verified on an earlier screen. The phone, email and SMS code come in through the Intent extras
 * written by start and read by initArgument. The visible screen is the company picker plus two
 * password fields, whose watchers keep the confirm button's state current. The confirm button
 * validates the passwords locally and sends the reset request with the selected company's uuid.
 * LiveData observers then either log out and return to MainActivity before opening
 * ResetLoginPasswordActivity, or show the server's error in a popup.
 */
package com.cyvavan.home.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cyvavan.R;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.databinding.ActivityCompanyResetPwdBinding;
import com.cyvavan.home.interfaces.OnRuleInputListener;
import com.cyvavan.home.me.bean.UserCompanyBean;
import com.cyvavan.home.ui.activity.MainActivity;
import com.cyvavan.home.ui.helper.LoginHelper;
import com.cyvavan.home.ui.widget.CompanySelectPopupWindow;
import com.cyvavan.home.viewmodel.LoginViewModel;
import com.cyvavan.home.viewmodel.UserViewModel;
import com.cyvavan.market.utils.DialogUtil;
import com.cyvavan.trade.receiver.UserInfoStateManager;
import com.selnerex.common.utils.ButtonUtil;
import com.selnerex.common.utils.EditTextUtil;
import com.selnerex.common.utils.MToast;
import com.wind.me.xskinloader.SkinManager;

import java.util.Arrays;
import java.util.List;

/**
 * 企业账户找回登录密码：设置新密码
 */
public class RetrieveCompanyPasswordLastActivity extends XActivity<ActivityCompanyResetPwdBinding> implements View.OnClickListener {
    /**
     * Length of the resend countdown: mGetCodeRunnable shows one value per 1000 ms tick, so the
     * label runs from 60 down to 1 before the original text returns.
     */
    private final int COUNT_DOWN = 60;
    /**
     * Index into the login_region_number array; it picks the dialing prefix and the maximum phone
     * length through LoginHelper.
     */
    private int regionType = 0;
    /**
     * While this equals COUNT_DOWN no countdown is running, so the text watchers may restyle the
     * send button; during a countdown they leave it alone.
     */
    private int timer = COUNT_DOWN;


    protected int mRetrieveType = 0;//手机号找回为0，邮箱找回为1
    private String mPhoneOrEmail;
    /**
     * The four flags are recomputed by initLoginButton and the SMS watcher; only mInputIsEmpty3
     * and mInputIsEmpty4 decide whether the confirm button is enabled.
     */
    private boolean mInputIsEmpty1 = true;
    private boolean mInputIsEmpty2 = true;
    private boolean mInputIsEmpty3 = true;
    private boolean mInputIsEmpty4 = true;
    private String mSmsCode;
    private LoginViewModel mLoginViewModel;
    private UserViewModel mUserViewModel;
    private DialogUtil dialogUtil;
    /**
     * Company whose uuid is sent on confirm; it stays null when no company list arrived, and the
     * uuid then falls back to "".
     */
    private UserCompanyBean.CompanyListDTO nowSelectCompany ;
    private UserCompanyBean companyBean;
    /**
     * Position of nowSelectCompany in the company list, passed to the popup so it can mark the
     * current choice.
     */
    private int nowSelectPosition= 0 ;

    /**
     * Puts all arguments into extras that initArgument reads back; the company bean travels as a
     * Gson JSON string.
     */
    public static void start(Context context, UserCompanyBean companyBean, String smsCode, String phoneOrEmail, int retrieveType) {
        Intent intent = new Intent(context, RetrieveCompanyPasswordLastActivity.class);
        if (companyBean == null) {
            // A null bean becomes an empty string, which makes initArgument return early and
            // leaves companyBean null.
            intent.putExtra("COMPANY_BEAN", "");
        } else {
            intent.putExtra("COMPANY_BEAN", GsonUtils.toJson(companyBean));
        }

        intent.putExtra("SMS_CODE", smsCode);
        intent.putExtra("PHONE_EMAIL", phoneOrEmail);
        intent.putExtra("RETRIEVE_TYPE", retrieveType);
        context.startActivity(intent);
    }



    @Override
    protected void initViewModel() {
        // Both view models are scoped to this activity, and modelObserve subscribes to their
        // LiveData.
        mLoginViewModel = getActivityViewModel(LoginViewModel.class);
        mUserViewModel = getActivityViewModel(UserViewModel.class);
    }

    private void initArgument() {
        Intent intent = getIntent();
        if (intent != null) {
            mSmsCode = intent.getStringExtra("SMS_CODE");
            mPhoneOrEmail = intent.getStringExtra("PHONE_EMAIL");
            mRetrieveType = intent.getIntExtra("RETRIEVE_TYPE", 0);
            String companyBeanStr = intent.getStringExtra("COMPANY_BEAN");
            // The phone, code and type are read before this early return, so they are kept even
            // when there is no company bean.
            if (TextUtils.isEmpty(companyBeanStr)) return;
            try {
                // If parsing throws, the exception is swallowed and companyBean stays null, so
                // initCompanyView shows no company.
                companyBean = GsonUtils.fromJson(companyBeanStr, UserCompanyBean.class);
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void init() {
        // initArgument must run first because initCompanyView needs companyBean, and the retrieve
        // type is also read here.
        initArgument();
        getBinding().changeRetrieveType.setVisibility(View.GONE);
        initTitle();
        initSpinner();
        initPhoneInputListener();
        initEmailInputListener();
        initSmsInputListener();
        initPwdInputListener();
        initPwdInputAgainListener();
        initLoginButton();
        modelObserve();
        initListener();
        initCompanyView();
        // The wait dialog is created last; the retrieve observers dismiss it and onClick shows it,
        // so it must exist before any request is sent.
        dialogUtil = new DialogUtil(this);
    }

    private void initCompanyView() {
        // Nothing is set up for a missing or empty list; nowSelectCompany then stays null.
        if (companyBean!=null && CollectionUtils.isNotEmpty(companyBean.getCompany_list())){
            List<UserCompanyBean.CompanyListDTO> company_list = companyBean.getCompany_list();
            // The first company is preselected, so a user with a single company sends that
            // company's uuid without touching the picker.
            nowSelectCompany = company_list.get(0);
            initCompany();
            // The picker row appears only when there is a real choice, meaning two or more
            // companies.
            getBinding().rlCompany.setVisibility(company_list.size()>1?View.VISIBLE:View.GONE);
            getBinding().rlCompany.setOnClickListener(v->{
                CompanySelectPopupWindow companySelectPopupWindow = new CompanySelectPopupWindow(getContext(), getBinding().rlCompany, company_list , nowSelectPosition, new CompanySelectPopupWindow.CompanySelectPopupListener() {
                    @Override
                    public void onCheck(int position, UserCompanyBean.CompanyListDTO selectCompany) {
                        // Both the position and the company are updated so the next popup
                        // highlights the new choice and confirm sends its uuid.
                        nowSelectPosition = position;
                        nowSelectCompany = selectCompany;
                        initCompany();
                    }

                    @Override
                    public void onDisMiss() {
                        // Puts the arrow back to its closed look; the click handler below switched
                        // it to the open drawable when the popup appeared.
                        SkinManager.get().setImageDrawable(getBinding().imgArrow, R.drawable.ic_trade_select_order_states);
                    }
                });
                companySelectPopupWindow.show();
                SkinManager.get().setImageDrawable(getBinding().imgArrow, R.drawable.ic_trade_select_order_states_close);
            });


        }
    }

    private void initCompany() {
        if (nowSelectCompany!=null){
            getBinding().tvName.setText(nowSelectCompany.getName());
            // Shows the company id inside full-width parentheses after the name.
            getBinding().tvId.setText("（" + nowSelectCompany.getId() + "）");
        }
    }

    private void initListener() {
        getBinding().changeRetrieveType.setOnClickListener(this);
        getBinding().btnConfirm.setOnClickListener(this);
    }

    private void initTitle() {
        getBinding().includeRetrieveSetting.tvNavTitle.setText(StringUtils.getString(R.string.setting_reset_login_pwd));
        getBinding().includeRetrieveSetting.ivNavBack.setOnClickListener(v -> finish());
    }

    private void modelObserve() {
        // A successful SMS send starts the countdown; removing earlier callbacks first keeps a
        // single one-second chain, so ticks are not counted twice.
        mLoginViewModel.smsData.observe(this, sms -> {
            mHandler.removeCallbacks(mGetCodeRunnable);
            mHandler.post(mGetCodeRunnable);
        });
        // The email-code path starts the same countdown chain as the SMS path.
        mUserViewModel.sendEmailVerifyCodeLiveData.observe(this, sendEmailVerifyCode -> {
            mHandler.removeCallbacks(mGetCodeRunnable);
            mHandler.post(mGetCodeRunnable);
        });
        mUserViewModel.errorLiveData.observe(this,errorBean -> {
            // Any error whose code is not 200 is shown as a short toast with the server message.
            if (errorBean.getCode()!= 200){
                MToast.makeShort(errorBean.getMsg());
            }
        });
        mLoginViewModel.retrievePwdLiveData.observe(this, retrievePwd -> {
            dialogUtil.dismissWaitDialog();
            // After a successful reset the session is cleared, activities above MainActivity are
            // closed (MainActivity itself is kept because of the false flag), and only then is
            // ResetLoginPasswordActivity opened on top.
            LoginHelper.getInstances().logout();
            ActivityUtils.finishToActivity(MainActivity.class, false);
            ResetLoginPasswordActivity.start(this);
        });
        mLoginViewModel.errorData.observe(this, errorData -> {
            dialogUtil.dismissWaitDialog();
            // A failed reset closes the wait dialog and shows the error message in the login tips
            // popup.
            LoginHelper.getInstances().showLoginTipsPopup(this, errorData.getMessage(), null);
        });
    }

    private void initSpinner() {
        // Both region selectors share this list, so an index means the same region in either one.
        List<String> mLoginRegionNumber = Arrays.asList(getResources().getStringArray(R.array.login_region_number));
        getBinding().spinner.setList(mLoginRegionNumber);
        getBinding().spinner.setOnItemClickListener(number -> {
            regionType = number;
            // Changing the region clears every field, because a number typed for one region's
            // length no longer fits another.
            reset();
            // Maximum input length by region index: 0 and 6 allow 13, 1, 2 and 5 allow 8, and 3
            // and 4 allow 10.
            if (number == 0 || number == 6) {
                getBinding().userInput.setEditTextInhibitInputSpaChat(getBinding().userInput.getInput(), 13, 1);
            } else if (number == 1 || number == 2 || number == 5) {
                getBinding().userInput.setEditTextInhibitInputSpaChat(getBinding().userInput.getInput(), 8, 1);
            } else if (number == 3 || number == 4) {
                getBinding().userInput.setEditTextInhibitInputSpaChat(getBinding().userInput.getInput(), 10, 1);
            }
        });
        getBinding().userInput.setList(mLoginRegionNumber);

        // The selector built into userInput repeats the top spinner's handler so that both update
        // regionType and the length limit the same way.
        getBinding().userInput.setOnSpinnerItemClickListener(number -> {
            regionType = number;
            reset();
            if (number == 0 || number == 6) {
                getBinding().userInput.setEditTextInhibitInputSpaChat(getBinding().userInput.getInput(), 13, 1);
            } else if (number == 1 || number == 2 || number == 5) {
                getBinding().userInput.setEditTextInhibitInputSpaChat(getBinding().userInput.getInput(), 8, 1);
            } else if (number == 3 || number == 4) {
                getBinding().userInput.setEditTextInhibitInputSpaChat(getBinding().userInput.getInput(), 10, 1);
            }
        });

    }

    private void initPhoneInputData() {
        // The phone field is hidden on this screen, but it is still filled and validated, and
        // sendSms reads it.
        getBinding().userInput.setVisibility(View.GONE);
        EditText userInput = getBinding().userInput.getInput();
        String loginPhone = LoginHelper.getInstances().getUserLoginPhone();
        String text = "";
        // With a stored login phone, the region, length limit and both selectors are set to match
        // it, and focus goes to the code field; otherwise focus goes to the empty phone field.
        if (!TextUtils.isEmpty(loginPhone)) {
            getBinding().userInput.setClearImgState(false);
            text = LoginHelper.getInstances().interceptPhone(loginPhone);
            regionType = LoginHelper.getInstances().getPhoneRegionType(loginPhone);
            getBinding().userInput.setEditTextInhibitInputSpaChat(getBinding().userInput.getInput(),
                    LoginHelper.getInstances().getPhoneMaxLength(regionType), 1);
            getBinding().spinner.setPosition(regionType);
            getBinding().userInput.setPosition(regionType);
            // Marks the phone as present at once, since the stored number is filled in without
            // typing.
            mInputIsEmpty1 = false;
            setInputFocusable(getBinding().smsInput.getInput());
        } else {
            setInputFocusable(getBinding().userInput.getInput());
        }
        // The text is set after the length limit is applied, so a stored number is not cut to the
        // previous region's limit.
        userInput.setText(!TextUtils.isEmpty(loginPhone) ? LoginHelper.getInstances().addPhoneSpace(text) : "");
        setSmsTextViewStyle();
    }

    private void initPhoneInputListener() {
        EditText userInput = getBinding().userInput.getInput();
        // Fills the field before the watcher is attached, so the initial text does not trigger the
        // watcher.
        initPhoneInputData();
        userInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only regions 0 and 6 are reformatted as the user types; all other regions keep
                // the raw text.
                if (regionType == 0 || regionType == 6) {
                    LoginHelper.getInstances().formatMainlandPhone(s, start, before, userInput);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                getBinding().userInput.setClearImgState(!TextUtils.isEmpty(s.toString()));
                // Enables or disables the send-code button from the current phone only while no
                // countdown is running.
                if (timer == COUNT_DOWN) {
                    setSmsTextViewStyle();
                }
                initLoginButton();
            }
        });

        userInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                getBinding().userInput.resetError();
                getBinding().userInput.setClearImgState(!TextUtils.isEmpty(getBinding().userInput.getInputString()));
            } else {
                getBinding().userInput.setClearImgState(false);
                // On losing focus, a number shorter than the region's maximum length is flagged;
                // for example, 7 characters in a region with a limit of 8 shows login_phone_error.
                int phoneRegExp = LoginHelper.getInstances().getPhoneMaxLength(regionType);
                int length = getBinding().userInput.getInput().getText().length();
                if (length < phoneRegExp) {
                    getBinding().userInput.inputError(getString(R.string.login_phone_error));
                }
            }
        });
    }

    private void setInputFocusable(EditText editText) {
        EditTextUtil.setInputFocusable(editText);
    }

    /**
     * Used by changeTypeView to prefill the stored login email; with an email present, focus moves
     * to the code field.
     */
    private void initEmailInputData() {
        final String email;
        EditText emailInputEdit = getBinding().emailInput.getInput();
        email = LoginHelper.getInstances().getUserLoginEmail();

        emailInputEdit.setText(TextUtils.isEmpty(email) ? "" : email);
        if (!TextUtils.isEmpty(email)) {
            getBinding().emailInput.setClearImgState(true);
            setInputFocusable(getBinding().smsInput.getInput());
        } else {
            setInputFocusable(getBinding().emailInput.getInput());
        }
        setSmsTextViewStyle();
    }

    private void initEmailInputListener() {
        EditText emailInputEdit = getBinding().emailInput.getInput();
        // Leaves 19 dp of right padding so the text does not run under the clear icon drawn at the
        // field's end.
        emailInputEdit.setPadding(0, 0, SizeUtils.dp2px(19), 0);
        emailInputEdit.setMaxEms(100);
        emailInputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getBinding().emailInput.setClearImgState(!TextUtils.isEmpty(s.toString()));
                initLoginButton();
                if (timer == COUNT_DOWN) {
                    setSmsTextViewStyle();
                }
            }
        });
        emailInputEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                getBinding().emailInput.setClearImgState(!TextUtils.isEmpty(getBinding().emailInput.getInputString()));
                getBinding().emailInput.resetError();
            } else {
                getBinding().emailInput.setClearImgState(false);
                // When the field loses focus, text that fails isEmail shows input_correct_email;
                // an empty field fails too.
                if (!isEmail(getBinding().emailInput.getInputString())) {
                    getBinding().emailInput.inputError(getString(R.string.input_correct_email));
                }
            }
        });
    }

    private void initSmsInputListener() {
        // The code field is hidden on this screen; the code actually sent on confirm is mSmsCode
        // from the Intent.
        getBinding().smsInput.setVisibility(View.GONE);
        getBinding().smsInput.setOnRuleInputListener(new OnRuleInputListener() {
            @Override
            public void onClickTvRight() {
                // With no network, a popup is shown and the button stays enabled, so the user can
                // retry.
                if (!NetworkUtils.isConnected()) {
                    LoginHelper.getInstances().showLoginTipsPopup(RetrieveCompanyPasswordLastActivity.this, getResources().getString(R.string.network_err), null);
                    return;
                }
                // Disables and greys the send button before the request, so a second tap cannot
                // send twice; the countdown's end calls setSmsTextViewStyle to decide whether it
                // is enabled again.
                getBinding().smsInput.getTvRight().setEnabled(false);
                getBinding().smsInput.getTvRight().setTextColor(ColorUtils.getColor(R.color.color_92929E));
                sendSms();
            }

            @Override
            public void changeCipherText(boolean open) {

            }
        });
        EditText smsInputEdit = getBinding().smsInput.getInput();
        smsInputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getBinding().smsInput.setClearImgState(!TextUtils.isEmpty(s.toString()));
                // Six characters are needed before the code counts as filled in.
                mInputIsEmpty2 = s.length() < 6;
                initLoginButton();
            }
        });
        smsInputEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                getBinding().smsInput.setClearImgState(!TextUtils.isEmpty(getBinding().smsInput.getInputString()));
            } else {
                getBinding().smsInput.setClearImgState(false);
            }
        });
    }

    private void initPwdInputListener() {
        EditText passwordInputEdit = getBinding().passwordInput.getInput();
        // Copy and paste are blocked on both password fields, so each must be typed by hand.
        LoginHelper.getInstances().disableCopyAndPaste(passwordInputEdit);
        passwordInputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getBinding().passwordInput.setClearImgState(!TextUtils.isEmpty(s.toString()));
                initLoginButton();
            }
        });

        passwordInputEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                getBinding().passwordInput.setClearImgState(!TextUtils.isEmpty(getBinding().passwordInput.getInputString()));
                getBinding().passwordInput.resetError();
                // When the first field gains focus, the second field's error is cleared, but only
                // if the second field's text already meets the pattern.
                if (!passwordTextIsTrue(getBinding().passwordAgainInput.getInputString())) {
                    getBinding().passwordAgainInput.resetError();
                }
            } else {
                getBinding().passwordInput.setClearImgState(false);
                // passwordTextIsTrue returns true when the text fails the pattern, so this shows
                // login_pwd_error_new for a weak password when focus leaves the field.
                if (passwordTextIsTrue(getBinding().passwordInput.getInputString())) {
                    getBinding().passwordInput.inputError(getString(R.string.login_pwd_error_new));
                }
            }
        });
    }

    private void initPwdInputAgainListener() {
        EditText passwordInputAgainEdit = getBinding().passwordAgainInput.getInput();
        LoginHelper.getInstances().disableCopyAndPaste(passwordInputAgainEdit);
        passwordInputAgainEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getBinding().passwordAgainInput.setClearImgState(!TextUtils.isEmpty(s.toString()));
                initLoginButton();
            }
        });

        passwordInputAgainEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                getBinding().passwordAgainInput.setClearImgState(!TextUtils.isEmpty(getBinding().passwordAgainInput.getInputString()));
                getBinding().passwordAgainInput.resetError();
            } else {
                getBinding().passwordAgainInput.setClearImgState(false);
                // The pattern is checked first; the mismatch message appears only when the second
                // password is well formed but differs from the first.
                if (passwordTextIsTrue(getBinding().passwordAgainInput.getInputString())) {
                    getBinding().passwordAgainInput.inputError(getString(R.string.login_pwd_error_new));
                } else if (!isPwdAgreement()) {
                    getBinding().passwordAgainInput.inputError(getString(R.string.reset_login_pwd_agreement));
                }
            }
        });
    }

    /**
     * Returns true when the password fails the rule: at least one digit, one uppercase letter and
     * one lowercase letter, 8 to 16 characters in total. For example "Abcdefg1" matches, so this
     * returns false, while "abcdefg1" has no uppercase letter and returns true.
     */
    private boolean passwordTextIsTrue(String password) {
        return !RegexUtils.isMatch("^(?=.*[0-9].*)(?=.*[A-Z].*)(?=.*[a-z].*).{8,16}$", password);
    }

    private void sendSms() {
        // The number sent is the region's dialing prefix joined to the number produced by
        // formatPhoneNum from the field text.
        String phoneNum = LoginHelper.getInstances().getPhoneRegion(regionType) + LoginHelper.getInstances().formatPhoneNum(getBinding().userInput.getInputString());
        String emailNum = getBinding().emailInput.getInputString();
        // Type 0 requests an SMS code and any other value requests an email code, both with the
        // "find_pwd" purpose.
        if (mRetrieveType == 0) {
            mLoginViewModel.getVerificationCode(phoneNum, "find_pwd");
        } else {
            mUserViewModel.sendEmailVerifyCode(emailNum, "find_pwd");
        }
        // Shows the "sending" label until an observer in modelObserve starts the countdown, which
        // replaces the text.
        getBinding().smsInput.getTvRight().setText(R.string.sendding_login_sms);
    }

    private void setSmsTextViewStyle() {
        int whichEdit = LoginHelper.getInstances().getPhoneMaxLength(regionType);
        // In phone mode the number must be exactly the region's maximum length; for example, in a
        // region with limit 10 a 9-character entry leaves the button disabled. In email mode the
        // address must pass isEmail.
        boolean phone = mRetrieveType == 0 ? (getBinding().userInput.getInputString().length() == whichEdit) : isEmail(getBinding().emailInput.getInputString());
        if (phone) {
            getBinding().smsInput.getTvRight().setEnabled(true);
            getBinding().smsInput.getTvRight().setTextColor(ColorUtils.getColor(R.color.color_3773E1));
        } else {
            getBinding().smsInput.getTvRight().setEnabled(false);
            getBinding().smsInput.getTvRight().setTextColor(ColorUtils.getColor(R.color.color_92929E));
        }
    }

    private void initLoginButton() {
        int phoneMaxLength = LoginHelper.getInstances().getPhoneMaxLength(regionType);
        // Records whether the phone or email is incomplete; the button state below depends only on
        // the two password lengths.
        mInputIsEmpty1 = mRetrieveType == 0 ? (getBinding().userInput.getInputString().length() != phoneMaxLength)
                : !isEmail(getBinding().emailInput.getInputString());

        // A password field counts as empty outside the 8 to 16 character range; for example, 7 or
        // 17 characters disable confirm.
        mInputIsEmpty3 = (getBinding().passwordInput.getInput().getText().length() < 8 ||
                getBinding().passwordInput.getInput().getText().length() > 16);

        mInputIsEmpty4 = (getBinding().passwordAgainInput.getInput().getText().length() < 8 ||
                getBinding().passwordAgainInput.getInput().getText().length() > 16);

        if (mInputIsEmpty3 || mInputIsEmpty4) {
            // The disabled button is drawn at alpha 153 of 255, which is 60 percent opacity.
            getBinding().btnConfirm.getBackground().setAlpha(153);
            getBinding().btnConfirm.setEnabled(false);
        } else {
            getBinding().btnConfirm.getBackground().setAlpha(255);
            getBinding().btnConfirm.setEnabled(true);
        }
    }

    private Handler mHandler = new Handler();
    /**
     * Each run shows the current second and reposts itself after 1000 ms. When timer reaches 0 it
     * restores the label, restyles the button and resets timer to COUNT_DOWN instead of reposting.
     */
    private Runnable mGetCodeRunnable = new Runnable() {
        @Override
        public void run() {
            if (timer == 0) {
                getBinding().smsInput.getTvRight().setText(R.string.login_get_verification_code);
                setSmsTextViewStyle();
                timer = COUNT_DOWN;
                return;
            }
            getBinding().smsInput.getTvRight().setText(StringUtils.getString(R.string.re_get_verify_code, timer));
            timer--;
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(mGetCodeRunnable);
        super.onDestroy();
    }

    /**
     * Clearing the fields fires their text watchers, so the button states are recomputed from the
     * empty values.
     */
    private void reset() {
        //重置发送按钮为初始状态
        getBinding().smsInput.getTvRight().setEnabled(false);
        getBinding().userInput.getInput().setText("");
        getBinding().emailInput.getInput().setText("");
        getBinding().smsInput.getInput().setText("");
        getBinding().passwordInput.getInput().setText("");
        getBinding().passwordAgainInput.getInput().setText("");
        getBinding().passwordInput.resetError();
        getBinding().passwordAgainInput.resetError();
        setInputFocusable(getBinding().userInput.getInput());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_retrieve_type:
                ActivityUtils.startActivity(RetrieveCompanyPasswordEmailActivity.class);

                break;
            case R.id.btn_confirm:
                // Ignores a second tap on confirm within 1500 ms, so the reset request is not sent
                // twice.
                if (ButtonUtil.isFastDoubleClick(R.id.btn_confirm, 1500)) {
                    return;
                }
                // Moving focus to the root view makes the focused password field lose focus, so
                // its focus listener shows any error before confirmCheck runs.
                getBinding().llRoot.setFocusable(true);
                getBinding().llRoot.setFocusableInTouchMode(true);
                getBinding().llRoot.requestFocus();
                if (confirmCheck()) {
                    //调用重置企业账户密码接口
                    String newPassword = getBinding().passwordInput.getInputString();
                    dialogUtil.showWaitDialog(false,"");
                    // Marks the session as an enterprise login before the request; this happens
                    // even when the request later fails.
                    UserInfoStateManager.getInstances().setEnterpriseLogin(true);
                    String uuid="";
                    if (nowSelectCompany!=null){
                        uuid = nowSelectCompany.getUuid();
                    }
                    // The identity and code sent here come from the Intent, not from the hidden
                    // inputs, and the new password comes from the first field only.
                    mLoginViewModel.retrieveCompanyPassword2(mRetrieveType,mPhoneOrEmail, mSmsCode, newPassword,uuid);
                }
                break;
        }
    }

    /**
     * 切换为邮箱找回视图
     */
    protected void changeTypeView() {
        // Clears all inputs first, so no phone data carries over into the email layout, and then
        // swaps the phone view for the email view.
        reset();
        getBinding().changeRetrieveType.setText(R.string.use_phone_retrieve_pwd);
        getBinding().llPhoneView.setVisibility(View.GONE);
        getBinding().llEmailView.setVisibility(View.VISIBLE);
        getBinding().smsInput.getInput().setHint(R.string.input_email_verification_code);
        initEmailInputData();
    }


    /**
     * Uses the same composition as sendSms: prefix plus formatted number in phone mode, otherwise
     * the raw email text.
     */
    private String getPhoneOrEmail() {
        String phoneNum = LoginHelper.getInstances().getPhoneRegion(regionType) + LoginHelper.getInstances().formatPhoneNum(getBinding().userInput.getInputString());
        String emailNum = getBinding().emailInput.getInputString();
        return mRetrieveType == 0 ? phoneNum : emailNum;
    }

    /**
     * click confirm button check
     *
     * @return true通过，false不通过
     */
    private boolean confirmCheck() {
        // A mismatch is reported on the second field before strength is checked; two equal but
        // weak passwords fail through the pattern check below, with no new error here.
        if (!isPwdAgreement()) {
            getBinding().passwordAgainInput.inputError(getString(R.string.reset_login_pwd_agreement));
            return false;
        }
        return !passwordTextIsTrue(getBinding().passwordInput.getInputString());
    }

    /**
     * check that both password inputs match
     */
    private boolean isPwdAgreement() {
        // An exact string comparison, so case and trailing spaces both count.
        return (getBinding().passwordInput.getInputString().equals(getBinding().passwordAgainInput.getInputString()));
    }

    /**
     * email check 正则表达式
     */
    private boolean isEmail(String email) {
        return RegexUtils.isMatch("[a-z0-9A-Z]+[a-z0-9A-Z-._]+@[a-z0-9A-Z]+([-.]\\w+)*\\.\\w+([-.]\\w+)*[a-z0-9A-Z]", email);
    }

    @Override
    protected int getLayoutId() {
        // This layout is the one the ActivityCompanyResetPwdBinding type parameter is generated
        // from, so every getBinding() field refers to a view in it.
        return R.layout.activity_company_reset_pwd;
    }

    @Override
    protected boolean isNewStyle() {
        return true;
    }

}
