package com.cyvavan.market.quotation.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ThreadUtils;
import com.cyvavan.base.bean.BaseMarketCodeBean;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.market.model.SnapShotModel;
import com.cyvavan.market.quotation.info.model.RelatedFutureBean;
import com.cyvavan.market.quotation.snapshot.helper.BookDataHelper;
import com.cyvavan.trade.utils.TradeUtil;

import java.util.ArrayList;
import java.util.List;

import cyvavan.quote.OrderBookEntry;
import cyvavan.quote.QuoteBasicInfo;
import cyvavan.quote.QuoteOrderBookData;
import cyvavan.quote.QuoteSnapshot;
import cyvavan.quote.SubQuoteMsgType;
import cyvavan.quote.SubscribeInstrBaseInfo;
import cyvavan.quote.SubscribeKind;

/**
 * Live prices of a list of contracts: subscribes their snapshots and writes pushed values into the rows.
 */
public class ListViewModel extends ViewModel {
    private final SnapShotModel mModel = new SnapShotModel("QuoteList" + hashCode());
    public final MutableLiveData<QuoteSnapshot> mListSnapLiveData = new MutableLiveData<>();
    private final MutableLiveData<QuoteBasicInfo> quoteBasicInfoMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<BookDataHelper> mBookLiveData = new MutableLiveData<>();
    private SubQuoteMsgType mTier = SubQuoteMsgType.DELAY_QUOTE_MSG;
    private boolean isOverView;

    /** Called with the row whose values changed. */
    public interface UpdateAction {
        void update(int position);
    }

    private final SnapShotModel.QuoteSnapshotListener mListener = new SnapShotModel.QuoteSnapshotListener() {
        // Each push is set on the main thread: postValue would keep only the last of several rows' pushes.
        @Override
        public void onBasic(QuoteBasicInfo basic) {
            ThreadUtils.runOnUiThread(() -> quoteBasicInfoMutableLiveData.setValue(basic));
        }

        @Override
        public void onSnapshot(QuoteSnapshot snapshot) {
            ThreadUtils.runOnUiThread(() -> mListSnapLiveData.setValue(snapshot));
        }

        @Override
        public void onOrderBook(QuoteOrderBookData data) {
            BookDataHelper helper = new BookDataHelper();
            helper.setQuoteCommonInfo(data.getCommonInfo());
            helper.setBuyList(data.getOrderBook().getBidsDataList());
            helper.setSellList(data.getOrderBook().getAsksDataList());
            helper.setBuyNum(data.getOrderBook().getBidsDataCount());
            helper.setSellNum(data.getOrderBook().getAsksDataCount());
            ThreadUtils.runOnUiThread(() -> mBookLiveData.setValue(helper));
        }
    };

    public void prepareMust(@Nullable String marketType) {
        SubQuoteMsgType right = AccountUtil.getRight(marketType);
        if (right != null) mTier = right;
    }

    public boolean isOverView() {
        return isOverView;
    }

    public void setOverView(boolean overView) {
        isOverView = overView;
    }

    public MutableLiveData<QuoteSnapshot> getmListSnapLiveData() {
        return mListSnapLiveData;
    }

    public MutableLiveData<QuoteBasicInfo> getQuoteBasicInfoMutableLiveData() {
        return quoteBasicInfoMutableLiveData;
    }

    public MutableLiveData<BookDataHelper> getmBookLiveData() {
        return mBookLiveData;
    }

    /** The instruments of the related futures, the page's own contract among them. */
    public List<BaseMarketCodeBean> handleSubscribeFutures(List<RelatedFutureBean> list, ContractBean contract) {
        List<BaseMarketCodeBean> result = new ArrayList<>();
        if (list == null) return result;
        for (RelatedFutureBean bean : list) {
            ContractBean c = bean.getContract();
            result.add(new BaseMarketCodeBean(c.getInstrCode(), c.getExchangeType()));
        }
        return result;
    }

    private static List<SubscribeInstrBaseInfo> instrs(List<BaseMarketCodeBean> list) {
        List<SubscribeInstrBaseInfo> result = new ArrayList<>();
        for (BaseMarketCodeBean bean : list) {
            result.add(TradeUtil.buildSnapshotBody(bean.getInstrCode(), bean.getExchangeType()));
        }
        return result;
    }

    /** contract: the reference of the batch, whose market decides the quote right. */
    public void subscribeSnapShotList(List<BaseMarketCodeBean> list, ContractBean contract) {
        if (list == null || list.isEmpty()) return;
        if (contract != null) prepareMust(contract.getMarketType());
        mModel.subscribe(instrs(list), mTier, mListener,
                SubscribeKind.SUB_SNAPSHOT, SubscribeKind.SUB_BASIC_INFO, SubscribeKind.SUB_ORDER_BOOK);
    }

    public void unSubscribeSnapShotList2(List<BaseMarketCodeBean> list, ContractBean contract) {
        if (list == null || list.isEmpty()) return;
        if (contract != null) prepareMust(contract.getMarketType());
        mModel.unsubscribe(instrs(list), mTier,
                SubscribeKind.SUB_SNAPSHOT, SubscribeKind.SUB_BASIC_INFO, SubscribeKind.SUB_ORDER_BOOK);
    }

    private static int indexOf(String instrCode, List<RelatedFutureBean> list) {
        for (int i = 0; list != null && i < list.size(); i++) {
            if (list.get(i).getInstrCode().equalsIgnoreCase(instrCode)) return i;
        }
        return -1;
    }

    /** Writes the snapshot's last price and change into its row. */
    public void setPriceByQuotation(QuoteSnapshot snapshot, List<RelatedFutureBean> list, UpdateAction action,
                                    List<ContractBean> contracts) {
        int i = indexOf(snapshot.getCommonInfo().getInstrCode(), list);
        if (i < 0) return;
        RelatedFutureBean bean = list.get(i);
        long last = snapshot.getLast() != 0 ? snapshot.getLast() : snapshot.getPreclose();
        bean.setLastPrice(last);
        bean.setRiseFall(snapshot.getRiseFall());
        bean.setRfRatio(snapshot.getRFRatio());
        if (contracts != null && i < contracts.size()) {
            contracts.get(i).setLastPrice(last);
            contracts.get(i).setRiseFall(snapshot.getRiseFall());
            contracts.get(i).setRfRatio(snapshot.getRFRatio());
        }
        action.update(i);
    }

    /** Before any trade a row shows the previous close of its basic data. */
    public void setPriceByDataBase(QuoteBasicInfo basicInfo, List<RelatedFutureBean> list, UpdateAction action,
                                   List<ContractBean> contracts) {
        int i = indexOf(basicInfo.getCommonInfo().getInstrCode(), list);
        if (i < 0 || list.get(i).getLastPrice() != null) return;
        list.get(i).setLastPrice(basicInfo.getPreClose());
        if (contracts != null && i < contracts.size()) contracts.get(i).setPreClose(basicInfo.getPreClose());
        action.update(i);
    }

    /** The best bid of the order book is kept as the row's book price. */
    public void updatePriceByHandicap(BookDataHelper helper, List<RelatedFutureBean> list, UpdateAction action,
                                      List<ContractBean> contracts) {
        if (helper == null || helper.getQuoteCommonInfo() == null) return;
        int i = indexOf(helper.getQuoteCommonInfo().getInstrCode(), list);
        if (i < 0 || helper.getBuyList() == null || helper.getBuyList().isEmpty()) return;
        OrderBookEntry best = helper.getBuyList().get(0);
        list.get(i).setBookPrice(best.getPrice());
        if (contracts != null && i < contracts.size()) contracts.get(i).setBookPrice(best.getPrice());
        action.update(i);
    }

    @Override
    protected void onCleared() {
        mModel.release();
    }
}
