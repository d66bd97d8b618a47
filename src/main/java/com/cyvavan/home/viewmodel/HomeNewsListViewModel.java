/*
 * Requests one page of home news from the information-center API and publishes the result to a
 * single live data. Observers get the page on success and null otherwise, so null means the load
 * failed or returned nothing.
 */
package com.cyvavan.home.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.base.helper.CommonObserver;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.http.RetrofitOkhttpClient;
import com.cyvavan.home.api.InformationCenterService;
import com.cyvavan.home.bean.HomeNewsListResult;
import com.selnerex.common.utils.NetHelper;

/**
 * The home news feed: posts each requested page, or null when the request fails.
 */
public class HomeNewsListViewModel extends ViewModel {

    private final MutableLiveData<HomeNewsListResult> mHomeNewsListResultMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<HomeNewsListResult> getHomeNewsListResultMutableLiveData() {
        return mHomeNewsListResultMutableLiveData;
    }

    public void getHomeNewsList(int page, int size) {
        // Each call builds the service and starts its own request. Overlapping calls each post
        // their result, in the order the replies arrive.
        NetHelper.composeThreadToMain(RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getCommonHttpUrl(), InformationCenterService.class).homeNewsList(page, size))
                .subscribe(new CommonObserver<BaseObjectBean<HomeNewsListResult>>() {
                    @Override
                    public void onNext(BaseObjectBean<HomeNewsListResult> response) {
                        // Only code 200 passes data through. For example, a 500 reply posts null,
                        // and a 200 reply with null data looks the same as a failure.
                        mHomeNewsListResultMutableLiveData.setValue(response.getCode() == 200 ? response.getData() : null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mHomeNewsListResultMutableLiveData.setValue(null);
                    }
                });
    }
}
