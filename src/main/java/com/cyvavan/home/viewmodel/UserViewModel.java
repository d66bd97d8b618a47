/*
 * Calls the user service's account endpoints. Each request method builds a JSON or map payload,
 * runs it through request, and turns the reply into one or more live datas. request registers
 * every subscription in mCompositeDisposable, which onCleared clears, and forwards onNext and
 * onError to the caller's observer. Some calls report on their own live data, as a message string
 * or an AutoResultBean. ok, flagOf and resultOf normalise replies whose shape varies.
 */
package com.cyvavan.home.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cyvavan.R;
import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.base.helper.CommonObserver;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.http.RetrofitOkhttpClient;
import com.cyvavan.base.utils.AutoDeviceUtils;
import com.cyvavan.home.api.UserService;
import com.cyvavan.home.bean.AutoResultBean;
import com.cyvavan.home.bean.BindPcScanSuccessBean;
import com.cyvavan.home.bean.DevicesInfoBean;
import com.cyvavan.home.bean.LoginDevicesBean;
import com.cyvavan.home.bean.OtherAccountBindBean;
import com.cyvavan.home.bean.User;
import com.cyvavan.home.model.UserModel;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selnerex.common.utils.NetHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * The signed-in user's account calls: e-mail codes, third-party binding, login devices, account
 * deletion, phone change of a closed account, update and due-diligence checks, PC QR login.
 * Failures with a server body go to errorLiveData as {code, msg}.
 */
public class UserViewModel extends AndroidViewModel {
    /**
     * Media type of every request body built by body().
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Raw type that receives either a non-200 server reply as it came or a bean built by errorOf;
     * both carry a code and a msg.
     */
    public MutableLiveData<BaseObjectBean> errorLiveData = new MutableLiveData<>();
    /**
     * Only true is ever posted, after a 200 reply; failures go to errorLiveData instead.
     */
    public MutableLiveData<Boolean> sendEmailVerifyCodeLiveData = new MutableLiveData<>();
    public MutableLiveData<OtherAccountBindBean> otherBindLiveData = new MutableLiveData<>();
    /** bindLiveData: bind failures (successes go to bindSuccessLiveData); unBindLiveData: unbind results. */
    public MutableLiveData<String> bindLiveData = new MutableLiveData<>();
    public MutableLiveData<String> unBindLiveData = new MutableLiveData<>();
    public MutableLiveData<String> bindSuccessLiveData = new MutableLiveData<>();
    /**
     * The code is not checked here: whatever device list the data holds is posted, and null when
     * the reply has no data.
     */
    public MutableLiveData<List<LoginDevicesBean.DeviceListBean>> deviceListLiveData = new MutableLiveData<>();
    public MutableLiveData<DevicesInfoBean> userDeviceInfoLiveData = new MutableLiveData<>();
    /**
     * Posted only with true; the delete flag below follows the same rule.
     */
    public MutableLiveData<Boolean> updDeviceLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> delDeviceLiveData = new MutableLiveData<>();
    /**
     * Carries successes and failures alike as an AutoResultBean, so observers decide by its code;
     * closePhoneLiveData works the same way.
     */
    public MutableLiveData<AutoResultBean> logoutUserLiveData = new MutableLiveData<>();
    public MutableLiveData<AutoResultBean> closePhoneLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> mAccountInfoNeedUpdate = new MutableLiveData<>();
    /** Posted only when the employment information must be updated. */
    public MutableLiveData<Boolean> needUpdateUserLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> needDueDiligenceLiveData = new MutableLiveData<>();
    public MutableLiveData<BindPcScanSuccessBean> pcLoginScanLiveData = new MutableLiveData<>();
    /** True once the PC login was confirmed, false once it was cancelled. */
    public MutableLiveData<Boolean> pcLoginDoneLiveData = new MutableLiveData<>();

    private final UserModel userModel = new UserModel();
    /**
     * Holds the subscription of every request so onCleared can dispose the pending ones.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public UserViewModel(Application application) {
        super(application);
    }

    /**
     * Looked up per call, so each request uses the current common URL.
     */
    private UserService api() {
        return RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getCommonHttpUrl(), UserService.class);
    }

    /**
     * Serialises the object with toString, for example {"device_id":"abc"}.
     */
    private static RequestBody body(JsonObject object) {
        return RequestBody.create(JSON, object.toString());
    }

    /**
     * The inner observer exists to capture the Disposable in onSubscribe. The caller's observer
     * receives only onNext and onError, so any onSubscribe or onComplete it overrides is never
     * called.
     */
    private <T> void request(Observable<T> observable, CommonObserver<T> observer) {
        NetHelper.composeThreadToMain(observable).subscribe(new CommonObserver<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(T t) {
                observer.onNext(t);
            }

            @Override
            public void onError(Throwable e) {
                // For callers that override only onNext, such as employmentInfoIsUpdate, this runs
                // CommonObserver's own onError, so those failures post nothing to this class's
                // live data.
                observer.onError(e);
            }
        });
    }

    /** {code, msg} of a failed request: the server's error body, else -1 and a generic text. */
    private static BaseObjectBean errorOf(Throwable e) {
        BaseObjectBean bean = null;
        // Only HTTP errors with a response can carry a server body; network and other exceptions
        // go straight to the fallback.
        if (e instanceof HttpException && ((HttpException) e).response() != null) {
            ResponseBody errorBody = ((HttpException) e).response().errorBody();
            try {
                if (errorBody != null) {
                    // string() reads and consumes the body. A body that is not valid JSON throws,
                    // the exception is swallowed, and the fallback is used.
                    bean = GsonUtils.fromJson(errorBody.string(), BaseObjectBean.class);
                }
            } catch (Exception ignored) {
            }
        }
        // A parsed body without a msg is replaced entirely, so for example {"code":401} becomes
        // code -1 with the generic text; the returned msg is never null.
        if (bean == null || bean.getMsg() == null) {
            bean = new BaseObjectBean();
            bean.setCode(-1);
            bean.setMsg(StringUtils.getString(R.string.request_fail));
        }
        return bean;
    }

    /**
     * Converts by a round trip through JSON, so only the fields whose JSON names AutoResultBean
     * shares carry over.
     */
    private static AutoResultBean resultOf(BaseObjectBean bean) {
        return GsonUtils.fromJson(GsonUtils.toJson(bean), AutoResultBean.class);
    }

    private static AutoResultBean resultOf(Throwable e) {
        return resultOf(errorOf(e));
    }

    /**
     * A null reply counts as not ok instead of throwing.
     */
    private static boolean ok(BaseObjectBean bean) {
        return bean != null && bean.getCode() == 200;
    }

    /** data of an isUpdate answer read as a flag: true, "true" or {"isUpdate": true}. */
    private static boolean flagOf(Object data) {
        if (data == null) {
            return false;
        }
        // Serialising first turns whatever Gson produced for data (a Boolean, a String or a map)
        // back into one JSON tree to inspect.
        String json = GsonUtils.toJson(data);
        try {
            com.google.gson.JsonElement element = JsonParser.parseString(json);
            if (element.isJsonObject()) {
                // The first primitive field decides, whatever its name. For example,
                // {"isUpdate":true} gives true, while a leading string field such as "x" reads as
                // false.
                for (Map.Entry<String, com.google.gson.JsonElement> entry : element.getAsJsonObject().entrySet()) {
                    if (entry.getValue().isJsonPrimitive()) {
                        return entry.getValue().getAsBoolean();
                    }
                }
                // An object with no primitive field, such as {}, counts as no update.
                return false;
            }
            // A top-level true or "true" gives true; anything that cannot be read as a boolean
            // throws and is caught as false.
            return element.getAsBoolean();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Sends a code to email. "find_pwd" (signed out) goes through the login e-mail code, other
     * types (e.g. "delete_account") through the account's code-email.
     */
    public void sendEmailVerifyCode(String email, String type) {
        Observable<BaseObjectBean> call;
        // The find_pwd branch sends a field map that includes this device's id; the other branch
        // sends a JSON body without one.
        if ("find_pwd".equals(type)) {
            Map<String, Object> map = new HashMap<>();
            map.put("email", email);
            map.put("send_type", type);
            map.put("device_id", AutoDeviceUtils.getDeviceId());
            call = api().sendEmailToCertification(map);
        } else {
            JsonObject object = new JsonObject();
            object.addProperty("email", email);
            object.addProperty("send_type", type);
            call = api().sendEmailVerifyCode(body(object));
        }
        // Both branches share this handler, and a non-200 reply goes to errorLiveData as received,
        // keeping the server's code and msg.
        request(call, new CommonObserver<BaseObjectBean>() {
            @Override
            public void onNext(BaseObjectBean response) {
                if (ok(response)) {
                    sendEmailVerifyCodeLiveData.setValue(true);
                } else {
                    errorLiveData.setValue(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                errorLiveData.setValue(errorOf(e));
            }
        });
    }

    public void getUserBindAccount() {
        request(api().getUserBindAccount(), new CommonObserver<BaseObjectBean<OtherAccountBindBean>>() {
            @Override
            public void onNext(BaseObjectBean<OtherAccountBindBean> response) {
                // The code is not checked: whatever data the reply holds is posted, and an error
                // posts null, so null cannot be told apart from a failure.
                otherBindLiveData.setValue(response.getData());
            }

            @Override
            public void onError(Throwable e) {
                otherBindLiveData.setValue(null);
            }
        });
    }

    /** Binds the WeChat / Weibo account whose authorization code is code. */
    public void bindThird(String type, String code) {
        JsonObject object = new JsonObject();
        object.addProperty("third_type", type);
        object.addProperty("code", code);
        request(api().bindThird(body(object)), new CommonObserver<BaseObjectBean>() {
            @Override
            public void onNext(BaseObjectBean response) {
                if (ok(response)) {
                    // Success posts a fixed localized text, not the server's msg.
                    bindSuccessLiveData.setValue(StringUtils.getString(R.string.loginui_bind_success));
                } else {
                    bindLiveData.setValue(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Text from an error is never null because errorOf ensures a msg, while text from
                // a non-200 reply is the server's msg as sent.
                bindLiveData.setValue(errorOf(e).getMsg());
            }
        });
    }

    /** On success the bind status is loaded again. */
    public void unBindThird(String type) {
        JsonObject object = new JsonObject();
        object.addProperty("third_type", type);
        request(api().unBindThird(body(object)), new CommonObserver<BaseObjectBean>() {
            @Override
            public void onNext(BaseObjectBean response) {
                if (ok(response)) {
                    unBindLiveData.setValue(StringUtils.getString(R.string.loginui_unbind_success));
                    // Runs after the success text is posted and refreshes otherBindLiveData with
                    // the new bind status.
                    getUserBindAccount();
                } else {
                    // Success and failure share unBindLiveData, so observers can only tell them
                    // apart by the text.
                    unBindLiveData.setValue(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                unBindLiveData.setValue(errorOf(e).getMsg());
            }
        });
    }

    public void getUserDevices() {
        request(api().getUserDevices(), new CommonObserver<BaseObjectBean<LoginDevicesBean>>() {
            @Override
            public void onNext(BaseObjectBean<LoginDevicesBean> response) {
                LoginDevicesBean data = response.getData();
                deviceListLiveData.setValue(data == null ? null : data.getDevice_list());
            }

            @Override
            public void onError(Throwable e) {
                errorLiveData.setValue(errorOf(e));
            }
        });
    }

    /** Login history of one device. */
    public void getUserDevicesInfo(String deviceId) {
        Map<String, Object> map = new HashMap<>();
        // A null id is sent as an empty string rather than left out.
        map.put("device_id", deviceId == null ? "" : deviceId);
        request(api().getDeviceInfo(map), new CommonObserver<BaseObjectBean<DevicesInfoBean>>() {
            @Override
            public void onNext(BaseObjectBean<DevicesInfoBean> response) {
                // The code is not checked, and a reply without data posts nothing.
                if (response.getData() != null) {
                    userDeviceInfoLiveData.setValue(response.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                errorLiveData.setValue(errorOf(e));
            }
        });
    }

    /** Renames a device; updDeviceLiveData is posted only on success. */
    public void updateUserDevice(String deviceId, String deviceName) {
        JsonObject object = new JsonObject();
        object.addProperty("device_id", deviceId);
        object.addProperty("device_name", deviceName);
        request(api().updateUserDevice(body(object)), new CommonObserver<BaseObjectBean>() {
            @Override
            public void onNext(BaseObjectBean response) {
                if (ok(response)) {
                    updDeviceLiveData.setValue(true);
                } else {
                    errorLiveData.setValue(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                errorLiveData.setValue(errorOf(e));
            }
        });
    }

    public void deleteUserDevice(String deviceId) {
        JsonObject object = new JsonObject();
        object.addProperty("device_id", deviceId);
        request(api().deleteUserDevice(body(object)), new CommonObserver<BaseObjectBean>() {
            @Override
            public void onNext(BaseObjectBean response) {
                if (ok(response)) {
                    delDeviceLiveData.setValue(true);
                } else {
                    errorLiveData.setValue(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                errorLiveData.setValue(errorOf(e));
            }
        });
    }

    /** Deletes the account; code was sent to the phone or e-mail named by type. */
    public void logoutCyvavanUser(String code, String type) {
        JsonObject object = new JsonObject();
        object.addProperty("code", code);
        object.addProperty("type", type);
        request(api().logoutCyvavanUser(body(object)), new CommonObserver<BaseObjectBean>() {
            @Override
            public void onNext(BaseObjectBean response) {
                // Every reply, ok or not, is converted so that observers read code and msg from
                // one type.
                logoutUserLiveData.setValue(resultOf(response));
            }

            @Override
            public void onError(Throwable e) {
                logoutUserLiveData.setValue(resultOf(e));
            }
        });
    }

    /**
     * Moves newPhone off the account being closed: the same fields as LoginViewModel.updatePhone.
     * updateType 1 means the old phone was verified by SMS, otherwise by e-mail (authThings).
     */
    public void closeAccountChangeMobile(String oldPhone, String authThings, String newPhone, String code,
                                         String newPhoneSmsCode, int updateType) {
        JsonObject object = new JsonObject();
        object.addProperty("old_phone", oldPhone);
        // With updateType 1 the e-mail field is left out and authThings is ignored.
        if (updateType != 1) {
            object.addProperty("auth_email", authThings);
        }
        object.addProperty("code", code);
        object.addProperty("new_phone", newPhone);
        object.addProperty("sms_code", newPhoneSmsCode);
        object.addProperty("device_id", AutoDeviceUtils.getDeviceId());
        object.addProperty("submitSource", "APP");
        // auth_type mirrors the same choice: 1 gives "phone", and any other value, for example 2
        // or 0, gives "email".
        object.addProperty("auth_type", updateType == 1 ? "phone" : "email");
        // This endpoint already replies with an AutoResultBean, so the reply is posted unconverted
        // and only errors go through resultOf.
        request(api().closeAccountChangeMobile(body(object)), new CommonObserver<AutoResultBean>() {
            @Override
            public void onNext(AutoResultBean response) {
                closePhoneLiveData.setValue(response);
            }

            @Override
            public void onError(Throwable e) {
                closePhoneLiveData.setValue(resultOf(e));
            }
        });
    }

    /** from names the screen asking ("business"); only a needed update is posted. */
    public void employmentInfoIsUpdate(String from) {
        request(api().employmentInfoIsUpdate(), new CommonObserver<BaseObjectBean>() {
            @Override
            public void onNext(BaseObjectBean response) {
                // Nothing ever posts false here, so an observer that once saw true keeps that
                // value until something posts again.
                if (ok(response) && flagOf(response.getData())) {
                    needUpdateUserLiveData.setValue(true);
                }
            }
        });
    }

    public void queryAccountInfoNeedUpdate() {
        request(api().accountInfoIsUpdate(), new CommonObserver<BaseObjectBean>() {
            @Override
            public void onNext(BaseObjectBean response) {
                // Unlike the employment check, this also posts false, both for non-200 replies and
                // when the flag reads false; errors still post nothing.
                mAccountInfoNeedUpdate.setValue(ok(response) && flagOf(response.getData()));
            }
        });
    }

    /** Reads isNeedDueDiligence from the user's info. */
    public void userIsNeedDueDiligence() {
        request(userModel.getUserInfo(), new CommonObserver<BaseObjectBean<User>>() {
            @Override
            public void onNext(BaseObjectBean<User> response) {
                User user = response.getData();
                // Missing data or a missing inner user counts as no due diligence needed.
                needDueDiligenceLiveData.setValue(user != null && user.getUser() != null
                        && user.getUser().isIsNeedDueDiligence());
            }
        });
    }

    /** Tells the server the PC login QR code was scanned; on success the confirm screen opens. */
    public void bindPcScan(String code) {
        JsonObject object = new JsonObject();
        object.addProperty("code", code);
        request(api().pcLoginScanBind(body(object)), new CommonObserver<BaseObjectBean>() {
            @Override
            public void onNext(BaseObjectBean response) {
                if (ok(response)) {
                    // The scanned code travels with the event so that the next step can pass it to
                    // pcLogin.
                    pcLoginScanLiveData.setValue(new BindPcScanSuccessBean(code));
                } else {
                    errorLiveData.setValue(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                errorLiveData.setValue(errorOf(e));
            }
        });
    }

    /** Confirms (true) or cancels (false) the PC login of a scanned code. */
    public void pcLogin(String code, boolean confirm) {
        JsonObject object = new JsonObject();
        object.addProperty("code", code);
        // Confirm and cancel share one handler, and the posted value is the confirm flag itself,
        // so both true and false mean the call succeeded.
        request(confirm ? api().pcLoginScan(body(object)) : api().pcLoginScanCancel(body(object)), new CommonObserver<BaseObjectBean>() {
            @Override
            public void onNext(BaseObjectBean response) {
                if (ok(response)) {
                    pcLoginDoneLiveData.setValue(confirm);
                } else {
                    errorLiveData.setValue(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                errorLiveData.setValue(errorOf(e));
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes every pending request so no callback runs against a view model that has been
        // cleared.
        mCompositeDisposable.clear();
    }
}
