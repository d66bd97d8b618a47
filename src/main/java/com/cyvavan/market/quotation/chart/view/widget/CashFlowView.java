/*
 * The constructor builds the whole tree in code: a tab row holding the title, the two tabs and the
 * history link, then an empty-state text, then a FlowChart 150dp high. Tab clicks first restyle
 * the tabs locally, then tell the optional listener which tab was picked. setData turns each
 * response item's main value into one float and picks bars only for the day period;
 * showCashFlowEmpty hides the chart behind the empty text. The contract bean is read only by the
 * history link, and FlowChart keeps the last list it was given and redraws whenever it gets a new
 * one.
 */
package com.cyvavan.market.quotation.chart.view.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvavan.R;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.market.quotation.view.activity.CashFlowActivity;
import com.selnerex.common.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import cyvavan.common.CapitalFlowPeriod;
import cyvavan.quote.CapitalFlowItem;
import cyvavan.quote.QueryCapitalFlowRsp;

/**
 * Capital flow block: "real time" / "by day" tabs over a chart of the main net inflow. Minute data
 * is drawn as a line through the points, day data as one bar per day (red in, green out). The
 * history link opens the daily table of the contract set.
 */
public class CashFlowView extends LinearLayout {
    private final TextView tvReal;
    private final TextView tvDay;
    private final TextView tvEmpty;
    private final FlowChart chart;
    private ContractBean contractBean;
    private OnCLickListener listener;

    public interface OnCLickListener {
        void onRealClick();

        void onDayClick();
    }

    public CashFlowView(Context context) {
        this(context, null);
    }

    public CashFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout tabs = new LinearLayout(context);
        TextView tvTitle = new TextView(context);
        tvTitle.setText(R.string.panel_cash_flow);
        tvReal = new TextView(context);
        tvReal.setText(R.string.panel_real_time);
        tvDay = new TextView(context);
        tvDay.setText(R.string.panel_by_day);
        tabs.addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        tabs.addView(tvReal);
        tabs.addView(tvDay);
        tvDay.setPadding(UIUtils.dp2px(12f), 0, 0, 0);
        TextView tvHistory = new TextView(context);
        tvHistory.setId(R.id.tv_cash_flow_history);
        tvHistory.setText(R.string.his_cash_flow);
        tvHistory.setPadding(UIUtils.dp2px(12f), 0, 0, 0);
        tabs.addView(tvHistory);
        // Until setContractBean has been given a non-null bean, a tap on the link starts nothing.
        tvHistory.setOnClickListener(v -> {
            if (contractBean == null) return;
            Intent intent = new Intent(context, CashFlowActivity.class);
            intent.putExtra(CashFlowActivity.CONTRACT, contractBean);
            context.startActivity(intent);
        });
        addView(tabs);
        tvEmpty = new TextView(context);
        tvEmpty.setText(R.string.panel_no_data);
        addView(tvEmpty);
        chart = new FlowChart(context);
        addView(chart, new LayoutParams(LayoutParams.MATCH_PARENT, UIUtils.dp2px(150f)));
        // selectTab runs before the listener check, so the tab look changes even when no listener
        // has been set.
        tvReal.setOnClickListener(v -> {
            selectTab(true);
            if (listener != null) listener.onRealClick();
        });
        tvDay.setOnClickListener(v -> {
            selectTab(false);
            if (listener != null) listener.onDayClick();
        });
        // The view starts on the real-time tab; no listener exists yet at this point, so this call
        // notifies nobody.
        selectTab(true);
    }

    /**
     * The chosen tab is drawn at full opacity and the other at half, besides their selected state.
     */
    private void selectTab(boolean real) {
        tvReal.setSelected(real);
        tvDay.setSelected(!real);
        tvReal.setAlpha(real ? 1f : 0.5f);
        tvDay.setAlpha(real ? 0.5f : 1f);
    }

    public ContractBean getContractBean() {
        return contractBean;
    }

    public void setContractBean(ContractBean contractBean) {
        this.contractBean = contractBean;
    }

    public void setListener(OnCLickListener listener) {
        this.listener = listener;
    }

    public void showCashFlowEmpty() {
        // An empty list also makes FlowChart's onDraw return before drawing anything, including
        // its zero line.
        chart.setData(new ArrayList<>(), false);
        chart.setVisibility(GONE);
        tvEmpty.setVisibility(VISIBLE);
    }

    /**
     * A null response and a response with no items both end in the empty state; any period other
     * than CAPITAL_FLOW_DAY is drawn as a line.
     */
    public void setData(QueryCapitalFlowRsp rsp) {
        if (rsp == null || rsp.getItemsCount() == 0) {
            showCashFlowEmpty();
            return;
        }
        List<Float> values = new ArrayList<>();
        for (CapitalFlowItem item : rsp.getItemsList()) {
            values.add((float) item.getMain());
        }
        tvEmpty.setVisibility(GONE);
        chart.setVisibility(VISIBLE);
        chart.setData(values, rsp.getPeriod() == CapitalFlowPeriod.CAPITAL_FLOW_DAY);
    }

    private static class FlowChart extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private List<Float> values = new ArrayList<>();
        private boolean bars;

        FlowChart(Context context) {
            super(context);
            paint.setStrokeWidth(3f);
        }

        void setData(List<Float> values, boolean bars) {
            this.values = values;
            this.bars = bars;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (values.isEmpty()) return;
            float max = 0f;
            // Scaling uses the largest magnitude, so zero sits at mid height and that value
            // reaches the top or bottom edge; with values 50 and -200, max is 200 and 50 is drawn
            // a quarter of the half height above mid.
            for (float v : values) max = Math.max(max, Math.abs(v));
            // When every value is zero, max stays 0 and is replaced by 1 so the division below is
            // defined; all points then lie on the mid line.
            if (max == 0f) max = 1f;
            float w = getWidth();
            float mid = getHeight() / 2f;
            paint.setColor(Color.GRAY);
            canvas.drawLine(0, mid, w, mid, paint);
            if (bars) {
                // Each value gets an equal slot and its bar fills the middle half; for width 400
                // and 4 values, step is 100 and bar 0 spans x 25 to 75.
                float step = w / values.size();
                for (int i = 0; i < values.size(); i++) {
                    float v = values.get(i);
                    paint.setColor(v >= 0 ? Color.RED : Color.GREEN);
                    float top = mid - v / max * mid;
                    // min and max order the edges, so a negative value, whose top lies below mid,
                    // still gives a rectangle from mid down to it.
                    canvas.drawRect(i * step + step / 4, Math.min(top, mid), i * step + step * 3 / 4, Math.max(top, mid), paint);
                }
            } else {
                Path path = new Path();
                // The first point sits at x 0 and the last at the right edge; with a single value
                // step is 0 and the path is one point.
                float step = values.size() > 1 ? w / (values.size() - 1) : 0;
                for (int i = 0; i < values.size(); i++) {
                    float y = mid - values.get(i) / max * mid;
                    if (i == 0) path.moveTo(0, y);
                    else path.lineTo(i * step, y);
                }
                paint.setColor(Color.BLUE);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(path, paint);
                // The paint is shared, so its style goes back to fill after the path; bars in a
                // later draw are filled rectangles only because of this.
                paint.setStyle(Paint.Style.FILL);
            }
        }
    }
}
