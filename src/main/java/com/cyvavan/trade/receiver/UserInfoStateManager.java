/*
 * Keeps login-related user state: an enterprise-or-personal flag, two no-sticky live data signals
 * and the avatar. setUserHeadImg shows the avatar from a local PNG at AccountUtil's portrait path
 * when one exists. Otherwise it downloads the display photo URL with Glide, rounds it and writes
 * it to that same path, so later calls can use the file. saveUserHeadImg downloads and saves in
 * the background, then signals mUserInfoLiveData once the file is written. userLogout sends the
 * device id and both tokens to the logout request.
 */
package com.cyvavan.trade.receiver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cyvavan.R;
import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.base.helper.CommonObserver;
import com.cyvavan.base.livedata.NoStickyLiveData;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.base.utils.AutoDeviceUtils;
import com.cyvavan.home.bean.User;
import com.cyvavan.home.model.UserModel;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.google.gson.JsonObject;

public class UserInfoStateManager {

    /**
     * Receives true after saveUserHeadImg writes the avatar file, so views can call setUserHeadImg
     * again and pick up the new image.
     */
    public NoStickyLiveData<Boolean> mUserInfoLiveData;

    public NoStickyLiveData<Boolean> mUserDevicesLiveData;

    private boolean isEnterpriseLogin = false;

    private volatile static UserInfoStateManager instance;

    /**
     * Calling this constructor directly gives an instance separate from getInstances, but
     * saveUserHeadImg always posts to the singleton's live data.
     */
    public UserInfoStateManager() {
        mUserInfoLiveData = new NoStickyLiveData<>();
        mUserDevicesLiveData = new NoStickyLiveData<>();
    }

    /**
     * Double-checked locking on a volatile field, so concurrent first calls create only one
     * instance.
     */
    public static UserInfoStateManager getInstances() {
        if (instance == null) {
            synchronized (UserInfoStateManager.class) {
                if (instance == null) {
                    instance = new UserInfoStateManager();
                }
            }
        }
        return instance;
    }

    //登录的时候用来区分的企业和个人用户的

    public boolean isEnterpriseLogin() {
        return isEnterpriseLogin;
    }

    public void setEnterpriseLogin(boolean enterpriseLogin) {
        isEnterpriseLogin = enterpriseLogin;
    }


    //设置用户头像
    @SuppressLint("CheckResult")
    public void setUserHeadImg(Context context, ImageView imageView) {

        // With no user or an empty photo URL the placeholder is shown, so a logged-out state
        // always shows no_login_img.
        User.UserBean loginBean = AccountUtil.getUser();

        if (loginBean == null) {
            imageView.setImageResource(R.drawable.no_login_img);
            return;
        }

        String head_url = loginBean.getDisplayPhoto();

        if (TextUtils.isEmpty(head_url)) {
            imageView.setImageResource(R.drawable.no_login_img);
        } else {
            Bitmap bitmap = ImageUtils.getBitmap(AccountUtil.getUserHeadPortraitPath());
            // Uses the file only if it both decodes and passes isImage; otherwise it falls through
            // to the network load, which overwrites the file when it succeeds.
            if (bitmap != null && ImageUtils.isImage(AccountUtil.getUserHeadPortraitPath())) {
                imageView.setImageBitmap(ImageUtils.toRound(bitmap));
            } else {
                Glide.with(context)
                        .asBitmap()
                        .load(head_url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(new BitmapImageViewTarget(imageView) {
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                LogUtils.e("头像加载失败,使用默认图片");
                                imageView.setImageResource(R.drawable.no_login_img);
                            }

                            @Override
                            protected void setResource(@Nullable Bitmap resource) {
                                if (resource != null) {
                                    imageView.setImageBitmap(ImageUtils.toRound(resource));
                                    ImageUtils.save(resource, AccountUtil.getUserHeadPortraitPath(), Bitmap.CompressFormat.PNG);
                                }
                            }
                        });
            }
        }
    }

    public void saveUserHeadImg(String url) {

        try {
            // Uses the application context so the request is not tied to any screen's lifecycle.
            Glide.with(CyvavanApplication.getContext()).asBitmap().load(url)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (resource != null) {
                                // Only a successful save posts true; a failed save posts nothing.
                                if (ImageUtils.save(resource, AccountUtil.getUserHeadPortraitPath(), Bitmap.CompressFormat.PNG)) {
                                    UserInfoStateManager.getInstances().mUserInfoLiveData.postValue(true);
                                }
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        } catch (Exception e) {
            LogUtils.e("保存头像到本地失败  " + e.toString());
        }
    }

    public static void userLogout() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("device_id", AutoDeviceUtils.getDeviceId());
        jsonObject.addProperty("access_token", AccountUtil.getAccessToken());
        jsonObject.addProperty("refresh_token", AccountUtil.getRefreshToken());

        UserModel userLoginModel = new UserModel();

        // Subscribing with the empty observer sends the request; this method ignores the response
        // and does not clear the local tokens.
        userLoginModel.userLogout(jsonObject.toString())
                .subscribe(new CommonObserver<BaseObjectBean>() {

                });

    }


}
