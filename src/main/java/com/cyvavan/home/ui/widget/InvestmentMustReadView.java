/*
 * Shows four horizontal news rows (new shares, two stock-focus rows, futures pioneer) and opens
 * web pages when items, titles or more buttons are tapped. The constructor inflates the layout
 * first. It then gives every row a layout manager and wires the header clicks, and only then
 * builds one adapter per row over its own list. Callers push content through setData with one of
 * the type constants. The items are copied, sorted newest first, have their send times reformatted
 * for display, and are written into the matching list in place. Item taps build a detail URL from
 * the tapped item, while header taps open a column list page.
 */
package com.cyvavan.home.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.cyvavan.R;
import com.cyvavan.base.ui.CommonWebViewActivity;
import com.cyvavan.base.utils.Constants;
import com.cyvavan.base.utils.DateUitls;
import com.cyvavan.databinding.LayoutInvestmentMustReadBinding;
import com.cyvavan.home.bean.RealTimeBean;
import com.cyvavan.home.ui.helper.BannerItemHelper;
import com.cyvavan.market.ui.adapter.InvMustReadViewAdapter;
import com.cyvavan.web.interactive.help.WebViewUrlConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 投资者必读
 */
public class InvestmentMustReadView extends LinearLayout implements View.OnClickListener {
    /**
     * Format that sendTime text must match to be parsed. Text that does not match parses to null
     * and is then skipped by both the ordering and the reformatting in sortList.
     */
    private static final String pattern = "yyyy-MM-dd HH:mm:ss";
    /**
     * Row selectors shared by setData and each adapter's setItemType. setData ignores any other
     * value.
     */
    public static final int NEW_SHARES_TYPE = 1;
    public static final int STOCK_FOCUS_1_TYPE = 2;
    public static final int STOCK_FOCUS_2_TYPE = 3;
    public static final int FUTURES_PIONEER_TYPE = 4;

    private LayoutInvestmentMustReadBinding binding;

    private LinearLayoutManager newSharesLayoutManager;
    private LinearLayoutManager stockFocus1LayoutManager;
    private LinearLayoutManager stockFocus2LayoutManager;
    private LinearLayoutManager futuresPioneerLayoutManager;

    private InvMustReadViewAdapter newSharesAdapter;
    private InvMustReadViewAdapter stockFocus1Adapter;
    private InvMustReadViewAdapter stockFocus2Adapter;
    private InvMustReadViewAdapter futuresPioneerAdapter;

    /**
     * Each list is the same instance its adapter was built with, and the item-click lambdas index
     * into it by position. So these lists are only ever cleared and refilled, never reassigned.
     */
    private List<RealTimeBean.ContentBean> newSharesData;
    private List<RealTimeBean.ContentBean> stockFocus1Data;
    private List<RealTimeBean.ContentBean> stockFocus2Data;
    private List<RealTimeBean.ContentBean> futuresPioneerData;

    public InvestmentMustReadView(Context context) {
        this(context, null);
    }

    public InvestmentMustReadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation attaches the layout to this view and must come before initView and initAdapter,
     * since both read views from binding. initView runs first so each RecyclerView has its layout
     * manager before its adapter is set.
     */
    public InvestmentMustReadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_investment_must_read,
                this, true);
        initView();
        initAdapter();
    }

    private void initView() {
        // Each row gets its own horizontal manager, because one LayoutManager can be attached to
        // only one RecyclerView.
        newSharesLayoutManager = new LinearLayoutManager(getContext());
        newSharesLayoutManager.setOrientation(HORIZONTAL);
        binding.rlNewShares.setLayoutManager(newSharesLayoutManager);
        stockFocus1LayoutManager = new LinearLayoutManager(getContext());
        stockFocus1LayoutManager.setOrientation(HORIZONTAL);
        binding.rlStockFocus1.setLayoutManager(stockFocus1LayoutManager);
        stockFocus2LayoutManager = new LinearLayoutManager(getContext());
        stockFocus2LayoutManager.setOrientation(HORIZONTAL);
        binding.rlStockFocus2.setLayoutManager(stockFocus2LayoutManager);
        futuresPioneerLayoutManager = new LinearLayoutManager(getContext());
        futuresPioneerLayoutManager.setOrientation(HORIZONTAL);
        binding.rlFuturesPioneer.setLayoutManager(futuresPioneerLayoutManager);

        // Every header and more button routes to onClick, which maps the view id to a column page.
        binding.newSharesMore.setOnClickListener(this);
        binding.stockFocusMore1.setOnClickListener(this);
        binding.stockFocusMore2.setOnClickListener(this);
        binding.futuresPioneerMore.setOnClickListener(this);
        binding.tvTitle.setOnClickListener(this);
        binding.tvMore.setOnClickListener(this);
        binding.newSharesTitle.setOnClickListener(this);
        binding.stockFocusTitle.setOnClickListener(this);
        binding.futuresPioneerTitle.setOnClickListener(this);
    }

    private void initAdapter() {
        newSharesData = new ArrayList<>();
        stockFocus1Data = new ArrayList<>();
        stockFocus2Data = new ArrayList<>();
        futuresPioneerData = new ArrayList<>();

        newSharesAdapter = new InvMustReadViewAdapter(newSharesData);
        newSharesAdapter.setItemType(NEW_SHARES_TYPE);
        stockFocus1Adapter = new InvMustReadViewAdapter(stockFocus1Data);
        stockFocus1Adapter.setItemType(STOCK_FOCUS_1_TYPE);
        stockFocus2Adapter = new InvMustReadViewAdapter(stockFocus2Data);
        stockFocus2Adapter.setItemType(STOCK_FOCUS_2_TYPE);
        futuresPioneerAdapter = new InvMustReadViewAdapter(futuresPioneerData);
        futuresPioneerAdapter.setItemType(FUTURES_PIONEER_TYPE);

        // The click position is read against the list's current contents, which stays consistent
        // because setData notifies the adapter after each refill. Each row passes its own news
        // type so the detail page matches the section.
        newSharesAdapter.setOnItemClickListener((adapter, view, position) -> gotoUrl(newSharesData.get(position).getRealtimeId(),
                newSharesData.get(position).getRealtimeSource(), Constants.NewsType.UNSCRAMBLE.toString()));
        stockFocus1Adapter.setOnItemClickListener((adapter, view, position) -> gotoUrl(stockFocus1Data.get(position).getRealtimeId(), stockFocus1Data.get(position).getRealtimeSource(),
                Constants.NewsType.FIND_STOCKS_HK.toString()));
        stockFocus2Adapter.setOnItemClickListener((adapter, view, position) -> gotoUrl(stockFocus2Data.get(position).getRealtimeId(), stockFocus2Data.get(position).getRealtimeSource(),
                Constants.NewsType.FIND_STOCKS_US.toString()));
        futuresPioneerAdapter.setOnItemClickListener((adapter, view, position) -> gotoUrl(futuresPioneerData.get(position).getRealtimeId(), futuresPioneerData.get(position).getRealtimeSource(),
                Constants.NewsType.INVESTMENT_PIONEER.toString()));

        binding.rlNewShares.setAdapter(newSharesAdapter);
        binding.rlStockFocus1.setAdapter(stockFocus1Adapter);
        binding.rlStockFocus2.setAdapter(stockFocus2Adapter);
        binding.rlFuturesPioneer.setAdapter(futuresPioneerAdapter);
    }

    /**
     * 设置数据
     *
     * @param data
     * @param type
     */
    public void setData(List<RealTimeBean.ContentBean> data, int type) {
        // sortList returns a new list, so the caller's list keeps its order. The bean objects
        // inside it are shared, though, and have their sendTime rewritten.
        List<RealTimeBean.ContentBean> contentBeans = sortList(data);
        switch (type) {
            case NEW_SHARES_TYPE:
                // Clearing and then adding keeps the adapter's list instance. notifyDataSetChanged
                // redraws the whole row because no per-item change is computed. An empty input
                // simply empties the row.
                newSharesData.clear();
                newSharesData.addAll(contentBeans);
                newSharesAdapter.notifyDataSetChanged();
                break;
            case STOCK_FOCUS_1_TYPE:
                stockFocus1Data.clear();
                stockFocus1Data.addAll(contentBeans);
                stockFocus1Adapter.notifyDataSetChanged();
                break;
            case STOCK_FOCUS_2_TYPE:
                stockFocus2Data.clear();
                stockFocus2Data.addAll(contentBeans);
                stockFocus2Adapter.notifyDataSetChanged();
                break;
            case FUTURES_PIONEER_TYPE:
                futuresPioneerData.clear();
                futuresPioneerData.addAll(contentBeans);
                futuresPioneerAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * 逆序排序
     *
     * @param data
     */
    public static List<RealTimeBean.ContentBean> sortList(List<RealTimeBean.ContentBean> data) {
        // Copying first leaves the argument's order untouched; the copy holds references to the
        // same beans.
        List<RealTimeBean.ContentBean> resultList = new ArrayList<>(data);
        if (CollectionUtils.isNotEmpty(resultList)) {
            // The arguments are swapped in Long.compare so a bean sent later sorts ahead of an
            // earlier one, giving newest first. When either time fails to parse, the pair is
            // reported as equal.
            Collections.sort(resultList, (realtimeListBean, t1) -> {
                Date date1 = TimeUtils.string2Date(realtimeListBean.getSendTime(), pattern);
                Date date2 = TimeUtils.string2Date(t1.getSendTime(), pattern);
                if (date1 != null && date2 != null) {
                    return Long.compare(date2.getTime(), date1.getTime());
                }
                return 0;
            });
        }
        // This loop must run after sorting, because the comparator parses the original
        // pattern-formatted text that this loop overwrites with DateUitls.getShowTime output.
        // Beans whose time does not parse keep their original text.
        for (RealTimeBean.ContentBean contentBean : resultList) {
            Date date = TimeUtils.string2Date(contentBean.getSendTime(), pattern);
            if (date != null) {
                contentBean.setSendTime(DateUitls.getShowTime(date.getTime()));
            }
        }
        return resultList;
    }

    /**
     * Writes each bean's sendTime at error level, tagged with this class's simple name, and then a
     * separator line.
     */
    private void getLog(List<RealTimeBean.ContentBean> resultList) {
        for (RealTimeBean.ContentBean contentBean : resultList) {
            LogUtils.eTag(getClass().getSimpleName(), "time:  " + contentBean.getSendTime());
        }
        LogUtils.eTag(getClass().getSimpleName(), "--------------------------------------------------");

    }

    /**
     * 跳转到详情
     * @param id
     * @param realtimeSource
     * @param realTimeBusinessType 根据类型跳转到不同的表页
     */
    private void gotoUrl(String id, String realtimeSource, String realTimeBusinessType) {
        // BannerItemHelper builds the detail URL from the news base, item id, source and business
        // type. The result then passes through WebViewUrlConfig.getUrl before the web activity is
        // started with it.
        String realTimeUrl = BannerItemHelper.getRealTimeUrl(WebViewUrlConfig.NEWS_URL, id,
                realtimeSource, realTimeBusinessType);
        CommonWebViewActivity.start(getContext(), WebViewUrlConfig.getUrl(realTimeUrl), true);
    }

    /**
     * 跳转到对应栏目的网页
     * @param realtimeBusinessType
     * @param subRealtimeBusinessType
     */
    private void gotoColumnUrl(String realtimeBusinessType, String subRealtimeBusinessType) {
        // A non-empty sub type becomes an extra query parameter, and an empty one adds nothing.
        // Example: FIND_STOCKS with FIND_STOCKS_HK gives NEWS_URL +
        // /investmentList?realtimeBusinessType=FIND_STOCKS&subRealtimeBusinessType=FIND_STOCKS_HK.
        if (!TextUtils.isEmpty(subRealtimeBusinessType)) {
            subRealtimeBusinessType = "&subRealtimeBusinessType=" + subRealtimeBusinessType;
        }
        String url = WebViewUrlConfig.NEWS_URL + "/investmentList?realtimeBusinessType=" + realtimeBusinessType + subRealtimeBusinessType;
        CommonWebViewActivity.start(getContext(), WebViewUrlConfig.getUrl(url), true);
    }

    @Override
    public void onClick(View v) {
        // Several ids share one column: tv_title and tv_more open the same IPO list as the
        // new-shares header. The stock-focus title opens the stock list with no market filter,
        // while each stock more button adds its HK or US filter.
        switch (v.getId()) {
            case R.id.futures_pioneer_more:
            case R.id.futures_pioneer_title:
                gotoColumnUrl("FIND_FUTURES", "");
                break;
            case R.id.new_shares_more:
            case R.id.new_shares_title:
            case R.id.tv_more:
            case R.id.tv_title:
                gotoColumnUrl("FIND_IPO", "");
                break;
            case R.id.stock_focus_more1:
                gotoColumnUrl("FIND_STOCKS", "FIND_STOCKS_HK");
                break;
            case R.id.stock_focus_more2:
                gotoColumnUrl("FIND_STOCKS", "FIND_STOCKS_US");
                break;
            case R.id.stock_focus_title:
                gotoColumnUrl("FIND_STOCKS", "");
                break;
            default:
                break;
        }
    }
}
