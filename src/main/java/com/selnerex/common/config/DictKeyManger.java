package com.selnerex.common.config;

import android.text.TextUtils;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.base.helper.CommonObserver;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.http.RetrofitOkhttpClient;
import com.selnerex.common.bean.DictKeyBean;
import com.selnerex.common.utils.NetHelper;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The server dictionaries kept on disk, each a JSON string under its dictionary name. "/H5_URLs"
 * is a list of {keyText, valueText} that names the H5 pages by key.
 */
public class DictKeyManger {

    private static final String H5_URLS = "/H5_URLs";
    private static volatile DictKeyManger sInstance;

    private DictKeyManger() {
    }

    public static DictKeyManger getInstance() {
        if (sInstance == null) {
            synchronized (DictKeyManger.class) {
                if (sInstance == null) {
                    sInstance = new DictKeyManger();
                }
            }
        }
        return sInstance;
    }

    /** The stored JSON of dictionary dictName, or null when there is none. */
    public String getDictData(String dictName) {
        return CacheDiskStaticUtils.getString(dictName);
    }

    /** The page address stored under keyText in "/H5_URLs"; "" when the key or the list is missing. */
    public String getUrlToDictData(String keyText) {
        String dictData = getDictData(H5_URLS);
        if (TextUtils.isEmpty(dictData)) {
            return "";
        }
        try {
            List<DictKeyBean> list = GsonUtils.fromJson(dictData, GsonUtils.getListType(DictKeyBean.class));
            if (list != null) {
                for (DictKeyBean bean : list) {
                    if (bean != null && TextUtils.equals(keyText, bean.getKeyText())) {
                        return bean.getValueText() == null ? "" : bean.getValueText();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void clearDictData(String dictName) {
        CacheDiskStaticUtils.remove(dictName);
    }

    /** Fetches dictionary dictName of the current server and keeps it; a failed fetch keeps the stored one. */
    public void requestDictData(String dictName) {
        String baseUrl = EnvUrl.getCommonHttpUrl();
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        NetHelper.composeThreadToMain(RetrofitOkhttpClient.getInstance().getApi(baseUrl, DictService.class).getDict(dictName))
                .subscribe(new CommonObserver<BaseObjectBean<List<DictKeyBean>>>() {
                    @Override
                    public void onNext(BaseObjectBean<List<DictKeyBean>> response) {
                        if (response.getCode() == 200 && response.getData() != null) {
                            CacheDiskStaticUtils.put(dictName, GsonUtils.toJson(response.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    interface DictService {
        /** The entries of one dictionary, e.g. "/H5_URLs". */
        @GET("open/account/cyvavan/dict")
        Observable<BaseObjectBean<List<DictKeyBean>>> getDict(@Query("dictName") String dictName);
    }
}
