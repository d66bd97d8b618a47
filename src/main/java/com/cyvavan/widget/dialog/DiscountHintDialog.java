/*
 * Tells the user that the trade session was taken over by another device. It cannot be cancelled;
 * its one button reports to the listener and then closes the dialog.
 */
package com.cyvavan.widget.dialog;

import android.content.Context;
import android.view.View;

import com.cyvavan.R;
import com.cyvavan.databinding.DialogDiscountHintBinding;

public class DiscountHintDialog extends BaseAlertDialog<DialogDiscountHintBinding> {

    private View.OnClickListener mOnClickListener;

    public DiscountHintDialog(Context context) {
        super(context);
        setCancelable(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_discount_hint;
    }

    @Override
    public void setDialogSize() {
        setPromptWindow();
    }

    @Override
    public void initListener() {
        getBinding().tvDiscountConfirm.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onClick(v);
            }
            if (isShowing()) {
                dismiss();
            }
        });
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }
}
