/*
 * Asks the server for the signing status of several agreements at once for this device. The caller
 * passes the request already serialized as JSON, and it goes out as an application/json body
 * through CyvavanPactService on the shared Retrofit client.
 */
package com.cyvavan.home.model;

import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.http.RetrofitOkhttpClient;
import com.cyvavan.home.api.CyvavanPactService;
import com.cyvavan.home.bean.DeviceSignAgreementStateBean;
import com.selnerex.common.utils.NetHelper;

import io.reactivex.Observable;

/**
 * The agreements (pacts) of the user and device.
 */
public class CyvavanPactModel extends BaseModel {

    /** json: DevicesPactStatusRequestBean {platform, platformVersion, items[{clauseCode}]}. */
    public Observable<BaseObjectBean<DeviceSignAgreementStateBean>> getAgreementBatchStatus(String json) {
        return NetHelper.composeThreadToMain(
                RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getCommonHttpUrl(), CyvavanPactService.class)
                        .getAgreementBatchStatus(getBodyByStr(json)));
    }
}
