/*
 * Binds each navigation entry of a trade account page to a grid cell: the entry's name is set as
 * text and its picture URI is loaded into the icon with Glide. On the forex page the name's colour
 * is also applied through the skin manager, so it follows the active skin.
 */
package com.cyvavan.trade.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvavan.R;
import com.cyvavan.home.bean.NavCatalogBean;
import com.wind.me.xskinloader.SkinManager;

import java.util.List;

/** Quick entries of a trade account page: the navigation item's icon and name in a grid cell. */
public class TradeAccountQuickEntryAdapter extends BaseQuickAdapter<NavCatalogBean.CatalogListBean.NavigationListBean, BaseViewHolder> {

    /** The forex account page colours the names through the skin. */
    private final boolean isForex;

    public TradeAccountQuickEntryAdapter(List<NavCatalogBean.CatalogListBean.NavigationListBean> data) {
        // Defaults to the non-forex look.
        this(data, false);
    }

    public TradeAccountQuickEntryAdapter(List<NavCatalogBean.CatalogListBean.NavigationListBean> data, boolean isForex) {
        super(R.layout.item_trade_quick_entry, data);
        this.isForex = isForex;
    }

    @Override
    protected void convert(BaseViewHolder helper, NavCatalogBean.CatalogListBean.NavigationListBean item) {
        TextView name = helper.getView(R.id.tv_quick_entry_name);
        name.setText(item.navigationContentName);
        if (isForex) {
            // Applying the colour through SkinManager instead of setting it directly lets a skin
            // change recolour the name as well; non-forex cells keep the layout's colour.
            SkinManager.get().setTextViewColor(name, R.color.widget_dialog_title);
        }
        ImageView icon = helper.getView(R.id.iv_quick_entry_icon);
        // Glide is bound to the icon view, so when a cell is recycled its earlier request on that
        // view is replaced by this one.
        Glide.with(icon).load(item.pictureUri).into(icon);
    }
}
