package com.cyvavan.base.utils.sensors;

/**
 * Trade-module tracking. The page-jump clicks come from SensorsCommonEvent.
 */
public class SensorsTradeEvent extends SensorsCommonEvent {

    /**
     * 交易页面跳转点击
     */
    public static void trackClickActionEv(String actionName, String activityName) {
        SensorsCommonEvent.trackClickActionEv(actionName, activityName);
    }
}
