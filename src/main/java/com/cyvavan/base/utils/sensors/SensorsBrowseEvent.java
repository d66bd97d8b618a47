package com.cyvavan.base.utils.sensors;

import android.util.ArrayMap;

import java.util.Map;

/**
 * Page-view tracking: which module's page a user opened. Forwards to the shared SensorsSdkUtil
 * instance.
 */
public class SensorsBrowseEvent extends SensorsCommonEvent {

    /** Event name of a page view. */
    static final String BROWSE = "PageBrowse";
    /** Key of the third module level, e.g. the list tab open on an order page. */
    static final String THIRD_MODULE = "third_module";

    /**
     * 页面浏览
     */
    public static void trackBrowseEvent(String firstModule, String secondModule) {
        trackBrowseEvent(firstModule, secondModule, null);
    }

    /**
     * 页面浏览，带第三级模块
     */
    public static void trackBrowseEvent(String firstModule, String secondModule, String thirdModule) {
        Map<String, Object> properties = new ArrayMap<>();
        properties.put(SA.Key.first_module, firstModule);
        properties.put(SA.Key.second_module, secondModule);
        if (thirdModule != null) {
            properties.put(THIRD_MODULE, thirdModule);
        }
        SensorsSdkUtil.get().trackCustomEvent(BROWSE, properties);
    }
}
