/*
 * Shows investment articles in a horizontal RecyclerView under a strip of tab titles read from a
 * string array. A tab click stores mTabIndex, selects that title and calls the registered
 * listener. The view never loads articles itself; they arrive only through setData with an item
 * type. mTabIndex chooses the news type used by the header's column link and by article links, and
 * also the analytics names sent on item clicks. sortList returns a newest-first copy and rewrites
 * each parseable send time into display text.
 */
package com.cyvavan.home.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.cyvavan.R;
import com.cyvavan.base.ui.CommonWebViewActivity;
import com.cyvavan.base.utils.Constants;
import com.cyvavan.base.utils.DateUitls;
import com.cyvavan.base.utils.sensors.SensorsSdkUtil;
import com.cyvavan.databinding.ViewInvestmentInternalReferenceBinding;
import com.cyvavan.home.bean.RealTimeBean;
import com.cyvavan.home.ui.helper.BannerItemHelper;
import com.cyvavan.market.ui.adapter.InvMustReadViewAdapter;
import com.cyvavan.web.interactive.help.WebViewUrlConfig;
import com.selnerex.common.utils.ButtonUtil;
import com.wind.me.xskinloader.SkinManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class InvestmentInternalReferenceView extends LinearLayout {

    /**
     * Item types passed to the adapter's setItemType; the adapter starts with NEW_SHARES_TYPE
     * until setData supplies another.
     */
    public static final int NEW_SHARES_TYPE = 1;//新股解读
    public static final int STOCK_FOCUS_1_TYPE = 2;//股市聚焦
    public static final int STOCK_FOCUS_2_TYPE = 3;//股市聚焦
    public static final int FUTURES_PIONEER_TYPE = 4;//期货先锋
    /**
     * Format that sendTime must match to be sorted and reformatted.
     */
    private static final String pattern = "yyyy-MM-dd HH:mm:ss";
    private ViewInvestmentInternalReferenceBinding binding;
    /**
     * Replaced in initView by a fixed-size list backed by the resource array.
     */
    private List<String> titleTab = new ArrayList<>();
    private InvMustReadViewAdapter mAdapter;
    /**
     * The adapter is built with this list object; setData refills it in place.
     */
    private List<RealTimeBean.ContentBean> mData = new ArrayList<>();
    private OnInvestmentClickListener mListener;

    /**
     * Starts at 0 and changes only on a tab click, so tab 0 is used until then.
     */
    private int mTabIndex = 0;

    public InvestmentInternalReferenceView(Context context) {
        this(context, null);
    }

    public InvestmentInternalReferenceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvestmentInternalReferenceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the layout root becomes a child of this LinearLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_investment_internal_reference, this, true);
        initView();
    }

    public void initView() {
        // Must be loaded before initMagicIndicator, because the navigator's count and title text
        // read titleTab.
        titleTab = Arrays.asList(getResources().getStringArray(R.array.investment_internal_reference_tab));
        binding.rlTitle.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // An empty sub-column means no sub-type parameter is added to the list URL.
                gotoColumnUrl(getNewsType(), "");
                SensorsSdkUtil.get().addAppClickCustomProperties(v , "Index_SC_TZNC_GD", "更多", "second_column","Index_FC_TZNC","投资内参","Index_SC_TZNC_GD","更多");
            }
        });

        initRecyclerView();

        initMagicIndicator();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new InvMustReadViewAdapter(mData);
        mAdapter.setItemType(NEW_SHARES_TYPE);
        mAdapter.setOnItemClickListener((adapter, view, position)->{
                // Repeated fast clicks are ignored before any tracking or navigation happens.
                if (ButtonUtil.isFastDoubleClick()) return;
            String localPageNameName;
            String sectionSubName;
                // Tab 1 maps to stock focus and tab 0 to new shares; any other index, such as 2,
                // falls to the futures names.
                switch (mTabIndex) {
                    case 1:
                        sectionSubName="股市聚焦";
                        localPageNameName="Index_SC_TZNC_GSJJ";
                        break;
                    case 0:
                        sectionSubName="新股解读";
                        localPageNameName="Index_SC_TZNC_XGJD";
                        break;
                    default:
                        sectionSubName="期货先锋";
                        localPageNameName="Index_SC_TZNC_QHXF";
                }
                SensorsSdkUtil.get().addAppClickCustomProperties(view , "article_list", "文章", "article_list","Index_FC_TZNC","投资内参",localPageNameName,sectionSubName);
            // position indexes mData, the same list the adapter displays.
            gotoUrl(mData.get(position).getRealtimeId(),mData.get(position).getRealtimeSource(), getNewsType());
        });//子项点击事件
        binding.mRecyclerView.setAdapter(mAdapter);
    }

    private String getNewsType() {
        String reqType;
        // For tabs 0, 1 and 2 this gives UNSCRAMBLE, FOCUS and INVESTMENT_PIONEER; any other index
        // falls to FOCUS.
        switch (mTabIndex) {
            case 2:
                reqType = Constants.NewsType.INVESTMENT_PIONEER.toString();
                break;
            case 0:
                reqType = Constants.NewsType.UNSCRAMBLE.toString();
                break;
            default:
                reqType = Constants.NewsType.FOCUS.toString();
        }
        return reqType;
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleTab.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // load custom layout
                commonPagerTitleView.setContentView(R.layout.view_investment_tab);
                final TextView tvTitle = commonPagerTitleView.findViewById(R.id.tv_title);
                tvTitle.setText(titleTab.get(index));
                commonPagerTitleView.setOnClickListener(v -> {
                    // No ViewPager is bound to this indicator, so the title selection has to be
                    // pushed to it by hand.
                    binding.magicIndicator.onPageSelected(index);
                    // Only the index is stored here; the shown list stays the same until someone
                    // calls setData.
                    mTabIndex = index;
                    if (mListener != null) {
                        mListener.onTabClick(v,index);
                    }
                });
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        SkinManager.get().setViewBackground(tvTitle, R.drawable.home_investment_title_bg);
                        SkinManager.get().setTextViewColor(tvTitle, R.color.color_3773E1);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        // The deselected background uses a colour resource, the selected one a
                        // drawable.
                        SkinManager.get().setViewBackground(tvTitle, R.color.background_color1);
                        SkinManager.get().setTextViewColor(tvTitle, R.color.color_indicator_title_text_color_normal);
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
                // No indicator is drawn; the selected tab shows only through its background and
                // text colour.
                return null;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
    }


    public void setData(List<RealTimeBean.ContentBean> data, int type) {
        // Works on a sorted copy with reformatted times, so the caller's list order is left as it
        // was.
        List<RealTimeBean.ContentBean> newList = sortList(data);
        // The type is set before the notify so that rebound items use the new layout type.
        mAdapter.setItemType(type);
        mData.clear();
        mData.addAll(newList);
        mAdapter.notifyDataSetChanged();
        // Returns to the start so a new tab's list is not shown at the old scroll offset.
        binding.mRecyclerView.scrollToPosition(0);
    }

    private void gotoUrl(String id, String soruce, String colum) {
        String realTimeUrl = BannerItemHelper.getRealTimeUrl(WebViewUrlConfig.NEWS_URL, id, soruce, colum);
        CommonWebViewActivity.start(getContext(), WebViewUrlConfig.getUrl(realTimeUrl), true);
    }

    private void gotoColumnUrl( String column,String subColumn) {
        // With column C and sub-column S, the URL ends in
        // "?realtimeBusinessType=C&subRealtimeBusinessType=S"; with an empty S it ends at C.
        if (!TextUtils.isEmpty(subColumn)) {
            subColumn = "&subRealtimeBusinessType=" + subColumn;
        }
        String url = WebViewUrlConfig.NEWS_URL + "/investmentList?realtimeBusinessType=" + column + subColumn;
        CommonWebViewActivity.start(getContext(), WebViewUrlConfig.getUrl(url), true);
    }

    /**
     * 降序
     *
     * @param contentBeanList
     */
    public static List<RealTimeBean.ContentBean> sortList(List<RealTimeBean.ContentBean> contentBeanList) {
        // A new list, so sorting leaves the caller's order alone; a null argument throws from the
        // ArrayList constructor.
        List<RealTimeBean.ContentBean> value = new ArrayList<>(contentBeanList);
        if (CollectionUtils.isNotEmpty(value)) {
            Collections.sort(value, (o1, o2) -> {
                Date date1 = TimeUtils.string2Date(o1.getSendTime(), pattern);
                Date date2 = TimeUtils.string2Date(o2.getSendTime(), pattern);
                // A time that does not parse compares as equal to any other, and Collections.sort
                // is stable, so such items stay where the order leaves them.
                if (date1 == null || date2 == null) {
                    return 0;
                }
                // The arguments are reversed to get descending order: a bean sent at 10:00 comes
                // before one sent at 09:00.
                return Long.compare(date2.getTime(), date1.getTime());
            });
        }
        // Runs after the sort, which needs the original pattern. The bean objects are the
        // caller's, so the caller also sees the rewritten sendTime.
        for (RealTimeBean.ContentBean bean : value) {
            Date date = TimeUtils.string2Date(bean.getSendTime(), pattern);
            if (date != null) {
                bean.setSendTime(DateUitls.getShowTime(date.getTime()));
            }
        }
        return value;
    }

    /**
     * Called on every tab click with the tapped title's index.
     */
    public interface OnInvestmentClickListener {
        void onTabClick(View view, int position);
    }

    public void setOnInvestmentClickListener(OnInvestmentClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Tab index of the last click, or 0 if no tab has been clicked.
     */
    public int getTabIndex() {
        return mTabIndex;
    }
}
