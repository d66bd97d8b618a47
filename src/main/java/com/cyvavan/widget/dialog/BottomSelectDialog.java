/*
 * Builds one option row per bean when the view is set up and wires each row to report its bean to
 * the SelectListener and then dismiss. The list and the selected label are fixed at construction.
 * The listener can be set at any time before a tap, because each click reads mListener only when
 * it fires. Cancel and a touch outside close the sheet without a report.
 */
package com.cyvavan.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyvavan.R;
import com.cyvavan.databinding.DialogBottomViewBinding;
import com.cyvavan.esop.bean.EsopIdTypeBean;

import java.util.List;

/**
 * A bottom sheet of ESOP document types; the one whose label is the current choice is shown
 * selected. A tap reports the type and closes the sheet.
 */
public class BottomSelectDialog extends BaseAlertDialog<DialogBottomViewBinding> {

    private final List<EsopIdTypeBean> mItems;
    private final String mSelectedLabel;
    private SelectListener mListener;

    public BottomSelectDialog(Context context, List<EsopIdTypeBean> items, String selectedLabel) {
        super(context);
        mItems = items;
        mSelectedLabel = selectedLabel;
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
        for (EsopIdTypeBean bean : mItems) {
            TextView item = (TextView) inflater.inflate(R.layout.item_widget_bottom_option, getBinding().llBottomItems, false);
            item.setText(bean.getLabel());
            // A bean with a null label is never selected, and a null mSelectedLabel selects
            // nothing. For example, with the labels "ID card" and "Passport" and the selected
            // label "Passport", only the second row is selected. If two beans share the selected
            // label, both rows are selected.
            item.setSelected(bean.getLabel() != null && bean.getLabel().equals(mSelectedLabel));
            item.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onSelect(bean);
                }
                dismiss();
            });
            getBinding().llBottomItems.addView(item);
        }
    }

    @Override
    public void initListener() {
        getBinding().tvBottomCancel.setOnClickListener(v -> dismiss());
    }

    public void setListener(SelectListener listener) {
        mListener = listener;
    }

    public interface SelectListener {
        void onSelect(EsopIdTypeBean bean);
    }
}
