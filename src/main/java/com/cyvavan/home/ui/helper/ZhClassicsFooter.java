package com.cyvavan.home.ui.helper;

import android.content.Context;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * The load-more footer of the home news feed: SmartRefreshLayout's classic footer in the app's
 * language.
 */
public class ZhClassicsFooter extends ClassicsFooter {

    public ZhClassicsFooter(Context context) {
        super(context);
    }
}
