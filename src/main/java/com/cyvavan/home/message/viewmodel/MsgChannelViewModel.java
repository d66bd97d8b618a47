package com.cyvavan.home.message.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.base.helper.CommonObserver;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.http.RetrofitOkhttpClient;
import com.cyvavan.home.message.bean.MsgChannelBean;
import com.selnerex.common.utils.NetHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** One message channel's list, and marking its messages read. */
public class MsgChannelViewModel extends ViewModel {

    private static final int PAGE_SIZE = 20;

    public final MutableLiveData<MsgChannelBean> messagesLiveData = new MutableLiveData<>();
    /** A message the server has marked read. */
    public final MutableLiveData<MsgChannelBean.ContentBean> readLiveData = new MutableLiveData<>();
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private MsgCenterViewModel.MsgCenterService api() {
        return RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getCommonHttpUrl(), MsgCenterViewModel.MsgCenterService.class);
    }

    public void queryMessages(String channel) {
        NetHelper.composeThreadToMain(api().getMessages(channel, 1, PAGE_SIZE))
                .subscribe(new CommonObserver<BaseObjectBean<MsgChannelBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseObjectBean<MsgChannelBean> response) {
                        if (response.getCode() == 200 && response.getData() != null) {
                            messagesLiveData.setValue(response.getData());
                        }
                    }
                });
    }

    public void readMessage(MsgChannelBean.ContentBean item) {
        NetHelper.composeThreadToMain(api().readMessage(item.getId()))
                .subscribe(new CommonObserver<BaseObjectBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseObjectBean<Object> response) {
                        if (response.getCode() == 200) {
                            readLiveData.setValue(item);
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
