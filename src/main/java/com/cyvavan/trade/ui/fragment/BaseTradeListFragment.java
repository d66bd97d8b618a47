package com.cyvavan.trade.ui.fragment;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvavan.base.ui.XFragment;
import com.cyvavan.base.viewmodel.ShareViewModel;
import com.cyvavan.dao.ContractDataManger;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.trade.bean.TradeWrapperEntity;
import com.cyvavan.trade.common.MarketType;

/**
 * Base for the trade list tabs (holdings, today's orders). Each time the tab shows it queries its
 * list again, and it tracks whether the list is scrolling.
 */
public abstract class BaseTradeListFragment<T extends ViewDataBinding> extends XFragment<T> {
    /** The market whose records the list shows. */
    protected MarketType mMarketType;
    protected volatile boolean mIsScrolling = false;

    @Override
    protected void initListener() {
        super.initListener();
        initScrollListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisible();
    }

    /** The tab came on screen: query the list. */
    protected void onVisible() {
        realQueryListData();
    }

    protected abstract void realQueryListData();

    /** Subclasses with a list report its scroll states to changeScrollState. */
    protected void initScrollListener() {
    }

    protected void changeScrollState(int newState) {
        mIsScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
        // the order page holds back its pull to refresh while a list scrolls
        getAppViewModelProvider().get(ShareViewModel.class).mListIsScrolling.setValue(mIsScrolling);
    }

    /**
     * The contract of a securities record: the entity's own, else the local contract table's
     * (kept on the entity when keep is true); null when neither has it.
     */
    protected ContractBean getContract(TradeWrapperEntity entity, String exchangeCode, String instrCode, boolean keep) {
        if (entity.getContract() != null) return entity.getContract();
        ContractBean contract = ContractDataManger.queryStockContract(exchangeCode, instrCode);
        if (keep && contract != null) entity.setContract(contract);
        return contract;
    }
}
