/*
 * A spinner dialog, with an optional message, is shown for one context, with at most one open at a
 * time. showWaitDialog shows it at once. showDelayDialog posts the show to the main looper 500 ms
 * later, and dismissWaitDialog or any later show request first removes a pending post, so a
 * request finished within 500 ms shows nothing. When a dialog is already showing, a new show only
 * updates its cancelability and message instead of adding a second. Showing and dismissing both
 * check isContextAlive, so neither happens on a finishing or destroyed activity.
 */
package com.cyvavan.market.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * A wait dialog: a spinner with an optional message. The delayed form appears only if it is still
 * wanted after a short delay, so quick requests do not flash it; dismissWaitDialog cancels it.
 */
public class DialogUtil {

    private static final long SHOW_DELAY_MILLIS = 500;

    private final Context mContext;
    /**
     * Bound to the main looper, so the delayed show runs on the UI thread whichever thread posted
     * it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Dialog mDialog;
    private TextView mMessageView;
    /**
     * The posted show that has not yet run, or null. It is kept so cancelPendingShow can remove
     * exactly that runnable.
     */
    private Runnable mPendingShow;

    public DialogUtil(Context context) {
        mContext = context;
    }

    public void showWaitDialog(boolean cancelable, String message) {
        // Drops a pending delayed show, so it cannot later fire and overwrite this dialog's
        // message.
        cancelPendingShow();
        show(cancelable, message, false);
    }

    public void showDelayDialog(boolean cancelable, String message) {
        showDelayDialog(cancelable, message, false);
    }

    /** transparent: no dimming and no box behind the spinner. */
    public void showDelayDialog(boolean cancelable, String message, boolean transparent) {
        cancelPendingShow();
        mPendingShow = () -> {
            // Cleared as the runnable starts, so a later cancelPendingShow does not try to remove
            // a show that has already run.
            mPendingShow = null;
            show(cancelable, message, transparent);
        };
        mHandler.postDelayed(mPendingShow, SHOW_DELAY_MILLIS);
    }

    public void dismissWaitDialog() {
        cancelPendingShow();
        // The dialog is dismissed only while the context is alive, but mDialog is cleared in every
        // case, so the next show builds a new dialog.
        if (mDialog != null && mDialog.isShowing() && isContextAlive()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    private void cancelPendingShow() {
        if (mPendingShow != null) {
            mHandler.removeCallbacks(mPendingShow);
            mPendingShow = null;
        }
    }

    /**
     * An activity counts as alive until it is finishing or destroyed; any other context counts as
     * alive whenever it is non-null.
     */
    private boolean isContextAlive() {
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return mContext != null;
    }

    private void show(boolean cancelable, String message, boolean transparent) {
        if (!isContextAlive()) {
            return;
        }
        // Reuses the open dialog: showWaitDialog(true, "A") followed by showWaitDialog(false, "B")
        // leaves one non-cancelable dialog reading "B". The transparent flag is ignored here,
        // because the look was fixed when the dialog was created.
        if (isShowing()) {
            mDialog.setCancelable(cancelable);
            setMessage(message);
            return;
        }
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createContent(transparent));
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // Clears the window's own background, so only the layout's rounded box shows, or
            // nothing at all in transparent mode.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (transparent) {
                window.setDimAmount(0f);
            }
        }
        mDialog = dialog;
        setMessage(message);
        dialog.show();
    }

    private View createContent(boolean transparent) {
        int padding = ConvertUtils.dp2px(20);
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.setMinimumWidth(ConvertUtils.dp2px(100));
        if (!transparent) {
            GradientDrawable background = new GradientDrawable();
            // ARGB black with alpha 0xCC (204 of 255, about 80% opaque).
            background.setColor(0xCC000000);
            background.setCornerRadius(ConvertUtils.dp2px(8));
            layout.setBackground(background);
        }
        layout.addView(new ProgressBar(mContext));
        mMessageView = new TextView(mContext);
        mMessageView.setTextColor(Color.WHITE);
        mMessageView.setGravity(Gravity.CENTER);
        mMessageView.setPadding(0, ConvertUtils.dp2px(10), 0, 0);
        layout.addView(mMessageView);
        return layout;
    }

    private void setMessage(String message) {
        // Null only until the first dialog's content has been created.
        if (mMessageView == null) {
            return;
        }
        mMessageView.setText(message);
        // A null or empty message hides the text, so the spinner stands alone in the centre.
        mMessageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }
}
