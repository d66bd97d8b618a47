/*
 * Runs without a layout, doing all its work from onCreate(). It reads the picture from the content
 * URI, clips it to its centred square and saves it to a fixed file. upload() then sends the
 * picture as Base64 JPEG. Every failure goes through cancel(), which sets RESULT_CANCELED and
 * finishes. On a 200 answer the square is also stored as the local avatar and a user-info reload
 * is started. The result is returned without waiting for that reload.
 */
package com.cyvavan.home.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.cyvavan.R;
import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.base.helper.CommonObserver;
import com.cyvavan.home.bean.User;
import com.cyvavan.home.model.UserModel;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.helper.LoginHelper;
import com.google.gson.JsonObject;
import com.selnerex.common.utils.MToast;

import java.io.File;
import java.io.InputStream;

/**
 * The avatar's crop step: crops the chosen picture (URI as a string) to its centre square, saves it in the app's
 * picture folder and uploads it as the user's display photo. Once the server has it, it is the local avatar,
 * the user info is reloaded (the screens showing the avatar follow) and "savePath" names the saved file. A
 * picture that cannot be read or an upload that fails cancels.
 */
public class ClipImageActivity extends Activity {

    /**
     * Extra holding the picture URI as a string; start() and onCreate() must use the same key.
     */
    private static final String KEY_URI = "uri";

    public static void start(Activity activity, String uri, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ClipImageActivity.class).putExtra(KEY_URI, uri), requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String uri = getIntent().getStringExtra(KEY_URI);
        Bitmap picked = null;
        if (uri != null) {
            // try-with-resources closes the stream. A null stream or any read error leaves picked
            // null, which ends in cancel().
            try (InputStream in = getContentResolver().openInputStream(Uri.parse(uri))) {
                picked = in == null ? null : ImageUtils.getBitmap(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (picked == null) {
            cancel();
            return;
        }
        // The file name is fixed, so each crop overwrites the previous file.
        File file = new File(PathUtils.getExternalAppPicturesPath(), "head_portrait.jpg");
        int side = Math.min(picked.getWidth(), picked.getHeight());
        // Worked example: a 1200×800 picture gives side 800, x offset (1200-800)/2 = 200 and y
        // offset 0, so the middle 800×800 block is kept. Integer division drops half a pixel when
        // the difference is odd.
        Bitmap square = ImageUtils.clip(picked, (picked.getWidth() - side) / 2, (picked.getHeight() - side) / 2, side, side);
        if (!ImageUtils.save(square, file, Bitmap.CompressFormat.JPEG)) {
            cancel();
            return;
        }
        upload(square, file);
    }

    private void upload(Bitmap square, File file) {
        JsonObject body = new JsonObject();
        // Sends 90-quality JPEG bytes encoded with NO_WRAP, so the Base64 text has no line breaks
        // inside the JSON string.
        body.addProperty("image", Base64.encodeToString(ImageUtils.bitmap2Bytes(square, Bitmap.CompressFormat.JPEG, 90), Base64.NO_WRAP));
        UserModel model = new UserModel();
        model.updateHeadImg(body.toString()).subscribe(new CommonObserver<BaseObjectBean>() {
            @Override
            public void onNext(BaseObjectBean response) {
                // Any code other than 200 counts as a rejection: the server message is shown and
                // the crop is cancelled.
                if (response.getCode() != 200) {
                    MToast.makeShort(response.getMsg());
                    cancel();
                    return;
                }
                // The local avatar copy is written as PNG to the account's avatar path, apart from
                // the JPEG file named in savePath.
                ImageUtils.save(square, AccountUtil.getUserHeadPortraitPath(), Bitmap.CompressFormat.PNG);
                // The reload runs on its own. It only replaces the stored user info when the
                // answer is 200 with data.
                model.getUserInfo().subscribe(new CommonObserver<BaseObjectBean<User>>() {
                    @Override
                    public void onNext(BaseObjectBean<User> user) {
                        if (user.getCode() == 200 && user.getData() != null) {
                            LoginHelper.getInstances().updateUserInfo(user.getData());
                        }
                    }
                });
                // Set and finished right after starting the reload, so the caller gets savePath
                // before the user info has been refreshed.
                setResult(RESULT_OK, new Intent().putExtra("savePath", file.getAbsolutePath()));
                finish();
            }

            @Override
            public void onError(Throwable e) {
                MToast.makeShort(R.string.request_fail);
                cancel();
            }
        });
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
