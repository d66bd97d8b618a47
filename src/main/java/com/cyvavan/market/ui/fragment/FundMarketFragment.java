/*
 * Builds the fund market page: shortcut, banner, news and compliance sections stacked above the
 * inherited FUND contract list, all inside one scrolling column. A FundMarketViewModel feeds
 * banners to the banner section and news to the information section through view-lifecycle
 * observers. Banner auto-play starts in onResume and stops in onPause.
 */
package com.cyvavan.market.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;

import com.cyvavan.market.ui.widget.fundmarketview.FundComplianceView;
import com.cyvavan.market.ui.widget.fundmarketview.FundGoldChooseView;
import com.cyvavan.market.ui.widget.fundmarketview.FundInformationView;
import com.cyvavan.market.ui.widget.fundmarketview.FundKingKongSeniorView;
import com.cyvavan.market.viewmodel.FundMarketViewModel;

/**
 * 基金: the fund market sections (shortcut grid of the "fund_quotes" catalog, banners, fund news, risk
 * disclosure) above the FUND contracts.
 */
public class FundMarketFragment extends AbsMarketChildFragment {

    private FundGoldChooseView mGoldChooseView;

    @Override
    protected String getMarketType() {
        return "FUND";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(new FundKingKongSeniorView(inflater.getContext()));
        mGoldChooseView = new FundGoldChooseView(inflater.getContext());
        content.addView(mGoldChooseView);
        FundInformationView informationView = new FundInformationView(inflater.getContext());
        content.addView(informationView);
        content.addView(new FundComplianceView(inflater.getContext()));
        // The inherited view is the FUND contract list. It is added last so it sits below the fund
        // sections and scrolls with them.
        content.addView(super.onCreateView(inflater, container, savedInstanceState));
        NestedScrollView root = new NestedScrollView(inflater.getContext());
        root.addView(content);

        FundMarketViewModel viewModel = new ViewModelProvider(this).get(FundMarketViewModel.class);
        // The observers are bound to the view lifecycle, so they stop when the view is destroyed.
        // The two queries below fill them.
        viewModel.fundBannerLiveData.observe(getViewLifecycleOwner(), mGoldChooseView::setData);
        viewModel.fundNewsLiveData.observe(getViewLifecycleOwner(), informationView::setData);
        viewModel.queryFundBanner();
        viewModel.queryFundNews(10);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // mGoldChooseView is assigned in onCreateView, which runs before onResume, so it is set by
        // the time this line runs.
        mGoldChooseView.startBanner();
    }

    @Override
    public void onPause() {
        super.onPause();
        mGoldChooseView.stopBanner();
    }
}
