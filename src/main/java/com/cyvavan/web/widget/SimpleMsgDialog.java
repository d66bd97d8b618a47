/*
 * Texts are collected through chained setters and read once in onCreate, which inflates the layout
 * and pushes them into four text views. Both buttons follow the same rule. With a callback set on
 * the base dialog, the callback receives the dialog and decides what happens. Without one, the tap
 * just dismisses.
 */
package com.cyvavan.web.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyvavan.R;

/**
 * Title, message and two buttons; the buttons report to the callback, or just close without one.
 */
public class SimpleMsgDialog extends EdBaseDialog {

    private String mTitle;
    private String mContent;
    private String mCancelText;
    private String mSureText;

    public SimpleMsgDialog(Context context) {
        super(context);
    }

    /**
     * Setters only take effect before the first show, because onCreate reads the fields once when
     * the dialog is first created.
     */
    public SimpleMsgDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    public SimpleMsgDialog setContent(String content) {
        mContent = content;
        return this;
    }

    public SimpleMsgDialog setCancleButtonText(String cancelText) {
        mCancelText = cancelText;
        return this;
    }

    public SimpleMsgDialog setSureButtonText(String sureText) {
        mSureText = sureText;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_simple_msg);
        TextView tvTitle = findViewById(R.id.tv_simple_msg_title);
        TextView tvContent = findViewById(R.id.tv_simple_msg_content);
        TextView tvCancel = findViewById(R.id.tv_simple_msg_cancel);
        TextView tvSure = findViewById(R.id.tv_simple_msg_sure);
        // A null or empty title hides the title view completely instead of leaving a blank row.
        tvTitle.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
        tvTitle.setText(mTitle);
        tvContent.setText(mContent);
        // The button labels from the layout stay unless a non-empty text was set.
        if (!TextUtils.isEmpty(mCancelText)) {
            tvCancel.setText(mCancelText);
        }
        if (!TextUtils.isEmpty(mSureText)) {
            tvSure.setText(mSureText);
        }
        // With a callback set, nothing here dismisses the dialog; the callback is handed the
        // dialog and must close it itself.
        tvCancel.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.onCancel(this);
            } else {
                dismiss();
            }
        });
        tvSure.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.onSure(this);
            } else {
                dismiss();
            }
        });
    }
}
