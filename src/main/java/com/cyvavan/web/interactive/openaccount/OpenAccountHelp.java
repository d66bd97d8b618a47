/*
 * Keeps one shared instance that owns the liveness and ID card SDK managers and puts every capture
 * request behind a runtime-permission gate. Callers first run initMegliveSdk or initIdCardSdk so
 * that the matching manager exists. goToMeglive, checkPortrait and checkNationalEmblem then ask
 * handlePermission for the camera permission and the storage permission from AutoDeviceUtils, and
 * they run the SDK call only once the grant succeeds. The static source, type and
 * identificationAdopt fields are written and read by the JS bridge, so every user of the class
 * shares them. The web file chooser also reuses handlePermission for its own checks.
 */
package com.cyvavan.web.interactive.openaccount;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.cyvavan.R;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.base.utils.AutoDeviceUtils;
import com.cyvavan.web.widget.EdBaseDialog;
import com.cyvavan.web.widget.SimpleMsgDialog;
import com.cyvavan.widget.dialog.BasicTipDialog;
import com.selnerex.common.aos.megidcard.MegIdCardListener;
import com.selnerex.common.aos.megidcard.MegIdCardManager;
import com.selnerex.common.aos.meglive.MegLiveListener;
import com.selnerex.common.aos.meglive.MegliveManager;
import com.selnerex.common.utils.GrammarUtils;
import com.selnerex.common.utils.MToast;

import java.util.List;

public class OpenAccountHelp {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static OpenAccountHelp help;

    // 媒体 sdk 管理
    public MegliveManager megliveManager;
    public MegIdCardManager megIdCardManager;
    /**
     * While this is false, "scan" requests from the page start no ID card detection.
     */
    public static boolean identificationAdopt = false;
    /**
     * Set from the page's callImageReader message. The JS bridge compares it with idCardFrontImg
     * or idCardReverseImg to pick which side of the card to detect.
     */
    public static String source; // 图片的标识，回传修改状态
    /**
     * Set from the same message. Its value, scan, image or camera, chooses the capture path.
     */
    public static String type; // 获取图片的方式（拍照 图片库）

    private OpenAccountHelp() {
    }

    public static OpenAccountHelp getInstance() {
        if (help == null) {
            help = new OpenAccountHelp();
        }
        return help;
    }

    // 初始化活体 sdk
    public void initMegliveSdk(Activity activity, MegLiveListener megLiveListener) {
        // Each call builds a new manager and replaces the earlier one, so only the listener passed
        // most recently receives liveness results.
        megliveManager = new MegliveManager(activity);
        megliveManager.setMegLiveListener(megLiveListener);
        megliveManager.init();
    }

    // 初始化识别项目 sdk
    public void initIdCardSdk(MegIdCardListener megIdCardListener) {
        // Each call replaces any earlier manager, so only the listener passed most recently
        // receives ID card results.
        megIdCardManager = new MegIdCardManager();
        megIdCardManager.setMegIdCardListener(megIdCardListener);
        megIdCardManager.init();
    }

    // 移除 sdk 回调
    public void removeListener() {
        // Each manager is null-checked on its own, so this works whether one SDK, both or neither
        // was initialised.
        if (megIdCardManager != null) {
            megIdCardManager.removeMegIdCardListener();
        }
        if (megliveManager != null) {
            megliveManager.removeMegLiveListener();
        }
    }

    // 活体检测，传入用户名称，用户证件号码
    public void goToMeglive(String chineseName, String identityCardNo) {
        // The permission request starts only when the liveness manager exists. The SDK start is
        // posted to the UI thread because this is reached from JavaScript bridge calls, which run
        // off the main thread.
        GrammarUtils.isNotNull(megliveManager, () -> handlePermission("\u4eba\u8138\u8bc6\u522b\u529f\u80fd", () -> {
            ViewUtils.runOnUiThread(() -> {
                megliveManager.setUser(chineseName, identityCardNo);
                megliveManager.isActivityBtn();
            });
        }, null, Manifest.permission.CAMERA, AutoDeviceUtils.getNewImgExternalStorage()));
    }

    // 身份证人像面检测
    public void checkPortrait() {
        // Here the order is reversed from goToMeglive: the permission is requested first and the
        // manager is checked only inside the granted action. Camera and storage are therefore
        // asked for even if the ID card SDK was never initialised.
        handlePermission("\u8eab\u4efd\u8bc1\u626b\u63cf\u529f\u80fd", () -> GrammarUtils.isNotNull(megIdCardManager, () -> megIdCardManager.startPortraitDetection()), null, Manifest.permission.CAMERA, AutoDeviceUtils.getNewImgExternalStorage());
    }

    // 身份证国徽面检测
    public void checkNationalEmblem() {
        // Same gate as checkPortrait, but it starts detection of the national emblem side of the
        // card.
        handlePermission("\u8eab\u4efd\u8bc1\u626b\u63cf\u529f\u80fd", () -> GrammarUtils.isNotNull(megIdCardManager, () -> megIdCardManager.startNationalEmblemDetection()), null, Manifest.permission.CAMERA, AutoDeviceUtils.getNewImgExternalStorage());
    }

    /**
     * 申请权限
     */
    public void handlePermission(String features, GrammarUtils.GrammarInterface grantedInterface, GrammarUtils.GrammarInterface deniedInterface, String... permission) {
        // Builds readable permission names for the settings-page message. For example, CAMERA
        // followed by a storage permission gives the camera label, a comma, then the storage
        // label, all taken from string resources.
        StringBuilder sb = new StringBuilder();
        for (String s : permission) {
            if (Manifest.permission.CAMERA.equals(s)) {
                sb.append(CyvavanApplication.getContext().getString(R.string.web_camera));
            } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(s) || Manifest.permission.READ_MEDIA_IMAGES.equals(s)) {
                // These two checks act as an if/else and must stay in this order. A comma is added
                // only when the camera label is already present. After either append the builder
                // is non-empty, so the isEmpty branch below sees text and skips.
                GrammarUtils.isNotEmpty(sb.toString(), () -> {
                    sb.append(","+CyvavanApplication.getContext().getString(R.string.web_storage));
                });
                GrammarUtils.isEmpty(sb.toString(), () -> {
                    sb.append(CyvavanApplication.getContext().getResources().getString(R.string.web_storage));
                });
            }
        }

        // If everything is already granted, no prompt appears and grantedInterface runs at once on
        // the calling thread.
        if (!PermissionUtils.isGranted(permission)) {
            PermissionUtils.permission(permission)
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> granted) {
                            // The granted action runs only when every requested permission came
                            // back. For example, if two are requested and one is granted, the
                            // sizes differ and nothing runs here.
                            if (CollectionUtils.isNotEmpty(granted) && granted.size() == permission.length) {
                                if (grantedInterface != null) {
                                    grantedInterface.action();
                                }
                            }
                        }

                        @Override
                        public void onDenied(List<String> permanentDenied, List<String> denied) {
                            // A permanent denial means the system prompt will not appear again, so
                            // the user is offered the app settings page instead. The message joins
                            // web_we_need, the permission names, the feature label and
                            // web_to_setting. An ordinary denial only shows a toast.
                            if (CollectionUtils.isNotEmpty(permanentDenied)) {
                                showToSettingPageDialog(CyvavanApplication.getContext().getString(R.string.web_we_need)
                                        + sb + features + CyvavanApplication.getContext().getString(R.string.web_to_setting), CyvavanApplication.getContext().getString(R.string.web_tip),
                                        CyvavanApplication.getContext().getString(R.string.web_not_need), CyvavanApplication.getContext().getString(R.string.web_need));
                            } else if (CollectionUtils.isNotEmpty(denied)) {
                                MToast.makeShort(CyvavanApplication.getContext().getString(R.string.web_caution_permission));
                            }
                            // Runs after either denial branch. The file chooser passes
                            // clearUploadMessage here so the WebView's pending callback gets
                            // released.
                            if (deniedInterface != null) {
                                deniedInterface.action();
                            }
                        }
                    })
                    .request();
        } else {
            if (grantedInterface != null) {
                grantedInterface.action();
            }
        }
    }

    // 去设置页面权限 dialog
    public void showToSettingPageDialog(String content, String title, String noButtonText, String yesButtonText) {
        // Uses the top activity because this singleton holds no Activity. Sure closes the dialog
        // and opens this app's system details page. Cancel only closes it.
        new SimpleMsgDialog(ActivityUtils.getTopActivity()).setContent(content).setTitle(title).setCancleButtonText(noButtonText).setSureButtonText(yesButtonText).setCallback(new EdBaseDialog.OnBaseDialogCallback() {
            @Override
            public void onSure(Dialog dialog) {
                dialog.dismiss();
                PermissionUtils.launchAppDetailsSettings();
            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Shows a centred tip dialog with the permission_failed text. Only the positive button opens
     * the app details settings.
     */
    private void toSettingDialog() {
        new BasicTipDialog(ActivityUtils.getTopActivity())
                .setContentGravity(Gravity.CENTER)
                .setTypeData(1, "", StringUtils.getString(R.string.permission_failed), StringUtils.getString(R.string.go_to_setting), StringUtils.getString(R.string.cancel))
                .setAgree1Listener((dialog, result) -> {
                    if (result == DialogInterface.BUTTON_POSITIVE) {
                        PermissionUtils.launchAppDetailsSettings();
                    }
                })
                .show();
    }
}
