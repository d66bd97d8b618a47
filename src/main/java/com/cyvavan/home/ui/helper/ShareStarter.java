package com.cyvavan.home.ui.helper;

import android.app.Activity;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.cyvavan.home.bean.ShareUrlPictureBottomBean;
import com.cyvavan.web.bean.ShareParamBean;
import com.cyvavan.widget.popupwindow.ShareUrlPicturePopWindow;

import java.io.File;

/**
 * Shares screenshots (quote pages, trade results) through the app's share sheet.
 */
public class ShareStarter {
    private static final ShareStarter INSTANCE = new ShareStarter();

    /** Told which channel a share went to. */
    public interface ShareChannelCallback {
        void onShareChannel(String platform);
    }

    public static ShareStarter getInstance() {
        return INSTANCE;
    }

    private ShareStarter() {
    }

    /** The quote picture of the contract code. */
    public void shareQuotePicture(Activity activity, Bitmap bitmap, String code) {
        sharePicture(activity, bitmap, "quote_" + code);
    }

    /** A trade share's picture: of its two captures (rounded as on screen, and square), the square one; source names the screen. */
    public void shareTradePicture(Activity activity, Bitmap left, Bitmap right, String source) {
        sharePicture(activity, right != null ? right : left, "trade_" + source);
    }

    /** The share sheet in picture mode, with the picture and the file it is saved in. */
    private static void sharePicture(Activity activity, Bitmap bitmap, String name) {
        File file = new File(activity.getCacheDir(), "share/" + name + ".png");
        if (bitmap == null || !ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG)) return;
        ShareParamBean bean = new ShareParamBean();
        bean.setBitmap(bitmap);
        bean.setFilePath(file.getAbsolutePath());
        new ShareUrlPicturePopWindow(activity, new ShareUrlPictureBottomBean(false, bean, null)).show();
    }
}
