/*
 * Shows business web pages by plugging a business JavaScript bridge and a business chrome client
 * into the base web activity, and by keeping a visible close icon in the toolbar. The first page
 * title that does not start with "http" is kept in mTitle and set as the screen title. That title
 * goes with the analytics events sent on close and on back.
 */
package com.cyvavan.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvavan.base.utils.sensors.SensorsSdkUtil;
import com.cyvavan.web.interactive.business.BusinessJsInterface;
import com.cyvavan.web.model.BaseJSInterface;
import com.cyvavan.web.webviewmonitor.BaseWebChromeClient;
import com.cyvavan.web.webviewmonitor.BusinessWebChromeClient;

public class BusinessWebActivity extends EdWebViewActivity {

    protected String mTitle;
    /**
     * Set once the first title is accepted, so later pages in the same view never replace mTitle.
     */
    protected boolean isVisited = false;

    @Override
    protected BaseJSInterface getAndroidInterface() {
        return new BusinessJsInterface(this);
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        ImageView ivBack = activityBaseParentBinding.edToolbar.binding.ivLeft;
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike back, the close icon always finishes the screen and skips web history.
                SensorsSdkUtil.get().addAppClickCustomProperties(ivBack, "close", "关闭", "button", mTitle);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The base handling may only step back in web history; the return event is still logged,
        // with mTitle null if no title was accepted yet.
        super.onBackPressed();
        TextView txtLeftTitle = activityBaseParentBinding.edToolbar.binding.txtLeftTitle;
        SensorsSdkUtil.get().addAppClickCustomProperties(txtLeftTitle,"return","返回","button", mTitle);
    }

    @Override
    protected boolean hasToolBar() {
        return true;
    }

    @Override
    protected BaseWebChromeClient getWebchromeClient() {
        return new BusinessWebChromeClient(getBinding().progressWebview.getBinding().progressWebview, activityBaseParentBinding.edToolbar, this) {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // 只取首个非链接标题
                if (!title.startsWith("http") && !BusinessWebActivity.this.isVisited) {
                    BusinessWebActivity.this.isVisited = true;
                    BusinessWebActivity.this.mTitle = title;
                    BusinessWebActivity.this.setTitle(title);
                }
            }
        };
    }
}
