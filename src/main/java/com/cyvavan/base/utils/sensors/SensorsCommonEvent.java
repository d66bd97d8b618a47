package com.cyvavan.base.utils.sensors;

import android.util.ArrayMap;

import java.util.Map;

/**
 * Page-jump click tracking shared by the event helpers. Each one forwards to the shared
 * SensorsSdkUtil instance.
 */
public class SensorsCommonEvent {

    /**
     * 页面跳转点击
     */
    public static void trackClickActionEv(String actionName, String activityName) {
        trackClickActionEv(actionName, activityName, null);
    }

    /**
     * 页面跳转点击，带行为来源
     */
    public static void trackClickActionEv(String actionName, String activityName, String source) {
        Map<String, Object> properties = new ArrayMap<>();
        properties.put(SA.Key.action_name, actionName);
        properties.put(SA.Key.activity_name, activityName);
        if (source != null) {
            properties.put(SA.Key.action_Source, source);
        }
        SensorsSdkUtil.get().trackCustomEvent(SA.Ev.clickAction, properties);
    }
}
