/*
 * Loads the detail of one repurchase and sends the user's agree or reject answer to the ESOP
 * service. Both answers go through answer, so they share the success LiveData (the service's
 * message) and the error LiveData. A failed answer request becomes a local 404 bean with the
 * request_fail text. The detail request reports nothing when it fails or comes back empty.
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
import com.cyvavan.esop.bean.EsopRepoDetailBean;
import com.cyvavan.esop.help.EsopService;
import com.selnerex.common.utils.NetHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A repurchase of the user's plan: its detail, and the user agreeing to it or rejecting it.
 */
public class EsopRepoViewModel extends ViewModel {

    /**
     * Set only for code 200 with data; on any other outcome this LiveData keeps its old value.
     */
    public MutableLiveData<EsopRepoDetailBean> repoDetailLiveData = new MutableLiveData<>();
    /** The service's message after an agree or reject went through. */
    public MutableLiveData<String> repoAgreeRejectLiveData = new MutableLiveData<>();
    /**
     * Gets the non-200 response, or the local 404 bean when the request fails.
     */
    public MutableLiveData<BaseObjectBean> repoAgreeRejectErrLiveData = new MutableLiveData<>();

    /**
     * Cleared in onCleared, which stops every request still pending.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private static EsopService service() {
        return RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getEsopUrl(), EsopService.class);
    }

    /**
     * No onError is overridden here and no error LiveData is set, so a failed detail load leaves
     * the screen unchanged.
     */
    public void getEsopRepoDetail(int planId, int repurchaseId) {
        NetHelper.composeThreadToMain(service().getEsopRepoDetail(planId, repurchaseId)).subscribe(new CommonObserver<BaseObjectBean<EsopRepoDetailBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(BaseObjectBean<EsopRepoDetailBean> response) {
                if (response.getCode() == 200 && response.getData() != null) {
                    repoDetailLiveData.setValue(response.getData());
                }
            }
        });
    }

    /**
     * Agree and reject end on the same LiveData, so observers learn only that an answer went
     * through, not which one.
     */
    public void repoAgree(int planId, int repurchaseId) {
        answer(service().repoAgree(planId, repurchaseId));
    }

    public void repoReject(int planId, int repurchaseId) {
        answer(service().repoReject(planId, repurchaseId));
    }

    private void answer(Observable<BaseObjectBean<Object>> request) {
        NetHelper.composeThreadToMain(request).subscribe(new CommonObserver<BaseObjectBean<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(BaseObjectBean<Object> response) {
                if (response.getCode() == 200) {
                    // Posts the response's message, not its data, which is never read.
                    repoAgreeRejectLiveData.setValue(response.getMsg());
                } else {
                    repoAgreeRejectErrLiveData.setValue(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Code 404 is set locally, whatever failure the request reported.
                BaseObjectBean err = new BaseObjectBean();
                err.setCode(404);
                err.setMsg(CyvavanApplication.getContext().getString(R.string.request_fail));
                repoAgreeRejectErrLiveData.setValue(err);
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops every request still pending so that nothing is set after the view model ends.
        mCompositeDisposable.clear();
    }
}
