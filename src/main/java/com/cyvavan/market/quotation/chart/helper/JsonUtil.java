package com.cyvavan.market.quotation.chart.helper;

import com.blankj.utilcode.util.GsonUtils;

/**
 * JSON helpers for request bodies.
 */
public class JsonUtil {

    public static String beanToJson(Object bean) {
        return GsonUtils.toJson(bean);
    }
}
