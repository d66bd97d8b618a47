/*
 * Keeps a list of strings and shows one of them as its own text. On a tap it builds a
 * ListPopupWindow over that list, anchored to itself. A pick updates the text first and then
 * reports the position.
 */
package com.cyvavan.home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/**
 * Shows the chosen phone region code (e.g. +86); a tap opens the list and a pick is reported
 * with its position.
 */
public class RegionSpinnerView extends AppCompatTextView {
    private List<String> mList;
    private OnItemClickListener mListener;

    public RegionSpinnerView(Context context) {
        this(context, null);
    }

    public RegionSpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setOnClickListener(v -> showList());
    }

    public void setList(List<String> list) {
        mList = list;
        // A new list shows its first entry at once; an empty or null list leaves the old text in
        // place.
        setPosition(0);
    }

    /** Shows the item at position without telling the listener. */
    public void setPosition(int position) {
        if (mList != null && position >= 0 && position < mList.size()) {
            setText(mList.get(position));
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    private void showList() {
        if (mList == null || mList.isEmpty()) {
            return;
        }
        // A fresh popup is built on each tap, so it reflects the list as it is at that moment.
        ListPopupWindow popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, mList));
        popup.setOnItemClickListener((parent, view, position, id) -> {
            popup.dismiss();
            setPosition(position);
            if (mListener != null) {
                // The listener runs after setPosition, so the new text is already in place when it
                // is told.
                mListener.onItemClick(position);
            }
        });
        popup.show();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
