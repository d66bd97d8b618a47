/*
 * The agreement prompt. Its listener receives taps on the privacy policy and on the service
 * agreement links (see MyClickableSpan).
 */
package com.cyvavan.home.ui.widget;

public class CyvavanPactDialog {

    public interface OnDialogPactClickListener {
        void onPrivacyClick();

        void onCustomClick();
    }
}
