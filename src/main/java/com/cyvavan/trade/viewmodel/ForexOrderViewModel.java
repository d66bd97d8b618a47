package com.cyvavan.trade.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.StringUtils;
import com.cyvavan.R;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.market.model.SnapShotModel;
import com.cyvavan.trade.bean.ForexOrderEntity;
import com.cyvavan.trade.bean.ForexOrderResultEntity;
import com.cyvavan.trade.model.ForexCache;

import java.util.Collections;

import cyvavan.common.ExchangeType;
import cyvavan.quote.QuoteSnapshot;
import cyvavan.quote.SubscribeInstrBaseInfo;
import cyvavan.quote.SubscribeKind;

/**
 * Forex order screen: the quote snapshots of the contract on screen (also kept in ForexCache for the
 * SL/TP checks) and the results of the order requests.
 */
public class ForexOrderViewModel extends ViewModel {

    /** Result code of a request the MT5 channel cannot carry. */
    public static final int CODE_UNSUPPORTED = -1;

    private final MutableLiveData<QuoteSnapshot> snapshotLiveData = new MutableLiveData<>();
    private final MutableLiveData<ForexOrderResultEntity> orderResultLiveData = new MutableLiveData<>();
    private final MutableLiveData<ForexOrderResultEntity> deleteOrderLiveData = new MutableLiveData<>();
    private final MutableLiveData<ForexOrderResultEntity> modHoldingsLiveData = new MutableLiveData<>();

    private final SnapShotModel mSnapShotModel = new SnapShotModel("ForexOrderViewModel@" + Integer.toHexString(hashCode()));
    private final SnapShotModel.QuoteSnapshotListener mListener = new SnapShotModel.QuoteSnapshotListener() {
        @Override
        public void onSnapshot(QuoteSnapshot snapshot) {
            ForexCache.getInstance().putSnapshot(snapshot);
            snapshotLiveData.postValue(snapshot);
        }
    };

    public MutableLiveData<QuoteSnapshot> getSnapshotLiveData() {
        return snapshotLiveData;
    }

    public MutableLiveData<ForexOrderResultEntity> getOrderResultLiveData() {
        return orderResultLiveData;
    }

    public MutableLiveData<ForexOrderResultEntity> getDeleteOrderLiveData() {
        return deleteOrderLiveData;
    }

    public MutableLiveData<ForexOrderResultEntity> getModHoldingsLiveData() {
        return modHoldingsLiveData;
    }

    public void subscribeSnapshot(ContractBean contract) {
        mSnapShotModel.subscribe(Collections.singletonList(instr(contract)), AccountUtil.getRight(contract.getMarketType()), mListener,
                SubscribeKind.SUB_SNAPSHOT);
    }

    public void unsubscribeSnapshot(ContractBean contract) {
        mSnapShotModel.unsubscribe(Collections.singletonList(instr(contract)), AccountUtil.getRight(contract.getMarketType()),
                SubscribeKind.SUB_SNAPSHOT);
    }

    /** A market (action 1), pending (2) or close (5) order. */
    public void submit(ForexOrderEntity entity, int action) {
        orderResultLiveData.setValue(unsupported(action));
    }

    /** Changes a pending order (action 4). */
    public void mod(ForexOrderEntity entity) {
        orderResultLiveData.setValue(unsupported(4));
    }

    /** Changes the SL/TP of a position (action 3). */
    public void modHoldings(ForexOrderEntity entity) {
        modHoldingsLiveData.setValue(unsupported(3));
    }

    /**
     * The MT5 gateway's schema has no order messages (only login, password, balance), so an order can't
     * be sent: the screen gets a failed result saying so.
     */
    private static ForexOrderResultEntity unsupported(int action) {
        ForexOrderResultEntity result = new ForexOrderResultEntity();
        result.setCode(CODE_UNSUPPORTED);
        result.setAction(action);
        result.setMessage(StringUtils.getString(R.string.forex_order_unsupported));
        return result;
    }

    private static SubscribeInstrBaseInfo instr(ContractBean contract) {
        ExchangeType exchange;
        try {
            exchange = ExchangeType.valueOf(contract.getExchangeType());
        } catch (Exception e) {
            exchange = ExchangeType.UNKNOWN;
        }
        return SubscribeInstrBaseInfo.newBuilder().setExchange(exchange).setCode(contract.getInstrCode()).build();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mSnapShotModel.release();
    }
}
