package com.cyvavan.home.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.base.helper.CommonObserver;
import com.cyvavan.base.helper.NavCatalogUtils;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.http.RetrofitOkhttpClient;
import com.cyvavan.home.api.InformationCenterService;
import com.cyvavan.home.bean.NavCatalogBean;
import com.selnerex.common.utils.NetHelper;

import java.util.List;

/**
 * The home page's navigation catalogues (the "discovery" quick-entry menu among them).
 */
public class HomeTopTabViewModel extends ViewModel {

    public MutableLiveData<List<NavCatalogBean>> homeNavLiveData = new MutableLiveData<>();

    /** Loads the catalogues and posts them; a failed request posts nothing. */
    public void navigation() {
        NetHelper.composeThreadToMain(RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getCommonHttpUrl(), InformationCenterService.class).navigation())
                .subscribe(new CommonObserver<BaseObjectBean<List<NavCatalogBean>>>() {
                    @Override
                    public void onNext(BaseObjectBean<List<NavCatalogBean>> response) {
                        if (response.getCode() == 200 && response.getData() != null) {
                            NavCatalogUtils.saveData(response.getData());
                            homeNavLiveData.setValue(response.getData());
                        }
                    }
                });
    }

    /** The first load of the catalogues when the page starts. */
    public void navigationTask() {
        navigation();
    }
}
