/*
 * Defines the funds flow Retrofit service, which the detail and statistic ViewModels also use
 * through the package-level service(). The ViewModel loads the list of business types and the
 * records of an account that match the given filters. Each query sets its LiveData only when the
 * response code is 200, and failures post nothing.
 */
package com.cyvavan.trade.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.base.helper.CommonObserver;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.http.RetrofitOkhttpClient;
import com.cyvavan.home.bean.FundBusinessTypeBean;
import com.cyvavan.home.bean.QueryFundRecordBean;
import com.cyvavan.home.bean.QueryFundRecordStatisticsBean;
import com.selnerex.common.utils.NetHelper;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The funds flow statement of a securities or futures account: its business types and its records in a date range. */
public class FundsFlowViewModel extends ViewModel {

    /** Retrofit interface of the funds flow records; null query values are left out. */
    public interface FundsFlowService {
        /**
         * All four paths are relative to EnvUrl's common base URL.
         */
        @GET("open/fund-record/business-type")
        Observable<BaseObjectBean<List<FundBusinessTypeBean>>> queryBusinessType();

        /**
         * queryFundRecord passes its currencyType as currency and its flowDirection as fundInOut,
         * so the order of the arguments is what maps them.
         */
        @GET("open/fund-record/list")
        Observable<BaseObjectBean<QueryFundRecordBean>> queryRecord(@Query("tradeAccountNumber") String tradeAccountNumber,
                                                                    @Query("code") String code,
                                                                    @Query("currency") String currency,
                                                                    @Query("fundInOut") String fundInOut,
                                                                    @Query("businessType") String businessType,
                                                                    @Query("transactionStartTime") String transactionStartTime,
                                                                    @Query("transactionEndTime") String transactionEndTime);

        @GET("open/fund-record/detail")
        Observable<BaseObjectBean<QueryFundRecordBean.FundRecordDetailsBean.RecordListBean>> queryRecordDetail(@Query("id") String id);

        /**
         * The statistics endpoint has no code or businessType filter, unlike the record list.
         */
        @GET("open/fund-record/statistics")
        Observable<BaseObjectBean<QueryFundRecordStatisticsBean>> queryStatistics(@Query("tradeAccountNumber") String tradeAccountNumber,
                                                                                @Query("currency") String currency,
                                                                                @Query("fundInOut") String fundInOut,
                                                                                @Query("transactionStartTime") String transactionStartTime,
                                                                                @Query("transactionEndTime") String transactionEndTime);
    }

    public final MutableLiveData<List<FundBusinessTypeBean>> mFundBusinessTypeBeanList = new MutableLiveData<>();
    public final MutableLiveData<QueryFundRecordBean> mQueryFundRecordBean = new MutableLiveData<>();

    /**
     * It is static and package-private so that FundsFlowDetailViewModel and
     * StatisticDetaiViewModel can use the same interface. The base URL is read on every call.
     */
    static FundsFlowService service() {
        return RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getCommonHttpUrl(), FundsFlowService.class);
    }

    public void queryFundBusinessType() {
        NetHelper.composeThreadToMain(service().queryBusinessType())
                .subscribe(new CommonObserver<BaseObjectBean<List<FundBusinessTypeBean>>>() {
                    @Override
                    public void onNext(BaseObjectBean<List<FundBusinessTypeBean>> response) {
                        // An answer with code 200 but null data leaves the list unchanged.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mFundBusinessTypeBeanList.setValue(response.getData());
                        }
                    }
                });
    }

    /** Records of the account between the two local times ("yyyy-MM-dd'T'HH:mm:ss"); a null filter is no filter. */
    public void queryFundRecord(String tradeAccountNumber, String code, String currencyType, String flowDirection,
                                String businessType, String transactionStartTime, String transactionEndTime) {
        NetHelper.composeThreadToMain(service().queryRecord(tradeAccountNumber, code, currencyType, flowDirection,
                        businessType, transactionStartTime, transactionEndTime))
                .subscribe(new CommonObserver<BaseObjectBean<QueryFundRecordBean>>() {
                    @Override
                    public void onNext(BaseObjectBean<QueryFundRecordBean> response) {
                        // Only the code is checked here, so a 200 with null data sets null, and
                        // observers must handle a null record bean.
                        if (response.getCode() == 200) {
                            mQueryFundRecordBean.setValue(response.getData());
                        }
                    }
                });
    }
}
