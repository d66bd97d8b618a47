/*
 * Inflates the header layout into itself and keeps the binding public, so callers reach its child
 * views directly. On top of that it adds three actions: hiding the information modules, rebuilding
 * the quick-entry row from navigation items, and redrawing the new-shares row from the data it
 * already holds.
 */
package com.cyvavan.home.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cyvavan.databinding.LayoutHomeHeaderBinding;
import com.cyvavan.home.bean.NavCatalogBean;
import com.cyvavan.home.ui.helper.JumpHelper;

import java.util.List;

/**
 * The header above the home news feed: banners, the quick-entry menu and the information modules.
 */
public class HomeHeader extends FrameLayout {

    /**
     * Public and not final: callers read child views through it, and it could be reassigned from
     * outside.
     */
    public LayoutHomeHeaderBinding layoutHomeHeaderBinding;

    public HomeHeader(Context context) {
        super(context);
        layoutHomeHeaderBinding = LayoutHomeHeaderBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /** Hides the information modules (for languages that have no information content). */
    public void hideView() {
        layoutHomeHeaderBinding.customNew.setVisibility(GONE);
        layoutHomeHeaderBinding.hotSpotsReadingHomeHeader.setVisibility(GONE);
        layoutHomeHeaderBinding.mInvestmentInternalReferenceView.setVisibility(GONE);
        layoutHomeHeaderBinding.mRecommendedReadingView.setVisibility(GONE);
        // itemCyvavanResearch is an included layout's binding, so its root view is what gets
        // hidden.
        layoutHomeHeaderBinding.itemCyvavanResearch.getRoot().setVisibility(GONE);
        layoutHomeHeaderBinding.mCyvavanResearchView.setVisibility(GONE);
    }

    /** The quick-entry menu: one entry a navigation item, each opening its page. */
    public void updateNavigation(List<NavCatalogBean.CatalogListBean.NavigationListBean> list) {
        LinearLayout menu = layoutHomeHeaderBinding.llHomeMenu;
        // Clearing first means a repeated call replaces the entries instead of adding to them. A
        // null list leaves the menu empty.
        menu.removeAllViews();
        if (list == null) {
            return;
        }
        for (NavCatalogBean.CatalogListBean.NavigationListBean bean : list) {
            TextView entry = new TextView(getContext());
            entry.setGravity(Gravity.CENTER);
            entry.setPadding(0, 24, 0, 24);
            entry.setText(bean.navigationContentName);
            entry.setOnClickListener(v -> {
                // The view's context may not be an Activity itself. If no Activity can be resolved
                // from it, the tap is ignored.
                Activity activity = ActivityUtils.getActivityByContext(getContext());
                if (activity != null) {
                    JumpHelper.jump(activity, bean);
                }
            });
            // Width 0 with weight 1 splits the row evenly: with 4 entries, each gets a quarter.
            menu.addView(entry, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /** Shows the new-shares row again from what it holds. */
    public void updateIpoItem() {
        // No new data is loaded; the row is redrawn from what setData last stored.
        layoutHomeHeaderBinding.mMarketNewShare.notifyView();
    }
}
