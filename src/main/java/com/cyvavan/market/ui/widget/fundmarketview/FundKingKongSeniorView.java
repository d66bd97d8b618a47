/*
 * Shows up to eight navigation shortcuts in a four-column grid and opens the matching destination
 * when one is tapped. The entries are read once, at construction, from the first catalog that
 * NavCatalogUtils returns for the "fund_quotes" key; nothing in this view refreshes them later.
 */
package com.cyvavan.market.ui.widget.fundmarketview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvavan.R;
import com.cyvavan.base.helper.NavCatalogUtils;
import com.cyvavan.databinding.ViewFundKingKongSeniorBinding;
import com.cyvavan.home.bean.NavCatalogBean;
import com.cyvavan.home.ui.helper.JumpHelper;

import java.util.ArrayList;
import java.util.List;

public class FundKingKongSeniorView extends LinearLayout {
    private List<NavCatalogBean.CatalogListBean.NavigationListBean> mData = new ArrayList<>();
    private  com.cyvavan.databinding.ViewFundKingKongSeniorBinding binding;
    private FundKingKongAdapter mAdapter;
    public FundKingKongSeniorView(Context context) {
        this(context,null);
    }

    public FundKingKongSeniorView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FundKingKongSeniorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.view_fund_king_kong_senior,this,true);
        initView();
    }

    private void initView() {
        List<NavCatalogBean.CatalogListBean> catalogListBeans = NavCatalogUtils.getData("fund_quotes");
        // With no catalogs, or a first catalog without navigation entries, the view returns before
        // creating the adapter, so the grid stays empty and mAdapter stays null.
        if(CollectionUtils.isEmpty(catalogListBeans)||CollectionUtils.isEmpty(catalogListBeans.get(0).navigationList))
            return;
        List<NavCatalogBean.CatalogListBean.NavigationListBean> list = catalogListBeans.get(0).navigationList;
        // Caps the grid at eight entries: a list of eleven fills two rows of four with its first
        // eight, while a list of five shows one full row and a single entry on the second.
        int max = 8;

        for (NavCatalogBean.CatalogListBean.NavigationListBean item : list) {
            if(max>0){
                max--;
                mData.add(item);
            }else break;
        }
        mAdapter = new FundKingKongAdapter(mData);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        binding.mRecyclerView.setLayoutManager(gridLayoutManager);
        binding.mRecyclerView.setAdapter(mAdapter);
        // The click position indexes mData, which holds exactly the capped entries the adapter
        // shows.
        mAdapter.setOnItemClickListener((adapter, view, position) -> JumpHelper.jump(ActivityUtils.getTopActivity(),mData.get(position)));
    }


    public class FundKingKongAdapter extends BaseQuickAdapter<NavCatalogBean.CatalogListBean.NavigationListBean, BaseViewHolder> {

        public FundKingKongAdapter(List<NavCatalogBean.CatalogListBean.NavigationListBean> data) {
            super(R.layout.item_fund_market_king_senior, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NavCatalogBean.CatalogListBean.NavigationListBean item) {
            // Each cell shows the entry's name and loads its icon from pictureUri with Glide,
            // without any transform.
            helper.setText(R.id.tv_name,item.navigationContentName);
            ImageView img_icon = helper.getView(R.id.img_icon);
            Glide.with(mContext)
                    .load(item.pictureUri)
                    .into(img_icon);

        }
    }


}
