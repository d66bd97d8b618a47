/*
 * Tells that a forex order got no answer in time and where to check it. The button closes the
 * dialog and then runs the caller's action.
 */
package com.cyvavan.widget.dialog;

import android.content.Context;
import android.view.View;

import com.cyvavan.R;
import com.cyvavan.databinding.DialogForexOrderTimeoutBinding;

public class ForexOrderTimeoutDialog extends BaseAlertDialog<DialogForexOrderTimeoutBinding> {

    private View.OnClickListener mClickListener;

    public ForexOrderTimeoutDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_forex_order_timeout;
    }

    @Override
    public void setDialogSize() {
        setPromptWindow();
    }

    @Override
    public void initListener() {
        getBinding().tvForexTimeoutConfirm.setOnClickListener(v -> {
            dismiss();
            if (mClickListener != null) {
                mClickListener.onClick(v);
            }
        });
    }

    public void setContent(String content) {
        getBinding().tvForexTimeoutContent.setText(content);
    }

    public void setButtonText(String text) {
        getBinding().tvForexTimeoutConfirm.setText(text);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        mClickListener = clickListener;
    }
}
