/*
 * Two ESOP login requests share one pattern: the JSON body comes from the signed-in user, the
 * request runs through EsopModel, and the answer is split between a success LiveData and an error
 * LiveData. Every subscription goes into one CompositeDisposable, which onCleared empties. The two
 * calls do not depend on each other and can run in any order.
 */
package com.cyvavan.esop.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.base.helper.CommonObserver;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.http.RetrofitOkhttpClient;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.esop.bean.BusinessErr;
import com.cyvavan.esop.help.EsopService;
import com.cyvavan.home.bean.User;
import com.cyvavan.home.message.viewmodel.MsgCenterViewModel;
import com.cyvavan.home.model.BaseModel;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.google.gson.JsonObject;
import com.selnerex.common.utils.NetHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * ESOP login of the app user: getAuth stores the ESOP access token (disk "esop_access_token") and
 * posts it; esopAuthToken gets the one-time token of the ESOP H5 auto login, which makes the user an ESOP
 * client of the message centre.
 */
public class EsopAuthViewModel extends ViewModel {

    /**
     * Set on code 200 even when data is null, so observers can receive null here while the disk
     * copy holds an empty string.
     */
    public MutableLiveData<String> authLiveData = new MutableLiveData<>();
    /** A refused login with the service's code; null when the service could not be reached. */
    public MutableLiveData<BusinessErr> authErroLiveData = new MutableLiveData<>();
    /**
     * Only a non-null token reaches this LiveData.
     */
    public MutableLiveData<String> authTokenLiveData = new MutableLiveData<>();
    /**
     * Holds the whole refused response, or null when the request itself failed.
     */
    public MutableLiveData<BaseObjectBean> authTokenErrorLiveData = new MutableLiveData<>();

    /**
     * Holds every running request of this view model so that onCleared can stop them together.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private final EsopModel mModel = new EsopModel();

    public void getAuth() {
        mModel.getAuth(userBody()).subscribe(new CommonObserver<BaseObjectBean<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(BaseObjectBean<String> response) {
                if (response.getCode() == 200) {
                    // A null token is written to disk as an empty string, but the value posted
                    // below stays null.
                    CacheDiskStaticUtils.put("esop_access_token", response.getData() == null ? "" : response.getData());
                    authLiveData.postValue(response.getData());
                } else {
                    // Only the code is carried over; the response's message is not copied into the
                    // error.
                    BusinessErr err = new BusinessErr();
                    err.setCode(response.getCode());
                    authErroLiveData.postValue(err);
                }
            }

            @Override
            public void onError(Throwable e) {
                authErroLiveData.postValue(null);
            }
        });
    }

    public void esopAuthToken() {
        mModel.esopAuthToken(userBody()).subscribe(new CommonObserver<BaseObjectBean<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(BaseObjectBean<String> response) {
                // Stricter than getAuth: code 200 with null data counts as a failure here.
                if (response.getCode() == 200 && response.getData() != null) {
                    // the message centre lists and counts the ESOP channel's messages from now on
                    CyvavanApplication.getApp().getAppViewModel(MsgCenterViewModel.class).setEsopClient(true);
                    authTokenLiveData.postValue(response.getData());
                } else {
                    // The whole bean is posted so observers can read both its code and its
                    // message.
                    authTokenErrorLiveData.postValue(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                authTokenErrorLiveData.postValue(null);
            }
        });
    }

    /**
     * With no signed-in user only the source is sent, giving {"source":"cyvavan"}. With a user the
     * body also carries mobile and dialingCode, e.g.
     * {"mobile":"...","dialingCode":"...","source":"cyvavan"}.
     */
    private String userBody() {
        JsonObject object = new JsonObject();
        User.UserBean user = AccountUtil.getUser();
        if (user != null) {
            object.addProperty("mobile", user.getMobile());
            object.addProperty("dialingCode", user.getPhoneAreaCode());
        }
        object.addProperty("source", "cyvavan");
        return object.toString();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes each request still in flight, so none posts after the screen is gone.
        // Unlike dispose, it leaves the container usable.
        mCompositeDisposable.clear();
    }

    /**
     * Turns the JSON string into a request body through BaseModel's getBodyByStr and makes sure
     * results are delivered on the main thread.
     */
    private static class EsopModel extends BaseModel {
        /**
         * Looks the API up again on every call, always against the ESOP base URL.
         */
        private EsopService service() {
            return RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getEsopUrl(), EsopService.class);
        }

        Observable<BaseObjectBean<String>> getAuth(String json) {
            return NetHelper.composeThreadToMain(service().getAuth(getBodyByStr(json)));
        }

        Observable<BaseObjectBean<String>> esopAuthToken(String json) {
            return NetHelper.composeThreadToMain(service().esopAuthToken(getBodyByStr(json)));
        }
    }
}
