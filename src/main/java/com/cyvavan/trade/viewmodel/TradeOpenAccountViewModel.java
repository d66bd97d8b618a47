/*
 * Loads the open-account page content and the user's application status over Retrofit. Each call
 * is an RxJava Observable that NetHelper switches to the main thread, and successful responses are
 * posted to LiveData. Every subscription's Disposable goes into one CompositeDisposable, which
 * onCleared clears so that pending requests are dropped. Errors are swallowed, and responses whose
 * code is not 200 are ignored, so observers keep their previous value.
 */
package com.cyvavan.trade.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.base.helper.CommonObserver;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.http.RetrofitOkhttpClient;
import com.cyvavan.trade.bean.OpenAccountStatusBean;
import com.cyvavan.trade.bean.TradeOpenAccountEntity;
import com.selnerex.common.utils.NetHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import retrofit2.http.GET;

/** Open-account page of the Trade tab: its banners and button, and the user's application status. */
public class TradeOpenAccountViewModel extends ViewModel {

    /**
     * Retrofit endpoints, relative to the common HTTP base URL; each reply is wrapped in a
     * BaseObjectBean whose code the observers check.
     */
    public interface OpenAccountService {
        @GET("open/info/api/trade/open-account/page")
        Observable<BaseObjectBean<TradeOpenAccountEntity>> queryImageDatas();

        @GET("open/account/cyvavan/open-account/status")
        Observable<BaseObjectBean<OpenAccountStatusBean>> queryOpenAccountStatus();
    }

    /**
     * Set only when the reply's code is 200 and its data is not null.
     */
    public final MutableLiveData<TradeOpenAccountEntity> bannerLiveData = new MutableLiveData<>();
    /**
     * The whole wrapper is posted so observers can read its data; the data may be null.
     */
    public final MutableLiveData<BaseObjectBean<OpenAccountStatusBean>> accountStatusLiveData = new MutableLiveData<>();
    /**
     * clear() rather than dispose() is used in onCleared, so the container still accepts later
     * additions.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private OpenAccountService service() {
        // The service is looked up on every request from the shared client and the common base
        // URL.
        return RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getCommonHttpUrl(), OpenAccountService.class);
    }

    /** Posts the page content; a failed query posts nothing, so the local pictures stay. */
    public void queryImageDatas() {
        NetHelper.composeThreadToMain(service().queryImageDatas())
                .subscribe(new CommonObserver<BaseObjectBean<TradeOpenAccountEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable is what lets onCleared cancel this request.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseObjectBean<TradeOpenAccountEntity> response) {
                        // A code-200 reply with null data posts nothing, just like a failure.
                        if (response.getCode() == 200 && response.getData() != null) {
                            bannerLiveData.postValue(response.getData());
                        }
                    }

                    // An empty onError ends the request without posting, so the page keeps what it
                    // shows.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    public void queryOpenAccountStatus() {
        NetHelper.composeThreadToMain(service().queryOpenAccountStatus())
                .subscribe(new CommonObserver<BaseObjectBean<OpenAccountStatusBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseObjectBean<OpenAccountStatusBean> response) {
                        // Unlike the banner query, a code-200 reply is posted even when its data
                        // is null.
                        if (response.getCode() == 200) accountStatusLiveData.postValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mCompositeDisposable.clear();
    }
}
