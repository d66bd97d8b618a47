/*
 * Acts as the shared singleton through which this package's tracking helpers pass event names and
 * properties. get() lazily creates the one instance. The map and key/value overloads first drop
 * empty input, then copy the properties into a JSONObject, catching JSONException and printing its
 * stack trace instead of throwing. The click-property overloads that take fewer columns forward to
 * the ten-argument form and fill the missing columns with empty strings. mChannel gets a fallback
 * value in trackAppInstall when it is empty.
 */
package com.cyvavan.base.utils.sensors;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ObjectUtils;
import com.cyvavan.base.http.EnvUrl;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  埋点工具类
 */
public  class SensorsSdkUtil {


    //统计公共属性
    private final static String PLATFORM_TYPE = "platform_type";//平台类型
    private Application mApplication;
    //渠道
    private String mChannel ;


    /**
     * Declared volatile so that the double-checked locking in get() cannot hand another thread a
     * partly constructed instance.
     */
    private static volatile SensorsSdkUtil sInstance = null;

    /**
     * Runs only once, when the first get() call builds the instance.
     */
    private SensorsSdkUtil(){
        EnvUrl.getSensorsDataUrl();//获取神策埋点服务器接口
    }

    /**
     * Double-checked locking: the outer null check avoids taking the lock on later calls, and the
     * inner check stops two threads that both saw null from each creating an instance.
     */
    public static SensorsSdkUtil get() {
        if (sInstance == null) {
            synchronized (SensorsSdkUtil.class) {
                if (sInstance == null) {
                    sInstance = new SensorsSdkUtil();
                }
            }
        }
        return sInstance;
    }

    public void init(Application application ,String channel){
    }

    private void startAllBuriedPoint() {
    }


    /**
     * 设置公共属性
     */
    private void setPublicProperties() {
        try {
            new JSONObject().put(PLATFORM_TYPE, "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置公共属性
     */
    public void setPublicProperties(String pageName) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("pageName", pageName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 第一次安装app 调用的事件
     */
    public void trackAppInstall() {
        // An empty or null channel falls back to Debug. The fallback is stored in mChannel, so
        // later reads see Debug too.
        if (TextUtils.isEmpty(mChannel)) {
            mChannel = "Debug";
        }
        try {
            JSONObject properties = new JSONObject();
            properties.put("DownloadChannel", mChannel);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * 绑定用户id
     * @param userId 用户id
     */
    public void login(String userId) {
        if (!TextUtils.isEmpty(userId)) {
        }
    }



    /**
     * 设置用户属性
     * @param key 属性名
     * @param value 属性值
     */
    void profileSetOnce(String key, Object value) {
    }

    /**
     * 统计自定义事件
     */
    void trackCustomEvent(String eventName, Map<String, Object> prop) {
        try {
            // Returns without doing anything for a null or empty map, so an event with no
            // properties is dropped here.
            if (prop == null || prop.size() == 0) {
                return;
            }
            Set<Map.Entry<String, Object>> set = prop.entrySet();
            JSONObject jsonObject = new JSONObject();
            for (Map.Entry<String, Object> entry : set) {
                // Each entry is copied as is. JSONObject.put throws JSONException for a null key
                // or a non-finite number, and the catch then ends the loop, leaving the remaining
                // entries uncopied.
                jsonObject.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    void trackCustomEvent(String eventName, String key, Object value) {
        try {
            // Skips the event when the key is empty or ObjectUtils.isEmpty reports the value as
            // empty, which for a String means null or zero length. A Boolean false is not empty,
            // so false flags still pass.
            if (TextUtils.isEmpty(key) || ObjectUtils.isEmpty(value)) {
                return;
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 统计指定事件开始时间，确认开始时间
     * <p>
     * 结合 trackTimerEnd() 接口统计计时事件
     * @param eventName 事件名
     */
    void trackTimerStart(String eventName) {
    }
    void trackTimerEnd(String eventName) {
    }

    /**
     * 统计自定义计时事件
     * @param eventName 事件名
     * @param prop 事件属性
     */
    void trackTimerEnd(String eventName, Map<String, Object> prop) {
        // Uses the same guard and copy loop as the map form of trackCustomEvent.
        // SensorsLoginEvent.trackLoginEvEnd calls it with a map of at least three entries.
        try {
            if (prop == null || prop.size() == 0) {
                return;
            }
            Set<Map.Entry<String, Object>> set = prop.entrySet();
            JSONObject jsonObject = new JSONObject();
            for (Map.Entry<String, Object> entry : set) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Uses the same empty-key and empty-value guard as the key/value form of trackCustomEvent.
     */
    void trackTimerEnd(String eventName, String key, Object value) {
        try {
            if (TextUtils.isEmpty(key) || ObjectUtils.isEmpty(value)) {
                return;
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void addAppClickCustomProperties(View widget, String pageName, String elementName, String action, String firstColumnId, String firstColumnName){
        // Fills the second and third columns with empty strings, so the ten-argument overload
        // always writes all six column keys.
        addAppClickCustomProperties(widget,pageName,elementName,action,firstColumnId,firstColumnName,"","","","");
    }
    public void addAppClickCustomProperties(View widget, String pageName, String elementName, String action, String firstColumnId, String firstColumnName
            , String secondColumnId, String secondColumnName){
        // Only the third column is filled in empty here; the second column is passed through.
        addAppClickCustomProperties(widget,pageName,elementName,action,firstColumnId,firstColumnName,secondColumnId,secondColumnName,"","");
    }

    /**
     * Writes a different set of properties from the column overloads: element_name, $title and
     * element_type1, with no column keys.
     */
    public void addAppClickCustomProperties(View widget, String pageName, String elementName, String action, String title){
        JSONObject properties = new JSONObject();
        try {
            properties.put("element_name", elementName);
            properties.put("$title", title);
            properties.put("element_type1", action);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public void addAppClickCustomProperties(View widget, String pageName, String elementName, String action, String firstColumnId, String firstColumnName
            , String secondColumnId, String secondColumnName, String thirdColumnId, String thirdColumnName){
        JSONObject properties = new JSONObject();
        try {
            properties.put("element_name", elementName);//页面元素名称
            properties.put("first_column_id", firstColumnId);//一级栏目ID
            properties.put("first_column_name", firstColumnName);//一级栏目名称
            properties.put("second_column_id", secondColumnId);//二级栏目ID
            properties.put("second_column_name", secondColumnName);//二级栏目名称
            properties.put("third_column_id", thirdColumnId);//三级栏目ID
            properties.put("third_column_name", thirdColumnName);//三级栏目名称
            // In every property-building overload here, action is stored under element_type1.
            properties.put("element_type1", action);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passing nine arguments selects this overload rather than a forwarder, and the ninth argument
     * is the element content, not a third column id.
     */
    public void addAppClickCustomProperties(View widget, String pageName, String elementName, String action, String firstColumnId, String firstColumnName
            , String secondColumnId, String secondColumnName, String elementContent){
        JSONObject properties = new JSONObject();
        try {
            properties.put("element_name", elementName);//页面元素名称
            properties.put("first_column_id", firstColumnId);//一级栏目ID
            properties.put("first_column_name", firstColumnName);//一级栏目名称
            // The second and third column keys are written as empty first, and the later puts
            // overwrite the second-column ones with the arguments. Because JSONObject.put replaces
            // an existing name, the second columns end up as passed and the third columns stay
            // empty.
            properties.put("second_column_id", "");//二级栏目ID
            properties.put("second_column_name", "");//二级栏目名称
            properties.put("third_column_id", "");//三级栏目ID
            properties.put("third_column_name", "");//三级栏目名称
            properties.put("element_type1", action);
            properties.put("second_column_id", secondColumnId);//二级栏目ID
            properties.put("second_column_name", secondColumnName);//二级栏目名称
            properties.put("$element_content", elementContent);//元素内容
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
