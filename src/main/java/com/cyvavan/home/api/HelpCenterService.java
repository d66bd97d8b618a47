package com.cyvavan.home.api;

import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.home.me.bean.ContactLocalBean;
import com.cyvavan.home.me.bean.FileSuccessBean;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit interface of the help center.
 */
public interface HelpCenterService {
    /** Customer service contact of one entry, e.g. "CONTACT_HELP_CENTER". */
    @GET("open/info/api/help-center/contact")
    Observable<BaseObjectBean<ContactLocalBean>> getContactService(@Query("contactId") String contactId);

    /** Uploads one feedback file (multipart: bucket, type, file) to object storage; data.ossUrl is its URL. */
    @Multipart
    @POST("open/info/api/file/upload")
    Observable<BaseObjectBean<FileSuccessBean>> uploadFile(@Part("bucket") RequestBody bucket, @Part("type") RequestBody type,
                                                           @Part MultipartBody.Part file);

    /** Feedback: {content, videoUrl, contactInfo, imgUrls}. */
    @POST("open/info/api/help-center/feedback")
    Observable<BaseObjectBean<Object>> addFeedBack(@Body RequestBody body);
}
