/*
 * A help center screen that hosts a themed help web page in a BaseWebViewFragment and has two
 * buttons: contact service and feedback. FeedBackViewModel is asked for contact data for
 * "CONTACT_HELP_CENTER", and the result is kept in mContactLocalBean. If nothing has arrived when
 * contact is tapped, the popup is built from three fixed fallback strings instead. Either popup
 * reports row taps back through onItemClick, which dials a number or opens email.
 */
package com.cyvavan.home.me.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.blankj.utilcode.util.RegexUtils;
import com.cyvavan.R;
import com.cyvavan.base.ui.BaseWebViewFragment;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.databinding.ActivityHelpCenterBinding;
import com.cyvavan.home.interfaces.OnItemClickListener;
import com.cyvavan.home.me.bean.ContactLocalBean;
import com.cyvavan.home.me.model.FeedBackViewModel;
import com.cyvavan.home.message.helper.HelpCenterHelper;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.market.utils.PopupWindowHelper;
import com.cyvavan.web.interactive.help.WebViewUrlConfig;
import com.cyvavan.widget.dialog.LoginAndOpenAccountDialogManager;
import com.selnerex.common.utils.MToast;

/**
 * 帮助中心
 */
public class HelpCenterActivity extends XActivity<ActivityHelpCenterBinding> implements View.OnClickListener, OnItemClickListener {
    private FeedBackViewModel feedBackViewModel;
    /**
     * Stays null until contactLiveData emits. onClick checks for null to choose between loaded and
     * fallback contact details.
     */
    private ContactLocalBean mContactLocalBean;


    //用户服务
    private String userService = "+852 5550 0100";
    //APP服务
    private String appService = "400 0000 000";
    //邮件服务
    private String emailService = "support@service.example";
    /**
     * Created at the end of init, so it exists before any click can reach onClick.
     */
    private LoginAndOpenAccountDialogManager dialogManager;

    public static void start(Context context) {
        Intent intent = new Intent(context, HelpCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViewModel() {
        feedBackViewModel = getActivityViewModel(FeedBackViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void init() {
        initData();
        initListener();
        initWebView();
        modelObserve();
        dialogManager = new LoginAndOpenAccountDialogManager(this);
    }

    private void initData() {
        // The request is sent before modelObserve registers. This still works because LiveData
        // hands its latest value to a newly added observer.
        feedBackViewModel.getContactService("CONTACT_HELP_CENTER");
    }

    private void modelObserve() {
        feedBackViewModel.contactLiveData.observe(this, contactLocalBean -> mContactLocalBean = contactLocalBean);
    }


    private BaseWebViewFragment baseWebViewFragment;

    private void initWebView() {
        if (getSupportFragmentManager().findFragmentById(R.id.fl_common_web_view_content) instanceof BaseWebViewFragment) {
            baseWebViewFragment = (BaseWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fl_common_web_view_content);
            return;
        }
        // The help URL gets the current theme appended before the fragment loads it.
        String url = WebViewUrlConfig.appendTheme(WebViewUrlConfig.URL_HELP);
        baseWebViewFragment = BaseWebViewFragment.create(url, true, "", false, true, false, false);
        // commitNow adds the fragment at once instead of queueing it, so baseWebViewFragment is
        // attached when init returns.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_common_web_view_content, baseWebViewFragment).commitNow();
    }

    private void initListener() {
        getBinding().llContactService.setOnClickListener(this);
        getBinding().llFeedBack.setOnClickListener(this);
    }

    public void goBack() {
        // Back first steps through the web history, resetting the fragment's title each time. It
        // closes the screen only when there is no history left.
        if (getWebView().canGoBack()) {
            baseWebViewFragment.resetTitle();
            getWebView().goBack();
        } else {
            finish();
        }
    }

    public WebView getWebView() {
        return baseWebViewFragment.getWebView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_contact_service:
                // Uses server-supplied contact data when it has loaded. Otherwise it uses the
                // fixed user, app and email strings.
                if (mContactLocalBean != null) {
                    PopupWindowHelper.showContactCustomerServicePopup(this, mContactLocalBean, this);
                } else {
                    PopupWindowHelper.showContactCustomerServicePopup(this, userService, appService, emailService, this);
                }
                break;
            case R.id.ll_feed_back:
                // Guests get a login dialog. A successful login only shows a toast and does not
                // open feedback by itself.
                if (AccountUtil.isGuest()) {
                    dialogManager.startLoginDialog(() -> {
                        MToast.makeShort(R.string.login_success);
                    });
                } else {
                    FeedBackActivity.start(this);
                }
                break;
        }
    }

    @Override
    public void onItemClick(View v, String action, Object obj) {
        // For every handled id, obj is expected to be a String holding a phone number or email
        // address.
        String num = "";
        switch (v.getId()) {
            case R.id.tv_email_service:
                num = ((String) obj);
                HelpCenterHelper.sendEmail2(this, "标题", "内容", num);
                break;
            case R.id.tv_user_service:
            case R.id.tv_app_service:
                num = ((String) obj);
                HelpCenterHelper.call(this, num);
                break;
            case R.id.rl_service:
                num = ((String) obj);
                // This row can hold either kind of value. RegexUtils.isEmail picks email; anything
                // else is treated as a phone number to call.
                if (RegexUtils.isEmail(num)) {
                    HelpCenterHelper.sendEmail2(this, "标题", "内容", num);
                } else {
                    HelpCenterHelper.call(this, num);
                }
                break;
        }
    }
}
