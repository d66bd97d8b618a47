package com.cyvavan.home.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.io.InputStream;

/**
 * Takes the chosen picture (URI as a string) into the app's picture folder and returns its file
 * path as "savePath"; a picture that cannot be read cancels.
 */
public class ClipImageActivity extends Activity {

    private static final String KEY_URI = "uri";

    public static void start(Activity activity, String uri, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ClipImageActivity.class).putExtra(KEY_URI, uri), requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String uri = getIntent().getStringExtra(KEY_URI);
        File file = new File(PathUtils.getExternalAppPicturesPath(), "head_portrait.jpg");
        boolean saved = false;
        if (uri != null) {
            try (InputStream in = getContentResolver().openInputStream(Uri.parse(uri))) {
                saved = in != null && FileIOUtils.writeFileFromIS(file, in);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (saved) {
            setResult(RESULT_OK, new Intent().putExtra("savePath", file.getAbsolutePath()));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
