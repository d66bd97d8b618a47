/*
 * Loads one funds flow record by id through the Retrofit service owned by FundsFlowViewModel. The
 * record is set on mQueryFundRecordBean only when the answer has code 200 and non-null data, and
 * otherwise the LiveData keeps its last value.
 */
package com.cyvavan.trade.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.base.helper.CommonObserver;
import com.cyvavan.home.bean.QueryFundRecordBean;
import com.selnerex.common.utils.NetHelper;

/** One record of the funds flow statement. */
public class FundsFlowDetailViewModel extends ViewModel {

    public final MutableLiveData<QueryFundRecordBean.FundRecordDetailsBean.RecordListBean> mQueryFundRecordBean = new MutableLiveData<>();

    /**
     * The id is sent as the detail endpoint's query parameter. Failures go only to
     * CommonObserver's default onError and post nothing.
     */
    public void queryFundRecordDetail(String id) {
        NetHelper.composeThreadToMain(FundsFlowViewModel.service().queryRecordDetail(id))
                .subscribe(new CommonObserver<BaseObjectBean<QueryFundRecordBean.FundRecordDetailsBean.RecordListBean>>() {
                    @Override
                    public void onNext(BaseObjectBean<QueryFundRecordBean.FundRecordDetailsBean.RecordListBean> response) {
                        if (response.getCode() == 200 && response.getData() != null) {
                            mQueryFundRecordBean.setValue(response.getData());
                        }
                    }
                });
    }
}
