/*
 * Shows a list of fund news items, newest first, with a header that can open the full news page.
 * Both setData overloads pass the items through sortList, which orders them by sendTime and
 * rewrites that field into a display string before the adapter reads it. Only the list overload
 * decides, through isNavigate, whether the header's right-hand part shows and whether tapping the
 * title navigates. Tapping an item records it as read in CacheHelper, redraws that row in the read
 * colour and opens the item's page in CommonWebViewActivity.
 */
package com.cyvavan.market.ui.widget.fundmarketview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvavan.R;
import com.cyvavan.base.ui.CommonWebViewActivity;
import com.cyvavan.base.utils.Constants;
import com.cyvavan.base.utils.DateUitls;
import com.cyvavan.databinding.ViewFundInformationBinding;
import com.cyvavan.home.bean.RealTimeBean;
import com.cyvavan.home.ui.helper.BannerItemHelper;
import com.cyvavan.home.ui.helper.CacheHelper;
import com.cyvavan.web.interactive.help.WebViewUrlConfig;
import com.selnerex.common.config.DictKeyManger;
import com.selnerex.common.utils.ButtonUtil;
import com.wind.me.xskinloader.SkinManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class FundInformationView extends LinearLayout {
    private List<RealTimeBean.ContentBean> mData = new ArrayList<>();
    private  com.cyvavan.databinding.ViewFundInformationBinding binding;
    private FundInformationListAdapter mAdapter;
    /**
     * False until the list setData receives more than two items; the title click listener checks
     * it before opening the news page.
     */
    private boolean isNavigate;
    /**
     * Format used to parse sendTime in sortList.
     */
    private static final String pattern="yyyy-MM-dd HH:mm:ss";
    public FundInformationView(Context context) {
        this(context,null);
    }

    public FundInformationView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FundInformationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.view_fund_information,this,true);
        initView();
    }

    private void initView() {
        binding.includeFundColumn.tvTitle.setText(StringUtils.getString(R.string.fund_information));
        binding.includeFundColumn.rlTitle.setOnClickListener(v -> {
            if(!isNavigate)
                return;
            CommonWebViewActivity.start(getContext(), DictKeyManger.getInstance().getUrlToDictData("fundNews"),true);
        });
        mAdapter = new FundInformationListAdapter(mData);
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // When ButtonUtil reports a fast double click for the 1500 interval, the tap is
            // ignored and nothing is marked read or opened.
            if (ButtonUtil.isFastDoubleClick(1500)) {
                return;
            }
            RealTimeBean.ContentBean dataBean = mData.get(position);
            // The read mark is stored before notifyItemChanged so that the rebind in convert sees
            // it and paints the title grey.
            CacheHelper.cacheNewListReadData(dataBean.getRealtimeId());
            adapter.notifyItemChanged(position);
            String realTimeUrl = BannerItemHelper.getRealTimeUrl(WebViewUrlConfig.NEWS_URL, dataBean.getRealtimeId(), dataBean.getRealtimeSource(), Constants.NewsType.FIND_NEWS.toString());
            CommonWebViewActivity.start(getContext(), WebViewUrlConfig.getUrl(realTimeUrl), true);
        });
    }

    /**
     * Unlike the list overload, this one leaves llRight and isNavigate as they were; an empty
     * content list keeps the current items.
     */
    public void setData(RealTimeBean bean) {
        List<RealTimeBean.ContentBean> list = bean.getContent();
        if(CollectionUtils.isEmpty(list))
            return;

        mData.clear();
        mData.addAll(sortList(list));
       mAdapter.notifyDataSetChanged();
    }
    public void setData(List<RealTimeBean.ContentBean> list) {
        if(CollectionUtils.isEmpty(list))
            return;
        // With two items or fewer the right-hand header part is hidden and title taps do nothing;
        // three items, for example, show it and enable navigation.
        if(list.size()<=2) {
            binding.includeFundColumn.llRight.setVisibility(GONE);
            isNavigate = false;
        }else {
            binding.includeFundColumn.llRight.setVisibility(VISIBLE);
            isNavigate = true;
        }

        mData.clear();
        mData.addAll(sortList(list));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 排序
     * @param list
     */
    public static List<RealTimeBean.ContentBean> sortList(List<RealTimeBean.ContentBean> list){
        // Sorts a shallow copy, so the caller's list order is untouched, but the beans themselves
        // are shared and get modified below.
        List<RealTimeBean.ContentBean> sortList = new ArrayList<>(list);
        if (CollectionUtils.isNotEmpty(sortList)) {
            // Newest first: the arguments to Long.compare are swapped, so an item whose parsed
            // time is later gets a negative result and sorts ahead.
            Collections.sort(sortList, (o1, o2) -> {
                Date date1 = TimeUtils.string2Date(o1.getSendTime(), pattern);
                Date date2 = TimeUtils.string2Date(o2.getSendTime(), pattern);
                if (date1 != null && date2 != null) {
                    final long date11 = date1.getTime();
                    final long date22 = date2.getTime();
                    return Long.compare(date22, date11);
                }
                // If either sendTime is missing or fails to parse with pattern, the pair is
                // treated as equal.
                return 0;
            });
        }

        // Runs after sorting because the display string replaces the parseable time; a later
        // sortList call on the same beans only orders them if that string still parses with
        // pattern.
        for (RealTimeBean.ContentBean bean : sortList) {
            Date date = TimeUtils.string2Date(bean.getSendTime(), pattern);
            if (date != null) {
                bean.setSendTime(DateUitls.getShowTime(date.getTime()));
            }
        }
        return sortList;

    }

    public static class FundInformationListAdapter extends BaseQuickAdapter<RealTimeBean.ContentBean, BaseViewHolder> {

        public FundInformationListAdapter( List<RealTimeBean.ContentBean> data) {
            super(R.layout.item_fund_information_content, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RealTimeBean.ContentBean item) {
            // sortList has already turned sendTime into the display string.
            String showTime = item.getSendTime();
             // The divider view_line is shown on every row except the last, and a blank title or
             // author is replaced by the none2 placeholder.
             helper.setGone(R.id.view_line,helper.getLayoutPosition()!=getData().size()-1).setText(R.id.tv_title, stringIsEmpty(item.getRealtimeTitle()))
                    .setText(R.id.tv_time, showTime).setText(R.id.tv_source, stringIsEmpty(item.getRealtimeAuthor()));
            Glide.with(mContext)
                    .load(item.getCoverUri())
                    .transform(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(6)))
                    .into((ImageView) helper.getView(R.id.iv_content_bg));
            TextView textView = helper.getView(R.id.tv_title);

            // Items already opened, as recorded by CacheHelper, get a fixed grey title; others
            // take text_color1 through SkinManager so the colour follows the active skin.
            if (CacheHelper.isReadNewList(item.getRealtimeId())) {
                textView.setTextColor(Color.parseColor("#868E9E"));
            } else {
                SkinManager.get().setTextViewColor(textView, R.color.text_color1);
            }

        }
        private String stringIsEmpty(String empty) {
            return TextUtils.isEmpty(empty) ? StringUtils.getString(R.string.none2) : empty;
        }
    }
}
