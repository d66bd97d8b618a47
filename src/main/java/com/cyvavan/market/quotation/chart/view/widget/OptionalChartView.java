/*
 * Draws a watchlist row's recent closes as one line across the full width, with a grey horizontal
 * base line at the previous close. setData copies the closes, stores the previous close, picks the
 * line colour from the sign of the change and asks for a redraw. onDraw scales the closes and the
 * base line into one shared price range.
 */
package com.cyvavan.market.quotation.chart.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.cyvavan.dao.bean.ContractBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The small trend line of a watchlist row in chart mode: the recent closes against the previous
 * close, red when the entry rises, green when it falls.
 */
public class OptionalChartView extends View {

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private List<Long> mCloses = new ArrayList<>();
    private long mPreClose;

    public OptionalChartView(Context context) {
        this(context, null);
    }

    public OptionalChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(2f);
        mBasePaint.setColor(Color.GRAY);
        mBasePaint.setStrokeWidth(1f);
    }

    public void setData(ContractBean contract, List<Long> closes, long preClose, long riseFall) {
        // The list is copied, so later edits to the caller's list don't show until the next
        // setData.
        mCloses = new ArrayList<>(closes);
        mPreClose = preClose;
        // A change of exactly zero takes the rising colour.
        mLinePaint.setColor(riseFall >= 0 ? Color.parseColor("#E94359") : Color.parseColor("#21B57A"));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCloses.isEmpty()) {
            return;
        }
        // The previous close seeds max and min, so the base line stays inside the view even when
        // every close lies above it or below it.
        long max = mPreClose;
        long min = mPreClose;
        for (long close : mCloses) {
            max = Math.max(max, close);
            min = Math.min(min, close);
        }
        // A floor of 1 keeps the division defined when all values are equal. For example, closes
        // 100, 100 with a previous close of 100 give range 1 and put every y at 0, the top.
        float range = Math.max(1, max - min);
        // The closes span the whole width. A width of 300 with 4 closes gives step 100 and x
        // values of 0, 100, 200 and 300. A single close gives step 0 and only a moveTo, so no line
        // appears.
        float step = mCloses.size() > 1 ? (float) getWidth() / (mCloses.size() - 1) : 0;
        // The highest value maps to y 0 and the lowest to the full height. For example, height
        // 100, closes 12 and 8 and a previous close of 10 give range 4 and baseY 100 × 2 / 4 = 50.
        float baseY = getHeight() * (max - mPreClose) / range;
        canvas.drawLine(0, baseY, getWidth(), baseY, mBasePaint);
        mPath.reset();
        for (int i = 0; i < mCloses.size(); i++) {
            float y = getHeight() * (max - mCloses.get(i)) / range;
            if (i == 0) {
                mPath.moveTo(0, y);
            } else {
                mPath.lineTo(i * step, y);
            }
        }
        canvas.drawPath(mPath, mLinePaint);
    }
}
