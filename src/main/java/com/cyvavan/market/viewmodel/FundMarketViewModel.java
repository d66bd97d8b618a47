/*
 * Loads fund market data over HTTP (the user's risk assessment result, banners, news and fund
 * quotes), each into its own LiveData. Every query builds a FundMarketService proxy against the
 * common base URL and wraps the call in NetHelper.composeThreadToMain. A CommonObserver then sets
 * the LiveData only when the response code is 200 and data is non-null. Any other response posts
 * nothing, so the field keeps its previous value.
 */
package com.cyvavan.market.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.GsonUtils;
import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.base.helper.CommonObserver;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.http.RetrofitOkhttpClient;
import com.cyvavan.home.bean.RealTimeBean;
import com.cyvavan.market.bean.FundQuoteBean;
import com.cyvavan.market.bean.FundReviewResultBean;
import com.cyvavan.market.bean.OperationAdvBannerBean;
import com.selnerex.common.utils.NetHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Fund market data: the result of the user's fund risk assessment, the fund market page's banners and
 * news, and the quotes of a batch of funds.
 */
public class FundMarketViewModel extends ViewModel {

    /** Retrofit interface of the fund market calls. */
    public interface FundMarketService {
        /**
         * The current user's fund risk assessment result.
         */
        @GET("open/fund/risk-assessment/result")
        Observable<BaseObjectBean<FundReviewResultBean>> queryReviewResult();

        /** The advertising banners of the fund market page. */
        @GET("open/fund/market/banner")
        Observable<BaseObjectBean<List<OperationAdvBannerBean>>> queryFundBanner();

        /** The latest fund news, at most size items. */
        @GET("open/fund/market/news")
        Observable<BaseObjectBean<List<RealTimeBean.ContentBean>>> queryFundNews(@Query("size") int size);

        /** The quotes of the funds named in the body (instrCodes, period). */
        @POST("open/fund/market/quote")
        Observable<BaseObjectBean<List<FundQuoteBean>>> queryFundQuote(@Body RequestBody body);
    }

    /**
     * Written with setValue from onNext, so each field keeps its last good value until a later
     * successful response replaces it.
     */
    public final MutableLiveData<FundReviewResultBean> fundReviewResultLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<OperationAdvBannerBean>> fundBannerLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<RealTimeBean.ContentBean>> fundNewsLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<FundQuoteBean>> fundMarketLiveData = new MutableLiveData<>();

    /**
     * A new proxy is fetched from the shared client on each call.
     */
    private static FundMarketService api() {
        return RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getCommonHttpUrl(), FundMarketService.class);
    }

    /** The fund market page's banners; a failed request posts nothing. */
    public void queryFundBanner() {
        // composeThreadToMain applies the threading before subscribing. CommonObserver supplies
        // the callbacks that are not overridden here.
        NetHelper.composeThreadToMain(api().queryFundBanner())
                .subscribe(new CommonObserver<BaseObjectBean<List<OperationAdvBannerBean>>>() {
                    @Override
                    public void onNext(BaseObjectBean<List<OperationAdvBannerBean>> response) {
                        // Success means code 200 with data present. Any other code, or null data,
                        // leaves the banners unchanged.
                        if (response.getCode() == 200 && response.getData() != null) {
                            fundBannerLiveData.setValue(response.getData());
                        }
                    }
                });
    }

    /** The fund market page's news; a failed request posts nothing. */
    public void queryFundNews(int size) {
        // size is sent as the size query parameter unchanged; this method does no range check.
        NetHelper.composeThreadToMain(api().queryFundNews(size))
                .subscribe(new CommonObserver<BaseObjectBean<List<RealTimeBean.ContentBean>>>() {
                    @Override
                    public void onNext(BaseObjectBean<List<RealTimeBean.ContentBean>> response) {
                        if (response.getCode() == 200 && response.getData() != null) {
                            fundNewsLiveData.setValue(response.getData());
                        }
                    }
                });
    }

    /** The quotes of the funds with these codes; a failed request posts nothing. */
    public void queryFundQuote(List<String> instrCodes, String period) {
        // The body is a JSON object with the keys instrCodes (serialized as an array) and period.
        // For example, codes X1 and X2 with period p give {"instrCodes":["X1","X2"],"period":"p"},
        // though the key order of a HashMap may vary.
        Map<String, Object> params = new HashMap<>();
        params.put("instrCodes", instrCodes);
        params.put("period", period);
        // Uses the OkHttp 3 form RequestBody.create(MediaType, String), with a UTF-8 JSON content
        // type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(params));
        NetHelper.composeThreadToMain(api().queryFundQuote(body))
                .subscribe(new CommonObserver<BaseObjectBean<List<FundQuoteBean>>>() {
                    @Override
                    public void onNext(BaseObjectBean<List<FundQuoteBean>> response) {
                        if (response.getCode() == 200 && response.getData() != null) {
                            // The list is replaced as a whole. An empty list with code 200 is
                            // still set.
                            fundMarketLiveData.setValue(response.getData());
                        }
                    }
                });
    }

    /**
     * Builds the proxy inline rather than through api(), with the same base URL and interface, so
     * it behaves the same.
     */
    public void getFundReviewResultBean() {
        NetHelper.composeThreadToMain(RetrofitOkhttpClient.getInstance()
                        .getApi(EnvUrl.getCommonHttpUrl(), FundMarketService.class).queryReviewResult())
                .subscribe(new CommonObserver<BaseObjectBean<FundReviewResultBean>>() {
                    @Override
                    public void onNext(BaseObjectBean<FundReviewResultBean> response) {
                        // Only a 200 response with a non-null result updates
                        // fundReviewResultLiveData.
                        if (response.getCode() == 200 && response.getData() != null) {
                            fundReviewResultLiveData.setValue(response.getData());
                        }
                    }
                });
    }
}
