package com.cyvavan.home.api;

import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.home.me.bean.ContactLocalBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit interface of the help center.
 */
public interface HelpCenterService {
    /** Customer service contact of one entry, e.g. "CONTACT_HELP_CENTER". */
    @GET("open/info/api/help-center/contact")
    Observable<BaseObjectBean<ContactLocalBean>> getContactService(@Query("contactId") String contactId);
}
