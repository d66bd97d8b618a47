/*
 * Shows a row of numbered hot-spot titles above a ViewPager, with one page per article. setData
 * fills two lists in the same order: the beans, which supply title text and click targets, and one
 * HotSpotsReadingItem view per bean, which the pager adapter shows. ViewPagerHelper links the
 * pager to the title strip, so swiping changes which title is highlighted, and a title click moves
 * the pager. Tapping a page opens that article in a web activity. updateMarketData passes quotes
 * on to every item view.
 */
package com.cyvavan.home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.cyvavan.R;
import com.cyvavan.base.ui.CommonWebViewActivity;
import com.cyvavan.base.utils.Constants;
import com.cyvavan.base.utils.sensors.SensorsSdkUtil;
import com.cyvavan.databinding.ViewHotSpotsReadingBinding;
import com.cyvavan.home.bean.RealTimeBean;
import com.cyvavan.home.ui.adapter.HotSpotsReadingAdapter;
import com.cyvavan.home.ui.helper.BannerItemHelper;
import com.cyvavan.market.bean.SnapShotQuote;
import com.cyvavan.web.interactive.help.WebViewUrlConfig;
import com.selnerex.common.utils.ButtonUtil;
import com.wind.me.xskinloader.SkinManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class HotSpotsReadingView extends FrameLayout {

    private ViewHotSpotsReadingBinding mBinding;
    /**
     * Beans with nulls removed; index i here is title i and page i.
     */
    private List<RealTimeBean.ContentBean> mContentBeanList = new ArrayList<>();
    /**
     * This list object is passed to the adapter's constructor, so setData clears and refills it in
     * place and never assigns a new list.
     */
    private List<HotSpotsReadingItem> mHotSpotsReadingItemViewList = new ArrayList<>();
    private HotSpotsReadingAdapter mAdapter;
    private CommonNavigator mCommonNavigator;

    public HotSpotsReadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot set to true, the inflated layout becomes a child of this FrameLayout.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_hot_spots_reading, this, true);
        initView();
        initAdapter();
    }

    private void initView() {
        // Keeps two pages on each side of the current one alive, so nearby item views are not
        // destroyed while the user swipes.
        mBinding.viewpagerHotSpotsReading.setOffscreenPageLimit(2);
        mBinding.tvHotSpotsReadingMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns at once when ButtonUtil flags this click as a repeat on the same view id
                // within the 1000 ms window.
                if (ButtonUtil.isFastDoubleClick(R.id.tv_hot_spots_reading_more, 1000)) {
                    return;
                }
                SensorsSdkUtil.get().addAppClickCustomProperties(v, "Index_SC_RDJD_GD", "更多", "second_column","Index_FC_RDJD","热点解读","Index_SC_RDJD_GD","更多");

                // NEWS_URL plus "/hotspot" goes through WebViewUrlConfig.getUrl before it opens,
                // the same target as the see-more link.
                String url = WebViewUrlConfig.NEWS_URL + "/hotspot";
                CommonWebViewActivity.start(getContext(), WebViewUrlConfig.getUrl(url), true);
            }
        });

        mBinding.viewpagerHotSpotsReading.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The see-more link shows only on the last page. With four items it shows at
                // position 3. With an empty list, size minus one is -1, which no position matches.
                if (position == mHotSpotsReadingItemViewList.size() - 1) {
                    mBinding.tvHotSpotsReadingSeeMore.setVisibility(VISIBLE);
                } else {
                    mBinding.tvHotSpotsReadingSeeMore.setVisibility(GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mBinding.tvHotSpotsReadingSeeMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtil.isFastDoubleClick(R.id.tv_hot_spots_reading_see_more, 1000)) {
                    return;
                }
                String url = WebViewUrlConfig.NEWS_URL + "/hotspot";
                CommonWebViewActivity.start(getContext(), WebViewUrlConfig.getUrl(url), true);
            }
        });
    }

    private void initAdapter() {
        mCommonNavigator = new CommonNavigator(getContext());

        // Adjust mode makes the titles share the strip's width rather than scroll.
        mCommonNavigator.setAdjustMode(true);
        mCommonNavigator.setSkimOver(true);

        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The title count follows the bean list, so setData must call notifyDataSetChanged
                // for the strip to rebuild.
                return mContentBeanList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // load custom layout
                commonPagerTitleView.setContentView(R.layout.view_hot_spots_reading_title);
                final TextView tvIndex = commonPagerTitleView.findViewById(R.id.tv_hot_spots_reading_title_index);
                final TextView tvContent = commonPagerTitleView.findViewById(R.id.tv_hot_spots_reading_title_content);
                // Numbers shown are 1-based: the title at position 0 shows "1".
                tvIndex.setText(String.valueOf(i + 1));
                tvContent.setText(mContentBeanList.get(i).getRealtimeTitle());

                commonPagerTitleView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only moves the pager; the bound helper then reports the new page back to
                        // the navigator, which restyles the titles.
                        mBinding.viewpagerHotSpotsReading.setCurrentItem(i);
                    }
                });

                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Styling goes through SkinManager and not direct setters, so the colours
                        // follow the active skin.
                        SkinManager.get().setViewBackground(tvIndex, R.drawable.hot_spots_read_title_index_bg_selected);
                        SkinManager.get().setTextViewColor(tvIndex, R.color.color_FFFFFF);
                        SkinManager.get().setTextViewColor(tvContent, R.color.color_main_tv);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        SkinManager.get().setViewBackground(tvIndex, R.drawable.hot_spots_read_title_index_bg_unselected);
                        SkinManager.get().setTextViewColor(tvIndex, R.color.hot_spots_title_text_color_unselected);
                        SkinManager.get().setTextViewColor(tvContent, R.color.color_list_sub_tv);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn; the selected title is shown only by its colours and index
                // background.
                return null;
            }
        });

        mBinding.magicIndicatorHotSpotsReading.setNavigator(mCommonNavigator);

        // Forwards the pager's scroll and selection events to the title strip.
        ViewPagerHelper.bind(mBinding.magicIndicatorHotSpotsReading, mBinding.viewpagerHotSpotsReading);

        mAdapter = new HotSpotsReadingAdapter(mHotSpotsReadingItemViewList);
        // position indexes mContentBeanList, which works because setData builds both lists from
        // the same filtered beans in the same order.
        mAdapter.setOnItemClickListener((view, position) -> {
            if (ButtonUtil.isFastDoubleClick(R.id.cl_item_hot_spots_reading, 1000)) {
                return;
            }
            SensorsSdkUtil.get().addAppClickCustomProperties(view , "article_list", "文章", "article_list","Index_FC_RDJD","热点解读");
            if (mContentBeanList.get(position) != null) {
                // The article URL is built from NEWS_URL, the bean's id and source, and the
                // HOTSPOT news type.
                String realTimeUrl = BannerItemHelper.getRealTimeUrl(WebViewUrlConfig.NEWS_URL, mContentBeanList.get(position).getRealtimeId(), mContentBeanList.get(position).getRealtimeSource(), Constants.NewsType.HOTSPOT.toString());
                CommonWebViewActivity.start(getContext(), WebViewUrlConfig.getUrl(realTimeUrl), true);
            }
        });
        mBinding.viewpagerHotSpotsReading.setAdapter(mAdapter);
    }

    /**
     * Copies the non-null entries into this view's own lists. A null data list throws a
     * NullPointerException.
     */
    public void setData(List<RealTimeBean.ContentBean> data) {
        // First pass: copy the beans and skip null entries.
        mContentBeanList.clear();
        for (RealTimeBean.ContentBean contentBean : data) {
            if (contentBean != null) {
                mContentBeanList.add(contentBean);
            }
        }

        mHotSpotsReadingItemViewList.clear();
        for (RealTimeBean.ContentBean contentBean : mContentBeanList) {
            if (contentBean != null) {
                // One new item view per bean, created with no attributes, so earlier item views
                // are dropped.
                HotSpotsReadingItem hotSpotsReadingItem = new HotSpotsReadingItem(getContext(), null);
                hotSpotsReadingItem.setData(contentBean);
                mHotSpotsReadingItemViewList.add(hotSpotsReadingItem);
            }
        }
        // Setting the same adapter again makes the pager throw away its old pages and read the
        // refilled list.
        mBinding.viewpagerHotSpotsReading.setAdapter(mAdapter);
        mCommonNavigator.notifyDataSetChanged();
        // Marks title 0 as selected by hand so the strip matches the pager, which is back on its
        // first page after the reset.
        mCommonNavigator.onPageSelected(0);
    }

    /**
     * Passes the same quote to each current item view; nothing happens before setData has added
     * any.
     */
    public void updateMarketData(SnapShotQuote marketData) {
        for (int i = 0; i < mHotSpotsReadingItemViewList.size(); i++) {
            mHotSpotsReadingItemViewList.get(i).updateMarketData(marketData);
        }
    }
}
