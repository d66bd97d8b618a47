/*
 * The message-centre icon with a red badge for unread messages: the count (99+ above 99) or, when
 * the count is not to be shown, a dot. No badge when nothing is unread.
 */
package com.cyvavan.home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyvavan.R;

public class UnReadMsgView extends FrameLayout {

    private static final int MAX_SHOWN = 99;

    private final TextView mTvCount;

    public UnReadMsgView(Context context) {
        this(context, null);
    }

    public UnReadMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_unread_msg, this, true);
        mTvCount = findViewById(R.id.tv_unread_count);
    }

    /**
     * @param count      unread messages; null counts as none
     * @param showNumber true shows the count in the badge, false a plain dot
     */
    public void updateCount(Integer count, boolean showNumber) {
        if (count == null || count <= 0) {
            mTvCount.setVisibility(View.GONE);
            return;
        }
        mTvCount.setVisibility(View.VISIBLE);
        if (showNumber) {
            mTvCount.setBackgroundResource(R.drawable.widget_badge_bg);
            mTvCount.setText(count > MAX_SHOWN ? MAX_SHOWN + "+" : String.valueOf(count));
        } else {
            mTvCount.setBackgroundResource(R.drawable.widget_badge_dot);
            mTvCount.setText("");
        }
    }
}
