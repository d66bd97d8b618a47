/*
 * Displays operation advert images in a banner and sends a tap on one to its target screen.
 * setData keeps two lists that share positions: mData holds the raw beans the banner adapter
 * draws, and bannerItemBeans holds the BannerItemHelper.getList3 conversion that the click
 * listener navigates with. startBanner and stopBanner only forward to the banner widget, so the
 * host decides when it plays. The deprecated FundGoldChooseAdapter only sets item padding, and
 * this view never attaches it.
 */
package com.cyvavan.market.ui.widget.fundmarketview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvavan.R;
import com.cyvavan.databinding.ViewFundGoldChoooseBinding;
import com.cyvavan.home.bean.BannerItemBean;
import com.cyvavan.home.ui.helper.BannerItemHelper;
import com.cyvavan.market.bean.OperationAdvBannerBean;
import com.selnerex.common.utils.MToast;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

public class FundGoldChooseView extends LinearLayout {
    /**
     * Raw beans handed to the banner adapter; replaced as a whole on each non-empty setData.
     */
    private List<OperationAdvBannerBean> mData = new ArrayList<>();
    private  com.cyvavan.databinding.ViewFundGoldChoooseBinding binding;
    /**
     * Navigation form of mData, looked up by the same banner position when an item is tapped.
     */
    private List<BannerItemBean> bannerItemBeans = new ArrayList<>();
    public FundGoldChooseView(Context context) {
        this(context,null);
    }

    public FundGoldChooseView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FundGoldChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.view_fund_gold_chooose,this,true);
        initView();
        initBanner();
    }

    private void initBanner() {
        binding.banner.setVisibility(View.VISIBLE);
    }

    public void startBanner(){
        binding.banner.start();
    }
    public void stopBanner() {
        binding.banner.stop();
    }

    /**
     * A null or empty list returns at once, leaving the banner showing whatever it was given last.
     */
    public void setData(List<OperationAdvBannerBean> list) {
        if(CollectionUtils.isEmpty(list))
            return;
        // Both lists are cleared before refilling so a repeated call replaces rather than appends;
        // they must be filled from the same input so their positions keep matching.
        bannerItemBeans.clear();
        bannerItemBeans.addAll(BannerItemHelper.getList3(list));
        mData.clear();
        mData.addAll(list);

        // A new adapter is built on every call and set on the banner, together with a fresh
        // indicator and click listener.
        FundGoldChooseBannerAdapter adapter = new FundGoldChooseBannerAdapter(mData);

        binding.banner.setAdapter(adapter)
                .setIndicator(new RectangleIndicator(getContext()))
                .setOnBannerListener((data, position) -> {
                    try {
                        // The banner position indexes bannerItemBeans, not the data argument; any
                        // exception here, such as an index beyond that list or a top activity that
                        // is not a FragmentActivity, is caught and only a short toast is shown.
                        BannerItemBean listBean = bannerItemBeans.get(position);
                        BannerItemHelper.jump( (FragmentActivity) ActivityUtils.getTopActivity(), listBean);
                    }catch (Exception e){
                        MToast.makeShort("跳转失败");
                    }

                });
    }

    public class FundGoldChooseBannerAdapter extends BannerAdapter<OperationAdvBannerBean, FundGoldChooseBannerAdapter.BannerViewHolder> {

        public FundGoldChooseBannerAdapter(List<OperationAdvBannerBean> mData) {
            //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
            super(mData);
        }

        //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            View view = BannerUtils.getView(parent, R.layout.item_fund_advertising_banner);
            return new BannerViewHolder(view);
        }

        /**
         * Only the banner image is bound: it is loaded from getBanner() and center-cropped to fill
         * the item's ImageView.
         */
        @Override
        public void onBindView(BannerViewHolder holder, OperationAdvBannerBean data, int position, int size) {
            //绑定数据
            Glide.with(holder.imageView)
                    .load(data.getBanner())
                    .transform(new CenterCrop())
                    .into(holder.imageView);
        }

        class BannerViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public BannerViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.img);
            }
        }
    }


    /**
     * Binds no content from the bean; each row only receives the first-item inset handled below.
     */
    @Deprecated
    public static class FundGoldChooseAdapter extends BaseQuickAdapter<OperationAdvBannerBean, BaseViewHolder>{

        public FundGoldChooseAdapter(List<OperationAdvBannerBean> data) {
            super(R.layout.item_fund_gold_choose, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OperationAdvBannerBean item) {
            LinearLayout v_root = helper.getView(R.id.ll_root);
            // Only the layout position 0 sets a 15dp left padding. Every other position resets the
            // padding to zero.
            if (helper.getLayoutPosition() == 0) {
                v_root.setPadding(SizeUtils.dp2px(15), 0, 0, 0);
            } else {
                v_root.setPadding(0, 0, 0, 0);
            }
        }
    }

    private void initView() {

    }
}
