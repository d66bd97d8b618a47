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

/** One message channel's list, a page at a time, and marking its messages read. */
public class MsgChannelViewModel extends ViewModel {

    private static final int PAGE_SIZE = 20;

    public final MutableLiveData<MsgChannelBean> messagesLiveData = new MutableLiveData<>();
    /** A message the server has marked read. */
    public final MutableLiveData<MsgChannelBean.ContentBean> readLiveData = new MutableLiveData<>();
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /** The last page shown, and whether a page is on its way. */
    private int mPage;
    private boolean mLoading;

    private MsgCenterViewModel.MsgCenterService api() {
        return RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getCommonHttpUrl(), MsgCenterViewModel.MsgCenterService.class);
    }

    /** The first page of channel's messages. */
    public void queryMessages(String channel) {
        queryPage(channel, 1);
    }

    /** The page after those shown, unless the last one is shown or one is on its way. */
    public void queryMoreMessages(String channel) {
        MsgChannelBean shown = messagesLiveData.getValue();
        if (shown != null && !shown.isLast() && !mLoading) {
            queryPage(channel, mPage + 1);
        }
    }

    /** messagesLiveData gets the messages of the pages up to page, and whether page is the last. */
    private void queryPage(String channel, int page) {
        mLoading = true;
        NetHelper.composeThreadToMain(api().getMessages(channel, page, PAGE_SIZE))
                .subscribe(new CommonObserver<BaseObjectBean<MsgChannelBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseObjectBean<MsgChannelBean> response) {
                        mLoading = false;
                        if (response.getCode() == 200 && response.getData() != null) {
                            if (page > 1) {
                                response.getData().getContent().addAll(0, messagesLiveData.getValue().getContent());
                            }
                            mPage = page;
                            messagesLiveData.setValue(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLoading = false;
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
