package com.cyvavan.home.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ThreadUtils;
import com.cyvavan.home.bean.RealTimeBean;
import com.cyvavan.home.bean.ViewPointBean;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.market.model.SnapShotModel;
import com.cyvavan.trade.utils.TradeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cyvavan.quote.PushKLineData;
import cyvavan.quote.QuoteBasicInfo;
import cyvavan.quote.QuoteSnapshot;
import cyvavan.quote.SubQuoteMsgType;
import cyvavan.quote.SubscribeInstrBaseInfo;
import cyvavan.quote.SubscribeKind;

/**
 * Live quotes of the stocks the home page shows: splits them by the user's quote tier of their
 * market, subscribes each batch on the quote socket and hands each push on to the main thread (every one: postValue
 * would keep only the last of a batch).
 */
public class HomeSubscribeViewModel extends ViewModel {

    public MutableLiveData<QuoteSnapshot> snapshotLiveData = new MutableLiveData<>();
    public MutableLiveData<QuoteBasicInfo> basicInfoLiveData = new MutableLiveData<>();
    public MutableLiveData<PushKLineData> mPushKLineData = new MutableLiveData<>();

    private final SnapShotModel mModel = new SnapShotModel("Home" + hashCode());

    private final SnapShotModel.QuoteSnapshotListener mListener = new SnapShotModel.QuoteSnapshotListener() {
        @Override
        public void onBasic(QuoteBasicInfo basic) {
            ThreadUtils.runOnUiThread(() -> basicInfoLiveData.setValue(basic));
        }

        @Override
        public void onSnapshot(QuoteSnapshot snapshot) {
            ThreadUtils.runOnUiThread(() -> snapshotLiveData.setValue(snapshot));
        }
    };

    /** The stocks once each, by exchange and code, in first-seen order. */
    public List<RealTimeBean.ContentBean.StockListBean> getDuplicateRemovalList(List<RealTimeBean.ContentBean.StockListBean> list) {
        Map<String, RealTimeBean.ContentBean.StockListBean> map = new LinkedHashMap<>();
        for (RealTimeBean.ContentBean.StockListBean bean : list) {
            String key = bean.getExchangeType() + ":" + bean.getInstrCode();
            if (!map.containsKey(key)) {
                map.put(key, bean);
            }
        }
        return new ArrayList<>(map.values());
    }

    /** The stocks in batches "REAL", "DELAY", "DLITE" and "BMP" by the user's tier of each one's market. */
    public Map<String, List<SubscribeInstrBaseInfo>> differentiatedSubscription(List<RealTimeBean.ContentBean.StockListBean> list) {
        Map<String, List<SubscribeInstrBaseInfo>> map = new HashMap<>();
        for (RealTimeBean.ContentBean.StockListBean bean : list) {
            String key;
            switch (AccountUtil.getRight(bean.getMarketType())) {
                case REAL_QUOTE_MSG:
                    key = "REAL";
                    break;
                case D_LITE_QUOTE_MSG:
                    key = "DLITE";
                    break;
                case BMP_QUOTE_MSG:
                    key = "BMP";
                    break;
                default:
                    key = "DELAY";
                    break;
            }
            List<SubscribeInstrBaseInfo> batch = map.get(key);
            if (batch == null) {
                batch = new ArrayList<>();
                map.put(key, batch);
            }
            batch.add(TradeUtil.buildSnapshotBody(bean.getInstrCode(), bean.getExchangeType()));
        }
        return map;
    }

    /** Real-time (true) or delayed (false) snapshots of the batch. */
    public void subscribeList(List<SubscribeInstrBaseInfo> list, boolean isReal) {
        subscribeList(list, isReal ? SubQuoteMsgType.REAL_QUOTE_MSG : SubQuoteMsgType.DELAY_QUOTE_MSG);
    }

    public void subscribeList(List<SubscribeInstrBaseInfo> list, SubQuoteMsgType type) {
        mModel.subscribe(list, type, mListener, SubscribeKind.SUB_SNAPSHOT, SubscribeKind.SUB_BASIC_INFO);
    }

    /** The K-line of a daily pick in the user's tier of its market. */
    public void requestKData(ViewPointBean.ContentBean.StockListBean bean) {
        mModel.subscribe(Collections.singletonList(TradeUtil.buildSnapshotBody(bean.getInstrCode(), bean.getExchangeType())),
                AccountUtil.getRight(bean.getMarketType()), mListener, SubscribeKind.SUB_KLINE);
    }

    public void cancelAllSubscribe() {
        mModel.release();
    }

    @Override
    protected void onCleared() {
        mModel.release();
    }
}
