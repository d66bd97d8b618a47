/*
 * The share plan's prompt: a message with an optional second paragraph and one or two buttons.
 * The left button shows only once setLeftTextClick is called. Buttons report to their listeners,
 * which close the dialog.
 */
package com.cyvavan.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.cyvavan.R;
import com.cyvavan.databinding.DialogEsopCommonBinding;

public class EsopCommonDialog extends BaseAlertDialog<DialogEsopCommonBinding> {

    private DialogInterface.OnClickListener mLeftListener;
    private DialogInterface.OnClickListener mRightListener;

    public EsopCommonDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_esop_common;
    }

    @Override
    public void setDialogSize() {
        setPromptWindow();
    }

    @Override
    public void initListener() {
        getBinding().tvEsopLeft.setOnClickListener(v -> {
            if (mLeftListener != null) {
                mLeftListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
            }
        });
        getBinding().tvEsopRight.setOnClickListener(v -> {
            if (mRightListener != null) {
                mRightListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            } else {
                dismiss();
            }
        });
    }

    /**
     * @param gravity    gravity of the message text, e.g. Gravity.CENTER_HORIZONTAL
     * @param content    the message
     * @param subContent a second paragraph, or null for none
     */
    public EsopCommonDialog setDefaultData(int gravity, String content, String subContent) {
        getBinding().tvEsopContent.setGravity(gravity);
        getBinding().tvEsopContent.setText(content);
        getBinding().tvEsopSubContent.setGravity(gravity);
        getBinding().tvEsopSubContent.setText(subContent);
        getBinding().tvEsopSubContent.setVisibility(TextUtils.isEmpty(subContent) ? View.GONE : View.VISIBLE);
        return this;
    }

    public EsopCommonDialog setLeftTextClick(String text, DialogInterface.OnClickListener listener) {
        getBinding().tvEsopLeft.setText(text);
        getBinding().tvEsopLeft.setVisibility(View.VISIBLE);
        getBinding().vEsopDivider.setVisibility(View.VISIBLE);
        mLeftListener = listener;
        return this;
    }

    public EsopCommonDialog setRightTextClick(String text, DialogInterface.OnClickListener listener) {
        getBinding().tvEsopRight.setText(text);
        mRightListener = listener;
        return this;
    }
}
