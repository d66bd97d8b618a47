/*
 * The app's two-button prompt: a message, a cancel and a confirm button. Each button reports to
 * its listener and then closes the dialog if the listener left it open. The setters act on the
 * views at once, so they work before or after show.
 */
package com.cyvavan.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cyvavan.R;
import com.cyvavan.databinding.DialogCommonBinding;

public class CommonDialog extends BaseAlertDialog<DialogCommonBinding> {

    private DialogInterface.OnClickListener mPositiveListener;
    private DialogInterface.OnClickListener mNegativeListener;

    public CommonDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_common;
    }

    @Override
    public void setDialogSize() {
        setPromptWindow();
    }

    @Override
    public void initListener() {
        getBinding().tvCommonPositive.setOnClickListener(v -> onButton(mPositiveListener, DialogInterface.BUTTON_POSITIVE));
        getBinding().tvCommonNegative.setOnClickListener(v -> onButton(mNegativeListener, DialogInterface.BUTTON_NEGATIVE));
    }

    private void onButton(DialogInterface.OnClickListener listener, int which) {
        if (listener != null) {
            listener.onClick(this, which);
        }
        if (isShowing()) {
            dismiss();
        }
    }

    public CommonDialog setContent(String content) {
        getBinding().tvCommonContent.setText(content);
        return this;
    }

    public CommonDialog setPositive(String text, DialogInterface.OnClickListener listener) {
        getBinding().tvCommonPositive.setText(text);
        mPositiveListener = listener;
        return this;
    }

    public CommonDialog setNegative(String text, DialogInterface.OnClickListener listener) {
        getBinding().tvCommonNegative.setText(text);
        mNegativeListener = listener;
        return this;
    }

    /** Leaves only the confirm button. */
    public void setSingleButton() {
        getBinding().tvCommonNegative.setVisibility(View.GONE);
        getBinding().vCommonDivider.setVisibility(View.GONE);
    }

    /** Shows the light look whatever the skin. */
    public void setWhiteBackground() {
        getBinding().llCommonRoot.setBackgroundResource(R.drawable.widget_dialog_bg_white);
        getBinding().tvCommonContent.setTextColor(ContextCompat.getColor(mContext, R.color.widget_dialog_text));
        getBinding().tvCommonNegative.setTextColor(ContextCompat.getColor(mContext, R.color.widget_dialog_cancel));
        getBinding().vCommonLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.widget_dialog_divider));
        getBinding().vCommonDivider.setBackgroundColor(ContextCompat.getColor(mContext, R.color.widget_dialog_divider));
    }
}
