/*
 * Loads the user's coupons of one type from the server and hands them to the screen through
 * mCouponsLiveData. getCoupons builds a JSON body holding the type, the nested CreditModel posts
 * it as an application/json body through the shared Retrofit client, and the observer posts either
 * the returned list or null. Every subscription is kept in mCompositeDisposable so onCleared can
 * cancel what is still running.
 */
package com.cyvavan.home.me.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.base.helper.CommonObserver;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.http.RetrofitOkhttpClient;
import com.cyvavan.home.bean.CouponsEntity;
import com.cyvavan.home.model.BaseModel;
import com.google.gson.JsonObject;
import com.selnerex.common.utils.NetHelper;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The user's coupons (card vouchers) of one type; a failed query posts null.
 */
public class MyCreditViewModel extends ViewModel {

    /** Retrofit interface of the coupons. */
    public interface CouponService {
        @POST("/open/account/coupon/user/list")
        Observable<BaseObjectBean<List<CouponsEntity>>> getCoupons(@Body RequestBody body);
    }

    /**
     * Receives the list on code 200, which may itself be empty or null. It receives null on any
     * other code or on an error, so an empty list and a failure stay distinct.
     */
    public MutableLiveData<List<CouponsEntity>> mCouponsLiveData = new MutableLiveData<>();

    /**
     * Filled in each onSubscribe so onCleared can dispose of any request still in flight.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private final CreditModel mModel = new CreditModel();

    /**
     * 获取卡券列表, type e.g. Constants.CouponsType.NOTCONVERT.
     */
    public void getCoupons(String type) {
        // Gson's JsonObject escapes type as a JSON string. For example, type "1" gives the body
        // {"type":"1"}.
        JsonObject object = new JsonObject();
        object.addProperty("type", type);
        mModel.getCoupons(object.toString()).subscribe(new CommonObserver<BaseObjectBean<List<CouponsEntity>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(BaseObjectBean<List<CouponsEntity>> response) {
                mCouponsLiveData.postValue(response.getCode() == 200 ? response.getData() : null);
            }

            @Override
            public void onError(Throwable e) {
                mCouponsLiveData.postValue(null);
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear() disposes of every kept subscription, so a late answer no longer posts to
        // mCouponsLiveData.
        mCompositeDisposable.clear();
    }

    /**
     * It is static, so it holds no reference to the view model. getBodyByStr from BaseModel wraps
     * the JSON string as an application/json request body.
     */
    private static class CreditModel extends BaseModel {
        Observable<BaseObjectBean<List<CouponsEntity>>> getCoupons(String json) {
            return NetHelper.composeThreadToMain(RetrofitOkhttpClient.getInstance()
                    .getApi(EnvUrl.getCommonHttpUrl(), CouponService.class).getCoupons(getBodyByStr(json)));
        }
    }
}
