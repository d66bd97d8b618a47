/*
 * Fetches the income or expense statistics through FundsFlowViewModel's shared service. The result
 * is set on mQueryFundRecordStatisticsBean only when the answer has code 200 and non-null data,
 * and any other answer or failure leaves the last value in place.
 */
package com.cyvavan.trade.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.base.helper.CommonObserver;
import com.cyvavan.home.bean.QueryFundRecordStatisticsBean;
import com.selnerex.common.utils.NetHelper;

/** Income or expense of an account in one currency over a date range, by business type. */
public class StatisticDetaiViewModel extends ViewModel {

    public final MutableLiveData<QueryFundRecordStatisticsBean> mQueryFundRecordStatisticsBean = new MutableLiveData<>();

    /**
     * This method calls queryStatistics, not the record detail endpoint. Its five arguments map in
     * order to that endpoint's query parameters.
     */
    public void queryFundRecordDetail(String tradeAccountNumber, String currency, String fundInOut,
                                      String transactionStartTime, String transactionEndTime) {
        NetHelper.composeThreadToMain(FundsFlowViewModel.service().queryStatistics(tradeAccountNumber, currency, fundInOut,
                        transactionStartTime, transactionEndTime))
                .subscribe(new CommonObserver<BaseObjectBean<QueryFundRecordStatisticsBean>>() {
                    @Override
                    public void onNext(BaseObjectBean<QueryFundRecordStatisticsBean> response) {
                        if (response.getCode() == 200 && response.getData() != null) {
                            mQueryFundRecordStatisticsBean.setValue(response.getData());
                        }
                    }
                });
    }
}
