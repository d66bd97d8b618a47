package com.cyvavan.web.interactive.business;

import android.webkit.JavascriptInterface;

import com.cyvavan.databinding.ActivityBaseWebviewBinding;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.web.EdWebViewActivity;
import com.cyvavan.web.model.BaseJSInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * "$App" of the business pages: hands the page the access token and lets it close the screen.
 */
public class BusinessJsInterface extends BaseJSInterface {

    private final EdWebViewActivity activity;

    public BusinessJsInterface(EdWebViewActivity activity) {
        super(((ActivityBaseWebviewBinding) activity.getBinding()).progressWebview.getWebView());
        this.activity = activity;
    }

    /**
     * msg: {"callBack": name}; the page's function gets {"accessToken": token}.
     */
    @JavascriptInterface
    public void getToken(String msg) {
        try {
            String callBack = new JSONObject(msg).optString("callBack", "accessToken");
            JSONObject result = new JSONObject();
            result.put("accessToken", AccountUtil.getAccessToken());
            sendMessage(callBack, result.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void closePage(String msg) {
        activity.runOnUiThread(activity::finish);
    }
}
