/*
 * Link span for agreement text that forwards taps to a pact dialog listener and draws without an
 * underline.
 */
package com.cyvavan.home.ui.widget;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.cyvavan.R;
import com.cyvavan.base.ui.CyvavanApplication;
import com.selnerex.common.utils.ButtonUtil;

public class MyClickableSpan extends ClickableSpan {

    private String text;
    private Context context;
    /**
     * 协议类型
     */
    private int agreementType;
    private CyvavanPactDialog.OnDialogPactClickListener listener;

    public void setListener(CyvavanPactDialog.OnDialogPactClickListener listener) {
        this.listener = listener;
    }

    public MyClickableSpan(String text, Context context, int agreementType) {
        this.text = text;
        this.context = context;
        this.agreementType = agreementType;
    }


    @Override
    public void onClick(@NonNull View widget) {
        if (ButtonUtil.isFastDoubleClick()) {
            return;
        }
        // Matches by the visible text or by agreementType: 0 or the privacy text goes to
        // onPrivacyClick, and 1 or the service text goes to onCustomClick. Fast repeat taps are
        // dropped before either check, and nothing is called when no listener is set.
        if (CyvavanApplication.getContext().getString(R.string.privacy_agreement).equals(text) || agreementType == 0) {
            if (listener != null) {
                listener.onPrivacyClick();
            }
        }
        if (CyvavanApplication.getContext().getString(R.string.home_service_agreement).equals(text) || agreementType == 1) {
            if (listener != null) {
                listener.onCustomClick();
            }
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Keeps the link styling set by the parent draw state but turns the underline off.
        ds.setUnderlineText(false);
    }
}
