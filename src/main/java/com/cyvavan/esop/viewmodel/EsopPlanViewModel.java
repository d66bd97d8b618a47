/*
 * Three ESOP calls (plan detail, grant detail, withdrawing an exercise) each subscribe directly
 * and deliver through setValue. Success goes to a LiveData per call, but all three share
 * errorLiveData for answers with a non-200 code or, where required, empty data. A successful
 * withdrawal chains a fresh getPlanDetail, so planLiveData updates without any action from the
 * screen. No observer here overrides onError, so request failures never reach errorLiveData.
 */
package com.cyvavan.esop.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.base.helper.CommonObserver;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.http.RetrofitOkhttpClient;
import com.cyvavan.esop.bean.result.GrantDetailResult;
import com.cyvavan.esop.bean.result.PlaneResult;
import com.cyvavan.esop.help.EsopService;
import com.selnerex.common.utils.NetHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The user's incentive plan (grants, vestings, exercises) and withdrawing a pending exercise.
 */
public class EsopPlanViewModel extends ViewModel {

    public MutableLiveData<PlaneResult> planLiveData = new MutableLiveData<>();
    /**
     * Shared by all three requests, so an observer can tell which call failed only from the bean's
     * content.
     */
    public MutableLiveData<BaseObjectBean> errorLiveData = new MutableLiveData<>();
    public MutableLiveData<GrantDetailResult> grantDetailLiveData = new MutableLiveData<>();

    /**
     * Cleared in onCleared, which stops every request still pending.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private static EsopService service() {
        return RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getEsopUrl(), EsopService.class);
    }

    public void getPlanDetail() {
        NetHelper.composeThreadToMain(service().getPlanDetail()).subscribe(new CommonObserver<BaseObjectBean<PlaneResult>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(BaseObjectBean<PlaneResult> response) {
                // A 200 answer with null data is treated as an error, not as an empty plan.
                if (response.getCode() == 200 && response.getData() != null) {
                    planLiveData.setValue(response.getData());
                } else {
                    errorLiveData.setValue(response);
                }
            }
        });
    }

    /**
     * planId and number are passed to the service unchanged to pick the grant.
     */
    public void getGrantDetail(int planId, String number) {
        NetHelper.composeThreadToMain(service().getGrantDetail(planId, number)).subscribe(new CommonObserver<BaseObjectBean<GrantDetailResult>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(BaseObjectBean<GrantDetailResult> response) {
                if (response.getCode() == 200 && response.getData() != null) {
                    grantDetailLiveData.setValue(response.getData());
                } else {
                    errorLiveData.setValue(response);
                }
            }
        });
    }

    /** On success the plan is loaded again, so the withdrawn exercise shows its new state. */
    public void withdrawExercise(int planId, String number) {
        NetHelper.composeThreadToMain(service().withdrawExercise(planId, number)).subscribe(new CommonObserver<BaseObjectBean<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(BaseObjectBean<Object> response) {
                // Only the code is checked; the withdraw response's data is never read.
                if (response.getCode() == 200) {
                    // Issues a second request, so success shows up on planLiveData rather than on
                    // a dedicated LiveData.
                    getPlanDetail();
                } else {
                    errorLiveData.setValue(response);
                }
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mCompositeDisposable.clear();
    }
}
