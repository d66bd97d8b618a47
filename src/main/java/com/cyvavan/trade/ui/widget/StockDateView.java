/*
 * A text view holding a stock order's validity, GFD or GTD with a yyyyMMdd date, and showing it
 * through display. A tap, while selecting is allowed, opens a two-item dialog; GFD is chosen at
 * once, GTD first opens a date picker limited to tomorrow onward. Each choice goes through select,
 * which stores it, refreshes the text and then tells the listener; setOrderTime stores without
 * telling it.
 */
package com.cyvavan.trade.ui.widget;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.cyvavan.R;
import com.wind.me.xskinloader.SkinManager;

import java.util.Calendar;
import java.util.Locale;

import cyvavan.ayers_gateway.OrderValidity;

/**
 * Validity of a stock order: good for the day (GFD), or until a chosen date (GTD, a date from tomorrow on,
 * as yyyyMMdd). A tap, while selecting is allowed, offers both; the listener hears each choice.
 */
public class StockDateView extends AppCompatTextView {

    public interface OnSelectDateListener {
        void onSelectDate();
    }

    /**
     * Starts as GFD with no date, which display shows as the plain GFD text.
     */
    private OrderValidity mOrderTime = OrderValidity.GFD;
    private String mSpecifiedTime = "";
    private boolean mCanSelect = true;
    private OnSelectDateListener mListener;

    public StockDateView(Context context) {
        this(context, null);
    }

    public StockDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // Taps are ignored while selecting is turned off; setCanSelect also greys the text.
        setOnClickListener(v -> {
            if (mCanSelect) choose();
        });
        display();
    }

    public void setForexSelectDateListener(OnSelectDateListener listener) {
        mListener = listener;
    }

    public OrderValidity getOrderTime() {
        return mOrderTime;
    }

    public String getSpecifiedTimeString() {
        return mSpecifiedTime;
    }

    public void setOrderTime(OrderValidity orderTime, String specifiedTime) {
        // Any validity other than GTD, null included, is stored as GFD; a null date becomes "".
        mOrderTime = orderTime == OrderValidity.GTD ? OrderValidity.GTD : OrderValidity.GFD;
        mSpecifiedTime = specifiedTime == null ? "" : specifiedTime;
        display();
    }

    public void setCanSelect(boolean canSelect) {
        mCanSelect = canSelect;
        SkinManager.get().setTextViewColor(this, canSelect ? R.color.text_color1 : R.color.text_color3);
    }

    private void choose() {
        // Item 0 is GFD and item 1 is GTD, matching the which check below.
        String[] items = {getContext().getString(R.string.stock_validity_gfd), getContext().getString(R.string.stock_validity_gtd)};
        new AlertDialog.Builder(getContext()).setItems(items, (dialog, which) -> {
            if (which == 0) {
                // The old date string is kept, but display shows plain GFD since the validity is
                // GFD.
                select(OrderValidity.GFD, mSpecifiedTime);
            } else {
                Calendar min = Calendar.getInstance();
                // Tomorrow is both the picker's starting date and its minimum, so today or earlier
                // can't be picked.
                min.add(Calendar.DAY_OF_MONTH, 1);
                // The picker's month is 0-based, so 1 is added; month index 2 with day 5 gives
                // "03" and "05" after the four-digit year.
                DatePickerDialog picker = new DatePickerDialog(getContext(), (view, year, month, day) ->
                        select(OrderValidity.GTD, String.format(Locale.US, "%04d%02d%02d", year, month + 1, day)),
                        min.get(Calendar.YEAR), min.get(Calendar.MONTH), min.get(Calendar.DAY_OF_MONTH));
                picker.getDatePicker().setMinDate(min.getTimeInMillis());
                picker.show();
            }
        }).show();
    }

    private void select(OrderValidity validity, String date) {
        // Stored and shown first, so the listener reads the new validity through the getters.
        setOrderTime(validity, date);
        if (mListener != null) mListener.onSelectDate();
    }

    private void display() {
        // A GTD with an empty date is shown as plain GFD text, though mOrderTime stays GTD.
        if (mOrderTime == OrderValidity.GTD && !TextUtils.isEmpty(mSpecifiedTime)) {
            setText(getContext().getString(R.string.stock_validity_gtd) + " " + mSpecifiedTime);
        } else {
            setText(R.string.stock_validity_gfd);
        }
    }
}
