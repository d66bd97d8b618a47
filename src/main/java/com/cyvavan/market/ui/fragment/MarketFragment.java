/*
 * Hosts the market tabs for Hong Kong stocks, US stocks and futures, plus an optional fund tab and
 * an optional forex tab, in a ViewPager with a MagicIndicator title bar. uiSetting builds the
 * mFragments list and the parallel CHANNELS titles, then the adapter, then the indicator, so both
 * lists must exist before the indicator asks for its count. Opening US or futures tabs is gated by
 * checkComplianceAgreement, which may open a login or agreement page and records the tab in
 * checkPosition. Results come back through onActivityResult or receiveUsFutureAgreement, which
 * move the pager to the allowed tab. External tab requests are stored in MarketFragmentHelper or
 * in flags and are applied in onVisible.
 */
package com.cyvavan.market.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.cyvavan.R;
import com.cyvavan.base.ui.LazyFragment;
import com.cyvavan.base.utils.sensors.SensorsCommonEvent;
import com.cyvavan.databinding.FragmentMarketBinding;
import com.cyvavan.home.me.activity.LoginCodeActivity;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.market.ui.activity.FuturesProtocolActivity;
import com.cyvavan.market.ui.activity.USProfessAuthActivity;
import com.cyvavan.market.ui.adapter.ItemFragmentAdapter2;
import com.cyvavan.market.utils.MarketFragmentHelper;
import com.cyvavan.market.utils.MarketUtil;
import com.selnerex.common.config.SettingConfig;
import com.selnerex.common.utils.ButtonUtil;
import com.wind.me.xskinloader.SkinManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * @des    行情Fragment
 */
public class MarketFragment extends LazyFragment<FragmentMarketBinding> implements ViewPager.OnPageChangeListener {
    /**
     * Tab titles, kept index-for-index with mFragments; rebuilt by initTabList together with the
     * fragments.
     */
    private String[] CHANNELS;
    /**
     * Page order is HK 0, US 1, futures 2, then fund at 3 when shown, with forex last when shown;
     * the hard-coded indices 1, 2 and 3 used below depend on this order.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private boolean mIsShowForeignExchange;    // 是否显示外汇
    private boolean mIsShowFund;    // 是否显示基金
    private ItemFragmentAdapter2 mItemFragmentAdapter;
    /**
     * Tab index most recently passed to checkComplianceAgreement; -1 until the first check, and
     * re-checked by receiveUsFutureAgreement.
     */
    private int checkPosition = -1;
    /**
     * True between onVisible and onInvisible; network reconnects and delayed agreement callbacks
     * act only while it is set.
     */
    private boolean isResume = false;
    /**
     * Set by changeTab(4) and consumed on the next onVisible, which then selects the last page if
     * the forex tab exists.
     */
    private boolean showForeignFragment = false;
    /**
     * Ensures the MarketUtil tab request is applied only on the first visible pass.
     */
    private boolean oneShow = true;


    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtils.iTag("tag_fragment_visible", "MarketFragment onVisible()");
        isResume = true;

        //处理外汇在行情fragment
        if (showForeignFragment) {
            if (mIsShowForeignExchange) {
                binding.viewPager.setCurrentItem(mFragments.size() - 1);
            }
            // Cleared even when no forex tab exists, so a stale request cannot fire later.
            showForeignFragment = false;
        }

        // 处理外部指定的行情子页面
        if (MarketFragmentHelper.INSTANCE.getMarketCurrentPosition() == 3) {
            binding.viewPager.setCurrentItem(3);
            MarketFragmentHelper.INSTANCE.setMarketCurrentPosition(-1);

            // 跳转到行情-港股
        } else if (MarketFragmentHelper.INSTANCE.getMarketCurrentPosition() == 0) {
            binding.viewPager.setCurrentItem(0);
            MarketFragmentHelper.INSTANCE.setMarketCurrentPosition(-1);
        } else {
            // 首次显示fragment时处理changeMarketTabType的跳转
            if (oneShow) {
                oneShow = false;
                int changeTab = MarketUtil.getChangeMarketTabType();
                // The requested tab is selected only if it passes the agreement check, so a
                // request for 1 or 2 without consent opens the agreement page instead.
                if (checkComplianceAgreement(changeTab)) {
                    binding.viewPager.setCurrentItem(changeTab);
                }
            }
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        isResume = false;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    protected void uiSetting() {
        // Set false here, so initTabList builds the layout without the forex tab.
        mIsShowForeignExchange = false;
        mIsShowFund = SettingConfig.isShowFund();
        initFragment();
        initFragmentAdapter();
        initMagicIndicator();
        binding.viewPager.addOnPageChangeListener(this);
        initNetWorkListener();
    }

    private void initFragment() {
        LogUtils.iTag("tag_fragment_visible", "MarketFragment uiSetting initFragment()");
        initTabList();
    }

    private void initTabList() {
        // Cleared first so a rebuild from onChangeLoginState does not append a second set of
        // fragments.
        mFragments.clear();
        mFragments.add(new HKMarketFragment());
        mFragments.add(new USMarketFragment());
        mFragments.add(new FuturesMoreMarketFragment());
        if (mIsShowForeignExchange) {
            if (mIsShowFund) {
                CHANNELS = new String[]{StringUtils.getString(R.string.hk_stock), StringUtils.getString(R.string.us_stock), StringUtils.getString(R.string.futures), StringUtils.getString(R.string.trst), StringUtils.getString(R.string.forex)};
                mFragments.add(new FundMarketFragment());
            } else {
                CHANNELS = new String[]{StringUtils.getString(R.string.hk_stock), StringUtils.getString(R.string.us_stock), StringUtils.getString(R.string.futures), StringUtils.getString(R.string.forex)};
            }
            mFragments.add(new ForeignCurrencyFragment());
        } else {
            if (mIsShowFund) {
                CHANNELS = new String[]{StringUtils.getString(R.string.hk_stock), StringUtils.getString(R.string.us_stock), StringUtils.getString(R.string.futures), StringUtils.getString(R.string.trst)};
                mFragments.add(new FundMarketFragment());
            } else {
                CHANNELS = new String[]{StringUtils.getString(R.string.hk_stock), StringUtils.getString(R.string.us_stock), StringUtils.getString(R.string.futures)};
            }
        }
    }

    private void initFragmentAdapter() {
        mItemFragmentAdapter = new ItemFragmentAdapter2(getChildFragmentManager(), mFragments);
        binding.viewPager.setAdapter(mItemFragmentAdapter);
        // Keeping every page offscreen prevents the pager from destroying child fragments when
        // switching tabs.
        binding.viewPager.setOffscreenPageLimit(mFragments.size());
    }

    private void initNetWorkListener() {
        binding.mNetDiscountView.setOnNetworkStatusChangedListener(new NetworkUtils.OnNetworkStatusChangedListener() {
            @Override
            public void onDisconnected() {

            }

            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {
                // Only the currently selected child is told about the reconnect, and only if it is
                // an AbsMarketChildFragment already attached.
                if (isResume) {
                    Fragment fragment = mFragments.get(binding.viewPager.getCurrentItem());
                    if (fragment instanceof AbsMarketChildFragment && fragment.isAdded()) {
                        ((AbsMarketChildFragment) fragment).childNetConnected();
                    }
                }
            }
        });
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Read on each call, so after initTabList swaps CHANNELS the newly built navigator
                // reports the new count.
                return CHANNELS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.view_market_clip_pager);
                final TextView titleView = (TextView) commonPagerTitleView.findViewById(R.id.title_view);
                titleView.setText(CHANNELS[index]);
                // A title tap moves the pager only when the agreement check passes; otherwise the
                // check has already opened a login or agreement page and the tab stays put.
                commonPagerTitleView.setOnClickListener(v -> {
                    if (checkComplianceAgreement(index)) {
                        binding.viewPager.setCurrentItem(index);
                        binding.magicIndicator.onPageSelected(index);
                    }
                });
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Selected titles use the selected skin color and bold; deselected ones
                        // revert to the normal color and default typeface.
                        SkinManager.get().setTextViewColor(titleView, R.color.color_indicator_title_text_color_selected);
                        titleView.setTypeface(Typeface.DEFAULT_BOLD);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        SkinManager.get().setTextViewColor(titleView, R.color.color_indicator_title_text_color_normal);
                        titleView.setTypeface(Typeface.DEFAULT);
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
                // Fixed-width line of 10dp, raised 3dp from the bottom with 2dp rounded ends.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(ConvertUtils.dp2px(10));
                indicator.setYOffset(ConvertUtils.dp2px(3));
                indicator.setRoundRadius(ConvertUtils.dp2px(2));
                indicator.setColors(context.getResources().getColor(R.color.color_indicator_line_color));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Binding makes the indicator follow swipes on the pager, not only title taps.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);

    }

    @Override
    public void onPageSelected(int position) {
        // 页面选中埋点
        if (!(checkComplianceAgreement(position)) && position != 0) {
            ViewUtils.runOnUiThreadDelayed(() -> {
                binding.viewPager.setCurrentItem(position - 1);
            }, 500);
        }
        // Defaults to the HK label, so position 0, an unlisted index, or position 3 without the
        // fund tab all report it.
        String marketSubModulePage = "市场-港股";
        switch (position) {
            case 0:
                break;
            case 1:
                marketSubModulePage = "市场-美股";
                break;
            case 2:
                marketSubModulePage = "市场-期货";
                break;
            case 3:
                if (mIsShowFund) {
                    marketSubModulePage = "市场-基金";
                }
                break;
        }
        SensorsCommonEvent.trackClickActionEv("点击", marketSubModulePage);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    int getNowPagePosition() {
        // Returns 0 when the view binding is gone, so callers never touch a destroyed pager.
        if (getBinding() == null || binding.viewPager == null) return 0;
        return binding.viewPager.getCurrentItem();
    }

    /**
     * 检测有没有点击美股和 港股期货 有没有签署协议,弹出对应弹窗
     */
    boolean checkComplianceAgreement(int position) {
        // Recorded before any early return, so a later receiveUsFutureAgreement retries exactly
        // this tab.
        this.checkPosition = position;
        // US tab without US CA status: guests are sent back to HK and to login; logged-in users
        // get the US agreement page with request code 2. Both paths return false.
        if (position == 1 && !AccountUtil.getUSCaStatus()) {
            // When ButtonUtil.isFastDoubleClick() is true, returns false without opening any page,
            // which stops a repeated tap or swipe from launching the page twice.
            if (ButtonUtil.isFastDoubleClick()) {
                return false;
            }
            if (AccountUtil.isGuest()) {
                binding.viewPager.setCurrentItem(0);
                goLogin();
                return false;
            }
            USProfessAuthActivity.start(getActivity(), 2);
            return false;
        } else {
            //港股期货CA
            if (position == 2 && !AccountUtil.getFutureCaStatus()) {
                if (ButtonUtil.isFastDoubleClick()) {
                    return false;
                }
                // Request code 3 is what onActivityResult matches for the futures agreement reply.
                FuturesProtocolActivity.start(getActivity(), 3);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market;
    }

    @Override
    public boolean getNeedRegisterBus() {
        return true;
    }

    private void goLogin() {
        LoginCodeActivity.start(getContext());
    }

    /**
     * 同意协议后，切换对应tab
     */
    public void receiveUsFutureAgreement() {
        // Delayed 500 ms and acted on only while visible; the tab is re-checked rather than
        // trusted, so it switches only if the stored consent now passes.
        ViewUtils.runOnUiThreadDelayed(() -> {
            if (isResume) {
                if (checkPosition != -1) {
                    if (checkComplianceAgreement(checkPosition)) {
                        binding.viewPager.setCurrentItem(checkPosition);
                    }
                }
            }
        }, 500);
    }

    /**
     * 登录状态变化时，是否显示基金
     */
    public void onChangeLoginState() {
        // Only a change in fund visibility triggers a rebuild: fragments and titles are recreated,
        // the adapter gets the new list, and the pager resets to HK with checkPosition 0.
        if (mIsShowFund != SettingConfig.isShowFund()) {
            mIsShowFund = SettingConfig.isShowFund();
            initFragment();
            initMagicIndicator();
            mItemFragmentAdapter.updateList(mFragments);
            checkPosition = 0;
            binding.viewPager.setCurrentItem(0);
            binding.viewPager.setOffscreenPageLimit(mFragments.size());
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initArguments() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.eTag("TAG", "onActivityResult: ");
        // No binding means the view is destroyed, so the result is dropped.
        if (getBinding() == null) return;
        // A null intent, such as from backing out of the agreement page, falls back to HK.
        if (data == null) {
            binding.viewPager.setCurrentItem(0);
        } else {
            if (requestCode == 2) {
                boolean agree = data.getBooleanExtra("us_key_agreement", false);
                LogUtils.eTag("市场页面", "美股协议页面返回: " + agree);
                if (agree) {
                    binding.viewPager.setCurrentItem(1);
                } else {
                    binding.viewPager.setCurrentItem(0);
                }
            } else if (requestCode == 3) {
                boolean agree = data.getBooleanExtra("future_key_agreement", false);
                LogUtils.eTag("市场页面", "期货协议页面返回: " + data.getBooleanExtra("future_key_agreement", false));
                if (agree) {
                    binding.viewPager.setCurrentItem(2);
                } else {
                    // A declined futures agreement falls back to US if US consent exists,
                    // otherwise to HK.
                    if (AccountUtil.getUSCaStatus()) {
                        binding.viewPager.setCurrentItem(1);
                    } else {
                        binding.viewPager.setCurrentItem(0);
                    }
                }
            }
        }
    }

    public void changeTab(int index) {
        // Only index 4 is recognized; it marks the forex tab to be selected on the next onVisible.
        if (index == 4) showForeignFragment = true;
    }
}
