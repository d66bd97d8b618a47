/*
 * Supplies the tab titles and the underline indicator for a MagicIndicator CommonNavigator bound
 * to either a ViewPager or a ViewPager2. Each tab inflates view_trade_custom_title and shows one
 * entry of mTitleList. Tapping a tab moves whichever pager was given to that index. The library's
 * select and deselect callbacks swap the title colour through SkinManager. Only one pager field is
 * ever set, depending on the constructor, so the click handler checks both for null.
 */
package com.cyvavan.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ConvertUtils;
import com.cyvavan.R;
import com.wind.me.xskinloader.SkinManager;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class CommonNavigatorAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {

    /**
     * Exactly one of these two is non-null, according to the constructor that was used.
     */
    ViewPager mViewPager;
    ViewPager2 mViewPager2;

    List<String> mTitleList;
    MagicIndicator mMagicIndicator;

    public CommonNavigatorAdapter(List<String> titleList, ViewPager viewPager, MagicIndicator mMagicIndicator) {
        this.mTitleList = titleList;
        this.mViewPager = viewPager;
        this.mMagicIndicator = mMagicIndicator;
    }

    public CommonNavigatorAdapter(List<String> titleList, ViewPager2 mViewPager2, MagicIndicator mMagicIndicator) {
        this.mTitleList = titleList;
        this.mViewPager2 = mViewPager2;
        this.mMagicIndicator = mMagicIndicator;
    }

    @Override
    public int getCount() {
        // A null title list yields zero tabs instead of throwing.
        return mTitleList == null ? 0 : mTitleList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.view_trade_custom_title);
        final TextView titleView = commonPagerTitleView.findViewById(R.id.tv_title_content);
        // The index comes from the navigator, so the list must still hold at least getCount()
        // entries when tabs are built.
        titleView.setText(mTitleList.get(index));
        // index is captured as final, so each tab always jumps to its own position.
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(index);
                }
                if (mViewPager2 != null) {
                    mViewPager2.setCurrentItem(index);
                }
            }
        });
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                // Selected and deselected colours are the only title states; onLeave and onEnter
                // do nothing, so the colour changes in one step, not gradually while swiping.
                SkinManager.get().setTextViewColor(titleView, R.color.color_main_tv);

            }

            @Override
            public void onDeselected(int index, int totalCount) {
                SkinManager.get().setTextViewColor(titleView, R.color.color_trade_tv_secondary);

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
        LinePagerIndicator indicator = new LinePagerIndicator(context);

        //设置指示器宽度模式
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        //设置指示器纵向偏移
        indicator.setYOffset(ConvertUtils.dp2px(3));
        //设置指示器圆角半径
        indicator.setRoundRadius(ConvertUtils.dp2px(2));
        //设置指示器线条宽度
        indicator.setLineWidth(ConvertUtils.dp2px(10));
        //设置指示器线条颜色
        indicator.setColors(context.getResources().getColor(R.color.color_3773E1));
        return indicator;
    }
}
