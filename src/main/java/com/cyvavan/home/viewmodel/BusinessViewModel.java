/*
 * Fetches the in-process counts from BusinessService and publishes each successful result through
 * one LiveData that the owner observes.
 */
package com.cyvavan.home.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.base.helper.CommonObserver;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.http.RetrofitOkhttpClient;
import com.cyvavan.home.api.BusinessService;
import com.cyvavan.home.bean.ProcessingNumberResult;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.selnerex.common.utils.NetHelper;

/**
 * 业务管理: the counts of fund requests in process shown on the menu entries.
 */
public class BusinessViewModel extends ViewModel {

    /**
     * Holds the last good result; a failed or refused request leaves it unchanged.
     */
    private final MutableLiveData<ProcessingNumberResult> processingNumberResultLiveData = new MutableLiveData<>();

    public LiveData<ProcessingNumberResult> getProcessingNumberResultLiveData() {
        return processingNumberResultLiveData;
    }

    /**
     * Asks only for a logged-in user; a guest has nothing in process.
     */
    public void getProcessNumber() {
        // Returns without posting, so a guest's observers keep whatever value they already had.
        if (AccountUtil.isGuest()) {
            return;
        }
        NetHelper.composeThreadToMain(RetrofitOkhttpClient.getInstance()
                        .getApi(EnvUrl.getCommonHttpUrl(), BusinessService.class).getProcessNumber())
                .subscribe(new CommonObserver<BaseObjectBean<ProcessingNumberResult>>() {
                    @Override
                    public void onNext(BaseObjectBean<ProcessingNumberResult> bean) {
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            // Only a code of 200 with data is published; setValue, unlike
                            // postValue, must be called on the main thread.
                            processingNumberResultLiveData.setValue(bean.getData());
                        }
                    }
                });
    }
}
