/*
 * Reports a failed forex order: title, reason and one button. The button closes the dialog and
 * then runs the caller's action.
 */
package com.cyvavan.widget.dialog;

import android.content.Context;
import android.view.View;

import com.cyvavan.R;
import com.cyvavan.databinding.DialogForexOrderFailBinding;

public class ForexOrderFailDialog extends BaseAlertDialog<DialogForexOrderFailBinding> {

    /**
     * Null means the button only closes the dialog.
     */
    private View.OnClickListener mClickListener;

    public ForexOrderFailDialog(Context context) {
        super(context);
        // A touch outside does not close the dialog; the button is the way out.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_forex_order_fail;
    }

    @Override
    public void setDialogSize() {
        setPromptWindow();
    }

    @Override
    public void initListener() {
        getBinding().tvForexFailConfirm.setOnClickListener(v -> {
            // Dismisses before running the action, so the action runs with this dialog already
            // closing.
            dismiss();
            if (mClickListener != null) {
                mClickListener.onClick(v);
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        if (getBinding() != null) {
            getBinding().tvForexFailTitle.setText(title);
        }
    }

    public void setContent(String content) {
        getBinding().tvForexFailContent.setText(content);
    }

    public void setButtonText(String text) {
        getBinding().tvForexFailConfirm.setText(text);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        mClickListener = clickListener;
    }
}
