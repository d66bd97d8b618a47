/*
 * Builds the settings screen: init fills each row from stored preferences (skin, language, up/down
 * colour, US quote format, last contract update time) and from the current account state, then
 * hides what guests or company accounts may not use. One onClick handler serves every row.
 * LiveData observers on the app-scoped ShareViewModel and on UserLocalSettingHelper refresh the
 * matching labels when another screen changes them. Trade-password rows need a trade session
 * first, so onClick goes through tradeLogin, which chooses fingerprint or password login; the
 * success callbacks in showLoginDialog then open the password change screen. A contract update
 * shows a wait dialog that is closed by whichever runs first: one of the receive methods or a
 * 15-second timeout.
 */
package com.cyvavan.home.me.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.cyvavan.R;
import com.cyvavan.base.initialization.CyvavanDatabaseManager;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.base.utils.AppStatusBarUtil;
import com.cyvavan.base.utils.MMKVUtils;
import com.cyvavan.base.utils.sensors.SensorsBrowseEvent;
import com.cyvavan.base.viewmodel.ShareViewModel;
import com.cyvavan.databinding.ActivitySettingBinding;
import com.cyvavan.home.bean.User;
import com.cyvavan.home.me.bean.UserLocalSettingBean;
import com.cyvavan.home.me.viewmodel.SettingViewModel;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.helper.LoginHelper;
import com.cyvavan.home.ui.helper.UserLocalSettingHelper;
import com.cyvavan.market.utils.DialogUtil;
import com.cyvavan.trade.bean.TradeMultipleAccountItem;
import com.cyvavan.trade.common.TradeConstant;
import com.cyvavan.trade.model.TradeDataDepository;
import com.cyvavan.trade.ui.activity.ModifyTradePasswordActivity;
import com.cyvavan.trade.ui.activity.forex.ModifyMt5PasswordActivity;
import com.cyvavan.trade.utils.FingerprintUtil;
import com.cyvavan.widget.dialog.CommonDialog;
import com.cyvavan.widget.dialog.FingerprintLoginDialogFragment;
import com.cyvavan.widget.dialog.TradeLoginDialog;
import com.selnerex.common.config.SettingConfig;
import com.selnerex.common.utils.ButtonUtil;
import com.selnerex.common.utils.MToast;
import com.wind.me.xskinloader.SkinManager;

import java.util.List;

public class SettingActivity extends XActivity<ActivitySettingBinding> implements View.OnClickListener {

    private static final long UPDATE_CONTRACT_SHOW_DIALOG_TIME = 500;
    /**
     * Delay in milliseconds before updateContractTimeout runs: 15000 ms is 15 seconds after
     * startUpdateContract posts it.
     */
    private static final long UPDATE_CONTRACT_TIMEOUT = 15000;
    /**
     * Created on the first contract update and reused afterwards. startUpdateContract,
     * updateContractTimeout and the receive methods all act on this one instance, so the timeout
     * can tell whether a result already closed the dialog.
     */
    private DialogUtil mUpdateContractDialog;
    private final Runnable mUpdateContractTimeoutRunnable = this::updateContractTimeout;
    /**
     * Comes from the app-level provider, so values set on other screens (colour mode, fingerprint
     * status, theme, quote format) reach this screen's observers.
     */
    private ShareViewModel mShareViewModel;
    private SettingViewModel mSettingViewModel;
    /**
     * Created on the first showLoginDialog call and reused. fingerprintLogin's success path calls
     * showLoginDialog before touching this field, so the field is set by the time it is used.
     */
    private TradeLoginDialog mTradeLoginDialog;

    public static void start(Context context) {
        Intent starter = new Intent(context, SettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void init() {
        initView();
    }

    /**
     * Order matters. initObserver dereferences mShareViewModel, so initViewModel must have run
     * before init. blockCompanyAccount runs after initUser so its GONE settings win over the
     * VISIBLE ones initUser sets; for example llSettingNotice is always shown by initUser and
     * hidden again here for company accounts.
     */
    private void initView() {
        setToolbar();
        setOnClick();
        initUser();
        initChangeSkinRightView();
        initLanguageRightView();
        initObserver();
        initUpdateContractRightView();
        blockCompanyAccount();

        // Records a browse event for this screen, with an empty second argument.
        SensorsBrowseEvent.trackBrowseEvent("设置","");
    }

    /**
     * 法人账号，屏蔽手机号、邮箱、第三方账号绑定、自动登录、注销账号及推送通知相关设置
     */
    private void blockCompanyAccount() {
        // Only ever hides rows and never shows them again, so for non-company accounts the
        // visibility chosen by initUser stays as it is.
        if (SettingConfig.isCompanyAccount()) {
            getBinding().rlSettingPhoneNumber.setVisibility(View.GONE);
            getBinding().rlSettingEmail.setVisibility(View.GONE);
            getBinding().rlSettingBindOther.setVisibility(View.GONE);
            getBinding().rlSettingAutomaticLogin.setVisibility(View.GONE);
            getBinding().rlSettingLogoutUser.setVisibility(View.GONE);
            getBinding().llSettingPushTitle.setVisibility(View.GONE);
            getBinding().rlSettingPush.setVisibility(View.GONE);
            getBinding().llSettingNotice.setVisibility(View.GONE);
            getBinding().rlSettingNotifyPush.setVisibility(View.GONE);
            getBinding().rlSettingWeChatNotice.setVisibility(View.GONE);

            getBinding().rlSettingWeChatNotice.setVisibility(View.GONE);
        }
    }

    private void initObserver() {
        // Same mapping as setToolbar: true selects setting_up_down and false selects
        // setting_down_up, so the label follows changes made on UpDownColorActivity.
        mShareViewModel.mRedUpLiveData.observe(this, isUp -> getBinding().tvSettingUpDown.setText(isUp ? R.string.setting_up_down : R.string.setting_down_up));
        // Ignores the emitted value and recomputes everything from account and device state in
        // showFingerprintOpenStatus, so any change to the fingerprint flag refreshes the row.
        mShareViewModel.mFingerprintOpenStatus.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                showFingerprintOpenStatus();
            }
        });
        // The isNight value is not used; initChangeSkinRightView reads SKIN_MODE from preferences
        // again, so the label shows whatever skin mode is stored when the theme flips.
        mShareViewModel.mIsNightThemeLiveData.observe(this, isNight -> initChangeSkinRightView());
        // Only a true emission refreshes the automatic-login label; false is ignored.
        UserLocalSettingHelper.getInstance().mUserLocalSettingLiveData.observe(this, isChange -> {
            if (isChange) {
                initUserLocalSetting();
            }
        });
        // Live counterpart of the initial label set at the end of initUser from MMKV: true shows
        // decimal, false shows thirty_binary.
        mShareViewModel.mUsQuoteFormatDecimal.observe(this, isDecimal -> {
            getBinding().tvUsQuoteFormat.setText(StringUtils.getString(isDecimal ? R.string.decimal : R.string.thirty_binary));
        });
    }

    /**
     * Reads the current user's local settings; if there are none, the label keeps its previous
     * text.
     */
    private void initUserLocalSetting() {
        UserLocalSettingBean userLocalSettingBean = UserLocalSettingHelper.getInstance().getNowUserLocalData();
        if (userLocalSettingBean != null) {
            getBinding().tvAutomaticLoginStatus.setText(StringUtils.getString(userLocalSettingBean.isAutomaticLogin() ? R.string.automatic_login_tip1 : R.string.automatic_login_closed));
        }
    }

    private void initChangeSkinRightView() {
        // A missing key counts as 0. Mode 0 shows skin_black and any other value shows skin_white.
        int skinMode = SPStaticUtils.getInt("SKIN_MODE", 0);
        getBinding().tvSettingChangeSkinRight.setText(CyvavanApplication.getContext().getString(skinMode == 0 ? R.string.skin_black : R.string.skin_white));
    }

    private void initLanguageRightView() {
        // Modes 0, 1 and 2 map to simplified, traditional and English labels. An unknown value,
        // say 5, hits default and keeps the preset language_simple label.
        int language = SPStaticUtils.getInt("LANGUAGE_MODE", 0);
        int languageStr = R.string.language_simple;
        switch (language) {
            case 0:
                languageStr = R.string.language_simple;
                break;
            case 1:
                languageStr = R.string.language_complex;
                break;
            case 2:
                languageStr = R.string.language_english;
                break;
            default:
                break;
        }
        getBinding().tvSettingLanguageRight.setText(CyvavanApplication.getContext().getString(languageStr));
    }

    private void initUpdateContractRightView() {
        // When nothing is stored yet, the row keeps its layout text. Otherwise the stored value is
        // parsed up to the seconds with the ISO-style pattern and printed back with its fraction
        // copied as stored, the only visible change being a space in place of the T.
        String lastUpdateTime = SPStaticUtils.getString("contractLastUpdateTime");
        if (!TextUtils.isEmpty(lastUpdateTime)) {
            long time = TimeUtils.string2Millis(lastUpdateTime, TimeUtils.getSafeDateFormat("yyyy-MM-dd'T'HH:mm:ss"));
            getBinding().tvSettingUpdateContract.setText(TimeUtils.millis2String(time, TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss"))
                    + lastUpdateTime.substring(Math.min(19, lastUpdateTime.length())));
        }
    }

    /**
     * Guests get only the notice rows plus whatever the flag checks below allow. Logged-in users
     * also get phone, device manager, WeChat notice, auto login, account deletion and account
     * switch rows. This method only turns trade rows on, so rows not turned on keep their layout
     * visibility.
     */
    private void initUser() {
        boolean isLogin = !AccountUtil.isGuest();
        boolean hasSecuritiesAccount = CollectionUtils.isNotEmpty(AccountUtil.getMultipleSecuritiesAccount());
        boolean hasFuturesAccount = CollectionUtils.isNotEmpty(AccountUtil.getMultipleFuturesAccount());
        boolean hasFundAccount = CollectionUtils.isNotEmpty(AccountUtil.getMulFundAccount());

        getBinding().llSettingNotice.setVisibility(View.VISIBLE);
        getBinding().rlSettingNotifyPush.setVisibility(View.VISIBLE);
        if (isLogin) {
            getBinding().rlSettingPhoneNumber.setVisibility(View.VISIBLE);
            getBinding().rlSettingLoginDevicesManager.setVisibility(View.VISIBLE);
            getBinding().rlSettingWeChatNotice.setVisibility(View.VISIBLE);
            getBinding().rlSettingAutomaticLogin.setVisibility(View.VISIBLE);
            getBinding().rlSettingLogoutUser.setVisibility(View.VISIBLE);
            getBinding().rlSettingChangeUser.setVisibility(View.VISIBLE);

            String phone = "";
            // If the user bean is null, phone stays empty and vaguePhone receives an empty string.
            // The email row and the auto-login label are then left untouched.
            User.UserBean user = AccountUtil.getUser();
            if (user != null) {
                phone = user.getMobile();
                // The email row is offered only to users whose isIsAccountOpening flag is set.
                if (user.isIsAccountOpening()) {
                    getBinding().rlSettingEmail.setVisibility(View.VISIBLE);
                }

                initUserLocalSetting();
            }
            getBinding().tvSettingPhoneNumber.setText(LoginHelper.getInstances().vaguePhone(phone));

            // The arrow icon marks the phone row as tappable only for the same users that onClick
            // lets through to VerificationPhoneActivity. For everyone else any drawable is
            // cleared.
            if (AccountUtil.getUser() != null
                    && AccountUtil.getUser().isIsAccountOpening()) {
                getBinding().tvSettingPhoneNumber.setCompoundDrawablePadding(SizeUtils.dp2px(5));
                Drawable rightDrawable = SkinManager.get().getDrawable(this, R.drawable.mark_ico_r);
                getBinding().tvSettingPhoneNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
            } else {
                getBinding().tvSettingPhoneNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            getBinding().tvSettingEmail.setText(VerifyOldEmailActivity.getFormatEmail());
        }

        // The login password row depends only on getIsNeedPwd, not on whether the user is logged
        // in.
        getBinding().rlSettingModifyPassword.setVisibility(AccountUtil.getIsNeedPwd() ? View.VISIBLE : View.GONE);
        // Each trade password row, with its divider, needs both a login and at least one account
        // of that kind. For example, a user with fund accounts only sees just the fund row.
        if (isLogin && hasSecuritiesAccount) {
            getBinding().rlSettingModifySecuritiesPassword.setVisibility(View.VISIBLE);
            getBinding().viewModifySecuritiesPasswordLine.setVisibility(View.VISIBLE);
        }
        if (isLogin && hasFundAccount) {
            getBinding().rlSettingModifyFundPassword.setVisibility(View.VISIBLE);
            getBinding().viewModifyFundPasswordLine.setVisibility(View.VISIBLE);
        }
        if (isLogin && hasFuturesAccount) {
            getBinding().rlSettingModifyFuturesPassword.setVisibility(View.VISIBLE);
            getBinding().viewModifyFuturesPasswordLine.setVisibility(View.VISIBLE);
        }
        // The MT5 row and its divider are always hidden here, even though setOnClick still
        // registers a click listener for the row.
        getBinding().rlSettingModifyMt5Password.setVisibility(View.GONE);
        getBinding().viewModifyMt5PasswordLine.setVisibility(View.GONE);

        showFingerprintOpenStatus();

        // The third-party binding row follows login state in both directions, unlike the trade
        // rows above.
        getBinding().rlSettingBindOther.setVisibility(isLogin ? View.VISIBLE : View.GONE);

        // Initial value of the quote format label. Later changes arrive through the
        // mUsQuoteFormatDecimal observer.
        getBinding().tvUsQuoteFormat.setText(StringUtils.getString(MMKVUtils.getBoolean("key_us_quote_format_is_decimal", false) ? R.string.decimal : R.string.thirty_binary));
    }

    /**
     * 刷新指纹交易登录的状态
     */
    private void showFingerprintOpenStatus() {
        // The row needs a logged-in user, at least one securities, futures or fund account, and a
        // device where FingerprintUtil.isSupport is true. If any of these fails, the row is not
        // hidden here and keeps its current visibility.
        boolean isLogin = !AccountUtil.isGuest();
        boolean hasSecuritiesAccount = CollectionUtils.isNotEmpty(AccountUtil.getMultipleSecuritiesAccount());
        boolean hasFuturesAccount = CollectionUtils.isNotEmpty(AccountUtil.getMultipleFuturesAccount());
        boolean hasFundAccount = CollectionUtils.isNotEmpty(AccountUtil.getMulFundAccount());
        if (isLogin && (hasSecuritiesAccount || hasFuturesAccount || hasFundAccount) && FingerprintUtil.isSupport(this)) {
            getBinding().rlSettingFingerprintLogin.setVisibility(View.VISIBLE);
            getBinding().viewFingerprintLoginLine.setVisibility(View.VISIBLE);
            // With a user present, the label reads opened only when FingerprintUtil.isAvailable is
            // true and the flag stored under the user's mobile is set; otherwise it reads
            // unopened. With no user, the label is not touched.
            if (AccountUtil.getUser() != null) {
                if (FingerprintUtil.isAvailable(this)) {
                    boolean openFingerprintTradeLogin = SettingConfig.getOpenFingerprintTradeLogin(AccountUtil.getUser().getMobile());
                    getBinding().tvSettingFingerprintLogin.setText(openFingerprintTradeLogin ? CyvavanApplication.getContext().getString(R.string.opened) : CyvavanApplication.getContext().getString(R.string.unopened));
                } else {
                    getBinding().tvSettingFingerprintLogin.setText(CyvavanApplication.getContext().getString(R.string.unopened));
                }
            }
        }
    }

    @Override
    protected void initViewModel() {
        // ShareViewModel is app-scoped and shared with other screens; SettingViewModel is scoped
        // to this activity.
        mShareViewModel = getAppViewModelProvider().get(ShareViewModel.class);
        mSettingViewModel = getActivityViewModel(SettingViewModel.class);
    }

    private void setToolbar() {
        getBinding().includeTitleSetting.tvNavTitle.setText(R.string.setting);
        // A missing key counts as true, so by default the label reads setting_up_down.
        boolean upIsRed = SPStaticUtils.getBoolean("RED_UP_KEY", true);
        getBinding().tvSettingUpDown.setText(upIsRed ? R.string.setting_up_down : R.string.setting_down_up);
    }

    private void setOnClick() {
        ActivitySettingBinding settingBinding = getBinding();
        settingBinding.includeTitleSetting.ivNavBack.setOnClickListener(this);
        settingBinding.rlSettingLanguage.setOnClickListener(this);
        settingBinding.rlSettingChangeSkin.setOnClickListener(this);
        settingBinding.rlSettingClearCache.setOnClickListener(this);
        settingBinding.rlSettingEmail.setOnClickListener(this);
        settingBinding.rlSettingIndexBar.setOnClickListener(this);
        settingBinding.rlSettingKLine.setOnClickListener(this);
        settingBinding.rlSettingLog.setOnClickListener(this);
        settingBinding.rlSettingModifyPassword.setOnClickListener(this);
        settingBinding.rlSettingModifySecuritiesPassword.setOnClickListener(this);
        settingBinding.rlSettingModifyFundPassword.setOnClickListener(this);
        settingBinding.rlSettingModifyFuturesPassword.setOnClickListener(this);
        settingBinding.rlSettingModifyMt5Password.setOnClickListener(this);
        settingBinding.rlSettingFingerprintLogin.setOnClickListener(this);
        settingBinding.rlSettingPhoneNumber.setOnClickListener(this);
        settingBinding.rlSettingPush.setOnClickListener(this);
        settingBinding.rlSettingUpDown.setOnClickListener(this);
        settingBinding.tvSettingLogout.setOnClickListener(this);
        settingBinding.rlSettingUpdateContract.setOnClickListener(this);
        settingBinding.rlAboutMe.setOnClickListener(this);
        settingBinding.rlSettingResetLoginPwd.setOnClickListener(this);
        settingBinding.rlSettingMarketAccessPoint.setOnClickListener(this);
        settingBinding.rlSettingBindOther.setOnClickListener(this);
        settingBinding.rlSettingLoginDevicesManager.setOnClickListener(this);
        settingBinding.rlSettingWeChatNotice.setOnClickListener(this);
        settingBinding.rlSettingNotifyPush.setOnClickListener(this);
        settingBinding.rlSettingAutomaticLogin.setOnClickListener(this);
        settingBinding.rlUsQuoteFormat.setOnClickListener(this);
        settingBinding.rlSettingLogoutUser.setOnClickListener(this);
        settingBinding.rlSettingChangeUser.setOnClickListener(this);

        // The stored state is applied before the listener is attached, so restoring the switch
        // does not write the preference back or touch window flags.
        settingBinding.scSettingScreenLight.setChecked(SPStaticUtils.getBoolean("KEY_SCREEN_LIGHT"));
        // Writes the choice to preferences and, on this window only, adds or clears
        // FLAG_KEEP_SCREEN_ON so the change applies at once.
        settingBinding.scSettingScreenLight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SPStaticUtils.put("KEY_SCREEN_LIGHT", true);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    SPStaticUtils.put("KEY_SCREEN_LIGHT", false);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }
        });

        // Read through SettingConfig.getAutoAddOptional but written straight to the
        // ORDER_AUTO_ADD_OPTIONAL key; as with the screen switch, the initial state is set before
        // the listener exists.
        settingBinding.scSettingAutoAddOptional.setChecked(SettingConfig.getAutoAddOptional());
        settingBinding.scSettingAutoAddOptional.setOnCheckedChangeListener((compoundButton, b) -> SPStaticUtils.put("ORDER_AUTO_ADD_OPTIONAL", b));
    }

    @Override
    public void onClick(View v) {
        // Routes by view id to the screen for each row. Ids without a case fall to default and do
        // nothing.
        switch (v.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.rl_setting_language:
                LanguageSettingActivity.start(this);
                break;
            case R.id.rl_setting_change_skin:
                SkinSettingActivity.start(this);
                break;
            case R.id.rl_setting_email:
                SensorsBrowseEvent.trackBrowseEvent("修改邮箱","");
                VerifyOldEmailActivity.start(this);
                break;
            case R.id.rl_setting_fingerprint_login:
                SensorsBrowseEvent.trackBrowseEvent("指纹交易登录","");
                FingerprintTradeLoginActivity.start(this);
                break;
            case R.id.rl_us_quote_format:
                USQuoteFormatActivity.start(this);
                break;
            case R.id.rl_setting_modify_securities_password:
                // If a stock trade session already exists, the securities password screen opens
                // directly. Otherwise tradeLogin(HK_STOCK) starts a login, and the stock success
                // callback in showLoginDialog opens the same screen afterwards. The fund and
                // futures cases follow the same pattern.
                if (TradeDataDepository.getInstance().isStockLogin()) {
                    SensorsBrowseEvent.trackBrowseEvent("修改证券交易密码","");
                    ModifyTradePasswordActivity.start(this, TradeConstant.OpenAccountType.SECURITIES);
                } else {
                    tradeLogin(TradeConstant.TradeAccountType.HK_STOCK);
                }
                break;
            case R.id.rl_setting_modify_fund_password:
                if (TradeDataDepository.getInstance().isFundLogin()) {
                    SensorsBrowseEvent.trackBrowseEvent("修改基金交易密码","");
                    ModifyTradePasswordActivity.start(this, TradeConstant.OpenAccountType.FUND);
                } else {
                    tradeLogin(TradeConstant.TradeAccountType.FUND);
                }
                break;
            case R.id.rl_setting_modify_futures_password:
                if (TradeDataDepository.getInstance().isFuturesLogin()) {
                    SensorsBrowseEvent.trackBrowseEvent("修改期货交易密码","");
                    ModifyTradePasswordActivity.start(this, TradeConstant.OpenAccountType.FUTURES);
                } else {
                    tradeLogin(TradeConstant.TradeAccountType.FUTURES);
                }
                break;
            case R.id.rl_setting_modify_mt5_password:
                ModifyMt5PasswordActivity.start(this);
                break;
            case R.id.rl_setting_login_devices_manager:
                SensorsBrowseEvent.trackBrowseEvent("登录设备管理","");
                LoginDevicesManagerActivity.start(this);
                break;
            case R.id.rl_about_me:
                AboutUsActivity.start(this);
                break;
            case R.id.rl_setting_update_contract:
                startUpdateContract();
                break;
            case R.id.rl_setting_reset_login_pwd:
                SensorsBrowseEvent.trackBrowseEvent("重置登录密码","");
                // Company accounts get a separate password reset flow from personal accounts.
                if (AccountUtil.isCompany()) {
                    RetrieveCompanyPasswordFirstActivity.start(this);
                } else {
                    RetrievePasswordActivity.start(this);
                }
                break;
            case R.id.rl_setting_bind_other:
                SensorsBrowseEvent.trackBrowseEvent("第三方账号绑定","");
                BindOtherAccountActivity.start(this);
                break;
            case R.id.rl_setting_weChat_notice:
                WeChatNoticeSettingActivity.start(this);
                break;
            case R.id.rl_setting_automatic_login:
                ActivityUtils.startActivity(AutomaticLoginSettingActivity.class);
                break;
            case R.id.rl_setting_change_user:
                ActivityUtils.startActivity(UserChangeActivity.class);
                break;
            case R.id.rl_setting_logout_user:
                // Ignores a tap that follows another too quickly, so the deletion screen is not
                // started twice.
                if (ButtonUtil.isFastDoubleClick()) {
                    return;
                }
                ActivityUtils.startActivity(LogoutUserActivity.class);
                break;
            case R.id.rl_setting_phone_number:
                // Taps from users without the isIsAccountOpening flag do nothing, matching the
                // missing arrow icon set in initUser.
                if (AccountUtil.getUser() != null
                        && AccountUtil.getUser().isIsAccountOpening()) {
                    SensorsBrowseEvent.trackBrowseEvent("修改手机号","");
                    VerificationPhoneActivity.start(this);
                }
                break;
            case R.id.rl_setting_notify_push:
                PushNotifySettingActivity.start(this);
                break;
            case R.id.rl_setting_market_access_point:
                MarketAccessPointActivity.start(this);
                break;
            case R.id.rl_setting_modify_password:
                SettingLoginPasswordActivity.start(this);
                break;
            case R.id.rl_setting_up_down:
                UpDownColorActivity.start(this);
                break;
            default:
                break;
        }
    }

    /**
     * 交易登录
     */
    public void tradeLogin(TradeConstant.TradeAccountType type) {
        // A null or empty account list returns without any feedback. Otherwise only the first
        // account of the type is used for the fingerprint binding check.
        List<TradeMultipleAccountItem> accountList = AccountUtil.getTradeAccountList(type);
        if (accountList == null
                || accountList.size() <= 0) {
            return;
        }
        TradeMultipleAccountItem tradeMultipleAccountItem = accountList.get(0);

        // Every case uses the same rule: fingerprint login when the device has it available and
        // this account's type and number are bound to it, otherwise the password dialog. Types not
        // listed fall out of the switch and nothing happens.
        switch (type) {
            case FUTURES:
                if (FingerprintUtil.isAvailable(this)
                        && SettingConfig.getBindFingerprintTradeLogin(tradeMultipleAccountItem.getType(), tradeMultipleAccountItem.getTradeAccountNumber())) {
                    //指纹登录期货交易
                    fingerprintLogin(TradeConstant.TradeAccountType.FUTURES, tradeMultipleAccountItem); //指纹登录
                } else {
                    showLoginDialog(TradeConstant.TradeAccountType.FUTURES);
                }
                break;
            case HK_STOCK:
                if (FingerprintUtil.isAvailable(this)
                        && SettingConfig.getBindFingerprintTradeLogin(tradeMultipleAccountItem.getType(), tradeMultipleAccountItem.getTradeAccountNumber())) {
                    //指纹登录
                    fingerprintLogin(TradeConstant.TradeAccountType.HK_STOCK, tradeMultipleAccountItem);
                } else {
                    showLoginDialog(TradeConstant.TradeAccountType.HK_STOCK);
                }
                break;
            case US_STOCK:
                //指纹登录
                if (FingerprintUtil.isAvailable(this)
                        && SettingConfig.getBindFingerprintTradeLogin(tradeMultipleAccountItem.getType(), tradeMultipleAccountItem.getTradeAccountNumber())) {
                    //指纹登录美股交易
                    fingerprintLogin(TradeConstant.TradeAccountType.US_STOCK, tradeMultipleAccountItem);
                } else {
                    showLoginDialog(TradeConstant.TradeAccountType.US_STOCK);
                }
                break;
            case FUND:
                //基金交易登录
                if (FingerprintUtil.isAvailable(this)
                        && SettingConfig.getBindFingerprintTradeLogin(tradeMultipleAccountItem.getType(), tradeMultipleAccountItem.getTradeAccountNumber())) {
                    //指纹登录基金交易
                    fingerprintLogin(TradeConstant.TradeAccountType.FUND, tradeMultipleAccountItem);
                } else {
                    showLoginDialog(TradeConstant.TradeAccountType.FUND);
                }
                break;
        }
    }

    private void fingerprintLogin(TradeConstant.TradeAccountType tradeAccountType, TradeMultipleAccountItem tradeMultipleAccountItem) {
        // A null account item returns silently.
        if (tradeMultipleAccountItem == null) {
            return;
        }

        // Fingerprint login expires once now passes creation time plus validity. For example, with
        // a creation time of 1000 and a validity of 500, a tap at 1501 takes the expired branch
        // and a tap at 1500 does not. If there is no user, the check is skipped and the
        // fingerprint dialog is shown.
        if (AccountUtil.getUser() != null && System.currentTimeMillis() > SettingConfig.getFingerprintLoginCreationTime(AccountUtil.getUser().getMobile())
                + AccountUtil.getFingerprintLoginValidity()) {
            if (AccountUtil.getUser() != null) {
                // On expiry the open flag for this mobile is cleared and fingerprint login is
                // turned off for every trade account. The user must then use password login and
                // turn fingerprint on again.
                SettingConfig.putOpenFingerprintTradeLogin(AccountUtil.getUser().getMobile(), false);
            }
            AccountUtil.closeAllTradeAccountFingerprintLogin();

            // The message includes AccountUtil.getFingerprintLoginDays. Choosing password login
            // opens the normal login dialog, and Cancel just closes.
            new CommonDialog(this)
                    .setContent(StringUtils.getString(R.string.fingerprint_trade_login_expired_des, AccountUtil.getFingerprintLoginDays()))
                    .setPositive(CyvavanApplication.getContext().getString(R.string.password_login), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showLoginDialog(tradeAccountType);  //密码登录
                        }
                    })
                    .setNegative(CyvavanApplication.getContext().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();
        } else {
            FingerprintLoginDialogFragment dialogFragment = FingerprintLoginDialogFragment.newInstance();
            dialogFragment.setFingerprintAuthenticationCallback(new FingerprintLoginDialogFragment.FingerprintAuthenticationCallback() {
                @Override
                public void onAuthenticationSuccess() {
                    // showLoginDialog runs first so that mTradeLoginDialog exists and is set up
                    // for this account type. The login call is then posted to the main handler so
                    // it runs after this callback returns, using the decrypted stored credentials
                    // for this account's type and number.
                    showLoginDialog(tradeAccountType);  //指纹登录
                    if (AccountUtil.isSpFutureAccount() && tradeAccountType == TradeConstant.TradeAccountType.FUTURES) {
                        return;
                    }
                    ThreadUtils.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            mTradeLoginDialog.loginTradeAccount(SettingConfig.getDecryptFingerprintTradeAccount(tradeMultipleAccountItem.getType(), tradeMultipleAccountItem.getTradeAccountNumber()), true);
                        }
                    });
                }

                @Override
                public void onAuthenticationFailure() {
                }

                @Override
                public void onPasswordLogin() {
                    // The user can leave the fingerprint prompt for the password dialog at any
                    // time.
                    showLoginDialog(tradeAccountType);  //密码登录
                }
            }, tradeMultipleAccountItem);
            dialogFragment.showDialog();
        }
    }

    private void showLoginDialog(TradeConstant.TradeAccountType type) {
        // SP futures accounts cannot log in here: a toast is shown and no dialog opens. Other
        // types, and non-SP accounts, continue.
        if (AccountUtil.isSpFutureAccount() && type == TradeConstant
                .TradeAccountType.FUTURES) {
            MToast.makeShort(R.string.tips_futures_ps);
            return;
        }
        List<TradeMultipleAccountItem> accountList = AccountUtil.getTradeAccountList(type);
        // The dialog is built once, but the account list and all three listeners are set again on
        // every call, so the latest account type and callbacks always apply.
        if (mTradeLoginDialog == null) {
            mTradeLoginDialog = TradeLoginDialog.newInstance("交易");
        }
        mTradeLoginDialog.setMultipleAccountList(accountList, type).setLoginFuturesListener(new TradeLoginDialog.LoginFuturesListener() {
            @Override
            public void onSuccess() {
                ModifyTradePasswordActivity.start(SettingActivity.this, TradeConstant.OpenAccountType.FUTURES);
            }

            @Override
            public void onFailure() {

            }
        }).setLoginStockListener(new TradeLoginDialog.LoginStockListener() {
            @Override
            public void onSuccess(TradeConstant.StockType type) {
                // Any stock login success opens the securities password screen, whatever StockType
                // is reported.
                ModifyTradePasswordActivity.start(SettingActivity.this, TradeConstant.OpenAccountType.SECURITIES);
            }

            @Override
            public void onFailure(TradeConstant.StockType type) {

            }
        }).setFundLoginListener(new TradeLoginDialog.LoginFundListener() {
            @Override
            public void onSuccess() {
                ModifyTradePasswordActivity.start(SettingActivity.this, TradeConstant.OpenAccountType.FUND);
            }

            @Override
            public void onFailure() {

            }
        });

        // Failure callbacks are empty, so a failed login only leaves the dialog's own handling.
        mTradeLoginDialog.showDialog();
    }

    /**
     * 开始更新合约
     */
    private void startUpdateContract() {
        // Ignores a repeated fast tap so that no second timeout or contract load is started.
        if (ButtonUtil.isFastDoubleClick()) {
            return;
        }
        if (mUpdateContractDialog == null) {
            mUpdateContractDialog = new DialogUtil(this);
        }
        // The wait dialog opens before the timeout is posted and the load starts, so a result or
        // timeout that arrives quickly always finds it showing.
        mUpdateContractDialog.showWaitDialog(false, StringUtils.getString(R.string.setting_updating_contract));
        // The timeout runs on the main handler after 15 seconds even if a result came earlier;
        // updateContractTimeout checks whether the dialog is still showing before acting.
        // A timeout still pending from an earlier update is removed first.
        ThreadUtils.getMainHandler().removeCallbacks(mUpdateContractTimeoutRunnable);
        ThreadUtils.getMainHandler().postDelayed(mUpdateContractTimeoutRunnable, UPDATE_CONTRACT_TIMEOUT);
        // The outcome of this load is reported through receiveContractUpdateSuccess,
        // receiveContractUpdateFail or receiveContractNoNeedUpdate, which are called from outside
        // this class.
        CyvavanDatabaseManager.getInstance().initContract();
    }

    /**
     * 收到合约更新成功事件
     */
    public void receiveContractUpdateSuccess() {
        // Closes the dialog, shows a done toast and reloads the last-update label from preferences
        // so the new time is displayed.
        dismissUpdateContractDialog();
        MToast.makeShort(R.string.setting_update_contract_finish);
        initUpdateContractRightView();
    }

    /**
     * 收到合约更新失败事件
     */
    public void receiveContractUpdateFail() {
        // A failure only closes the dialog and shows no message.
        dismissUpdateContractDialog();
    }

    /**
     * 合约不需要更新
     */
    public void receiveContractNoNeedUpdate() {
        // No update was needed, so the time label is left as it is.
        dismissUpdateContractDialog();
        MToast.makeShort(R.string.setting_contract_is_newest);
    }

    /**
     * 关闭更新 dialog
     */
    private void dismissUpdateContractDialog() {
        // Safe to call before any update was started, since the dialog may not exist yet.
        if (mUpdateContractDialog != null) {
            mUpdateContractDialog.dismissWaitDialog();
        }
    }

    /**
     * 更新合约超时
     */
    private void updateContractTimeout() {
        // The failure toast appears only while the dialog is still up. For example, if success
        // arrives after 3 s and closes the dialog, the check here at 15 s finds it not showing and
        // does nothing.
        if (mUpdateContractDialog != null && mUpdateContractDialog.isShowing()) {
            mUpdateContractDialog.dismissWaitDialog();
            MToast.makeShort(R.string.setting_update_contract_fail);
        }
    }

    @Override
    public boolean getNeedRegisterBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onRestart() {
        // Status bar style and navigation bar colour are applied again from the current skin
        // whenever the user comes back to this screen, for example after changing the skin on
        // SkinSettingActivity.
        super.onRestart();
        AppStatusBarUtil.setStatusBarStyle(this);       //设置状态栏颜色
        this.getWindow().setNavigationBarColor(SkinManager.get().getColor(this.getContext(), R.color.color_bg));
    }
}
