/*
 * Shows the signed-in user's nickname, phone, email, address and avatar, and lets the user replace
 * the avatar or open nickname editing. initData fills the views, and it runs again whenever
 * UserInfoStateManager's user-info live data emits; with no cached user it reports the error, logs
 * out and closes. The avatar path runs from a bottom dialog through toPermission to the gallery or
 * the camera. onActivityResult then hands the chosen image to ClipImageActivity under
 * IMAGE_REQUEST_CODE and shows a success toast when cropping returns.
 */
package com.cyvavan.home.me.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.cyvavan.R;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.base.utils.AutoDeviceUtils;
import com.cyvavan.databinding.ActivityMeDetailBinding;
import com.cyvavan.home.bean.User;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.helper.LoginHelper;
import com.cyvavan.trade.receiver.TokenStatusManager;
import com.cyvavan.trade.receiver.UserInfoStateManager;
import com.cyvavan.widget.dialog.BottomViewDialog;
import com.selnerex.common.utils.ButtonUtil;
import com.selnerex.common.utils.MToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * <pre>
 *     desc   : 个人信息
 * </pre>
 */
public class MeDetailActivity extends XActivity<ActivityMeDetailBinding> implements View.OnClickListener {
    /**
     * URI of the camera output file, kept from openCamera so the camera result, which is not read
     * from the returned intent, can still be cropped.
     */
    private Uri mCameraUri;
    private String displayPhoto = "";
    /**
     * Request code for the crop screen; the gallery uses 1 and the camera 101, so all three must
     * stay distinct for onActivityResult to tell the results apart.
     */
    private final int IMAGE_REQUEST_CODE = 2001;

    public static void start(Context context) {
        Intent intent = new Intent(context, MeDetailActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void init() {
        getBinding().includeTitleDetail.tvNavTitle.setText(getResources().getString(R.string.me_detail_title));
        initListener();
        initData();
        initMessage();
    }

    /**
     * 消息监听
     */
    private void initMessage() {
        // Observing with this activity as owner ties the subscription to its lifecycle, and each
        // emitted update reloads every field from AccountUtil.
        UserInfoStateManager.getInstances().mUserInfoLiveData.observe(this, bean -> {
            initData();
        });
    }

    /**
     * 初始化用户信息
     */
    private void initData() {
        User.UserBean user = AccountUtil.getUser();
        if (user != null) {
            String nickName = user.getNickName();
            String phone = formatPhone(user.getMobile());
            String email = user.getEmail();
            String address = user.getAddress();
            displayPhoto = user.getDisplayPhoto();
            // The email row is only made visible for users with isIsAccountOpening set; this
            // method never hides it again.
            if (user.isIsAccountOpening()) {
                getBinding().rlEmail.setVisibility(View.VISIBLE);
            }
            getBinding().tvNickName.setText(nickName);
            getBinding().tvEmail.setText(email);
            getBinding().tvPhoneNumber.setText(phone);
            getBinding().tvAddress.setText(address);
            //头像
            UserInfoStateManager.getInstances().setUserHeadImg(getContext(), getBinding().imgHeadPortrait);

        } else {
            // Without a cached user there is nothing to show, so the error is reported and the
            // user is sent back to the login page.
            TokenStatusManager.getInstance().postTokenErrToBugly("MeDetailActivity", "用户信息获取错误");
            LoginHelper.getInstances().logout();//退出到登录页面
            finish();
        }
    }


    private void initListener() {
        getBinding().includeTitleDetail.ivNavBack.setOnClickListener(this);
        getBinding().imgHeadPortrait.setOnClickListener(this);//头像
        getBinding().rlNickName.setOnClickListener(this);//昵称

    }


    /**
     * 隐藏隐私
     */
    private String formatPhone(String num) {
        // Masks the middle digits: "13812345678" becomes "138****5678", keeping the first three
        // characters and everything from index 7 on. Shorter numbers keep only the last four, so
        // "12345678" becomes "****5678". The code expects a non-null number of at least four
        // characters.
        if (num.length() >= 11)
            return num.substring(0, 3) + "****" + num.substring(7); //替换字符为*, 去除截取字符
        else {
            return "****" + num.substring(num.length() - 4); //替换字符为*, 去除截取字符
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Every branch first drops repeated fast taps on the same view id through ButtonUtil.
        if (id == R.id.iv_nav_back) {
            //返回
            if (ButtonUtil.isFastDoubleClick(id)) return;
            finish();

        } else if (id == R.id.img_head_portrait) {
            //头像
            if (ButtonUtil.isFastDoubleClick(id)) return;
            //底部弹窗
            List<String> items = Arrays.asList(getResources().getStringArray(R.array.take_a_photo));
            BottomViewDialog dialog = new BottomViewDialog(getContext(), items);
            dialog.setBottomListener((v, position) -> {
                if (ButtonUtil.isFastDoubleClick()) return;//防抖
                // Positions follow the take_a_photo array order: 0 takes a photo, 1 picks from the
                // gallery, 2 views the current avatar. Both picture sources go through
                // toPermission, so the action waits for the permission.
                switch (position) {
                    case 0:
                        //拍照
                        toPermission(Manifest.permission.CAMERA);
                        break;
                    case 1:
                        //从相册选择
                        toPermission(AutoDeviceUtils.getNewImgExternalStorage());
                        break;
                    case 2:
                        //查看个人头像
                        ActivityUtils.startActivity(ProfilePictureActivity.class);

                        break;
                }
            });
            dialog.show();
        } else if (id == R.id.rl_nick_name) {
            //昵称
            if (ButtonUtil.isFastDoubleClick(id)) return;
            SettingNickNameActivity.start(this);
        }
    }


    private Uri createImageUri() {
        ContentResolver contentResolver = getContentResolver();
        ContentValues contentValues = new ContentValues();
        return contentResolver.insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, contentValues);
    }

    /**
     * 打开图库
     */
    private void selectPicture() {
        // ACTION_PICK on the external images collection returns the chosen image's URI in the
        // result data, under request code 1.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 1);

    }

    /**
     * 打开相机
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no installed app handles image capture, the tap does nothing.
        if (intent.resolveActivity(getPackageManager()) == null) return;
        // The photo goes to the same path each time, so a new shot replaces the previous file.
        File file = new File(PathUtils.getExternalAppPicturesPath(), "output_img.jpg");
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this,
                    ActivityUtils.getTopActivity().getPackageName() + ".ed.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        } else { // 7.0以下代码，为获取真实硬盘上的地址
            uri = Uri.fromFile(file);

        }
        mCameraUri = uri;
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, 101);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //打开系统相册
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // Gallery result: the picked URI string goes to the crop screen, whose own result
            // comes back under IMAGE_REQUEST_CODE.
            Uri uri = data.getData();
            if (uri != null)
                //不压缩缓存本地路径
                ClipImageActivity.start(this, uri.toString(), IMAGE_REQUEST_CODE);
        }
        else if (requestCode == IMAGE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            //反馈头像编辑成功图片路径
            if (data.getExtras() != null) {
                // The crop screen's saved file path arrives under the "savePath" extra; success is
                // confirmed with a toast.
                String savePath = (String) data.getExtras().get("savePath");   //存在外卡下的路径
                MToast.makeShort(R.string.upload_success);
            }
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            // Camera result: the photo is taken from the URI stored in mCameraUri, because the
            // capture was written to EXTRA_OUTPUT; a cancelled capture has a non-OK result and
            // skips cropping.
            if (mCameraUri != null) {
                ClipImageActivity.start(this, mCameraUri.toString(), IMAGE_REQUEST_CODE);
            }
        }
    }

    private void toPermission(String name) {
        // Asks for the permission only when it is missing, and acts only if all requested
        // permissions were granted; if it is already granted, the same action runs at once. The
        // switch matches on the permission name, so the gallery name from AutoDeviceUtils must be
        // READ_EXTERNAL_STORAGE or READ_MEDIA_IMAGES for anything to open.
        if (!PermissionUtils.isGranted(name)) {
            AutoDeviceUtils.handlePermission((allGranted, permissionsGranted, permissionsDeniedForever, permissionsDenied) -> {
                if (allGranted) {
                    //具体操作
                    switch (name) {
                        case Manifest.permission.READ_EXTERNAL_STORAGE:
                        case Manifest.permission.READ_MEDIA_IMAGES:
                            selectPicture();
                            break;
                        case Manifest.permission.CAMERA:
                            openCamera();
                            break;
                    }
                }
            }, new String[]{name});

        } else {
            switch (name) {
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.READ_MEDIA_IMAGES:
                    selectPicture();
                    break;
                case Manifest.permission.CAMERA:
                    openCamera();
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_detail;
    }
}
