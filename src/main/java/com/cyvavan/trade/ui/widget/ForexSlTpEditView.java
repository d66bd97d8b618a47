/*
 * Two decimal fields, stop loss above take profit, each of whose edits reaches the listener with
 * type 2 or 3 and the raw text. setSl and setTp write values formatted with mPrecision, which
 * setContractEntity takes from the contract, and getSl and getTp parse them back. The buy/sell
 * flag is only stored here for callers.
 */
package com.cyvavan.trade.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cyvavan.R;
import com.cyvavan.base.helper.PrecisionHelper;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.trade.interfacecs.TradeInputListener;

/**
 * Stop-loss and take-profit inputs of a position (0.0 = not set), shown with the contract's precision; each
 * change is told to the input listener (2 stop loss, 3 take profit).
 */
public class ForexSlTpEditView extends LinearLayout {

    private final EditText mEtSl;
    private final EditText mEtTp;
    /**
     * Five decimals until a contract with its own precision is set.
     */
    private int mPrecision = 5;
    private boolean mBuy;
    private TradeInputListener mListener;

    public ForexSlTpEditView(Context context) {
        this(context, null);
    }

    public ForexSlTpEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The type numbers given here are the ones the listener receives for each field.
        mEtSl = field(context, R.string.forex_sl_hint, 2);
        mEtTp = field(context, R.string.forex_tp_hint, 3);
    }

    private EditText field(Context context, int hint, int type) {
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
                // Runs for programmatic setText too, so setSl and setTp also reach the listener.
                if (mListener != null) mListener.onInput(type, s.toString());
            }
        });
        addView(et);
        return et;
    }

    public void setContractEntity(ContractBean contract) {
        // A null contract keeps the precision already held.
        if (contract != null) mPrecision = contract.getPrecision();
    }

    public void setInputListener(TradeInputListener listener) {
        mListener = listener;
    }

    /** The position's direction: a buy's take profit lies above the price, a sell's below. */
    public void setBuy(boolean buy) {
        mBuy = buy;
    }

    public boolean isBuy() {
        return mBuy;
    }

    public double getSl() {
        return value(mEtSl);
    }

    public void setSl(double sl) {
        // 0 is written out formatted, not left empty, so the field shows a zero instead of its
        // hint.
        mEtSl.setText(PrecisionHelper.getStringValue(sl, mPrecision));
    }

    public double getTp() {
        return value(mEtTp);
    }

    public void setTp(double tp) {
        mEtTp.setText(PrecisionHelper.getStringValue(tp, mPrecision));
    }

    /**
     * Empty or unparsable text gives 0, the same as a level that is not set.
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
