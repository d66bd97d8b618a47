package com.cyvavan.home.model;

import android.text.TextUtils;

import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.base.helper.CommonObserver;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.http.RetrofitOkhttpClient;
import com.cyvavan.home.api.LoginService;
import com.cyvavan.home.api.UserService;
import com.cyvavan.home.bean.LoginBean;
import com.cyvavan.home.bean.SmsCodeBean;
import com.cyvavan.home.bean.StructuredProductsBean;
import com.cyvavan.home.bean.User;
import com.cyvavan.home.me.bean.ZaInviteBean;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.selnerex.common.utils.NetHelper;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * The user's login, account and password calls. Each call builds its service against the common
 * HTTP URL and delivers on the main thread (getUserInfoInThread stays on the IO thread).
 */
public class UserModel extends BaseModel {

    /** Told the access token to use once it is fresh enough, or that the refresh failed. */
    public interface TokenRefreshListener {
        void onComplete(String token);

        void onError();
    }

    private UserService userService() {
        return RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getCommonHttpUrl(), UserService.class);
    }

    private LoginService loginService() {
        return RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getCommonHttpUrl(), LoginService.class);
    }

    /** Sends an SMS code: map {device_id, send_type, phone}, json {"sign"}. */
    public Observable<BaseObjectBean<SmsCodeBean>> getVerificationCode(Map<String, String> map, String json) {
        return NetHelper.composeThreadToMain(loginService().getVerificationCode(map, getBodyByStr(json)));
    }

    public Observable<BaseObjectBean<LoginBean>> getLoginData(String json) {
        return NetHelper.composeThreadToMain(loginService().getLoginData(getBodyByStr(json)));
    }

    public Observable<BaseObjectBean<User>> getUserInfo() {
        return NetHelper.composeThreadToMain(userService().getUserInfo());
    }

    /** The user info itself; a reply without code 200 and data is an error. */
    public Observable<User> getUserInfoInThread() {
        return userService().getUserInfo().subscribeOn(Schedulers.io()).map(response -> {
            if (response.getCode() != 200 || response.getData() == null) {
                throw new IllegalStateException("user info: " + response.getCode() + " " + response.getMsg());
            }
            return response.getData();
        });
    }

    /** A new display photo: json {"image": the picture's bytes in Base64}. */
    public Observable<BaseObjectBean> updateHeadImg(String json) {
        return NetHelper.composeThreadToMain(userService().updateHeadImg(getBodyByStr(json)));
    }

    public Observable<BaseObjectBean<User.MarketBean>> getUserMarket() {
        return NetHelper.composeThreadToMain(userService().getUserMarket());
    }

    public Observable<BaseObjectBean<StructuredProductsBean>> getTradeStructuredStatus() {
        return NetHelper.composeThreadToMain(userService().getTradeStructuredStatus());
    }

    public Observable<BaseObjectBean> submitDueDiligence(String json) {
        return NetHelper.composeThreadToMain(userService().submitDueDiligence(getBodyByStr(json)));
    }

    public Observable<BaseObjectBean<ZaInviteBean>> fundAccountInvite() {
        return NetHelper.composeThreadToMain(userService().fundAccountInvite());
    }

    public Observable<BaseObjectBean> retrievePassword(String json) {
        return NetHelper.composeThreadToMain(loginService().retrievePassword(getBodyByStr(json)));
    }

    public Observable<BaseObjectBean> initPassword(String json) {
        return NetHelper.composeThreadToMain(userService().initPassword(getBodyByStr(json)));
    }

    public Observable<BaseObjectBean> checkPhone(String json) {
        return NetHelper.composeThreadToMain(loginService().checkPhone(getBodyByStr(json)));
    }

    public Observable<BaseObjectBean> updatePhone(String json) {
        return NetHelper.composeThreadToMain(loginService().updatePhone(getBodyByStr(json)));
    }

    public Observable<BaseObjectBean> userLogout(String json) {
        return NetHelper.composeThreadToMain(userService().userLogout(getBodyByStr(json)));
    }

    /**
     * Refreshes the access token first when it is about to expire (off the main thread), then
     * tells the listener on the main thread; an empty refresh result is an error.
     */
    public void isNeedRefreshToken(TokenRefreshListener listener) {
        if (!AccountUtil.isNeedRefreshData()) {
            listener.onComplete(AccountUtil.getAccessToken());
            return;
        }
        NetHelper.composeThreadToMain(Observable.fromCallable(() -> {
            String token = RetrofitOkhttpClient.getInstance().getNewToken();
            return token == null ? "" : token;
        })).subscribe(new CommonObserver<String>() {
            @Override
            public void onNext(String token) {
                if (TextUtils.isEmpty(token)) {
                    listener.onError();
                } else {
                    listener.onComplete(token);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                listener.onError();
            }
        });
    }
}
