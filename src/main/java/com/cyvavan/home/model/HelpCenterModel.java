package com.cyvavan.home.model;

import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.http.RetrofitOkhttpClient;
import com.cyvavan.home.api.HelpCenterService;
import com.cyvavan.home.me.bean.ContactLocalBean;
import com.selnerex.common.utils.NetHelper;

import io.reactivex.Observable;

/**
 * Help center data: the customer service contacts.
 */
public class HelpCenterModel extends BaseModel {

    public Observable<BaseObjectBean<ContactLocalBean>> getContactService(String contactId) {
        return NetHelper.composeThreadToMain(
                RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getCommonHttpUrl(), HelpCenterService.class)
                        .getContactService(contactId));
    }
}
