/*
 * A confirmation with a blue confirm button beside a cancel button. Confirm reports to its
 * listener and closes the dialog; cancel only closes it.
 */
package com.cyvavan.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.cyvavan.R;
import com.cyvavan.databinding.DialogBlueConfirmBinding;

public class BlueConfirmDialog extends BaseAlertDialog<DialogBlueConfirmBinding> {

    /**
     * Null until setOnConfirmListener is called; the confirm click then skips the report and only
     * closes the dialog.
     */
    private DialogInterface.OnClickListener mConfirmListener;

    public BlueConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_blue_confirm;
    }

    @Override
    public void setDialogSize() {
        setPromptWindow();
    }

    @Override
    public void initListener() {
        getBinding().tvBlueConfirmCancel.setOnClickListener(v -> dismiss());
        // Confirm tells the listener first, with BUTTON_POSITIVE, and the dialog closes only after
        // the listener has returned.
        getBinding().tvBlueConfirmOk.setOnClickListener(v -> {
            if (mConfirmListener != null) {
                mConfirmListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            }
            // The listener may already have dismissed the dialog, so isShowing keeps dismiss from
            // running a second time.
            if (isShowing()) {
                dismiss();
            }
        });
    }

    public BlueConfirmDialog setContent(String content) {
        getBinding().tvBlueConfirmContent.setText(content);
        return this;
    }

    /**
     * Sets the confirm label and the listener in one call; a null listener leaves confirm closing
     * the dialog with no report.
     */
    public BlueConfirmDialog setOnConfirmListener(String text, DialogInterface.OnClickListener listener) {
        getBinding().tvBlueConfirmOk.setText(text);
        mConfirmListener = listener;
        return this;
    }
}
