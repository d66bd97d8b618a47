package com.cyvavan.home.message.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.base.helper.CommonObserver;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.http.RetrofitOkhttpClient;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.selnerex.common.utils.NetHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The message center's unread count, shared app-wide by the title bars. ESOP clients also count
 * their ESOP channel's messages.
 */
public class MsgCenterViewModel extends ViewModel {

    /** Retrofit interface of the message center. */
    public interface MsgCenterService {
        /** The number of unread messages of the user; esop adds the ESOP channel. */
        @GET("open/info/api/message/unread-count")
        Observable<BaseObjectBean<Integer>> getUnReadCount(@Query("esop") boolean esop);
    }

    private final MutableLiveData<Integer> mUnReadCountLiveData = new MutableLiveData<>();
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private boolean mEsopClient = false;

    public MutableLiveData<Integer> getUnReadCountLiveData() {
        return mUnReadCountLiveData;
    }

    public void setEsopClient(boolean esopClient) {
        mEsopClient = esopClient;
    }

    /**
     * 查询未读消息数; a guest has none. A failed query keeps the last count.
     */
    public void msgCenterData() {
        if (AccountUtil.isGuest()) {
            mUnReadCountLiveData.setValue(0);
            return;
        }
        NetHelper.composeThreadToMain(RetrofitOkhttpClient.getInstance()
                        .getApi(EnvUrl.getCommonHttpUrl(), MsgCenterService.class).getUnReadCount(mEsopClient))
                .subscribe(new CommonObserver<BaseObjectBean<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseObjectBean<Integer> response) {
                        if (response.getCode() == 200 && response.getData() != null) {
                            mUnReadCountLiveData.setValue(response.getData());
                        }
                    }
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mCompositeDisposable.clear();
    }
}
