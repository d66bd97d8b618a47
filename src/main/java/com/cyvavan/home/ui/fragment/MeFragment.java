/*
 * Runs the account tab: a header that shows the signed-in user or a guest prompt, a menu of
 * service entries, a list of campaign entries from the cached navigation catalog, and an
 * advertising banner. initData registers the LiveData observers and starts the first requests
 * (contact details, coupons, ESOP authorisation results, due diligence). lazyLoad attaches the
 * click listeners and then starts the banner and the login-state observers. Every menu tap goes
 * through onMyClick, and title-bar and contact-popup taps go through onItemClick. The isGuest
 * field holds the login state from the last header update, and onResume compares it with the
 * current state. Each time the fragment becomes visible it runs the due-diligence check, which can
 * lead on to the standing-authorisation check.
 */
package com.cyvavan.home.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvavan.R;
import com.cyvavan.base.helper.NavCatalogUtils;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.listener.OnAvoidDoubleClickListener;
import com.cyvavan.base.ui.CommonWebViewActivity;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.base.ui.LazyFragment;
import com.cyvavan.base.utils.AppStatusBarUtil;
import com.cyvavan.base.utils.Constants;
import com.cyvavan.base.utils.LanguageUtil2;
import com.cyvavan.base.utils.sensors.SensorsBrowseEvent;
import com.cyvavan.base.utils.sensors.SensorsCommonEvent;
import com.cyvavan.base.utils.sensors.SensorsOtherEvent;
import com.cyvavan.databinding.FragmentMeBinding;
import com.cyvavan.esop.bean.BusinessErr;
import com.cyvavan.esop.bean.RealNameVerifyInfoBean;
import com.cyvavan.esop.ui.activity.EquityIncentivePlanActivity;
import com.cyvavan.esop.ui.activity.EsopAuthFailActivity;
import com.cyvavan.esop.ui.activity.EsopRealFailActivity;
import com.cyvavan.esop.viewmodel.EsopAuthViewModel;
import com.cyvavan.esop.viewmodel.EsopRealViewModel;
import com.cyvavan.home.bean.BannerItemBean;
import com.cyvavan.home.bean.CouponsEntity;
import com.cyvavan.home.bean.NavCatalogBean;
import com.cyvavan.home.bean.OpenOperationResult;
import com.cyvavan.home.bean.OpenOperationResultWraper;
import com.cyvavan.home.bean.User;
import com.cyvavan.home.me.activity.ActiveCenterActivity;
import com.cyvavan.home.me.activity.HelpCenterActivity;
import com.cyvavan.home.me.activity.MeDetailActivity;
import com.cyvavan.home.me.activity.MyCollectActivity;
import com.cyvavan.home.me.activity.SettingActivity;
import com.cyvavan.home.me.bean.ContactLocalBean;
import com.cyvavan.home.me.model.FeedBackViewModel;
import com.cyvavan.home.me.viewmodel.MyCreditViewModel;
import com.cyvavan.home.me.viewmodel.SettingViewModel;
import com.cyvavan.home.message.activity.MsgCenterActivity;
import com.cyvavan.home.message.helper.HelpCenterHelper;
import com.cyvavan.home.message.helper.MsgCenterHelper;
import com.cyvavan.home.message.viewmodel.MsgCenterViewModel;
import com.cyvavan.home.model.UserChangeManager;
import com.cyvavan.home.ui.adapter.CommonBannerAdapter;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.helper.BannerItemHelper;
import com.cyvavan.home.ui.helper.FixLinearLayoutManager;
import com.cyvavan.home.ui.helper.JumpHelper;
import com.cyvavan.home.ui.helper.LoginHelper;
import com.cyvavan.home.viewmodel.LoginViewModel;
import com.cyvavan.home.viewmodel.OpenOperationViewModel;
import com.cyvavan.home.viewmodel.StandingAuthorizationViewModel;
import com.cyvavan.home.viewmodel.UserViewModel;
import com.cyvavan.market.utils.PopupWindowHelper;
import com.cyvavan.market.utils.TopCommonUtilKt;
import com.cyvavan.trade.model.LoginStarter;
import com.cyvavan.trade.model.TradeDataDepository;
import com.cyvavan.trade.receiver.LoginStateManager;
import com.cyvavan.trade.receiver.UserInfoStateManager;
import com.cyvavan.trade.viewmodel.StockAccountViewModel;
import com.cyvavan.web.BusinessWebActivity;
import com.cyvavan.web.EdWebViewActivity;
import com.cyvavan.web.interactive.help.WebViewUrlConfig;
import com.cyvavan.widget.dialog.CommonDialog;
import com.cyvavan.widget.dialog.DueDiligenceDialog;
import com.cyvavan.widget.dialog.CyvavanLoginDialog;
import com.cyvavan.widget.dialog.CyvavanProDialog;
import com.cyvavan.widget.dialog.LoginAndOpenAccountDialogManager;
import com.selnerex.common.config.DictKeyManger;
import com.selnerex.common.config.SettingConfig;
import com.selnerex.common.utils.ButtonUtil;
import com.selnerex.common.utils.MToast;
import com.wind.me.xskinloader.SkinManager;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : "我的" 主界面
 * </pre>
 */
public class MeFragment extends LazyFragment<FragmentMeBinding> implements com.cyvavan.home.interfaces.OnItemClickListener {

    /**
     * Contact details delivered by feedBackViewModel.contactLiveData. It stays null until the
     * CONTACT_HOME request answers, and in that case onMyClick shows the popup with fixed fallback
     * values.
     */
    private ContactLocalBean mContactLocalBean;
    private FeedBackViewModel feedBackViewModel;
    private MyCreditViewModel mMyCreditViewModel;

    private OpenOperationViewModel mOpenOperationViewModel;
    private LoginViewModel mLoginViewModel;
    private SettingViewModel mSettingViewModel;
    private UserViewModel mUserViewModel;
    private StockAccountViewModel mStockAccountViewModel;

    /**
     * Guest state written by updateUserInformation. onResume compares it with
     * AccountUtil.isGuest() so the header is rebuilt only when the login state has changed since
     * the last update.
     */
    private boolean isGuest;
    /**
     * Names of banner campaigns already reported as viewed, so each campaign is reported once per
     * banner load. showBannerData creates a new list when page 0 has data, which clears the record
     * for each new data set.
     */
    private List<String> mActivityNameList;
    private MsgCenterViewModel mMsgCenterViewModel;
    /**
     * Built once in uiSetting and reused by the market entry for the login or open-account
     * prompts.
     */
    private LoginAndOpenAccountDialogManager dialogManager;
    /**
     * Shared between showDueDiligenceDialog, which opens it, and the dueDiligenceSubData observer,
     * which closes it after a submission.
     */
    private DueDiligenceDialog dueDiligenceDialog;
    /**
     * Reused by loginOutDialog. The login-state observer in initMessage closes it when the new
     * state is not a phone login.
     */
    private CommonDialog commonDialog;
    /**
     * Assigned in initData rather than initViewModel, so the ESOP observers and the ESOP branch of
     * onMyClick depend on initData having run.
     */
    private EsopAuthViewModel esopAuthViewModel;
    private EsopRealViewModel esopRealViewModel;
    /**
     * Answers whether the standing authorisation needs confirming. isNeedAuth sends the query and
     * initObserver shows the dialog when it is needed.
     */
    private StandingAuthorizationViewModel mStandingAuthorizationViewModel;//一键申购授权

    /**
     * Creates the fragment with no argument bundle, because everything it shows is loaded from
     * view models and account state.
     */
    public static Fragment newInstance() {
        return new MeFragment();
    }

    @Override
    protected void initViewModel() {
        // Resolves most view models up front. MsgCenterViewModel and EsopAuthViewModel are fetched
        // later in initData instead.
        feedBackViewModel = getActivityViewModel(FeedBackViewModel.class);
        mMyCreditViewModel = getFragmentViewModel(MyCreditViewModel.class);
        mOpenOperationViewModel = getFragmentViewModel(OpenOperationViewModel.class);
        mLoginViewModel = getFragmentViewModel(LoginViewModel.class);
        mSettingViewModel = getActivityViewModel(SettingViewModel.class);
        mUserViewModel = getActivityViewModel(UserViewModel.class);
        esopRealViewModel = getActivityViewModel(EsopRealViewModel.class);
        mStandingAuthorizationViewModel = getFragmentViewModel(StandingAuthorizationViewModel.class);
        mStockAccountViewModel = getFragmentViewModel(StockAccountViewModel.class);
    }

    @Override
    protected void uiSetting() {
        // The title is set here and again in lazyLoad, so the bar has a title before the lazy
        // setup runs.
        getBinding().navigation.setTitle(R.string.tab_own);
        //联系客服
        getBinding().llContactService.setOnClickListener(new OnAvoidDoubleClickListener() {
            @Override
            public void onAvoidDoubleClick(View v) {
                onMyClick(v);
            }
        });
        dialogManager = new LoginAndOpenAccountDialogManager(mActivity);
        dueDiligenceDialog = new DueDiligenceDialog(getContext());
        // Applies the company-account and language rules for menu visibility before any data
        // arrives. changeMsgUnreadState applies them again later.
        hideViewRoot();

        commonDialog = new CommonDialog(getContext());
    }

    /**
     * Company accounts get the reduced menu. The company branch never touches antiFraud or
     * chatBot, so they keep whatever visibility they already had. cyvavanPro and chatBot end up GONE
     * in every personal-account path.
     */
    private void hideViewRoot() {
        if (SettingConfig.isCompanyAccount()) {

            getBinding().helpCenter.setVisibility(View.GONE);
            getBinding().rlActiveCenter.setVisibility(View.GONE);
            getBinding().cyvavanPro.setVisibility(View.GONE);
            getBinding().meCollect.setVisibility(View.GONE);
            getBinding().esopServer.setVisibility(View.GONE);
            getBinding().rvActiveEntry.setVisibility(View.GONE);
            getBinding().hkCard.setVisibility(View.GONE);
        } else {
            getBinding().helpCenter.setVisibility(View.VISIBLE);
            getBinding().rlActiveCenter.setVisibility(View.VISIBLE);
            getBinding().cyvavanPro.setVisibility(View.GONE);
            getBinding().meCollect.setVisibility(View.VISIBLE);
            getBinding().rvActiveEntry.setVisibility(View.VISIBLE);
            getBinding().hkCard.setVisibility(View.VISIBLE);
            getBinding().antiFraud.setVisibility(View.VISIBLE);
            getBinding().esopServer.setVisibility(View.VISIBLE);
            getBinding().chatBot.setVisibility(View.GONE);

            // English mode hides more entries on top of the personal-account defaults. In that
            // mode esopServer, hkCard and rvActiveEntry stay visible.
            if (LanguageUtil2.INSTANCE.isEn()) {
                getBinding().meCollect.setVisibility(View.GONE);
                getBinding().chatBot.setVisibility(View.GONE);
                getBinding().helpCenter.setVisibility(View.GONE);
                getBinding().antiFraud.setVisibility(View.GONE);
                getBinding().rlActiveCenter.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Fetched from the application-level provider, so the unread count is shared beyond this
        // fragment. changeMsgUnreadState resets the same instance.
        mMsgCenterViewModel = getAppViewModelProvider().get(MsgCenterViewModel.class);
        // 更新用户信息
        updateUserInformation();
        // 获取客服联系方式
        feedBackViewModel.getContactService("CONTACT_HOME");

        feedBackViewModel.contactLiveData.observe(this, data -> mContactLocalBean = data);
        //未读信息通知
        mMsgCenterViewModel.getUnReadCountLiveData()
                .observe(this, integer -> {
                    // Every count pushed to the shared LiveData, including the 0 set by
                    // changeMsgUnreadState, updates the badge in the title bar.
                    getBinding().navigation.setUnReadImageViewCount(integer);  //此处更新title上的未读消息数
                });

        esopAuthViewModel = getActivityViewModel(EsopAuthViewModel.class);

        // Uses the host activity as the lifecycle owner, so this observer follows the activity
        // rather than the fragment's view. A non-empty authorisation string goes on to real-name
        // verification, whose answer arrives in realAuthLiveData. An empty string shows the busy
        // toast.
        esopAuthViewModel.authLiveData.observe(getActivity(), data -> {
            if (!TextUtils.isEmpty(data)) {
                esopRealViewModel.getRealNameVerifyInfo();
            } else {
                MToast.makeShort(R.string.system_busy);
            }
        });

        esopAuthViewModel.authErroLiveData.observe(getActivity(), new Observer<BusinessErr>() {
            @Override
            public void onChanged(BusinessErr businessErr) {
                // While the ESOP flag is 0, a failure switches the ESOP base URL and calls getAuth
                // again. Debug builds use setEsopUrl() and release builds use setEsopUrl(1). This
                // retry loop stops only if those setters move getEsopFlag() away from 0.
                if (EnvUrl.getEsopFlag() == 0) {
                    //如果请求生产环境失败，则从DEMO地址请求数据
                    LogUtils.iTag("xhd_esop", "如果请求生产环境失败，则从DEMO地址请求数据");
                    if (TopCommonUtilKt.isDebug()) {
                        EnvUrl.setEsopUrl();
                    } else {
                        EnvUrl.setEsopUrl(1);
                    }
                    esopAuthViewModel.getAuth();
                } else {
                    // With a non-zero flag, a missing error object goes straight to the failure
                    // screen.
                    if (businessErr == null) {
                        ActivityUtils.startActivity(EsopAuthFailActivity.class);
                        return;
                    }
                    // Only codes 75, 30 and 30001 open the failure screen. Any other code is
                    // dropped with no feedback to the user.
                    if (businessErr.getCode() == 75 || businessErr.getCode() == 30
                            || businessErr.getCode() == 30001) {
                        //直接弹失败的界面
                        ActivityUtils.startActivity(EsopAuthFailActivity.class);
                    }
                }

            }
        });

        esopRealViewModel.realAuthLiveData.observe(this, new Observer<RealNameVerifyInfoBean>() {
            @Override
            public void onChanged(RealNameVerifyInfoBean realNameVerifyInfoBean) {
                // A null result means the verification could not be read, so the busy toast is
                // shown instead of either screen.
                if (realNameVerifyInfoBean == null) {
                    MToast.makeShort(R.string.system_busy);
                    return;
                }
                // Only the exact, case-sensitive value "Y" opens the incentive plan. Any other
                // flag value opens the real-name failure screen.
                if (realNameVerifyInfoBean.getVerifyFlag().equals("Y")) {
                    //跳转股权激励界面
                    ActivityUtils.startActivity(EquityIncentivePlanActivity.class);
                } else {
                    //跳转实名验证失败界面

                    ActivityUtils.startActivity(EsopRealFailActivity.class);
                }
            }
        });

        // The error text is ignored. The failure screen always gets the fixed ID-code tip string.
        esopRealViewModel.realAuthErrLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                //实名认证失败
                EsopRealFailActivity.start(getContext(), StringUtils.getString(R.string.esop_real_id_code_fail_tip));

            }
        });


        //获取卡券数量
        if (!AccountUtil.isGuest()) {
            // Coupons are requested only for signed-in users. The observer below is registered
            // either way, so the requests sent later from initMessage after a login also update
            // the badge.
            mMyCreditViewModel.getCoupons(Constants.CouponsType.NOTCONVERT.getType());
        }
        mMyCreditViewModel.mCouponsLiveData.observe(this, new Observer<List<CouponsEntity>>() {
            @Override
            public void onChanged(List<CouponsEntity> entities) {
                // Shows the "not converted" badge for a non-empty list. A null or empty list hides
                // it.
                getBinding().tvMyNoConvertCard.setVisibility(CollectionUtils.isNotEmpty(entities) ? View.VISIBLE : View.GONE);
            }
        });


        // Any emission of the submission result closes the due-diligence dialog. The value itself
        // is not checked.
        mLoginViewModel.dueDiligenceSubData.observe(this, b -> {
            if (dueDiligenceDialog.isShowing()) {
                dueDiligenceDialog.dismiss();
            }
        });
        // true shows the due-diligence dialog on the UI thread. false continues to the
        // standing-authorisation check, which is the same next step as a fresh cache in
        // checkDueDiligence.
        mUserViewModel.needDueDiligenceLiveData.observe(this, aBoolean -> {
            if (aBoolean) {
                ViewUtils.runOnUiThread(this::showDueDiligenceDialog);
            } else {
                //尽调完成 观察Trade 一键申购
                isNeedAuth();
            }
        });

        esopAuthViewModel.authTokenLiveData.observe(this, authToken -> {
            // Example: with mobile 91234567, area code 852 and token abc, the page loads
            // <esopUrl>esop-h5/autoLogin?mobile=91234567&dialingCode=852&source=cyvavan&authToken=abc,
            // plus the language parameter from appendLanguage.
            String urlBase = EnvUrl.getEsopUrl() + "esop-h5/autoLogin";
            String mobile = "mobile=" + AccountUtil.getUser().getMobile() + "&";
            String dialingCode = "dialingCode=" + AccountUtil.getUser().getPhoneAreaCode() + "&";
            String authTokens = "authToken=" + authToken;
            String source = "?" + mobile + dialingCode + "source=cyvavan&" + authTokens;
            String url = WebViewUrlConfig.appendLanguage(urlBase + source);
            CommonWebViewActivity.start(getContext(), url);
        });

        // A null error shows a fixed generic message, so some toast appears whether or not the
        // server sent a message.
        esopAuthViewModel.authTokenErrorLiveData.observe(this, err -> {
            if (err != null) {
                MToast.makeShort(err.getMsg());
            } else {
                MToast.makeShort("未知错误");
            }
        });

        // The campaign list and the authorisation observers are set up after every other observer
        // in initData.
        initActiveEntry();
        initObserver();
    }

    /**
     * Reads the "home" catalog and uses only its first group. If the catalog, the group or its
     * navigation list is empty, no layout manager or adapter is set and the list shows nothing.
     */
    private void initActiveEntry() {
        List<NavCatalogBean.CatalogListBean> meCatalog = NavCatalogUtils.getData("home");
        if (CollectionUtils.isNotEmpty(meCatalog)) {
            NavCatalogBean.CatalogListBean groupNavData = meCatalog.get(0);
            if (groupNavData != null) {
                List<NavCatalogBean.CatalogListBean.NavigationListBean> navigationList =
                        groupNavData.navigationList;
                if (CollectionUtils.isNotEmpty(navigationList)) {
                    // Turns off the list's own vertical scrolling through canScrollVertically.
                    getBinding().rvActiveEntry.setLayoutManager(new FixLinearLayoutManager(getContext()) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });

                    BaseQuickAdapter mAdapter = new BaseQuickAdapter<NavCatalogBean.CatalogListBean.NavigationListBean, BaseViewHolder>(R.layout.view_user_item, navigationList) {
                        @Override
                        protected void convert(BaseViewHolder holder, NavCatalogBean.CatalogListBean.NavigationListBean item) {
                            holder.setText(R.id.tv_text, item.navigationContentName);
                            ImageView img = holder.getView(R.id.img_left);
                            String navigationContentCode = item.navigationContentCode;
                            // The codes "invitation" and "new_user" use bundled icons through
                            // SkinManager, so they follow the active skin. Every other code loads
                            // its remote pictureUri with Glide into the same ImageView.
                            switch (navigationContentCode) {
                                case "invitation":
                                    SkinManager.get().setImageDrawable(img, R.drawable.me_ico_invitation);
                                    break;
                                case "new_user":
                                    SkinManager.get().setImageDrawable(img, R.drawable.me_ico_new_user);
                                    break;
                                default:
                                    Glide.with(mActivity).load(item.pictureUri).into(img);
                                    break;
                            }
                            holder.itemView.setOnClickListener(new OnAvoidDoubleClickListener() {
                                @Override
                                public void onAvoidDoubleClick(View v) {
                                    // JumpHelper receives the whole catalog item and decides the
                                    // destination from it.
                                    JumpHelper.jump(getActivity(), item);
                                }
                            });
                        }
                    };

                    getBinding().rvActiveEntry.setAdapter(mAdapter);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppStatusBarUtil.setStatusBarStyle(mActivity);//设置标题栏
        // Refreshes only when the stored state and the current state differ. For example, isGuest
        // true with a signed-in user now, or false with a guest now, triggers
        // updateUserInformation. Equal states skip it.
        if ((isGuest && !AccountUtil.isGuest()) || (!isGuest && AccountUtil.isGuest())) {
            //登录状态变化时更新用户信息
            updateUserInformation();
        }
        if (mMsgCenterViewModel != null) {
            //页面恢复时，触发消息中心刷新
            mMsgCenterViewModel.msgCenterData();
        }
    }

    /**
     * Guests are skipped entirely. The cached time defaults to 0, so on a first run the gap is
     * larger than 24 hours (86,400,000 ms) and the server check runs. For example, a cache written
     * 10 hours ago skips the server check and goes straight to isNeedAuth.
     */
    public void checkDueDiligence() {
        if (AccountUtil.isGuest()) {
            return;
        }

        long cacheTime = SPStaticUtils.getLong("cache_due_diligence_time", 0);
        if (System.currentTimeMillis() - cacheTime > 24 * 60 * 60 * 1000) {
            mUserViewModel.userIsNeedDueDiligence();
        } else {
            //尽调完成 观察Trade 一键申购
            isNeedAuth();
        }
    }

    /**
     * Within 8 hours (28,800,000 ms) of the last dialog, the authorisation query is sent only if
     * the saved flag asks for the dialog again. After that window the query is always sent. A
     * missing timestamp reads as SPUtils' default and counts as outside the window.
     */
    private void isNeedAuth() {
        long showDialogTime = SPUtils.getInstance("trade_sp").getLong("key_show_standing_authorization_dialog_time");
        //判断是否大于 8小时 大于8小时 检查 Trade数据
        if ((System.currentTimeMillis() - showDialogTime) > 8 * 60 * 60 * 1000L) {
            mStandingAuthorizationViewModel.isNeedAuth();
        } else {
            //没大于8小时
            boolean isShowDialog = SPUtils.getInstance("trade_sp").getBoolean("key_whether_show_standing_authorization_dialog");
            //需要显示弹框时 检查 Trade数据
            if (isShowDialog) {
                mStandingAuthorizationViewModel.isNeedAuth();
            }
        }
    }


    /**
     * Sets the title-bar icons and attaches the click listeners. Each listener forwards to
     * onMyClick, and title-bar taps reach onItemClick through setOnTitleClickListener(this).
     */
    @Override
    protected void lazyLoad() {
        getBinding().navigation.setTitle(R.string.tab_own);
        getBinding().navigation.setRightImageViewRes(R.drawable.me_ico_set);
        //显示信封图标 （提示msg 图标）
        getBinding().navigation.setTipImageViewRes(R.drawable.nav_msg);
        getBinding().navigation.setOnTitleClickListener(this);


        //中间area
        getBinding().rlHeadUser.setOnClickListener(new OnAvoidDoubleClickListener() {
            @Override
            public void onAvoidDoubleClick(View v) {
                onMyClick(v);
            }
        });
        //我的行情
        getBinding().marketServer.setOnClickListener(new OnAvoidDoubleClickListener() {
            @Override
            public void onAvoidDoubleClick(View v) {
                onMyClick(v);
            }
        });
        //我的卡券
        getBinding().hkCard.setOnClickListener(new OnAvoidDoubleClickListener() {
            @Override
            public void onAvoidDoubleClick(View v) {
                onMyClick(v);
            }
        });
        //帮助中心
        getBinding().helpCenter.setOnClickListener(new OnAvoidDoubleClickListener() {
            @Override
            public void onAvoidDoubleClick(View v) {
                onMyClick(v);
            }
        });
        //ESOP服务
        getBinding().esopServer.setOnClickListener(new OnAvoidDoubleClickListener() {
            @Override
            public void onAvoidDoubleClick(View v) {
                onMyClick(v);
            }
        });
        //活动中心
        getBinding().rlActiveCenter.setOnClickListener(new OnAvoidDoubleClickListener() {
            @Override
            public void onAvoidDoubleClick(View v) {
                onMyClick(v);
            }
        });
        //我的收藏
        getBinding().meCollect.setOnClickListener(new OnAvoidDoubleClickListener() {
            @Override
            public void onAvoidDoubleClick(View v) {
                onMyClick(v);
            }
        });
        //头像点击 跳转个人信息或登录
        getBinding().imgHeadPortrait.setOnClickListener(new OnAvoidDoubleClickListener() {
            @Override
            public void onAvoidDoubleClick(View v) {
                onMyClick(v);
            }
        });
        //待办
        getBinding().llToDeal.setOnClickListener(new OnAvoidDoubleClickListener() {
            @Override
            public void onAvoidDoubleClick(View v) {
                onMyClick(v);
            }
        });


        //修改个人信息
        getBinding().tvModifyUser.setOnClickListener(new OnAvoidDoubleClickListener() {
            @Override
            public void onAvoidDoubleClick(View v) {
                onMyClick(v);
            }
        });
        // The edit-profile link is hidden for guests. changeMsgUnreadState recomputes this when
        // the fragment is refreshed from outside.
        getBinding().tvModifyUser.setVisibility(AccountUtil.isGuest() ? View.GONE : View.VISIBLE);

        getBinding().cvLogout.setOnClickListener(new OnAvoidDoubleClickListener() {
            @Override
            public void onAvoidDoubleClick(View v) {
                onMyClick(v);
            }
        });

        getBinding().llRightTop.setOnClickListener(new OnAvoidDoubleClickListener() {
            @Override
            public void onAvoidDoubleClick(View v) {
                onMyClick(v);
            }
        });

        //在线客服
        getBinding().chatBot.setOnClickListener(new OnAvoidDoubleClickListener() {
            @Override
            public void onAvoidDoubleClick(View v) {
                onMyClick(v);
            }
        });
        getBinding().antiFraud.setOnClickListener(new OnAvoidDoubleClickListener() {
            @Override
            public void onAvoidDoubleClick(View v) {
                onMyClick(v);
            }
        });

        getBinding().imgNoLogin.setOnClickListener(new OnAvoidDoubleClickListener() {
            @Override
            public void onAvoidDoubleClick(View v) {
                onMyClick(v);
            }
        });
        getBinding().cyvavanPro.setOnClickListener(new OnAvoidDoubleClickListener() {
            @Override
            public void onClick(View v) {
                onMyClick(v);
            }
        });
        // Banner and login-state observers start only after the click listeners are attached.
        initBanner();
        initMessage();
    }

    /**
     * Sends the banner request, then handles each result. A result with no content hides the
     * banner, otherwise the banner is filled. The company-account check runs after filling, so
     * company accounts end up with the banner hidden even when content arrived.
     */
    private void initBanner() {
        //获取我的广告位
        mOpenOperationViewModel.getMyBanner();
        mOpenOperationViewModel.getMutableLiveData().observe(MeFragment.this, (Observer<OpenOperationResultWraper>) wraper -> {
            List<OpenOperationResult> operationResultList = wraper.getContent();
            if (CollectionUtils.isEmpty(operationResultList)) {
                getBinding().banner.setVisibility(View.GONE);
            } else {
                getBinding().banner.setVisibility(View.VISIBLE);

                showBannerData(operationResultList);
            }
            if (SettingConfig.isCompanyAccount()) {
                getBinding().banner.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Converts the operation results into banner items, binds them to a new adapter with a circle
     * indicator, and reports taps and first views to analytics. The tap handler indexes the same
     * local list that was given to the adapter, so positions line up.
     */
    private void showBannerData(List<OpenOperationResult> operationResultList) {
        //banner原始数据
        List<BannerItemBean> bannerItemBeanList = BannerItemHelper.getList(operationResultList);

        getBinding().banner.setVisibility(View.VISIBLE);
        CommonBannerAdapter commonBannerAdapter = new CommonBannerAdapter(bannerItemBeanList);
        getBinding().banner.setAdapter(commonBannerAdapter)
                .setIndicator(new CircleIndicator(mActivity))
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // position comes from the banner library and is used as an index into
                        // bannerItemBeanList. A null entry produces no jump and no click event.
                        BannerItemBean model = bannerItemBeanList.get(position);
                        if (model != null) {
                            BannerItemHelper.jump(mActivity, model);
                            SensorsOtherEvent.advertiseClickEv("我的-广告位", "跳转", model.getActivityName());
                        }
                    }
                })
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        BannerItemBean model = commonBannerAdapter.getData(position);
                        if (model != null) {
                            String activityName = model.getActivityName();
                            // The contains check reports each campaign name once. Swiping back to
                            // a page already seen in this load sends no second view event.
                            if (!mActivityNameList.contains(activityName)) {
                                mActivityNameList.add(activityName);
                                SensorsOtherEvent.advertiseSkimEv("我的-广告位", activityName);
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

        // Page 0 is reported here directly. onPageSelected may not fire for the first page, and
        // this also starts a fresh dedup list for the new data.
        BannerItemBean model = commonBannerAdapter.getData(0);
        if (model != null) {
            String activityName = model.getActivityName();
            mActivityNameList = new ArrayList<>();
            mActivityNameList.add(activityName);
            SensorsOtherEvent.advertiseSkimEv("我的-广告位", activityName);
        }


    }


    @Override
    protected void onVisible() {
        // Autoplay starts only when the banner is visible. A hidden banner, such as for company
        // accounts or empty content, is left idle, and onInvisible stops it under the same
        // condition.
        if (getBinding().banner.getVisibility() == View.VISIBLE) {
            getBinding().banner.start();
        }
        SensorsBrowseEvent.trackBrowseEvent("我的", "我的");
        // Runs the due-diligence check on every visibility change to visible, not just the first,
        // subject to the 24-hour cache.
        checkDueDiligence();
    }

    @Override
    protected void onInvisible() {
        if (getBinding().banner.getVisibility() == View.VISIBLE) {
            getBinding().banner.stop();
        }
    }

    private void initMessage() {
        // On any login-state change, rebuilds the header and asks for coupons again when signed
        // in. When the new state is not a phone login, it also closes the logout confirmation if
        // that dialog is open.
        LoginStateManager.getInstance().mLoginLiveData.observe(this, loginState -> {
            // 更新用户信息
            updateUserInformation();
            //获取卡券数量
            if (!AccountUtil.isGuest()) {
                mMyCreditViewModel.getCoupons(Constants.CouponsType.NOTCONVERT.getType());
            }

            if (!loginState.isPhoneLogin()) {
                if (commonDialog != null && commonDialog.isShowing()) {
                    commonDialog.dismiss();
                }
            }
        });

        // Profile changes such as a nickname or avatar update only rebuild the header, without
        // requesting coupons.
        UserInfoStateManager.getInstances().mUserInfoLiveData.observe(this, loginState -> {
            updateUserInformation();
        });
    }

    /**
     * Rebuilds the header from AccountUtil and records the result in isGuest for onResume. Guests
     * get the login prompt with logout and detail arrows hidden, and the coupon badge is forced
     * off. For signed-in users the badge is left to the coupon observer. The avatar is set in both
     * cases.
     */
    private void updateUserInformation() {

        if (AccountUtil.isGuest()) {
            isGuest = true;
            getBinding().tvUserWelcome.setText(CyvavanApplication.getContext().getString(R.string.login_or_register));
            getBinding().tvMyNoConvertCard.setVisibility(View.GONE);
            getBinding().cvLogout.setVisibility(View.GONE);
            getBinding().imgToDetail.setVisibility(View.GONE);
            getBinding().imgNoLogin.setVisibility(View.VISIBLE);

        } else {
            isGuest = false;
            User.UserBean user = AccountUtil.getUser();
            // Falls back to the guest display name only when AccountUtil returns no user object.
            String userName = getString(R.string.cyvavan_guest_name);
            if (user != null) {
                userName = user.getNickName();
            }

            getBinding().tvUserWelcome.setText(userName);

            getBinding().cvLogout.setVisibility(View.VISIBLE);
            getBinding().imgToDetail.setVisibility(View.VISIBLE);
            getBinding().imgNoLogin.setVisibility(View.GONE);
        }

        //头像展示层
        UserInfoStateManager.getInstances().setUserHeadImg(getContext(), getBinding().imgHeadPortrait);
    }

    /**
     * The dialog cannot be dismissed by back or outside taps, so the user must answer or cancel.
     * Cancelling logs the user out.
     */
    private void showDueDiligenceDialog() {
        dueDiligenceDialog.setCancelable(false);
        dueDiligenceDialog.setListener(new DueDiligenceDialog.DialogSubmitListener() {
            @Override
            public void onCancel() {
                if (dueDiligenceDialog.isShowing()) {
                    dueDiligenceDialog.dismiss();
                }
                //退出登录
                LoginHelper.getInstances().logout();
            }

            @Override
            public void onSuccess(int id) {
                // Without a network connection, a toast is shown and the dialog stays open,
                // because nothing is submitted.
                if (!NetworkUtils.isConnected()) {
                    MToast.makeShort(R.string.network_err);
                    return;
                }

                // Option id 0 submits "IDENTICAL" and any other id submits "INCONSISTENT". The
                // dialog closes once dueDiligenceSubData emits.
                mLoginViewModel.submitDueDiligence(id == 0 ? "IDENTICAL" : "INCONSISTENT");
            }
        });
        dueDiligenceDialog.show();
    }

    /**
     * 业务二次授权
     */
    private void initObserver() {
        //一键申购授权
        mStandingAuthorizationViewModel.getMIsNeedAuth().observe(MeFragment.this, bean -> {
            // The dialog is shown only when the answer says authorisation is needed. Otherwise
            // nothing happens.
            if (bean.isIsNeedAuth()) {
                //显示授权弹框
                LoginHelper.showUserNeedAuthDialog(getChildFragmentManager(), TAG, bean);
            }
        });

        // true opens the real-quotation page straight away. false first fetches the
        // "activateCyvavanPro" popup text, and that text arrives in mOperationNounBean below.
        mOpenOperationViewModel.cyvavanProLiveData.observe(this, aBoolean -> {
            if (aBoolean) {
                gotoRealQuotationUrl();
            } else {
                mStockAccountViewModel.querOperationNoun("activateCyvavanPro", "POPUP");
            }
        });
        mStockAccountViewModel.mOperationNounBean.observe(this, operationNounBean -> {
            if (operationNounBean != null) {
                // A new dialog is built for each non-null popup content. Confirming opens the same
                // page as the direct path.
                CyvavanProDialog dialog = new CyvavanProDialog(getContext());
                dialog.setUrl()
                        .setContent(operationNounBean.getContentDetail())
                        .setOnConfirmListener((dialog1, which) -> gotoRealQuotationUrl());
                dialog.show();
            }
        });
    }

    private void gotoRealQuotationUrl() {
        // The page address comes from the dictionary entry "RealQuotation". It is looked up at
        // each call, so a changed dictionary value is used on the next tap.
        String realQuotationUrl = DictKeyManger.getInstance()
                .getUrlToDictData("RealQuotation");
        CommonWebViewActivity.start(getContext(), realQuotationUrl, true, false);
    }

    /**
     * Sends each tap to its destination by view id. Some branches add their own ButtonUtil
     * fast-click check on top of the listener's double-click filtering and return early when that
     * check fires.
     */
    public void onMyClick(View v) {
        switch (v.getId()) {
            // 服务与帮助
            case R.id.esop_server:
                if (ButtonUtil.isFastDoubleClick()) {
                    return;
                }
                SensorsCommonEvent.trackClickActionEv("点击", "ESOP长期激励");
                SensorsBrowseEvent.trackBrowseEvent("ESOP长期激励", "");
                // LoginStarter runs the callback once the user is signed in. onSuccess only
                // requests the ESOP token, and the web page opens later from the authTokenLiveData
                // observer. onFail does nothing.
                LoginStarter.create(mActivity, CyvavanApplication.getContext().getString(R.string.tab_own))
                        .startLogin(1, new LoginStarter.LoginCallback() {
                            @Override
                            public void onSuccess() {
                                esopAuthViewModel.esopAuthToken();
                            }

                            @Override
                            public void onFail() {

                            }
                        });
                break;
            case R.id.chat_bot:
                LoginStarter.create(mActivity, CyvavanApplication.getContext().getString(R.string.tab_own))
                        .startLogin(1, new LoginStarter.LoginCallback() {
                            @Override
                            public void onSuccess() {
                                String chatBotUrl = DictKeyManger.getInstance()
                                        .getUrlToDictData("ChatBot");
                                // An empty ChatBot dictionary URL makes the tap do nothing after
                                // login.
                                if (!TextUtils.isEmpty(chatBotUrl)) {
                                    CommonWebViewActivity.start(getActivity(), chatBotUrl, CommonWebViewActivity.class, true);
                                }
                            }

                            @Override
                            public void onFail() {

                            }
                        });
                break;
            case R.id.anti_fraud:
                // The anti-fraud page needs no login. It opens only when its dictionary URL is not
                // empty.
                String antiFraudUrl = DictKeyManger.getInstance()
                        .getUrlToDictData("AntiFraud");
                if (!TextUtils.isEmpty(antiFraudUrl)) {
                    CommonWebViewActivity.start(getActivity(), antiFraudUrl, CommonWebViewActivity.class, true);
                }
                break;
            case R.id.help_center:
                //帮助中心
                HelpCenterActivity.start(mActivity);
                SensorsCommonEvent.trackClickActionEv("点击", "帮助中心");
                break;
            case R.id.market_server:
                //我的行情

                if (ButtonUtil.isFastDoubleClick()) {
                    return;
                }
                SensorsCommonEvent.trackClickActionEv("点击", "我的行情");
                // Guests get the combined login and open-account prompt, and its callback opens
                // the market page. Signed-in users without a securities account get the
                // open-account prompt instead. If AccountUtil returns no user, the page opens
                // directly.
                if (AccountUtil.isGuest()) {
                    dialogManager.startLoginAndOpenAccountDialog(() -> {
                        String allGoods = WebViewUrlConfig.getUrl(WebViewUrlConfig.REAL_TIME_MARKET);
                        EdWebViewActivity.startActivity(mActivity, allGoods, BusinessWebActivity.class);
                    });
                    return;
                }
                if (AccountUtil.getUser() != null && !AccountUtil.getUser().isIsAccountOpening()) {
                    dialogManager.startOpenAccountDialog();
                    return;
                }
                String allGoods = WebViewUrlConfig.getUrl(WebViewUrlConfig.REAL_TIME_MARKET);
                EdWebViewActivity.startActivity(mActivity, allGoods, BusinessWebActivity.class);
                break;
            case R.id.hk_card:
                //我的卡券
                SensorsCommonEvent.trackClickActionEv("点击", "我的卡券");
                LoginStarter.create(mActivity, CyvavanApplication.getContext().getString(R.string.tab_own))
                        .startLogin(1, new LoginStarter.LoginCallback() {
                            @Override
                            public void onSuccess() {
                                // The coupons page address comes from the "Coupons" dictionary
                                // entry once login succeeds.
                                String couponsUrl = DictKeyManger.getInstance()
                                        .getUrlToDictData("Coupons");
                                CommonWebViewActivity.startNewStyle(mActivity, couponsUrl, true, false);
                            }

                            @Override
                            public void onFail() {

                            }
                        });
                break;
            case R.id.rl_active_center:
                //活动中心
                ActiveCenterActivity.start(mActivity);
                SensorsCommonEvent.trackClickActionEv("点击", "活动中心");
                break;
            case R.id.me_collect:
                //我的收藏
                SensorsCommonEvent.trackClickActionEv("点击", "我的收藏");
                // Guests only get the login dialog, and its callback is empty, so after logging in
                // the user stays on this screen and must tap again.
                if (AccountUtil.isGuest()) {
                    // 未登录跳登录
                    new LoginAndOpenAccountDialogManager(getContext()).startLoginDialog(() -> {
                    });
                } else {
                    MyCollectActivity.start(mActivity);
                }
                break;

            // 头像点击 跳转个人信息或登录
            case R.id.img_head_portrait:
            case R.id.rl_head_user:
            case R.id.tv_modify_user:
            case R.id.ll_toDeal:
            case R.id.img_no_login:
                // All five header targets pass the key R.id.ll_toDeal with a 1500 ms window to the
                // fast-click check. Guests go to login and signed-in users go to their detail
                // screen.
                if (ButtonUtil.isFastDoubleClick(R.id.ll_toDeal, 1500)) {
                    return;
                }
                if (AccountUtil.isGuest()) {
                    LoginHelper.startLogin();
                } else {
                    MeDetailActivity.start(mActivity);
                }
                break;


            // 联系客服
            case R.id.ll_contact_service:
                // 显示联系客服PopupWindow
                if (mContactLocalBean != null) {
                    PopupWindowHelper.showContactCustomerServicePopup(getActivity(), mContactLocalBean, this);
                } else {
                    // 通用联系客服PopupWindow
                    PopupWindowHelper.showContactCustomerServicePopup(getActivity(), "+852 5550 0100",
                            "400 555 0100", "service@company.example", this);
                }
                break;

            case R.id.cv_logout:
                // Logging out always goes through the confirmation dialog.
                loginOutDialog();
                break;
            case R.id.cyvavan_pro:
                // Guests log in through the dialog and then run the same query as signed-in users.
                // The query result is handled by cyvavanProLiveData in initObserver.
                if (AccountUtil.isGuest()) {
                    CyvavanLoginDialog dialog = new CyvavanLoginDialog(getContext());
                    dialog.setLoginStateListener(new CyvavanLoginDialog.Listener() {
                        @Override
                        public void onSuccess() {
                            mOpenOperationViewModel.queryCyvavanPro();
                        }
                    });
                    dialog.showDialog();
                } else {
                    mOpenOperationViewModel.queryCyvavanPro();
                }

                break;
            default:
                break;
        }

    }


    @Override
    public void onItemClick(View v, String tag, Object object) {
        // Handles taps forwarded from the contact popup and from the title bar, again by view id.
        // The popup rows deliver their value as a String in object.
        switch (v.getId()) {
            // 联系客服点击事件
            case R.id.rl_service:
                String value = (String) object;
                // A value that matches the email pattern opens an email draft with fixed subject
                // and body texts. Anything else is dialled as a phone number.
                if (RegexUtils.isEmail(value)) {
                    HelpCenterHelper.sendEmail2(mActivity, "标题", "内容", value);
                } else {
                    HelpCenterHelper.call(mActivity, value);
                }
                break;
            case R.id.tv_email_service:
                // 邮箱上发邮件
                HelpCenterHelper.sendEmail2(mActivity, "标题", "内容", (String) object);
                break;
            case R.id.tv_app_service:
            case R.id.tv_user_service:
                // 直接拨打电话
                HelpCenterHelper.call(mActivity, (String) object);
                break;


            case R.id.iv_right:
                // 设置页面
                SettingActivity.start(mActivity);
                break;
            // 消息跳转 msg center
            case R.id.unread_view:
                // 跳转消息中心
                MsgCenterHelper.dealOnAccessMsgCenter(getActivity(), () -> {
                    SensorsBrowseEvent.trackBrowseEvent("消息中心", "我的");
                    MsgCenterActivity.Companion.start(mActivity);

                }, "我的");

                break;
            default:
                break;
        }
    }


    /**
     * Fills the shared commonDialog again on each call. On confirm it logs out futures and stock
     * trading sessions only where they are active, then the user info, user-switch data and the
     * app login, and finally closes the dialog.
     */
    private void loginOutDialog() {
        commonDialog.setContent(CyvavanApplication.getContext().getString(R.string.setting_login_out_string))
                .setPositive(CyvavanApplication.getContext().getString(R.string.confirm), (dialog, which) -> {
                    if (TradeDataDepository.getInstance().isFuturesLogin()) {
                        //期货退出登录
                        mSettingViewModel.logoutFuturesAccount();
                    }

                    if (TradeDataDepository.getInstance().isStockLogin()) {
                        //股票退出登录
                        mSettingViewModel.logoutStockAccount();
                    }
                    UserInfoStateManager.userLogout();
                    // 清除用户切换数据
                    UserChangeManager.INSTANCE.clearUserChangeData();
                    // 退出登录
                    LoginHelper.getInstances().logout();
                    dialog.dismiss();
                })
                .setNegative(CyvavanApplication.getContext().getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
        commonDialog.show();
    }

    /**
     * 主动更新未读消息状态并刷新界面
     */
    public void changeMsgUnreadState() {
        //更新小红点
        getAppViewModelProvider().get(MsgCenterViewModel.class).getUnReadCountLiveData().setValue(0);
        // Re-applies the guest-dependent edit link and the menu visibility rules, so changes in
        // account type or language take effect without rebuilding the fragment.
        getBinding().tvModifyUser.setVisibility(AccountUtil.isGuest() ? View.GONE : View.VISIBLE);
        hideViewRoot();

        // The null check covers calls made before initViewModel has run. Otherwise the banner
        // request is sent again, and the result arrives through the observer set up in initBanner.
        if (mOpenOperationViewModel != null) {
            //刷新广告
            mOpenOperationViewModel.getMyBanner();
        }
    }


    @Override
    protected int getLayoutId() {
        // The layout here must match FragmentMeBinding, which getBinding() returns for every view
        // used above.
        return R.layout.fragment_me;
    }

    @Override
    public boolean getNeedRegisterBus() {
        return true;
    }

    private void startEsopH5() {
    }
}
