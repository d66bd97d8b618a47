/*
 * Builds a forex order form in code, stacking a symbol label, a bid/ask label, a radio group of
 * pending order types, a lots stepper and price, stop-loss and take-profit fields. Every input
 * change (a radio check, stepper input or an edit in one of the three fields) runs checkData,
 * which pushes an enabled state to the attached ForexTradeView and does nothing until
 * setForexTradeView attaches one. The action number decides which inputs show and is mirrored to
 * the trade view. Quotes come in through updateSnapshot, and getOrderEntity reads the fields back,
 * with the account and session from TradeDataDepository.
 */
package com.cyvavan.trade.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.cyvavan.R;
import com.cyvavan.base.helper.PrecisionHelper;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.market.quotation.chart.view.widget.groupview.ForexTradePriceChartView;
import com.cyvavan.market.utils.QuoteNameManager;
import com.cyvavan.trade.bean.ForexOrderEntity;
import com.cyvavan.trade.model.TradeDataDepository;

import cyvavan.mt5.EnOrderType;
import cyvavan.mt5.QueryOrderRsp;
import cyvavan.quote.QuoteSnapshot;

/**
 * Order form of the forex screens: the contract with its bid/ask, the type of a pending order (buy/sell
 * limit/stop), and the volume (in 1/10000 lots), price (pending orders), stop-loss and take-profit fields.
 * checkData enables the trade buttons only while the form holds an order that can be sent.
 */
public class ForexMainView extends LinearLayout {

    /**
     * Parallel to PENDING_TYPE_NAMES: index i of one labels index i of the other, and the
     * constructor makes one radio button per index with the type as its tag, so both arrays must
     * keep the same length and order.
     */
    private static final EnOrderType[] PENDING_TYPES = {EnOrderType.OP_BUY_LIMIT, EnOrderType.OP_SELL_LIMIT,
            EnOrderType.OP_BUY_STOP, EnOrderType.OP_SELL_STOP};
    private static final int[] PENDING_TYPE_NAMES = {R.string.forex_type_buy_limit, R.string.forex_type_sell_limit,
            R.string.forex_type_buy_stop, R.string.forex_type_sell_stop};

    /** 1 market order, 2 pending order, 3 modify position, 4 modify order, 5 close. */
    private int action = 1;
    /**
     * Null until setContractEntity; while null, checkData keeps the buttons off and priceText
     * falls back to 2 decimals.
     */
    private ContractBean mContract;
    private ForexTradeView mForexTradeView;
    private ForexTradePriceChartView mChartView;
    /**
     * Starts false, so the buttons stay disabled until connectQuoSuccess(true) is called.
     */
    private boolean mQuoteConnected;
    /**
     * Comes from the radio group in pending mode, or from a caller through setOrderType;
     * getOrderEntity copies it as is.
     */
    private EnOrderType orderType;
    private double stopLimitPrice;
    private int mTypeTime;
    private long mExpiredTime;
    /**
     * Set by setModOrderEntity from the queried order's number; stays 0 otherwise and goes into
     * every entity.
     */
    private long mPositionId;

    private final TextView mTvSymbol;
    private final TextView mTvQuote;
    private final RadioGroup mRgType;
    private final ForexQuantityEditText mEtVol;
    private final EditText mEtPrice;
    private final EditText mEtSl;
    private final EditText mEtTp;

    public ForexMainView(Context context) {
        this(context, null);
    }

    public ForexMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTvSymbol = new TextView(context);
        mTvSymbol.setTextSize(16);
        mTvQuote = new TextView(context);
        addView(mTvSymbol);
        addView(mTvQuote);
        mRgType = new RadioGroup(context);
        mRgType.setOrientation(HORIZONTAL);
        for (int i = 0; i < PENDING_TYPES.length; i++) {
            RadioButton type = new RadioButton(context);
            // Each button needs its own id so the RadioGroup can track the checked one and
            // pendingType can find it again by getCheckedRadioButtonId.
            type.setId(View.generateViewId());
            type.setText(PENDING_TYPE_NAMES[i]);
            type.setTag(PENDING_TYPES[i]);
            mRgType.addView(type);
        }
        // The listener re-reads the checked button's tag instead of using the id it gets, then
        // re-checks the form.
        mRgType.setOnCheckedChangeListener((group, id) -> {
            orderType = pendingType();
            checkData();
        });
        addView(mRgType);
        // the lots stepper: the contract's volume step, minimum and maximum (setContractEntity)
        mEtVol = new ForexQuantityEditText(context);
        // The stepper's type and value are not used here; any input just re-runs checkData, which
        // reads the quantity itself.
        mEtVol.setInputListener((type, value) -> checkData());
        addView(mEtVol);
        // field appends each EditText to this layout, so the call order is the screen order:
        // price, then SL, then TP below the stepper.
        mEtPrice = field(context, R.string.forex_price_hint);
        mEtSl = field(context, R.string.forex_sl_hint);
        mEtTp = field(context, R.string.forex_tp_hint);
        // Runs before any trade view is attached, so this only hides the price field and the type
        // group.
        setAction(1);
        // The text changes made here fire the watchers, but checkData returns at once because no
        // trade view is attached yet.
        resetDefaultValue();
    }

    /**
     * Makes a decimal number field with the given hint, whose watcher runs checkData after every
     * edit, and adds it to the layout.
     */
    private EditText field(Context context, int hint) {
        EditText et = new EditText(context);
        et.setHint(hint);
        et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkData();
            }
        });
        addView(et);
        return et;
    }

    public void setChartView(ForexTradePriceChartView chartView) {
        mChartView = chartView;
    }

    public void setForexTradeView(ForexTradeView forexTradeView) {
        mForexTradeView = forexTradeView;
        // Pushes the mode chosen before attaching so the buttons match the form, then sets their
        // enabled state.
        if (mForexTradeView != null) mForexTradeView.setAction(action);
        checkData();
    }

    public ForexTradeView getForexTradeView() {
        return mForexTradeView;
    }

    public void setContractEntity(ContractBean contract) {
        mContract = contract;
        // Shows the display name, a space and the instrument code; a null contract shows nothing.
        mTvSymbol.setText(contract == null ? "" : QuoteNameManager.getQuoteName(contract) + " " + contract.getInstrCode());
        mEtVol.setContractEntity(contract);
        // Clears the old contract's quote and price so they don't linger under the new symbol; SL,
        // TP and volume are kept.
        clearPrice();
    }

    /** false shows that no quote came for the contract; the buttons stay off until one does. */
    public void connectQuoSuccess(boolean success) {
        mQuoteConnected = success;
        // On success the quote label is left as it is until the next updateSnapshot fills it.
        if (!success) mTvQuote.setText(R.string.forex_quote_fail);
        checkData();
    }

    public void updateSnapshot(QuoteSnapshot snapshot) {
        // Bid and ask are both formatted with the snapshot's own precision, not the contract's.
        int precision = snapshot.getCommonInfo().getPrecision();
        String bid = PrecisionHelper.getStringValue(snapshot.getForexs().getBid(), precision);
        String ask = PrecisionHelper.getStringValue(snapshot.getForexs().getAsk(), precision);
        mTvQuote.setText(StringUtils.getString(R.string.forex_bid_ask, bid, ask));
        // The bid goes to the sell button and the ask to the buy button; this does not touch
        // mQuoteConnected or call checkData.
        if (mForexTradeView != null) mForexTradeView.setPrices(bid, ask);
    }

    /**
     * Emptying the price field fires its watcher, so the buttons are re-checked; the trade view
     * then shows "--" for both prices.
     */
    public void clearPrice() {
        mTvQuote.setText("");
        mEtPrice.setText("");
        if (mForexTradeView != null) mForexTradeView.setPrices(null, null);
    }

    /**
     * Leaves the volume as it is; clearFocus drops focus from whichever field held it.
     */
    public void clearEdit() {
        mEtPrice.setText("");
        mEtSl.setText("");
        mEtTp.setText("");
        clearFocus();
    }

    /** Back to one lot and no SL/TP. */
    public void resetDefaultValue() {
        setVol(10000L);
        mEtSl.setText("");
        mEtTp.setText("");
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
        // The price field shows for a pending order (2) and for modifying one (4); the type group
        // only for 2.
        mEtPrice.setVisibility(action == 2 || action == 4 ? View.VISIBLE : View.GONE);
        mRgType.setVisibility(action == 2 ? View.VISIBLE : View.GONE);
        // Entering pending mode re-reads the radio group, so orderType becomes the checked type or
        // null; other actions leave orderType as it was.
        if (action == 2) orderType = pendingType();
        if (mForexTradeView != null) mForexTradeView.setAction(action);
    }

    public long getVol() {
        // Scales the stepper quantity by 10000 and rounds to a long, e.g. 0.25 gives 2500.
        return Math.round(mEtVol.getQuantity() * 10000);
    }

    public void setVol(long vol) {
        mEtVol.setQuantity(vol);
    }

    /** The pending order type chosen, null while none is. */
    private EnOrderType pendingType() {
        // With nothing checked the id is -1, findViewById finds no view and null comes back.
        View checked = mRgType.findViewById(mRgType.getCheckedRadioButtonId());
        return checked == null ? null : (EnOrderType) checked.getTag();
    }

    public double getPrice() {
        return value(mEtPrice);
    }

    public void setPrice(double price) {
        mEtPrice.setText(priceText(price));
    }

    public double getSl() {
        return value(mEtSl);
    }

    public void setSl(double sl) {
        mEtSl.setText(priceText(sl));
    }

    public double getTp() {
        return value(mEtTp);
    }

    public void setTp(double tp) {
        mEtTp.setText(priceText(tp));
    }

    /** A price with the contract's precision; "" for none. */
    private String priceText(double price) {
        // 0 becomes "" so the field shows its hint; the precision falls back to 2 while there is
        // no contract.
        return price == 0 ? "" : PrecisionHelper.getStringValue(price, mContract == null ? 2 : mContract.getPrecision());
    }

    public EnOrderType getOrderType() {
        return orderType;
    }

    public void setOrderType(EnOrderType orderType) {
        this.orderType = orderType;
    }

    public double getStopLimitPrice() {
        return stopLimitPrice;
    }

    public void setStopLimitPrice(double stopLimitPrice) {
        this.stopLimitPrice = stopLimitPrice;
    }

    public void setOrderTime(int typeTime, long expiredTime) {
        mTypeTime = typeTime;
        mExpiredTime = expiredTime;
    }

    /** The pending order being changed: its position for the entity. */
    public void setModOrderEntity(QueryOrderRsp order) {
        // Switches to action 4 first, so the price field is shown, then re-applies the current
        // contract, which resets the stepper and clears the quote and price.
        mPositionId = order.getOrder();
        setAction(4);
        setContractEntity(mContract);
    }

    /** The order the form holds, for the account logged in to MT5. */
    public ForexOrderEntity getOrderEntity() {
        // A new entity on each call; with no contract the symbol is null, and empty or unparsable
        // price, SL and TP go out as 0.
        ForexOrderEntity entity = new ForexOrderEntity();
        entity.setClientAccCode(TradeDataDepository.getInstance().getForexAccount());
        entity.setSessionNo(TradeDataDepository.getInstance().getForexSessionId());
        entity.setSymbol(mContract == null ? null : mContract.getInstrCode());
        entity.setOrderType(orderType);
        // The stepper quantity goes in as is, not scaled like getVol.
        entity.setVolume(mEtVol.getQuantity());
        entity.setSl(getSl());
        entity.setTp(getTp());
        entity.setPositionId(mPositionId);
        entity.setPrice(getPrice());
        return entity;
    }

    /** Enables the trade buttons when there is a quoted contract and a volume (and a type and price for pending orders). */
    public void checkData() {
        // Without a trade view there are no buttons to set, so nothing is checked.
        if (mForexTradeView == null) return;
        boolean ok = mContract != null && mQuoteConnected && mEtVol.getQuantity() > 0;
        // E.g. in action 2 with a contract, a quote and a quantity of 1 but an empty price field,
        // value gives 0 and the buttons stay off; action 4 needs the price but no type.
        if (action == 2 || action == 4) ok = ok && value(mEtPrice) > 0;
        if (action == 2) ok = ok && orderType != null;
        mForexTradeView.setTradeEnable(ok);
    }

    public void checkPendingOrderData() {
        checkData();
    }

    /**
     * Trimmed text parsed as a double; empty or unparsable text (such as "." or "-") gives 0,
     * which the callers treat as not set.
     */
    private static double value(EditText et) {
        String s = et.getText().toString().trim();
        if (TextUtils.isEmpty(s)) return 0;
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
