/*
 * Wraps the help centre's calls of HelpCenterService: reading a customer-service contact,
 * uploading a file and sending feedback. Each method builds its request, calls the service on the
 * shared Retrofit client at the common URL, and returns the Observable from
 * NetHelper.composeThreadToMain. Subscribing is left to the caller.
 */
package com.cyvavan.home.model;

import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.http.RetrofitOkhttpClient;
import com.cyvavan.home.api.HelpCenterService;
import com.cyvavan.home.me.bean.ContactLocalBean;
import com.cyvavan.home.me.bean.FileSuccessBean;
import com.selnerex.common.utils.NetHelper;

import java.io.File;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Help center data: the customer service contacts.
 */
public class HelpCenterModel extends BaseModel {

    public Observable<BaseObjectBean<ContactLocalBean>> getContactService(String contactId) {
        return NetHelper.composeThreadToMain(
                RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getCommonHttpUrl(), HelpCenterService.class)
                        .getContactService(contactId));
    }

    /**
     * type is used twice: as the media type of the file part and as a plain-text form field beside
     * bucket.
     */
    public Observable<BaseObjectBean<FileSuccessBean>> uploadFile(String type, File file, String bucket) {
        MediaType text = MediaType.parse("text/plain");
        // The file goes under the form name "file" with its own file name. OkHttp reads its bytes
        // when the request is written, not at this point.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse(type), file));
        return NetHelper.composeThreadToMain(
                RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getCommonHttpUrl(), HelpCenterService.class)
                        .uploadFile(RequestBody.create(text, bucket), RequestBody.create(text, type), part));
    }

    /**
     * The feedback arrives already as JSON and is sent as an application/json body through
     * getBodyByStr.
     */
    public Observable<BaseObjectBean<Object>> addFeedBack(String json) {
        return NetHelper.composeThreadToMain(
                RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getCommonHttpUrl(), HelpCenterService.class)
                        .addFeedBack(getBodyByStr(json)));
    }
}
