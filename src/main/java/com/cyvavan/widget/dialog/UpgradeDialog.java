/*
 * Shows a version name and a description with confirm, cancel and close controls that report to an
 * UpgradeListener. Confirm switches the body to a progress panel unless the download is already
 * marked done, and then calls onUpgrade. Integer percentages from DownloadProgressManager's
 * LiveData drive that panel through an observer built in initListener. The observer is registered
 * with observeForever, registered again by show and removed by dismiss, so updates arrive only
 * while the dialog is open. Reaching 100 marks the download done and brings the content panel
 * back. The chainable setters store values that initView and the listeners read later.
 */
package com.cyvavan.widget.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cyvavan.R;
import com.cyvavan.databinding.DialogUpgradeBinding;
import com.cyvavan.trade.receiver.DownloadProgressManager;

public class UpgradeDialog extends BaseAlertDialog<DialogUpgradeBinding> {
    private UpgradeListener mUpgradeListener;
    private String mVersionName;
    private String mContent;
    /**
     * When true, the cancel row is hidden and the back key goes to mKeyBackListener instead of
     * dismissing the dialog.
     */
    private boolean mNegtiveGone;
    private KeyBackListener mKeyBackListener;
    /**
     * Set to true by setDownloaded or when progress reaches 100; while true, confirm keeps the
     * content panel and only calls onUpgrade.
     */
    private boolean mIsDownloaded = false;
    /**
     * Null until initListener builds it; show and dismiss use this same instance to register and
     * unregister it.
     */
    private Observer<Integer> mProgressObserver;

    public UpgradeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        getBinding().tvUpgradeVersionName.setText(mVersionName);
        getBinding().tvUpgradeContent.setText(mContent);
        // This only ever hides the cancel row; when the flag is false, the visibility from the
        // layout is kept.
        if (mNegtiveGone) {
            getBinding().llUpgradeCancel.setVisibility(mNegtiveGone ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        getBinding().btUpgradeConfirm.setOnClickListener(v -> {
            // Not yet downloaded, so the content is swapped for the progress panel before the
            // listener starts the work.
            if (!mIsDownloaded) {
                getBinding().llUpgradeContent.setVisibility(View.GONE);
                getBinding().clUpgradeProgress.setVisibility(View.VISIBLE);
                // The text reads 0% until the first LiveData value arrives.
                getBinding().tvUpgradeUpdateProgress.setText(StringUtils.getString(R.string.update_progress, "0%"));
            }
            if (mUpgradeListener != null) {
                mUpgradeListener.onUpgrade();
            }
        });
        getBinding().btUpgradeCancel.setOnClickListener(v -> {
            if (mUpgradeListener != null) {
                mUpgradeListener.onClose();
            }
        });
        getBinding().ivUpgradeClose.setOnClickListener(v -> {
            if (mUpgradeListener != null) {
                mUpgradeListener.onClose();
            }
        });
        setOnKeyListener((dialog, keyCode, event) -> {
            // The dialog acts only on ACTION_UP and consumes it, so one back press fires once and
            // the dialog's default back handling is skipped; the DOWN event returns false.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                // With the cancel row hidden, back never dismisses the dialog; it only notifies
                // mKeyBackListener if one is set.
                if (mNegtiveGone) {
                    if (mKeyBackListener != null) {
                        mKeyBackListener.onClick();
                    }
                } else {
                    dismiss();
                }
                return true;
            }
            return false;
        });
        mProgressObserver = integer -> {
            LogUtils.d("ProgressLiveData = " + integer);
            getBinding().tvUpgradeUpdateProgress.setText(StringUtils.getString(R.string.update_progress, integer + "%"));
            // The percentage becomes a 0–1 fraction for the progress view; 45 becomes 0.45.
            getBinding().upgradeProgressView.setProgress(integer / 100f);
            getBinding().upgradeProgressView.invalidate();
            // Only a value of exactly 100 marks completion and swaps the panels back.
            if (integer == 100) {
                mIsDownloaded = true;
                getBinding().llUpgradeContent.setVisibility(View.VISIBLE);
                getBinding().clUpgradeProgress.setVisibility(View.GONE);
            }
        };
        // observeForever has no lifecycle owner, so this registration lasts until dismiss removes
        // it.
        DownloadProgressManager.getInstance().mProgressLiveData.observeForever(mProgressObserver);
    }

    @Override
    public void show() {
        super.show();
        // The null check covers a show before initListener has run; LiveData ignores a second
        // observeForever of an observer it already holds.
        if (mProgressObserver != null) {
            DownloadProgressManager.getInstance().mProgressLiveData.observeForever(mProgressObserver);
        }
    }

    @Override
    public void dismiss() {
        // The observer is removed before the base dismiss so that later progress values no longer
        // update this dialog's views.
        DownloadProgressManager.getInstance().mProgressLiveData.removeObserver(mProgressObserver);
        super.dismiss();
    }

    /**
     * 设置dialog尺寸
     */
    @Override
    public void setDialogSize() {
        // 获取Dialog布局参数
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // 透明背景
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
            // ColorDrawable(0) is fully transparent, so only the layout's own background is
            // visible.
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = ConvertUtils.dp2px(265);
            // The negative y moves the centered dialog 20 dp above the center of the screen.
            lp.y = ConvertUtils.dp2px(-20);
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setAttributes(lp);
        }
    }

    public UpgradeDialog setContent(String versionName, String content) {
        this.mVersionName = versionName;
        this.mContent = content;
        return this;
    }

    public UpgradeDialog setDownloaded(boolean downloaded) {
        this.mIsDownloaded = downloaded;
        return this;
    }

    public UpgradeDialog setUpgradeListener(UpgradeListener upgradeListener) {
        this.mUpgradeListener = upgradeListener;
        return this;
    }

    public UpgradeDialog setNegtiveGone(boolean negtiveGone) {
        this.mNegtiveGone = negtiveGone;
        return this;
    }

    public UpgradeDialog setKeyBackListener(KeyBackListener keyBackLiatener) {
        mKeyBackListener = keyBackLiatener;
        return this;
    }

    /**
     * Only makes the close icon visible; tapping it still goes through onClose.
     */
    public void setCloseViewVisible() {
        getBinding().ivUpgradeClose.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_upgrade;
    }

    public interface UpgradeListener {
        /**
         * 升级
         */
        void onUpgrade();

        /**
         * 关闭
         */
        void onClose();
    }

    /**
     * Called on a back press only while mNegtiveGone is true.
     */
    public interface KeyBackListener {
        void onClick();
    }
}
