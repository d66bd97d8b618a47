/*
 * Offers the real-time quote service with the text the server gives for it. After setUrl the text
 * is read as HTML and its links can be tapped. Confirm reports to the listener and closes.
 */
package com.cyvavan.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;

import androidx.core.text.HtmlCompat;

import com.cyvavan.R;
import com.cyvavan.databinding.DialogCyvavanProBinding;

public class CyvavanProDialog extends BaseAlertDialog<DialogCyvavanProBinding> {

    private boolean mIsUrl;
    private DialogInterface.OnClickListener mConfirmListener;

    public CyvavanProDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cyvavan_pro;
    }

    @Override
    public void setDialogSize() {
        setPromptWindow();
    }

    @Override
    public void initListener() {
        getBinding().tvProCancel.setOnClickListener(v -> dismiss());
        getBinding().tvProConfirm.setOnClickListener(v -> {
            if (mConfirmListener != null) {
                mConfirmListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            }
            if (isShowing()) {
                dismiss();
            }
        });
    }

    /** The content set next is HTML whose links open when tapped. */
    public CyvavanProDialog setUrl() {
        mIsUrl = true;
        getBinding().tvProContent.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    public CyvavanProDialog setContent(String content) {
        if (mIsUrl && content != null) {
            getBinding().tvProContent.setText(HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY));
        } else {
            getBinding().tvProContent.setText(content);
        }
        return this;
    }

    public CyvavanProDialog setOnConfirmListener(DialogInterface.OnClickListener listener) {
        mConfirmListener = listener;
        return this;
    }
}
