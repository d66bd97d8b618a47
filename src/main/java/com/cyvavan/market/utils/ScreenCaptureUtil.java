package com.cyvavan.market.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/** Bitmaps of views for sharing: whole scrollable content, a plain view, two images stacked. */
public final class ScreenCaptureUtil {

    private ScreenCaptureUtil() {
    }

    /** The whole content of a view group, including the part scrolled out of sight; null if it has no size. */
    @Nullable
    public static Bitmap capture(ViewGroup viewGroup) {
        int width = viewGroup.getWidth();
        int height = viewGroup.getHeight();
        // A scroll container is as tall as its content, not as its window on the screen.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            height = Math.max(height, child.getBottom() + viewGroup.getPaddingBottom());
        }
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = viewGroup.getBackground();
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        // Drawn directly, a view ignores its own scroll offset, so the content starts at its top.
        viewGroup.draw(canvas);
        return bitmap;
    }

    /** What the view shows now; null if it has no size. */
    @Nullable
    public static Bitmap getBitmap(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** bottom drawn under top, as wide as the wider of the two; null if either is missing. */
    @Nullable
    public static Bitmap combineBitmapAtBottom(@Nullable Bitmap top, @Nullable Bitmap bottom) {
        if (top == null || bottom == null) {
            return null;
        }
        int width = Math.max(top.getWidth(), bottom.getWidth());
        Bitmap result = Bitmap.createBitmap(width, top.getHeight() + bottom.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(top, (width - top.getWidth()) / 2f, 0, null);
        canvas.drawBitmap(bottom, (width - bottom.getWidth()) / 2f, top.getHeight(), null);
        return result;
    }
}
