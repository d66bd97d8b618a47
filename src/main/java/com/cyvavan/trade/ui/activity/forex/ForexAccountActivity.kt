/*
 * Shows a forex margin account screen with balance, margin, equity, total funds, available margin,
 * floating profit and margin maintenance rate, plus a grid of quick entries and a three-tab pager
 * of holdings, pending orders and today's matches. init runs the setup in a fixed order: the
 * extras are read first so the pager knows which page to open, then the views, adapters,
 * listeners, observers and the fingerprint prompt. Balance queries go through the view model on
 * resume, on pull-to-refresh, on push information and through the public queryClientBalance. Each
 * answer arrives on the mAccountRsp LiveData, which stores the response and redraws through
 * updateProfit. updateFundsInformation sets the floating profit, and updateProfit combines it with
 * the last stored response.
 */
package com.cyvavan.trade.ui.activity.forex

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.cyvavan.R
import com.cyvavan.base.helper.NavCatalogUtils
import com.cyvavan.base.helper.PrecisionHelper
import com.cyvavan.base.themeLoader.ThemeManager
import com.cyvavan.base.ui.CyvavanApplication
import com.cyvavan.base.ui.XActivity
import com.cyvavan.base.utils.sensors.SensorsCommonEvent
import com.cyvavan.databinding.ActivityForexAccountBinding
import com.cyvavan.home.bean.NavCatalogBean
import com.cyvavan.home.ui.activity.MainActivity
import com.cyvavan.home.ui.helper.AccountUtil
import com.cyvavan.home.ui.helper.JumpHelper
import com.cyvavan.trade.interfacecs.TradeListRefreshListener
import com.cyvavan.trade.model.TradeDataDepository
import com.cyvavan.trade.ui.adapter.TradeAccountQuickEntryAdapter
import com.cyvavan.trade.ui.adapter.forex.ForexListAdapter
import com.cyvavan.trade.ui.fragment.forex.ForexHoldingsFragment
import com.cyvavan.trade.ui.fragment.forex.ForexMatchListFragment
import com.cyvavan.trade.ui.fragment.forex.ForexPendingListFragment
import com.cyvavan.trade.utils.FingerprintUtil
import com.cyvavan.trade.utils.NumberUtils
import com.cyvavan.trade.viewmodel.ForexAccountViewModel
import com.cyvavan.widget.CustomPasswordTransformationMethod
import com.cyvavan.widget.CustomRefreshHeader
import com.cyvavan.widget.ForexNavigatorAdapter
import com.cyvavan.widget.dialog.CommonDialog
import com.cyvavan.widget.dialog.PromptFingerprintLoginDialog
import com.selnerex.common.config.SettingConfig
import com.selnerex.common.utils.ButtonUtil
import com.selnerex.common.utils.MToast
import com.wind.me.xskinloader.SkinManager
import cyvavan.mt5.AccountRsp
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class ForexAccountActivity : XActivity<ActivityForexAccountBinding>(), View.OnClickListener {

    /**
     * Assigned in initViewModel; any use before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mForexAccountViewModel: ForexAccountViewModel
    /**
     * Last account response from the view model. While it is null, updateProfit leaves equity,
     * total funds, available margin and maintenance rate unchanged.
     */
    private var mAccountRsp: AccountRsp? = null
    /**
     * Floating profit last passed to updateFundsInformation; it is read only while
     * mIsEmptyFloatingProfit is false.
     */
    var mProfit: Double = 0.0
    /**
     * Quick entries shown in the grid, at most 8, filled once in initQuickEntryAdapter; the click
     * handler indexes into this list by adapter position.
     */
    private val mTradeQuickEntry =
        ArrayList<NavCatalogBean.CatalogListBean.NavigationListBean>()
    /**
     * True while values are readable; fundsHideShow applies the opposite state and then flips this
     * flag.
     */
    private var mFundsVisible: Boolean = true
    /**
     * Stays true until updateFundsInformation receives a non-null profit. While true, the profit
     * view shows the placeholder and equity is derived from balance alone.
     */
    var mIsEmptyFloatingProfit = true
    private lateinit var mAdapter: ForexListAdapter
    /**
     * Pager page to open, taken from the KEY_POSTION extra and 0 by default.
     */
    private var mPosition = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_forex_account
    }

    override fun initViewModel() {
        mForexAccountViewModel = getActivityViewModel(ForexAccountViewModel::class.java)
    }

    override fun init() {
        // Must run before initAdapter, which uses mPosition as the pager's starting page.
        initExtras(intent)
        initView()
        initQuickEntryAdapter()
        initAdapter()
        initListener()
        initObserver()
        initPromptDialog()
    }

    /**
     * 接收打开的position
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An existing instance that receives a new intent re-reads the position and moves the
        // already built pager to it.
        initExtras(intent)
        binding.vpForexAccount.currentItem = mPosition
    }

    /**
     * If the intent or its extras are null, mPosition keeps its previous value instead of
     * resetting to 0.
     */
    private fun initExtras(intent: Intent?) {
        intent?.let {
            intent.extras?.let {
                mPosition = it.getInt(KEY_POSTION, 0)
            }
        }
    }

    /**
     * Shows the fingerprint login prompt unless the user opted out, the stored prompt time has not
     * yet been reached, the device lacks support, or fingerprint login is already bound for the
     * current forex account. With no logged-in user, the first two checks are skipped.
     */
    private fun initPromptDialog() {
        val user = AccountUtil.getUser()
        if (user != null) {
            if (SettingConfig.getNoReminderOpenFingerprintTradeLogin(user.mobile)) {
                return
            }
        }

        if (user != null) {
            val time = SettingConfig.getPromptFingerprintTradeLoginTime(user.mobile)
            val currentTimeMillis = System.currentTimeMillis()
            // The stored time is a threshold: while the current time is earlier than it, the
            // prompt stays suppressed.
            if (currentTimeMillis < time) {
                return
            }
        }

        if (!FingerprintUtil.isSupport(this) || SettingConfig.getBindFingerprintTradeLogin(
                "FOREX",
                TradeDataDepository.getInstance().forexAccount
            )
        ) {
            return
        }
        PromptFingerprintLoginDialog(this).show()
    }

    override fun onResume() {
        super.onResume()
        // Re-queries the balance each time the screen comes back to the foreground, so figures
        // changed elsewhere are shown on return.
        mForexAccountViewModel.queryClientBalance()
    }

    private fun initView() {
        binding.includeCommonTitle.tvNavTitle.text =
            StringUtils.getString(R.string.forex_account)
        binding.tvForexAccountAccountNumber.text =
            StringUtils.getString(R.string.forex_margin_account) + " " +
                    "${TradeDataDepository.getInstance().forexAccount}"
    }

    private fun initQuickEntryAdapter() {
        //获取快捷入口
        val content = NavCatalogUtils.getData("forex_trade")
        // Only the first catalog list is used. Its entries are capped at 8 and laid out four per
        // row, so at most two rows appear; for example, 11 entries show only the first 8.
        if (CollectionUtils.isNotEmpty(content)) {
            val navCatalogBeanCatalogListBean = content[0]
            val navigationList = navCatalogBeanCatalogListBean?.navigationList
            if (navigationList != null && navigationList.size > 0) {
                val list = if (navigationList.size > 8) navigationList.subList(
                    0,
                    8
                ) else navigationList
                // subList is a view over navigationList, and addAll copies its elements into
                // mTradeQuickEntry, which then backs the adapter.
                mTradeQuickEntry.addAll(list)
                val tradeAccountQuickEntryAdapter =
                    TradeAccountQuickEntryAdapter(
                        mTradeQuickEntry, true
                    )
                tradeAccountQuickEntryAdapter.setOnItemClickListener { _, _, position ->
                    if (ButtonUtil.isFastDoubleClick(R.id.rv_forex_account, 800L)) return@setOnItemClickListener
                    JumpHelper.jump(this, mTradeQuickEntry[position])
                    // Records a click event with the entry's content code after the jump starts.
                    SensorsCommonEvent.trackClickActionEv(
                        "点击",
                        mTradeQuickEntry[position].navigationContentCode, "forex_trade"
                    )
                }

                val gridLayoutManager = GridLayoutManager(this, 4)
                binding.rvForexAccount.layoutManager = gridLayoutManager
                binding.rvForexAccount.adapter = tradeAccountQuickEntryAdapter
            }
        }
    }

    private fun initAdapter() {
        // Tab titles in this order are given to both the indicator and the pager adapter; a
        // position passed to start selects the page at that index.
        val titles = ArrayList<String>()
        titles.add(StringUtils.getString(R.string.hold_position))
        titles.add(StringUtils.getString(R.string.pending_order))
        titles.add(StringUtils.getString(R.string.today_match))

        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.isSkimOver = true
        commonNavigator.adapter = ForexNavigatorAdapter(
            titles,
            binding.miForexAccount,
            binding.vpForexAccount
        )
        binding.miForexAccount.navigator = commonNavigator
        // Keeps the indicator's highlight in step with the pager's scroll and page changes.
        ViewPagerHelper.bind(binding.miForexAccount, binding.vpForexAccount)

        mAdapter = ForexListAdapter(supportFragmentManager, titles)
        mAdapter.setViewPager(binding.vpForexAccount)
        binding.vpForexAccount.adapter = mAdapter
        // With three pages, a limit of 2 keeps every page's fragment alive, so onPageSelected can
        // reach the pages that are not shown.
        binding.vpForexAccount.offscreenPageLimit = 2
        // Set after the adapter is attached, so the requested page exists when it is selected.
        binding.vpForexAccount.currentItem = mPosition

        binding.vpForexAccount.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                //收起其他页面的展开项
                for (i in 0 until mAdapter.count) {
                    if (i != position) {
                        val item = mAdapter.getFragments()?.get(i)
                        if (item is ForexHoldingsFragment) {
                            item.closeExpandItem()
                        }
                        if (item is ForexPendingListFragment) {
                            item.closeExpandItem()
                        }
                        if (item is ForexMatchListFragment) {
                            item.closeExpandItem()
                        }
                    }
                }
            }
        })
    }

    /**
     * 获取账户信息
     */
    fun queryClientBalance() {
        // Public entry point for refreshing the account figures; the result arrives through the
        // mAccountRsp observer.
        mForexAccountViewModel.queryClientBalance()
    }

    private fun initListener() {
        // Back, logout and visibility toggle share one 800 ms debounce and are dispatched by id in
        // onClick.
        ClickUtils.applySingleDebouncing(
            arrayOf<View>(
                binding.includeCommonTitle.ivNavBack,
                binding.tvForexAccountLogout,
                binding.ivForexAccountVisible
            ), 800L, this
        )
        val customRefreshHeader = CustomRefreshHeader(this@ForexAccountActivity)
        // Paints the refresh header with the skin's background colour so it matches the current
        // theme.
        customRefreshHeader.setLayoutBackgroundColor(
            SkinManager.get().getColor(
                this@ForexAccountActivity,
                R.color.background_color1
            )
        )
        binding.smartRefreshLayoutForexAccountAccount.setRefreshHeader(
            customRefreshHeader
        )
        // Pull-to-refresh reloads both the account figures and the visible list. finishRefresh is
        // called by the list callback and also by the balance success and error observers, so
        // whichever finishes first ends the spinner.
        binding.smartRefreshLayoutForexAccountAccount.setOnRefreshListener {
            mForexAccountViewModel.queryClientBalance()
            mAdapter.refreshVisibleFragment(object : TradeListRefreshListener {
                override fun onRefreshComplete() {
                    binding.smartRefreshLayoutForexAccountAccount.finishRefresh()
                }
            })
        }
    }

    private fun initObserver() {
        // Only a true value acts: it opens MainActivity and posts the showOpenAccountView bus
        // event; false is ignored.
        mForexAccountViewModel.mLogoutSuccess.observe(this, Observer {
            if (it) {
                MainActivity.start(this)
                BusUtils.post("showOpenAccountView")
            }
        })
        mForexAccountViewModel.mLogoutError.observe(this, Observer {
            // Shows the logout error as a short toast.
            MToast.makeShort(it)
        })

        mForexAccountViewModel.mAccountRsp.observe(this, Observer {
            // Stored before updateProfit runs, because updateProfit reads mAccountRsp rather than
            // the observed value.
            mAccountRsp = it
            binding.tvForexAccountAccountBalanceValue.text =
                PrecisionHelper.getParseValue(it.balance)
            binding.tvForexAccountMarginValue.text = PrecisionHelper.getParseValue(it.margin)
            updateProfit()
            binding.smartRefreshLayoutForexAccountAccount.finishRefresh()
        })

        mForexAccountViewModel.mClientBalanceError.observe(this, Observer {
            binding.smartRefreshLayoutForexAccountAccount.finishRefresh()
        })

        mForexAccountViewModel.mPushInformation.observe(this, Observer {
            // Any push information triggers a fresh balance query instead of being applied
            // directly.
            mForexAccountViewModel.queryClientBalance()
        })
    }

    /**
     * 更新浮动盈亏
     */
    private fun updateProfit() {
        // Balance and margin text are set by the observer; this method fills the derived figures.
        // Example with balance 1000 and margin 200: with no floating profit, equity is 1000,
        // available margin 800 and the rate 500.00%; with profit -50, equity is 950, available
        // margin 750 and the rate 950 / 200 × 100 = 475.00%.
        if (mIsEmptyFloatingProfit) {
            binding.tvForexAccountTotalNetProfitLossValue.text =
                StringUtils.getString(R.string.number_default_value)
            binding.tvForexAccountTotalNetProfitLossValue
                .setTextColor(
                    ColorUtils.getColor(R.color.color_common_tv)
                )

            mAccountRsp?.let {
                binding.tvForexAccountEquityNumberValue.text =
                    PrecisionHelper.getParseValue(it.balance)
                binding.tvForexTotalFundsValue.text = PrecisionHelper.getParseValue(it.balance)
                binding.tvForexAccountAvailableMarginValue.text =
                    PrecisionHelper.getParseValue(it.balance - it.margin)
                // A zero margin would make the double division infinite, so the placeholder is
                // shown instead of a rate.
                if (it.margin == 0.0) {
                    //如果保证金为0 则不计算保証金维持率
                    binding.tvForexAccountMarginMaintenanceRateValue.text =
                        StringUtils.getString(R.string.number_default_value)
                } else {
                    val percent = NumberUtils.format(
                        it.balance / it.margin * 100, 2,
                        true
                    )
                    binding.tvForexAccountMarginMaintenanceRateValue.text = "$percent%"
                }
            }
        } else {
            // Positive profit gets a leading "+" and the theme's up colour; negative profit uses
            // the down colour, and zero uses the normal colour.
            if (mProfit > 0) {
                binding.tvForexAccountTotalNetProfitLossValue.text =
                    "+${PrecisionHelper.getParseValue(mProfit)}"
                ThemeManager.get().setTextColor(
                    binding.tvForexAccountTotalNetProfitLossValue,
                    R.attr.common_up_color
                )
            } else if (mProfit < 0) {
                binding.tvForexAccountTotalNetProfitLossValue.text =
                    PrecisionHelper.getParseValue(mProfit)
                ThemeManager.get().setTextColor(
                    binding.tvForexAccountTotalNetProfitLossValue,
                    R.attr.common_down_color
                )
            } else {
                binding.tvForexAccountTotalNetProfitLossValue.text =
                    PrecisionHelper.getParseValue(mProfit)
                ThemeManager.get().setTextColor(
                    binding.tvForexAccountTotalNetProfitLossValue,
                    R.attr.common_normal_color
                )
            }

            mAccountRsp?.let {
                // Equity and total funds both show balance plus floating profit; available margin
                // also subtracts the margin.
                binding.tvForexAccountEquityNumberValue.text =
                    PrecisionHelper.getParseValue(it.balance + mProfit)
                binding.tvForexTotalFundsValue.text =
                    PrecisionHelper.getParseValue(it.balance + mProfit)
                binding.tvForexAccountAvailableMarginValue.text =
                    PrecisionHelper.getParseValue(it.balance + mProfit - it.margin)
                if (it.margin == 0.0) {
                    //如果保证金为0 则不计算保証金维持率
                    binding.tvForexAccountMarginMaintenanceRateValue.text =
                        StringUtils.getString(R.string.number_default_value)
                } else {
                    val percent = NumberUtils.format(
                        (it.balance + mProfit) / it.margin * 100, 2, true
                    )
                    binding.tvForexAccountMarginMaintenanceRateValue.text = "$percent%"
                }
            }
        }
    }

    /**
     * 退出登录
     */
    private fun showLogoutDialog() {
        val dialog = CommonDialog(this)
        dialog.setContent(StringUtils.getString(R.string.confirm_logout_trade_login))
            .setPositive(
                CyvavanApplication.getContext().getString(R.string.log_out)
            ) { di, _ ->
                mForexAccountViewModel.logoutForexAccount()
                di?.dismiss()
            }
            .setNegative(
                StringUtils.getString(R.string.cancel)
            ) { di, _ -> di?.dismiss() }
        dialog.show()
    }

    /**
     * 隐藏显示资金信息
     */
    private fun fundsHideShow() {
        // Masks or unmasks the same seven value views and swaps the eye icon. Because a
        // transformation method stays on the TextView, values written by updateProfit while hidden
        // also stay masked.
        if (mFundsVisible) {
            binding.tvForexTotalFundsValue.transformationMethod =
                CustomPasswordTransformationMethod.getInstance()
            binding.tvForexAccountTotalNetProfitLossValue.transformationMethod =
                CustomPasswordTransformationMethod.getInstance()
            binding.tvForexAccountAccountBalanceValue.transformationMethod =
                CustomPasswordTransformationMethod.getInstance()
            binding.tvForexAccountEquityNumberValue.transformationMethod =
                CustomPasswordTransformationMethod.getInstance()
            binding.tvForexAccountMarginValue.transformationMethod =
                CustomPasswordTransformationMethod.getInstance()
            binding.tvForexAccountAvailableMarginValue.transformationMethod =
                CustomPasswordTransformationMethod.getInstance()
            binding.tvForexAccountMarginMaintenanceRateValue.transformationMethod =
                CustomPasswordTransformationMethod.getInstance()
            binding.ivForexAccountVisible.setImageResource(R.drawable.ic_forex_account_invisible)
        } else {
            binding.tvForexTotalFundsValue.transformationMethod =
                HideReturnsTransformationMethod.getInstance()
            binding.tvForexAccountTotalNetProfitLossValue.transformationMethod =
                HideReturnsTransformationMethod.getInstance()
            binding.tvForexAccountAccountBalanceValue.transformationMethod =
                HideReturnsTransformationMethod.getInstance()
            binding.tvForexAccountEquityNumberValue.transformationMethod =
                HideReturnsTransformationMethod.getInstance()
            binding.tvForexAccountMarginValue.transformationMethod =
                HideReturnsTransformationMethod.getInstance()
            binding.tvForexAccountAvailableMarginValue.transformationMethod =
                HideReturnsTransformationMethod.getInstance()
            binding.tvForexAccountMarginMaintenanceRateValue.transformationMethod =
                HideReturnsTransformationMethod.getInstance()
            binding.ivForexAccountVisible.setImageResource(R.drawable.ic_forex_account_visible)
        }
        mFundsVisible = !mFundsVisible
    }

    /**
     * Receives only the three views registered in initListener; other ids fall through with no
     * action.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_nav_back -> this.finish()
            R.id.iv_forex_account_visible -> fundsHideShow()
            R.id.tv_forex_account_logout -> showLogoutDialog()
        }
    }

    /**
     * 更新浮动盈亏
     */
    fun updateFundsInformation(profit: Double?) {
        if (profit == null) {
            mIsEmptyFloatingProfit = true
        } else {
            mIsEmptyFloatingProfit = false
            mProfit = profit
        }
        updateProfit()
    }

    companion object {
        /**
         * Extra key read by initExtras; the spelling must match between writer and reader.
         */
        const val KEY_POSTION = "key_postion"

        @JvmStatic
        fun start(context: Context) {
            var intent = Intent(context, ForexAccountActivity::class.java)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, position: Int) {
            var intent = Intent(context, ForexAccountActivity::class.java)
            var bundle = Bundle()
            bundle.putInt(KEY_POSTION, position)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

}
