package com.cyvavan.trade.ui.fragment

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.cyvavan.R

/** One picture of the open-account page's banners. */
class OpenAccountBannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val image: ImageView = view.findViewById(R.id.iv_banner_trade_open_account)
}
