package com.cyvavan.market.quotation.broker.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvavan.R;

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
        tvContent.setText(data == null ? getContext().getString(R.string.panel_no_data) : data.toString());
    }
}
