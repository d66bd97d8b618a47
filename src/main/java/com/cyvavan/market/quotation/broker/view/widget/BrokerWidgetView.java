package com.cyvavan.market.quotation.broker.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvavan.R;
import com.cyvavan.base.helper.PrecisionHelper;
import com.cyvavan.base.initialization.CyvavanDatabaseManager;

import cyvavan.quote.BrokerLevel;
import cyvavan.quote.BrokerSnapshot;

/**
 * Broker queue of an HK stock. The page hands it the latest snapshot only while it is on screen;
 * a null snapshot shows the empty state.
 */
public class BrokerWidgetView extends LinearLayout {
    private final TextView tvTitle;
    private final TextView tvContent;
    private BrokerSnapshot data;

    public BrokerWidgetView(Context context) {
        this(context, null);
    }

    public BrokerWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tvTitle = new TextView(context);
        tvTitle.setText(R.string.panel_broker_queue);
        tvContent = new TextView(context);
        addView(tvTitle);
        addView(tvContent);
        setData(null);
    }

    public BrokerSnapshot getData() {
        return data;
    }

    public void setData(BrokerSnapshot data) {
        this.data = data;
        if (data == null || data.getBidsCount() + data.getAsksCount() == 0) {
            tvContent.setText(R.string.panel_no_data);
            return;
        }
        // one line a level: bid price and its brokers | ask price and its brokers
        StringBuilder sb = new StringBuilder();
        int precision = data.getCommonInfo().getPrecision();
        for (int i = 0; i < Math.max(data.getBidsCount(), data.getAsksCount()); i++) {
            if (sb.length() > 0) sb.append('\n');
            sb.append(i < data.getBidsCount() ? level(data.getBids(i), precision) : "").append(" | ")
                    .append(i < data.getAsksCount() ? level(data.getAsks(i), precision) : "");
        }
        tvContent.setText(sb);
    }

    /** The level's price and its brokers, each by its name in the broker table, else by its number. */
    private static String level(BrokerLevel level, int precision) {
        StringBuilder sb = new StringBuilder(PrecisionHelper.getStringValue(level.getPrice(), precision));
        for (String brokerNo : level.getBrokersList()) {
            String name = CyvavanDatabaseManager.getInstance().getBrokerName(brokerNo);
            sb.append(' ').append(name == null ? brokerNo : name);
        }
        return sb.toString();
    }
}
