package com.cyvavan.market.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.base.helper.CommonObserver;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.http.RetrofitOkhttpClient;
import com.cyvavan.market.bean.FundReviewResultBean;
import com.selnerex.common.utils.NetHelper;

import io.reactivex.Observable;
import retrofit2.http.GET;

/** Fund market data of the user: the result of the user's fund risk assessment. */
public class FundMarketViewModel extends ViewModel {

    /** Retrofit interface of the fund market calls. */
    public interface FundMarketService {
        @GET("open/fund/risk-assessment/result")
        Observable<BaseObjectBean<FundReviewResultBean>> queryReviewResult();
    }

    public final MutableLiveData<FundReviewResultBean> fundReviewResultLiveData = new MutableLiveData<>();

    public void getFundReviewResultBean() {
        NetHelper.composeThreadToMain(RetrofitOkhttpClient.getInstance()
                        .getApi(EnvUrl.getCommonHttpUrl(), FundMarketService.class).queryReviewResult())
                .subscribe(new CommonObserver<BaseObjectBean<FundReviewResultBean>>() {
                    @Override
                    public void onNext(BaseObjectBean<FundReviewResultBean> response) {
                        if (response.getCode() == 200 && response.getData() != null) {
                            fundReviewResultLiveData.setValue(response.getData());
                        }
                    }
                });
    }
}
