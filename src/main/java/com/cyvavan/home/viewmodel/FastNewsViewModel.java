/*
 * Requests the flash news list from InformationCenterService and publishes the data of each
 * successful response through one LiveData.
 */
package com.cyvavan.home.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.base.helper.CommonObserver;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.http.RetrofitOkhttpClient;
import com.cyvavan.home.api.InformationCenterService;
import com.cyvavan.home.bean.FastNewsResult;
import com.selnerex.common.utils.NetHelper;

import java.util.List;

/**
 * The home page's 7x24 flash news: posts the latest items; a failed request posts nothing, so the
 * ticker keeps what it shows.
 */
public class FastNewsViewModel extends ViewModel {

    /**
     * Keeps the last successful list, which LiveData delivers again to each new observer.
     */
    private final MutableLiveData<List<FastNewsResult>> mFastNewsResultMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<List<FastNewsResult>> getFastNewsResultMutableLiveData() {
        return mFastNewsResultMutableLiveData;
    }

    /**
     * Each call starts an independent request, and the responses set the LiveData in the order
     * they arrive.
     */
    public void getFastNews() {
        NetHelper.composeThreadToMain(RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getCommonHttpUrl(), InformationCenterService.class).fastNews())
                .subscribe(new CommonObserver<BaseObjectBean<List<FastNewsResult>>>() {
                    @Override
                    public void onNext(BaseObjectBean<List<FastNewsResult>> response) {
                        // Only a code of 200 with non-null data is published; setValue must run on
                        // the main thread.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mFastNewsResultMutableLiveData.setValue(response.getData());
                        }
                    }
                });
    }
}
