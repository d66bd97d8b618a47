/*
 * Gets one BMP-tier quote snapshot of a contract through a SnapShotModel, and keeps track of the
 * user's remaining level-1 views through HTTP calls on UserService. Snapshot pushes arrive through
 * the model's listener and are posted to mSnapshotLiveData. Both remaining-count calls observe on
 * the main thread and set mRemainingTimes from countOf. The snapshot model is released when the
 * view model is cleared.
 */
package com.cyvavan.market.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.http.RetrofitOkhttpClient;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.home.api.UserService;
import com.cyvavan.market.model.SnapShotModel;
import com.cyvavan.trade.receiver.RealTimeSingleLoginManager;
import com.cyvavan.trade.utils.TradeUtil;

import java.util.Collections;
import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import cyvavan.quote.QuoteSnapshot;
import cyvavan.quote.SubQuoteMsgType;
import cyvavan.quote.SubscribeKind;

/**
 * BMP (snapshot on request) quotes and the level-1 views left to the user.
 */
public class BmpViewModel extends ViewModel {
    /**
     * The module name carries this instance's hashCode, so each instance subscribes under its own
     * name on the quote socket.
     */
    private final SnapShotModel mModel = new SnapShotModel("Bmp" + hashCode());
    public final MutableLiveData<QuoteSnapshot> mSnapshotLiveData = new MutableLiveData<>();
    public final MutableLiveData<Double> mRemainingTimes = new MutableLiveData<>();

    /** One snapshot of the contract at the BMP tier. */
    public void querySnapshot(ContractBean contract) {
        // A null contract subscribes nothing and posts nothing.
        if (contract == null) return;
        mModel.subscribe(Collections.singletonList(TradeUtil.buildSnapshotBody(contract.getInstrCode(), contract.getExchangeType())),
                SubQuoteMsgType.BMP_QUOTE_MSG, new SnapShotModel.QuoteSnapshotListener() {
                    @Override
                    public void onSnapshot(QuoteSnapshot snapshot) {
                        // postValue may be called from any thread, but pushes that come close
                        // together may leave observers seeing only the last one.
                        mSnapshotLiveData.postValue(snapshot);
                    }
                }, SubscribeKind.SUB_SNAPSHOT);
    }

    public void queryRemainingTimes() {
        // The same query without a callback, so only mRemainingTimes is updated.
        queryRemainingTimes(null);
    }

    /** Asks the server how many level-1 views are left; posts the count and hands it to callBack. */
    public void queryRemainingTimes(RealTimeSingleLoginManager.QueryRemainingTimesCallBack callBack) {
        // The request body is an empty map. A failed request only prints its stack trace, so
        // neither mRemainingTimes nor callBack is touched.
        service().queryRemainingTimes(new HashMap<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // countOf turns the response into a count; for example, data 3 gives 3.0, and
                    // a null response gives 0.
                    double count = countOf(bean);
                    mRemainingTimes.setValue(count);
                    if (callBack != null) callBack.getCount(count);
                }, Throwable::printStackTrace);
    }

    /**
     * Accepts data of any numeric type. Anything else, including a null bean or null data, yields
     * 0.
     */
    private static double countOf(BaseObjectBean bean) {
        Object data = bean == null ? null : bean.getData();
        return data instanceof Number ? ((Number) data).doubleValue() : 0;
    }

    private static UserService service() {
        // A service proxy is taken from the shared client on each call, against the common HTTP
        // base URL.
        return RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getCommonHttpUrl(), UserService.class);
    }

    /** A level-1 contract was opened: the server counts one view and answers how many are left. */
    public void decreaseRemainingTimes() {
        // On success the server's answer replaces mRemainingTimes through countOf. On failure only
        // the stack trace is printed.
        service().decreaseRemainingTimes(new HashMap<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> mRemainingTimes.setValue(countOf(bean)), Throwable::printStackTrace);
    }

    @Override
    protected void onCleared() {
        // Releases the snapshot model, so its subscription and listener do not outlive this view
        // model.
        mModel.release();
    }
}
