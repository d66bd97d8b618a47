/*
 * Drives the home discovery screen: a pull-to-refresh news feed whose header holds banners, a
 * fast-news ticker, daily stock picks, hotspot reading, research, investment feeds and the
 * new-share dark-disk strip. View models are created in initViewModel, the header and the first
 * network observers in uiSetting, and the remaining feeds and observers in initData; most
 * callbacks write straight into mHomeHeader, so it must exist before data arrives. Whenever a
 * section receives stocks, findRangeList rebuilds one deduplicated subscription set, pushMap,
 * grouped by quote type. sendPush subscribes that set only while the page is visible, and
 * cancelPush drops it on hide, scroll or refresh. Snapshot pushes are then fanned out to every
 * section that shows prices, and a 20-second throttle reloads the sections when the page is shown
 * again.
 */
package com.cyvavan.home.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.cyvavan.R;
import com.cyvavan.base.initialization.CyvavanDatabaseManager;
import com.cyvavan.base.listener.OnAvoidDoubleClickListener;
import com.cyvavan.base.ui.CommonWebViewActivity;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.base.ui.LazyFragment;
import com.cyvavan.base.utils.AppStatusBarUtil;
import com.cyvavan.base.utils.AutoDeviceUtils;
import com.cyvavan.base.utils.Constants;
import com.cyvavan.base.utils.sensors.SensorsBrowseEvent;
import com.cyvavan.base.utils.sensors.SensorsOtherEvent;
import com.cyvavan.base.utils.sensors.SensorsSdkUtil;
import com.cyvavan.base.viewmodel.ShareViewModel;
import com.cyvavan.dao.ContractDataManger;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.databinding.FragmentHomeBinding;
import com.cyvavan.home.bean.BannerItemBean;
import com.cyvavan.home.bean.FastNewsResult;
import com.cyvavan.home.bean.HomeNewsListBean;
import com.cyvavan.home.bean.HomeNewsListResult;
import com.cyvavan.home.bean.NavCatalogBean;
import com.cyvavan.home.bean.OpenOperationResult;
import com.cyvavan.home.bean.OpenOperationResultWraper;
import com.cyvavan.home.bean.RealTimeBean;
import com.cyvavan.home.bean.RealTimeBean.ContentBean.StockListBean;
import com.cyvavan.home.bean.TodoListBeanItem;
import com.cyvavan.home.bean.ViewPointBean;
import com.cyvavan.home.me.activity.ScanLoginPcActivity;
import com.cyvavan.home.message.activity.MsgCenterActivity;
import com.cyvavan.home.message.helper.MsgCenterHelper;
import com.cyvavan.home.message.viewmodel.MsgCenterViewModel;
import com.cyvavan.home.model.MainDialogDataDepository;
import com.cyvavan.home.model.QuotePageMemoryDataManager;
import com.cyvavan.home.ui.activity.MainActivity;
import com.cyvavan.home.ui.adapter.CommonBannerAdapter;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.helper.BannerItemHelper;
import com.cyvavan.home.ui.helper.CacheHelper;
import com.cyvavan.home.ui.helper.ZhClassicsFooter;
import com.cyvavan.home.ui.widget.HomeHeader;
import com.cyvavan.home.ui.widget.HomeTopToolPopupWindow;
import com.cyvavan.home.ui.widget.InvestmentInternalReferenceView;
import com.cyvavan.home.ui.widget.NewsListView;
import com.cyvavan.home.ui.widget.scan.CustomCaptureActivity;
import com.cyvavan.home.viewmodel.FastNewsViewModel;
import com.cyvavan.home.viewmodel.HomeNewsListViewModel;
import com.cyvavan.home.viewmodel.HomeRealtimeViewModel;
import com.cyvavan.home.viewmodel.HomeSubscribeViewModel;
import com.cyvavan.home.viewmodel.HomeTopTabViewModel;
import com.cyvavan.home.viewmodel.OpenOperationViewModel;
import com.cyvavan.home.viewmodel.SkinHelper;
import com.cyvavan.home.viewmodel.UserViewModel;
import com.cyvavan.market.bean.NewSharesCenterBean;
import com.cyvavan.market.bean.SnapShotQuote;
import com.cyvavan.market.model.QuoteSocketManager;
import com.cyvavan.market.quotation.view.activity.QuotationActivity;
import com.cyvavan.market.ui.activity.SearchActivity;
import com.cyvavan.market.ui.adapter.DarkDiskItemAdapter;
import com.cyvavan.market.ui.adapter.CyvavanResearchViewAdapter;
import com.cyvavan.trade.bean.LoginState;
import com.cyvavan.trade.common.MarketType;
import com.cyvavan.trade.receiver.LoginStateManager;
import com.cyvavan.web.interactive.help.WebViewUrlConfig;
import com.cyvavan.widget.dialog.LoginAndOpenAccountDialogManager;
import com.selnerex.common.config.SettingConfig;
import com.selnerex.common.utils.ButtonUtil;
import com.selnerex.common.utils.MToast;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wind.me.xskinloader.SkinManager;
import com.youth.banner.indicator.CircleIndicator;

import cyvavan.quote.PushKLineData;
import cyvavan.quote.QuoteBasicInfo;
import cyvavan.quote.QuoteSnapshot;
import cyvavan.quote.SubQuoteMsgType;
import cyvavan.quote.SubscribeInstrBaseInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own refresh and load-more listener. Both are registered on smartRefresh only when
 * information is not hidden, but onRefresh is also called directly after a phone login.
 */
public class HomeFragment extends LazyFragment<FragmentHomeBinding>
        implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Page size for the first page, pull-to-refresh and load-more requests; the timed reload in
     * refreshInformation asks for the current list length instead.
     */
    public static final int PAGESIZE = 10;
    private List<BannerItemBean> bannerList;
    /**
     * Dark-disk list last shown. initNewShareData compares each new payload against it entry by
     * entry and skips rebuilding the view when nothing changed.
     */
    private List<NewSharesCenterBean.DarkBean> darkListData = new ArrayList<>();
    private List<String> mActivityNameList; //广告位数据集合
    private LoginAndOpenAccountDialogManager mDialogManager;
    private UserViewModel mUserViewModel;
    private HomeTopTabViewModel homeTopTabViewModel; //home顶部目录栏处理
    private HomeRealtimeViewModel homeRealtimeViewModel;
    private HomeSubscribeViewModel homeSubscribeViewModel;
    private ShareViewModel mShareViewModel;
    private HomeHeader mHomeHeader;
    private DarkDiskItemAdapter darkDiskItemAdapter;
    private CyvavanResearchViewAdapter cyvavanResearchViewAdapter;
    private List<RealTimeBean.ContentBean> cyvavanResearchData;
    private NewsListView.NewsListAdapter newsListAdapter;
    /**
     * Time of the last section reload in milliseconds, set in initData and refreshInformation and
     * checked against a 20-second window.
     */
    private long lastRefreshInfoTime;

    /**
     * Current quote subscriptions keyed by type; sendPush and cancelPush read the keys REAL,
     * DELAY, DLITE and BMP. Only mFindRangeRunnable replaces its contents, and cancelPush leaves
     * it filled, so sendPush can resubscribe the same set when the page returns.
     */
    private Map<String,List<SubscribeInstrBaseInfo>> pushMap = new HashMap<>();


    /**
     * Next news page to request. It starts at 0, is reset by onRefresh and advances by one after
     * each page the news observer passes to refresh.
     */
    public int pageIndex = 0;
    /**
     * Runs mFindRangeRunnable, so that several findRangeList calls made in a row collapse into a
     * single rebuild.
     */
    private Handler mHandler = new Handler();
    /**
     * Cap on feed length: once the news list holds exactly this many items, a further response is
     * treated as the end of the feed.
     */
    private int MAX_NEWS_NUMBER = 500;
    private boolean isScrollIng = false;
    /**
     * Gate for sendPush. It is set in lazyLoad and onVisible and cleared in onInvisible, so
     * rebuilds or reconnections while hidden do not subscribe.
     */
    private boolean isResume;


    private MsgCenterViewModel mMsgCenterViewModel;

    /**
     * True only for the in-place reload started by refreshInformation; the news observer reads and
     * clears it on the next response.
     */
    private boolean isAutoRefresh = false;

    /**
     * Market passed to the daily-gold-stock request, initialised to HK_STOCK.
     */
    private MarketType mDailyGoldStockType = MarketType.HK_STOCK;
    /**
     * First stock of each daily pick. It is filled by the viewpoint observer and copied into
     * subscription entries by mFindRangeRunnable.
     */
    private List<ViewPointBean.ContentBean.StockListBean> mDailyGoldStockList = new ArrayList<>();
    /**
     * Up to two stocks per hotspot article, filled by the hotspot observer for subscription.
     */
    private List<RealTimeBean.ContentBean.StockListBean> mHotSpotsReadingStockList = new ArrayList<>();


    /**
     * Set when the user closes the notice marquee; afterwards setHomeNoticeMarqueeVisible keeps it
     * hidden for this fragment instance.
     */
    private boolean closeMarquee = false;
    /**
     * Marks a pending load-more request, so that a null news response is reported as a load
     * failure rather than dropped.
     */
    private boolean isLoadMore;

    public static Fragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onResume() {
        // Reapplies the status-bar style and skin colours on every resume, since the skin can
        // change elsewhere. handleSkinBtSrc dereferences mHomeHeader, so this relies on uiSetting
        // having run.
        super.onResume();
        AppStatusBarUtil.setStatusBarStyle(mActivity);
        handleSkinBtSrc();
        // mMsgCenterViewModel is assigned in initData, so the message data is requested only once
        // that has run.
        if (mMsgCenterViewModel != null) {
            mMsgCenterViewModel.msgCenterData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }


    @Override
    protected void lazyLoad() {

        // Allows sendPush to subscribe. When information is hidden, parts of the header are
        // collapsed through HomeHeader.hideView.
        isResume = true;

        if (Constants.enHideInformation()) {
            mHomeHeader.hideView();
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        // Sends a browse event for the page and one for each of its five sections every time the
        // page is shown.
        SensorsBrowseEvent.trackBrowseEvent("发现", "发现");
        SensorsBrowseEvent.trackBrowseEvent("每日金股", "发现");
        SensorsBrowseEvent.trackBrowseEvent("热点解读", "发现");
        SensorsBrowseEvent.trackBrowseEvent("投资内参", "发现");
        SensorsBrowseEvent.trackBrowseEvent("推荐阅读", "发现");
        SensorsBrowseEvent.trackBrowseEvent("资讯流", "发现");

        // Starts a new-share reload whose result reaches receiveNewShareData through
        // newShareDataLiveData.
        CyvavanDatabaseManager.getInstance().getNewShareData();
        // Reloads the sections only if at least 20 seconds have passed since the last reload.
        refreshInformation();
        if (mHomeHeader != null) {
            //banner启动轮播图
            if (mHomeHeader.layoutHomeHeaderBinding.banner.getVisibility() == View.VISIBLE) {
                mHomeHeader.layoutHomeHeaderBinding.banner.start();
            }
            // Carousels are started only when their view is shown, matching the stop calls in
            // onInvisible.
            if (mHomeHeader.layoutHomeHeaderBinding.mRecommendedReadingView.getVisibility() == View.VISIBLE) {
                mHomeHeader.layoutHomeHeaderBinding.mRecommendedReadingView.startBanner();
            }
            mHomeHeader.layoutHomeHeaderBinding.dailyGoldStockHeader.getBanner().onResume();
            mHomeHeader.layoutHomeHeaderBinding.customNew.statAnimation();
        }
        // Resubscribes from the existing pushMap, which onInvisible's cancelPush or
        // refreshInformation left filled.
        isResume = true;
        sendPush();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (mHomeHeader != null) {
            if (mHomeHeader.layoutHomeHeaderBinding.banner.getVisibility() == View.VISIBLE) {
                mHomeHeader.layoutHomeHeaderBinding.banner.stop();
            }
            if (mHomeHeader.layoutHomeHeaderBinding.mRecommendedReadingView.getVisibility() == View.VISIBLE) {
                mHomeHeader.layoutHomeHeaderBinding.mRecommendedReadingView.stopBanner();
            }
            mHomeHeader.layoutHomeHeaderBinding.dailyGoldStockHeader.getBanner().onPause();
            mHomeHeader.layoutHomeHeaderBinding.customNew.stopAnimation();
        }
        // isResume is cleared before cancelPush, so a findRangeList rebuild that runs later does
        // not subscribe while the page is hidden.
        isResume = false;
        cancelPush();
    }

    @Override
    protected void uiSetting() {
        // The dialog manager is added as a lifecycle observer so that it follows this fragment's
        // lifecycle.
        mDialogManager = new LoginAndOpenAccountDialogManager(mActivity);
        getLifecycle().addObserver(mDialogManager);
        //顶部搜索框
        getBinding().llSerch.setOnClickListener(v -> {
            SearchActivity.start(getContext(), CyvavanApplication.getContext().getString(R.string.tab_home));
        });
        getBinding().llSkinMode.setOnClickListener(new ClickUtils.OnDebouncingClickListener(false) {
            @Override
            public void onDebouncingClick(@NonNull View v) {
                // The popup reports the chosen entry through its tag: 0 and 1 switch the skin and
                // 2 opens the code scanner.
                HomeTopToolPopupWindow  homeTopToolPopupWindow = new HomeTopToolPopupWindow(getContext(), getBinding().ivSkinMode, (view, content, tag) -> {
                    int intValue = (Integer) tag;
                    switch (intValue) {
                        case 0:
                        case 1:
                            // skin is 0 under the night theme and 1 otherwise; a tag equal to it
                            // means that mode is already active, so nothing changes.
                            int skin = (SettingConfig.isNightTheme() ? 0 : 1);
                            if (intValue == skin) {
                                return;
                            } else {
                                // isNight is read from the stored SKIN_MODE before it is flipped.
                                // With SKIN_MODE 0, changeSkin gets false, the callback stores 1,
                                // and false is published to mIsNightThemeLiveData.
                                int skinMode = SPStaticUtils.getInt("SKIN_MODE", 0);
                                boolean isNight = skinMode != 0;
                                // Everything that depends on the new colours runs in the callback
                                // after the switch: stored mode, status bar, navigation bar,
                                // slider and banner colours, and a full redraw of the news list.
                                SkinHelper.changeSkin(isNight,()->{
                                    if(skinMode==0){
                                        SPStaticUtils.put("SKIN_MODE",1);
                                    }else {
                                        SPStaticUtils.put("SKIN_MODE",0);
                                    }
                                    // a skin chosen by hand ends the smart skin schedule
                                    SettingConfig.setSmartSkinTime("", "");
                                    handleSkinBtSrc();
                                    //刷新状态栏
                                    AppStatusBarUtil.setStatusBarStyle(getActivity());
                                    mShareViewModel.mIsNightThemeLiveData.setValue( isNight);
                                    getActivity().getWindow().setNavigationBarColor(SkinManager.get().getColor(getContext(), R.color.color_bg));
                                    mHomeHeader.layoutHomeHeaderBinding.dailyGoldStockHeader.changeIndicatorSliderColor();
                                    mHomeHeader.layoutHomeHeaderBinding.mDarkDiskBannerView.changeBannerNormalColor();
                                    newsListAdapter.notifyDataSetChanged();
                                });
                                SensorsSdkUtil.get().addAppClickCustomProperties(v, "Index_Icon_TOP_SSMS","深色模式", "icon","Index_FC_TOPicon","顶部icon");
                                }
                                break;
                            case 2:
                                // Scanning needs the camera and an image storage permission. If
                                // either is missing, both are requested and the callback does
                                // nothing, so the scanner opens only on a later tap.
                                if (!PermissionUtils.isGranted(AutoDeviceUtils.getNewImgExternalStorage(), Manifest.permission.CAMERA)) {
                                    AutoDeviceUtils.handlePermission((isAllGranted, granted, deniedForever, denied) -> {

                                    }, new String[]{Manifest.permission.CAMERA, AutoDeviceUtils.getNewImgExternalStorage()});
                                } else {
                                    // The scan result comes back through onActivityResult under
                                    // IntentIntegrator.REQUEST_CODE.
                                    startActivityForResult(new Intent(getContext(), CustomCaptureActivity.class), IntentIntegrator.REQUEST_CODE);
                                }
                                break;

                        }
                    }
                );
                homeTopToolPopupWindow.show();
            }
        });
        getBinding().unreadView.setOnClickListener(new OnAvoidDoubleClickListener() {
            @Override
            public void onAvoidDoubleClick(View v) {
                // Access goes through MsgCenterHelper with a callback that tracks the visit and
                // starts MsgCenterActivity. The click event below is sent on every click that
                // passes the double-click guard.
                MsgCenterHelper.dealOnAccessMsgCenter(getActivity(), () -> {
                    SensorsBrowseEvent.trackBrowseEvent("消息中心", "发现");
                    MsgCenterActivity.Companion.start(getActivity());
                }, "发现");
                SensorsSdkUtil.get().addAppClickCustomProperties(v, "Index_Icon_TOP_XXZX", "消息中心", "icon", "Index_FC_TOPicon", "顶部icon");
            }
        });
        // Refresh and load-more are wired only when information is shown; with it hidden the
        // layout gets neither gesture.
        if (!Constants.enHideInformation()) {
            ClassicsFooter footer = new ZhClassicsFooter(getContext());
            getBinding().smartRefresh.setRefreshFooter(footer.setDrawableSize(20));
            // Auto load-more is off, so a new page is fetched only when the load-more gesture
            // calls onLoadMore.
            getBinding().smartRefresh.setEnableAutoLoadMore(false);
            getBinding().smartRefresh.setOnRefreshListener(this);
            getBinding().smartRefresh.setOnLoadMoreListener(this);
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        getBinding().newsList.newsListLayoutBinding.recycleView.setLayoutManager(mLayoutManager);
        newsListAdapter = new NewsListView.NewsListAdapter(R.layout.item_news_list, new ArrayList<>());
        newsListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Clicks within 1500 ms of the previous one are ignored.
            if (ButtonUtil.isFastDoubleClick(1500)) {
                return;
            }
            if (view.getId() == R.id.rl_relation_stock) {
                // A related-stock card opens quotes only when a contract matches its exchange and
                // instrument code. The matches are handed over through QuotePageMemoryDataManager,
                // and QuotationActivity starts at index 0. A missing stock or no match shows the
                // not-found toast.
                RealTimeBean.ContentBean.StockListBean stockBean = ((HomeNewsListBean) adapter.getData().get(position)).getStockBean();
                if (stockBean != null) {
                    List<ContractBean> contractBean = ContractDataManger.queryContractByExchangeAndInstrCode(stockBean.getExchangeType(), stockBean.getInstrCode());

                    if (CollectionUtils.isNotEmpty(contractBean)) {
                        SensorsSdkUtil.get().addAppClickCustomProperties(view,"storkcard", "股票卡片", "storkcard", "Index_FC_KX", "7*24快讯");
                        QuotePageMemoryDataManager.getInstance().setContractList(contractBean);
                        QuotationActivity.start(getContext(), 0);
                    } else {
                        MToast.makeShort(CyvavanApplication.getContext().getString(R.string.not_find_contract));
                    }
                } else {
                    MToast.makeShort(CyvavanApplication.getContext().getString(R.string.not_find_contract));
                }
            }
        });
        //设置列表点击跳转
        newsListAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ButtonUtil.isFastDoubleClick(1500)) {
                return;
            }
            List<HomeNewsListBean> data = adapter.getData();
            // Marks the article read, then refreshes its row at position + 1, because the header
            // added below takes adapter position 0.
            CacheHelper.cacheNewListReadData(data.get(position).getRealtimeId());
            adapter.notifyItemChanged(position + 1);
            SensorsSdkUtil.get().addAppClickCustomProperties(view, "article_list", "文章", "article_list", "Index_FC_KX", "7*24快讯");

            // The article URL is built from the item's id and source with the FIND_NEWS type and
            // opened in the shared web view.
            String realTimeUrl = BannerItemHelper.getRealTimeUrl(WebViewUrlConfig.NEWS_URL, data.get(position).getRealtimeId(), data.get(position).getRealtimeSource(), Constants.NewsType.FIND_NEWS.toString());
            CommonWebViewActivity.start(getContext(), WebViewUrlConfig.getUrl(realTimeUrl), true);
        });

        getBinding().newsList.newsListLayoutBinding.recycleView.setAdapter(newsListAdapter);

        //加上header
        mHomeHeader = new HomeHeader(getContext());
        newsListAdapter.addHeaderView(mHomeHeader);

        initScrollChangeListener();
        registerNetWork();
        mHomeHeader.layoutHomeHeaderBinding.mInvestmentInternalReferenceView.setOnInvestmentClickListener(new InvestmentInternalReferenceView.OnInvestmentClickListener() {
            @Override
            public void onTabClick(View view, int position) {
                // Reloads the feed for the tab now selected, then sends analytics for tab 1, tab 2
                // or any other index.
                initInvestmentData();
                switch (mHomeHeader.layoutHomeHeaderBinding.mInvestmentInternalReferenceView.getTabIndex()){
                    case 1:
                        SensorsSdkUtil.get().addAppClickCustomProperties(view, "Index_SC_TZNC_GSJJ", "股市聚焦", "second_column", "Index_FC_TZNC", "投资内参","Index_SC_TZNC_GSJJ","股市聚焦");
                        break;
                    case 2:
                        SensorsSdkUtil.get().addAppClickCustomProperties(view, "Index_SC_TZNC_QHXF", "期货先锋", "second_column", "Index_FC_TZNC", "投资内参","Index_SC_TZNC_QHXF","期货先锋");
                        break;
                    default:
                        SensorsSdkUtil.get().addAppClickCustomProperties(view, "Index_SC_TZNC_XGJD", "新股解读", "second_column", "Index_FC_TZNC", "投资内参","Index_SC_TZNC_XGJD","新股解读");
                        break;
                }
            }
        });
    }

    /**
     * The banner is shown only for a non-null payload with content and a non-company account;
     * every other case hides it. For example, an empty content list hides it even for a personal
     * account.
     */
    private void judgeBannerVisible(OpenOperationResultWraper mOpenOperationResultWraper) {
        //判断banner是否有数据，有的话就展示，无的话就隐藏
        if (mOpenOperationResultWraper == null) {
            mHomeHeader.layoutHomeHeaderBinding.banner.setVisibility(View.GONE);
        } else if (CollectionUtils.isEmpty(mOpenOperationResultWraper.getContent())) {
            mHomeHeader.layoutHomeHeaderBinding.banner.setVisibility(View.GONE);
        } else {
            if (SettingConfig.isCompanyAccount()) {
                mHomeHeader.layoutHomeHeaderBinding.banner.setVisibility(View.GONE);
            } else {
                mHomeHeader.layoutHomeHeaderBinding.banner.setVisibility(View.VISIBLE);

                if (!SettingConfig.isCompanyAccount()) {
                    showBannerData(mOpenOperationResultWraper.getContent());
                }
            }
        }

    }

    private void registerNetWork() {

        ((OpenOperationViewModel) getFragmentViewModel(OpenOperationViewModel.class)).getMutableLiveData().observe(this, new Observer<OpenOperationResultWraper>() {
            @Override
            public void onChanged(OpenOperationResultWraper mOpenOperationResultWraper) {
                HomeFragment.this.mOpenOperationResultWraper = mOpenOperationResultWraper;
                judgeBannerVisible(mOpenOperationResultWraper);
            }
        });
        ((HomeNewsListViewModel) getFragmentViewModel(HomeNewsListViewModel.class)).getHomeNewsListResultMutableLiveData().observe(this, new Observer<HomeNewsListResult>() {
            @Override
            public void onChanged(HomeNewsListResult homeNewsListResult) {
                // Both spinners are stopped on every response, whichever gesture started the
                // request.
                getBinding().smartRefresh.finishLoadMore();
                getBinding().smartRefresh.finishRefresh();
                // The flag is copied and cleared first, so only this response is treated as an
                // in-place reload.
                boolean autoRefresh = isAutoRefresh;
                isAutoRefresh = false;
                // A null result shows the failure toast only after load-more; in any other case it
                // is dropped silently.
                if (homeNewsListResult == null && isLoadMore) {
                    isLoadMore = false;
                    MToast.makeShort(getString(R.string.load_failed));
                    return;
                }
                isLoadMore = false;
                if (homeNewsListResult == null) {
                    return;
                }
                // An empty page, or a list already at MAX_NEWS_NUMBER, ends paging. The end toast
                // is skipped while pageIndex is still 0.
                if (CollectionUtils.isEmpty(homeNewsListResult.getContent()) || getBinding().newsList.getSize() == MAX_NEWS_NUMBER) {
                    if (pageIndex > 0) {
                        MToast.makeShort(getString(R.string.load_end_all));
                    }
                } else {
                    // For an in-place reload, the list is replaced and pageIndex kept if the list
                    // length equals the response length. Example: 30 items are shown,
                    // refreshInformation asks for page 0 of size 30, 30 come back, and setNewData
                    // replaces them. Any other response goes to refresh with the current page, and
                    // pageIndex advances.
                    if (autoRefresh && getBinding().newsList.getSize() == homeNewsListResult.getContent().size()) {
                        getBinding().newsList.setNewData(homeNewsListResult);
                        isAutoRefresh = false;
                    } else {
                        getBinding().newsList.refresh(homeNewsListResult, pageIndex);
                        pageIndex++;
                    }

                    // Subscriptions are rebuilt after a one-second delay, and the rebuild reads
                    // the feed's related stocks through getRelatedStocks.
                    ViewUtils.runOnUiThreadDelayed(() -> {
                        findRangeList();
                    },1000);
                }
            }
        });

        ((FastNewsViewModel) getFragmentViewModel(FastNewsViewModel.class)).getFastNewsResultMutableLiveData().observe(this, new Observer<List<FastNewsResult>>() {
            @Override
            public void onChanged(List<FastNewsResult> fastNewsResultList) {
                mHomeHeader.layoutHomeHeaderBinding.customNew.setData(fastNewsResultList);
            }
        });
        ((FastNewsViewModel) getFragmentViewModel(FastNewsViewModel.class)).getFastNews();
        ((OpenOperationViewModel) getFragmentViewModel(OpenOperationViewModel.class)).getHomeBanner();
        // Static flag set before every news request in this class; here the first page of PAGESIZE
        // items is requested.
        NewsListView.isRefreshing = true;
        ((HomeNewsListViewModel) getFragmentViewModel(HomeNewsListViewModel.class)).getHomeNewsList(pageIndex, PAGESIZE);

    }

    /**
     * Converts operation items into banner items and binds a new adapter; clicks read the item
     * from this local list by position. Only the first banner's name is reported as a skim event
     * and recorded in mActivityNameList.
     */
    private void showBannerData(List<OpenOperationResult> banners) {
        List<BannerItemBean> bannerList = BannerItemHelper.getList(banners);
        mHomeHeader.layoutHomeHeaderBinding.banner.setVisibility(View.VISIBLE);
        CommonBannerAdapter mBannerAdapter = new CommonBannerAdapter(bannerList);
        mBannerAdapter.setOnClickListener(new CommonBannerAdapter.BannerOnClickListener() {
            @Override
            public void onClick(View v, int position, BannerItemBean mBannerItemBean) {
                SensorsSdkUtil.get().addAppClickCustomProperties(v, "Index_FC_GGWbanner", "广告位banner", "banner", "Index_FC_GGWbanner","广告位banner","","",mBannerItemBean.getActivityName());
                BannerItemBean itemBean = bannerList.get(position);
                if (itemBean != null) {
                    BannerItemHelper.jump(mActivity, itemBean);
                    SensorsOtherEvent.advertiseClickEv("发现-广告位", "跳转", itemBean.getActivityName());
                }
            }
        });
        mHomeHeader.layoutHomeHeaderBinding.banner
                .setAdapter(mBannerAdapter)
                .setIndicator(new CircleIndicator(mActivity));


        BannerItemBean data = mBannerAdapter.getData(0);
        if (data != null) {
            String bannerName = data.getActivityName();
            mActivityNameList = new ArrayList<>();
            mActivityNameList.add(bannerName);
            SensorsOtherEvent.advertiseSkimEv("发现-广告位", bannerName);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Message-center state comes from the app-wide provider, so it is shared with other
        // screens. The calls below need mHomeHeader and the view models, so uiSetting and
        // initViewModel must run first.
        mMsgCenterViewModel = getAppViewModelProvider().get(MsgCenterViewModel.class);
        //请求导航目录
        intHomeTopMenuData();

        initImmediateData(mDailyGoldStockType);
        initCyvavanResearchView();
        initCyvavanResearchData();
        initNewShareData();
        initListener();
        initObserver();
        initSubscribeObserve();

        // Starting the throttle window here means that a show within 20 seconds of init does not
        // trigger another reload.
        lastRefreshInfoTime = TimeUtils.getNowMills();
    }

    @Override
    protected void initListener() {
        // Closing hides the bar and sets closeMarquee, so later calls cannot show it again.
        getBinding().ivHomeNoticeMarqueeClose.setOnClickListener(view -> {
            closeMarquee = true;
            getBinding().rlHomeNoticeMarquee.setVisibility(View.GONE);
        });
        // Tapping opens the full notice dialog through the host activity, which must be a
        // MainActivity for this cast.
        getBinding().tvHomeNoticeMarquee.setOnClickListener(view -> {
            if (CollectionUtils.isNotEmpty(MainDialogDataDepository.getInstance().getNoticeContent())) {
                ((MainActivity) mActivity).mMainDialogManager.showNoticeDialog(MainDialogDataDepository.getInstance().getNoticeContent());
            }
        });
    }

    private void initObserver() {
        // A language change reloads the navigation, so the catalog follows the new language.
        mShareViewModel.mLanguageLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                homeTopTabViewModel.navigation();
            }
        });
        homeRealtimeViewModel.mViewPointLiveData.observe(this, new Observer<List<ViewPointBean.ContentBean>>() {
            @Override
            public void onChanged(List<ViewPointBean.ContentBean> contentBeans) {
                // Empty picks leave the header as it was. Otherwise one stock is kept per pick:
                // stock lists [A, B], [] and [C] give [A, C].
                if (CollectionUtils.isNotEmpty(contentBeans)) {
                    mHomeHeader.layoutHomeHeaderBinding.dailyGoldStockHeader.setVisibility(View.VISIBLE);
                    mHomeHeader.layoutHomeHeaderBinding.dailyGoldStockHeader.setData(contentBeans);

                    mDailyGoldStockList.clear();
                    for (int i = 0; i < contentBeans.size(); i++) {
                        if (CollectionUtils.isNotEmpty(contentBeans.get(i).getStockList())) {
                            mDailyGoldStockList.add(contentBeans.get(i).getStockList().get(0));
                        }
                    }

                    findRangeList();
                }
            }
        });

        homeRealtimeViewModel.mHotSpotsLiveData.observe(this, new Observer<RealTimeBean>() {
            @Override
            public void onChanged(RealTimeBean realTimeBean) {
                // At most two stocks are kept per article, and null articles are skipped: stock
                // lists of 3 and 1 give 2 + 1 = 3 entries. Empty content leaves the header and the
                // list unchanged.
                List<RealTimeBean.ContentBean> content = realTimeBean.getContent();
                if (CollectionUtils.isNotEmpty(content)) {
                    mHomeHeader.layoutHomeHeaderBinding.hotSpotsReadingHomeHeader.setData(content);

                    mHotSpotsReadingStockList.clear();
                    for (int i = 0; i < content.size(); i++) {
                        if (content.get(i) == null) continue;
                        List<RealTimeBean.ContentBean.StockListBean> stockList = content.get(i).getStockList();
                        if (CollectionUtils.isNotEmpty(stockList)) {
                            if (stockList.size() > 2) {
                                mHotSpotsReadingStockList.addAll(stockList.subList(0, 2));
                            } else {
                                mHotSpotsReadingStockList.addAll(stockList);
                            }
                        }
                    }
                    findRangeList();
                }
            }
        });

        // The three investment feeds fill the same view. The second argument tells it which feed
        // the data belongs to, and a null payload is ignored.
        homeRealtimeViewModel.newSharesLiveData.observe(this, realTimeBean -> {
            if (realTimeBean != null) {
                mHomeHeader.layoutHomeHeaderBinding.mInvestmentInternalReferenceView.setData(realTimeBean.getContent(), 1);
            }
        });
        homeRealtimeViewModel.stockFocusLiveData.observe(this, realTimeBean -> {
            if (realTimeBean != null) {
                mHomeHeader.layoutHomeHeaderBinding.mInvestmentInternalReferenceView.setData(realTimeBean.getContent(), 2);
            }
        });

        homeRealtimeViewModel.futuresPioneerLiveData.observe(this, realTimeBean -> {
            if (realTimeBean != null) {
                mHomeHeader.layoutHomeHeaderBinding.mInvestmentInternalReferenceView.setData(realTimeBean.getContent(), 4);
            }
        });

        // The recommended view is shown only when content arrives; empty or null content leaves
        // its visibility unchanged.
        homeRealtimeViewModel.findRecommendLiveData.observe(this, realTimeBean -> {
            if (realTimeBean != null ) {
                if(CollectionUtils.isNotEmpty(realTimeBean.getContent())) {
                    mHomeHeader.layoutHomeHeaderBinding.mRecommendedReadingView.setVisibility(View.VISIBLE);
                    mHomeHeader.layoutHomeHeaderBinding.mRecommendedReadingView.showBannerData(realTimeBean.getContent());
                }
            }
        });

        CyvavanDatabaseManager.getInstance().newShareDataLiveData.observe(this, stored -> receiveNewShareData());

        // A phone login scrolls the feed to the top and runs a full refresh; other login states
        // are ignored.
        LoginStateManager.getInstance().mLoginLiveData.observe(this,new Observer<LoginState>(){
            public void onChanged(LoginState loginState) {
                if(loginState.isPhoneLogin()){
                    getBinding().newsList.newsListLayoutBinding.recycleView.scrollToPosition(0);
                    onRefresh(getBinding().smartRefresh);
                }
            }
        });
    }

    /**
     * Reloads the daily picks for the current market once user info arrives.
     */
    public void getUserInfoSuccess() {
        initViewpointData(mDailyGoldStockType);
    }

    @Override
    protected void initViewModel() {
        // Fragment-scoped view models live with this fragment. ShareViewModel comes from the
        // app-wide provider, so its live data is shared with other screens.
        homeTopTabViewModel = getFragmentViewModel(HomeTopTabViewModel.class);
        mShareViewModel = getAppViewModelProvider().get(ShareViewModel.class);
        homeRealtimeViewModel = getFragmentViewModel(HomeRealtimeViewModel.class);
        homeSubscribeViewModel = getFragmentViewModel(HomeSubscribeViewModel.class);
        mUserViewModel = getFragmentViewModel(UserViewModel.class);

    }

    //region 即时更新模块数据初始化
    private void initImmediateData(MarketType type) {
        //每日金股
        initViewpointData(type);
        //发现的热点解读
        initHotSpotsReading();
        //推荐阅读
        initRecommendedReadData();
        //投资内参
        initInvestmentData();
    }

    /**
     * Requests daily-gold-stock viewpoints for the given market; the results reach
     * mViewPointLiveData.
     */
    private void initViewpointData(MarketType type) {
        homeRealtimeViewModel.getViewpointData("DAILY_GOLD_STOCK", type.toString());
    }

    /**
     * Hotspot reading is requested with arguments 0 and 3 and arrives through mHotSpotsLiveData.
     */
    private void initHotSpotsReading() {
        homeRealtimeViewModel.getRealtimeData("HOTSPOT", 0, 3);
    }

    /**
     * Only the selected tab is fetched, with arguments 0 and 5: index 1 loads FOCUS, index 2 loads
     * INVESTMENT_PIONEER, and any other index loads UNSCRAMBLE.
     */
    private void initInvestmentData() {
        switch (mHomeHeader.layoutHomeHeaderBinding.mInvestmentInternalReferenceView.getTabIndex()) {
            case 1: //股市聚焦
                homeRealtimeViewModel.getRealtimeData(Constants.NewsType.FOCUS.toString(), 0, 5);
                break;
            case 2: //期货先锋
                homeRealtimeViewModel.getRealtimeData(Constants.NewsType.INVESTMENT_PIONEER.toString(), 0, 5);
                break;
            default: //新股解读
                homeRealtimeViewModel.getRealtimeData(Constants.NewsType.UNSCRAMBLE.toString(), 0, 5);
                break;
        }
    }

    private void initRecommendedReadData() {
        homeRealtimeViewModel.getRealtimeData(Constants.NewsType.READING.toString(), 0, 5);
    }

    /**
     * Three entry points post showNewsFragment with researchInstitute on BusUtils: the title's
     * more link, the list footer and the see-more view. The footer starts hidden and the see-more
     * view shown, the same state the observer chooses for fewer than two items.
     */
    private void initCyvavanResearchView() {
        mHomeHeader.layoutHomeHeaderBinding.itemCyvavanResearch.tvItemTitle.setText(R.string.msg_channel_aide_research);
        mHomeHeader.layoutHomeHeaderBinding.itemCyvavanResearch.tvMore.setOnClickListener(v -> {
            BusUtils.post("showNewsFragment", "researchInstitute");
        });
        cyvavanResearchData = new ArrayList<>();
        cyvavanResearchViewAdapter = new CyvavanResearchViewAdapter(cyvavanResearchData);
        cyvavanResearchViewAdapter.setFooterView(getFooterView(), -1, LinearLayout.HORIZONTAL);
        cyvavanResearchViewAdapter.setOnItemClickListener((adapter, view, position) -> {
            String realTimeUrl = BannerItemHelper.getRealTimeUrl(
                    WebViewUrlConfig.NEWS_URL,
                    cyvavanResearchData.get(position).getRealtimeId(),
                    cyvavanResearchData.get(position).getRealtimeSource(),
                    Constants.NewsType.CYVAVAN_INSTITUTE.toString()
            );
            CommonWebViewActivity.start(
                    getContext(),
                    WebViewUrlConfig.getUrl(realTimeUrl),
                    true
            );
        });
        cyvavanResearchViewAdapter.getFooterLayout().setOnClickListener(v -> {
            BusUtils.post("showNewsFragment", "researchInstitute");
        });
        mHomeHeader.layoutHomeHeaderBinding.mCyvavanResearchView.showSeeMoreView(true);
        cyvavanResearchViewAdapter.getFooterLayout().setVisibility(View.GONE);
        mHomeHeader.layoutHomeHeaderBinding.mCyvavanResearchView.setListener(() -> {
            BusUtils.post("showNewsFragment", "researchInstitute");
        });

        mHomeHeader.layoutHomeHeaderBinding.mCyvavanResearchView.getRecyclerView().setAdapter(cyvavanResearchViewAdapter);

    }

    private void initCyvavanResearchData() {
        // The request starts before the observer is attached. LiveData delivers its latest value
        // to a newly active observer, so a response that arrives first is not lost.
        homeRealtimeViewModel.getRealtimeData("CYVAVAN_INSTITUTE", 0, 5);
        homeRealtimeViewModel.cyvavanResearchLiveData.observe(this, realTimeBean -> {
            if (realTimeBean != null) {
                List<RealTimeBean.ContentBean> content = realTimeBean.getContent();
                cyvavanResearchData.clear();
                cyvavanResearchData.addAll(content);
                cyvavanResearchViewAdapter.clearMap();
                cyvavanResearchViewAdapter.setNewData(cyvavanResearchData);

                // With fewer than two items, the "see more" view is shown instead of the list
                // footer. The initial state in initCyvavanResearchView matches this.
                if (cyvavanResearchData.size() < 2) {
                    mHomeHeader.layoutHomeHeaderBinding.mCyvavanResearchView.showSeeMoreView(true);
                    cyvavanResearchViewAdapter.getFooterLayout().setVisibility(View.GONE);
                } else {
                    mHomeHeader.layoutHomeHeaderBinding.mCyvavanResearchView.showSeeMoreView(false);
                    cyvavanResearchViewAdapter.getFooterLayout().setVisibility(View.VISIBLE);
                }
                findRangeList();
            }
        });
    }

    /**
     * Inflates with the research view's parent only for layout parameters; false keeps the view
     * unattached so that the adapter can add it as a footer.
     */
    private View getFooterView() {
        return getLayoutInflater().inflate(R.layout.view_see_more_vertical, (ViewGroup) mHomeHeader.layoutHomeHeaderBinding.mCyvavanResearchView.getParent(), false);
    }



    private void initNewShareData() {
        // Reads the cached new-share JSON. An empty value hides only the dark-disk banner and
        // leaves the rest of the section untouched.
        String shareDataJson = SPStaticUtils.getString("new_share_data_all");//NewSharesBean
        // The new-share view is reset to show type 0 and redrawn before any cached data is parsed.
        mHomeHeader.layoutHomeHeaderBinding.mMarketNewShare.setShowType(0);
        mHomeHeader.layoutHomeHeaderBinding.mMarketNewShare.notifyView();

        if (!TextUtils.isEmpty(shareDataJson)) {
            //先获取到一级接口的
            NewSharesCenterBean wrapData = GsonUtils.fromJson(shareDataJson, NewSharesCenterBean.class);
            List<NewSharesCenterBean.DataBean> dataList = wrapData.getData();

            //没有数据就影藏
            if (!CollectionUtils.isEmpty(dataList)) {
                // The strip is shown if any entry's amount parses to a non-zero integer: amounts
                // "", "0" and "120" show it at the third entry. Amounts must be integer text,
                // since Integer.parseInt throws on anything else.
                boolean hasData = false;
                for (NewSharesCenterBean.DataBean dataBean : dataList) {
                    //金额不为空不为0显示
                    if (!TextUtils.isEmpty(dataBean.getAmount()) &&
                            Integer.parseInt(dataBean.getAmount()) != 0) {
                        hasData = true;
                        break;
                    }
                }
                if (hasData) {
                    mHomeHeader.layoutHomeHeaderBinding.llDarkDiskView.setVisibility(View.VISIBLE);
                } else {
                    mHomeHeader.layoutHomeHeaderBinding.llDarkDiskView.setVisibility(View.GONE);
                }

            } else {
                mHomeHeader.layoutHomeHeaderBinding.llDarkDiskView.setVisibility(View.GONE);
            }


            //mMarketNewShare设置数据的时候用到data
            mHomeHeader.layoutHomeHeaderBinding.mMarketNewShare.setData(wrapData.getNoticeText(), wrapData.getNoticeAmount(), wrapData.getNoticeMarket(), wrapData.getData());

            //以上是一级接口的，以下是二级接口的
            boolean isDataEqual = false;
            // Rebuilding is skipped when the stored and new dark lists have the same size and
            // match entry by entry on stock code, exchange code and name. If either list is empty,
            // the data counts as changed, so an empty new list still clears the view.
            if (CollectionUtils.isNotEmpty(darkListData) && CollectionUtils.isNotEmpty(wrapData.getDark())
                    && darkListData.size() == wrapData.getDark().size()) {
                for (int i = 0; i < darkListData.size(); i++) {
                    if (darkListData.get(i).getStockCode().equals(wrapData.getDark().get(i).getStockCode()) && darkListData.get(i).getExchangeCode().equals(wrapData.getDark().get(i).getExchangeCode()) && darkListData.get(i).getName().equals(wrapData.getDark().get(i).getName())) {
                        isDataEqual = true;
                    } else {
                        isDataEqual = false;
                        break;
                    }
                }
            } else {
                isDataEqual = false;
            }
            if (isDataEqual) {
                return;
            }

            // Replaces the stored list, then redraws and resubscribes through
            // initDarkDiskHorizontalView.
            darkListData.clear();
            darkListData.addAll(wrapData.getDark());
            initDarkDiskHorizontalView();
        } else {
            mHomeHeader.layoutHomeHeaderBinding.mDarkDiskBannerView.setVisibility(View.GONE);
        }

    }

    /**
     * Company accounts are checked first, so their banner stays hidden even with data. Otherwise
     * the banner shows when the list has entries, and that case triggers a subscription rebuild.
     */
    private void initDarkDiskHorizontalView() {
        //公司开户不展示
        if (AccountUtil.isCompany()) {
            mHomeHeader.layoutHomeHeaderBinding.mDarkDiskBannerView.setVisibility(View.GONE);
            return;
        }
        if (CollectionUtils.isEmpty(darkListData)) {
            mHomeHeader.layoutHomeHeaderBinding.mDarkDiskBannerView.setVisibility(View.GONE);
        } else {
            mHomeHeader.layoutHomeHeaderBinding.mDarkDiskBannerView.setVisibility(View.VISIBLE);
            mHomeHeader.layoutHomeHeaderBinding.mDarkDiskBannerView.setNewData(darkListData);
            findRangeList();
        }
    }

    //获取菜单数据数据
    private void intHomeTopMenuData() {
        // Navigation items come from the discovery child of the discovery catalog. Each matching
        // child calls updateNavigation, so the last match wins.
        homeTopTabViewModel.homeNavLiveData.observe(this, new Observer<List<NavCatalogBean>>() {
            @Override
            public void onChanged(List<NavCatalogBean> navCatalogBeans) {
            for (NavCatalogBean bean : navCatalogBeans) {
                if ("discovery".equals(bean.homeCatalog)) {
                    for (NavCatalogBean.CatalogListBean bean2 : bean.catalogList) {
                        if ("discovery".equals(bean2.homeCatalog)) {
                        List< NavCatalogBean.CatalogListBean.NavigationListBean> mList = bean2.navigationList;
                        mHomeHeader.updateNavigation(mList);
                        }
                    }
                    }
                }
        }
    });
        // The observer is attached before this request starts.
        homeTopTabViewModel.navigationTask();

    }

    /**
     * Recolours the dark-disk banner and the daily-pick slider for the current skin; it needs
     * mHomeHeader.
     */
    public void handleSkinBtSrc() {
        mHomeHeader.layoutHomeHeaderBinding.mDarkDiskBannerView.changeBannerNormalColor();
        mHomeHeader.layoutHomeHeaderBinding.dailyGoldStockHeader.changeIndicatorSliderColor();
    }
    //endregion

    //region 资讯流滑动监听
    private void initScrollChangeListener() {
        // The start of any scroll cancels subscriptions; when scrolling stops, they are rebuilt
        // for what is now loaded.
        getBinding().newsList.newsListLayoutBinding.recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScrollIng = false;
                    cancelPush();
                    findRangeList();
                } else {
                    isScrollIng = true;
                    cancelPush();
                }
            }
        });
    }
    //endregion


    private final Runnable mFindRangeRunnable = new Runnable() {
        @Override
        public void run() {
            List<RealTimeBean.ContentBean.StockListBean> subscribeList = new ArrayList<>();

            List<RealTimeBean.ContentBean.StockListBean> mDarkData = mHomeHeader.layoutHomeHeaderBinding.mDarkDiskBannerView.getSubscribeList();
            if (CollectionUtils.isNotEmpty(mDarkData)) {
                subscribeList.addAll(mDarkData);
            }

            if (CollectionUtils.isNotEmpty(mDailyGoldStockList)) {
                for (int i = 0; i < mDailyGoldStockList.size(); i++) {
                    ViewPointBean.ContentBean.StockListBean mViewPointStockBean = mDailyGoldStockList.get(i);
                    // Daily picks use another bean type, so each one is copied field by field into
                    // a StockListBean to join the common list.
                    StockListBean realPushData = new RealTimeBean.ContentBean.StockListBean();
                    realPushData.setExchangeType(mViewPointStockBean.getExchangeType());
                    realPushData.setExchangeName(mViewPointStockBean.getExchangeName());
                    realPushData.setStockCnSimpleName(mViewPointStockBean.getStockCnSimpleName());
                    realPushData.setStockTcSimpleName(mViewPointStockBean.getStockTcSimpleName());
                    realPushData.setStockEnSimpleName(mViewPointStockBean.getStockEnSimpleName());
                    realPushData.setStockCnFullName(mViewPointStockBean.getStockCnFullName());
                    realPushData.setStockTcFullName(mViewPointStockBean.getStockTcFullName());
                    realPushData.setStockEnFullName(mViewPointStockBean.getStockEnFullName());
                    realPushData.setInstrCode(mViewPointStockBean.getInstrCode());
                    realPushData.setMarketType(mViewPointStockBean.getMarketType());
                    realPushData.setMarketName(mViewPointStockBean.getMarketName());
                    realPushData.setContractBean(mViewPointStockBean.getContractBean());
                    realPushData.setSnapShotQuote(mViewPointStockBean.getSnapShotQuote());
                    subscribeList.add(realPushData);

                }

            }

            if (CollectionUtils.isNotEmpty(mHotSpotsReadingStockList)) {
                subscribeList.addAll(mHotSpotsReadingStockList);
            }

            List<StockListBean> relatedStocks = getBinding().newsList.getRelatedStocks();
            if (CollectionUtils.isNotEmpty(relatedStocks)) {
                subscribeList.addAll(relatedStocks);
            }

            // With no stocks anywhere, pushMap keeps its previous contents and nothing is sent.
            if (CollectionUtils.isNotEmpty(subscribeList)) {
                pushMap.clear();

                List<StockListBean> duplicateRemovalList = homeSubscribeViewModel.getDuplicateRemovalList(subscribeList);
                Map<String, List<SubscribeInstrBaseInfo>> baseInfoMap = homeSubscribeViewModel.differentiatedSubscription(duplicateRemovalList);
                pushMap.putAll(baseInfoMap);
                sendPush();
            }
        }
    };

    //region 滑动行情变更,重新订阅
    private void findRangeList() {
        // Removing a pending run first lets bursts of calls collapse into one rebuild on the
        // handler's thread.
        mHandler.removeCallbacks(mFindRangeRunnable);
        mHandler.post(mFindRangeRunnable);
    }

    /**
     * Subscribes each non-empty group. REAL and DELAY go through the boolean overload, with true
     * for REAL; DLITE and BMP go with their message types. A missing key yields a null list, which
     * is skipped.
     */
    private void sendPush() {
        if (!isResume) {
            return;
        }
        List<SubscribeInstrBaseInfo> realList = pushMap.get("REAL");
        List<SubscribeInstrBaseInfo> delayList = pushMap.get("DELAY");
        List<SubscribeInstrBaseInfo> dTableLists = pushMap.get("DLITE");
        List<SubscribeInstrBaseInfo> bmpTableList = pushMap.get("BMP");

        if (CollectionUtils.isNotEmpty(realList)) {
            homeSubscribeViewModel.subscribeList(realList, true);
        }
        if (CollectionUtils.isNotEmpty(delayList)) {
            homeSubscribeViewModel.subscribeList(delayList, false);
        }
        if (CollectionUtils.isNotEmpty(dTableLists)) {
            homeSubscribeViewModel.subscribeList(dTableLists, SubQuoteMsgType.D_LITE_QUOTE_MSG);
        }
        if (CollectionUtils.isNotEmpty(bmpTableList)) {
            homeSubscribeViewModel.subscribeList(bmpTableList, SubQuoteMsgType.BMP_QUOTE_MSG);
        }

    }

    /**
     * Cancels every subscription at once if any group holds entries; pushMap stays filled for the
     * next sendPush.
     */
    private void cancelPush() {
        List<SubscribeInstrBaseInfo> realList = pushMap.get("REAL");
        List<SubscribeInstrBaseInfo> delayList = pushMap.get("DELAY");
        List<SubscribeInstrBaseInfo> dTableList = pushMap.get("DLITE");
        List<SubscribeInstrBaseInfo> bmpTableList = pushMap.get("BMP");

        if (CollectionUtils.isNotEmpty(realList) || CollectionUtils.isNotEmpty(delayList)||CollectionUtils.isNotEmpty(dTableList)||CollectionUtils.isNotEmpty(bmpTableList)) {
            homeSubscribeViewModel.cancelAllSubscribe();
        }
    }
    //endregion

    //region 推送回调
    private void initSubscribeObserve() {
        // Each snapshot is copied into a SnapShotQuote and handed to all four price displays: dark
        // disk, daily picks, hotspot reading and the news feed.
        homeSubscribeViewModel.snapshotLiveData.observe(this, new Observer<QuoteSnapshot>() {
            @Override
            public void onChanged(QuoteSnapshot snapshot) {
                SnapShotQuote mSnapShotQuote = new SnapShotQuote();
                mSnapShotQuote.copyQuoteSnapshot(snapshot);

                //暗盘数据
                mHomeHeader.layoutHomeHeaderBinding.mDarkDiskBannerView.updateData(mSnapShotQuote);
                //每日金股
                mHomeHeader.layoutHomeHeaderBinding.dailyGoldStockHeader.updateMarketData(mSnapShotQuote);
                //发现的热点解读
                mHomeHeader.layoutHomeHeaderBinding.hotSpotsReadingHomeHeader.updateMarketData(mSnapShotQuote);
                //资讯流
                getBinding().newsList.updateQUtoStock(mSnapShotQuote);
            }
        });

        homeSubscribeViewModel.basicInfoLiveData.observe(this, new Observer<QuoteBasicInfo>() {
            @Override
            public void onChanged(QuoteBasicInfo quoteBasicInfo) {
                //接收到基本信息的数据传递到暗盘模块
                mHomeHeader.layoutHomeHeaderBinding.mDarkDiskBannerView.updateBasicData(quoteBasicInfo);
            }
        });

        homeSubscribeViewModel.mPushKLineData.observe(this, new Observer<PushKLineData>() {
            @Override
            public void onChanged(PushKLineData pushKLineData) {
            }
        });

        // On each connection event, K-line data is requested for every daily pick and the current
        // subscriptions are sent again, still gated by isResume.
        QuoteSocketManager.getInstance().mConnectLiveData.observe(this, connect -> {
            if (CollectionUtils.isNotEmpty(mDailyGoldStockList)) {
                for (int i = 0; i < mDailyGoldStockList.size(); i++) {
                    homeSubscribeViewModel.requestKData(mDailyGoldStockList.get(i));
                }
            }
            sendPush();
        });

        mMsgCenterViewModel.getUnReadCountLiveData().observe(this, integer -> {
            getBinding().unreadView.updateCount(integer, true);
        });

        // A successful PC-scan bind opens the confirmation screen, with the code passed under
        // SCAN_CODE.
        mUserViewModel.pcLoginScanLiveData.observe(this, bindPcScanSuccessBean -> {
            Intent intent = new Intent(getContext(), ScanLoginPcActivity.class);
            intent.putExtra("SCAN_CODE",bindPcScanSuccessBean.getCode());
            ActivityUtils.startActivity(intent);
        });
    }
    //endregion

    //下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        //通知主页弹窗刷新
        mShareViewModel.mRefreshMainDialog.setValue(true);
        // Subscriptions are dropped first, and the reloaded sections call findRangeList to rebuild
        // them.
        cancelPush();
        // 发现-标签栏刷新
        homeTopTabViewModel.navigation();
        // 新股添加数据
        CyvavanDatabaseManager.getInstance().getNewShareData();
        // 7*24资讯快讯实时信息
        ((FastNewsViewModel) getFragmentViewModel(FastNewsViewModel.class)).getFastNews();

        // banner刷新
        ((OpenOperationViewModel) getFragmentViewModel(OpenOperationViewModel.class)).getHomeBanner();
        initImmediateData(mDailyGoldStockType);

        //资讯流刷新
        NewsListView.isRefreshing = true;
        // Resets paging so that the response restarts the list from page 0.
        pageIndex = 0;
        ((HomeNewsListViewModel) getFragmentViewModel(HomeNewsListViewModel.class)).getHomeNewsList(pageIndex, PAGESIZE);
        // Ends the refresh indicator after 1000 ms even if the news response is slower; the news
        // observer also ends it when the response arrives.
        refreshLayout.finishRefresh(1000);
    }

    /**
     * 距上次刷新超过20秒时，重新刷新各模块及资讯流数据
     */
    private void refreshInformation() {
        // Nothing happens within 20000 ms of the last reload. Example: the last reload was at
        // 100000 and it is now 115000; the difference is 15000, so the method returns.
        if (TimeUtils.getNowMills() - lastRefreshInfoTime < 20000) {
            return;
        }
        cancelPush();
        initImmediateData(mDailyGoldStockType);
        ((FastNewsViewModel) getFragmentViewModel(FastNewsViewModel.class)).getFastNews();
        NewsListView.isRefreshing = true;
        // Asks for page 0 sized to the current list, so that the response can replace it in place.
        // isAutoRefresh tells the observer to try this, and pageIndex is not reset.
        int size = getBinding().newsList.getSize();
        isAutoRefresh = true;
        ((HomeNewsListViewModel) getFragmentViewModel(HomeNewsListViewModel.class)).getHomeNewsList(0, size);
        lastRefreshInfoTime = TimeUtils.getNowMills();
    }

    //加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the current pageIndex; the observer advances it only when the response goes
        // through refresh.
        NewsListView.isRefreshing = true;
        isLoadMore = true;
        ((HomeNewsListViewModel) getFragmentViewModel(HomeNewsListViewModel.class)).getHomeNewsList(pageIndex, PAGESIZE);

    }

    /**
     * Rereads the cached new-share data and refreshes the IPO entry in the header.
     */
    public void receiveNewShareData() {
        initNewShareData();
        mHomeHeader.updateIpoItem();
    }

    /**
     * Rebuilds subscriptions after a quote address change.
     */
    public void receiveMarketUrlChange() {
        LogUtils.eTag(TAG,"行情改变的通知: ");
        mHandler.post(mFindRangeRunnable);
    }

    /**
     * Clears the shared unread count, reloads navigation and reapplies the account-dependent parts
     * of the header. initDarkDiskHorizontalView is called again because initNewShareData returns
     * early for an unchanged dark list, which would skip the company check.
     */
    public void changeMsgUnreadState() {
        getAppViewModelProvider().get(MsgCenterViewModel.class).getUnReadCountLiveData().setValue(0);
        if (homeTopTabViewModel != null) {
            homeTopTabViewModel.navigation();
        }
        if (mHomeHeader != null) {
            hideCompanyContent();
            initNewShareData();
            initDarkDiskHorizontalView();
        }
    }

    /**
     * Non-company accounts re-evaluate the last banner payload; if none has arrived yet, the
     * banner stays hidden.
     */
    public void hideCompanyContent() {
        if (SettingConfig.isCompanyAccount()) {
            mHomeHeader.layoutHomeHeaderBinding.banner.setVisibility(View.GONE);
        } else {
            judgeBannerVisible(mOpenOperationResultWraper);
        }
    }

    public HomeTopTabViewModel getHomeTopTabViewModel() {
        return homeTopTabViewModel;
    }

    //设置首页通告文字走马灯是否可见
    public void setHomeNoticeMarqueeVisible(boolean needShow) {
        // Joins non-null notice titles with six spaces, so titles A, B and C read "A      B
        // C". The notice list must not be null, since its size is read directly.
        if (needShow && !closeMarquee) {
            List<TodoListBeanItem> noticeContent = MainDialogDataDepository.getInstance().getNoticeContent();
            StringBuilder tip = new StringBuilder();
            for (int i = 0; i < noticeContent.size(); i++) {
                TodoListBeanItem notice = noticeContent.get(i);
                if (notice != null) {
                    tip.append(notice.getTitle());
                    if (i < noticeContent.size() - 1) {
                        tip.append("      ");
                    }
                }
            }
            getBinding().tvHomeNoticeMarquee.setText(tip.toString());
            getBinding().rlHomeNoticeMarquee.setVisibility(View.VISIBLE);
        } else {
            getBinding().rlHomeNoticeMarquee.setVisibility(View.GONE);
        }
    }


    /**
     * Last banner payload from OpenOperationViewModel, or null until the first response arrives.
     */
    private OpenOperationResultWraper mOpenOperationResultWraper = null;


    @Override
    public boolean getNeedRegisterBus() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult handles only the scanner's request code; any other result gives null
        // and is ignored.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scanResult != null && !TextUtils.isEmpty(scanResult.getContents())) {

            // The text after the first '=' in the contents is bound as the code, so "x?code=ab12"
            // sends "ab12". Content without code= shows a hint toast.
            if (scanResult.getContents().contains("code=")) {
                String scanCode = scanResult.getContents().substring(scanResult.getContents().indexOf("=") + 1);
                mUserViewModel.bindPcScan(scanCode);
            } else {
                MToast.makeShort(R.string.scan_tip1);
            }
        }
    }
}
