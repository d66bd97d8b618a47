/*
 * The forex prompt with cancel and confirm. The choice goes to the listener given at construction
 * and the dialog then closes.
 */
package com.cyvavan.widget.dialog;

import android.content.Context;

import com.cyvavan.R;
import com.cyvavan.databinding.DialogForexCommonBinding;

public class ForexCommonDialog extends BaseAlertDialog<DialogForexCommonBinding> {

    /**
     * Fixed at construction; if it is null, both buttons only close the dialog.
     */
    private final DialogSelectListener mListener;

    public ForexCommonDialog(Context context, DialogSelectListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_forex_common;
    }

    @Override
    public void setDialogSize() {
        setPromptWindow();
    }

    @Override
    public void initListener() {
        // The listener receives this dialog, and dismiss then runs whether or not the listener has
        // already closed it.
        getBinding().tvForexCommonConfirm.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onConfirm(this);
            }
            dismiss();
        });
        // Cancel mirrors confirm: onCancel, then dismiss.
        getBinding().tvForexCommonCancel.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onCancel(this);
            }
            dismiss();
        });
    }

    /**
     * Unlike most setters here it returns nothing, so it cannot be chained.
     */
    public void setContent(String content) {
        getBinding().tvForexCommonContent.setText(content);
    }

    public interface DialogSelectListener {
        void onConfirm(ForexCommonDialog dialog);

        void onCancel(ForexCommonDialog dialog);
    }
}
