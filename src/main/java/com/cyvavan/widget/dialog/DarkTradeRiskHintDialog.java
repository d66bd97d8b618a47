/*
 * Warns about grey market trading before the order page allows it. Both buttons only report to the
 * listener; the caller closes the dialog.
 */
package com.cyvavan.widget.dialog;

import android.content.Context;

import com.cyvavan.R;
import com.cyvavan.databinding.DialogDarkTradeRiskHintBinding;

public class DarkTradeRiskHintDialog extends BaseAlertDialog<DialogDarkTradeRiskHintBinding> {

    /**
     * Null means confirm does nothing and cancel only closes the dialog.
     */
    private OnClickListener mOnClickListener;

    public DarkTradeRiskHintDialog(Context context) {
        super(context);
        // A touch outside does not close the dialog, so the user answers with one of the buttons.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_dark_trade_risk_hint;
    }

    @Override
    public void setDialogSize() {
        setPromptWindow();
    }

    @Override
    public void initListener() {
        // Confirm never dismisses the dialog; the listener's onSure has to close it if it should
        // go.
        getBinding().tvDarkRiskConfirm.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onSure();
            }
        });
        // Cancel closes the dialog itself only when no listener is set; with a listener, closing
        // is left to onCancel.
        getBinding().tvDarkRiskCancel.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onCancel();
            } else {
                dismiss();
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onSure();

        void onCancel();
    }
}
