package com.cyvavan.widget.linkage.adapter;

import com.cyvavan.base.listener.OnCustomTitleSortListener;
import com.cyvavan.base.listener.OnTitleSortListener;
import com.cyvavan.widget.linkage.bean.LinkageTitleBean;
import com.cyvavan.widget.newlinkage.view.nested.LinkageScrollView2;

import java.util.List;

/**
 * The watchlist's right titles. In chart mode the trend chart takes the first third of the rows'
 * right part, so the titles start after it; the fund tab has no chart and stays in list mode.
 */
public class OptionalLinkageTitleRightAdapter extends LinkageTitleRightAdapter {

    private boolean mIsFundTab;

    public OptionalLinkageTitleRightAdapter(List<LinkageTitleBean> titles, OnTitleSortListener listener,
                                            OnCustomTitleSortListener customListener, LinkageScrollView2 scrollView) {
        super(titles, listener, customListener, scrollView);
    }

    public void setIsFundTab(boolean isFundTab) {
        mIsFundTab = isFundTab;
        if (isFundTab) {
            setListMode(true);
        }
    }

    public void setListMode(boolean listMode) {
        boolean list = listMode || mIsFundTab;
        mScrollView.post(() -> mScrollView.getChildAt(0).setPaddingRelative(list ? 0 : mScrollView.getWidth() / 3, 0, 0, 0));
    }
}
