/*
 * Each step is one request on the common base URL with a JSON body, and each reports through its
 * own LiveData. The steps must run in order: sendPhoneVerityCode, then verifyOldEmail with that
 * code, whose success value is the ticket that bindNewEmail needs. A bind that succeeds reloads
 * the user before it is reported. The error LiveData carry text to show: the server's message, or
 * the network error string when the request itself failed.
 */
package com.cyvavan.home.me.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.StringUtils;
import com.cyvavan.R;
import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.base.helper.CommonObserver;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.http.RetrofitOkhttpClient;
import com.cyvavan.base.utils.AutoDeviceUtils;
import com.cyvavan.home.api.UserService;
import com.cyvavan.home.bean.User;
import com.cyvavan.home.me.bean.QueryEmailRecorderEntity;
import com.cyvavan.home.model.UserModel;
import com.cyvavan.home.ui.helper.LoginHelper;
import com.google.gson.JsonObject;
import com.selnerex.common.utils.NetHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Changing the bound e-mail: a code to the user's phone proves the old e-mail, whose verification
 * ticket then lets the new e-mail (with the code sent to it) be bound.
 */
public class ModEmailViewModel extends ViewModel {
    /**
     * Content type of every body built by body(), which sends the JsonObject's string form.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /** False when the phone code could not be sent. */
    public MutableLiveData<Boolean> mSendVerityCodeLiveData = new MutableLiveData<>();
    /** The ticket of the verified old e-mail. */
    public MutableLiveData<String> mVerifyOldEmailSuccessLiveData = new MutableLiveData<>();
    public MutableLiveData<String> mVerifyOldEmailErrorLiveData = new MutableLiveData<>();
    /** Posted once the new e-mail is bound and the user info reloaded. */
    public MutableLiveData<Boolean> mBindNewEmailLiveData = new MutableLiveData<>();
    public MutableLiveData<String> mBindNewEmailErrorLiveData = new MutableLiveData<>();

    /**
     * The service is asked of RetrofitOkhttpClient on every request, always with the common base
     * URL.
     */
    private UserService api() {
        return RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getCommonHttpUrl(), UserService.class);
    }

    private static RequestBody body(JsonObject object) {
        return RequestBody.create(JSON, object.toString());
    }

    /**
     * A null bean stands for a failed request and gives the network error string; otherwise the
     * server's message is used as it is.
     */
    private static String message(BaseObjectBean bean) {
        return bean == null ? StringUtils.getString(R.string.network_err) : bean.getMsg();
    }

    /** Asks for the user's e-mail change record; the screen shows nothing of it. */
    public void queryEmailHistory() {
        NetHelper.composeThreadToMain(api().queryEmailHistory(body(new JsonObject())))
                .subscribe(new CommonObserver<BaseObjectBean<QueryEmailRecorderEntity>>() {
                    @Override
                    public void onNext(BaseObjectBean<QueryEmailRecorderEntity> bean) {
                    }
                });
    }

    public void sendPhoneVerityCode() {
        JsonObject object = new JsonObject();
        // Only the device id is sent. Any non-200 code posts false just like a failure, so the
        // screen cannot tell the two apart.
        object.addProperty("device_id", AutoDeviceUtils.getDeviceId());
        NetHelper.composeThreadToMain(api().sendPhoneVerifyCode(body(object))).subscribe(new CommonObserver<BaseObjectBean>() {
            @Override
            public void onNext(BaseObjectBean bean) {
                mSendVerityCodeLiveData.setValue(bean.getCode() == 200);
            }

            @Override
            public void onError(Throwable e) {
                mSendVerityCodeLiveData.setValue(false);
            }
        });
    }

    public void verifyOldEmail(String oldEmail, String code) {
        JsonObject object = new JsonObject();
        // A null old e-mail is sent as an empty string, so the field is always present in the
        // body.
        object.addProperty("email", oldEmail == null ? "" : oldEmail);
        object.addProperty("code", code);
        NetHelper.composeThreadToMain(api().checkOldEmail(body(object))).subscribe(new CommonObserver<BaseObjectBean>() {
            @Override
            public void onNext(BaseObjectBean bean) {
                if (bean.getCode() == 200 && bean.getData() != null) {
                    // Success needs both code 200 and data. The data, whatever its JSON type, is
                    // turned into a String with String.valueOf and becomes the ticket for
                    // bindNewEmail.
                    mVerifyOldEmailSuccessLiveData.setValue(String.valueOf(bean.getData()));
                } else {
                    mVerifyOldEmailErrorLiveData.setValue(message(bean));
                }
            }

            @Override
            public void onError(Throwable e) {
                mVerifyOldEmailErrorLiveData.setValue(message(null));
            }
        });
    }

    /**
     * ticket must be the value posted to mVerifyOldEmailSuccessLiveData. Nothing is posted here on
     * success, because reloadUser does it.
     */
    public void bindNewEmail(String email, String code, String ticket) {
        JsonObject object = new JsonObject();
        object.addProperty("email", email);
        object.addProperty("code", code);
        object.addProperty("ticket", ticket);
        NetHelper.composeThreadToMain(api().bindNewEmail(body(object))).subscribe(new CommonObserver<BaseObjectBean>() {
            @Override
            public void onNext(BaseObjectBean bean) {
                if (bean.getCode() == 200) {
                    reloadUser();
                } else {
                    mBindNewEmailErrorLiveData.setValue(message(bean));
                }
            }

            @Override
            public void onError(Throwable e) {
                mBindNewEmailErrorLiveData.setValue(message(null));
            }
        });
    }

    /**
     * Reloads the profile so the cached user shows the new e-mail. mBindNewEmailLiveData gets true
     * whether or not the reload works, because the e-mail is already bound by then. Only a 200
     * answer with data updates the stored user info.
     */
    private void reloadUser() {
        new UserModel().getUserInfo().subscribe(new CommonObserver<BaseObjectBean<User>>() {
            @Override
            public void onNext(BaseObjectBean<User> bean) {
                if (bean.getCode() == 200 && bean.getData() != null) {
                    LoginHelper.getInstances().updateUserInfo(bean.getData());
                }
                mBindNewEmailLiveData.setValue(true);
            }

            @Override
            public void onError(Throwable e) {
                mBindNewEmailLiveData.setValue(true);
            }
        });
    }
}
