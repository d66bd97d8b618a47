/*
 * Runs the account flows behind login, registration, password recovery, phone change,
 * due-diligence submission and account switching. User input becomes JSON request bodies for
 * UserModel and CyvavanPactModel, outcomes are published through the public LiveData fields, and
 * most failures go to errorData as a LoginError. A login request passes through toLogin, which on
 * a full success stores the login data and starts the agreement, structured-product and user-info
 * requests; the screen learns the result through loginData or dueDiligenceData only after
 * getUserInfo has stored the user. The switching paths in userChange and reductionLoginBean reuse
 * the same follow-up requests and finish in loginSuccessSetting, which broadcasts the new login
 * state. Every Rx subscription made here is added to one CompositeDisposable in onSubscribe and
 * disposed together in onCleared.
 */
package com.cyvavan.home.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.cyvavan.R;
import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.base.helper.CommonObserver;
import com.cyvavan.base.livedata.NoStickyLiveData;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.base.utils.AutoDeviceUtils;
import com.cyvavan.base.utils.sensors.SensorsLoginEvent;
import com.cyvavan.base.utils.sensors.SensorsSdkUtil;
import com.cyvavan.home.bean.DeviceSignAgreementStateBean;
import com.cyvavan.home.bean.DevicesPactStatusRequestBean;
import com.cyvavan.home.bean.LoginBean;
import com.cyvavan.home.bean.LoginError;
import com.cyvavan.home.bean.OpenIdBean;
import com.cyvavan.home.bean.SmsCodeBean;
import com.cyvavan.home.bean.StructuredProductsBean;
import com.cyvavan.home.bean.User;
import com.cyvavan.home.me.bean.UserChangeBean;
import com.cyvavan.home.me.bean.UserCompanyBean;
import com.cyvavan.home.me.bean.UserLocalSettingBean;
import com.cyvavan.home.me.bean.ZaInviteBean;
import com.cyvavan.home.model.CyvavanPactModel;
import com.cyvavan.home.model.LoginSourceDataManager;
import com.cyvavan.home.model.UserChangeManager;
import com.cyvavan.home.model.UserModel;
import com.cyvavan.home.push.modle.PushModle;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.helper.LoginHelper;
import com.cyvavan.home.ui.helper.UserLocalSettingHelper;
import com.cyvavan.market.model.OptionalModel;
import com.cyvavan.market.quotation.chart.helper.JsonUtil;
import com.cyvavan.market.utils.Pact;
import com.cyvavan.market.viewmodel.BmpViewModel;
import com.cyvavan.trade.bean.LoginState;
import com.cyvavan.trade.common.LoginType;
import com.cyvavan.trade.model.TradeSocketManager;
import com.cyvavan.trade.receiver.LoginStateManager;
import com.cyvavan.trade.receiver.TokenStatusManager;
import com.cyvavan.trade.receiver.UserInfoStateManager;
import com.selnerex.common.config.SettingConfig;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.internal.LinkedTreeMap;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * Owns its own model instances, created in the constructor, so nothing here is shared with other
 * view models except the app-wide singletons it calls, such as AccountUtil, LoginHelper and the
 * managers.
 */
public class LoginViewModel extends AndroidViewModel {
    /**
     * Key for the small map that the third-party login methods hand to toLogin; toLogin reads the
     * value back and, after a full success, stores it in SPUtils under LAST_THIRD_LOGIN_TYPE.
     */
    private final String SAVE_THIRD_TYPE = "save_third_type";
    private UserModel userModel;
    private BmpViewModel bmpViewModel;
    private OptionalModel mOptionalModel;
    private CyvavanPactModel pactModel;
    /**
     * Each LiveData is fed by one request: smsData by getVerificationCode, pwdLiveData by
     * initPassword, checkPhoneLiveData by checkPhone and updatePhoneLiveData by updatePhone;
     * loginData is set by getUserInfo when no due diligence is needed. errorData is shared by
     * nearly every request, so an observer cannot tell from it alone which call failed.
     */
    public MutableLiveData<SmsCodeBean> smsData = new MutableLiveData<>();
    public MutableLiveData<LoginBean> loginData = new MutableLiveData<>();
    public MutableLiveData<LoginError> errorData = new MutableLiveData<>();
    public MutableLiveData<Boolean> pwdLiveData = new MutableLiveData<>();
    /**
     * Set to true by retrievePassword and retrieveCompanyPassword2 when the server answers code
     * 200.
     */
    public MutableLiveData<Boolean> retrievePwdLiveData = new MutableLiveData<>();
    public MutableLiveData<String> checkPhoneLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> updatePhoneLiveData = new MutableLiveData<>();
    /**
     * Fed only by getUserInfoToBusiness: true when the user was fetched with code 200 and non-null
     * data, false for any other answer or a transport error.
     */
    public NoStickyLiveData<Boolean> isUserInfoData = new NoStickyLiveData<>();
    /**
     * Gets the stored LoginBean instead of loginData when the fetched user needs due diligence;
     * dueDiligenceSubData is posted by submitDueDiligence.
     */
    public MutableLiveData<LoginBean> dueDiligenceData = new MutableLiveData<>();
    public MutableLiveData<Boolean> dueDiligenceSubData = new MutableLiveData<>();
    /**
     * openIdLiveData is filled by toLogin when a login answer carries an open_id; zaInviteLiveData
     * by fundAccountInvite.
     */
    public MutableLiveData<OpenIdBean> openIdLiveData = new MutableLiveData<>();
    public MutableLiveData<ZaInviteBean> zaInviteLiveData = new MutableLiveData<>();
    //选择公司
    public MutableLiveData<List<LoginBean.CompanyBean>> companyLiveData = new MutableLiveData<>();
    /**
     * Fed only by retrieveCompanyPassword1, with null when the 200 answer has no data.
     */
    public MutableLiveData<UserCompanyBean> userCompanyLiveData = new MutableLiveData<>();
    //切换用户
    public MutableLiveData<Boolean> userChangeLiveData = new MutableLiveData<>();
    /**
     * Codes set on the client side inside LoginError rather than read from an HTTP status:
     * INFO_ERROR marks a failed user-info fetch after login, LOGIN_ERROR marks being offline, a
     * missing login answer, and the default of analysisErrorBody.
     */
    private static final String INFO_ERROR = "401";
    private static final String LOGIN_ERROR = "404";
    /**
     * Collects the disposable of every subscription started here so onCleared can cancel any
     * request still running once the view model is gone.
     */
    private CompositeDisposable mCompositeDisposable;

    public LoginViewModel(Application application) {
        super(application);
        // The models are plain instances created per view model; nothing is injected.
        userModel = new UserModel();
        bmpViewModel = new BmpViewModel();
        mOptionalModel = new OptionalModel();
        pactModel = new CyvavanPactModel();
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * 获取验证码 -登录
     *
     * @param phone 手机号
     */
    public void getVerificationCode(String phone) {
        // Login variant of the code request; the map is built here and signed and sent by the map
        // overload.
        Map<String, String> map = new HashMap<>();
        map.put("device_id", AutoDeviceUtils.getDeviceId());
        map.put("send_type", "login");
        map.put("phone", phone);
        getVerificationCode(map);
    }

    /**
     * 获取验证码 -绑定手机号
     *
     * @param phone    手机号
     * @param sendType 发送验证码类型
     */
    public void getVerificationCode(String phone, String sendType) {
        // Same as the login variant but with a caller-chosen send_type, used for purposes such as
        // binding a phone.
        Map<String, String> map = new HashMap<>();
        map.put("device_id", AutoDeviceUtils.getDeviceId());
        map.put("phone", phone);
        map.put("send_type", sendType);
        getVerificationCode(map);
    }

    /**
     * The map must hold at least one entry, because the trailing separator is removed by deleting
     * the last character of the joined string.
     */
    public void getVerificationCode(Map<String, String> map) {
        // Offline calls never reach the server; they end in the LoginError built in the else
        // branch.
        if (NetworkUtils.isConnected()) {
            StringBuilder sbContent = new StringBuilder();
            // Joins entries in the HashMap's own iteration order, not insertion order; for
            // phone=138, send_type=login, device_id=d the result is the three key=value pairs
            // joined by "&" in whatever order the map yields them.
            for (String key : map.keySet()) {
                sbContent.append(key);
                sbContent.append("=");
                sbContent.append(map.get(key));
                sbContent.append("&");
            }
            // Drops the final "&" left by the loop, so "a=1&b=2&" becomes "a=1&b=2".
            sbContent.deleteCharAt(sbContent.length() - 1);
            // The joined string goes through SettingConfig.encryptByPublicKey and the output is
            // sent as the sign field of the JSON body, while the map itself is sent alongside it.
            String signValue = SettingConfig.encryptByPublicKey(sbContent.toString());

            JsonObject object = new JsonObject();
            object.addProperty("sign", signValue);

            userModel.getVerificationCode(map, object.toString()).subscribe(new Observer<BaseObjectBean<SmsCodeBean>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    mCompositeDisposable.add(d);
                }

                @Override
                public void onNext(BaseObjectBean<SmsCodeBean> response) {
                    // Posts whatever data the response carries, which can be null; this path does
                    // not check the response code.
                    smsData.setValue(response.getData());
                }

                @Override
                public void onError(Throwable e) {
                    // Transport and HTTP errors are turned into a LoginError by analysisErrorBody,
                    // which tries to read the server's code and msg from the error body.
                    LoginError error = analysisErrorBody(e);
                    errorData.setValue(error);
                }

                @Override
                public void onComplete() {
                }
            });
        } else {
            // Offline result, also used by every other request method here: code LOGIN_ERROR with
            // the network_err string resource.
            LoginError error = new LoginError();
            error.setCode(LOGIN_ERROR);
            error.setMessage(getApplication().getResources().getString(R.string.network_err));
            errorData.setValue(error);
        }
    }

    /**
     * Base body shared by every login method: device identity fields plus scope basic; each caller
     * then adds its own grant_type and credentials. device_model joins manufacturer and model with
     * one space, for example a maker "Acme" and model "X1" give "Acme X1".
     */
    private JsonObject getLoginJsonObject() {
        JsonObject object = new JsonObject();
        object.addProperty("scope", "basic");
        object.addProperty("device_id", AutoDeviceUtils.getDeviceId());
        object.addProperty("device_name", LoginHelper.getDevicesName());
        object.addProperty("device_type", "Android");
        object.addProperty("device_model", DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel());
        object.addProperty("device_version", DeviceUtils.getSDKVersionName());
        return object;
    }

    /**
     * 手机验证码登录
     */
    public void smsLogin(String phone, String truthCode, String invitationCode, String companyId) {
        // SMS-code login sends the code as password with pwd_type sms_code, and unlike the
        // password logins it also sends channel and invitationCode, which can register a new
        // account.
        if (NetworkUtils.isConnected()) {
            JsonObject object = getLoginJsonObject();
            object.addProperty("grant_type", "password");
            object.addProperty("login_type", "phone");
            object.addProperty("username", phone);
            object.addProperty("pwd_type", "sms_code");
            object.addProperty("password", truthCode);
            object.addProperty("channel", CyvavanApplication.getApp().getChannel());
            object.addProperty("invitationCode", invitationCode);
            // An empty or null companyId leaves company_id out entirely; the same rule holds in
            // pwdLogin and emailLogin.
            if (!TextUtils.isEmpty(companyId)) {
                object.addProperty("company_id", companyId);
            }
            // The phone is passed as the remembered login string; thirdType and strMap are null,
            // so an open_id answer yields an OpenIdBean without a third type and no third-party
            // type is saved.
            toLogin(object.toString(), phone, null, "手机验证码登录", null);
        } else {
            LoginError error = new LoginError();
            error.setCode(LOGIN_ERROR);
            error.setMessage(getApplication().getResources().getString(R.string.network_err));
            errorData.setValue(error);
        }
    }

    /**
     * 手机号密码登录
     */
    public void pwdLogin(String phone, String pwd, String companyId) {
        // Phone and password login: pwd_type secret, no channel or invitation code.
        if (NetworkUtils.isConnected()) {
            JsonObject object = getLoginJsonObject();
            object.addProperty("grant_type", "password");
            object.addProperty("login_type", "phone");
            object.addProperty("username", phone);
            object.addProperty("pwd_type", "secret");
            object.addProperty("password", pwd);
            if (!TextUtils.isEmpty(companyId)) {
                object.addProperty("company_id", companyId);
            }
            toLogin(object.toString(), phone, null, "手机号密码登录", null);
        } else {
            LoginError error = new LoginError();
            error.setCode(LOGIN_ERROR);
            error.setMessage(getApplication().getResources().getString(R.string.network_err));
            errorData.setValue(error);
        }
    }

    /**
     * 邮箱密码登录
     */
    public void emailLogin(String email, String pwd, String companyId) {
        // Same body as pwdLogin but with login_type email; the email, not a phone, becomes the
        // remembered login string.
        if (NetworkUtils.isConnected()) {
            JsonObject object = getLoginJsonObject();
            object.addProperty("grant_type", "password");
            object.addProperty("login_type", "email");
            object.addProperty("username", email);
            object.addProperty("pwd_type", "secret");
            object.addProperty("password", pwd);
            if (!TextUtils.isEmpty(companyId)) {
                object.addProperty("company_id", companyId);
            }
            toLogin(object.toString(), email, null, "邮箱密码登录", null);
        } else {
            LoginError error = new LoginError();
            error.setCode(LOGIN_ERROR);
            error.setMessage(getApplication().getResources().getString(R.string.network_err));
            errorData.setValue(error);
        }
    }

    /**
     * 第三方登录
     */
    public void otherLogin(String code, String thirdType) {
        // Third-party login sends only the code and third_type, with no username; the null phone
        // means saveUserLoginString receives null on success. Passing thirdType lets toLogin
        // attach it to an OpenIdBean when the server asks for a phone to be bound.
        if (NetworkUtils.isConnected()) {
            JsonObject object = getLoginJsonObject();
            object.addProperty("grant_type", "third_login");
            object.addProperty("code", code);
            object.addProperty("third_type", thirdType);

            // A single-entry map carrying the third type, so a full success records it as the last
            // third-party login type.
            Map<String, String> strMap = new HashMap<>();
            strMap.put(SAVE_THIRD_TYPE, thirdType);
            toLogin(object.toString(), null, thirdType, LoginHelper.getThirdTypeString(thirdType), strMap);
        } else {
            LoginError error = new LoginError();
            error.setCode(LOGIN_ERROR);
            error.setMessage(getApplication().getResources().getString(R.string.network_err));
            errorData.setValue(error);
        }
    }

    /**
     * 第三方登录绑定手机号
     */
    public void otherBindPhoneLogin(String open_id, String third_type, String phone, String code, String invitationCode) {
        // Second step of a third-party login: open_id and third_type come from an earlier
        // openIdLiveData value, and the phone with its SMS code goes in as username and password.
        // thirdType is passed to toLogin as null, so another open_id answer would carry no third
        // type.
        if (NetworkUtils.isConnected()) {
            JsonObject object = getLoginJsonObject();
            object.addProperty("grant_type", "third_login");
            object.addProperty("username", phone);
            object.addProperty("password", code);
            object.addProperty("open_id", open_id);
            object.addProperty("third_type", third_type);
            object.addProperty("channel", CyvavanApplication.getApp().getChannel());
            object.addProperty("invitationCode", invitationCode);
            Map<String, String> map = new HashMap<>();
            map.put(SAVE_THIRD_TYPE, third_type);
            toLogin(object.toString(), phone, null, LoginHelper.getThirdTypeString(third_type), map);
        } else {
            LoginError error = new LoginError();
            error.setCode(LOGIN_ERROR);
            error.setMessage(getApplication().getResources().getString(R.string.network_err));
            errorData.setValue(error);
        }
    }

    /**
     * 移动云盾验证一键登录
     */
    public void cmccAuthLogin(String token) {
        // One-click login: the token from the carrier verification goes in the password field with
        // grant_type phone_auth; no phone is known here, so null is stored as the login string.
        if (NetworkUtils.isConnected()) {
            JsonObject object = getLoginJsonObject();
            object.addProperty("password", token);
            object.addProperty("grant_type", "phone_auth");
            object.addProperty("channel", CyvavanApplication.getApp().getChannel());
            toLogin(object.toString(), null, null, "一键登录", null);
        } else {
            LoginError error = new LoginError();
            error.setCode(LOGIN_ERROR);
            error.setMessage(getApplication().getResources().getString(R.string.network_err));
            errorData.setValue(error);
        }
    }

    /**
     * phone is the string remembered after success, thirdType is only used for an OpenIdBean,
     * loginType is the label sent to the analytics start and end events, and strMap may carry the
     * third type to remember.
     */
    private void toLogin(String jsonStr, String phone, String thirdType, String loginType, Map<String, String> strMap) {
        //埋点 登录事件开始
        SensorsLoginEvent.trackLoginEvStart();
        // Any stored login is cleared before the request, so a failed attempt never leaves an
        // earlier session's data behind.
        AccountUtil.clearLoginData();
        userModel.getLoginData(jsonStr).subscribe(new Observer<BaseObjectBean<LoginBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(BaseObjectBean<LoginBean> response) {
                // Branches are checked in order: a company list wins over an open_id, and only an
                // answer with neither counts as a completed login. A null response or null data is
                // treated as a failure.
                if (response != null && response.getData() != null) {
                    LoginBean loginBean = response.getData();
                    if (CollectionUtils.isNotEmpty(loginBean.getCompany_list())) {
                        companyLiveData.postValue(loginBean.getCompany_list());
                    } else if (!TextUtils.isEmpty(loginBean.getOpen_id())) {
                        OpenIdBean openIdBean = new OpenIdBean(loginBean.getOpen_id(), thirdType);
                        openIdLiveData.postValue(openIdBean);
                    } else {
                        //最后一次的第三方登录保存
                        if (strMap != null && !TextUtils.isEmpty(strMap.get(SAVE_THIRD_TYPE))) {
                            // Recorded only on a full success, so an abandoned company choice or
                            // phone binding does not overwrite the last third-party login type.
                            SPUtils.getInstance().put("LAST_THIRD_LOGIN_TYPE", strMap.get(SAVE_THIRD_TYPE));
                        }
                        // Receives null for one-click and plain third-party logins, since those
                        // callers pass no phone.
                        LoginHelper.getInstances().saveUserLoginString(phone);
                        //埋点 注册成功
                        if (loginBean.isRegister()) {
                            // For a fresh registration the stored source URL goes into the
                            // registration event only when non-empty, and the source data is
                            // cleared either way so it is not reused for a later registration.
                            String url = LoginSourceDataManager.getInstance().getUrl();
                            if (!TextUtils.isEmpty(url)) {
                                //埋点 注册成功
                                SensorsLoginEvent.trackRegister(url);
                            }
                            //注册后保存登录渠道来源清除
                            LoginSourceDataManager.getInstance().clear();
                        }

                        //埋点 登录完成页
                        SensorsLoginEvent.trackLoginEvEnd(loginType, true, loginBean.isRegister(), "");
                        // Login data is saved before the follow-up requests are started, and
                        // getUserInfo later posts AccountUtil.getLoginData(), so this step has to
                        // come first.
                        AccountUtil.saveLoginData(response.getData());


                        //记录登录成功，不记录token
                        TokenStatusManager.getInstance().addTokenLog("登录获取token成功", loginBean.getUser_no());
                        //连接交易socket
                        TradeSocketManager.getInstance().connect();
                        // The three follow-ups are started one after another without waiting for
                        // each other; only getUserInfo decides what the screen sees, so agreement
                        // or structured-product failures do not block the login.
                        getUserAgreement(createPactParams());
                        getTradeStructuredStatus();
                        getUserInfo();
                    }
                } else {
                    // A null response falls back to the literal message and LOGIN_ERROR; a
                    // response with null data keeps the server's msg and its numeric code as a
                    // string.
                    String message = response != null ? response.getMsg() : "登录失败";
                    String code = response != null ? ("" + response.getCode()) : LOGIN_ERROR;
                    //埋点 登录完成页
                    SensorsLoginEvent.trackLoginEvEnd(loginType, false, false, message);
                    errorData.postValue(new LoginError(code, message));
                }
            }

            @Override
            public void onError(Throwable e) {
                // Clears again because the earlier clear could be followed by partial saves on
                // another path; a failed login leaves no login data stored.
                AccountUtil.clearLoginData();
                //埋点 登录完成页
                SensorsLoginEvent.trackLoginEvEnd(loginType, false, false, e.getMessage());
                // Uses setValue here while onNext uses postValue; both end on errorData.
                LoginError error = analysisErrorBody(e);
                errorData.setValue(error);

                // The token log and error report record only the exception message, not any token.
                TokenStatusManager.getInstance().addTokenLog("登录失败", e.getMessage());
                //上报异常
                TokenStatusManager.getInstance().postTokenErrToBugly("登录失败" + e.getMessage(), e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The four agreements queried after each login or switch, sent in this fixed order; adding one
     * here makes every caller of getUserAgreement ask for it.
     */
    private List<DevicesPactStatusRequestBean.Pact> createPactParams() {
        List<DevicesPactStatusRequestBean.Pact> list = new ArrayList<>();
        list.add(new DevicesPactStatusRequestBean.Pact(Pact.US_LOGIN_AGREEMENT.toString()));
        list.add(new DevicesPactStatusRequestBean.Pact(Pact.FUTURE_SUBSCRIBE_AGREEMENT.toString()));
        list.add(new DevicesPactStatusRequestBean.Pact(Pact.DARK_POOL_RISK_DISCLOSURE.toString()));
        list.add(new DevicesPactStatusRequestBean.Pact(Pact.PreIPO_T_C.toString()));
        return list;
    }


    /**
     * Last step of a login: stores the user, settles the market connection and local settings,
     * then posts the result to loginData or dueDiligenceData.
     */
    private void getUserInfo() {
        // Captured before the request so the market URLs of the previous user can be compared with
        // the new ones after the save overwrites them.
        User oldUserInfo = AccountUtil.getUserInfo();
        userModel.getUserInfo().subscribe(new Observer<BaseObjectBean<User>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(BaseObjectBean<User> response) {
                // Success needs both non-null data and code 200; anything else clears the stored
                // login so the app is not left with a token but no user.
                if (response.getData() != null && response.getCode() == 200) {
                    //埋点用户登录标识
                    SensorsSdkUtil.get().login(response.getData().getUser().getCyvavan());
                    AccountUtil.saveUserInfo(response.getData());

                    // A market change event is sent when there was no earlier user, or when
                    // marketUrlIsChange reports that the market server differs from the previous
                    // user's.
                    if (oldUserInfo != null) {
                        //判断服务器地址不同 重新连接行情
                        if (AccountUtil.marketUrlIsChange(oldUserInfo, response.getData())) {
                            LoginHelper.getInstances().sendMarketChangeBus();
                        }
                    } else {
                        LoginHelper.getInstances().sendMarketChangeBus();
                    }

                    //用户本地设置
                    User.UserBean user = response.getData().getUser();
                    UserLocalSettingBean localData = UserLocalSettingHelper.getInstance().getUserLocalData(user.getCyvavan());
                    // Default local settings are created only the first time this cyvavan is seen,
                    // and existing settings are kept.
                    if (localData == null) {
                        UserLocalSettingHelper.getInstance().saveUserSetting(new UserLocalSettingBean(user.getCyvavan()));
                    }

                    // Marks the due-diligence check time as now and drops the user-data refresh
                    // time, so both timers start fresh for the new user.
                    SPUtils.getInstance().put("cache_due_diligence_time", TimeUtils.getNowMills());
                    SPUtils.getInstance().remove("cache_update_user_data_time");
                    // 是否需要尽职审查
                    if (user.isIsNeedDueDiligence()) {
                        // Both paths post the same stored LoginBean; only the LiveData differs,
                        // which lets the screen route a user who needs due diligence elsewhere.
                        dueDiligenceData.postValue(AccountUtil.getLoginData());
                    } else {
                        loginData.postValue(AccountUtil.getLoginData());
                    }
                } else {
                    // A user fetch that fails after a successful token request undoes the login
                    // and reports INFO_ERROR with the server's msg.
                    AccountUtil.clearLoginData();
                    LoginError error = new LoginError();
                    error.setCode(INFO_ERROR);
                    error.setMessage(response.getMsg());
                    errorData.setValue(error);
                }
            }

            @Override
            public void onError(Throwable e) {
                AccountUtil.clearLoginData();
                // A transport failure gives INFO_ERROR with a fixed message rather than the parsed
                // error body.
                LoginError error = new LoginError();
                error.setCode(INFO_ERROR);
                error.setMessage("用户信息获取失败");
                errorData.setValue(error);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Refreshes the stored user through LoginHelper.updateUserInfo without touching login data or
     * the market connection, reporting only a true or false outcome.
     */
    public void getUserInfoToBusiness() {
        userModel.getUserInfo().subscribe(new Observer<BaseObjectBean<User>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(BaseObjectBean<User> response) {
                if (response.getData() != null && response.getCode() == 200) {
                    LoginHelper.getInstances().updateUserInfo(response.getData());
                    isUserInfoData.postValue(true);
                } else {
                    isUserInfoData.postValue(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                isUserInfoData.postValue(false);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Refreshes only the market part of the user; a failed or non-200 answer changes nothing and
     * reports nothing.
     */
    public void updateUserMarket() {
        userModel.getUserMarket().subscribe(new Observer<BaseObjectBean<User.MarketBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(BaseObjectBean<User.MarketBean> response) {
                if (response.getData() != null && response.getCode() == 200) {
                    LoginHelper.getInstances().updateUserMarketInfo(response.getData());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 公共的协议
     */
    public void getUserAgreement(List<DevicesPactStatusRequestBean.Pact> items) {
        // The request body names the Android platform and the app version, so agreement state can
        // differ per app version.
        DevicesPactStatusRequestBean bean = new DevicesPactStatusRequestBean();
        bean.setPlatform("Android");
        bean.setPlatformVersion(AppUtils.getAppVersionName());
        bean.setItems(items);
        pactModel.getAgreementBatchStatus(JsonUtil.beanToJson(bean))
                .subscribe(new CommonObserver<BaseObjectBean<DeviceSignAgreementStateBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // CommonObserver's own onSubscribe is kept before registering the
                        // disposable.
                        super.onSubscribe(d);
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseObjectBean<DeviceSignAgreementStateBean> response) {
                        LogUtils.eTag("协议查询", "onNext: ");
                        // On code 200 with data the whole state is cached on disk as JSON under
                        // service_compliance_agreement, then the us_future_agreement bus event
                        // tells listeners to reread it; failures leave the earlier cache in place.
                        if (response.getCode() == 200 && response.getData() != null) {
                            CacheDiskStaticUtils.put("service_compliance_agreement", GsonUtils.toJson(response.getData()));
                            //通知协议状态更新
                            BusUtils.post("us_future_agreement");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.eTag("协议查询", "onError: ");
                    }
                });
    }

    /**
     * 查询结构化产品是否开通
     */
    public void getTradeStructuredStatus() {
        // The request runs only after isNeedRefreshToken calls onComplete; if the token step
        // fails, nothing is queried or stored.
        userModel.isNeedRefreshToken(new UserModel.TokenRefreshListener() {
            @Override
            public void onComplete(String token) {
                userModel.getTradeStructuredStatus()
                        .subscribe(new CommonObserver<BaseObjectBean<StructuredProductsBean>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                mCompositeDisposable.add(d);
                            }

                            @Override
                            public void onNext(BaseObjectBean<StructuredProductsBean> response) {
                                // Stores the open flag under key_structured_status only for a 200
                                // answer with data; otherwise the earlier value stays.
                                if (response.getCode() == 200 && response.getData() != null) {
                                    SPUtils.getInstance().put("key_structured_status", response.getData().getIsOpenStructuredProduct());
                                }
                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        });
            }

            @Override
            public void onError() {
            }
        });

    }

    /**
     * 尽职审查 提交
     *
     * @param fileDiff 文件数组转成的json
     */
    public void submitDueDiligence(String fileDiff) {
        // Submission also waits for isNeedRefreshToken; a failed token step ends silently without
        // posting dueDiligenceSubData.
        userModel.isNeedRefreshToken(new UserModel.TokenRefreshListener() {
            @Override
            public void onComplete(String token) {
                userModel.submitDueDiligence(fileDiff).subscribe(new Observer<BaseObjectBean>() {
                    // Per-observer flag carried from onNext to onComplete, so each submission
                    // decides on its own answer.
                    private boolean accepted;

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseObjectBean response) {
                        LogUtils.e("尽职审查接口返回  onNext");
                        accepted = response != null && response.getCode() == 200;
                        // The screen is notified on every answer and on errors alike; whether the
                        // stored user is marked as reviewed depends only on accepted.
                        dueDiligenceSubData.postValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("尽职审查接口返回  onError");
                        dueDiligenceSubData.postValue(true);
                    }

                    @Override
                    public void onComplete() {
                        // onComplete follows onNext only for a finished stream and is not called
                        // after onError, so the stored user is updated only when a 200 answer
                        // arrived.
                        if (accepted) {
                            AccountUtil.updateUserDueDiligence();
                        }
                    }
                });
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * ZA用户查询
     */
    public void fundAccountInvite(int fromType) {
        // fromType is not sent to the server; it is copied into whatever ZaInviteBean is posted.
        userModel.fundAccountInvite().subscribe(new Observer<BaseObjectBean<ZaInviteBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(BaseObjectBean<ZaInviteBean> response) {
                // A non-200 code, missing data or a transport error gives an empty invite with
                // isInvite false and an empty url. fromType is set on every result, so the
                // observer can tell which entry point asked.
                if (response != null && response.getCode() == 200 && response.getData() != null) {
                    ZaInviteBean data = response.getData();
                    // On code 200 with data the server data is used as it is.
                    data.setFromType(fromType);
                    zaInviteLiveData.postValue(data);
                } else {
                    ZaInviteBean data = new ZaInviteBean();
                    data.setIsInvite(false);
                    data.setInviteUrl("");
                    data.setFromType(fromType);
                    zaInviteLiveData.postValue(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                ZaInviteBean data = new ZaInviteBean();
                data.setIsInvite(false);
                data.setInviteUrl("");
                data.setFromType(fromType);
                zaInviteLiveData.postValue(data);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 找回密码
     */
    public void retrievePassword(int type, String value, String code, String pwd) {
        // type 0 means phone and any other value means email: type 1 sends email and validate_type
        // email, type 0 sends phone_number and validate_type phone.
        if (NetworkUtils.isConnected()) {
            JsonObject object = new JsonObject();
            if (type == 0) {
                object.addProperty("phone_number", value);
            } else {
                object.addProperty("email", value);
            }
            object.addProperty("sms_code", code);
            object.addProperty("password", pwd);
            object.addProperty("device_id", AutoDeviceUtils.getDeviceId());
            object.addProperty("validate_type", type == 0 ? "phone" : "email");
            // The sms_code field carries the verification code for both phone and email recovery.
            userModel.retrievePassword(object.toString()).subscribe(new Observer<BaseObjectBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    mCompositeDisposable.add(d);
                }

                @Override
                public void onNext(BaseObjectBean response) {
                    // Success is judged only by code 200; the data, if any, is ignored here.
                    if (response.getCode() == 200) {
                        retrievePwdLiveData.setValue(true);
                    } else {
                        LoginError error = new LoginError("" + response.getCode(), response.getMsg());
                        errorData.setValue(error);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    LoginError error = analysisErrorBody(e);
                    errorData.setValue(error);
                }

                @Override
                public void onComplete() {
                }
            });
        } else {
            LoginError error = new LoginError();
            error.setCode(LOGIN_ERROR);
            error.setMessage(getApplication().getResources().getString(R.string.network_err));
            errorData.setValue(error);
        }
    }

    /**
     * 找回密码
     */
    public void retrieveCompanyPassword1(int type, String value, String code, String pwd) {
        // Same request body as retrievePassword, but a 200 answer is read as company data for the
        // account instead of a plain success flag.
        if (NetworkUtils.isConnected()) {
            JsonObject object = new JsonObject();
            if (type == 0) {
                object.addProperty("phone_number", value);
            } else {
                object.addProperty("email", value);
            }
            object.addProperty("sms_code", code);
            object.addProperty("password", pwd);
            object.addProperty("device_id", AutoDeviceUtils.getDeviceId());
            object.addProperty("validate_type", type == 0 ? "phone" : "email");
            userModel.retrievePassword(object.toString()).subscribe(new Observer<BaseObjectBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    mCompositeDisposable.add(d);
                }

                @Override
                public void onNext(BaseObjectBean response) {
                    if (response.getCode() == 200) {
                        // A 200 answer without data posts null, which observers must handle as a
                        // valid result.
                        if (response.getData() == null) {
                            userCompanyLiveData.postValue(null);
                            return;
                        }
                        try {
                            // The data arrives untyped, so it is serialized back to JSON and
                            // parsed as UserCompanyBean.
                            UserCompanyBean userCompanyBean = GsonUtils.fromJson(GsonUtils.toJson(response.getData()), UserCompanyBean.class);
                            userCompanyLiveData.postValue(userCompanyBean);
                        } catch (Exception exception) {
                            // A 200 answer whose data does not parse is reported with code 200 and
                            // a fixed message.
                            LoginError error = new LoginError("" + response.getCode(), "数据异常");
                            errorData.setValue(error);
                        }
                    } else {
                        LoginError error = new LoginError("" + response.getCode(), response.getMsg());
                        errorData.setValue(error);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    LoginError error = analysisErrorBody(e);
                    errorData.setValue(error);
                }

                @Override
                public void onComplete() {
                }
            });
        } else {
            LoginError error = new LoginError();
            error.setCode(LOGIN_ERROR);
            error.setMessage(getApplication().getResources().getString(R.string.network_err));
            errorData.setValue(error);
        }
    }

    /**
     * Same as retrievePassword with company_id added, presumably after the company list from
     * retrieveCompanyPassword1; the value is sent even when null or empty.
     */
    public void retrieveCompanyPassword2(int type, String value, String code, String pwd, String companyId) {
        if (NetworkUtils.isConnected()) {
            JsonObject object = new JsonObject();
            if (type == 0) {
                object.addProperty("phone_number", value);
            } else {
                object.addProperty("email", value);
            }
            object.addProperty("sms_code", code);
            object.addProperty("password", pwd);
            object.addProperty("device_id", AutoDeviceUtils.getDeviceId());
            object.addProperty("validate_type", type == 0 ? "phone" : "email");
            object.addProperty("company_id", companyId);
            userModel.retrievePassword(object.toString()).subscribe(new Observer<BaseObjectBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    mCompositeDisposable.add(d);
                }

                @Override
                public void onNext(BaseObjectBean response) {
                    if (response.getCode() == 200) {
                        retrievePwdLiveData.setValue(true);
                    } else {
                        LoginError error = new LoginError("" + response.getCode(), response.getMsg());
                        errorData.setValue(error);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    LoginError error = analysisErrorBody(e);
                    errorData.setValue(error);
                }

                @Override
                public void onComplete() {
                }
            });
        } else {
            LoginError error = new LoginError();
            error.setCode(LOGIN_ERROR);
            error.setMessage(getApplication().getResources().getString(R.string.network_err));
            errorData.setValue(error);
        }
    }

    /**
     * 登录成功后的设置操作
     */
    public void loginSuccessSetting(boolean isShowDialog) {
        //修改登录成功标识
        UserChangeManager.INSTANCE.loginSuccessUpd();
        //注册个推
        PushModle.registerGeTui();
        //同步自选数据
        mOptionalModel.switchUserOptional();
        //登录成功
        if (!AccountUtil.isGuest()) {
            //通知获取用户信息成功
            BusUtils.post("getUserInfoSuccess");
            //粘性通知登录状态变更
            BusUtils.postSticky("changeLoginState");
            // Trade login state for a non-guest: phone login type, with isShowDialog passed as the
            // dialog flag, posted to LoginStateManager.
            LoginState tradeLoginState = new LoginState();
            tradeLoginState.setPhoneLogin(true);
            tradeLoginState.setType(LoginType.PHONE);
            tradeLoginState.setDiaLogIntercept(isShowDialog);
            //通知交易登录状态
            LoginStateManager.getInstance().mLoginLiveData.postValue(tradeLoginState);

        }
        // Trade accounts are read twice; the refresh event is sent only when the list is non-null
        // and non-empty.
        if (AccountUtil.getTradeAccounts() != null && AccountUtil.getTradeAccounts().size() != 0) {
            //通知交易账户列表刷新
            BusUtils.post("trade_account_update");
        }
        //连接交易socket
        TradeSocketManager.getInstance().connect();
        // Runs for guests too, after the socket connect.
        bmpViewModel.queryRemainingTimes();
    }

    /**
     * 保存密码
     */
    public void initPassword(String pwd) {

        // Offline check happens before the token step; an online call whose token step fails ends
        // silently.
        if (NetworkUtils.isConnected()) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("password", pwd);
            userModel.isNeedRefreshToken(new UserModel.TokenRefreshListener() {
                @Override
                public void onComplete(String token) {
                    userModel.initPassword(jsonObject.toString()).subscribe(new Observer<BaseObjectBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(BaseObjectBean response) {
                            // The analytics label is fixed to the SMS-code login type whatever way
                            // the user signed in.
                            if (response.getCode() == 200) {
                                //埋点 设置登录密码
                                SensorsLoginEvent.trackSetLoginPwd("手机验证码登录", true);
                                pwdLiveData.setValue(true);
                            } else {
                                LoginError error = new LoginError("" + response.getCode(), response.getMsg());
                                errorData.setValue(error);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            LoginError error = analysisErrorBody(e);
                            errorData.setValue(error);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
                }

                @Override
                public void onError() {

                }
            });

        } else {
            LoginError error = new LoginError();
            error.setCode(LOGIN_ERROR);
            error.setMessage(getApplication().getResources().getString(R.string.network_err));
            errorData.setValue(error);
        }
    }

    /**
     * Verifies a phone and SMS code; the posted value is the code entry of the answer's data, not
     * a success flag.
     */
    public void checkPhone(String phone, String code) {
        if (NetworkUtils.isConnected()) {
            JsonObject object = new JsonObject();
            object.addProperty("phone_number", phone);
            object.addProperty("sms_code", code);
            object.addProperty("device_id", AutoDeviceUtils.getDeviceId());
            userModel.checkPhone(object.toString()).subscribe(new Observer<BaseObjectBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    mCompositeDisposable.add(d);
                }

                @Override
                public void onNext(BaseObjectBean response) {
                    if (response.getCode() == 200) {
                        // Expects the 200 answer's data to be a Gson map holding a string under
                        // code.
                        LinkedTreeMap treeMap = (LinkedTreeMap) response.getData();
                        String result = (String) treeMap.get("code");
                        checkPhoneLiveData.postValue(result);
                    } else {
                        LoginError error = new LoginError("" + response.getCode(), response.getMsg());
                        errorData.setValue(error);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    LoginError error = analysisErrorBody(e);
                    errorData.setValue(error);
                }

                @Override
                public void onComplete() {
                }
            });
        } else {
            LoginError error = new LoginError();
            error.setCode(LOGIN_ERROR);
            error.setMessage(getApplication().getResources().getString(R.string.network_err));
            errorData.setValue(error);
        }
    }

    /**
     * authType 1 sends auth_type phone and any other value sends email; auth_email is added only
     * for authType 2, so authType 2 gives auth_email plus auth_type email, while authType 3 gives
     * auth_type email without auth_email.
     */
    public void updatePhone(String oldPhone, String email, String newPhone, String oldCode, String newCode, int authType) {
        if (NetworkUtils.isConnected()) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("old_phone", oldPhone);
            if (authType == 2) {
                jsonObject.addProperty("auth_email", email);
            }
            // code carries the code for the old identity and sms_code the one for the new phone.
            jsonObject.addProperty("code", oldCode);
            jsonObject.addProperty("new_phone", newPhone);
            jsonObject.addProperty("sms_code", newCode);
            jsonObject.addProperty("device_id", AutoDeviceUtils.getDeviceId());
            jsonObject.addProperty("submitSource", "APP");
            jsonObject.addProperty("auth_type", authType == 1 ? "phone" : "email");
            userModel.updatePhone(jsonObject.toString()).subscribe(new Observer<BaseObjectBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    mCompositeDisposable.add(d);
                }

                @Override
                public void onNext(BaseObjectBean response) {
                    if (response.getCode() == 200) {
                        updatePhoneLiveData.postValue(true);
                    } else {
                        LoginError error = new LoginError("" + response.getCode(), response.getMsg());
                        errorData.setValue(error);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    LoginError error = analysisErrorBody(e);
                    errorData.setValue(error);
                }

                @Override
                public void onComplete() {
                }
            });
        } else {
            LoginError error = new LoginError();
            error.setCode(LOGIN_ERROR);
            error.setMessage(getApplication().getResources().getString(R.string.network_err));
            errorData.setValue(error);
        }
    }

    private void sendMessage() {
    }

    /**
     * Starts from LOGIN_ERROR with request_fail and overwrites only what it can read, so every
     * path returns a usable error.
     */
    private LoginError analysisErrorBody(Throwable e) {
        LoginError error = new LoginError();
        error.setCode(LOGIN_ERROR);
        error.setMessage(CyvavanApplication.getContext().getString(R.string.request_fail));
        // Timeouts and unknown hosts are told apart before the cast, since neither has an HTTP
        // body to read.
        if (e instanceof SocketTimeoutException) {
            error.setCode(LOGIN_ERROR);
            error.setMessage(CyvavanApplication.getContext().getString(R.string.request_time_out));
        } else if (e instanceof UnknownHostException) {
            error.setCode(LOGIN_ERROR);
            error.setMessage(CyvavanApplication.getContext().getString(R.string.request_fail));
        } else {
            try {

                // Any other throwable is treated as an HttpException; a failed cast, an unreadable
                // body or non-JSON text falls to the catch and keeps the defaults.
                HttpException httpException = (HttpException) e;
                ResponseBody errorBody = httpException.response().errorBody();
                if (errorBody == null) {
                    return error;
                }
                // The body can be read only once, so it is kept as a string and parsed from that
                // string twice.
                String errorStr = errorBody.string();
                JsonElement codeElement = JsonParser.parseString(errorStr).getAsJsonObject().get("code");
                JsonElement msgElement = JsonParser.parseString(errorStr).getAsJsonObject().get("msg");
                // Without a code the defaults stay even if msg is present; with a code and no msg,
                // such as a body holding only code 10001, the message comes from errorCodeToString
                // for "10001".
                if (codeElement != null) {
                    error.setCode(codeElement.getAsString());
                    if (msgElement != null) {
                        error.setMessage(msgElement.getAsString());
                    } else {
                        error.setMessage(LoginHelper.getInstances().errorCodeToString(codeElement.getAsString()));
                    }
                }
            } catch (Exception exception) {
            }
        }
        return error;
    }

    private LoginError analysisErrorBody(int code) {
        LoginError error = new LoginError();
        error.setCode(LOGIN_ERROR);
        error.setMessage("错误解析失败");
        try {
            error.setCode("" + code);
            error.setMessage(LoginHelper.getInstances().errorCodeToString("" + code));
        } catch (Exception exception) {
        }
        return error;
    }

    private void saveUserHeadImg(String url) {
        UserInfoStateManager.getInstances().saveUserHeadImg(url);
    }

    /**
     * 切换用户
     */
    public void userChange(UserChangeBean bean) {
        //判断用户本地设置 用户关闭了自动登录 不允许切换
        UserLocalSettingBean localData = UserLocalSettingHelper.getInstance().getUserLocalData(bean.getUserBean().getCyvavan());
        // A user with no local settings may be switched to; only a saved setting with automatic
        // login turned off blocks it.
        if (localData != null && !localData.isAutomaticLogin()) {
            userChangeLiveData.postValue(false);
            return;
        }
        // The current login and user are kept so they can be put back if the new user cannot be
        // fetched.
        LoginBean tempLoginBean = AccountUtil.getLoginData();
        User tempUserBean = AccountUtil.getUserInfo();
        // The new login is saved before the user fetch, so that fetch runs as the user being
        // switched to.
        AccountUtil.saveLoginData(bean.getLoginBean());
        userModel.getUserInfo().subscribe(new Observer<BaseObjectBean<User>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(BaseObjectBean<User> response) {
                if (response.getData() != null && response.getCode() == 200) {

                    // Trade data of the previous user is reset before the new user is stored.
                    LoginHelper.getInstances().resetTradeData();
                    AccountUtil.saveUserInfo(response.getData());
                    getUserAgreement(createPactParams());
                    getTradeStructuredStatus();

                    // Same market check as in getUserInfo: a change event when no earlier user
                    // existed or the market server differs.
                    if (tempUserBean != null) {
                        //判断服务器地址不同 重新连接行情
                        if (AccountUtil.marketUrlIsChange(tempUserBean, response.getData())) {
                            LoginHelper.getInstances().sendMarketChangeBus();
                        }
                    } else {
                        LoginHelper.getInstances().sendMarketChangeBus();
                    }
                    SPUtils.getInstance().put("cache_due_diligence_time", TimeUtils.getNowMills());
                    SPUtils.getInstance().remove("cache_update_user_data_time");
                    // Finishes the switch through the shared login-success steps without the
                    // dialog flag; no true value is posted to userChangeLiveData.
                    loginSuccessSetting(false);
                } else {
                    // The previous session is restored only when both its login and user were
                    // present; otherwise the new login data stays stored.
                    if (tempLoginBean != null && tempUserBean != null) {
                        AccountUtil.saveLoginData(tempLoginBean);
                        AccountUtil.saveUserInfo(tempUserBean);
                    }
                    userChangeLiveData.postValue(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (tempLoginBean != null && tempUserBean != null) {
                    AccountUtil.saveLoginData(tempLoginBean);
                    AccountUtil.saveUserInfo(tempUserBean);
                }
                userChangeLiveData.postValue(false);
            }

            @Override
            public void onComplete() {
                // Runs only after a completed fetch, so an onError path leaves the user-change
                // flag as it was.
                UserChangeManager.INSTANCE.setUserChangeFlag(false);
            }
        });
    }


    /**
     * Puts back the user saved in UserChangeManager while another user was being added, if that
     * add did not end with the saved user in place.
     */
    public void reductionLoginBean() {
        // Flag and saved beans come from UserChangeManager.
        boolean user_change = UserChangeManager.INSTANCE.getAddUserIng();
        LoginBean tempLoginBean = UserChangeManager.INSTANCE.getTemporaryLoginBean();
        User tempUserBean = UserChangeManager.INSTANCE.getTemporaryUserBean();

        //当前登录用户已是临时保存的用户则不再还原
        if (AccountUtil.getLoginData() != null && tempLoginBean != null && AccountUtil.getLoginData().getUser_no().equals(tempLoginBean.getUser_no())) {
            // Nothing to restore when the stored login already has the saved user's user_no.
            return;
        }

        // Restores the saved login first, then starts the agreement and structured-product
        // requests, then stores the saved user and forces a market change event before the shared
        // success steps.
        if (user_change && tempLoginBean != null && tempUserBean != null) {
            TokenStatusManager.getInstance().addTokenLog("登录信息还原", "正在切换用户，所有信息都有");
            //用户切换还原
            AccountUtil.saveLoginData(tempLoginBean);
            getUserAgreement(createPactParams());
            getTradeStructuredStatus();

            AccountUtil.saveUserInfo(tempUserBean);
            LoginHelper.getInstances().sendMarketChangeBus();
            loginSuccessSetting(false);
        } else if (user_change) {
            // When adding was in progress but a saved bean is missing, nothing is restored; only
            // an error report with which of the two was present is sent.
            TokenStatusManager.getInstance().postTokenErrToBugly("登录信息还原 正在切换用户",
                    "是否有登录信息：" + (tempLoginBean != null) + " 是否有用户信息：" + (tempUserBean != null));
        }
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes every subscription still running, so none of the observers above fire after the
        // view model is cleared; clear also leaves the container usable.
        mCompositeDisposable.clear();
    }
}
