/*
 * Records login and account-switch analytics by turning each call's arguments into properties
 * keyed by SA.Key and handing them, with an SA.Ev event name, to the SensorsSdkUtil singleton.
 * Events with one property use the key/value overloads, and events with several first build an
 * ArrayMap. The timing pair must run in order: trackLoginEvStart first, then trackLoginEvEnd, both
 * on Login_Click_Login.
 */
package com.cyvavan.base.utils.sensors;

import android.text.TextUtils;
import android.util.ArrayMap;

import java.util.Map;

public class SensorsLoginEvent extends SensorsCommonEvent {

   /**********************************登录事件*********************************/

    /**
     * 用户进入登录浏览页面
     */
    public static void trackLoginBrowserEv(String loginType){
        // If loginType is empty or null, the key/value overload returns early and the event is
        // dropped.
        SensorsSdkUtil.get().trackCustomEvent(SA.Ev.login_page_view,SA.Key.login_type,loginType);
    }

    /**
     * 获取验证码
     * @param loginType 登录类型
     */
    public static void trackLoginVerifyCodeEv(String loginType){
        SensorsSdkUtil.get().trackCustomEvent(SA.Ev.login_captcha,SA.Key.login_type,loginType);
    }

    /**
     * 统计登录事件开始（时长）
     */
    public static void trackLoginEvStart(){
        SensorsSdkUtil.get().trackTimerStart(SA.Ev.login_click_login);
    }
    /**
     * 统计登录事件结束（时长）
     * @param loginType 登录类型
     */
    public static void trackLoginEvEnd(String loginType,boolean isSuccess,boolean isRegister,String failReason){
        Map<String,Object> properties = new ArrayMap<>();
        properties.put(SA.Key.login_type,loginType);
        properties.put(SA.Key.is_success,isSuccess);//是否登录成功
        properties.put(SA.Key.is_register,isRegister);//是否注册
        // fail_reason is added only when the login failed and a reason was given. For example,
        // isSuccess=false with failReason="" yields three properties, and on success any passed
        // reason is ignored.
        if(!isSuccess
                && !TextUtils.isEmpty(failReason)){
            properties.put(SA.Key.fail_reason,failReason);//失败原因
        }
        // Ends the timer that trackLoginEvStart started on the same event name. The map always
        // holds at least three entries, so the empty-map guard in trackTimerEnd does not drop it.
        SensorsSdkUtil.get().trackTimerEnd(SA.Ev.login_click_login,properties);

    }

    /**
     * 用户注册成功事件( 设置用户属性:APPregistered_source字段)
     * @param source 注册方式
     */
    public static void trackRegister(String source){
        // Stored as a user profile property through profileSetOnce rather than as an event.
        SensorsSdkUtil.get().profileSetOnce(SA.Key.APPregistered_source,source);
    }

    /**
     * * 设置登录密码事件
     * @param loginType 登录类型
     * @param isSetUp 设置还是取消
     */
    public static void trackSetLoginPwd(String loginType, boolean isSetUp){
        Map<String,Object> properties = new ArrayMap<>();
        properties.put(SA.Key.login_type,loginType);
        properties.put(SA.Key.is_setUp,isSetUp);
        // Uses the map overload because two properties are sent, and the map is never empty.
        SensorsSdkUtil.get().trackCustomEvent(SA.Ev.login_setup_code,properties);

    }

    /***************************账户切换************************/
    public static void trackAccountSwitchIsAdd(String accountType,boolean isAddAccount){
        // Both account-switch methods share the AccountSwitch event and the AccountType key. They
        // differ only in the boolean key, is_add_account or is_delete_account, so reports tell
        // adding from deleting by which flag is present.
        Map<String,Object> prop = new ArrayMap<>();
        prop.put(SA.Key.account_type_switch,accountType);//账户类型
        prop.put(SA.Key.is_add_account,isAddAccount);//是否添加账户
        SensorsSdkUtil.get().trackCustomEvent(SA.Ev.account_switch,prop);
    }

    /**
     * 删除帐号
     * @param accountType 账户类型
     * @param isDeleteAccount 是否删除账户
     */
    public static void trackAccountSwitchIsDelete(String accountType, boolean isDeleteAccount) {
        Map<String,Object> prop = new ArrayMap<>();
        prop.put(SA.Key.account_type_switch,accountType);//账户类型
        prop.put(SA.Key.is_delete_account,isDeleteAccount);//是否删除账户
        SensorsSdkUtil.get().trackCustomEvent(SA.Ev.account_switch,prop);
    }
}
