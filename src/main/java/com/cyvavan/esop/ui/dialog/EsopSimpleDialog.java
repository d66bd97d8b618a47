/*
 * Wraps BaseAlertDialog with the common ESOP layout. Callers set the message and the button text,
 * and the button, tvEsopRight, dismisses the dialog.
 */
package com.cyvavan.esop.ui.dialog;

import android.content.Context;

import com.cyvavan.R;
import com.cyvavan.databinding.DialogEsopCommonBinding;
import com.cyvavan.widget.dialog.BaseAlertDialog;

/**
 * An ESOP notice with one button that closes it.
 */
public class EsopSimpleDialog extends BaseAlertDialog<DialogEsopCommonBinding> {

    public EsopSimpleDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_esop_common;
    }

    @Override
    public void setDialogSize() {
        // Sizing is left to the base dialog's setPromptWindow.
        setPromptWindow();
    }

    @Override
    public void initListener() {
        // The only listener set here: a tap closes the dialog, with no callback to the caller.
        getBinding().tvEsopRight.setOnClickListener(v -> dismiss());
    }

    public void setContent(String content) {
        getBinding().tvEsopContent.setText(content);
    }

    /** The text of the only button. */
    public void setOnlyText(String text) {
        getBinding().tvEsopRight.setText(text);
    }
}
