package com.cyvavan.home.ui.helper;

import android.content.Context;

import com.cyvavan.R;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * The load-more footer of the home news feed: SmartRefreshLayout's classic footer with the app's
 * own texts.
 */
public class ZhClassicsFooter extends ClassicsFooter {

    public ZhClassicsFooter(Context context) {
        super(context);
        mTextPulling = context.getString(R.string.home_footer_pulling);
        mTextRelease = context.getString(R.string.home_footer_release);
        mTextLoading = context.getString(R.string.home_footer_loading);
        mTitleText.setText(mTextPulling);
    }
}
