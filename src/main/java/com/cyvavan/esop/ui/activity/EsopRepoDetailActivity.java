/*
 * Shows one repurchase record of an equity plan and, from the performance tab, lets the user agree
 * to or reject it. init takes the plan ID from a static field of EquityIncentivePlanActivity and
 * reads the launch extras. It then lays out labels by tab and incentive type and asks
 * EsopRepoViewModel for the detail. Three LiveData streams feed back: the detail fills the fields,
 * an agree or reject success shows its message and closes the screen, and a failure shows the
 * error message. Both actions go through a confirmation dialog first.
 */
package com.cyvavan.esop.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cyvavan.R;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.databinding.ActivityEsopRepoDetailBinding;
import com.cyvavan.esop.viewmodel.EsopRepoViewModel;
import com.cyvavan.widget.dialog.EsopCommonDialog;
import com.selnerex.common.utils.MToast;

public class EsopRepoDetailActivity extends XActivity<ActivityEsopRepoDetailBinding> {
    private int planId;//所属计划的ID
    private int mTabType;//绩效或股权来的，0绩效，1股权
    private String mIncentiveType;//RSU  OPTION
    /**
     * Defaults to 0 when the extra is missing; it is sent with planId to the detail, agree and
     * reject calls.
     */
    private int repurchaseId;
    private EsopRepoViewModel mEsopRepoViewModel;
    private String mCurrencyCode;

    /**
     * The plan ID is not passed here; init takes it from
     * EquityIncentivePlanActivity.currentPlanId.
     */
    public static void start(final Context context, final int tabType, final String incentiveType, final int repurchaseId, final String currencyCode) {
        Intent intent = new Intent(context, EsopRepoDetailActivity.class);
        intent.putExtra("TAB_TYPE", tabType);
        intent.putExtra("INCENTIVE_TYPE", incentiveType);
        intent.putExtra("REPURCHASE_ID", repurchaseId);
        intent.putExtra("CURRENCY_CODE", currencyCode);
        context.startActivity(intent);
    }

    @Override
    protected void initViewModel() {
        mEsopRepoViewModel= getActivityViewModel(EsopRepoViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_esop_repo_detail;
    }


    @Override
    protected void init() {
        getBinding().ivBack.setOnClickListener(view -> finish());
        // Read on each init, so it reflects whatever plan the plan screen last set.
        planId = EquityIncentivePlanActivity.currentPlanId;
        // Only warns; loading continues and the request is still sent.
        if (!NetworkUtils.isConnected()) {
            MToast.makeShort(StringUtils.getString(R.string.network_disconnection));
        }
        // initArgument must run before initView, which reads the tab, incentive type and currency
        // code that it sets.
        initArgument();
        initView();
        initListener();
        initData();
        // Observers are added after the request is sent; LiveData still hands its latest value to
        // an observer once it becomes active, so a result that arrived earlier is not lost.
        initObserve();
    }

    private void initData() {
        mEsopRepoViewModel.getEsopRepoDetail(planId,repurchaseId);
    }

    private void initObserve() {
      // A blank repurchase date or remark shows "-"; the other fields are set exactly as received.
      mEsopRepoViewModel.repoDetailLiveData.observe(this, bean -> {
              //授予编码
              getBinding().tvId.setText(bean.getGrantNumber());
              //授予数量
              getBinding().tvNub.setText(bean.getGrantQuantity());
              //授予价格
              getBinding().tvPrice.setText(bean.getPrice());
              //回购日期
              getBinding().tvRepoDate.setText(TextUtils.isEmpty(bean.getRepurchaseDate()) ? "-" : bean.getRepurchaseDate());
              //回购数量
              getBinding().tvRepoNub.setText(bean.getRepurchaseQuantity());
              //回购状态
              getBinding().tvRepoRepurchaseStatus.setVisibility(TextUtils.isEmpty(bean.getRepurchaseType()) ? View.GONE : View.VISIBLE);
              getBinding().tvRepoRepurchaseStatus.setText(repurchaseTypeToString(bean.getRepurchaseType()));
              //归属日期
              getBinding().tvRepoVestingDate.setVisibility("UNVESTED".equals(bean.getRepurchaseType()) ? View.VISIBLE : View.GONE);
              getBinding().tvRepoVestingDate.setText(StringUtils.getString(R.string.vesting_date) + " " + bean.getVestingDate());
              /*
               * 回购单价
               * */
              getBinding().tvRepurchasePrice.setText(bean.getRepurchasePrice());
              /*
               * 回购收益
               * */
              getBinding().tvRepurchaseIncome.setText(bean.getRepurchaseIncome());
              /*
               * 备注
               * */
              getBinding().tvRemark.setText(!TextUtils.isEmpty(bean.getRemark()) ? bean.getRemark() : "-");

             /*
              * 回购状态
              * */
              getBinding().tvRepurchaseStatus.setText(getStatus(bean.getRepurchaseStatus()));
             /*
             * 日期
             * */
              getBinding().tvOperateTime.setText(bean.getOperateTime());
      });

      // A successful agree or reject shows the returned message and closes the screen.
      mEsopRepoViewModel.repoAgreeRejectLiveData.observe(this, msg -> {
            MToast.makeShort(msg);
            finish();
      });

      mEsopRepoViewModel.repoAgreeRejectErrLiveData.observe(this, data -> {
              MToast.makeShort(data.getMsg());
      });
    }

    private void initListener() {
        // Reject needs confirmation: only the dialog's right button sends repoReject, after which
        // the dialog is dismissed.
        getBinding().tvNegative.setOnClickListener(view -> new EsopCommonDialog(getContext())
                .setDefaultData(0, StringUtils.getString(R.string.esop_repo_tip1), null)
                .setLeftTextClick(StringUtils.getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                .setRightTextClick(StringUtils.getString(R.string.reject), (dialog, which) -> {
                    //拒绝
                    mEsopRepoViewModel.repoReject(planId, repurchaseId);
                    dialog.dismiss();
                }).show());

        getBinding().tvPositive.setOnClickListener(view -> new EsopCommonDialog(getContext())
                .setDefaultData(1, StringUtils.getString(R.string.esop_repo_tip2), StringUtils.getString(R.string.esop_repo_tip3))
                .setLeftTextClick(StringUtils.getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                .setRightTextClick(StringUtils.getString(R.string.agree), (dialog, which) -> {
                    mEsopRepoViewModel.repoAgree(planId, repurchaseId);
                    dialog.dismiss();
                }).show());
        // Tip icon 1 explains the repurchase quantity and icon 2 the repurchase earnings, both
        // through getTipText.
        getBinding().ivRepoNubTip.setOnClickListener(view -> getTipText(1));
        getBinding().ivRepoEarningsTip.setOnClickListener(view -> getTipText(2));

    }

    private void initArgument() {
        Intent intent = getIntent();
        if (null != intent) {
            mTabType = intent.getIntExtra("TAB_TYPE", 0);
            mIncentiveType = intent.getStringExtra("INCENTIVE_TYPE");
            repurchaseId = intent.getIntExtra("REPURCHASE_ID", 0);
            mCurrencyCode=intent.getStringExtra("CURRENCY_CODE");

        }
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Tab 0 (performance) hides the llB block; any other tab hides llT and the button row, so
        // agree and reject are offered only from the performance tab.
        if (mTabType == 0) {
            //绩效
            getBinding().llB.setVisibility(View.GONE);
        } else {
            //股权 回购
            getBinding().llT.setVisibility(View.GONE);
            getBinding().llButton.setVisibility(View.GONE);
        }

        //RSU和期权
        if ("OPTION".equals(mIncentiveType)) {
            //期权
            getBinding().tvTitle.setText("OPTION" + StringUtils.getString(R.string.repurchase_info));
            // The currency code is formatted into each price label's string resource.
            getBinding().tvPriceName.setText(StringUtils.getString(R.string.tax_exercise_price, mCurrencyCode));
        } else {
            //RSU
            getBinding().tvTitle.setText("RSU" + StringUtils.getString(R.string.repurchase_info));
            getBinding().tvPriceName.setText(StringUtils.getString(R.string.tax_grant_price, mCurrencyCode));
        }

        getBinding().tvRepurchasePriceName.setText(StringUtils.getString(R.string.repurchase_price, mCurrencyCode));
        getBinding().tvRepurchaseIncomeName.setText(StringUtils.getString(R.string.repurchase_earnings, mCurrencyCode));

    }

    /**
     * Types other than 1 and 2 show nothing. Each tip has an OPTION text and a text for every
     * other type: the non-option quantity tip joins two strings directly, while the earnings tips
     * put tip7 and the type-specific line on separate rows.
     */
    private void getTipText(int type) {
        if (type == 1) {
            if ("OPTION".equals(mIncentiveType)) {
                new EsopCommonDialog(getContext()).setDefaultData(0, StringUtils.getString(R.string.esop_repo_tip4), null)
                        .setRightTextClick(StringUtils.getString(R.string.i_know), (dialog, which) -> dialog.dismiss()).show();
            } else {
                new EsopCommonDialog(getContext())
                        .setDefaultData(0, StringUtils.getString(R.string.esop_repo_tip5) + StringUtils.getString(R.string.esop_repo_tip6), null)
                        .setRightTextClick(StringUtils.getString(R.string.i_know), (dialog, which) -> dialog.dismiss()).show();


            }
        } else if (type == 2) {

            if ("OPTION".equals(mIncentiveType)) {
                new EsopCommonDialog(getContext())
                        .setDefaultData(0, StringUtils.getString(R.string.esop_repo_tip7) + "\n" + StringUtils.getString(R.string.esop_repo_tip8), null)
                        .setRightTextClick(StringUtils.getString(R.string.i_know), (dialog, which) -> dialog.dismiss()).show();
            } else {
                new EsopCommonDialog(getContext())
                        .setDefaultData(0, StringUtils.getString(R.string.esop_repo_tip7) + "\n" + StringUtils.getString(R.string.esop_repo_tip9), null)
                        .setRightTextClick(StringUtils.getString(R.string.i_know), (dialog, which) -> dialog.dismiss()).show();


            }
        }
    }



    /**
     * Maps the repurchase type to a bracketed label; for example, VESTED gives "(" + the
     * vested_expiration text + ")". Null, empty or unknown types give an empty string, matching
     * the hidden status view.
     */
    private String repurchaseTypeToString(String type) {
        if (TextUtils.isEmpty(type))
            return "";
        switch (type) {
            case "VESTED":
                return "(" + StringUtils.getString(R.string.vested_expiration) + ")";
            case "UNVESTED":
                return "(" + StringUtils.getString(R.string.un_vested_expiration) + ")";
            case "EXERCISED":
                return "(" + StringUtils.getString(R.string.exercised) + ")";
            default:
                return "";
        }
    }

    /**
     * Null or empty status gives an empty string and a known status gives its label. Any other
     * non-empty value falls through to the none2 text, so "DONE" would show none2.
     */
    private String getStatus(String repurchaseStatus) {
        if (TextUtils.isEmpty(repurchaseStatus))
            return "";
        switch (repurchaseStatus) {
            case "ONGOING":
                return StringUtils.getString(R.string.in_the_repo);
            case "REJECTED":
                return StringUtils.getString(R.string.has_refused_to);
            case "CANCELED":
                return StringUtils.getString(R.string.has_been_cancelled);
            case "REPURCHASED":
                return StringUtils.getString(R.string.has_the_buyback);
        }
        return StringUtils.getString(R.string.none2);
    }

}
