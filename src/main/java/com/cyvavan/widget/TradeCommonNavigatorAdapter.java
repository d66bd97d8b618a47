/*
 * Supplies the tab titles and the underline indicator for a MagicIndicator tab strip that drives
 * an optional ViewPager. Each title view shows one string from the list and takes the select
 * colour when the indicator reports it selected, then goes back on deselect. A click moves both
 * the pager and the indicator to that index. The second tab gets extra colouring for a count
 * written inside brackets.
 */
package com.cyvavan.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.cyvavan.R;
import com.selnerex.common.config.SettingConfig;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class TradeCommonNavigatorAdapter extends CommonNavigatorAdapter {

    private List<String> mTitleList;
    private ViewPager mViewPager;
    private MagicIndicator mMagicIndicator;

    /**
     * The theme is read once, when the adapter is created, so a later theme switch needs a new
     * adapter to change the selected colour.
     */
    private final int mSelectColor = Color.parseColor(SettingConfig.isNightTheme() ? "#E5E5E5" : "#121C32");
    private final int mUnSelectColor = Color.parseColor("#868E9E");

    public TradeCommonNavigatorAdapter(List<String> titleList, ViewPager viewPager, MagicIndicator magicIndicator) {
        mTitleList = titleList;
        mViewPager = viewPager;
        mMagicIndicator = magicIndicator;
    }

    @Override
    public int getCount() {
        // A null list yields zero tabs instead of failing.
        return mTitleList == null ? 0 : mTitleList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {

        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        // load custom layout
        titleView.setContentView(R.layout.view_trade_custom_title);
        final TextView titleText = (TextView) titleView.findViewById(R.id.tv_title_content);
        titleText.setTextColor(mUnSelectColor);
        // Only index 1 is styled. If its text holds a slash, the characters between the first "("
        // and the first "/" are coloured. For "Orders(3/5)", "(" is at 6 and "/" is at 8, so the
        // span covers index 7, the "3". Without a "(", indexOf gives -1 and the span starts at 0.
        // The "(" must come before the "/", because setSpan needs start not greater than end.
        if (index != 1) {
            titleText.setText(mTitleList.get(index));
        } else {
            String tab = mTitleList.get(index);
            if (tab.contains("/")) {
                SpannableStringBuilder spannable = new SpannableStringBuilder(tab);
                // 设置字体颜色
                spannable.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.color_today_entrust_cancel)), tab.indexOf("(") + 1, tab.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleText.setText(spannable);
            } else {
                titleText.setText(tab);
            }
        }
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(index);//点击指定序号对应的页面
                }
                // The indicator is told about the selection directly, so it updates even when no
                // ViewPager is attached. The zero offset parks it fully on the tab.
                mMagicIndicator.onPageSelected(index);
                mMagicIndicator.onPageScrolled(index, 0, 0);
            }
        });
        titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                titleText.setTextColor(mSelectColor);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                titleText.setTextColor(mUnSelectColor);
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed 10dp width set below, not at the tab width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setYOffset(ConvertUtils.dp2px(3));//距离底部的高度
        indicator.setRoundRadius(ConvertUtils.dp2px(2));
        indicator.setLineWidth(ConvertUtils.dp2px(10));//线条宽度
        indicator.setColors(context.getResources().getColor(R.color.color_3773E1));
        return indicator;
    }
}
