/*
 * Drives a WebView's progress bar and toolbar title, and answers the page's file-input requests
 * with a custom photo, gallery and video picker. The legacy openFileChooser overloads and
 * onShowFileChooser each store the WebView's callback. dispatchTakePictureIntent then shows a
 * dialog, and each choice goes through OpenAccountHelp.handlePermission before it starts a camera,
 * video or document intent. Results return to mActivity through startActivityForResult. The
 * callbacks and current file paths are public so the code that handles those results can reach
 * them. Each cancel, denial or missing-camera path calls clearUploadMessage so the page learns
 * that no file was chosen.
 */
package com.cyvavan.web.webviewmonitor;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.CollectionUtils;
import com.cyvavan.R;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.base.utils.AutoDeviceUtils;
import com.cyvavan.web.interactive.openaccount.OpenAccountHelp;
import com.cyvavan.web.widget.EdToolBar;
import com.cyvavan.web.widget.WebProgress;
import com.selnerex.common.utils.FileUtil;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class BaseWebChromeClient extends WebChromeClient {
    private Activity mActivity = null;
    private WebProgress mProgressBar;
    protected EdToolBar toolBar;
    /**
     * Fixed file names, so each new capture replaces the previous file in the same folder.
     */
    public static final String PHOTO_NAME = "mine.png";
    public static final String VIDEO_NAME = "mineVideo.MP4";
    public static final String IMG_SUFFIX = "image/*";

    /**
     * Callback from the pre-Lollipop openFileChooser path, which takes a single Uri.
     */
    public ValueCallback<Uri> mUploadMessage;
    /**
     * Callback from onShowFileChooser, which takes an array of Uris.
     */
    public ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Request codes for startActivityForResult. Photos start with FILECHOOSER_RESULTCODE (1),
     * videos with REQ_VIDEO (4) and document picks with REQ_CHOOSE (3).
     */
    public final static int REQ_CAMERA = 2;
    public final static int REQ_CHOOSE = 3;
    public final static int REQ_VIDEO = 4;
    public final static int FILECHOOSER_RESULTCODE = 1;
    public String mCurrentPhotoPath = null;
    public String mCurrentVideoPath = null;


    public BaseWebChromeClient(WebProgress progressBar, EdToolBar toolBar, Activity mActivity) {
        this.mProgressBar = progressBar;
        this.toolBar = toolBar;
        this.mActivity = mActivity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (mProgressBar != null) {
            // 100 means the page has finished loading, so the bar is hidden. Every other value
            // just moves the bar.
            if (newProgress == 100) {
                //ProgressBar隐藏
                mProgressBar.hide();
            } else {
                mProgressBar.setWebProgress(newProgress);
            }
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView webView, String s) {
        super.onReceivedTitle(webView, s);
        if (!TextUtils.isEmpty(s) && (!getRemoveHttpUrl(s).equals(getRemoveHttpUrl(webView.getUrl())))) {
            if (toolBar != null) {
                toolBar.setMainTitle(s);
            }
        }
    }

    /**
     * These overloads match the openFileChooser signatures that older WebView versions call by
     * name. The accept type is ignored, so both the photo and video rows are offered.
     */
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
        openFileChooserImpl(valueCallback);
    }

    public void openFileChooser(ValueCallback<Uri> uploadFile) {
        openFileChooserImpl(uploadFile);
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        openFileChooserImpl(uploadFile);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Returning true tells the WebView this client owns the request and will answer
        // filePathCallback itself.
        openFileChooserImplForAndroid5(filePathCallback, fileChooserParams);
        return true;
    }

    private void openFileChooserImpl(ValueCallback<Uri> uploadFile) {
        mUploadMessage = uploadFile;
        dispatchTakePictureIntent(null);
    }

    private void openFileChooserImplForAndroid5(ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        mUploadCallbackAboveL = filePathCallback;
        // The page's accept types decide which rows of the dialog are shown.
        dispatchTakePictureIntent(Arrays.asList(params.getAcceptTypes()));
    }

    private void dispatchTakePictureIntent(List<String> typeList) {
        // 弹出选择拍照、相册或录像的对话框
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_camera, null);
        final Dialog dialog = new Dialog(mActivity, R.style.dialog);
        dialog.setContentView(view);
        // Back or an outside tap cancels the dialog and answers the pending callback with null.
        // Without that answer, the WebView would not open a chooser again.
        dialog.setOnCancelListener(dialogInterface -> clearUploadMessage());
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        Window w = dialog.getWindow();
        Display d = w.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = w.getAttributes();
        // Width is 85% of the display. For example, a 1080-pixel-wide screen gives 918.
        lp.width = (int) (d.getWidth() * 0.85); // 宽度为屏幕宽度*0.85
        w.setAttributes(lp);
        Button tv_camera = view.findViewById(R.id.tv_camera);
        Button tv_local_camera = view.findViewById(R.id.tv_local_camera);
        Button tv_video = view.findViewById(R.id.tv_video);
        LinearLayout ll_photo = view.findViewById(R.id.ll_photo);
        LinearLayout ll_video = view.findViewById(R.id.ll_video);
        if (CollectionUtils.isEmpty(typeList)) {
            ll_photo.setVisibility(View.VISIBLE);
            ll_video.setVisibility(View.VISIBLE);
        }else {
            for (String type : typeList) {
                if (type.contains("image") || type.contains("pdf")) {
                    ll_photo.setVisibility(View.VISIBLE);
                } else if (type.contains("video")) {
                    ll_video.setVisibility(View.VISIBLE);
                }
            }
        }

        // dismiss() does not fire the cancel listener, so the callback stays pending for the
        // chosen action to answer.
        tv_camera.setOnClickListener(v -> {
            dialog.dismiss();
            toTakePhoto();
        });
        tv_local_camera.setOnClickListener(view1 -> {
            dialog.dismiss();
            toChosePic();
        });
        tv_video.setOnClickListener(view3 -> {
            dialog.dismiss();
            toTakeVideo();
        });
        dialog.show();
    }

    public void clearUploadMessage() {
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
        }
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
        }
    }

    private void toChosePic() {
        // The gallery needs only the storage permission. A denial answers the pending callback
        // with null.
        OpenAccountHelp.getInstance().handlePermission(CyvavanApplication.getContext().getString(R.string.upload_pic_feature), this::chosePic, this::clearUploadMessage, AutoDeviceUtils.getNewImgExternalStorage());
    }

    private void toTakePhoto() {
        // Taking a photo needs both camera and storage. A denial clears the pending callback, just
        // as for the gallery.
        OpenAccountHelp.getInstance().handlePermission(CyvavanApplication.getContext().getString(R.string.upload_pic_feature), this::takePhoto, this::clearUploadMessage, Manifest.permission.CAMERA, AutoDeviceUtils.getNewImgExternalStorage());
    }

    private void toTakeVideo() {
        // Same permission gate as a photo, with the video feature label.
        OpenAccountHelp.getInstance().handlePermission("\u5f55\u50cf", this::takeVideo, this::clearUploadMessage, Manifest.permission.CAMERA, AutoDeviceUtils.getNewImgExternalStorage());
    }

    private void takePhoto() {
        Uri imgUri = null;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(mActivity.getPackageManager()) != null) {
            // 获取文件uri
            File file = createImageFile();
            // The Uri goes to the camera as EXTRA_OUTPUT, so the image is written to that file
            // rather than returned in the result.
            imgUri = FileUtil.fromFile(mActivity, file);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
            mActivity.startActivityForResult(takePictureIntent, FILECHOOSER_RESULTCODE);
        } else {
            // No camera app can handle the intent, so the page is answered with null instead of
            // being left waiting.
            clearUploadMessage();
        }
    }

    private void takeVideo() {
        Uri imgUri = null;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(mActivity.getPackageManager()) != null) {
            // 获取文件uri
            File file = createVideoFile();
            // The recording is written to the file behind this Uri, and its path is kept in
            // mCurrentVideoPath.
            imgUri = FileUtil.fromFile(mActivity, file);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
            mActivity.startActivityForResult(takePictureIntent, REQ_VIDEO);
        } else {
            clearUploadMessage();
        }
    }

    private void chosePic() {
        // Uses the wildcard type together with EXTRA_MIME_TYPES so the document picker offers only
        // images and PDFs.
        Intent i = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        i.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{IMG_SUFFIX,"application/pdf"});
        mActivity.startActivityForResult(i, REQ_CHOOSE);
    }

    private File createImageFile() {
        // Both captures use the same DCIM folder. Any old file is deleted first, and the absolute
        // path is saved for later result handling.
        String imgPath = FileUtil.Path.getSystemFilePath(mActivity, Environment.DIRECTORY_DCIM);
        // 创建临时图片文件
        File imgFile = new File(imgPath,
                PHOTO_NAME);
        if (imgFile.exists()) {
            imgFile.delete();
        }
        mCurrentPhotoPath = imgFile.getAbsolutePath();
        return imgFile;
    }

    private File createVideoFile() {
        String imgPath = FileUtil.Path.getSystemFilePath(mActivity, Environment.DIRECTORY_DCIM);
        // 创建临时视频文件
        File imgFile = new File(imgPath,
                VIDEO_NAME);
        if (imgFile.exists()) {
            imgFile.delete();
        }
        mCurrentVideoPath = imgFile.getAbsolutePath();
        return imgFile;
    }

    private static String getRemoveHttpUrl(String url) {
        // Removes every occurrence of either scheme prefix, not just a leading one, before titles
        // and URLs are compared.
        return url.replace("http://", "").replace("https://", "");
    }
}
