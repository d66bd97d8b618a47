/*
 * Keeps a percent clamped to 0..100 and draws it as a rectangle filled from the left edge in a
 * skinned colour. setWebProgress makes the view visible and repaints it. hide parks the value at
 * 100 and removes the view from layout.
 */
package com.cyvavan.web.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.cyvavan.R;
import com.wind.me.xskinloader.SkinManager;

/**
 * Thin loading bar over a web page: setWebProgress shows it at the given percent, hide removes it.
 */
public class WebProgress extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mProgress;

    public WebProgress(Context context) {
        this(context, null);
    }

    public WebProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(SkinManager.get().getColor(context, R.color.dark_blue));
    }

    public void setWebProgress(int progress) {
        // Clamping keeps the bar inside the view, so 150 becomes 100 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(100, progress));
        setVisibility(VISIBLE);
        invalidate();
    }

    public int getWebProgress() {
        return mProgress;
    }

    public void hide() {
        mProgress = 100;
        setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The width is scaled by the percent as a float: at 40 on a 500 px wide view, the bar ends
        // at 200 px.
        canvas.drawRect(0, 0, getWidth() * mProgress / 100f, getHeight(), mPaint);
    }
}
