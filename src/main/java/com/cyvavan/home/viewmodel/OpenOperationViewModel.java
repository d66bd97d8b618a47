/*
 * Loads operation positions and the Pro status through the Retrofit interface declared here.
 * getHomeBanner and getMyBanner both go through getOperation, which posts every outcome to one
 * shared live data, so an observer of both banners cannot tell which position a value came from.
 * Every subscription joins a CompositeDisposable that onCleared clears, which drops replies still
 * in flight. OperationModel supplies the service and turns JSON objects into request bodies
 * through BaseModel.
 */
package com.cyvavan.home.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.base.helper.CommonObserver;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.http.RetrofitOkhttpClient;
import com.cyvavan.home.bean.OpenOperationResultWraper;
import com.cyvavan.home.model.BaseModel;
import com.google.gson.JsonObject;
import com.selnerex.common.utils.NetHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Operation (advertising) positions: the banners of the home and "Me" pages, and whether the user
 * has activated the "Pro" real-time quotes.
 */
public class OpenOperationViewModel extends ViewModel {

    /** Retrofit interface of the operation positions. */
    public interface OperationService {
        /** The items of one advertising position, by its code. */
        @POST("open/info/api/operation/position")
        Observable<BaseObjectBean<OpenOperationResultWraper>> getOperation(@Body RequestBody body);

        /** Whether the user has activated the "Pro" real-time quotes. */
        @POST("open/info/api/operation/cyvavan-pro/status")
        Observable<BaseObjectBean<Boolean>> queryCyvavanPro(@Body RequestBody body);
    }

    /**
     * Values of the positionCode field; getOperation sends one of them per request.
     */
    public static final String POSITION_HOME = "HOME_BANNER";
    public static final String POSITION_ME = "MY_BANNER";

    /**
     * Shared by both positions, and it only ever receives a non-null wrapper, which is empty on
     * any failure.
     */
    private final MutableLiveData<OpenOperationResultWraper> mMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> cyvavanProLiveData = new MutableLiveData<>();

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private final OperationModel mModel = new OperationModel();

    public MutableLiveData<OpenOperationResultWraper> getMutableLiveData() {
        return mMutableLiveData;
    }

    public void getHomeBanner() {
        getOperation(POSITION_HOME);
    }

    /**
     * 获取我的广告位; a failed query posts an empty position, which hides the banner.
     */
    public void getMyBanner() {
        getOperation(POSITION_ME);
    }

    private void getOperation(String positionCode) {
        // The request body is a single field, for example {"positionCode":"HOME_BANNER"} for
        // getHomeBanner.
        JsonObject object = new JsonObject();
        object.addProperty("positionCode", positionCode);
        NetHelper.composeThreadToMain(mModel.service().getOperation(mModel.body(object)))
                .subscribe(new CommonObserver<BaseObjectBean<OpenOperationResultWraper>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable lets onCleared cancel this request, so a
                        // reply arriving after clearing is not posted.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseObjectBean<OpenOperationResultWraper> response) {
                        OpenOperationResultWraper data = response.getCode() == 200 ? response.getData() : null;
                        // postValue works from any thread, but several posts made before the main
                        // thread runs collapse into the last one.
                        mMutableLiveData.postValue(data != null ? data : new OpenOperationResultWraper());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mMutableLiveData.postValue(new OpenOperationResultWraper());
                    }
                });
    }

    /**
     * Posts true when "Pro" is active, false when it is not (or the answer is missing).
     */
    public void queryCyvavanPro() {
        NetHelper.composeThreadToMain(mModel.service().queryCyvavanPro(mModel.body(new JsonObject())))
                .subscribe(new CommonObserver<BaseObjectBean<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseObjectBean<Boolean> response) {
                        // Boolean.TRUE.equals treats null data as false, so a 200 reply with no
                        // data posts false, as does any non-200 code.
                        cyvavanProLiveData.postValue(response.getCode() == 200 && Boolean.TRUE.equals(response.getData()));
                    }

                    // Errors post nothing here, so cyvavanProLiveData keeps its previous value,
                    // whereas a banner error posts an empty wrapper.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes every registered request, so no callback posts to a view model that is being
        // destroyed.
        mCompositeDisposable.clear();
    }

    /**
     * Adapter over BaseModel: service fetches the interface for the current common URL on each
     * call, and body serialises a JsonObject and hands the text to getBodyByStr.
     */
    private static class OperationModel extends BaseModel {
        OperationService service() {
            return RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getCommonHttpUrl(), OperationService.class);
        }

        RequestBody body(JsonObject object) {
            return getBodyByStr(object.toString());
        }
    }
}
