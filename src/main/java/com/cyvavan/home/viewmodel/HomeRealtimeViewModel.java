/*
 * Loads the home header's columns. getRealtimeData uses liveDataOf to route a business type to one
 * of six RealTimeBean live datas, then fills it from realtimeList. getViewpointData fills
 * mViewPointLiveData with the content list from viewpointList. A type that liveDataOf does not
 * know is dropped before any request is made. Only a 200 reply that carries data posts anything,
 * so every other reply leaves the previous value in place.
 */
package com.cyvavan.home.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.base.helper.CommonObserver;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.http.RetrofitOkhttpClient;
import com.cyvavan.base.utils.Constants;
import com.cyvavan.home.api.InformationCenterService;
import com.cyvavan.home.bean.RealTimeBean;
import com.cyvavan.home.bean.ViewPointBean;
import com.selnerex.common.utils.NetHelper;

import java.util.List;

/**
 * The home header's article columns: each column type has its own live data, which gets the
 * column's page when it arrives (failed requests post nothing).
 */
public class HomeRealtimeViewModel extends ViewModel {

    /**
     * Unlike the six column fields, this holds a plain list. Every viewpoint request shares it
     * whatever its business or market type, so the last reply to arrive wins.
     */
    public MutableLiveData<List<ViewPointBean.ContentBean>> mViewPointLiveData = new MutableLiveData<>();
    public MutableLiveData<RealTimeBean> mHotSpotsLiveData = new MutableLiveData<>();
    public MutableLiveData<RealTimeBean> newSharesLiveData = new MutableLiveData<>();
    public MutableLiveData<RealTimeBean> stockFocusLiveData = new MutableLiveData<>();
    public MutableLiveData<RealTimeBean> futuresPioneerLiveData = new MutableLiveData<>();
    public MutableLiveData<RealTimeBean> findRecommendLiveData = new MutableLiveData<>();
    public MutableLiveData<RealTimeBean> cyvavanResearchLiveData = new MutableLiveData<>();

    /**
     * Looked up on every call rather than kept in a field, so each request uses the common URL
     * that EnvUrl returns at that moment.
     */
    private static InformationCenterService api() {
        return RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getCommonHttpUrl(), InformationCenterService.class);
    }

    /** One page of a column, e.g. ("HOTSPOT", 0, 3). */
    public void getRealtimeData(String businessType, int page, int size) {
        MutableLiveData<RealTimeBean> target = liveDataOf(businessType);
        // Returning before the request means an unknown type makes no network call and notifies no
        // observer.
        if (target == null) {
            return;
        }
        NetHelper.composeThreadToMain(api().realtimeList(businessType, page, size))
                .subscribe(new CommonObserver<BaseObjectBean<RealTimeBean>>() {
                    @Override
                    public void onNext(BaseObjectBean<RealTimeBean> response) {
                        // A non-200 reply or null data keeps the column's previous page, so
                        // observers cannot tell a failed request from one never made.
                        if (response.getCode() == 200 && response.getData() != null) {
                            target.setValue(response.getData());
                        }
                    }
                });
    }

    /** The viewpoints of a column in a market, e.g. ("DAILY_GOLD_STOCK", "HK_STOCK"). */
    public void getViewpointData(String businessType, String marketType) {
        NetHelper.composeThreadToMain(api().viewpointList(businessType, marketType))
                .subscribe(new CommonObserver<BaseObjectBean<ViewPointBean>>() {
                    @Override
                    public void onNext(BaseObjectBean<ViewPointBean> response) {
                        if (response.getCode() == 200 && response.getData() != null) {
                            // Only the content list is kept, and whatever getContent returns is
                            // posted, null included.
                            mViewPointLiveData.setValue(response.getData().getContent());
                        }
                    }
                });
    }

    /**
     * Compares the string exactly with each NewsType constant's toString. The pairing comes from
     * this chain, not from the field names: for example, UNSCRAMBLE feeds newSharesLiveData and
     * READING feeds findRecommendLiveData.
     */
    private MutableLiveData<RealTimeBean> liveDataOf(String businessType) {
        if (Constants.NewsType.HOTSPOT.toString().equals(businessType)) {
            return mHotSpotsLiveData;
        } else if (Constants.NewsType.UNSCRAMBLE.toString().equals(businessType)) {
            return newSharesLiveData;
        } else if (Constants.NewsType.FOCUS.toString().equals(businessType)) {
            return stockFocusLiveData;
        } else if (Constants.NewsType.INVESTMENT_PIONEER.toString().equals(businessType)) {
            return futuresPioneerLiveData;
        } else if (Constants.NewsType.READING.toString().equals(businessType)) {
            return findRecommendLiveData;
        } else if (Constants.NewsType.CYVAVAN_INSTITUTE.toString().equals(businessType)) {
            return cyvavanResearchLiveData;
        }
        // Null tells getRealtimeData the type is unsupported, and it then skips the request.
        return null;
    }
}
