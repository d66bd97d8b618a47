/*
 * Shows the about screen: an app-name and version label, a build date derived from the version
 * code, and rows that open the product introduction, an upgrade check, the change log, the
 * website, the privacy policy, the service agreement and the security tips. Row clicks call
 * view-model methods, and the results come back through LiveData observers registered in initData.
 * Those observers open web pages, the change-log screen, an installer or an upgrade dialog.
 * initData dereferences both view models, so initViewModel must have assigned them before init
 * runs. The activity registers with BusUtils in init and unregisters in onDestroy.
 */
package com.cyvavan.home.me.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.cyvavan.R;
import com.cyvavan.base.ui.CommonWebViewActivity;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.base.utils.Constants;
import com.cyvavan.base.utils.LanguageUtil2;
import com.cyvavan.base.utils.UpgradeUtils;
import com.cyvavan.databinding.ActivityAboutUsBinding;
import com.cyvavan.home.bean.VersionUpgradeBean;
import com.cyvavan.home.me.viewmodel.AboutUsViewModel;
import com.cyvavan.home.viewmodel.CyvavanPactViewModel;
import com.cyvavan.widget.dialog.UpgradeDialog;
import com.selnerex.common.config.DictKeyManger;
import com.selnerex.common.utils.ButtonUtil;
import com.selnerex.common.utils.MToast;

public class AboutUsActivity extends XActivity<ActivityAboutUsBinding> implements View.OnClickListener {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    private AboutUsViewModel mAboutUsViewModel;
    private CyvavanPactViewModel mPactViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void init() {
        // initView fills the labels and click listeners first, then initData attaches the
        // observers. Registration with the bus comes last and is paired with the unregister call
        // in onDestroy.
        initView();
        initData();
        BusUtils.register(this);

        // This sets the app-name label from resources on every init.
        String appName = CyvavanApplication.getContext().getString(R.string.app_name);

        getBinding().tvAboutUsAppName.setText(appName);
    }

    private String getInternationalAppName() {
        if (LanguageUtil2.INSTANCE.getCurrentConfig() == 2) {
            return "Cyvavan ONE intl";
        }
        return "\u827e\u5fb7\u4e00\u7ad9\u901aintl";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    /**
     * This makes the red dot visible. Nothing in this class hides it again.
     */
    public void receiveNoticeUpgrade(){
        getBinding().ivAboutUsRedDot.setVisibility(View.VISIBLE);
    }

    private void initView() {
        // The label is the version_name resource text, then "v", then the version name. For
        // example, a version name of 1.2.3 yields the resource text followed by "v1.2.3".
        String versionCode = CyvavanApplication.getContext().getString(R.string.version_name) + "v" + AppUtils.getAppVersionName();
        getBinding().tvAboutUsVersionCode.setText(versionCode);
        // The label gets an empty suffix when the version code has fewer than 8 digits.
        String createTime = CyvavanApplication.getContext().getString(R.string.create_time) + getCreateTime();
        getBinding().tvAboutUsCreateTime.setText(createTime);

        getBinding().rlAboutUsProductIntroduce.setOnClickListener(this);
        getBinding().rlAboutUsCheckUpdate.setOnClickListener(this);
        getBinding().rlAboutUsUpdateDescription.setOnClickListener(this);
        getBinding().rlAboutUsOfficialWebsite.setOnClickListener(this);
        getBinding().rlAboutUsPrivacyPolicy.setOnClickListener(this);
        getBinding().rlAboutUsServiceAgreement.setOnClickListener(this);
        getBinding().rlAboutUsSecurityTip.setOnClickListener(this);
    }


    @Override
    protected void initViewModel() {
        mAboutUsViewModel = getActivityViewModel(AboutUsViewModel.class);
        mPactViewModel = getActivityViewModel(CyvavanPactViewModel.class);
    }

    private void initData() {

        mAboutUsViewModel.mShowUpgradeDialog.observe(this, new Observer<VersionUpgradeBean>() {
            @Override
            public void onChanged(VersionUpgradeBean versionUpgradeBean) {
                if (versionUpgradeBean.isNoticeUpgrade()) {//需要更新
                    // An existing package is reused only if all three checks pass: a stored path
                    // exists, the path contains "v" plus the offered version, and the file is
                    // present. For example, a stored name ending in "_v2.1.0.apk" and an offered
                    // version of 2.1.0 installs straight away. Any failed check falls through to
                    // the dialog, which downloads the package again.
                    String downLoadAppPath = SPStaticUtils.getString("KEY_DOWNLOAD_APP_PATH");
                    if (!TextUtils.isEmpty(downLoadAppPath) && downLoadAppPath.contains("v" + versionUpgradeBean.getVersion()) && FileUtils.getFileByPath(downLoadAppPath).exists()) {//安装包存在，直接安装
                        AppUtils.installApp(downLoadAppPath);
                    } else {//安装包不存在，或者版本冲突，重新下载安装包
                        showUpgradeDialog(versionUpgradeBean);
                    }
                } else {
                    // When the bean does not call for an upgrade, the user only gets a toast
                    // saying the app is already current.
                    MToast.makeShort(R.string.upgraded_to_latest_version);
                }

            }
        });

        mAboutUsViewModel.mUpgradeLog.observe(this, log -> UpdateDescriptionActivity.start(getContext(), log));

        // Any path the view model posts on mPath is opened in the common web view.
        mAboutUsViewModel.mPath.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                starWebViewActivity(s);
            }
        });

        // A null result is ignored. The security-tip row receives its page through this observer.
        mPactViewModel.agreementContentBeanMutableLiveData.observe(this, result -> {
                if (result != null) {
                    CommonWebViewActivity.start(getContext(), result.getPath(), true, true);
                }
            });

        mPactViewModel.errLiveData.observe(this, error -> {
            MToast.makeShort(error.getMsg());
        });
    }

    private void showUpgradeDialog(VersionUpgradeBean versionUpgradeBean) {
        UpgradeDialog upgradeDialog = new UpgradeDialog(getContext());
        // The dialog shows body text only when isTextUpgrade is true and is otherwise empty. The
        // negative button is hidden for a forced upgrade.
        upgradeDialog.setContent("v" + versionUpgradeBean.getVersion(), versionUpgradeBean.isTextUpgrade() ? versionUpgradeBean.getText() : "")
                .setNegtiveGone(versionUpgradeBean.isForceUpgrade())
                .setUpgradeListener(new UpgradeDialog.UpgradeListener() {
                    @Override
                    public void onUpgrade() {
                        // This starts the download with the package path and a "v"-prefixed
                        // version tag. For an optional upgrade it then shows the close control so
                        // the user can leave the dialog while the download runs. A forced upgrade
                        // gets no close control.
                        UpgradeUtils.Upgrade(versionUpgradeBean.getPath(), "v" + versionUpgradeBean.getVersion());
                        if (!versionUpgradeBean.isForceUpgrade()) {
                            upgradeDialog.setCloseViewVisible();
                        }
                    }

                    @Override
                    public void onClose() {
                        upgradeDialog.dismiss();
                    }
                }).setKeyBackListener(this::handleBackPressed);
        upgradeDialog.show();
    }

    /**
     * This field starts at 0, so the first back press always finds a gap larger than 2000 ms and
     * shows the hint.
     */
    private long exitTime;

    public void handleBackPressed() {
        // A second press within 2000 ms of the last hint finishes every activity. For example,
        // presses at t and t+1500 ms exit the app. Presses at t and t+2500 ms show the hint again
        // and restart the window from the second press.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            MToast.makeShort(CyvavanApplication.getContext().getString(R.string.exit_app_hint));
            exitTime = System.currentTimeMillis();
        } else {
            ActivityUtils.finishAllActivities();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_about_us_product_introduce:
                ProductIntroductionActivity.start(this);
                break;
            case R.id.rl_about_us_check_update:
                // This ignores rapid repeat taps, tracked by this row's view id, so only one
                // version check is requested.
                if (ButtonUtil.isFastDoubleClick(R.id.rl_about_us_check_update)) {
                    return;
                }
                // While the static download flag is set, a new check is not requested and the user
                // is asked to wait.
                if (UpgradeUtils.isDownLoad) {
                    MToast.makeShort(R.string.downloading_update_please_wait_patiently);
                } else {
                    mAboutUsViewModel.versionUpgrade();
                }
                break;
            case R.id.rl_about_us_update_description:
                mAboutUsViewModel.upgradeLog();
                break;
            case R.id.rl_about_us_official_website://跳转官网web
                // The website URL is looked up in the dictionary data under the key "website".
                starWebViewActivity(DictKeyManger.getInstance().getUrlToDictData("website"));
                break;
            case R.id.rl_about_us_privacy_policy:
                // The privacy policy and the service agreement are fetched through
                // AboutUsViewModel. The security tip on the next row goes through the pact view
                // model instead.
                mAboutUsViewModel.queryAgreementContent(Constants.AgreementType.PRIVACY_POLICY);
                break;
            case R.id.rl_about_us_service_agreement:
                mAboutUsViewModel.queryAgreementContent(Constants.AgreementType.CUSTOMER_STATEMENT);
                break;
            case R.id.rl_about_us_security_tip:
                mPactViewModel.getPactContent("Internet Security_Tips");
                break;
            default:
                break;
        }
    }

    private void starWebViewActivity(String path) {
        CommonWebViewActivity.start(AboutUsActivity.this, path, true, true);
    }

    /**
     * 截取发布时间yyyy-MM-dd
     */
    private String getCreateTime() {
        // The first six digits of the version code are read as year, month and day. For example,
        // 12345678 gives "20" + "12", "34", "56" = "2012-34-56". A code shorter than 8 digits
        // returns an empty string.
        String versionCode = String.valueOf(AppUtils.getAppVersionCode());
        StringBuilder stringBuffer = new StringBuilder();
        if (versionCode.length() >= 8) {
            stringBuffer.append("20").append(versionCode.substring(0, 2))
                    .append("-").append(versionCode.substring(2, 4))
                    .append("-").append(versionCode.substring(4, 6));
        }
        return stringBuffer.toString();
    }

}
