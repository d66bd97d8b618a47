package com.cyvavan.web.widget;

import android.app.Dialog;
import android.content.Context;

import com.cyvavan.R;

/**
 * Base of the web screens' dialogs: holds the callback of the sure and cancel buttons.
 */
public class EdBaseDialog extends Dialog {

    protected OnBaseDialogCallback mCallback;

    public EdBaseDialog(Context context) {
        super(context, R.style.dialog);
    }

    public EdBaseDialog setCallback(OnBaseDialogCallback callback) {
        mCallback = callback;
        return this;
    }

    public interface OnBaseDialogCallback {
        void onSure(Dialog dialog);

        void onCancel(Dialog dialog);
    }
}
