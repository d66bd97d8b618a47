/*
 * Wraps HelpCenterModel's requests and turns each answer into a LiveData value for the feedback
 * screens to observe. Contacts are posted only on success. Uploads and submission also post null
 * on failure, so the screen learns when to stop waiting. addFeedBack takes the picture and video
 * URLs as strings that are already uploaded, so it sends no files itself.
 */
package com.cyvavan.home.me.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.GsonUtils;
import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.base.helper.CommonObserver;
import com.cyvavan.home.me.bean.ContactLocalBean;
import com.cyvavan.home.me.bean.FileSuccessBean;
import com.cyvavan.home.model.HelpCenterModel;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Help center and feedback: customer service contacts, file uploads and the feedback itself.
 */
public class FeedBackViewModel extends ViewModel {

    private final HelpCenterModel mHelpCenterModel = new HelpCenterModel();

    public MutableLiveData<ContactLocalBean> contactLiveData = new MutableLiveData<>();
    /** One value per upload: the file's type and URL, or null when the upload failed. */
    public MutableLiveData<FileSuccessBean> fileLiveData = new MutableLiveData<>();
    /** The server's answer to the feedback, or null when the request failed. */
    public MutableLiveData<BaseObjectBean<Object>> submitLiveData = new MutableLiveData<>();

    /**
     * Only a 200 answer with data is posted; any other answer, or a failure, leaves
     * contactLiveData unchanged and its observers are not called.
     */
    public void getContactService(String contactId) {
        mHelpCenterModel.getContactService(contactId).subscribe(new CommonObserver<BaseObjectBean<ContactLocalBean>>() {
            @Override
            public void onNext(BaseObjectBean<ContactLocalBean> bean) {
                if (bean.getCode() == 200 && bean.getData() != null) {
                    contactLiveData.setValue(bean.getData());
                }
            }
        });
    }

    /**
     * Type, file and bucket are passed straight to the upload. Each call posts exactly one value,
     * so several uploads running together each post once, in the order they finish.
     */
    public void getFileUrl(String type, File file, String bucket) {
        mHelpCenterModel.uploadFile(type, file, bucket).subscribe(new CommonObserver<BaseObjectBean<FileSuccessBean>>() {
            @Override
            public void onNext(BaseObjectBean<FileSuccessBean> bean) {
                FileSuccessBean data = bean.getData();
                if (bean.getCode() == 200 && data != null) {
                    // When the answer carries no type, the type that was asked for is copied in,
                    // so the observer always sees a type on a successful result.
                    if (data.getType() == null) {
                        data.setType(type);
                    }
                    fileLiveData.setValue(data);
                } else {
                    fileLiveData.setValue(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                fileLiveData.setValue(null);
            }
        });
    }

    /**
     * The four fields go into one JSON object built with GsonUtils; the imgUrls list becomes a
     * JSON array.
     */
    public void addFeedBack(String content, String videoUrl, String contactInfo, List<String> imgUrls) {
        Map<String, Object> body = new HashMap<>();
        body.put("content", content);
        body.put("videoUrl", videoUrl);
        body.put("contactInfo", contactInfo);
        body.put("imgUrls", imgUrls);
        mHelpCenterModel.addFeedBack(GsonUtils.toJson(body)).subscribe(new CommonObserver<BaseObjectBean<Object>>() {
            @Override
            public void onNext(BaseObjectBean<Object> bean) {
                // Every answer is posted, including one whose code is not 200, so the observer
                // must check the code itself.
                submitLiveData.setValue(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                submitLiveData.setValue(null);
            }
        });
    }
}
