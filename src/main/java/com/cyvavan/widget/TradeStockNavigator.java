package com.cyvavan.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Tab navigator of the stock order and account screens' holdings / orders / fills pager.
 */
public class TradeStockNavigator extends CommonNavigator {

    public TradeStockNavigator(Context context) {
        super(context);
    }
}
