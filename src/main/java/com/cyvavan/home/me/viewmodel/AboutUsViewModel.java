/*
 * Each public method sends one request through the nested AboutUsModel and posts the needed part
 * of a 200 answer with data to its LiveData. Any other code shows the server's message as a toast.
 * A failed request shows the request_fail toast and posts nothing. Every subscription is added to
 * one CompositeDisposable that onCleared clears, so pending requests are dropped when the
 * ViewModel is destroyed.
 */
package com.cyvavan.home.me.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.AppUtils;
import com.cyvavan.R;
import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.base.helper.CommonObserver;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.http.RetrofitOkhttpClient;
import com.cyvavan.base.utils.Constants;
import com.cyvavan.home.api.UserService;
import com.cyvavan.home.bean.AgreementContentBean;
import com.cyvavan.home.bean.VersionUpgradeBean;
import com.cyvavan.home.me.bean.UpgradeLogBean;
import com.cyvavan.home.model.BaseModel;
import com.google.gson.JsonObject;
import com.selnerex.common.utils.MToast;
import com.selnerex.common.utils.NetHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * About us: the version check (mShowUpgradeDialog), the release notes of this version (mUpgradeLog) and the pages
 * of the agreements (mPath).
 */
public class AboutUsViewModel extends AndroidViewModel {

    public MutableLiveData<VersionUpgradeBean> mShowUpgradeDialog = new MutableLiveData<>();
    public MutableLiveData<String> mPath = new MutableLiveData<>();
    public MutableLiveData<UpgradeLogBean.ContentBean> mUpgradeLog = new MutableLiveData<>();

    private final AboutUsModel mModel = new AboutUsModel();
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public AboutUsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 检查新版本
     */
    public void versionUpgrade() {
        // Sends {"platform":"Android","version":<running version name>} and expects a
        // VersionUpgradeBean back.
        JsonObject object = new JsonObject();
        object.addProperty("platform", "Android");
        object.addProperty("version", AppUtils.getAppVersionName());
        mModel.versionUpgrade(object.toString()).subscribe(new CommonObserver<BaseObjectBean<VersionUpgradeBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(BaseObjectBean<VersionUpgradeBean> response) {
                if (response.getCode() == 200 && response.getData() != null) {
                    mShowUpgradeDialog.setValue(response.getData());
                } else {
                    MToast.makeShort(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // This onError does not call super.onError, so the toast is the only reaction to a
                // failed check; the other two methods do the same.
                MToast.makeShort(R.string.request_fail);
            }
        });
    }

    /**
     * The release notes of the running version from the app's version history; the newest ones when it has none.
     */
    public void upgradeLog() {
        // The platform query is fixed to "Android" inside AboutUsModel, so this method takes no
        // arguments.
        mModel.upgradeLog().subscribe(new CommonObserver<BaseObjectBean<UpgradeLogBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(BaseObjectBean<UpgradeLogBean> response) {
                if (response.getCode() != 200 || response.getData() == null) {
                    MToast.makeShort(response.getMsg());
                    return;
                }
                // The loop keeps the first entry as a fallback and replaces it with every entry
                // whose version equals the running version name, so the last match wins. With
                // content [1.3.0, 1.2.0, 1.1.0] and version 1.2.0 it picks 1.2.0. With version
                // 2.0.0 it keeps 1.3.0. An empty list leaves it null, and nothing is posted.
                UpgradeLogBean.ContentBean shown = null;
                for (UpgradeLogBean.ContentBean log : response.getData().getContent()) {
                    if (shown == null || AppUtils.getAppVersionName().equals(log.getVersion())) {
                        shown = log;
                    }
                }
                if (shown != null) {
                    mUpgradeLog.setValue(shown);
                }
            }

            @Override
            public void onError(Throwable e) {
                MToast.makeShort(R.string.request_fail);
            }
        });
    }

    /**
     * 获取协议内容
     */
    public void queryAgreementContent(Constants.AgreementType type) {
        // The agreement is chosen by clauseCode, the type string of the given
        // Constants.AgreementType; only the page path of the answer is posted.
        JsonObject object = new JsonObject();
        object.addProperty("clauseCode", type.getType());
        mModel.agreementContent(object.toString()).subscribe(new CommonObserver<BaseObjectBean<AgreementContentBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(BaseObjectBean<AgreementContentBean> response) {
                if (response.getCode() == 200 && response.getData() != null) {
                    mPath.setValue(response.getData().getPath());
                } else {
                    MToast.makeShort(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                MToast.makeShort(R.string.request_fail);
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every added request but leaves the container usable; here it runs once,
        // when the ViewModel is finished.
        mCompositeDisposable.clear();
    }

    /**
     * Retrofit interface for the two version endpoints; the paths are relative to the common base
     * URL that AboutUsModel passes to RetrofitOkhttpClient.
     */
    interface UpgradeService {
        @POST("open/account/app/version/upgrade")
        Observable<BaseObjectBean<VersionUpgradeBean>> versionUpgrade(@Body RequestBody requestBody);

        @GET("open/account/app/version/log")
        Observable<BaseObjectBean<UpgradeLogBean>> upgradeLog(@Query("platform") String platform);
    }

    /**
     * Builds each request on the common base URL and wraps it with NetHelper.composeThreadToMain
     * before handing it back. The agreement request goes through UserService rather than
     * UpgradeService.
     */
    private static class AboutUsModel extends BaseModel {

        Observable<BaseObjectBean<VersionUpgradeBean>> versionUpgrade(String json) {
            return NetHelper.composeThreadToMain(RetrofitOkhttpClient.getInstance()
                    .getApi(EnvUrl.getCommonHttpUrl(), UpgradeService.class).versionUpgrade(getBodyByStr(json)));
        }

        Observable<BaseObjectBean<UpgradeLogBean>> upgradeLog() {
            return NetHelper.composeThreadToMain(RetrofitOkhttpClient.getInstance()
                    .getApi(EnvUrl.getCommonHttpUrl(), UpgradeService.class).upgradeLog("Android"));
        }

        Observable<BaseObjectBean<AgreementContentBean>> agreementContent(String json) {
            return NetHelper.composeThreadToMain(RetrofitOkhttpClient.getInstance()
                    .getApi(EnvUrl.getCommonHttpUrl(), UserService.class).agreementContent(getBodyByStr(json)));
        }
    }
}
