/*
 * Tells the user that the feedback was submitted. Confirming closes the dialog and the feedback
 * page that opened it.
 */
package com.cyvavan.widget.dialog;

import android.content.Context;

import com.cyvavan.R;
import com.cyvavan.databinding.DialogConfirmBinding;

public class ConfirmDialog extends BaseAlertDialog<DialogConfirmBinding> {

    public ConfirmDialog(Context context) {
        super(context);
        setCancelable(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_confirm;
    }

    @Override
    public void setDialogSize() {
        setPromptWindow();
    }

    @Override
    public void initListener() {
        getBinding().tvConfirmOk.setOnClickListener(v -> {
            dismiss();
            if (mActivity != null) {
                mActivity.finish();
            }
        });
    }
}
