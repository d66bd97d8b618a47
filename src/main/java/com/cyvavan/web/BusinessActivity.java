/*
 * Builds the business management screen: a list of navigation entries built from catalog data,
 * plus a scrolling notice asking the user to update account or profile details. init sets up the
 * title bar and creates the adapter before it attaches the LiveData observers and sends the
 * view-model requests, because most observers call into mAdapter directly. Pending deposit,
 * withdrawal, transfer and currency exchange counts are fetched again on each resume and passed to
 * the adapter. Contact-service data and phone-login events also refresh the adapter. initData
 * decides from a stored time and flag whether to ask if the standing authorization dialog is
 * needed.
 */
package com.cyvavan.web;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cyvavan.R;
import com.cyvavan.base.helper.NavCatalogUtils;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.databinding.ActivityBusinessBinding;
import com.cyvavan.home.bean.NavCatalogBean;
import com.cyvavan.home.me.model.FeedBackViewModel;
import com.cyvavan.home.ui.adapter.BusinessAdapter;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.helper.LoginHelper;
import com.cyvavan.home.viewmodel.BusinessViewModel;
import com.cyvavan.home.viewmodel.StandingAuthorizationViewModel;
import com.cyvavan.home.viewmodel.UserViewModel;
import com.cyvavan.trade.receiver.LoginStateManager;
import com.cyvavan.widget.CurrencyHorseRaceLampView;
import com.cyvavan.widget.dialog.CommonDialog;
import com.selnerex.common.config.DictKeyManger;
import com.selnerex.common.utils.MToast;

import java.util.List;

/**
 * 业务管理
 */
public class BusinessActivity extends XActivity<ActivityBusinessBinding> {
    /**
     * 股票转入
     */
    public static final String TRANSFER_IN_STOCK = "TransferinStock";
    /**
     * 子账户
     */
    public static final String NAVI_SUB_ACCOUNT = "bank_sub_account";
    /**
     * 我的银行
     */
    public static final String MY_BANK = "mybank";
    /**
     * None of these keys is read inside this class; init passes the literal "business_handling",
     * which equals E_SERVICE_BUSINESS_HANDLING, to NavCatalogUtils.
     */
    public static final String E_SERVICE_BUSINESS_HANDLING = "business_handling";
    public static final String NAVI_CURRENCY_EXCHANGE = "currency_exchange";
    public static final String E_SERVICE_ACCOUNT = "account";
    /**
     * 账户资金
     */
    public static final String E_SERVICE_FUNDS = "funds";
    /**
     * 报价订阅
     */
    public static final String QUOTATION = "quotation";
    /**
     * 卡券指导
     */
    public static final String CARD_GUIDE = "cardguide";

    public static final String PROFESSIONAL_INVESTOR = "professional_investor";
    public static final String NAVI_DEPOSIT_FUNDS = "deposit_funds";
    public static final String NAVI_WITHDRAWAL_FUNDS = "withdrawal_funds";
    public static final String NAVI_INTERNAL_TRANSFER = "internal_transfer";
    public static final String NAVI_STRUCTURED = "structured_products";
    public static final String TRADING_ACCOUNT ="tradingaccount";
    public static final String FIND_LANDING="find_landing";
    public static final String FINDING_YQHY = "finding_yqhy";
    /**
     * The four view models are assigned in initViewModel and used from init onward, so init
     * depends on initViewModel having run first.
     */
    private BusinessViewModel mBusinessViewModel;
    private BusinessAdapter mAdapter;
    private UserViewModel mUserViewModel;
    private FeedBackViewModel mFeedBackViewModel;
    private StandingAuthorizationViewModel mStandingAuthorizationViewModel;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_business;
    }

    @Override
    protected void initViewModel() {
        mBusinessViewModel = getActivityViewModel(BusinessViewModel.class);
        mUserViewModel = getActivityViewModel(UserViewModel.class);
        mFeedBackViewModel = getActivityViewModel(FeedBackViewModel.class);
        mStandingAuthorizationViewModel = getActivityViewModel(StandingAuthorizationViewModel.class);
    }

    @Override
    protected void init() {
        initNavigation();
        // The adapter must exist before initLiveData and the login observer below, because they
        // call mAdapter without a null check; only the contact observer checks it.
        initRecyclerView(NavCatalogUtils.getData("business_handling"));
        initLiveData();
        mUserViewModel.employmentInfoIsUpdate("business");
        // 联系客服接口
        mFeedBackViewModel.getContactService("CONTACT_HELP_CENTER");
        // Only phone-login states refresh the adapter's account data; any other login state is
        // ignored here.
        LoginStateManager.getInstance().mLoginLiveData.observe(this, loginState -> {
            if (loginState.isPhoneLogin()) {
                mAdapter.notifyAccountData();
            }
        });
        initData();
    }

    /**
     * The authorization check runs when more than 28,800,000 ms (8 × 3,600,000) have passed since
     * the stored time; inside that window it runs only if the stored flag is true. For example, a
     * time stored 9 hours ago triggers the request, while one stored 2 hours ago triggers it only
     * when the flag is set.
     */
    private void initData() {
        // 距上次弹窗超过8小时
        if ((System.currentTimeMillis() - SPUtils.getInstance("trade_sp").getLong("key_show_standing_authorization_dialog_time")) > 28800000L) {
            //----是否授权策略
            mStandingAuthorizationViewModel.isNeedAuth();
        } else {
            // Inside the eight-hour window the stored boolean alone decides whether to ask again.
            if (SPUtils.getInstance("trade_sp").getBoolean("key_whether_show_standing_authorization_dialog")) {
                //----是否授权策略
                mStandingAuthorizationViewModel.isNeedAuth();
            }
        }
        // Guests skip the account-info request, so this screen asks for no account update flag on
        // their behalf.
        if (!AccountUtil.isGuest()){
            mUserViewModel.queryAccountInfoNeedUpdate();
        }
    }

    private void initNavigation() {
        getBinding().navigation.setTitle(StringUtils.getString(R.string.business_management));
        getBinding().navigation.setBackImgVisibility(true);
        // The listener receives every title-bar click; only a click on the back icon's id closes
        // the screen.
        getBinding().navigation.setOnTitleClickListener((view, id, title) -> {
            if (view.getId() == R.id.iv_back) {
               finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the first, so the adapter gets current counts after
        // the user returns from another screen.
        mBusinessViewModel.getProcessNumber();
    }

    private void initLiveData() {
        // The four counts are forwarded in the order deposit, withdrawal, transfer, currency
        // exchange.
        mBusinessViewModel.getProcessingNumberResultLiveData().observe(this, processingNumberResult -> {
            int depositCount = processingNumberResult.getDepositCount();
            int withdrawalCount = processingNumberResult.getWithdrawalCount();
            int transferCount = processingNumberResult.getTransferCount();
            int currencyExchangeCount = processingNumberResult.getCurrencyExchangeCount();
            mAdapter.notifyFundCount(depositCount, withdrawalCount, transferCount, currencyExchangeCount);
        });

        // A true flag shows the account-information variant of the notice; false does nothing.
        mUserViewModel.mAccountInfoNeedUpdate.observe(this, needUpdate -> {
            if (needUpdate) {
                showMarquee(true);
            }
        });

        // Any emitted value shows the profile variant, whatever its content.
        mUserViewModel.needUpdateUserLiveData.observe(this, info -> {
            showMarquee(false);
        });

        mFeedBackViewModel.contactLiveData.observe(this, contactLocalBean -> {
            if (mAdapter != null) {
                mAdapter.setContactLocalBean(contactLocalBean);
            }
        });

        // The dialog opens only when the response says authorization is needed; TAG is passed as
        // its fragment tag.
        mStandingAuthorizationViewModel.getMIsNeedAuth().observe(this, isNeedAuthBean -> {
            if (isNeedAuthBean.isIsNeedAuth()) {
                LoginHelper.showUserNeedAuthDialog(getSupportFragmentManager(), TAG, isNeedAuthBean);
            }
        });
    }

    /**
     * 展示马亏灯
     *
     * @param isAccountInfo 是开户信息-否个人资料
     */
    private void showMarquee(boolean isAccountInfo) {
        // Only the first call sets the text and listener; later calls find the view already
        // visible and do nothing. So whichever of the two observers fires first decides whether
        // the link opens the account-information page or the client-information page.
        if (getBinding().mHorseRaceLampView.getVisibility() == View.GONE) {
            getBinding().mHorseRaceLampView.setVisibility(View.VISIBLE);
            getBinding().mHorseRaceLampView.setHorseRaceLampText(StringUtils.getString(R.string.update_user_data_tip),
                    StringUtils.getString(R.string.to_modify));
            getBinding().mHorseRaceLampView.setListener(new CurrencyHorseRaceLampView.OnHorseRaceLampClickListener() {
                @Override
                public void onRightTextClick() {
                    // The URL is read from dictionary data at click time, not when the notice
                    // appears; an empty result shows a toast and opens nothing.
                    String urlToDictData = isAccountInfo ? DictKeyManger.getInstance().getUrlToDictData("openaccountinfomation") :
                            DictKeyManger.getInstance().getUrlToDictData("clientInformation");
                    if (TextUtils.isEmpty(urlToDictData)) {
                        MToast.makeShort("修改客户资料地址获取失败");
                        return;
                    }
                    // The page opens in BusinessWebActivity, which receives the URL through the
                    // launcher's url extra.
                    EdWebViewActivity.startActivity(BusinessActivity.this, urlToDictData, BusinessWebActivity.class);
                }

                @Override
                public void onContentTextClick() {
                    // Tapping the text shows the same tip in a dialog whose single button
                    // dismisses it.
                    final CommonDialog commonDialog = new CommonDialog(BusinessActivity.this)
                            .setContent(StringUtils.getString(R.string.update_user_data_tip))
                            .setPositive(getString(R.string.i_know_too), (di, which) -> di.dismiss());
                    commonDialog.show();
                    commonDialog.setSingleButton();
                }
            });
        }
    }

    private void initRecyclerView(List<NavCatalogBean.CatalogListBean> catalogListBeans) {
        // During layout the layout manager catches IndexOutOfBoundsException and only prints it,
        // so that pass is dropped instead of crashing the screen.
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
        mAdapter = new BusinessAdapter(catalogListBeans);
        mAdapter.bindToRecyclerView(getBinding().recyclerView);
    }

}
