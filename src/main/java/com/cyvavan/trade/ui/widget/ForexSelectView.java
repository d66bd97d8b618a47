/*
 * A horizontal row with a larger main text and a second text padded 8dp to its right. A caller
 * either sets both texts directly, or hands over a list of choices with setData; showPopWindow
 * then opens a dropdown under the row, and a pick updates the main text and then tells the
 * listener. The row registers no click handler of its own, so a caller must call showPopWindow.
 */
package com.cyvavan.trade.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.cyvavan.widget.popupwindow.ForexMulSelectPopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker row of the forex position screen: a main and a second text (e.g. contract name and code), or one
 * of a list of choices (e.g. fill types) picked from a ForexMulSelectPopWindow below the row.
 */
public class ForexSelectView extends LinearLayout {

    public interface OnSelectListener {
        void onSelect(int position);
    }

    private final TextView mTvMain;
    private final TextView mTvSecond;
    /**
     * A copy of the choices, filled by setData; while it is empty showPopWindow does nothing.
     */
    private final List<String> mData = new ArrayList<>();
    /**
     * The index shown, passed to the popup as its current pick; it may be out of range.
     */
    private int mPosition;
    private OnSelectListener mListener;

    public ForexSelectView(Context context) {
        this(context, null);
    }

    public ForexSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mTvMain = new TextView(context);
        mTvMain.setTextSize(15);
        mTvSecond = new TextView(context);
        mTvSecond.setPadding(SizeUtils.dp2px(8), 0, 0, 0);
        addView(mTvMain);
        addView(mTvSecond);
    }

    public void setMainText(String text) {
        mTvMain.setText(text);
    }

    public void setSecondText(String text) {
        mTvSecond.setText(text);
    }

    public void setSelectable(boolean selectable) {
        setEnabled(selectable);
        setClickable(selectable);
    }

    public void setData(List<String> data, int position) {
        mData.clear();
        // The caller's list is copied, so later changes to it don't reach the row.
        mData.addAll(data);
        select(position);
    }

    public void setListener(OnSelectListener listener) {
        mListener = listener;
    }

    public void showPopWindow() {
        if (mData.isEmpty()) return;
        // The popup is as wide as the row and 40dp tall per choice, e.g. 3 choices give 120dp.
        ForexMulSelectPopWindow pop = new ForexMulSelectPopWindow(getContext(), mPosition, mData, getWidth(),
                SizeUtils.dp2px(40) * mData.size());
        // The row shows the pick before the listener runs, so the listener sees the new text.
        pop.setSelectItemListener(position -> {
            select(position);
            if (mListener != null) mListener.onSelect(position);
        });
        pop.showAsDropDown(this);
    }

    private void select(int position) {
        mPosition = position;
        // An index outside the list, such as -1, leaves the main text empty but is still stored.
        mTvMain.setText(position >= 0 && position < mData.size() ? mData.get(position) : "");
    }
}
