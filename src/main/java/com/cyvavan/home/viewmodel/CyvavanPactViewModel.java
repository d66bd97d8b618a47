/*
 * Sends two requests through the nested PactModel: one for the content of an agreement and one for
 * the user's consent. Results and failures go to public MutableLiveData fields. Subscriptions tied
 * to this view model go into one CompositeDisposable, which onCleared clears. Consent from a guest
 * is not sent at once: a static Observer on LoginStateManager's login LiveData waits for a phone
 * login, then sends it, and outlives the view model.
 */
package com.cyvavan.home.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.cyvavan.R;
import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.base.helper.CommonObserver;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.http.RetrofitOkhttpClient;
import com.cyvavan.home.api.UserService;
import com.cyvavan.home.bean.AgreementContentBean;
import com.cyvavan.home.bean.DevicesPactStatusRequestBean;
import com.cyvavan.home.model.BaseModel;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.trade.bean.LoginState;
import com.cyvavan.trade.receiver.LoginStateManager;
import com.google.gson.JsonObject;
import com.selnerex.common.utils.NetHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * The agreements: the page of one agreement (by clause code) and the user's consent to a list of
 * them. Failures go to errLiveData.
 */
public class CyvavanPactViewModel extends AndroidViewModel {

    public MutableLiveData<AgreementContentBean> agreementContentBeanMutableLiveData = new MutableLiveData<>();
    /**
     * Holds either a server response whose code was not 200 or the local 404 built by
     * postRequestFail.
     */
    public MutableLiveData<BaseObjectBean> errLiveData = new MutableLiveData<>();

    /** Consent waiting for the login in progress; one at a time. */
    private static Observer<LoginState> sPendingConsent;

    private final PactModel mPactModel = new PactModel();
    /**
     * Only disposables that should end with this view model are added here.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public CyvavanPactViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<AgreementContentBean> getAgreementContentBeanMutableLiveData() {
        return agreementContentBeanMutableLiveData;
    }

    /**
     * 获取协议内容
     */
    public void getPactContent(String clauseCode) {
        JsonObject object = new JsonObject();
        // The request body is a JSON object with the single field clauseCode.
        object.addProperty("clauseCode", clauseCode);
        mPactModel.agreementContent(object.toString()).subscribe(new CommonObserver<BaseObjectBean<AgreementContentBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(BaseObjectBean<AgreementContentBean> response) {
                // A 200 without data also counts as a failure and is posted to errLiveData as it
                // came.
                if (response.getCode() == 200 && response.getData() != null) {
                    agreementContentBeanMutableLiveData.postValue(response.getData());
                } else {
                    errLiveData.postValue(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network and parse errors become the generic request_fail error.
                postRequestFail();
            }
        });
    }

    /**
     * 同意协议. Consent given on a login screen (still a guest) goes out once that login has
     * stored its token, so the server holds it for the user who logs in, not for the device.
     */
    public void agreeToTheAgreement(List<DevicesPactStatusRequestBean.Pact> items) {
        DevicesPactStatusRequestBean bean = new DevicesPactStatusRequestBean();
        bean.setPlatform("Android");
        bean.setPlatformVersion(AppUtils.getAppVersionName());
        bean.setItems(items);
        String json = GsonUtils.toJson(bean);
        // An earlier consent that is still waiting is dropped, so only the latest list is sent.
        if (sPendingConsent != null) {
            LoginStateManager.getInstance().mLoginLiveData.removeObserver(sPendingConsent);
            sPendingConsent = null;
        }
        // When logged in, the consent goes out now, tied to this view model and reporting
        // failures.
        if (!AccountUtil.isGuest()) {
            sendAgreement(json, true);
            return;
        }
        sPendingConsent = new Observer<LoginState>() {
            @Override
            public void onChanged(LoginState state) {
                // Skips a null state, a login other than by phone, and any change that arrives
                // while the account is still a guest.
                if (state == null || !state.isPhoneLogin() || AccountUtil.isGuest()) {
                    return;
                }
                // The observer removes itself on the first qualifying change, so the consent is
                // sent once.
                LoginStateManager.getInstance().mLoginLiveData.removeObserver(this);
                sPendingConsent = null;
                // the login screen may be gone by now: not tied to this view model
                sendAgreement(json, false);
            }
        };
        // observeForever is not bound to a lifecycle, and a value the LiveData already holds is
        // delivered to it at once and checked like any other.
        LoginStateManager.getInstance().mLoginLiveData.observeForever(sPendingConsent);
    }

    private void sendAgreement(String json, boolean report) {
        mPactModel.agree(json).subscribe(new CommonObserver<BaseObjectBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // With report false, the subscription is not added to mCompositeDisposable, so
                // onCleared does not cancel it.
                if (report) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(BaseObjectBean response) {
                // With report false, both refusals and errors are dropped, since no screen may be
                // observing.
                if (report && response.getCode() != 200) {
                    errLiveData.postValue(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (report) {
                    postRequestFail();
                }
            }
        });
    }

    private void postRequestFail() {
        // The 404 code and the request_fail message are made here, not received from the server.
        BaseObjectBean error = new BaseObjectBean();
        error.setCode(404);
        error.setMsg(getApplication().getString(R.string.request_fail));
        errLiveData.postValue(error);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every subscription added so far, cutting off callbacks that would post to
        // the LiveData.
        mCompositeDisposable.clear();
    }

    /**
     * Wraps the JSON for the UserService calls into request bodies with BaseModel.getBodyByStr and
     * passes each call through NetHelper.composeThreadToMain.
     */
    private static class PactModel extends BaseModel {

        /**
         * Looks up the service afresh on each call.
         */
        private UserService userService() {
            return RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getCommonHttpUrl(), UserService.class);
        }

        Observable<BaseObjectBean<AgreementContentBean>> agreementContent(String json) {
            return NetHelper.composeThreadToMain(userService().agreementContent(getBodyByStr(json)));
        }

        Observable<BaseObjectBean> agree(String json) {
            // The consent goes out through getAgreementStatus.
            return NetHelper.composeThreadToMain(userService().getAgreementStatus(getBodyByStr(json)));
        }
    }
}
