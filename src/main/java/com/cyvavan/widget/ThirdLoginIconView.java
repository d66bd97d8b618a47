/*
 * Builds two children in code, stacked and centred horizontally: a 40 dp square image filled
 * through setImg and a small label that starts gone. initLastTipView only ever shows the label,
 * and nothing here hides it again.
 */
package com.cyvavan.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.cyvavan.R;

/**
 * A third-party login icon, with a "last used" label under it that initLastTipView shows.
 */
public class ThirdLoginIconView extends LinearLayout {
    private final ImageView mImg;
    private final TextView mTvLastTip;

    public ThirdLoginIconView(Context context) {
        this(context, null);
    }

    public ThirdLoginIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        mImg = new ImageView(context);
        // A fixed 40 dp square, so icons of different intrinsic sizes line up.
        addView(mImg, new LayoutParams(SizeUtils.dp2px(40), SizeUtils.dp2px(40)));
        mTvLastTip = new TextView(context);
        mTvLastTip.setText(R.string.loginui_last_login);
        mTvLastTip.setTextSize(10);
        // GONE rather than INVISIBLE, so an icon that is not marked takes no room for the label.
        mTvLastTip.setVisibility(View.GONE);
        addView(mTvLastTip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setImg(Drawable drawable) {
        mImg.setImageDrawable(drawable);
    }

    /** Marks this icon as the last third-party login used. */
    public void initLastTipView() {
        mTvLastTip.setVisibility(View.VISIBLE);
    }
}
