/*
 * ESOP real-name verification requests all pass through call. call sends code 200 with non-null
 * data to Result.onData and everything else to Result.onErr, and it turns a failed request into a
 * local bean with code 404 and the request_fail text. As a result, onErr in this class always
 * receives a non-null bean. POST bodies are built as a JsonObject and converted by the shared
 * static JsonBody. Real-name results, from both the state query and each verification, are saved
 * in the EsopDataDepository singleton before they are posted, so other screens read the same
 * state.
 */
package com.cyvavan.esop.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyvavan.R;
import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.base.helper.CommonObserver;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.http.RetrofitOkhttpClient;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.esop.bean.BankcardOcrBean;
import com.cyvavan.esop.bean.EsopIdTypeBean;
import com.cyvavan.esop.bean.EsopRealIdentVerifyBean;
import com.cyvavan.esop.bean.RealNameVerifyInfoBean;
import com.cyvavan.esop.help.EsopDataDepository;
import com.cyvavan.esop.help.EsopService;
import com.cyvavan.home.model.BaseModel;
import com.google.gson.JsonObject;
import com.selnerex.common.utils.NetHelper;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import okhttp3.RequestBody;

/**
 * ESOP real-name verification: the user's state (kept in EsopDataDepository), the document types,
 * reading a bank card photo and asking a verification code for a bank card.
 */
public class EsopRealViewModel extends ViewModel {

    public MutableLiveData<RealNameVerifyInfoBean> realAuthLiveData = new MutableLiveData<>();
    /**
     * Carries only the message text, while the other requests post the whole bean to
     * errorLiveData.
     */
    public MutableLiveData<String> realAuthErrLiveData = new MutableLiveData<>();
    public MutableLiveData<List<EsopIdTypeBean>> idTypeListLiveData = new MutableLiveData<>();
    public MutableLiveData<BankcardOcrBean> bankcardOCRLiveData = new MutableLiveData<>();
    public MutableLiveData<EsopRealIdentVerifyBean> smsCodeLiveData = new MutableLiveData<>();
    /**
     * Shared by the document types, OCR, SMS code and both verification requests.
     */
    public MutableLiveData<BaseObjectBean> errorLiveData = new MutableLiveData<>();
    /** The real-name state after a code or face check. */
    public MutableLiveData<RealNameVerifyInfoBean> verifyLiveData = new MutableLiveData<>();

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * A single static instance, used only to reach BaseModel's getBodyByStr.
     */
    private static final JsonBody BODY = new JsonBody();

    private static EsopService service() {
        return RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getEsopUrl(), EsopService.class);
    }

    public void getRealNameVerifyInfo() {
        call(service().getRealNameVerifyInfo(), new Result<RealNameVerifyInfoBean>() {
            @Override
            public void onData(RealNameVerifyInfoBean data) {
                // The depository is updated synchronously, and postValue delivers later, so
                // observers already find the new state stored there.
                EsopDataDepository.getInstances().setRealNameVerifyInfoBean(data);
                realAuthLiveData.postValue(data);
            }

            @Override
            public void onErr(BaseObjectBean err) {
                // For a failed request this is the request_fail text set in call.
                realAuthErrLiveData.postValue(err.getMsg());
            }
        });
    }

    public void getIdType() {
        call(service().getIdType(), new Result<List<EsopIdTypeBean>>() {
            @Override
            public void onData(List<EsopIdTypeBean> data) {
                idTypeListLiveData.postValue(data);
            }

            @Override
            public void onErr(BaseObjectBean err) {
                errorLiveData.postValue(err);
            }
        });
    }

    /** base64: the JPEG of the card photo. */
    public void bankcardOCR(String base64) {
        JsonObject object = new JsonObject();
        object.addProperty("image", base64);
        // Sent as {"image": base64}.
        call(service().bankcardOCR(BODY.body(object.toString())), new Result<BankcardOcrBean>() {
            @Override
            public void onData(BankcardOcrBean data) {
                bankcardOCRLiveData.postValue(data);
            }

            @Override
            public void onErr(BaseObjectBean err) {
                errorLiveData.postValue(err);
            }
        });
    }

    /**
     * All four values go into one JSON body as given, e.g. {"bankCard":..., "idCode":...,
     * "idType":..., "mobile":...}. The answer comes back on smsCodeLiveData.
     */
    public void getVerifyCodeByBankCard(String bankCard, String idCode, String idType, String mobile) {
        JsonObject object = new JsonObject();
        object.addProperty("bankCard", bankCard);
        object.addProperty("idCode", idCode);
        object.addProperty("idType", idType);
        object.addProperty("mobile", mobile);
        call(service().getVerifyCodeByBankCard(BODY.body(object.toString())), new Result<EsopRealIdentVerifyBean>() {
            @Override
            public void onData(EsopRealIdentVerifyBean data) {
                smsCodeLiveData.postValue(data);
            }

            @Override
            public void onErr(BaseObjectBean err) {
                errorLiveData.postValue(err);
            }
        });
    }

    /**
     * Sends key, partyCertificationId and the code the user typed; verify handles the result like
     * a face check.
     */
    public void verifyCodeByBankCard(String key, int partyCertificationId, String code) {
        JsonObject object = new JsonObject();
        object.addProperty("key", key);
        object.addProperty("partyCertificationId", partyCertificationId);
        object.addProperty("code", code);
        verify(service().verifyCodeByBankCard(BODY.body(object.toString())));
    }

    /** A passed face check of name and idCode, recorded with the service. */
    public void faceVerify(String name, String idCode) {
        JsonObject object = new JsonObject();
        object.addProperty("name", name);
        object.addProperty("idCode", idCode);
        verify(service().faceVerify(BODY.body(object.toString())));
    }

    /**
     * Shared by both verification routes. Success updates the depository and verifyLiveData;
     * failure goes to errorLiveData, never to realAuthErrLiveData.
     */
    private void verify(Observable<BaseObjectBean<RealNameVerifyInfoBean>> request) {
        call(request, new Result<RealNameVerifyInfoBean>() {
            @Override
            public void onData(RealNameVerifyInfoBean data) {
                EsopDataDepository.getInstances().setRealNameVerifyInfoBean(data);
                verifyLiveData.postValue(data);
            }

            @Override
            public void onErr(BaseObjectBean err) {
                errorLiveData.postValue(err);
            }
        });
    }

    /**
     * Handles one request's outcome, already split by call into data or error.
     */
    private interface Result<T> {
        void onData(T data);

        void onErr(BaseObjectBean err);
    }

    /**
     * Example: code 200 with data null goes to onErr with a bean whose code is still 200. Code 500
     * goes to onErr as received, and a failed request reaches onErr as code 404.
     */
    private <T> void call(Observable<BaseObjectBean<T>> request, Result<T> result) {
        NetHelper.composeThreadToMain(request).subscribe(new CommonObserver<BaseObjectBean<T>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(BaseObjectBean<T> response) {
                if (response.getCode() == 200 && response.getData() != null) {
                    result.onData(response.getData());
                } else {
                    result.onErr(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The 404 is set locally for any Throwable the request emits, whatever the cause
                // of the failure.
                BaseObjectBean err = new BaseObjectBean();
                err.setCode(404);
                // The text is read from the application context, not from a screen, so it needs no
                // Activity.
                err.setMsg(CyvavanApplication.getContext().getString(R.string.request_fail));
                result.onErr(err);
            }
        });
    }

    /**
     * Carries no state and exists so that getBodyByStr can be called from static context.
     */
    private static class JsonBody extends BaseModel {
        RequestBody body(String json) {
            return getBodyByStr(json);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops every request still pending so that no result is posted after the view model ends.
        mCompositeDisposable.clear();
    }
}
