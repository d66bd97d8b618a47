/*
 * Holds the watchlist group titles in a row above a frame that shows one group fragment at a time.
 * Tapping ALL or FUND replaces the frame's child with a fresh OptionalFragment or
 * OptionalFundFragment that carries the category argument. Tapping FOREX starts a separate
 * activity instead. onChangeLoginState adds or removes the FUND title according to
 * SettingConfig.isShowFund. The fragment stays registered with BusUtils from onCreate to
 * onDestroy.
 */
package com.cyvavan.market.ui.fragment.optional;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.cyvavan.R;
import com.selnerex.common.config.SettingConfig;

/**
 * The watchlist page of the Quotes tab: its groups, all contracts (OptionalFragment) and, where funds
 * are offered, the funds (OptionalFundFragment), one shown at a time below the group titles. The forex
 * group opens the forex contracts (OptionalForexListActivity), where they are added and removed.
 */
public class OptionalContainerFragment extends Fragment {

    private LinearLayout mGroups;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is paired with the unregister in onDestroy, so registration spans the whole
        // fragment, including times when its view is destroyed.
        BusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        mGroups = new LinearLayout(inflater.getContext());
        mGroups.addView(groupTitle(R.id.tv_optional_group_all, R.string.all, "ALL"));
        mGroups.addView(groupTitle(R.id.tv_optional_group_forex, R.string.forex, "FOREX"));
        // This runs after the ALL and FOREX titles exist, so a FUND title, when shown, is appended
        // after them.
        onChangeLoginState();
        root.addView(mGroups, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(36f)));
        FrameLayout content = new FrameLayout(inflater.getContext());
        content.setId(R.id.fl_optional_group);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    /** The fund group is offered while the user has a fund account: set at start and on each login, logout or account switch. */
    public void onChangeLoginState() {
        // mGroups is null before the first onCreateView. A call made then does nothing, and the
        // call inside onCreateView catches up.
        if (mGroups == null) return;
        View fund = mGroups.findViewById(R.id.tv_optional_group_fund);
        if (SettingConfig.isShowFund() && fund == null) {
            mGroups.addView(groupTitle(R.id.tv_optional_group_fund, R.string.optional_group_fund, "FUND"));
        } else if (!SettingConfig.isShowFund() && fund != null) {
            mGroups.removeView(fund);
            // Removing the title is not enough while the fund list is on screen, so the frame
            // falls back to ALL.
            if (getChildFragmentManager().findFragmentById(R.id.fl_optional_group) instanceof OptionalFundFragment) {
                showGroup("ALL");
            }
        }
    }

    private TextView groupTitle(int id, int text, String category) {
        TextView title = new TextView(requireContext());
        title.setId(id);
        title.setText(text);
        title.setGravity(Gravity.CENTER);
        title.setPadding(ConvertUtils.dp2px(12f), 0, ConvertUtils.dp2px(12f), 0);
        title.setOnClickListener(v -> {
            // FOREX never replaces the frame, so the group shown before stays in place behind the
            // activity.
            if ("FOREX".equals(category)) {
                OptionalForexListActivity.Companion.start(requireContext());
            } else {
                showGroup(category);
            }
        });
        return title;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On recreation the child manager restores the shown group by itself. Replacing it again
        // would discard that state.
        if (savedInstanceState == null) {
            showGroup("ALL");
        }
    }

    private void showGroup(String category) {
        // OptionalFundFragment is assignable to OptionalFragment, so it is a subclass of it. Every
        // other category, including ALL, gets a plain OptionalFragment.
        OptionalFragment fragment = "FUND".equals(category) ? new OptionalFundFragment() : new OptionalFragment();
        Bundle args = new Bundle();
        args.putString("category", category);
        fragment.setArguments(args);
        // Allowing state loss lets a click or a login change that comes after onSaveInstanceState
        // still swap groups instead of throwing.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_optional_group, fragment).commitAllowingStateLoss();
    }
}
