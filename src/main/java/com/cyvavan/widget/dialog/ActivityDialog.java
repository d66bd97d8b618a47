/*
 * Shows a promotional picture in a centred, transparent dialog 250dp wide, with a close button and
 * a do-not-remind-again text. The picture comes either from a URI loaded with Glide or from a
 * drawable, chosen through the chained setters. Each of the three clicks reports to one listener
 * and then closes the dialog.
 */
package com.cyvavan.widget.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.cyvavan.R;
import com.cyvavan.databinding.DialogActivityBinding;

/**
 * "活动"弹出框
 */

public class ActivityDialog extends BaseAlertDialog<DialogActivityBinding> {

    /**
     * These fields are read only in initView, so the setters must run before initView is called
     * for the picture to appear.
     */
    private String mPictureUri;
    private Drawable mDrawable;
    private ActivityDialogListener mActivityDialogListener;

    public ActivityDialog(Context context) {
        super(context);
    }

    @Override
    public void setDialogSize() {
        final Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // dp2px converts for screen density, e.g. 250dp is 750px at density 3. The height is left
        // as the window already has it.
        params.width = ConvertUtils.dp2px(250);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(params);
    }

    @Override
    protected void initView() {
        // A non-null URI wins over the drawable. With neither set, the image view gets a null
        // drawable.
        if (mPictureUri != null) {
            Glide.with(mContext)
                    .load(mPictureUri)
                    .into(getBinding().ivActivityPicture);
        } else {
            getBinding().ivActivityPicture.setImageDrawable(mDrawable);
        }
    }

    @Override
    public void initListener() {
        getBinding().ivActivityClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed only when a listener is set, so without one none of the
                // three clicks closes it.
                if (mActivityDialogListener != null) {
                    mActivityDialogListener.onClose();
                    dismiss();
                }
            }
        });
        getBinding().ivActivityPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivityDialogListener != null) {
                    mActivityDialogListener.onPictureClick();
                    dismiss();
                }
            }
        });
        getBinding().tvActivityNoMoreReminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivityDialogListener != null) {
                    mActivityDialogListener.onNoMoreReminder();
                    dismiss();
                }
            }
        });
    }

    public ActivityDialog setPictureUri(String pictureUri) {
        mPictureUri = pictureUri;
        return this;
    }

    public ActivityDialog setImageDrawable(Drawable imageDrawable) {
        mDrawable = imageDrawable;
        return this;
    }

    public ActivityDialog setActivityPictureListener(ActivityDialogListener activityDialogListener) {
        mActivityDialogListener = activityDialogListener;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_activity;
    }

    /**
     * Each callback runs before the dialog is dismissed.
     */
    public interface ActivityDialogListener {
        void onClose();

        void onPictureClick();

        void onNoMoreReminder();
    }
}
