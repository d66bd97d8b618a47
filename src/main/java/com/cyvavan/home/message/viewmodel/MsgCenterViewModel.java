package com.cyvavan.home.message.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.base.helper.CommonObserver;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.http.RetrofitOkhttpClient;
import com.cyvavan.home.message.bean.MsgCenterBean;
import com.cyvavan.home.message.bean.MsgChannelBean;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.selnerex.common.utils.NetHelper;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import retrofit2.http.GET;
import retrofit2.http.POST;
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

        /** The channels with their unread counts; esop adds the ESOP channel. */
        @GET("open/info/api/message/channels")
        Observable<BaseObjectBean<List<MsgCenterBean>>> getChannels(@Query("esop") boolean esop);

        /** A page (from 1) of channel's messages, newest first. */
        @GET("open/info/api/message/list")
        Observable<BaseObjectBean<MsgChannelBean>> getMessages(@Query("channel") String channel,
                                                             @Query("page") int page, @Query("size") int size);

        @POST("open/info/api/message/read")
        Observable<BaseObjectBean<Object>> readMessage(@Query("id") long id);
    }

    private final MutableLiveData<Integer> mUnReadCountLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<MsgCenterBean>> mChannelsLiveData = new MutableLiveData<>();
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private boolean mEsopClient = false;
    private Disposable mUnReadCountQuery;

    public MutableLiveData<Integer> getUnReadCountLiveData() {
        return mUnReadCountLiveData;
    }

    public MutableLiveData<List<MsgCenterBean>> getChannelsLiveData() {
        return mChannelsLiveData;
    }

    /** The message centre's channels with their unread counts. */
    public void queryChannels() {
        NetHelper.composeThreadToMain(RetrofitOkhttpClient.getInstance()
                        .getApi(EnvUrl.getCommonHttpUrl(), MsgCenterService.class).getChannels(mEsopClient))
                .subscribe(new CommonObserver<BaseObjectBean<List<MsgCenterBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<MsgCenterBean>> response) {
                        if (response.getCode() == 200 && response.getData() != null) {
                            mChannelsLiveData.setValue(response.getData());
                        }
                    }
                });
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
                        // the newer query's count stands: an older one still running would overwrite it with its answer
                        if (mUnReadCountQuery != null) mUnReadCountQuery.dispose();
                        mUnReadCountQuery = d;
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
