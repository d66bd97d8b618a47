/*
 * Loads the user's plan through EsopPlanViewModel. For each plan it emits, the screen builds a
 * fresh adapter for each of four lists: grants, vestings, exercises and repurchases. Observers are
 * attached before getPlanDetail is called, and errors only show a toast. The static currentPlanId
 * tells the grant detail screen and the withdraw call which plan they act on.
 */
package com.cyvavan.esop.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvavan.R;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.databinding.ActivityEquityIncentivePlanBinding;
import com.cyvavan.esop.adapter.AttributionAdapter;
import com.cyvavan.esop.adapter.ExerciseAdapter;
import com.cyvavan.esop.adapter.GrantInformationAdapter;
import com.cyvavan.esop.bean.result.PlaneResult;
import com.cyvavan.esop.viewmodel.EsopPlanViewModel;
import com.selnerex.common.utils.MToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Equity incentive plan of a verified ESOP user: its grants, vestings, exercises and repurchase offers;
 * a grant opens its detail, a pending exercise can be withdrawn, a repurchase opens its detail (agree or reject). currentPlanId is
 * the plan the detail screens belong to.
 */
public class EquityIncentivePlanActivity extends XActivity<ActivityEquityIncentivePlanBinding> {

    /**
     * Static and shared across screens: 0 until a plan has been shown in this process, then the id
     * of the last plan shown.
     */
    public static int currentPlanId;

    private EsopPlanViewModel mPlanViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equity_incentive_plan;
    }

    @Override
    protected void initViewModel() {
        mPlanViewModel = getActivityViewModel(EsopPlanViewModel.class);
    }

    @Override
    protected void init() {
        getBinding().includeTitle.tvNavTitle.setText(R.string.esop_plan_title);
        getBinding().includeTitle.ivNavBack.setOnClickListener(v -> finish());
        getBinding().rvGrants.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvVestings.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvExercises.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvRepurchases.setLayoutManager(new LinearLayoutManager(this));
        mPlanViewModel.planLiveData.observe(this, this::showPlan);
        mPlanViewModel.errorLiveData.observe(this, err -> MToast.makeShort(err.getMsg()));
        mPlanViewModel.getPlanDetail();
    }

    private void showPlan(PlaneResult plan) {
        // Set before any adapter exists, because the withdraw handler and EsopGrantDetailActivity
        // read this field rather than the plan.
        currentPlanId = plan.getPlanId();
        GrantInformationAdapter grantAdapter = new GrantInformationAdapter(listOf(plan.getGrants()), R.layout.item_esop_grant);
        // Passes the grant number and the plan's incentive type; the detail screen picks its
        // vesting adapter from the type.
        grantAdapter.setOnItemClickListener(position -> EsopGrantDetailActivity.start(this, grantAdapter.getData().get(position).getNumber(), plan.getIncentiveType()));
        getBinding().rvGrants.setAdapter(grantAdapter);
        // Only the exact text "OPTION" gives the option layout; any other type, null included,
        // falls back to RSU.
        getBinding().rvVestings.setAdapter(new AttributionAdapter(listOf(plan.getVestings()), R.layout.item_esop_vesting,
                "OPTION".equals(plan.getIncentiveType()) ? PlaneOption.OPTION : PlaneOption.RSU));
        List<PlaneResult.ExercisesBean> exercises = listOf(plan.getExercises());
        // onWithdraw looks up its position in the exercises list passed here.
        ExerciseAdapter exerciseAdapter = new ExerciseAdapter(exercises, plan.isVirtualAccount(), R.layout.item_esop_exercise);
        exerciseAdapter.setOnItemClickListener(new ExerciseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }

            @Override
            public void onWithdraw(int position) {
                // Sends currentPlanId, set at the top of showPlan, with the tapped request's
                // number.
                mPlanViewModel.withdrawExercise(currentPlanId, exercises.get(position).getNumber());
            }
        });
        getBinding().rvExercises.setAdapter(exerciseAdapter);
        // Built once per plan and shared by every repurchase row.
        String title = plan.getIncentiveType() + getString(R.string.repurchase_info);
        BaseQuickAdapter<PlaneResult.RepurchasesBean, BaseViewHolder> repurchases = new BaseQuickAdapter<PlaneResult.RepurchasesBean, BaseViewHolder>(
                android.R.layout.simple_list_item_1, listOf(plan.getRepurchases())) {
            @Override
            protected void convert(BaseViewHolder helper, PlaneResult.RepurchasesBean item) {
                helper.setText(android.R.id.text1, title + " " + item.getRepurchaseQuantity());
            }
        };
        repurchases.setOnItemClickListener((adapter, view, position) -> {
            PlaneResult.RepurchasesBean item = repurchases.getData().get(position);
            // Opens the repurchase's detail with the plan's incentive type, the repurchase id and
            // its currency code.
            EsopRepoDetailActivity.start(this, 0, plan.getIncentiveType(), item.getId(), item.getCurrencyCode());
        });
        getBinding().rvRepurchases.setAdapter(repurchases);
    }

    /**
     * Turns a missing list into a new empty one, so adapters never get null. A non-null list is
     * returned as is, not copied.
     */
    private static <T> List<T> listOf(List<T> list) {
        return list == null ? new ArrayList<>() : list;
    }
}
