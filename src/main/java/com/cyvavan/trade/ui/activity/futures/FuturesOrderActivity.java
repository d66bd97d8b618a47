/*
 * Places a single futures order. The contract comes from the start extra, from the search popup,
 * or from ChooseContractActivity's result. Every change of contract goes through chooseContract
 * and showContract, which refresh the title, code and last price and resubscribe the snapshot.
 * Direction and order type are fields toggled by their buttons. placeOrder turns the typed
 * quantity and price into longs for FuturesOrderViewModel, whose success and error LiveData drive
 * toasts, clear the quantity and refresh the orders list. The quote subscription is redone on each
 * quote-socket connect and released in onDestroy. The holdings and orders frames are switched by
 * tabs whose titles the fragments set through modifyIndicator.
 */
package com.cyvavan.trade.ui.activity.futures;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.cyvavan.R;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.base.utils.LanguageUtil2;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.databinding.ActivityFuturesOrderBinding;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.market.model.QuoteSocketManager;
import com.cyvavan.market.model.SnapShotModel;
import com.cyvavan.trade.history.ui.activity.futures.FuturesHistoryActivity;
import com.cyvavan.trade.ui.fragment.futures.FuturesEntrustFragment;
import com.cyvavan.trade.ui.fragment.futures.FuturesHoldingsFragment;
import com.cyvavan.trade.ui.widget.SearchFuturesPopWindow;
import com.cyvavan.trade.viewmodel.FuturesOrderViewModel;
import com.selnerex.common.utils.MToast;

import java.math.BigDecimal;
import java.util.Collections;

import cyvavan.common.ExchangeType;
import cyvavan.quote.QuoteSnapshot;
import cyvavan.quote.SubscribeInstrBaseInfo;
import cyvavan.quote.SubscribeKind;

import cyvavan.trade_gateway.BSDirectType;
import cyvavan.trade_gateway.OrderTypeType;

/**
 * Futures order screen: the contract (name, code, last price), the buy/sell direction, the order
 * type (limit at the typed price, or market), the quantity and the order sent to the futures
 * gateway, and the holdings / today's orders tabs, whose list fragments update their titles through
 * modifyIndicator.
 */
public class FuturesOrderActivity extends XActivity<ActivityFuturesOrderBinding> {
    private static final String KEY_CONTRACT = "KEY_CONTRACT";

    private ContractBean mContractBean;
    /** true for buy, false for sell. */
    private boolean mIsBuy = true;
    private OrderTypeType mOrderType = OrderTypeType.LIMIT;
    private FuturesOrderViewModel mViewModel;
    private FuturesEntrustFragment mEntrustFragment;
    /**
     * Named per instance by its hash code; it serves only this page's snapshot subscription.
     */
    private final SnapShotModel mQuoteModel = new SnapShotModel("FuturesOrderActivity@" + Integer.toHexString(hashCode()));
    /**
     * The subscription held right now, kept so the next subscribeQuote can drop it before
     * subscribing to another contract.
     */
    private SubscribeInstrBaseInfo mSubscribed;

    /**
     * A null context does nothing. From a context that is not an Activity, Android requires
     * FLAG_ACTIVITY_NEW_TASK to start an activity.
     */
    public static void start(Context context, ContractBean contractBean) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, FuturesOrderActivity.class);
        intent.putExtra(KEY_CONTRACT, contractBean);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initViewModel() {
        mViewModel = getActivityViewModel(FuturesOrderViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_futures_order;
    }

    @Override
    protected void init() {
        super.init();
        // May be null. showContract, subscribeQuote and placeOrder then return early, so the page
        // opens empty until a contract is chosen.
        mContractBean = (ContractBean) getIntent().getSerializableExtra(KEY_CONTRACT);
        getBinding().includeTitle.ivNavBack.setOnClickListener(v -> finish());
        showContract();
        getBinding().tvContractCode.setOnClickListener(v -> showSearch());
        getBinding().tvFuturesHistory.setOnClickListener(v -> FuturesHistoryActivity.start(this));
        getBinding().btnBuy.setOnClickListener(v -> setDirection(true));
        getBinding().btnSell.setOnClickListener(v -> setDirection(false));
        // Applies the starting field values to the buttons' look.
        setDirection(mIsBuy);
        getBinding().tvFuturesOrderLimit.setOnClickListener(v -> setOrderType(OrderTypeType.LIMIT));
        getBinding().tvFuturesOrderMarket.setOnClickListener(v -> setOrderType(OrderTypeType.MARKET));
        setOrderType(mOrderType);
        getBinding().btnFuturesOrderConfirm.setOnClickListener(v -> placeOrder());
        // After a successful order the quantity is cleared but the price is kept, and the orders
        // list reloads so the new order appears.
        mViewModel.mOrderSuccess.observe(this, order -> {
            MToast.makeShort(R.string.stock_order_success);
            getBinding().etFuturesEntrustQty.setText("");
            mEntrustFragment.refresh();
        });
        mViewModel.mErrorMessage.observe(this, MToast::makeShort);
        // LiveData delivers its current value once the page starts, so an already-connected socket
        // triggers a subscribe here too. This does not double the subscription, because
        // subscribeQuote always drops mSubscribed first. Each later reconnect subscribes again.
        QuoteSocketManager.getInstance().mConnectLiveData.observe(this, connected -> {
            if (Boolean.TRUE.equals(connected)) subscribeQuote();
        });
        modifyIndicator(0, StringUtils.getString(R.string.tab_hold_position, 0));
        modifyIndicator(1, StringUtils.getString(R.string.tab_entrust, 0, 0));
        getBinding().tvTabHoldings.setOnClickListener(v -> showTab(0));
        getBinding().tvTabEntrust.setOnClickListener(v -> showTab(1));
        // After the activity is recreated, the fragment manager restores both fragments, so they
        // are found by id and not added a second time. Only a fresh start adds them.
        mEntrustFragment = (FuturesEntrustFragment) getSupportFragmentManager().findFragmentById(R.id.fl_futures_entrust);
        if (mEntrustFragment == null) {
            mEntrustFragment = FuturesEntrustFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_futures_holdings, FuturesHoldingsFragment.newInstance())
                    .add(R.id.fl_futures_entrust, mEntrustFragment)
                    .commitNowAllowingStateLoss();
        }
    }

    private void showTab(int index) {
        getBinding().flFuturesHoldings.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        getBinding().flFuturesEntrust.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * No contract means nothing to show, and no subscription is made.
     */
    private void showContract() {
        if (mContractBean == null) {
            return;
        }
        String name;
        // The name follows the app language: English, then Traditional Chinese, and Simplified
        // Chinese otherwise. An empty name falls back to the instrument code in the title.
        if (LanguageUtil2.INSTANCE.isEn()) {
            name = mContractBean.getEnNameInstr();
        } else if (LanguageUtil2.INSTANCE.isCnTw()) {
            name = mContractBean.getZhTwNameInstr();
        } else {
            name = mContractBean.getCnNameInstr();
        }
        getBinding().includeTitle.tvNavTitle.setText(TextUtils.isEmpty(name) ? mContractBean.getInstrCode() : name);
        getBinding().tvContractCode.setText(mContractBean.getInstrCode());
        // The stored last price is shown until the first snapshot replaces it.
        showLastPrice(mContractBean.getLastPrice());
        subscribeQuote();
    }

    /**
     * Prices arrive as integers scaled by the contract's precision. BigDecimal.valueOf(long,
     * scale) shifts the decimal point, so 123456 at precision 2 reads 1234.56. A null price shows
     * "--".
     */
    private void showLastPrice(Long lastPrice) {
        getBinding().tvLastPrice.setText(StringUtils.getString(R.string.latest_price) + " "
                + (lastPrice == null ? "--" : BigDecimal.valueOf(lastPrice, mContractBean.getPrecision()).toPlainString()));
    }

    /** The contract's snapshots keep 最新价 current (again on a new quote connection). */
    private void subscribeQuote() {
        if (mContractBean == null) return;
        // Only one contract streams at a time; the previous one's subscription is removed before
        // the new one is made.
        if (mSubscribed != null) {
            mQuoteModel.unsubscribe(Collections.singletonList(mSubscribed), AccountUtil.getRight(mContractBean.getMarketType()),
                    SubscribeKind.SUB_SNAPSHOT);
        }
        // The callback captures this local copy so it can later tell whether the page has since
        // moved to another contract.
        ContractBean contract = mContractBean;
        mSubscribed = SubscribeInstrBaseInfo.newBuilder().setExchange(ExchangeType.valueOf(contract.getExchangeType()))
                .setCode(contract.getInstrCode()).build();
        mQuoteModel.subscribe(Collections.singletonList(mSubscribed), AccountUtil.getRight(contract.getMarketType()),
                new SnapShotModel.QuoteSnapshotListener() {
                    @Override
                    public void onSnapshot(QuoteSnapshot snapshot) {
                        ThreadUtils.runOnUiThread(() -> {
                            // Snapshots are dropped if mContractBean is no longer the same object
                            // or if the code differs. This stops a late tick from an old contract
                            // from overwriting the price of the current one.
                            if (contract == mContractBean && contract.getInstrCode().equals(snapshot.getCommonInfo().getInstrCode())) {
                                showLastPrice(snapshot.getLast());
                            }
                        });
                    }
                }, SubscribeKind.SUB_SNAPSHOT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the model ends this page's snapshot stream together with the page.
        mQuoteModel.release();
    }

    /** The contract search over the code: a match or the chooser's pick becomes the page's contract. */
    private void showSearch() {
        // The popup opens with the current code, or a placeholder text when no contract is set
        // yet.
        String code = mContractBean == null ? StringUtils.getString(R.string.search_content3) : mContractBean.getInstrCode();
        SearchFuturesPopWindow pop = new SearchFuturesPopWindow(this, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, code, mContractBean);
        pop.setListener(this::chooseContract);
        pop.showAsDropDown(getBinding().tvContractCode);
    }

    private void chooseContract(ContractBean contract) {
        mContractBean = contract;
        showContract();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser delivers no data, and that case is ignored.
        if (requestCode == ChooseContractActivity.REQUEST_CODE && data != null) {
            chooseContract((ContractBean) data.getSerializableExtra(ChooseContractActivity.KEY_CONTRACT));
        }
    }

    private void setDirection(boolean isBuy) {
        mIsBuy = isBuy;
        // The unselected direction is dimmed to 40% opacity; the selected one is fully opaque.
        getBinding().btnBuy.setAlpha(isBuy ? 1f : 0.4f);
        getBinding().btnSell.setAlpha(isBuy ? 0.4f : 1f);
    }

    /** A limit order is sent at the typed price; a market order takes no price. */
    private void setOrderType(OrderTypeType type) {
        mOrderType = type;
        getBinding().tvFuturesOrderLimit.setAlpha(type == OrderTypeType.LIMIT ? 1f : 0.4f);
        getBinding().tvFuturesOrderMarket.setAlpha(type == OrderTypeType.MARKET ? 1f : 0.4f);
        // The price field is hidden for market orders. placeOrder also ignores any leftover typed
        // price for them.
        getBinding().etFuturesEntrustPrice.setVisibility(type == OrderTypeType.LIMIT ? View.VISIBLE : View.GONE);
    }

    /** Sends the order of the page's contract; the price goes scaled by the contract's precision. */
    private void placeOrder() {
        if (mContractBean == null) {
            return;
        }
        String qty = getBinding().etFuturesEntrustQty.getText().toString();
        String price = getBinding().etFuturesEntrustPrice.getText().toString();
        int precision = mContractBean.getPrecision();
        long qtyValue;
        long priceValue;
        try {
            // An empty quantity becomes 0. The price is 0 for a market order or an empty field.
            // Otherwise it is scaled by the precision: "12.5" at precision 2 gives 1250, and
            // "12.345" gives 1234.5, truncated by longValue to 1234.
            qtyValue = TextUtils.isEmpty(qty) ? 0 : Long.parseLong(qty);
            priceValue = mOrderType != OrderTypeType.LIMIT || TextUtils.isEmpty(price) ? 0
                    : new BigDecimal(price).movePointRight(precision).longValue();
        } catch (NumberFormatException e) {
            return;
        }
        // The precision is sent together with the scaled price, so the view model can read the
        // price at the same scale.
        mViewModel.placeOrder(mContractBean.getInstrCode(), mIsBuy ? BSDirectType.BUY : BSDirectType.SELL, mOrderType,
                qtyValue, priceValue, precision);
    }

    /** Sets the title of tab index: 0 holdings, 1 entrust. */
    public void modifyIndicator(int index, String title) {
        if (index == 0) {
            getBinding().tvTabHoldings.setText(title);
        } else if (index == 1) {
            getBinding().tvTabEntrust.setText(title);
        }
    }
}
