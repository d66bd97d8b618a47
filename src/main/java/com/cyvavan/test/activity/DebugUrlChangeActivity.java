/*
 * Debug screen that lets a tester pick a backend environment, open a typed link in the web view,
 * open other test screens, build test databases and start a floating tool service. The four
 * environment buttons and the commit button share one debounced click handler. It stores an index
 * from 1 to 4 under "envUrl" and then always shows a confirm dialog. Confirming clears login,
 * watchlist and cached home data, then finishes every activity and exits the process after 1200
 * ms. The tool service needs the overlay permission, requested with request code 0 and rechecked
 * in onActivityResult.
 */
package com.cyvavan.test.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cyvavan.R;
import com.cyvavan.base.initialization.CyvavanDatabaseManager;
import com.cyvavan.base.ui.CommonWebViewActivity;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.dao.OptionalDaoAgent;
import com.cyvavan.databinding.ActivityDebugUrlChangeBinding;
import com.cyvavan.home.me.activity.UserChangeActivity;
import com.cyvavan.home.ui.activity.LauncherActivity;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.helper.AdvertiseHelper;
import com.cyvavan.market.utils.LogLocalManager;
import com.cyvavan.test.util.ToolFloatViewService;
import com.cyvavan.trade.common.MarketType;
import com.cyvavan.trade.ui.activity.stock.StockOrderActivity;
import com.cyvavan.trade.utils.DateTimeUtils;
import com.selnerex.common.config.DictKeyManger;
import com.selnerex.common.utils.LogWriteFileUtil;
import com.selnerex.common.utils.MToast;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DebugUrlChangeActivity extends XActivity<ActivityDebugUrlChangeBinding> implements View.OnClickListener {
    /**
     * Time in milliseconds of the last tap seen by the debounce in onClick; the confirm button
     * also sets it, so taps just after confirming are dropped.
     */
    private long mCurrentTime;
    private static final String TAG = "test";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_url_change;
    }
 /**
  * Static and shared by all instances: formatted once at class load as a 12-digit year-to-minute
  * string, then overwritten by btnComp with whatever text was typed, with no format check.
  */
 public static   String curTime = DateTimeUtils.getStrTime(new Date(), "yyyyMMddHHmm");
    @Override
    protected void init() {
        getBinding().btnDev.setOnClickListener(this);
        getBinding().btnUat.setOnClickListener(this);
        getBinding().btnQa.setOnClickListener(this);
        getBinding().btnPrd.setOnClickListener(this);
        int currentEnv = CyvavanApplication.getCurrentEnv();
        // getStr gives the label, and any value outside 1 to 4 shows an empty label after the
        // prefix.
        getBinding().tvContent.setText("当前环境为：" + getStr(currentEnv));
        getBinding().contractUpdateTime.setText("码表最后更新时间为: " + SPStaticUtils.getString("contractLastUpdateTime"));
        getBinding().btnContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(ContractUpadteHistoryRecordActivity.class);
            }
        });
        getBinding().btnShareOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(TestShareOptionActivity.class);
            }
        });
        getBinding().btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        getBinding().toTradeOrderPage.setOnClickListener(view -> {
            ActivityUtils.startActivity(TestToTradeOrderActivity.class);
        });

        getBinding().btnDict.setOnClickListener(view -> {
            ActivityUtils.startActivity(DictInfoTestActivity.class);
        });

        getBinding().btnQuote.setOnClickListener(view -> {
            ActivityUtils.startActivity(TestQuotePushActivity.class);
        });

        getBinding().btGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = getBinding().etUrl.getText().toString();
                CommonWebViewActivity.start(DebugUrlChangeActivity.this, url, CommonWebViewActivity.class, false, true);
            }
        });

        // Overwrites the text set a few lines above with the same preference value under a
        // different prefix, so only this label is visible.
        getBinding().contractUpdateTime.setText("码表最新更新时间为: " + SPStaticUtils.getString("contractLastUpdateTime"));
        getBinding().btnCreatDb.setOnClickListener(new View.OnClickListener() {
            // Counter held by this listener instance: the first tap passes 1 to createDb, the
            // second 2, and so on; it starts again at 1 when the activity is recreated.
            int num = 1;

            @Override
            public void onClick(View v) {
                MToast.makeShort("开始");
                CyvavanDatabaseManager.getInstance().createDb(num);
                num++;
            }
        });

        getBinding().btnCreatTradeErrorCodeDb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CyvavanDatabaseManager.getInstance().createTradeErrorCode();
            }
        });

        getBinding().btnCreatBrokerDb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CyvavanDatabaseManager.getInstance().createBrokerDb();
            }
        });

        getBinding().btnGoStockOrder.setOnClickListener(v -> {
            StockOrderActivity.start(this, MarketType.HK_STOCK);
        });

        getBinding().btnCommit.setOnClickListener(this);
        getBinding().btnComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                curTime = getBinding().etTestComplute.getText().toString();
            }
        });


        getBinding().btnToolFloatView.setOnClickListener(view -> {
            startToolFloatService();
        });

        getBinding().btnGetuiIntent.setOnClickListener(view -> {
            // The built URI string is appended to the static log file under the key "uri".
            String uri = generateGeTuiIntent(LauncherActivity.class);
            mGetuiWriteUtil.add("uri", uri);
        });

        getBinding().btnLinkage.setOnClickListener(view -> {
            startActivity(new Intent(DebugUrlChangeActivity.this, com.cyvavan.test.activity.TestLinkageActivity.class));

        });

        getBinding().btnRv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DebugUrlChangeActivity.this, TestRvActivity.class);
                startActivity(intent);
            }
        });

        getBinding().btnUserChange.setOnClickListener(view ->{
            ActivityUtils.startActivity(UserChangeActivity.class);
        } );

    }


    /**
     * Reads the activities declared for packageName, loads each by its class name and keeps those
     * assignable to Activity. Names that cannot be loaded are skipped silently. An unknown package
     * prints the stack trace and yields an empty list. Classes in excludes are removed by
     * equality, and a null excludes is ignored.
     */
    public static final List<Class> getActivitiesClass(Context paramContext, String packageName, List<Class> excludes) {
        List<Class> className = new ArrayList();
        try {
            PackageInfo localPackageInfo = paramContext.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            if (localPackageInfo.activities == null) {
                return className;
            }
            ActivityInfo[] activities = localPackageInfo.activities;
            for (ActivityInfo activityInfo : activities) {
                try {
                    Class aClass = Class.forName(activityInfo.name);
                    if (Activity.class.isAssignableFrom(aClass))
                        className.add(aClass);
                } catch (ClassNotFoundException e) {
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (excludes != null) {
            className.removeAll(excludes);
        }
        return className;
    }

    /**
     * Obtained once when the class loads, for the file "getuiIntentUri.txt", and shared by every
     * instance.
     */
    private static LogWriteFileUtil mGetuiWriteUtil = LogLocalManager.getInstance().get("getuiIntentUri.txt");

    /**
     * Builds an explicit intent to the given class, limited to this package, with a scheme-only
     * data URI and a JSON "data" extra holding per-platform paths and an image link. It then
     * serializes the intent with toUri(URI_INTENT_SCHEME), giving an "intent:" string that keeps
     * component, data, flags and extras and can be turned back into an Intent by Intent.parseUri.
     */
    private String generateGeTuiIntent(Class<LauncherActivity> launcherActivityClass) {


        Intent intent = new Intent(this, launcherActivityClass);
        String scheme = "eddidone://com.cyvavan/";

        intent.setData(Uri.parse(scheme));
        intent.setPackage(this.getPackageName());
        String extra = "{"
                + "\"android\":{"
                + "\"path\":\"https://www.baidu.com/\"},"
                + "\"image\":\"https://tva2.sinaimg.cn/large/0072Vf1pgy1fodqn968i8j31kw15w1l0.jpg\","
                + "\"ios\":{"
                + "\"path\":\"https://www.baidu.com/\"}"
                + "}";
        intent.putExtra("data", extra);


        // When the URI is launched and the target is already in the task, the activities above it
        // are finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        String uri = intent.toUri(Intent.URI_INTENT_SCHEME);


        LogUtils.d("intentUri", uri);

        return uri;
    }

    /**
     * Returns at once if the service is already running. On Android M and later without overlay
     * permission, it opens the system overlay settings for this package with request code 0, and
     * onActivityResult calls this method again after the user returns.
     */
    private void startToolFloatService() {
        if (ServiceUtils.isServiceRunning(ToolFloatViewService.class))
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(getContext())) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 0);
            } else
                ServiceUtils.startService(ToolFloatViewService.class);
        }
    }

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // A tap within 1200 ms of mCurrentTime is dropped and also restarts the window, so steady
        // tapping keeps being ignored. mCurrentTime starts at 0 and is set here, by an accepted
        // tap and by the confirm button.
        if (currentTime - mCurrentTime < 1200) {
            // 1200毫秒内多次点击不会被触发
            mCurrentTime = currentTime;
            return;
        }
        mCurrentTime = currentTime;
        // Only the commit button and the environment buttons are registered to this handler.
        // Commit opens the trimmed text when the field is not empty. Each environment button
        // stores its index, e.g. btn_qa stores 3.
        switch (v.getId()) {
            case R.id.btn_commit:
                if (!TextUtils.isEmpty(getBinding().edText.getText().toString())) {
                    CommonWebViewActivity.start(this, getBinding().edText.getText().toString().trim());
                }
                break;
            case R.id.btn_dev:
                SPStaticUtils.put("envUrl", 1);
                break;
            case R.id.btn_uat:
                SPStaticUtils.put("envUrl", 2);
                break;
            case R.id.btn_qa:
                SPStaticUtils.put("envUrl", 3);
                break;
            case R.id.btn_prd:
                SPStaticUtils.put("envUrl", 4);
                break;
        }
        // A new dialog is built on every accepted tap, including commit. It shows the label for
        // the stored "envUrl", so after commit it shows the previous choice.
        Dialog dialog = new Dialog(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_debug_url_change, null);
        TextView tvTip = view.findViewById(R.id.tv_tip);
        tvTip.setText("当前选择的环境为：" + getStr(SPStaticUtils.getInt("envUrl")));
        Button btnConfirm = view.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarts the debounce window, so environment or commit taps during the 1200 ms
                // before exit are dropped.
                mCurrentTime = System.currentTimeMillis();
                // Each of these steps wipes account, watchlist, dictionary, hot-search, timer,
                // popup and advert state.
                SPStaticUtils.put("query_guest_optional", false);
                OptionalDaoAgent.get().clearOptional(true);
                AccountUtil.clearLoginData();
                if (FileUtils.isFileExists(AccountUtil.getUserHeadPortraitPath())) {
                    FileUtils.delete(AccountUtil.getUserHeadPortraitPath());
                }
                DictKeyManger.clearDictData("/H5_URLs");
                //热搜清除
                SPStaticUtils.put("hot_search_time", 0L);
                SPStaticUtils.put("hot_search_content", "");
                //热门合约清除
                CacheDiskStaticUtils.put("hot_contract_list", "");
                //计时器
                SPStaticUtils.remove("KEY_RECOMMEND_IPO_END_TIME", true);
                //新人弹窗控制
                SPStaticUtils.remove("KEY_SHOW_NEWCOMER_ACTIVITY_DIALOG", true);
                // 首页弹窗活动控制
                CacheDiskStaticUtils.remove("KEY_HOME_ACTIVITY_DIALOG");
                // The dialog is dismissed before the delayed exit, so the cleared state is gone
                // before the process ends.
                dialog.dismiss();
                //清除广告数据
                AdvertiseHelper.clearAdvertiseData();
                // The no-argument Handler posts to the looper of the current thread, the main
                // thread here. Finishing all activities comes before System.exit(0), which ends
                // the whole process.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ActivityUtils.finishAllActivities();
                        System.exit(0);
                    }
                }, 1200);
            }
        });
        dialog.setContentView(view);
        // Only touches outside the dialog are blocked; the back key can still cancel it, leaving
        // the stored "envUrl" without the cleanup.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 0 matches the request in startToolFloatService. If permission was granted, the
        // retry passes the overlay check and starts the service unless it is already running.
        if (requestCode == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    ToastUtils.showShort("授权失败");
                } else {
                    ToastUtils.showShort("授权成功");
                    startToolFloatService();
                }
            }
        }
    }

    /**
     * Maps the stored environment index to its label, e.g. 3 gives "QA"; any other value,
     * including an unset default, gives an empty string.
     */
    private String getStr(int index) {
        switch (index) {
            case 1:
                return "DEV";
            case 2:
                return "UAT";
            case 3:
                return "QA";
            case 4:
                return "PRD";
        }
        return "";
    }
}
