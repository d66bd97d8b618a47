/*
 * Stand-in for MagicIndicator 1.7 (not served): a rounded line under the selected tab title that
 * slides with the pager. MODE_MATCH_EDGE spans the title, MODE_EXACTLY draws it lineWidth wide,
 * centred on the title. The colour is colors[position % count], blended toward the next while
 * scrolling. Written from the app's callers.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    /**
     * The library also defines MODE_WRAP_CONTENT as 1. This stub lacks it, so a mode of 1, like
     * any value other than MODE_EXACTLY, is drawn edge to edge as MODE_MATCH_EDGE.
     */
    public static final int MODE_EXACTLY = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator mArgb = new ArgbEvaluator();
    private final RectF mLine = new RectF();
    private final float mLineHeight;
    private int mMode = MODE_MATCH_EDGE;
    private float mYOffset;
    private float mLineWidth;
    private float mRoundRadius;
    private List<Integer> mColors = new ArrayList<>();
    private List<Rect> mPositions = new ArrayList<>();
    private int mPosition;
    private float mOffset;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPositions.isEmpty()) {
            return;
        }
        int index = Math.min(mPosition, mPositions.size() - 1);
        Rect current = mPositions.get(index);
        Rect next = mPositions.get(Math.min(index + 1, mPositions.size() - 1));
        float left;
        float right;
        if (mMode == MODE_EXACTLY) {
            left = current.exactCenterX() - mLineWidth / 2;
            right = current.exactCenterX() + mLineWidth / 2;
            float shift = (next.exactCenterX() - current.exactCenterX()) * mOffset;
            left += shift;
            right += shift;
        } else {
            left = current.left + (next.left - current.left) * mOffset;
            right = current.right + (next.right - current.right) * mOffset;
        }
        if (!mColors.isEmpty()) {
            int color = mColors.get(index % mColors.size());
            int nextColor = mColors.get((index + 1) % mColors.size());
            mPaint.setColor((Integer) mArgb.evaluate(mOffset, color, nextColor));
        }
        float bottom = getHeight() - mYOffset;
        mLine.set(left, bottom - mLineHeight, right, bottom);
        canvas.drawRoundRect(mLine, mRoundRadius, mRoundRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    /** A selection without scrolling (a tap, or the first layout) moves the line at once. */
    @Override
    public void onPageSelected(int position) {
        // The library's LinePagerIndicator ignores onPageSelected and moves only through
        // onPageScrolled. This stub also jumps the line on an idle selection.
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            onPageScrolled(position, 0, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        mPositions = titleBounds;
        invalidate();
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public float getYOffset() {
        return mYOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
        invalidate();
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        invalidate();
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
        invalidate();
    }
}
