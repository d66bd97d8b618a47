/*
 * Draws two rounded rectangles each frame with one shared paint and rectangle: the full-width grey
 * track, then the blue fill over it from the left edge.
 */
package com.cyvavan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal bar of the upgrade download: a grey track filled from the left by the progress (0..1).
 */
public class UpgradeProgressView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mProgress;

    public UpgradeProgressView(Context context) {
        this(context, null);
    }

    public UpgradeProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float progress) {
        // Clamped to 0..1, so 1.3 draws as a full bar and -0.2 as an empty one.
        mProgress = Math.max(0f, Math.min(1f, progress));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the height as the corner radius gives fully round ends.
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        mPaint.setColor(Color.parseColor("#E8EBF0"));
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // Only the right edge of the same rectangle moves: at 0.25 on a 400 px wide view, the fill
        // ends at 100 px.
        mRect.right = getWidth() * mProgress;
        mPaint.setColor(Color.parseColor("#2D60E0"));
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }
}
