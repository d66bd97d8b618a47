/*
 * Shows a centered dialog 300 dp wide on a transparent window background, with agree and disagree
 * texts. Each text calls its listener, if one is set, with BUTTON_POSITIVE or BUTTON_NEGATIVE.
 * After the listener returns, the dialog dismisses itself if it is still showing. Both listeners
 * are read at click time, so the setters may be called at any point.
 */
package com.cyvavan.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.cyvavan.R;
import com.cyvavan.databinding.DialogZaInviteBinding;

public class ZaInviteDialog extends BaseAlertDialog<DialogZaInviteBinding> {
    private DialogInterface.OnClickListener mPositiveListener;
    private DialogInterface.OnClickListener mNegativeListener;

    public ZaInviteDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        attributes.width = ConvertUtils.dp2px(300);
        // The transparent window background leaves only the layout's own shape visible around the
        // 300 dp content.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(attributes);
        getBinding().tvAgree.setOnClickListener(v -> {
            if (mPositiveListener != null) {
                mPositiveListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            }
            // The listener runs first and may already have dismissed the dialog, so isShowing
            // avoids a second dismiss.
            if (isShowing()) {
                dismiss();
            }
        });
        getBinding().tvDisagree.setOnClickListener(v -> {
            if (mNegativeListener != null) {
                mNegativeListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
            }
            // The same order holds here: the negative callback runs first, then the guarded
            // dismiss.
            if (isShowing()) {
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_za_invite;
    }

    public ZaInviteDialog setPositive(DialogInterface.OnClickListener listener) {
        this.mPositiveListener = listener;
        return this;
    }

    public ZaInviteDialog setNegative(DialogInterface.OnClickListener listener) {
        this.mNegativeListener = listener;
        return this;
    }
}
