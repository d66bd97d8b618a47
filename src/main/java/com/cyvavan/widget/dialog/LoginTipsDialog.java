/*
 * Shows why a login failed, with one button that closes it.
 */
package com.cyvavan.widget.dialog;

import android.content.Context;

import com.cyvavan.R;
import com.cyvavan.databinding.DialogLoginTipsBinding;

public class LoginTipsDialog extends BaseAlertDialog<DialogLoginTipsBinding> {

    public LoginTipsDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_login_tips;
    }

    @Override
    public void setDialogSize() {
        setPromptWindow();
    }

    @Override
    public void initListener() {
        // The only button closes the dialog with no callback.
        getBinding().tvLoginTipsConfirm.setOnClickListener(v -> dismiss());
    }

    /**
     * Returns this so the call chains with show, e.g. new
     * LoginTipsDialog(context).setMessage(message).show().
     */
    public LoginTipsDialog setMessage(String message) {
        getBinding().tvLoginTipsContent.setText(message);
        return this;
    }
}
