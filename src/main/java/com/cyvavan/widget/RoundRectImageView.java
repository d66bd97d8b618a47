/*
 * Rebuilds a rounded-rectangle path from the current size on every draw and clips the canvas to it
 * before the image draws, so the corners follow any resize.
 */
package com.cyvavan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image clipped to a rounded rectangle whose eight corner radii (x, y per corner) are set with setRids. */
public class RoundRectImageView extends AppCompatImageView {

    /**
     * Eight values: an x and a y radius for each corner, in the top-left, top-right, bottom-right,
     * bottom-left order that Path.addRoundRect takes.
     */
    private float[] rids = new float[8];
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRids(float[] rids) {
        // The array is cloned, so later changes to the caller's array do not alter this view.
        this.rids = rids.clone();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, rids, Path.Direction.CW);
        // save and restore limit the clip to the image's own drawing.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
