/*
 * Hosts the online account-opening web page and relays native results to it. init registers the
 * face-check and ID-card SDK callbacks. Gallery and camera picks come back through
 * onActivityResult and are turned into Base64 text. Every result goes to the page through
 * sendToPage as a JSON object with the fields source, success, message and image. onResume reloads
 * the page after a login that the page requested, and onDestroy undoes the SDK listeners set in
 * init.
 */
package com.cyvavan.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.web.interactive.help.WebViewCallJsUtils;
import com.cyvavan.web.interactive.openaccount.OpenAccountHelp;
import com.cyvavan.web.interactive.openaccount.OpenAccountJsInterface;
import com.cyvavan.web.model.BaseJSInterface;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * The online account opening page: its "$App" bridge is OpenAccountJsInterface. Face checks, ID card
 * scans and images from the gallery or camera are handed back to the page through its
 * imageReaderCallback and faceVerificationCallback functions.
 */
public class OpenAccountWebViewActivity extends EdWebViewActivity {

    /**
     * Request codes that onActivityResult uses to tell its own picks from other results; 11 is the
     * gallery and 12 the camera.
     */
    public static final int REQUEST_GALLERY = 11;
    public static final int REQUEST_CAMERA = 12;
    /** Where the user came from, for the source labels. */
    public static final String SENSOR_SOURCE_MODULE = "sensorSourceModule";
    public static final String SENSOR_SOURCE_PAGE = "sensorSourcePage";

    /**
     * clazz lets callers open this activity or another EdWebViewActivity subclass with the same
     * URL and source extras.
     */
    public static void startActivity(Context context, String url, Class<? extends EdWebViewActivity> clazz,
                                     String sourceModule, String sourcePage) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra(URL, url);
        intent.putExtra(SENSOR_SOURCE_MODULE, sourceModule);
        intent.putExtra(SENSOR_SOURCE_PAGE, sourcePage);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        super.init();
        // A face check carries no picture, so image is null and its key is left out of the JSON.
        OpenAccountHelp.getInstance().initMegliveSdk(this, (success, message) -> sendToPage("faceVerificationCallback", success, message, null));
        // The portrait flag is ignored; success, message and the scanned image go to
        // imageReaderCallback.
        OpenAccountHelp.getInstance().initIdCardSdk((portrait, success, message, image) -> sendToPage("imageReaderCallback", success, message, image));
        OpenAccountHelp.identificationAdopt = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // back from the login the page asked for: it reloads and gets the new token through getToken
        if (OpenAccountJsInterface.isLoginTransfer && !AccountUtil.isGuest() && mWebView != null) {
            // The flag is cleared before the reload, so a later resume does not reload the page
            // again.
            OpenAccountJsInterface.isLoginTransfer = false;
            mWebView.reload();
        }
    }

    @Override
    protected void onDestroy() {
        // The listeners are removed before super.onDestroy, so SDK results stop reaching this
        // activity's sendToPage.
        OpenAccountHelp.getInstance().removeListener();
        super.onDestroy();
    }

    @Override
    protected BaseJSInterface getAndroidInterface() {
        return new OpenAccountJsInterface(this);
    }

    public void getImageByGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // The picked image comes back in onActivityResult as a content Uri in the result's data.
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    public void getImageByCamera() {
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app handles image capture, nothing is started and the page gets no callback.
        if (camera.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(camera, REQUEST_CAMERA);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled pick, a missing intent or another request code returns without calling the
        // page; e.g. backing out of the camera sends no imageReaderCallback.
        if ((requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAMERA) || resultCode != RESULT_OK || intent == null) {
            return;
        }
        String image = null;
        // Without an output Uri, the camera returns a thumbnail Bitmap under "data". It is
        // re-encoded as JPEG at quality 90, and NO_WRAP keeps line breaks out of the JSON string.
        if (requestCode == REQUEST_CAMERA && intent.getExtras() != null && intent.getExtras().get("data") instanceof Bitmap) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ((Bitmap) intent.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
            image = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } else if (intent.getData() != null) {
            // Gallery picks, and camera results without a thumbnail, are read from the data Uri
            // instead.
            image = readBase64(intent.getData());
        }
        // success is true exactly when some image text was produced; message stays null for picks.
        sendToPage("imageReaderCallback", image != null, null, image);
    }

    /**
     * Copies the content's raw bytes unchanged and Base64-encodes them; it returns null when the
     * stream can't be opened or any read fails.
     */
    private String readBase64(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            if (in == null) return null;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * JSONObject.put with a null value removes the key. For example, a face result of (true, null,
     * null) becomes {"source":…,"success":true}.
     */
    private void sendToPage(String func, boolean success, String message, String image) {
        JSONObject json = new JSONObject();
        try {
            json.put("source", OpenAccountHelp.source);
            json.put("success", success);
            json.put("message", message);
            json.put("image", image);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mWebView != null) {
            // evaluateJavascript must run on the WebView's thread, hence the post. The JSON text
            // starts with "{", so quickCallJs passes it as an object literal rather than a quoted
            // string.
            mWebView.post(() -> WebViewCallJsUtils.quickCallJs(mWebView, func, json.toString()));
        }
    }
}
