package com.cyvavan.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.cyvavan.R;
import com.cyvavan.base.ui.BaseWebViewFragment;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.base.viewmodel.ShareViewModel;
import com.cyvavan.databinding.ActivityMainBinding;
import com.cyvavan.home.ui.fragment.HomeFragment;
import com.cyvavan.home.ui.fragment.MeFragment;
import com.cyvavan.market.ui.fragment.QuotationFragment;
import com.cyvavan.trade.ui.fragment.TradeOpenAccountFragment;
import com.cyvavan.trade.ui.fragment.TradeAccountFragment;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.helper.LoginHelper;
import com.cyvavan.trade.common.TradeConstant;
import com.cyvavan.web.interactive.help.WebViewUrlConfig;
import com.cyvavan.widget.dialog.TradeLoginDialog;
import com.selnerex.common.config.DictKeyManger;
import com.cyvavan.base.initialization.CyvavanDatabaseManager;

import org.json.JSONObject;

/**
 * The main screen, at the bottom of the stack: the tabs Home, Quotes, Trade, News and Me. Each tab
 * hosts its fragment, made when the tab is first shown.
 */
public class MainActivity extends XActivity<ActivityMainBinding> {

    public static final int TAB_HOME = 0;
    public static final int TAB_MARKET = 1;
    public static final int TAB_TRADE = 2;
    public static final int TAB_INVEST = 3;
    public static final int TAB_OWN = 4;

    private static final int[] TAB_IDS = {R.id.rb_tab_home, R.id.rb_tab_market, R.id.rb_tab_trade,
            R.id.rb_tab_invest, R.id.rb_tab_own};

    private final Fragment[] mFragments = new Fragment[TAB_IDS.length];
    private int mCurrentTab = -1;
    /** The News tab's column, as "showNewsFragment" names it; null for the page's own first column. */
    private String mNewsColumn;
    public MainDialogManager mMainDialogManager;

    public static void start(Context context) {
        start(context, null);
    }

    static void start(Context context, String pushData) {
        Intent intent = new Intent(context, MainActivity.class);
        if (pushData != null) {
            intent.putExtra(LauncherActivity.KEY_PUSH_DATA, pushData);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        getBinding().rgMainTab.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < TAB_IDS.length; i++) {
                if (TAB_IDS[i] == checkedId) {
                    showTab(i);
                }
            }
        });
        for (int i = 0; i < TAB_IDS.length; i++) {
            mFragments[i] = getSupportFragmentManager().findFragmentByTag("main_tab_" + i);
        }
        getBinding().rgMainTab.check(TAB_IDS[TAB_HOME]);
        ShareViewModel shareViewModel = getAppViewModelProvider().get(ShareViewModel.class);
        shareViewModel.mChangeBottomTabLiveData.observe(this, tab -> {
            if (tab != null && tab >= 0 && tab < TAB_IDS.length) {
                getBinding().rgMainTab.check(TAB_IDS[tab]);
            }
        });
        // a first start's guest user info, with the quote address
        LoginHelper.getInstances().initUserInfo();
        // the H5 page addresses of the current server (cleared when the environment is switched)
        DictKeyManger.getInstance().requestDictData("/H5_URLs");
        openPushPage(getIntent());
        mMainDialogManager = new MainDialogManager(this, hasNotices -> {
            if (mFragments[TAB_HOME] instanceof HomeFragment && mFragments[TAB_HOME].getView() != null) {
                ((HomeFragment) mFragments[TAB_HOME]).setHomeNoticeMarqueeVisible(hasNotices);
            }
        });
        shareViewModel.mRefreshMainDialog.observe(this, refresh -> mMainDialogManager.requestNotices());
        mMainDialogManager.requestNotices();
        mMainDialogManager.requestActivityDialog();
        mMainDialogManager.requestUsWEight();
        // the trading calendar the quote pages and charts read, and the contracts and brokers changed since the last start
        CyvavanDatabaseManager.getInstance().initTradeTime();
        CyvavanDatabaseManager.getInstance().initContract();
        CyvavanDatabaseManager.getInstance().initBroker();
        // the trade password success screen's login button asks for the trade login of its account type
        shareViewModel.mShowTradeLoginDialogLiveData.observe(this, this::showTradeLoginDialog);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openPushPage(intent);
    }

    /** The trade tab shows the open-account view or, once an account is open, the trading view. */
    public void showOpenAccountOrTradeView() {
        if (mFragments[TAB_TRADE] != null && mFragments[TAB_TRADE] instanceof TradeAccountFragment != AccountUtil.isOpenTrade()) {
            resetTab(TAB_TRADE);
        }
        getBinding().rgMainTab.check(TAB_IDS[TAB_TRADE]);
    }

    /** Bus "showNewsFragment" (Home's "more" of a news block): the News tab on the named column. */
    public void showNewsFragment(String column) {
        mNewsColumn = column;
        resetTab(TAB_INVEST);
        getBinding().rgMainTab.check(TAB_IDS[TAB_INVEST]);
    }

    /** Bus "switch_account", "reset_main_fragment" and "trade_account_update": the Trade tab is made again for the user now logged in. */
    public void resetTradeTab() {
        resetTab(TAB_TRADE);
    }

    /** Bus "showMarketFragment": the Quotes tab, made at once so that its own receiver of the tag, next in turn, opens it on the market pages. */
    public void showMarketFragment() {
        getBinding().rgMainTab.check(TAB_IDS[TAB_MARKET]);
        getSupportFragmentManager().executePendingTransactions();
    }

    /** Drops a tab's fragment so that the tab makes it afresh; a tab on screen shows the new one at once. */
    private void resetTab(int index) {
        if (mFragments[index] != null) {
            getSupportFragmentManager().beginTransaction().remove(mFragments[index]).commitAllowingStateLoss();
            mFragments[index] = null;
        }
        if (mCurrentTab == index) {
            mCurrentTab = -1;
            showTab(index);
        }
    }

    /** The Quotes tab's pages start the agreement screens from this activity (requests 2 and 3): their results go to that tab. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mFragments[TAB_MARKET] != null) {
            mFragments[TAB_MARKET].onActivityResult(requestCode, resultCode, data);
        }
    }

    private void showTab(int index) {
        if (index == mCurrentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            if (i != index && mFragments[i] != null) {
                transaction.hide(mFragments[i]);
            }
        }
        if (mFragments[index] == null) {
            mFragments[index] = createTabFragment(index);
            if (mFragments[index] != null) {
                transaction.add(R.id.fl_main_content, mFragments[index], "main_tab_" + index);
            }
        } else {
            transaction.show(mFragments[index]);
        }
        transaction.commitAllowingStateLoss();
        mCurrentTab = index;
    }

    /** The fragment of a tab. */
    private Fragment createTabFragment(int index) {
        switch (index) {
            case TAB_HOME:
                return HomeFragment.newInstance();
            case TAB_MARKET:
                return QuotationFragment.newInstance();
            case TAB_TRADE:
                return AccountUtil.isOpenTrade() ? TradeAccountFragment.newInstance() : TradeOpenAccountFragment.newInstance();
            case TAB_INVEST:
                return BaseWebViewFragment.create(WebViewUrlConfig.getNewsUrl(mNewsColumn), false);
            case TAB_OWN:
                return MeFragment.newInstance();
            default:
                return null;
        }
    }

    /** A push start names its page in data.android.path. */
    private void openPushPage(Intent intent) {
        String data = intent.getStringExtra(LauncherActivity.KEY_PUSH_DATA);
        if (TextUtils.isEmpty(data)) {
            return;
        }
        intent.removeExtra(LauncherActivity.KEY_PUSH_DATA);
        JSONObject android = null;
        try {
            android = new JSONObject(data).optJSONObject("android");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String path = android == null ? null : android.optString("path");
        if (!TextUtils.isEmpty(path)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(path)));
        }
    }

    @Override
    public boolean getNeedRegisterBus() {
        return true;
    }

    /**
     * Bus "showTradeLoginDialog" (a trade session ended elsewhere) and the trade password success
     * screen's request: the Trade tab and the trade login of that account kind; a request is then cleared.
     */
    public void showTradeLoginDialog(TradeConstant.OpenAccountType type) {
        if (type == null) {
            return;
        }
        getAppViewModelProvider().get(ShareViewModel.class).mShowTradeLoginDialogLiveData.setValue(null);
        showOpenAccountOrTradeView();
        TradeConstant.TradeAccountType accountType = type == TradeConstant.OpenAccountType.FUTURES ? TradeConstant.TradeAccountType.FUTURES
                : type == TradeConstant.OpenAccountType.FUND ? TradeConstant.TradeAccountType.FUND
                : type == TradeConstant.OpenAccountType.FOREX ? TradeConstant.TradeAccountType.FOREX : TradeConstant.TradeAccountType.HK_STOCK;
        TradeLoginDialog.newInstance("交易").setMultipleAccountList(AccountUtil.getTradeAccountList(accountType), accountType).showDialog();
    }
}
