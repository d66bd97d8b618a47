/*
 * Top-level quotation screen with two pages: the optional list container at index 0 and a
 * MarketFragment at index 1. lazyLoad builds both pages, requests two agreement documents and
 * caches their paths, and picks the start page from MarketFragmentHelper. Other screens ask for
 * the market page either through MarketFragmentHelper or through showMarketFragment and
 * showMarketForeign, whose flags are applied on the next onVisible. Agreement results for codes 2
 * and 3 are forwarded to the MarketFragment, and code 4 to the optional page.
 */
package com.cyvavan.market.ui.fragment;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cyvavan.R;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.base.ui.LazyFragment;
import com.cyvavan.base.utils.AppStatusBarUtil;
import com.cyvavan.base.utils.Constants;
import com.cyvavan.base.utils.sensors.SensorsCommonEvent;
import com.cyvavan.base.viewmodel.ShareViewModel;
import com.cyvavan.databinding.FragmentQuotationBinding;
import com.cyvavan.home.message.viewmodel.MsgCenterViewModel;
import com.cyvavan.home.viewmodel.CyvavanPactViewModel;
import com.cyvavan.market.ui.adapter.ItemFragmentAdapter;
import com.cyvavan.market.ui.fragment.optional.OptionalContainerFragment;
import com.cyvavan.market.utils.MarketFragmentHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情页面，包括自选和行情
 */
public class QuotationFragment extends LazyFragment<FragmentQuotationBinding> {

    /**
     * Title strings for the two pages, filled in initViewModel in the same order as mFragments.
     */
    private List<String> mDataList = new ArrayList<>();
    private List<Fragment> mFragments;
    private ShareViewModel mShareViewModel;
    private MsgCenterViewModel msgCenterViewModel;
    private boolean mIsShowMarketFragment = false;
    private CyvavanPactViewModel mPactViewModel;
    private boolean mIsShowMarketForeign = false;
    /**
     * Same instance stored at index 1 of mFragments.
     */
    private MarketFragment marketFragment;

    public static Fragment newInstance() {
        return new QuotationFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quotation;
    }

    @Override
    protected void initViewModel() {
        msgCenterViewModel = getAppViewModelProvider().get(MsgCenterViewModel.class);
        mPactViewModel = getFragmentViewModel(CyvavanPactViewModel.class);
        mDataList.add(StringUtils.getString(R.string.option));
        mDataList.add(StringUtils.getString(R.string.market));
    }


    @Override
    public void onResume() {
        super.onResume();
        AppStatusBarUtil.setStatusBarStyle(mActivity);
        if (msgCenterViewModel != null) {
            // Refreshes the message center on every resume; the unread count reaches the title bar
            // through the observer registered in initObserver.
            msgCenterViewModel.msgCenterData();
        }
    }

    @Override
    protected void lazyLoad() {
        // Observers are registered before the two agreement requests are sent.
        initObserver();
        mPactViewModel.getPactContent(Constants.AgreementType.Real_Time_Quotation_Disclaimer.getType());
        mPactViewModel.getPactContent(Constants.AgreementType.CBBC_Risk_Statement.getType());
        mFragments = new ArrayList<>();
        mFragments.add(new OptionalContainerFragment());
        marketFragment=new MarketFragment();
        mFragments.add(marketFragment);
        ItemFragmentAdapter adapter = new ItemFragmentAdapter(getChildFragmentManager(), mFragments);
        binding.viewPager.setAdapter(adapter);
        binding.titleWidget.setList(mDataList, binding.viewPager);
        // -1 means no page was requested, so the pager opens on the optional list; the value is
        // left as is here and reset only in onVisible.
        int currentPosition = MarketFragmentHelper.INSTANCE.getQuotationCurrentPosition();
        if (currentPosition == -1) {
            binding.viewPager.setCurrentItem(0);
        } else {
            binding.viewPager.setCurrentItem(currentPosition);
        }
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Index 0 is reported as the optional list and every other index as the market
                // page.
                SensorsCommonEvent.trackClickActionEv("点击", position == 0 ? "自选" : "市场");
            }
        });
        if (AppUtils.isAppDebug()) {
            int debugEnv = CyvavanApplication.getCurrentEnv();
            binding.titleWidget.setDebugEnvTag(EnvUrl.getDebugEnv(debugEnv));
        }
    }

    private void initObserver() {
        mPactViewModel.agreementContentBeanMutableLiveData.observe(this, result -> {
            if (result != null) {
                String clauseCode = result.getClauseCode();
                String path = result.getPath();
                // Stores each agreement's path under its clause code in SPStaticUtils, so later
                // readers can look the path up by that code.
                SPStaticUtils.put(clauseCode, path);
                LogUtils.iTag(TAG, clauseCode + "====" + path);
            }
        });

        msgCenterViewModel.getUnReadCountLiveData().observe(this, unRead -> {
            binding.titleWidget.getUnReadMsgView().updateCount(unRead, true);
        });
    }

    @Override
    protected void onVisible() {
        // 外部指定显示行情页
        if (MarketFragmentHelper.INSTANCE.getQuotationCurrentPosition() == 1) {
            binding.viewPager.setCurrentItem(1);
            MarketFragmentHelper.INSTANCE.setQuotationCurrentPosition(-1);
            return;
        }
        if (mIsShowMarketFragment) {
            binding.viewPager.setCurrentItem(1);
            if (mIsShowMarketForeign) {
                // Runs after the pager moves to index 1, so getNowPageFragment returns the
                // MarketFragment; it only sets the forex flag, applied when that fragment next
                // becomes visible.
                changeMarketToForeign();
                mIsShowMarketForeign = false;
            }
            mIsShowMarketFragment = false;
        }
    }


    public void showMarketFragment() {
        mIsShowMarketFragment = true;
    }

    @Override
    public boolean getNeedRegisterBus() {
        return true;
    }

    public MarketFragment getMarketFragment() {
        return marketFragment;
    }


    public void showMarketForeign() {
        // Sets both flags; onVisible opens the market page first and then forwards the forex
        // request.
        mIsShowMarketFragment = true;
        mIsShowMarketForeign = true;
    }

    public void changeMarketToForeign() {
        if (getNowPageFragment() != null) {
            if(getNowPageFragment() instanceof MarketFragment) {
                ((MarketFragment) getNowPageFragment()).changeTab(4);
            }
        }
    }

    public Fragment getNowPageFragment() {
        if (CollectionUtils.isNotEmpty(mFragments)) {
            // Returns null before lazyLoad has built the pages.
            return mFragments.get(binding.viewPager.getCurrentItem());
        }
        return null;
    }

    public void checkFutureCA() {
        if (getNowPageFragment() != null) {
            if(getNowPageFragment() instanceof MarketFragment) {
                MarketFragment marketFragment = (MarketFragment) getNowPageFragment();
                if (!marketFragment.isAdded()) return;
                // Re-runs the agreement check for whichever gated market tab is current, which may
                // open the US or futures agreement page again.
                if (marketFragment.getNowPagePosition() == 2) {
                    marketFragment.checkComplianceAgreement(2);
                }
                if (marketFragment.getNowPagePosition() == 1) {
                    marketFragment.checkComplianceAgreement(1);
                }
            }

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 2 and 3, the US and futures agreement replies, go to the MarketFragment at index
        // 1; code 4 goes to the optional page only with a non-null intent.
        if (requestCode == 2 || requestCode == 3) {
            if (ObjectUtils.isNotEmpty(mFragments) && mFragments.size() > 0) {
                Fragment fragment = mFragments.get(1);
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        } else if (requestCode == 4) {
            if (ObjectUtils.isNotEmpty(mFragments) && mFragments.size() > 0) {
                Fragment fragment = mFragments.get(0);
                if (fragment != null && data != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }

        }
    }

}
