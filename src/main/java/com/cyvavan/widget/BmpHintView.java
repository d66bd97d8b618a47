/*
 * Banner that shows a hint line with a close icon and exposes two data-bound actions through
 * ClickProxy. One action opens the hint text in a dialog. The other opens the real-time market web
 * page, with gating first: guests go through the login/open-account dialog, and logged-in users
 * whose account opening is not done get the open-account dialog. mHintContent and mContractBean
 * are filled by setters and read later by the click handlers, so they must be set before the user
 * taps.
 */
package com.cyvavan.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cyvavan.R;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.databinding.LayoutBmpHintViewBinding;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.web.BusinessWebActivity;
import com.cyvavan.web.EdWebViewActivity;
import com.cyvavan.web.interactive.help.WebViewUrlConfig;
import com.cyvavan.widget.dialog.BasicTipDialog;
import com.cyvavan.widget.dialog.LoginAndOpenAccountDialogManager;
import com.selnerex.common.utils.ButtonUtil;
import com.wind.me.xskinloader.SkinManager;

public class BmpHintView extends RelativeLayout {

    private LayoutBmpHintViewBinding mBinding;
    /**
     * Stays null until setBmpHitText is called; showHintDialog then falls back to the default hint
     * string.
     */
    private String mHintContent;
    private LoginAndOpenAccountDialogManager dialogManager;
    /**
     * Read only inside the guest-login callback to decide whether to open the market page after
     * login.
     */
    private ContractBean mContractBean;
    /**
     * Only stored and returned here; closing the banner does not change it, so the caller keeps it
     * up to date.
     */
    private boolean mIsClickClosedBmp = false;

    public BmpHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public BmpHintView(Context context) {
        this(context, null);
    }

    public BmpHintView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_bmp_hint_view, this, true);
        // ClickProxy is an inner class, so its handlers read this view's fields and dialogManager
        // directly.
        mBinding.setClick(new ClickProxy());
        dialogManager = new LoginAndOpenAccountDialogManager(context);
        mBinding.tvBmpHint.setText(R.string.bmp_hint_des);

        // The default close action only hides the banner; setCloseOnClickListener replaces this
        // listener entirely, so a custom listener must hide the view itself if needed.
        mBinding.ivCloseBmpHint.setOnClickListener(v -> {
            setVisibility(GONE);
        });

        // Background is routed through SkinManager so it follows skin changes.
        SkinManager.get().setViewBackground(this, R.color.color_holiday_tips_bg);
    }

    public void setCloseOnClickListener(View.OnClickListener onClickListener) {
        if (mBinding != null) {
            mBinding.ivCloseBmpHint.setOnClickListener(onClickListener);
        }

    }

    public void setBmpHitText(String content) {
        mBinding.tvBmpHint.setText(content);
        // Kept so the dialog shows the same text the banner shows.
        mHintContent = content;
    }

    public void setContractBean(ContractBean contractBean) {
        mContractBean = contractBean;
    }

    public boolean isClickClosedBmp() {
        return mIsClickClosedBmp;
    }

    public void setClickClosedBmp(boolean clickClosedBmp) {
        mIsClickClosedBmp = clickClosedBmp;
    }

    public class ClickProxy {
        public void showHintDialog() {
            // Covers both null and the empty string.
            if (TextUtils.isEmpty(mHintContent)) {
                mHintContent = CyvavanApplication.getContext().getString(R.string.bmp_hint_des);
            }
            BasicTipDialog dialog = new BasicTipDialog(getContext()).setTypeData(0, mHintContent
                    , StringUtils.getString(R.string.new_market_disclaimer)
                    , StringUtils.getString(R.string.i_know_too));

            // The dialog width is 80% of the screen width, turned from px to dp; for example, a
            // 1080 px screen gives 864 px before conversion.
            dialog.setWindowWidth(SizeUtils.px2dp(ScreenUtils.getScreenWidth() * 0.8f)).show();

        }

        public void updateRealTimeQuote() {
            // Drops a rapid second tap so the dialog or the page is not opened twice.
            if (ButtonUtil.isFastDoubleClick()) {
                return;
            }

            if (AccountUtil.isGuest()) {
                // The callback runs after the login flow and opens the page only when a contract
                // with a non-empty exchange type is set and AccountUtil.isReal is false for it.
                dialogManager.startLoginAndOpenAccountDialog(() -> {
                    if (mContractBean != null && !TextUtils.isEmpty(mContractBean.getExchangeType())) {
                        if (!AccountUtil.isReal(mContractBean)) {
                            openRealTimeMarket();
                        }
                    }
                });
                return;
            }

            // 无用户信息时直接打开实时行情
            boolean prodOpsOk = AccountUtil.getUser() != null ? AccountUtil.getUser().isIsAccountOpening() : true;
            if (!prodOpsOk) {
                dialogManager.startOpenAccountDialog();
                return;
            }

            openRealTimeMarket();

        }
    }

    private void openRealTimeMarket() {
        String url = WebViewUrlConfig.getUrl(WebViewUrlConfig.REAL_TIME_MARKET);
        EdWebViewActivity.startActivity(getContext(), url, BusinessWebActivity.class);
    }
}
