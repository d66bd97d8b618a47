/*
 * Groups helpers around the login token: deciding whether an error message means a forced logout,
 * writing token debug logs to TokenLog.txt, reporting token errors to Bugly and altering the
 * cached tokens. A lazily created singleton also holds a forced-out flag and a one-shot token
 * error event, which this class exposes but never writes.
 */
package com.cyvavan.trade.receiver;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CacheDoubleStaticUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.cyvavan.base.livedata.SingleLiveEvent;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.base.utils.AutoDeviceUtils;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.selnerex.common.utils.LogWriteFileUtil;
import com.tencent.bugly.crashreport.CrashReport;

public class TokenStatusManager {

    public static LogWriteFileUtil logWriteFileUrils = new LogWriteFileUtil(CyvavanApplication.getContext(), null, "TokenLog.txt");
    public SingleLiveEvent<Boolean> mTokenErrorLiveData = new SingleLiveEvent<>();
    private boolean isForceOut = false;
    private volatile static TokenStatusManager instance;

    /**
     * Double-checked locking on a volatile field; the Bugly user id is set once, at creation, and
     * only when the agreement key is stored as true.
     */
    public static TokenStatusManager getInstance() {
        if (instance == null) {
            synchronized (TokenStatusManager.class) {
                if (instance == null) {
                    //已同意协议时，把设备id设置到bugly，便于定位问题
                    if(SPStaticUtils.getBoolean("KEY_AGREE_AGREEMENT",false)){
                        CrashReport.setUserId(AutoDeviceUtils.getDeviceId());
                    }
                    instance = new TokenStatusManager();
                }
            }
        }
        return instance;
    }

    public boolean isForceOut() {
        return isForceOut;
    }

    public void setForceOut(boolean forceOut) {
        isForceOut = forceOut;
    }


    /**
     * For example, "HTTP 401" returns true and null or "" returns false; any message returns false
     * while AccountUtil reports that a refresh is needed.
     */
    public boolean checkForce(String errMsg) {
        //假如在刷新token的时候不可使用401来判断是否被强制下线
        if (AccountUtil.isNeedRefreshData()) {
            return false;
        }
        return !TextUtils.isEmpty(errMsg) && errMsg.contains("401"); //强制退出时的401
    }


    //记录token
    public void addTokenLog(String path, String token) {
        // Runs only in debug builds; release builds skip both the logcat line and the file write.
        if (AppUtils.isAppDebug()) {
            LogUtils.eTag("TokenStatusManager", path + "：  添加token日志：" + token);
            //添加日志，和使用的环境，以及设备ID
            String preStr = "当前环境：" + CyvavanApplication.getCurrentEnv() + "  设备id：" + AutoDeviceUtils.getDeviceId() + "  ";
            logWriteFileUrils.add(preStr + path, token);
        }
    }

    //添加日志异常到buggly去
    public void postTokenErrToBugly(String className, String errInfo) {
        // The message joins environment, class name and info with hyphens; the throwable is only
        // reported, never thrown.
        Throwable throwable = new Throwable(CyvavanApplication.getCurrentEnv() + "-" + className + "-" + errInfo);
        CrashReport.postCatchedException(throwable);
    }

    //添加日志异常到buggly去
    public void postTokenErrToBugly(String className, Throwable t) {
        // Keeps t as the cause so its stack trace reaches the report.
        Throwable throwable = new Throwable(CyvavanApplication.getCurrentEnv() + "-" + className, t);
        CrashReport.postCatchedException(throwable);
    }

    //给缓存中的token加上前缀，使其变为无效值
    public void updateToken(int type) {
        String accessToken = AccountUtil.getAccessToken();
        String refreshToken = AccountUtil.getRefreshToken();

        // Type 1 rewrites the access token even when it is empty; any other type rewrites the
        // refresh token, or returns early and leaves the cache untouched when it is empty.
        if (type == 1) {
            CacheDoubleStaticUtils.put("access_token", "111" + accessToken);
        } else {
            if (TextUtils.isEmpty(refreshToken)) {
                return;
            }
            CacheDoubleStaticUtils.put("refresh_token", "111" + refreshToken);
        }
    }
}
