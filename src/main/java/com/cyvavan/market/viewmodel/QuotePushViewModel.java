/*
 * Holds one SnapShotModel per view model, named by setModelName or created lazily, and subscribes
 * or unsubscribes instrument lists for snapshots or order books at the tier
 * AccountUtil.getRight(marketType) returns. A single listener receives the model's pushes and sets
 * the basic, snapshot or order-book LiveData through ThreadUtils.runOnUiThread. Null or empty
 * collections are ignored. The model is released both when it is renamed and when the view model
 * is cleared.
 */
package com.cyvavan.market.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ThreadUtils;
import androidx.lifecycle.ViewModel;

import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.market.model.SnapShotModel;
import com.cyvavan.market.ui.fragment.ShareModelContract;
import com.cyvavan.trade.utils.TradeUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import cyvavan.quote.QuoteBasicInfo;
import cyvavan.quote.QuoteOrderBookData;
import cyvavan.quote.QuoteSnapshot;
import cyvavan.quote.SubscribeInstrBaseInfo;
import cyvavan.quote.SubscribeKind;

/**
 * Snapshot and order book subscriptions of one screen module on the quote socket, at the user's
 * quote tier for the market; each push is set on the live data on the main thread (postValue would
 * keep only the last of the rows' pushes coming together).
 */
public class QuotePushViewModel extends ViewModel {

    /**
     * Exposed to screens only through the getters below. They are written only from the listener.
     */
    private final MutableLiveData<QuoteBasicInfo> basicQuoteLiveData = new MutableLiveData<>();
    private final MutableLiveData<QuoteSnapshot> snapShotLiveData = new MutableLiveData<>();
    private final MutableLiveData<QuoteOrderBookData> orderBookLiveData = new MutableLiveData<>();

    private SnapShotModel model;

    /**
     * One listener serves every subscription of the model, so pushes for all instruments land in
     * the same three fields. Observers tell instruments apart from the pushed value itself.
     */
    private final SnapShotModel.QuoteSnapshotListener listener = new SnapShotModel.QuoteSnapshotListener() {
        @Override
        public void onBasic(QuoteBasicInfo basic) {
            // runOnUiThread runs at once on the main thread and posts otherwise. Each push is then
            // set separately, not merged.
            ThreadUtils.runOnUiThread(() -> basicQuoteLiveData.setValue(basic));
        }

        @Override
        public void onSnapshot(QuoteSnapshot snapshot) {
            ThreadUtils.runOnUiThread(() -> snapShotLiveData.setValue(snapshot));
        }

        @Override
        public void onOrderBook(QuoteOrderBookData orderBookData) {
            ThreadUtils.runOnUiThread(() -> orderBookLiveData.setValue(orderBookData));
        }
    };

    /**
     * Names the module the subscriptions are made under; call before subscribing. Screens may share
     * a name, so each view model adds its own suffix and keeps its pushes.
     */
    public void setModelName(String modelName) {
        // The old model is released, not carried over, so subscriptions made under the previous
        // name have to be made again after a rename.
        if (model != null) {
            model.release();
        }
        model = new SnapShotModel(modelName + "@" + System.identityHashCode(this));
    }

    private SnapShotModel model() {
        // The lazy default name is the class's simple name, so subscribing without calling
        // setModelName still works.
        if (model == null) {
            setModelName(getClass().getSimpleName());
        }
        return model;
    }

    public MutableLiveData<QuoteBasicInfo> getBasicQuoteLiveData() {
        return basicQuoteLiveData;
    }

    public MutableLiveData<QuoteSnapshot> getSnapShotLiveData() {
        return snapShotLiveData;
    }

    public MutableLiveData<QuoteOrderBookData> getOrderBookLiveData() {
        return orderBookLiveData;
    }

    /**
     * Always returns a one-element list. bean must not be null.
     */
    public List<SubscribeInstrBaseInfo> buildBaseInfo(ContractBean bean) {
        List<SubscribeInstrBaseInfo> list = new ArrayList<>();
        list.add(TradeUtil.buildSnapshotBody(bean.getInstrCode(), bean.getExchangeType()));
        return list;
    }

    /**
     * Null rows and rows without a contract are skipped; for example, three rows with one missing
     * contract give two entries.
     */
    public List<SubscribeInstrBaseInfo> buildBaseInfos(List<? extends ShareModelContract> beans) {
        List<SubscribeInstrBaseInfo> list = new ArrayList<>();
        for (ShareModelContract bean : beans) {
            if (bean != null && bean.getContract() != null) {
                list.addAll(buildBaseInfo(bean.getContract()));
            }
        }
        return list;
    }

    public void subscribeSnapShot(Collection<SubscribeInstrBaseInfo> infos, String marketType) {
        if (infos != null && !infos.isEmpty()) {
            // The tier is read from the user's rights for marketType at call time, per
            // subscription.
            model().subscribe(infos, AccountUtil.getRight(marketType), listener, SubscribeKind.SUB_SNAPSHOT);
        }
    }

    public void unsubscribeSnapShot(Collection<SubscribeInstrBaseInfo> infos, String marketType) {
        if (infos != null && !infos.isEmpty()) {
            // Uses the same tier lookup as subscribing, so the same marketType should be passed.
            model().unsubscribe(infos, AccountUtil.getRight(marketType), SubscribeKind.SUB_SNAPSHOT);
        }
    }

    /**
     * Order-book pushes reach onOrderBook of the same shared listener.
     */
    public void subscribeOrderBook(Collection<SubscribeInstrBaseInfo> infos, String marketType) {
        if (infos != null && !infos.isEmpty()) {
            model().subscribe(infos, AccountUtil.getRight(marketType), listener, SubscribeKind.SUB_ORDER_BOOK);
        }
    }

    public void unsubscribeOrderBook(Collection<SubscribeInstrBaseInfo> infos, String marketType) {
        if (infos != null && !infos.isEmpty()) {
            model().unsubscribe(infos, AccountUtil.getRight(marketType), SubscribeKind.SUB_ORDER_BOOK);
        }
    }

    @Override
    protected void onCleared() {
        // model is still null if nothing was ever subscribed and no name was ever set.
        if (model != null) {
            model.release();
        }
    }
}
