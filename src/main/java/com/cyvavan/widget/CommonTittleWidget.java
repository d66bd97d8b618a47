/*
 * Title bar with a back icon and a centred title. The title text and a transparent-background flag
 * are read from the CommonArrTittleWidget styleable when the view is inflated. By default the back
 * icon finishes the topmost activity; setNavBackListener can replace that, and passing null
 * restores it. When the background is not transparent it is applied through SkinManager.
 */
package com.cyvavan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.cyvavan.R;
import com.cyvavan.databinding.LayoutCommonTitleBinding;
import com.wind.me.xskinloader.SkinManager;

public class CommonTittleWidget extends RelativeLayout {

    private LayoutCommonTitleBinding mBind;

    private View.OnClickListener mOnClickListener;


    public CommonTittleWidget(Context context) {
        this(context, null);
    }

    public CommonTittleWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTittleWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs);

    }

    private void initView(Context context, AttributeSet attrs) {
        mBind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_common_title, this, true);

        // attrs is null when the widget is built in code; the title is then null and the
        // transparent flag false.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonArrTittleWidget);
        String title = typedArray.getString(R.styleable.CommonArrTittleWidget_common_text);
        boolean isBackgroundTransparent = typedArray.getBoolean(R.styleable.CommonArrTittleWidget_background_Transparent, false);
        mBind.tvNavTitle.setText(title);
        // An opaque background is the default; only an explicit true skips the skinned colour.
        if (!isBackgroundTransparent) {
            SkinManager.get().setViewBackground(mBind.rlTitleParent, R.color.color_common_nav_bg);
        }
        // The TypedArray is recycled once all values have been read.
        typedArray.recycle();

        if (mOnClickListener != null) {
            mBind.ivNavBack.setOnClickListener(mOnClickListener);
        } else {
            mBind.ivNavBack.setOnClickListener(v -> {
                // ActivityUtils resolves the topmost activity, which is not necessarily the one
                // hosting this widget.
                ActivityUtils.getTopActivity().finish();
            });
        }

    }

    public void setTitle(String title) {
        mBind.tvNavTitle.setText(title);
    }

    public void setTitle(int textResId) {
        mBind.tvNavTitle.setText(textResId);
    }

    /**
     * Takes a colour value, not a resource id, and paints only rlTitleParent, bypassing
     * SkinManager.
     */
    public void setBackground(int color) {
        mBind.rlTitleParent.setBackgroundColor(color);
    }

    /**
     * Passing null restores the default finish-top-activity behaviour.
     */
    public void setNavBackListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        if (mOnClickListener != null) {
            mBind.ivNavBack.setOnClickListener(mOnClickListener);
        } else {
            mBind.ivNavBack.setOnClickListener(v -> {
                ActivityUtils.getTopActivity().finish();
            });
        }
    }

}
