/*
 * Exposes methods that the account-opening web page calls through the WebView JavaScript bridge.
 * Each method parses a JSON string from the page. It then hands off to the OpenAccountHelp
 * singleton or the hosting activity, or it answers by calling a JavaScript function the page
 * names. Bridge calls arrive off the main thread, so UI and WebView work is posted to the activity
 * or the WebView. The host's binding must be ActivityBaseWebviewBinding, and the image paths also
 * need the host to be an OpenAccountWebViewActivity.
 */
package com.cyvavan.web.interactive.openaccount;

import android.Manifest;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.cyvavan.base.utils.AutoDeviceUtils;
import com.cyvavan.databinding.ActivityBaseWebviewBinding;
import com.cyvavan.home.me.activity.LoginCodeActivity;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.web.EdWebViewActivity;
import com.cyvavan.web.OpenAccountWebViewActivity;
import com.cyvavan.web.interactive.help.WebViewCallJsUtils;
import com.cyvavan.web.model.BaseJSInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenAccountJsInterface extends BaseJSInterface {

    private EdWebViewActivity activity;
    /**
     * Set to true when the page asks to log in, so other code can tell that a login was started
     * from the web flow.
     */
    public static boolean isLoginTransfer = false;

    public OpenAccountJsInterface(EdWebViewActivity activity) {
        // The bridge is tied to the WebView inside the activity's binding. The cast throws if the
        // activity uses another binding type.
        super(((ActivityBaseWebviewBinding) activity.getBinding()).progressWebview.getWebView());
        this.activity = activity;
    }

    // 活体检测
    @JavascriptInterface
    public void faceVerification(String msg) {
        try {
            // Expects {"chineseName":...,"idNumber":...}. A missing key or malformed JSON throws
            // JSONException, which is only printed, so no liveness check starts.
            JSONObject jsonObject = new JSONObject(msg);
            String chinesename = jsonObject.getString("chineseName");
            String idNumber = jsonObject.getString("idNumber");
            OpenAccountHelp.getInstance().goToMeglive(chinesename, idNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void login(String msg) {
        LogUtils.d("JavascriptInterface","JavascriptInterface");
        LoginCodeActivity.start(activity);
        isLoginTransfer = true;
    }

    // 调用图片获取
    @JavascriptInterface
    public void callImageReader(String msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg);
            // Stored in the OpenAccountHelp statics rather than in locals, so the values outlive
            // this call and can be read later.
            OpenAccountHelp.source = jsonObject.getString("source");
            OpenAccountHelp.type = jsonObject.getString("type");
            // Any type other than scan, image or camera matches no case and does nothing.
            switch (OpenAccountHelp.type) {
                case "scan":
                    // Scan runs only while identificationAdopt is true. A source other than the
                    // two card-side ids does nothing.
                    if (OpenAccountHelp.identificationAdopt) {
                        activity.runOnUiThread(() -> {
                            // 获取到源头图片标识，针对标识对图片检测，如果检测没有通过，不允许操作
                            if (OpenAccountHelp.source.equals("idCardFrontImg")) {
                                OpenAccountHelp.getInstance().checkPortrait();
                            } else if (OpenAccountHelp.source.equals("idCardReverseImg")) {
                                OpenAccountHelp.getInstance().checkNationalEmblem();
                            }
                        });
                    }
                    break;
                case "image":
                    // The cast requires the host to be an OpenAccountWebViewActivity. Gallery and
                    // camera picks are left entirely to that activity.
                    activity.runOnUiThread(() -> ((OpenAccountWebViewActivity) activity).getImageByGallery());
                    break;
                case "camera":
                    activity.runOnUiThread(() -> ((OpenAccountWebViewActivity) activity).getImageByCamera());
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void getToken(String msg) {
        JSONObject jsonObject = new JSONObject();
        try {
            // callBack is optional. If it is missing or empty, the name "accessToken" is used, so
            // {} leads to calling accessToken with {"accessToken": <token>}.
            String callBack = new JSONObject(msg).optString("callBack");
            if (TextUtils.isEmpty(callBack)) {
                callBack = "accessToken";
            }

            // An effectively final copy is needed because the anonymous Runnable captures it.
            String finalCallBack = callBack;

            jsonObject.put("accessToken", AccountUtil.getAccessToken());
            ((ActivityBaseWebviewBinding) activity.getBinding()).progressWebview.getWebView().post(new Runnable() {
                @Override
                public void run() {
                    WebViewCallJsUtils.quickCallJs(((ActivityBaseWebviewBinding) activity.getBinding()).progressWebview.getWebView(), finalCallBack, jsonObject.toString());
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void getPermissonInfo(String msg) {
        try {
            LogUtils.i("ovo,getPermissonInfo = " + msg);
            JSONObject json = new JSONObject(msg);
            String callBack = json.optString("callBack");
            JSONObject result = new JSONObject();
            // Only reports the current grant state and never prompts. Unlike getToken, callBack
            // has no default, so an absent key passes an empty name to sendMessage.
            boolean photoAuth = PermissionUtils.isGranted(AutoDeviceUtils.getNewImgExternalStorage());
            boolean cameraAuth = PermissionUtils.isGranted(Manifest.permission.CAMERA);
            result.put("photoAuth", photoAuth);
            result.put("cameraAuth", cameraAuth);
            sendMessage(callBack, result.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
