/*
 * Builds the fill banner entirely in code from one MatchMessageEntity. A single padded TextView
 * holds the formatted message, the window spans the full width with wrapped height, and a tap on
 * the text closes it.
 */
package com.cyvavan.widget.popupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.cyvavan.R;
import com.cyvavan.base.helper.PrecisionHelper;
import com.cyvavan.trade.bean.MatchMessageEntity;
import com.cyvavan.trade.common.MarketType;

/**
 * Banner under the order screen's title telling of a fill: code, quantity and price.
 */
public class MatchMessagePopWindow extends PopupWindow {

    public MatchMessagePopWindow(Activity activity, MatchMessageEntity entity) {
        super(activity);
        TextView tv = new TextView(activity);
        int pad = SizeUtils.dp2px(12);
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setTextColor(Color.WHITE);
        tv.setBackgroundColor(Color.parseColor("#CC3773E1"));
        // A Hong Kong stock gets the .HK suffix and every other market type gets .US, so code 700
        // with HK_STOCK shows as 700.HK.
        String code = entity.getProductCode() + (entity.getMarketType() == MarketType.HK_STOCK ? ".HK" : ".US");
        // The string resource takes three arguments in order: the suffixed code, the quantity, and
        // the execution price as formatted by PrecisionHelper.
        tv.setText(activity.getString(R.string.stock_match_message, code, entity.getQuantity(),
                PrecisionHelper.getParseValue(entity.getExecPrice())));
        setContentView(tv);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        // A background drawable is set here along with outside touches, so a touch outside the
        // banner can also close it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tv.setOnClickListener(v -> dismiss());
    }

    /** Shows the banner just below anchor. */
    public void show(View anchor) {
        showAsDropDown(anchor, 0, 0);
    }
}
