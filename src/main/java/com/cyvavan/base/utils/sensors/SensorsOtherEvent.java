/*
 * Builds a property map for each advertising event and passes it with an event name from SA.Ev to
 * SensorsSdkUtil.get().trackCustomEvent. Both events carry the slot source and the page name; a
 * click adds the action name.
 */
package com.cyvavan.base.utils.sensors;

import android.util.ArrayMap;

import java.util.Map;

/**
 * Advertising-slot tracking: a slot shown and a slot clicked. Each one forwards to the shared
 * SensorsSdkUtil instance.
 */
public class SensorsOtherEvent extends SensorsCommonEvent {

    /**
     * 广告位展示
     */
    public static void advertiseSkimEv(String source, String activityName) {
        // Values are put as given, null included.
        Map<String, Object> properties = new ArrayMap<>();
        properties.put(SA.Key.advertise_source, source);
        properties.put(SA.Key.activity_name, activityName);
        SensorsSdkUtil.get().trackCustomEvent(SA.Ev.AdvertiseSkim, properties);
    }

    /**
     * 广告位点击
     */
    public static void advertiseClickEv(String source, String actionName, String activityName) {
        Map<String, Object> properties = new ArrayMap<>();
        properties.put(SA.Key.advertise_source, source);
        properties.put(SA.Key.action_name, actionName);
        properties.put(SA.Key.activity_name, activityName);
        SensorsSdkUtil.get().trackCustomEvent(SA.Ev.AdvertiseClick, properties);
    }
}
