/*
 * Shows each navigation entry as a label plus an icon that Glide loads asynchronously from
 * pictureUri into the row's ImageView, using the adapter's context; on recycled rows Glide
 * replaces the view's earlier request.
 */
package com.cyvavan.trade.ui.adapter.fund

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvavan.R
import com.cyvavan.home.bean.NavCatalogBean

class FundAccountMenuAdapter(
        data: MutableList<NavCatalogBean.CatalogListBean.NavigationListBean>) : BaseQuickAdapter<NavCatalogBean.CatalogListBean.NavigationListBean, BaseViewHolder>(R.layout.item_fund_account_menu, data) {

    override fun convert(helper: BaseViewHolder, item: NavCatalogBean.CatalogListBean.NavigationListBean) {
        helper.setText(R.id.tv_fund_account_menu, item.navigationContentName)
        val iv: ImageView = helper.getView(R.id.iv_fund_account_menu)
        Glide.with(mContext).load(item.pictureUri).into(iv)
    }
}
