/*
 * Shows one watchlist category in a linked table. It loads the local entries, subscribes to their
 * snapshots and, in chart mode, asks for each contract's intraday trend. Snapshots and trends
 * arrive on socket callbacks and are posted to the main looper. There they are written into the
 * matching rows of mShowList, and each changed row is redrawn on its own. mNormalList keeps the
 * stored order and mShowList is its sorted copy; sortShowList rebuilds one from the other. A
 * repeating task re-sorts every three seconds while a direction is active. Subscriptions are taken
 * in onResume and dropped in onPause. Deletes go to the server first and then to the local table.
 */
package com.cyvavan.market.ui.fragment.optional;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SPStaticUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvavan.R;
import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.base.listener.OnTitleSortListener;
import com.cyvavan.base.ui.XFragment;
import com.cyvavan.dao.OptionalDaoAgent;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.dao.bean.OptionalBean;
import com.cyvavan.databinding.FragmentOptionalBinding;
import com.cyvavan.home.bean.CustomPopRvBean;
import com.cyvavan.home.model.QuotePageMemoryDataManager;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.market.bean.OptionalResponse;
import com.cyvavan.market.bean.SubscribeBean;
import com.cyvavan.market.model.QuoteSocketManager;
import com.cyvavan.market.model.SnapShotModel;
import com.cyvavan.market.quotation.view.activity.QuotationActivity;
import com.cyvavan.market.utils.OptionalSortUtil;
import com.cyvavan.market.utils.OptionalTransUtils;
import com.cyvavan.market.viewmodel.OptionalOptViewModel;
import com.cyvavan.market.viewmodel.SnapShotViewModel;
import com.cyvavan.widget.linkage.OptionalStockLinkageView;
import com.cyvavan.widget.linkage.StockLinkageView;
import com.cyvavan.widget.linkage.adapter.LinkageViewHolder;
import com.cyvavan.widget.linkage.bean.OptionalChartBean;
import com.cyvavan.widget.linkage.sort.SortField;
import com.cyvavan.widget.linkage.sort.SortType;
import com.cyvavan.widget.popupwindow.CustomRvPopWindow;
import com.selnerex.common.socket.interfaces.WebSocketModelCallBack;
import com.selnerex.common.utils.MToast;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cyvavan.common.ExchangeType;
import cyvavan.quote.QueryOneDayTrendReq;
import cyvavan.quote.QuoteMsgType;
import cyvavan.quote.QuoteSnapshot;
import cyvavan.quote.QuoteTrendData;
import cyvavan.quote.SessionType;
import cyvavan.quote.SubscribeInstrBaseInfo;
import cyvavan.quote.TrendPoint;
import kotlin.Unit;

/**
 * A watchlist group (argument "category": "ALL" or "FUND") in the linked table: name and code on the
 * left, latest price and change on the right, with the day's trend line in chart mode (stored under
 * "optional_list_mode"). The list is the local one, then the server's for a logged-in user. Quotes come
 * from snapshot subscriptions of the listed contracts; a title tap sorts by its column (descending,
 * ascending, back to the list's order) and the sort is kept (OptionalSortUtil). While a column is
 * sorted the rows are sorted again every few seconds as quotes change. A row opens its quote page.
 */
public class OptionalFragment extends XFragment<FragmentOptionalBinding> implements OnTitleSortListener {

    /**
     * In milliseconds, this is both the re-sort interval and the first delay that doOnVisible
     * passes to startSortTask.
     */
    private static final long SORT_PERIOD = 3000;

    protected OptionalStockLinkageView mLinkageView;
    protected StockLinkageView.Adapter<OptionalBean> mAdapter;
    /** The group in its stored order. */
    protected List<OptionalBean> mNormalList = new ArrayList<>();
    /** The rows as shown, sorted. */
    protected final List<OptionalBean> mShowList = new ArrayList<>();
    /**
     * Together with mSortField, this is filled from OptionalSortUtil on every resume and saved
     * back on every title sort.
     */
    protected SortType mSortType = SortType.SORT_NORMAL;
    protected SortField mSortField = SortField.ST_NONE;
    /**
     * The last price is rebuilt as preClose plus riseFall, both scaled longs. For example,
     * preClose 1000 and riseFall -25 sort as 975.
     */
    protected Comparator<OptionalBean> mZxjComparator = Comparator.comparingLong(b -> b.getPreClose() + b.getRiseFall());
    protected Comparator<OptionalBean> mZdeComparator = Comparator.comparingLong(OptionalBean::getRiseFall);
    /**
     * A zero preClose, which convertRight shows as "--", counts as 0% so no division by zero runs.
     * For example, riseFall 50 over preClose 1000 gives 0.05.
     */
    protected Comparator<OptionalBean> mZdfComparator = Comparator.comparingDouble(
            b -> b.getPreClose() == 0 ? 0 : (double) b.getRiseFall() / b.getPreClose());
    /**
     * Holds one of the OptionalStockLinkageView modes. Only MODE_CHART leads to trend queries.
     */
    protected int mOptionalMode;
    private String mCategory = "ALL";
    /**
     * Maps each instrCode to the contract found for it. Rows without a contract show no quote, are
     * never subscribed and cannot be opened.
     */
    private final Map<String, ContractBean> mContracts = new HashMap<>();
    /**
     * Records what the last doSubscribe sent, so doUnSubscribe cancels exactly that set and then
     * empties it.
     */
    private final Set<SubscribeBean> mSubscribed = new HashSet<>();
    private SnapShotViewModel mSnapShotViewModel;
    private OptionalOptViewModel mOptViewModel;
    /** The row a delete was asked for, until its answer comes. */
    private OptionalBean mDeleting;
    /**
     * Socket callbacks post onto this main-looper handler, so the lists and the adapter are only
     * touched on the UI thread. The sort task also runs on it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mSortTask = new Runnable() {
        @Override
        public void run() {
            // With SORT_NORMAL nothing is re-sorted, but the task keeps rescheduling itself until
            // onPause removes it.
            if (mSortType == SortType.SORT_DESC || mSortType == SortType.SORT_ASC) {
                onTitleSortChanged(mSortType, mSortField);
            }
            // The task reposts itself on every run. startSortTask removes any pending copy first,
            // so only one chain is ever queued.
            mHandler.postDelayed(this, SORT_PERIOD);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_optional;
    }

    @Override
    protected void initArguments() {
        if (getArguments() != null) {
            // Without arguments the category stays "ALL".
            mCategory = getArguments().getString("category", "ALL");
        }
    }

    @Override
    protected void initViewModel() {
        mSnapShotViewModel = getFragmentViewModel(SnapShotViewModel.class);
        // Names the snapshot model after this instance (TAG plus hashCode). The trend request keys
        // use the same prefix.
        mSnapShotViewModel.setModelName(TAG + hashCode());
        mOptViewModel = getFragmentViewModel(OptionalOptViewModel.class);
    }

    @Override
    protected void uiSetting() {
        mLinkageView = getBinding().linkageView;
        mLinkageView.injectFragment(this);
        mLinkageView.setRefreshEnable(false);
        // The display mode is read from preferences, with chart mode as the default.
        mOptionalMode = SPStaticUtils.getInt("optional_list_mode", OptionalStockLinkageView.MODE_CHART);
        // When the title switches to chart mode, trends are requested at once so the charts have
        // lines to draw.
        mLinkageView.bindTitle(mOptionalMode, this, mode -> {
            if (mode == OptionalStockLinkageView.MODE_CHART) {
                queryKLineData();
            }
        }, null);
        mLinkageView.getTitleAdapter().setListMode(mOptionalMode == OptionalStockLinkageView.MODE_LIST);
        // The adapter keeps mShowList itself. That is why mShowList is final and is only cleared
        // and refilled, never replaced.
        mAdapter = createAdapter(mShowList);
        mAdapter.bindData();
        // Click positions index mShowList, the sorted list the adapter was built on, not
        // mNormalList.
        mAdapter.getContentAdapter().setOnItemClickListener((adapter, view, position) -> doItemClick(mShowList.get(position)));
        mAdapter.getContentAdapter().setOnItemLongClickListener((adapter, view, position) -> {
            doItemLongClick(view, mShowList.get(position));
            return true;
        });
    }

    @Override
    protected void initListener() {
        initLiveData();
    }

    protected void initLiveData() {
        // a new quote connection holds no subscriptions: they are sent again
        QuoteSocketManager.getInstance().mConnectLiveData.observe(getViewLifecycleOwner(), connected -> {
            // Only a resumed page re-subscribes at once. A paused page subscribes again from
            // onResume through loadData.
            if (isResumed()) {
                subscribe();
                if (mOptionalMode == OptionalStockLinkageView.MODE_CHART) {
                    queryKLineData();
                }
            }
        });
        mOptViewModel.getMOptLiveData().observe(getViewLifecycleOwner(), result -> {
            // mDeleting is taken and cleared first, so each answer is used once and an answer that
            // arrives with no delete pending is ignored.
            OptionalBean deleted = mDeleting;
            mDeleting = null;
            if (deleted == null) {
                return;
            }
            BaseObjectBean<OptionalResponse> response = result.getResponse();
            // Any code other than 200 keeps the row and shows the server's message, or the default
            // failure text when that message is empty.
            if (response != null && response.getCode() != 200) {
                MToast.makeShort(TextUtils.isEmpty(response.getMsg()) ? getString(R.string.optional_delete_fail) : response.getMsg());
                return;
            }
            // The local row is deleted only after the server accepts. The reload that follows also
            // re-subscribes the remaining rows.
            OptionalDaoAgent.get().deleteOptional(deleted.getNo(), AccountUtil.isGuest());
            MToast.makeShort(getString(R.string.optional_delete_success));
            loadLocal();
        });
        mOptViewModel.getMRemoteChangeLiveData().observe(getViewLifecycleOwner(), changed -> {
            // A true value reloads from the local table. A false value leaves the rows as they
            // are.
            if (changed) {
                loadLocal();
            }
        });
    }

    protected StockLinkageView.Adapter<OptionalBean> createAdapter(List<OptionalBean> datas) {
        return new OptionalStockLinkageView.Adapter(mLinkageView, datas) {
            @Override
            protected int getLeftLayoutId() {
                return R.layout.item_optional_left;
            }

            @Override
            protected int getRightLayoutId() {
                return R.layout.item_optional_linkage_content;
            }

            @Override
            protected void convertLeft(BaseViewHolder helper, OptionalBean item) {
                // The name falls back from the contract's getCnNameInstr to getFundCnName and then
                // to the bare code.
                ContractBean contract = mContracts.get(item.getInstrCode());
                helper.setText(R.id.tv_optional_name, contract != null ? contract.getCnNameInstr()
                        : item.getFundCnName() != null ? item.getFundCnName() : item.getInstrCode());
                helper.setText(R.id.tv_optional_code, item.getInstrCode());
            }

            @Override
            protected void convertRight(BaseViewHolder helper, OptionalBean item) {
                // Rows with a fund price are drawn from the fund fields and skip the contract
                // quote. The price is printed unscaled and the ratio is rounded half-up to two
                // places.
                if (item.getFundPrice() != null) {
                    helper.setText(R.id.tv_optional_price, BigDecimal.valueOf(item.getFundPrice()).toPlainString());
                    helper.setText(R.id.tv_optional_change, item.getFundRatio() == null ? "--"
                            : BigDecimal.valueOf(item.getFundRatio()).setScale(2, RoundingMode.HALF_UP).toPlainString() + "%");
                    return;
                }
                ContractBean contract = mContracts.get(item.getInstrCode());
                // Without a previous close or a contract there is no base for price or change, so
                // both show "--".
                if (item.getPreClose() == 0 || contract == null) {
                    helper.setText(R.id.tv_optional_price, "--");
                    helper.setText(R.id.tv_optional_change, "--");
                    return;
                }
                int precision = contract.getPrecision();
                // Prices are longs scaled by the contract precision. For example, preClose 12345
                // plus riseFall -45 at precision 2 prints 123.00.
                helper.setText(R.id.tv_optional_price, BigDecimal.valueOf(item.getPreClose() + item.getRiseFall(), precision).toPlainString());
                // The change column follows the switch field kept in OptionalSortUtil: the amount
                // for ST_ZDE, otherwise the percentage.
                if (OptionalSortUtil.get().getSwitchField() == SortField.ST_ZDE) {
                    helper.setText(R.id.tv_optional_change, BigDecimal.valueOf(item.getRiseFall(), precision).toPlainString());
                } else {
                    // The percentage is riseFall*100/preClose, rounded half-up to two places. For
                    // example, -4500/12345 = -0.3645…, which prints as -0.36%.
                    helper.setText(R.id.tv_optional_change, BigDecimal.valueOf(item.getRiseFall() * 100)
                            .divide(BigDecimal.valueOf(item.getPreClose()), 2, RoundingMode.HALF_UP).toPlainString() + "%");
                }
            }

            // Both partial-refresh hooks rebind only the price and change cells.
            @Override
            public void onOptionalConvert(LinkageViewHolder helper, OptionalBean item) {
                convertRight(helper, item);
            }

            @Override
            public void onUsSnapshotConvert(LinkageViewHolder helper, OptionalBean item) {
                convertRight(helper, item);
            }
        };
    }

    /**
     * This only stores the mode. Nothing here re-queries or redraws.
     */
    public void setOptionalMode(int mode) {
        mOptionalMode = mode;
    }

    @Override
    public void onResume() {
        super.onResume();
        doOnVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the sort chain and drops the subscriptions while the page is hidden. onResume
        // rebuilds both.
        mHandler.removeCallbacks(mSortTask);
        doUnSubscribe();
    }

    protected void doOnVisible() {
        // The kept sort is read before loading, so the first sortShowList already applies it.
        dealSwitchSortField();
        dealSwitchSortType();
        loadData();
        // The first re-sort comes one period after the page shows.
        startSortTask(SORT_PERIOD);
    }

    /** The kept sort's column. */
    protected void dealSwitchSortField() {
        mSortField = OptionalSortUtil.get().getSortField();
    }

    /** The kept sort's direction. */
    protected void dealSwitchSortType() {
        mSortType = OptionalSortUtil.get().getSortType();
    }

    /** Shows the local list, then asks for the server's (a logged-in user's list replaces it). */
    protected void loadData() {
        loadLocal();
        // The local rows show at once. The remote query's outcome is not read here.
        mOptViewModel.queryRemoteOptional();
    }

    private void loadLocal() {
        List<OptionalBean> list = OptionalDaoAgent.get().queryOptionals(mCategory, AccountUtil.isGuest());
        // This must run before mNormalList is replaced, because it copies values from the old
        // list.
        keepQuotes(list);
        mNormalList = list;
        transContractName();
        sortShowList();
        boolean empty = mNormalList.isEmpty();
        mLinkageView.show(empty ? 1 : 2);
        getBinding().tvOptionalEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        // A full redraw is needed because rows may have been added, removed or reordered.
        mAdapter.notifyDataSetChanged();
        onBindFundData();
        // Subscribes using the contracts just looked up, so rows added since the last load start
        // getting quotes and removed ones stop.
        subscribe();
        if (mOptionalMode == OptionalStockLinkageView.MODE_CHART) {
            queryKLineData();
        }
    }

    /** Entries still listed keep the quote and trend they showed until new ones come. */
    private void keepQuotes(List<OptionalBean> list) {
        // Keyed by code, so when codes are duplicated the last old entry wins.
        Map<String, OptionalBean> shown = new HashMap<>();
        for (OptionalBean bean : mNormalList) {
            shown.put(bean.getInstrCode(), bean);
        }
        for (OptionalBean bean : list) {
            OptionalBean old = shown.get(bean.getInstrCode());
            // Entries with no old match stay as the table returned them until a snapshot or trend
            // arrives.
            if (old != null) {
                bean.setPreClose(old.getPreClose());
                bean.setRiseFall(old.getRiseFall());
                bean.setKCloseList(old.getKCloseList());
                bean.setFundPrice(old.getFundPrice());
                bean.setFundRiseFall(old.getFundRiseFall());
                bean.setFundRatio(old.getFundRatio());
                bean.setIsin(old.getIsin());
                bean.setClassType(old.getClassType());
                bean.setFundCnName(old.getFundCnName());
                bean.setFundTwName(old.getFundTwName());
                bean.setFundEnName(old.getFundEnName());
            }
        }
    }

    /** Called once the group's rows are bound. */
    protected void onBindFundData() {
    }

    /** Looks up the listed contracts (names, precision, market) in the contract table. */
    protected void transContractName() {
        // Cleared on every load, so codes dropped from the list leave no contract behind for
        // subscribe, trends or clicks.
        mContracts.clear();
        for (OptionalBean bean : mNormalList) {
            ContractBean contract = OptionalTransUtils.get().transContract(bean);
            if (contract != null) {
                mContracts.put(bean.getInstrCode(), contract);
            }
        }
    }

    private void sortShowList() {
        // Always refilled from mNormalList, so the stored order comes back whenever no comparator
        // applies.
        mShowList.clear();
        mShowList.addAll(mNormalList);
        Comparator<OptionalBean> comparator = null;
        if (mSortField == SortField.ST_ZXJ) {
            comparator = mZxjComparator;
        } else if (mSortField == SortField.ST_ZDE) {
            comparator = mZdeComparator;
        } else if (mSortField == SortField.ST_ZDF) {
            comparator = mZdfComparator;
        }
        // ST_NONE, like any other field without a comparator, leaves the stored order.
        if (comparator == null) {
            return;
        }
        // Collections.sort is stable, so rows with equal keys keep their stored order. The
        // reversed comparator puts the largest first.
        if (mSortType == SortType.SORT_DESC) {
            Collections.sort(mShowList, comparator.reversed());
        } else if (mSortType == SortType.SORT_ASC) {
            Collections.sort(mShowList, comparator);
        }
    }

    @Override
    public void onTitleSortChanged(SortType sortType, SortField sortField) {
        // The sort task also calls this with the current values, so each tick saves the same sort
        // again and redraws the whole list.
        mSortType = sortType;
        mSortField = sortField;
        OptionalSortUtil.get().save(sortType, sortField);
        sortShowList();
        mAdapter.notifyDataSetChanged();
    }

    /** Sorts the rows again every few seconds, starting after initialDelay. */
    protected void startSortTask(long initialDelay) {
        // Removing first keeps at most one pending task, however many times the page resumes.
        mHandler.removeCallbacks(mSortTask);
        mHandler.postDelayed(mSortTask, initialDelay);
    }

    /** Subscribes the listed contracts' snapshots anew. */
    protected void subscribe() {
        // Cancelling first drops subscriptions for codes that are no longer listed.
        doUnSubscribe();
        doSubscribe();
    }

    protected void doSubscribe() {
        for (ContractBean contract : mContracts.values()) {
            // Recorded before sending, so a later doUnSubscribe cancels these exact entries.
            mSubscribed.add(new SubscribeBean(contract.getExchangeType(), contract.getInstrCode(), contract.getMarketType()));
        }
        // Grouped by market key, because each send or cancel covers one market's list.
        Map<String, List<SubscribeInstrBaseInfo>> byMarket = mSnapShotViewModel.getInstrBaseInfoListByMarket(mSubscribed);
        for (Map.Entry<String, List<SubscribeInstrBaseInfo>> entry : byMarket.entrySet()) {
            mSnapShotViewModel.sendSubscribeByList(entry.getValue(), entry.getKey(), null, mSnapshotListener);
        }
    }

    protected void doUnSubscribe() {
        Map<String, List<SubscribeInstrBaseInfo>> byMarket = mSnapShotViewModel.getInstrBaseInfoListByMarket(mSubscribed);
        for (Map.Entry<String, List<SubscribeInstrBaseInfo>> entry : byMarket.entrySet()) {
            mSnapShotViewModel.cancelSubscribeByList(entry.getValue(), entry.getKey());
        }
        mSubscribed.clear();
    }

    /** Each snapshot reaches the rows in turn (live data would keep only the last of a batch). */
    private final SnapShotModel.QuoteSnapshotListener mSnapshotListener = new SnapShotModel.QuoteSnapshotListener() {
        @Override
        public void onSnapshot(QuoteSnapshot snapshot) {
            // This may run off the main thread, so the row update is handed to the main looper.
            mHandler.post(() -> OptionalFragment.this.onSnapshot(snapshot));
        }
    };

    private void onSnapshot(QuoteSnapshot snapshot) {
        // Drops a snapshot that was posted before the fragment was removed.
        if (!isAdded()) {
            return;
        }
        String code = snapshot.getCommonInfo().getInstrCode();
        // Every row with this code is updated, not just the first one, and the bean is passed as
        // the payload for a partial rebind.
        for (int i = 0; i < mShowList.size(); i++) {
            OptionalBean bean = mShowList.get(i);
            if (code.equals(bean.getInstrCode())) {
                // Only preClose and riseFall change, which is all that the comparators and the
                // contract branch of convertRight read.
                bean.setPreClose(snapshot.getPreclose());
                bean.setRiseFall(snapshot.getRiseFall());
                mAdapter.notifyItemChanged(i, bean);
            }
        }
    }

    /** Asks for the day's trend of each listed contract; it draws the rows' charts. */
    protected void queryKLineData() {
        for (ContractBean contract : mContracts.values()) {
            ExchangeType exchange;
            try {
                // An exchange name with no matching enum constant is sent as UNKNOWN instead of
                // throwing.
                exchange = ExchangeType.valueOf(contract.getExchangeType());
            } catch (IllegalArgumentException e) {
                exchange = ExchangeType.UNKNOWN;
            }
            QueryOneDayTrendReq req = QueryOneDayTrendReq.newBuilder()
                    .setCode(contract.getInstrCode())
                    .setExchange(exchange)
                    .setSessionType(SessionType.INTRADAY)
                    .setSubQuoteType(AccountUtil.getRight(contract.getMarketType()))
                    .build();
            // The key joins this instance and the code, so each contract's request is distinct.
            QuoteSocketManager.getInstance().sendMessage(TAG + hashCode() + contract.getInstrCode(),
                    QuoteMsgType.QUERY_ONE_DAY_TREND_REQ, req.toByteString(), mTrendCallBack);
        }
    }

    private final WebSocketModelCallBack<QuoteMsgType, Object> mTrendCallBack = new WebSocketModelCallBack<QuoteMsgType, Object>() {
        @Override
        public void onMessage(QuoteMsgType type, Object message) {
            // Any other message type arriving on this callback is ignored.
            if (type == QuoteMsgType.QUERY_ONE_DAY_TREND_RSP) {
                mHandler.post(() -> onTrend((QuoteTrendData) message));
            }
        }

        @Override
        public void onError(int code, String error) {
        }

        @Override
        public byte[] onReconnect() {
            // Nothing is replayed from here on reconnect. The connection observer re-sends
            // subscriptions and trend queries instead.
            return new byte[0];
        }
    };

    private void onTrend(QuoteTrendData data) {
        if (!isAdded()) {
            return;
        }
        List<Long> closes = new ArrayList<>();
        for (TrendPoint point : data.getItemsList()) {
            // Trend prices keep their raw scaled long values.
            closes.add(point.getPrice());
        }
        for (int i = 0; i < mShowList.size(); i++) {
            OptionalBean bean = mShowList.get(i);
            if (bean.getInstrCode().equals(data.getCommonInfo().getInstrCode())) {
                bean.setKCloseList(closes);
                OptionalChartBean chartBean = new OptionalChartBean();
                // A chart bean as the payload marks a chart-only rebind of that row.
                chartBean.optionalBean = bean;
                ((OptionalStockLinkageView.Adapter) mAdapter).notifyItemChanged(i, chartBean);
            }
        }
    }

    /** Opens the quote page of the row, with the group's contracts to swipe through. */
    protected void doItemClick(OptionalBean bean) {
        List<ContractBean> contracts = new ArrayList<>();
        int position = 0;
        // Only rows with a known contract are passed on, and position counts within that filtered
        // list. With rows A, B (no contract) and C, clicking C gives position 1.
        for (OptionalBean row : mShowList) {
            ContractBean contract = mContracts.get(row.getInstrCode());
            if (contract == null) {
                continue;
            }
            if (row == bean) {
                position = contracts.size();
            }
            contracts.add(contract);
        }
        // A row with no contract opens nothing, even when other rows could be opened.
        if (contracts.isEmpty() || !mContracts.containsKey(bean.getInstrCode())) {
            return;
        }
        // The list goes through a shared holder rather than the intent, and it must be set before
        // the activity starts.
        QuotePageMemoryDataManager.getInstance().setContractList(contracts);
        QuotationActivity.start(requireContext(), position);
    }

    /** Shows the row's pop-up under it; its one choice takes the row off the watchlist (the server's, then the local one). */
    protected void doItemLongClick(View view, OptionalBean bean) {
        CustomRvPopWindow popWindow = new CustomRvPopWindow(requireContext());
        popWindow.setData(Collections.singletonList(new CustomPopRvBean(getString(R.string.quote_optional_delete))));
        popWindow.setFixedHeight(1);
        popWindow.setOnSelectListener(position -> {
            // Remembered so the mOptLiveData observer knows which row to delete locally. A second
            // delete asked for before the answer replaces it.
            mDeleting = bean;
            mOptViewModel.deleteOptional(bean.getNo(), 0);
            return Unit.INSTANCE;
        });
        popWindow.show(view);
    }
}
