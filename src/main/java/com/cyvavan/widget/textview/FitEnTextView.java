/*
 * An AutofitTextView that shrinks its text only when the app shows English, whose labels run
 * longer than the Chinese ones the layouts are sized for.
 */
package com.cyvavan.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

import com.cyvavan.base.utils.LanguageUtil2;

public class FitEnTextView extends AutofitTextView {

    public FitEnTextView(Context context) {
        super(context);
    }

    public FitEnTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isFitEnabled() {
        return LanguageUtil2.INSTANCE.isEn();
    }
}
