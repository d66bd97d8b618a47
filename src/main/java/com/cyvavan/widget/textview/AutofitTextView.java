/*
 * A one-line TextView that shrinks its text until it fits the width it is given (or its max
 * width), down to 8sp, and grows back up to its original size when there is room again.
 */
package com.cyvavan.widget.textview;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class AutofitTextView extends AppCompatTextView {

    private static final float MIN_TEXT_SIZE_SP = 8f;

    private float mMaxTextSize;
    private final float mMinTextSize;
    private final Paint mPaint = new Paint();
    private boolean mFitting;

    public AutofitTextView(Context context) {
        this(context, null);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutofitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMaxTextSize = getTextSize();
        mMinTextSize = Math.min(mMaxTextSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                MIN_TEXT_SIZE_SP, getResources().getDisplayMetrics()));
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        if (!mFitting) {
            // A size set by the owner becomes the size to shrink from.
            mMaxTextSize = getTextSize();
            refit(getWidth());
        }
    }

    /** Whether the text is shrunk to fit; always here. */
    protected boolean isFitEnabled() {
        return true;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refit(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refit(w);
        }
    }

    @Override
    public void setMaxWidth(int maxPixels) {
        super.setMaxWidth(maxPixels);
        refit(getWidth() > 0 ? Math.min(getWidth(), maxPixels) : maxPixels);
    }

    private void refit(int width) {
        // mPaint is null while the super constructor sets the first text.
        if (mFitting || mPaint == null || width <= 0) {
            return;
        }
        float size = mMaxTextSize;
        if (isFitEnabled()) {
            int available = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
            CharSequence text = getText();
            mPaint.set(getPaint());
            mPaint.setTextSize(size);
            while (size > mMinTextSize && available > 0 && mPaint.measureText(text, 0, text.length()) > available) {
                size = Math.max(mMinTextSize, size - 1f);
                mPaint.setTextSize(size);
            }
        }
        if (size != getTextSize()) {
            mFitting = true;
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            mFitting = false;
        }
    }
}
