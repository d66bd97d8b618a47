/*
 * Base fragment for a screen listing today's orders, which can be filtered by order state.
 * Subclasses supply the adapter and title view and fill the four order lists. This class switches
 * which list the adapter shows and reacts to item taps. The taps either toggle an item's selection
 * or open its detail. Tapping the title opens a state popup whose choice feeds back into
 * switchEntrustState. modifyTitle pushes cancelable and total counts to whichever host shows the
 * tab indicator, and the static helpers format prices, in 32nds where that applies.
 */
package com.cyvavan.trade.ui.fragment;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvavan.R;
import com.cyvavan.base.helper.PrecisionHelper;
import com.cyvavan.base.utils.MMKVUtils;
import com.cyvavan.base.utils.ThirtyTwoUtils;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.market.utils.MarketUtil;
import com.cyvavan.trade.bean.TradeWrapperEntity;
import com.cyvavan.trade.common.MarketType;
import com.cyvavan.trade.ui.activity.futures.FuturesAccountActivity;
import com.cyvavan.trade.ui.activity.futures.FuturesOrderActivity;
import com.cyvavan.trade.ui.activity.stock.StockOrderActivity;
import com.cyvavan.trade.ui.fragment.stock.BaseStockAccountFragment;
import com.cyvavan.trade.utils.TradeUtil;
import com.cyvavan.trade.viewmodel.StockAccountViewModel;
import com.cyvavan.trade.viewmodel.TodayEntrustViewModel;
import com.cyvavan.widget.dialog.LoadingDialogManger;
import com.cyvavan.widget.popupwindow.EntrustStatePopWindow;
import com.wind.me.xskinloader.SkinManager;

import cyvavan.ayers_gateway.QryClientOrderSubRsp;
import cyvavan.trade_gateway.FutureOrderInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseEntrustFragment<T extends ViewDataBinding> extends BaseTradeListFragment<T> {
    protected LoadingDialogManger mLoadingDialogManger;
    // 0 = all, 1 = waiting, 2 = matched, 3 = cancelled
    protected int mCurrentStatus = 0;
    protected EntrustStatePopWindow mPopWindow;
    protected TodayEntrustViewModel mTodayEntrustViewModel;
    protected StockAccountViewModel mStockAccountViewModel;
    /**
     * Index of the last tapped item in the current list; the click lambda's parameter shadows it,
     * hence the explicit this.position below.
     */
    protected int position;
    /**
     * The lists are final so that clearData empties the same instances that switchEntrustState
     * hands to the adapter, rather than replacing them.
     */
    protected final List<TradeWrapperEntity> mOrderList = new ArrayList<>();
    protected final List<TradeWrapperEntity> mWaitingList = new ArrayList<>();
    protected final List<TradeWrapperEntity> mMatchList = new ArrayList<>();
    protected final List<TradeWrapperEntity> mCancelList = new ArrayList<>();

    @Override
    protected void initViewModel() {
        super.initViewModel();
        // The order view model is scoped to this fragment, while the stock account model is taken
        // from the activity so it is shared with the host and its other fragments.
        mTodayEntrustViewModel = getFragmentViewModel(TodayEntrustViewModel.class);
        mStockAccountViewModel = getActivityViewModel(StockAccountViewModel.class);
    }

    protected abstract BaseQuickAdapter<TradeWrapperEntity, ?> getEntrustAdapter();

    protected abstract TextView getEntrustTitleView();

    @Override
    protected void initListener() {
        super.initListener();
        // Toggle selection of the clicked item and deselect every other item
        getEntrustAdapter().setOnItemClickListener((adapter, view, position) -> {
                    this.position = position;
                           // The tapped position indexes the filtered list the adapter currently
                           // shows, so the lookup must use the same list that mCurrentStatus
                           // selects.
                           List<TradeWrapperEntity> currentList = getCurrentList();
                           for (int i = 0; i < currentList.size(); i++) {
                                if (position == i) {
                                    TradeWrapperEntity entity = currentList.get(i);
                                    // An entry without a contract is neither toggled nor opened,
                                    // but the loop still clears selection on every other row.
                                    if (entity.getContract() != null) {
                                        String marketType = entity.getContract().getMarketType();
                                        if (MarketUtil.isFutures(marketType) || MarketUtil.isShareOption(marketType)) {
                                            // Futures and share option entries carry a
                                            // FutureOrderInfo, so the cast relies on that pairing.
                                            // Entries that TradeUtil says only allow detail skip
                                            // the selection toggle.
                                            if (TradeUtil.isOnlyEnterDetail(entity.getContract(), (FutureOrderInfo) entity.getData())) {
                                                enterDetail(position);
                                            } else {
                                                 entity.setSelected(!entity.isSelected());
                                                        getEntrustAdapter().notifyItemChanged(i);
                                            }
                                        } else {
                                            entity.setSelected(!entity.isSelected());
                                            getEntrustAdapter().notifyItemChanged(i);
                                        }
                                    }
                                } else {
                                    // Only rows that were selected are refreshed, which keeps
                                    // untouched rows from redrawing.
                                    if (currentList.get(i).isSelected()) {
                                        currentList.get(i).setSelected(false);
                                        getEntrustAdapter().notifyItemChanged(i);
                                    }
                                }
                            }
                        }
        );

        // Open the order state filter popup
        getEntrustTitleView().setOnClickListener(view -> {
            // The popup is built on first use and reused; its listeners are set again on every
            // tap, so each registration replaces the last.
            if (mPopWindow == null) {
                mPopWindow = new EntrustStatePopWindow(mActivity);
            }
            mPopWindow.setOnItemSelected(this::switchEntrustState);
            mPopWindow.show(getEntrustTitleView());
            // On dismissal the arrow flips back to the closed icon and the popup's dimmed
            // background is removed.
            mPopWindow.setOnDismissListener(() -> {
                changeArrowDirect(false);
                mPopWindow.dismissBg();
            });
            changeArrowDirect(true);
        });
    }

    @Override
    protected void realQueryListData() {

    }

    /**
     * Does nothing here; it is called from the item click when TradeUtil.isOnlyEnterDetail holds
     * for a futures or share option order.
     */
    protected void enterDetail(int position) {
    }


    @Override
    protected void onVisible() {
        super.onVisible();
        // Each time the fragment becomes visible the filter is reset toward showing all orders.
        showAllStates();
    }

    protected void showAllStates() {
        // Nothing happens when all orders are already shown, or when the popup has never been
        // created.
        if (mCurrentStatus != 0) {
            if (mPopWindow != null) {
                mPopWindow.selectEntrustState(0);
            }
        }
    }

    /**
     * Shows the order list that matches the selected state.
     */
    protected void switchEntrustState(int state) {
        // A state outside 0 to 3 leaves both mCurrentStatus and the adapter's data unchanged.
        switch (state) {
            case 0:
                mCurrentStatus = 0;
                getEntrustAdapter().setNewData(mOrderList);
                break;
            case 1:
                mCurrentStatus = 1;
                getEntrustAdapter().setNewData(mWaitingList);
                break;
            case 2:
                mCurrentStatus = 2;
                getEntrustAdapter().setNewData(mMatchList);
                break;
            case 3:
                mCurrentStatus = 3;
                getEntrustAdapter().setNewData(mCancelList);
                break;
        }
    }



    protected List<TradeWrapperEntity> getCurrentList() {
        List<TradeWrapperEntity> currentList;
        // Any unexpected status falls back to the full order list, so callers always get a
        // non-null list.
        switch (mCurrentStatus) {
            case 1:
                currentList = mWaitingList;
                break;
            case 2:
                currentList = mMatchList;
                break;
            case 3:
                currentList = mCancelList;
                break;
            case 0:
            default:
                currentList = mOrderList;
                break;
        }
        return currentList;
    }

    /**
     * Empties all four lists in place; the adapter sees the change only once it is notified or
     * given new data.
     */
    protected void clearData() {
        mMatchList.clear();
        mWaitingList.clear();
        mCancelList.clear();
        mOrderList.clear();
    }

    /**
     * Deselects the item at the given index in the current list.
     */
    protected void dismissQuickEntry(int index) {
        // Guards against an index past the end, for instance after the lists were cleared or a
        // narrower filter was chosen.
        if (getCurrentList().size() > index) {
            TradeWrapperEntity tradeWrapperEntity = getCurrentList().get(index);
            tradeWrapperEntity.setSelected(false);
            // setData replaces the entry at that index and refreshes just that row, so the quick
            // action area collapses.
            getEntrustAdapter().setData(index, tradeWrapperEntity);
        }
    }

    protected void changeArrowDirect(boolean isOpen) {
        // Keeps a 2 dp gap between the title text and the arrow drawable at its end.
        getEntrustTitleView().setCompoundDrawablePadding(
                SizeUtils.dp2px(2));
        // The _close drawable is shown while the popup is open, and the plain one while it is
        // closed.
        Drawable end = SkinManager.get().getDrawable(mActivity, isOpen ? R.drawable.ic_trade_select_order_states_close : R.drawable.ic_trade_select_order_states);
        getEntrustTitleView().setCompoundDrawablesWithIntrinsicBounds(
                null, null, end, null);
    }

    /**
     * Updates the tab title with the cancelable and total order counts.
     */
    protected void modifyTitle(List<TradeWrapperEntity> list) {
        // The cancelable count is computed over the list passed in. For example, five orders of
        // which two can still be cancelled give the format arguments 2 and 5.
        int cancelable = Math.max(calculateCanCancelQuantity(list), 0);
        int total = Math.max(list.size(), 0);

        // The indicator at index 1 is updated on every matching host. The activity checks and the
        // parent fragment check are independent, so the title may go to more than one host. When
        // none match, the title is built but shown nowhere.
        String title = StringUtils.getString(R.string.tab_entrust, cancelable, total);
        if (mActivity instanceof StockOrderActivity) {
            ((StockOrderActivity) mActivity).modifyIndicator(1, title);
        }
        if (mActivity instanceof FuturesOrderActivity) {
            ((FuturesOrderActivity) mActivity).modifyIndicator(1, title);
        }
        if (getParentFragment() instanceof BaseStockAccountFragment) {
            ((BaseStockAccountFragment) getParentFragment()).modifyIndicator(1, title);
        }
        if (mActivity instanceof FuturesAccountActivity) {
            ((FuturesAccountActivity) mActivity).modifyIndicator(1, title);
        }
    }

    /**
     * Uses the market type inherited from the parent fragment. HK futures entries must hold
     * FutureOrderInfo and all other markets QryClientOrderSubRsp, or the casts throw
     * ClassCastException.
     */
    private int calculateCanCancelQuantity(List<TradeWrapperEntity> list) {
        if (mMarketType == MarketType.HK_FUTURES) {
            int count = 0;
            for (TradeWrapperEntity tradeWrapperEntity : list) {
                FutureOrderInfo orderInfo = (FutureOrderInfo) tradeWrapperEntity.getData();
                if (TradeUtil.isPassFuturesOrderType(orderInfo.getState())) {
                    count++;
                }
            }
            return count;
        } else {
            int count = 0;
            for (TradeWrapperEntity tradeWrapperEntity : list) {
                QryClientOrderSubRsp orderSubRsp = (QryClientOrderSubRsp) tradeWrapperEntity.getData();
                if (TradeUtil.isCanCancelStockOrder(orderSubRsp.getOrderStatus())) {
                    count++;
                }
            }
            return count;
        }
    }

    /**
     * Whether prices of this contract are shown in 32nds: interest rate futures,
     * unless the decimal quote format is chosen.
     */
    public static boolean is32(ContractBean contract) {
        // The stored preference defaults to false, so 32nd notation is used unless the user chose
        // decimal quotes.
        boolean isDecimal = MMKVUtils.getBoolean("key_us_quote_format_is_decimal", false);
        // Short-circuiting means a null contract, or the decimal preference, returns false before
        // getFutureInstr is called. Only the product type INTEREST_RATE_FUTURE qualifies.
        return contract != null && !isDecimal && contract.getFutureInstr().getProductType().equals("INTEREST_RATE_FUTURE");
    }

    /**
     * Formats a price, in 32nds where {@link #is32(ContractBean)} applies.
     */
    public static String transformPrice(ContractBean contract, long value, int decimal, int keepPoint) {
        // The 32nds path converts the scaled value with the given decimal count and ignores
        // keepPoint. The decimal path uses keepPoint to choose how many digits to show.
        return is32(contract) ? ThirtyTwoUtils.decimalToThirtyBinary(PrecisionHelper.getRealValue(value, decimal)) :
                PrecisionHelper.getStringValue(value, decimal, keepPoint);
    }
}
