/*
 * A sheet of options at the bottom of the screen with a cancel row. A tap on an option reports its
 * view and position (the index in the list given) and closes the sheet.
 */
package com.cyvavan.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyvavan.R;
import com.cyvavan.databinding.DialogBottomViewBinding;

import java.util.List;

public class BottomViewDialog extends BaseAlertDialog<DialogBottomViewBinding> {

    /**
     * Labels in display order; the index of each string is the position reported when its row is
     * tapped.
     */
    private final List<String> mItems;
    private BottomListener mBottomListener;

    public BottomViewDialog(Context context, List<String> items) {
        super(context);
        mItems = items;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bottom_view;
    }

    @Override
    public void setDialogSize() {
        setWindow(WindowManager.LayoutParams.MATCH_PARENT, Gravity.BOTTOM);
    }

    @Override
    protected void initView() {
        setCanceledOnTouchOutside(true);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Clearing the container first keeps rows from doubling if initView runs again on the same
        // binding.
        getBinding().llBottomItems.removeAllViews();
        for (int i = 0; i < mItems.size(); i++) {
            // The row is inflated without being attached so that addView can add it below; the
            // cast needs the item layout's root to be a TextView.
            TextView item = (TextView) inflater.inflate(R.layout.item_widget_bottom_option, getBinding().llBottomItems, false);
            item.setText(mItems.get(i));
            // An effectively final copy gives each lambda its own index, so the third row reports
            // 2.
            final int position = i;
            item.setOnClickListener(v -> {
                // The listener is read at tap time, so setBottomListener also works after
                // initView; with no listener the tap only closes the sheet.
                if (mBottomListener != null) {
                    mBottomListener.onItemClick(v, position);
                }
                dismiss();
            });
            getBinding().llBottomItems.addView(item);
        }
    }

    @Override
    public void initListener() {
        // Cancel closes the sheet without calling the listener, as does a touch outside, which
        // initView enables.
        getBinding().tvBottomCancel.setOnClickListener(v -> dismiss());
    }

    public void setBottomListener(BottomListener bottomListener) {
        mBottomListener = bottomListener;
    }

    public interface BottomListener {
        void onItemClick(View v, int position);
    }
}
