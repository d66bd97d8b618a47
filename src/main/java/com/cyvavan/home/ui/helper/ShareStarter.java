package com.cyvavan.home.ui.helper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.UriUtils;
import com.cyvavan.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Shares screenshots (quote pages, trade results) through the system share sheet.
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

    private static Uri save(Activity activity, Bitmap bitmap, String name) {
        File file = new File(activity.getCacheDir(), "share/" + name + ".png");
        return ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG) ? UriUtils.file2Uri(file) : null;
    }

    /** The quote picture of the contract code. */
    public void shareQuotePicture(Activity activity, Bitmap bitmap, String code) {
        Uri uri = save(activity, bitmap, "quote_" + code);
        if (uri == null) return;
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.quote_share)));
    }

    /** The two pictures of a trade share (overview and detail); source names the screen. */
    public void shareTradePicture(Activity activity, Bitmap left, Bitmap right, String source) {
        ArrayList<Uri> uris = new ArrayList<>();
        if (left != null) {
            Uri uri = save(activity, left, "trade_" + source + "_1");
            if (uri != null) uris.add(uri);
        }
        if (right != null) {
            Uri uri = save(activity, right, "trade_" + source + "_2");
            if (uri != null) uris.add(uri);
        }
        if (uris.isEmpty()) return;
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/png")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.quote_share)));
    }
}
