/*
 * Shows the user's fund trading account: summed asset and cash figures, a menu grid, and the list
 * of held fund positions with detail, buy and sell actions. init starts three queries through
 * FundAccountViewModel and FundMarketViewModel. LiveData observers fold the per-currency assets
 * and cash balances into Double totals held in the preCurrency unit, and transformCurrency
 * converts them to the chosen currency and writes the text, masking it when the eye toggle is on.
 * A buy passes a chain of checks (buy flag, region, professional investor, assessment status, risk
 * level, complex product flag) before a web page opens, and a sell checks its flag and quantity.
 * Every trade, detail or assessment page is a CommonWebViewActivity opened with a URL looked up in
 * DictKeyManger.
 */
package com.cyvavan.trade.ui.activity.fund

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.cyvavan.R
import com.cyvavan.base.helper.NavCatalogUtils
import com.cyvavan.base.helper.PrecisionHelper
import com.cyvavan.base.ui.CommonWebViewActivity
import com.cyvavan.base.ui.CyvavanApplication
import com.cyvavan.base.ui.XActivity
import com.cyvavan.base.utils.LanguageUtil2
import com.cyvavan.base.viewmodel.ShareViewModel
import com.cyvavan.databinding.ActivityFundAccountBinding
import com.cyvavan.home.bean.NavCatalogBean.CatalogListBean.NavigationListBean
import com.cyvavan.home.ui.activity.MainActivity
import com.cyvavan.home.ui.helper.AccountUtil
import com.cyvavan.home.ui.helper.JumpHelper
import com.cyvavan.market.bean.FundReviewResultBean
import com.cyvavan.market.utils.TextColorUtil
import com.cyvavan.market.viewmodel.FundMarketViewModel
import com.cyvavan.trade.bean.Position
import com.cyvavan.trade.ui.adapter.fund.FundAccountHoldingsAdapter
import com.cyvavan.trade.ui.adapter.fund.FundAccountMenuAdapter
import com.cyvavan.trade.ui.widget.SelectCurrencyPopWindow
import com.cyvavan.trade.utils.CurrencyTransformer
import com.cyvavan.trade.utils.FingerprintUtil
import com.cyvavan.trade.viewmodel.FundAccountViewModel
import com.cyvavan.widget.CustomRefreshHeader
import com.cyvavan.widget.dialog.BasicTipDialog
import com.cyvavan.widget.dialog.CommonDialog
import com.cyvavan.widget.dialog.PromptFingerprintLoginDialog
import com.selnerex.common.config.DictKeyManger
import com.selnerex.common.config.SettingConfig
import com.selnerex.common.utils.MToast
import com.wind.me.xskinloader.SkinManager
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern

class FundAccountActivity : XActivity<ActivityFundAccountBinding>() {

    companion object {

        /**
         * Values for the backTo extra. BACK_LAST_PAGE makes back just finish this screen.
         * BACK_TRADE_HOMEPAGE returns to MainActivity and switches its bottom tab.
         */
        const val BACK_LAST_PAGE = 0
        const val BACK_TRADE_HOMEPAGE = 1

        @JvmStatic
        fun startActivity(activity: Activity) {
            // Callers that give no destination get BACK_LAST_PAGE, so back simply finishes this
            // screen.
            startActivity(activity, BACK_LAST_PAGE)
        }

        @JvmStatic
        fun startActivity(activity: Activity, backTo: Int) {
            val intent = Intent(activity, FundAccountActivity::class.java)
            // The key must match the one getLastPageData reads; if the extra is missing, that
            // method falls back to BACK_LAST_PAGE.
            intent.putExtra("backTo", backTo)
            activity.startActivity(intent)
        }

    }

    /**
     * Read from the intent in getLastPageData and consulted only by back().
     */
    private var backTo = BACK_LAST_PAGE

    private lateinit var viewModel: FundAccountViewModel

    private lateinit var shareViewModel: ShareViewModel

    /**
     * True while the figures are masked with asterisks. transformCurrency checks it after every
     * render, so freshly loaded data does not reveal masked values.
     */
    private var isHideAssets: Boolean = false

    private lateinit var menuAdapter: FundAccountMenuAdapter

    private lateinit var holdingsAdapter: FundAccountHoldingsAdapter

    // 0 = HKD, 1 = USD
    private var currentCurrency: Int = 0

    /**
     * fundIsin of the last tapped holding, empty until a tap. Together with
     * clickFundIsInToolStatus it lets the asset observer restore the expanded tool row after a
     * reload rebuilds the list.
     */
    private var clickFundIsIn: String = ""

    private var clickFundIsInToolStatus: Boolean = false

    /**
     * Currency unit the total fields are currently held in. transformCurrency converts from it and
     * then overwrites it.
     */
    private var preCurrency: Int = 0

    /**
     * The totals below are built by the observers in preCurrency units, which is not necessarily
     * the currency on screen.
     */
    private var totalAssets: Double = 0.0

    private var totalNewGains: Double = 0.00

    private var totalAccountReturns: Double = 0.00

    private var totalPositionReturns: Double = 0.00

    private var totalSurplusFunds: Double = 0.00

    private var totalFundsTransit: Double = 0.00

    private val menuList = mutableListOf<NavigationListBean>()

    private val menuIds = listOf(
            R.drawable.ic_fund_ranking,
            R.drawable.ic_bond_funds,
            R.drawable.ic_fund_companies,
            R.drawable.ic_risk_level,
            R.drawable.ic_order_record,
            R.drawable.ic_earnings_breakdown,
            R.drawable.ic_funds_flow,
            R.drawable.ic_deposited_funds
    )

    private val menuJumpUrls = listOf(
            DictKeyManger.getInstance().getUrlToDictData("fundKind"),
            DictKeyManger.getInstance().getUrlToDictData("fundBond"),
            DictKeyManger.getInstance().getUrlToDictData("fundCompany"),
            DictKeyManger.getInstance().getUrlToDictData("riskLevel"),
            DictKeyManger.getInstance().getUrlToDictData("orderRecord"),
            DictKeyManger.getInstance().getUrlToDictData("incomeDetails"),
            DictKeyManger.getInstance().getUrlToDictData("capitalFlow"),
            DictKeyManger.getInstance().getUrlToDictData("deposit")
    )

    /**
     * Backing list shared by reference with holdingsAdapter. The asset observer therefore clears
     * and refills it in place and then calls notifyDataSetChanged.
     */
    private val holdings = mutableListOf<Position>()

    private lateinit var mFundMarketViewModel: FundMarketViewModel

    /**
     * Latest risk assessment result. It stays null until fundReviewResultLiveData delivers, and
     * while it is null a buy tap that passes the first checks does nothing further.
     */
    private var userResultBean: FundReviewResultBean? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_fund_account
    }

    override fun isNewStyle(): Boolean {
        return true
    }

    override fun initViewModel() {
        super.initViewModel()
        // ShareViewModel is app-scoped, which lets back() switch the main screen's tab through it.
        viewModel = getActivityViewModel(FundAccountViewModel::class.java)
        shareViewModel = getAppViewModel(ShareViewModel::class.java)
        mFundMarketViewModel = getActivityViewModel(FundMarketViewModel::class.java)
    }

    override fun init() {
        super.init()
        // The intent is read before anything else, then the queries start and observers register.
        // initView creates holdingsAdapter, a lateinit that every observer callback touches.
        getLastPageData()
        queryData()
        initObserver()
        initListener()
        initView()
    }

    private fun getLastPageData() {
        backTo = intent.getIntExtra("backTo", BACK_LAST_PAGE)
    }

    private fun queryData() {
        viewModel.queryAccountBalances()
        viewModel.queryFundAccountAsset()
        mFundMarketViewModel.getFundReviewResultBean()
    }

    private fun initObserver() {
        // Rebuilds holdings and every total except the cash balance from zero on each delivery, so
        // a refresh never adds to old values.
        viewModel.fundAccountAssetLiveData.observe(this) {
            binding.refreshFundAccount.finishRefresh()
            holdings.clear()
            totalAssets = 0.0
            totalNewGains = 0.00
            totalAccountReturns = 0.00
            totalPositionReturns = 0.00
            totalFundsTransit = 0.00
            it.assets.forEach { assetItemBean ->
                val assetCurrencyCode = assetItemBean.currencyCode
                assetItemBean.run {
                    if (!TextUtils.isEmpty(totalAsset)) {
                        // Each amount is converted from its own currency code to preCurrency
                        // before adding, so an HKD entry and a USD entry end up in one sum in
                        // preCurrency units.
                        totalAssets += CurrencyTransformer.transform(CurrencyTransformer.getCurrency(currencyCode), preCurrency, totalAsset)
                    }
                    if (!TextUtils.isEmpty(newGains)) {
                        totalNewGains += CurrencyTransformer.transform(CurrencyTransformer.getCurrency(currencyCode), preCurrency, newGains)
                    }
                    if (!TextUtils.isEmpty(accountReturns)) {
                        totalAccountReturns += CurrencyTransformer.transform(CurrencyTransformer.getCurrency(currencyCode), preCurrency, accountReturns)
                    }
                    if (!TextUtils.isEmpty(fundsTransit)) {
                        totalFundsTransit += CurrencyTransformer.transform(CurrencyTransformer.getCurrency(currencyCode), preCurrency, fundsTransit)
                    }
                    // Sums each holding's return and restores the tool row of the previously
                    // tapped fund. Each position's currency is tagged 0 for HKD and 1 for any
                    // other code.
                    positions.forEach {
                        if (!TextUtils.isEmpty(it.totalReturn)) {
                            totalPositionReturns += CurrencyTransformer.transform(CurrencyTransformer.getCurrency(currencyCode), preCurrency, it.totalReturn)
                        }
                        if (it.fundIsin == clickFundIsIn) {
                            it.isShowTool = clickFundIsInToolStatus
                        }
                        it.currency = if (assetCurrencyCode == "HKD") 0 else 1
                    }
                    holdings.addAll(positions)
                }
            }
            // Resets preCurrency to 0 and then renders with source and target currency both 0.
            preCurrency = 0
            transformCurrency(0)

            // When holdings is empty, showErrorView installs the no-data message as the adapter's
            // empty view.
            holdingsAdapter.notifyDataSetChanged()
            if (holdings.isEmpty()) {
                showErrorView(R.drawable.img_empty_data, StringUtils.getString(R.string.no_data), false)
            }
        }

        // Only the cash total is recomputed here. transformCurrency(preCurrency) passes the same
        // currency as source and target, so its main effect is refreshing the text.
        viewModel.fundBalanceLiveData.observe(this) {
            binding.refreshFundAccount.finishRefresh()
            totalSurplusFunds = 0.00
            // Balances with an empty cashAmount are skipped, so an all-empty response leaves
            // totalSurplusFunds at 0.
            it.balances.forEach { accountsBean ->
                if (!TextUtils.isEmpty(accountsBean.cashAmount)) {
                    val currentTotal = CurrencyTransformer.transform(CurrencyTransformer.getCurrency(accountsBean.currency), preCurrency, accountsBean.cashAmount)
                    totalSurplusFunds += currentTotal
                }
            }
            transformCurrency(preCurrency)
        }

        viewModel.logoutResultLiveData.observe(this) {
            // Code 3 leaves the screen through back(), codes 4 and 5 show the server message, and
            // any other code is ignored.
            when (it.code) {
                3 -> {
                    back()
                }
                4 -> {
                    MToast.makeLong(it.message)
                }
                5 -> {
                    MToast.makeLong(it.message)
                }
            }

        }

        // Both error streams show the reload button, which re-runs queryData.
        viewModel.queryHoldingsNetError.observe(this) {
            showErrorView(R.drawable.img_timeout_data, StringUtils.getString(R.string.net_exception), true)
        }

        viewModel.queryHoldingOtherError.observe(this) {
            showErrorView(R.drawable.img_error_data, StringUtils.getString(R.string.query_error_tips), true)
        }

        mFundMarketViewModel.fundReviewResultLiveData.observe(this) {
            // Only stored here; it is read when a buy tap reaches the assessment checks.
            this.userResultBean = it
        }


    }

    private fun initListener() {
        binding.tvFundAccountCurrency.setOnClickListener {
            showCurrencyPopWindow()
        }
        binding.ivFundAccountCurrency.setOnClickListener {
            showCurrencyPopWindow()
        }

        // Unmasking re-renders from the stored totals without querying again, so values reappear
        // in the currency currently shown.
        binding.ivFundAccountEye.setOnClickListener {
            isHideAssets = !isHideAssets
            if (isHideAssets) {
                hideAssetsText()
                binding.ivFundAccountEye.setImageResource(R.drawable.ic_fund_account_eye_close)
            } else {
                updateFundAssetsText()
                updateFundBalanceText()
                binding.ivFundAccountEye.setImageResource(R.drawable.ic_fund_account_eye)
            }

        }

        // Pull-to-refresh re-runs all three queries; the asset and balance observers end the
        // refresh animation.
        binding.refreshFundAccount.setOnRefreshListener {
            queryData()
        }

        binding.tvFundAccountLogout.setOnClickListener {
            CommonDialog(this).run {
                setContent(StringUtils.getString(R.string.confirm_logout_trade_login))
                // Logout is requested only on confirm, and its outcome arrives through
                // logoutResultLiveData.
                setPositive(CyvavanApplication.getContext().getString(R.string.log_out)) { dialog, which ->
                    viewModel.logout()
                    dialog.dismiss()
                }
                setNegative(StringUtils.getString(R.string.cancel)) { dialog, which ->
                    dialog.dismiss()
                }
                show()
            }
        }
        binding.titleFundAccount.setNavBackListener {
            back()
        }
    }

    /**
     * System back and the title's back button both go through back(), so backTo is honoured either
     * way.
     */
    override fun onBackPressed() {
        back()
    }

    private fun back() {
        if (backTo == BACK_TRADE_HOMEPAGE) {
            // Finishes the activities above MainActivity but keeps MainActivity itself, then posts
            // 2 to the shared tab LiveData so that screen can switch tab.
            ActivityUtils.finishToActivity(MainActivity::class.java, false)
            shareViewModel.mChangeBottomTabLiveData.value = 2
        } else {
            finish()
        }
    }

    private fun initView() {
        createMenuData()
        holdingsAdapter = FundAccountHoldingsAdapter(holdings)
        // Tapping a row toggles its tool row and collapses all others, so at most one row is open.
        // The tapped fundIsin and its state are kept for the next data reload.
        holdingsAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = holdings[position]
            bean.isShowTool = !bean.isShowTool
            clickFundIsIn = bean.fundIsin
            clickFundIsInToolStatus = bean.isShowTool

            (0 until holdings.size).forEach {
                if (it != position) {
                    holdings[it].isShowTool = false
                }
            }
            holdingsAdapter.notifyDataSetChanged()
        }

        holdingsAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = holdings[position]
            // ll_detail opens the product detail page with the fund's ISIN and asset class type as
            // query parameters. The buy and sell buttons call fundBuyOrSell with type 0 or 1.
            when (view.id) {
                R.id.ll_detail -> {
                    var jumpUrl = DictKeyManger.getInstance().getUrlToDictData("productDetails")
                    jumpUrl = "$jumpUrl?fundIsin=${bean.fundIsin}&currentType=${bean.assetClassType}"
                    CommonWebViewActivity.start(this, jumpUrl, true)
                }
                R.id.ll_transaction_buy -> {
                    fundBuyOrSell(0, bean)
                }
                R.id.ll_transaction_sell -> {
                    fundBuyOrSell(1, bean)
                }
            }
        }
        binding.rvFundAccountHoldings.layoutManager = LinearLayoutManager(this)
        binding.rvFundAccountHoldings.adapter = holdingsAdapter
        // Inflated against the list's parent only for layout params, not attached to it;
        // showErrorView later replaces it.
        val emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty, binding.rvFundAccountHoldings.parent as ViewGroup, false)
        holdingsAdapter.setEmptyView(emptyView)
        val refreshHeader = CustomRefreshHeader(this)
        refreshHeader.setBackground(R.color.background_color1)
        binding.refreshFundAccount.setRefreshHeader(refreshHeader)
        // Header text is the fund account label, a space, and the first fund account from
        // AccountUtil.
        binding.tvFundAccountLogoutTopAccount.text = StringBuffer().also {
            it.append(StringUtils.getString(R.string.fund_account))
            it.append(" ")
            it.append(AccountUtil.getFirstFundAccount())
        }

        binding.titleFundAccount.setBackground(SkinManager.get().getColor(this, R.color.background_color1))
        // Shows the no-data state until the first asset response arrives.
        showErrorView(R.drawable.img_empty_data, StringUtils.getString(R.string.no_data), false)
        initPromptDialog()
    }

    /**
     * Queries again whenever the user returns to this screen, for example from a buy or sell web
     * page.
     */
    override fun onRestart() {
        super.onRestart()
        queryData()
    }

    private fun createMenuData() {
        // Entries come from the first catalog under the key fund_funds. With no catalog or an
        // empty list, the grid is hidden and menuAdapter is never set.
        val data = NavCatalogUtils.getData("fund_funds")
        var maxItems = 8
        if (CollectionUtils.isEmpty(data) || CollectionUtils.isEmpty(data[0].navigationList)) {
            binding.rvFundAccountMenu.visibility = View.GONE
            return
        }
        val navigationList = data[0].navigationList
        this.menuList.clear()
        // at most 8 menu entries are shown
        for (item in navigationList) {
            if (maxItems <= 0) {
                break
            }
            --maxItems
            this.menuList.add(item)
        }
        binding.rvFundAccountMenu.visibility = View.VISIBLE
        menuAdapter = FundAccountMenuAdapter(this.menuList)
        binding.rvFundAccountMenu.adapter = menuAdapter
        binding.rvFundAccountMenu.layoutManager = GridLayoutManager(this, 4)

        // Each tap hands the bean at that position to JumpHelper.
        menuAdapter.setOnItemClickListener { _, _, position ->
            JumpHelper.jump(this, menuList[position])
        }
    }

    private fun initPromptDialog() {
        // The prompt is suppressed if the user chose not to be reminded or the stored next prompt
        // time is still ahead. Without a user, both checks are skipped and only the fingerprint
        // test applies.
        var nextAlertTime = 0L
        var user = AccountUtil.getUser()
        if (user != null) {
            if (SettingConfig.getNoReminderOpenFingerprintTradeLogin(user.mobile)) return
            nextAlertTime = SettingConfig.getPromptFingerprintTradeLoginTime(user.mobile)
            val currentTime = System.currentTimeMillis()
            // 当前时间是否小于 下一次弹窗时间
            if (currentTime < nextAlertTime) {
                return
            }
        }
        // 是否支持指纹 及 设置界面是否绑定
        if (FingerprintUtil.isSupport(this) && !SettingConfig.getBindFingerprintTradeLogin("FUND", AccountUtil.getFirstFundAccount())) {
            PromptFingerprintLoginDialog(this).show()
        }
    }

    /**
     * 币种选择
     */
    private fun showCurrencyPopWindow() {
        // The pop window is opened with the current selection.
        val selectCurrencyPopWindow = SelectCurrencyPopWindow(this, currentCurrency)
        // The popup's left edge sits 50dp left of the label's centre. At density 3 with a
        // 200px-wide label: -150 + 100 = -50px. It drops 10dp below the label.
        val offsetX = -SizeUtils.dp2px(50f) + binding.tvFundAccountCurrency.width / 2
        val offsetY = SizeUtils.dp2px(10f)
        selectCurrencyPopWindow.showAsDropDown(binding.tvFundAccountCurrency, offsetX, offsetY)
        // Selection 0 or 1 updates the label and currentCurrency. Any other value leaves both
        // unchanged but still calls transformCurrency.
        selectCurrencyPopWindow.setOnItemSelected {
            when (it) {
                0 -> {
                    currentCurrency = 0
                    binding.tvFundAccountCurrency.text = StringUtils.getString(R.string.hkd_value)
                }
                1 -> {
                    currentCurrency = 1
                    binding.tvFundAccountCurrency.text = StringUtils.getString(R.string.dollar)
                }
            }
            transformCurrency(currentCurrency)
        }
    }

    /**
     * 转换币种
     */
    private fun transformCurrency(currentCurrency: Int) {
        // Each total is converted from preCurrency to the argument; for example, totals held in
        // HKD (0) become USD (1) when USD is picked.
        totalAssets = CurrencyTransformer.transform(preCurrency, currentCurrency, totalAssets)
        totalNewGains = CurrencyTransformer.transform(preCurrency, currentCurrency, totalNewGains)
        totalAccountReturns = CurrencyTransformer.transform(preCurrency, currentCurrency, totalAccountReturns)
        totalPositionReturns = CurrencyTransformer.transform(preCurrency, currentCurrency, totalPositionReturns)
        totalSurplusFunds = CurrencyTransformer.transform(preCurrency, currentCurrency, totalSurplusFunds)
        totalFundsTransit = CurrencyTransformer.transform(preCurrency, currentCurrency, totalFundsTransit)

        updateFundAssetsText()
        updateFundBalanceText()
        // Stores the field currentCurrency, not the argument, as the new preCurrency.
        preCurrency = this.currentCurrency
        // Reapplies the mask, since the texts were just overwritten with real values.
        if (isHideAssets) {
            hideAssetsText()
        }
    }

    /**
     * 基金账户总资产
     */
    private fun updateFundAssetsText() {
        // Total assets show 2 decimals. The three profit figures go to TextColorUtil as raw Double
        // strings, which also sets their colour.
        binding.tvFundAccountTotalAssets.text = PrecisionHelper.getParseValue(totalAssets, 2)
        TextColorUtil.setContentWithColor(binding.tvFundAccountYesterdayProfit, totalNewGains.toString())
        TextColorUtil.setContentWithColor(binding.tvFundAccountTotalProfit, totalAccountReturns.toString())
        TextColorUtil.setContentWithColor(binding.tvFundAccountHoldingsFund, totalPositionReturns.toString())
    }

    /**
     * 基金账户余额
     */
    private fun updateFundBalanceText() {
        // Cash and in-transit funds are both shown with 2 decimals.
        binding.tvFundAccountSurplusFunds.text = PrecisionHelper.getParseValue(totalSurplusFunds, 2)
        binding.tvFundAccountFundsTransit.text = PrecisionHelper.getParseValue(totalFundsTransit, 2)
    }

    /**
     * 隐藏总资产
     */
    private fun hideAssetsText() {
        binding.tvFundAccountTotalAssets.text = "****"
        binding.tvFundAccountYesterdayProfit.text = "****"
        binding.tvFundAccountTotalProfit.text = "****"
        binding.tvFundAccountHoldingsFund.text = "****"

        // The profit fields were coloured by TextColorUtil, so they are reset to white while
        // masked.
        binding.tvFundAccountYesterdayProfit.setTextColor(ColorUtils.getColor(R.color.color_FFFFFF))
        binding.tvFundAccountTotalProfit.setTextColor(ColorUtils.getColor(R.color.color_FFFFFF))
        binding.tvFundAccountHoldingsFund.setTextColor(ColorUtils.getColor(R.color.color_FFFFFF))

        binding.tvFundAccountSurplusFunds.text = "****"
        binding.tvFundAccountFundsTransit.text = "****"
    }

    /**
     * Inflates a fresh empty view on each call and installs it with the given image and text. The
     * reload button appears only when isShowReloadBtn is true and re-runs queryData.
     */
    private fun showErrorView(errorImgResId: Int, errorDes: String, isShowReloadBtn: Boolean) {
        val emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty, null)
        // This acts on the empty view installed before this call, not on the new one.
        holdingsAdapter.emptyView.visibility = View.VISIBLE
        SkinManager.get().setViewBackground(emptyView.findViewById<View>(R.id.ll_empty_parent), R.color.background_color3)
        emptyView.findViewById<TextView>(R.id.tv_empty).text = errorDes
        emptyView.findViewById<Button>(R.id.btn_empty_view).visibility = if (isShowReloadBtn) View.VISIBLE else View.GONE
        emptyView.findViewById<Button>(R.id.btn_empty_view).setOnClickListener { view ->
            queryData()
        }
        SkinManager.get().setImageDrawable(emptyView.findViewById<View>(R.id.iv_empty), errorImgResId)
        holdingsAdapter.setEmptyView(emptyView)
    }

    private fun formatRisk(result: String): String {
        // Keeps only the digits of the review result, e.g. "R4" becomes "4" and "1a2" becomes
        // "12". Callers take a result with no digits (not yet assessed) as level 0.
        return Pattern.compile("[^0-9]").matcher(result).replaceAll("")
    }


    // type: 0 = buy, 1 = sell
    private fun fundBuyOrSell(type: Int, item: Position) {
        // A buy (0) stops at the first failed check with a toast: buy flag, then the user's
        // issuing country against supportRegions, then professional investor status. Without a
        // user, the region and investor checks are skipped.
        when (type) {
            0 -> {
                if (!item.buyFlag) {
                    MToast.makeShort(StringUtils.getString(R.string.fund_trade_buy_tip5))
                    return
                }
                AccountUtil.getUser()?.let {
                    // An empty supportRegions list allows any country.
                    if (CollectionUtils.isNotEmpty(item.supportRegions)) {
                        if (!item.supportRegions.contains(it.issuingCountry)) {
                            MToast.makeShort(StringUtils.getString(R.string.fund_trade_buy_tip6))
                            return
                        }
                    }

                    if (item.professionalInvestorFlag) {
                        // A professional-only fund needs isProfessionalInvestor to be non-empty
                        // and not N.
                        if (TextUtils.isEmpty(it.isProfessionalInvestor) || it.isProfessionalInvestor == "N") {
                            MToast.makeShort(StringUtils.getString(R.string.fund_trade_buy_tip7))
                            return
                        }
                    }
                }

                // With no assessment result, nothing happens after the checks above.
                userResultBean?.let {
                    // Expired shows a dialog offering reassessment or cancel, and cancel ends the
                    // flow. ExpiringSoon shows the expiry date, and its second button continues to
                    // checkComplexProductFlag. Any other status goes straight to the risk check.
                    when (it.assessmentStatus) {
                        "Expired" -> {
                            StringUtils.getString(R.string.fund_trade_buy_tip8).let { tip1 ->
                                StringUtils.getString(R.string.fund_trade_buy_tip10).let { tip3 ->
                                    StringUtils.getString(R.string.cancel).let { tip4 ->
                                        showAssessmentStatusDialog(tip1, tip3, tip4)
                                    }
                                }
                            }
                        }

                        "ExpiringSoon" -> {
                            // The expiry date is parsed and reformatted as yyyy-MM-dd. In English
                            // it becomes the full month name, two-digit day and four-digit year,
                            // joined by a full-width comma.
                            val dateFormat = TimeUtils.getSafeDateFormat("yyyy-MM-dd")
                            val time = TimeUtils.string2Millis(it.expiryDate, dateFormat)
                            var tip2 = TimeUtils.millis2String(time, dateFormat)
                            if (LanguageUtil2.isEn()) {
                                val sdf = SimpleDateFormat("MMMM", Locale.ENGLISH)
                                val mmddMills = TimeUtils.millis2Date(time)
                                val month = sdf.format(mmddMills)
                                val dd = TimeUtils.millis2String(time, "dd")
                                val yyyy = TimeUtils.millis2String(time, "yyyy")
                                tip2 = "$month $dd\uff0c$yyyy"
                            }

                            StringUtils.getString(R.string.fund_trade_buy_tip9, tip2).let { tip1 ->
                                StringUtils.getString(R.string.fund_trade_buy_tip10).let { tip3 ->
                                    StringUtils.getString(R.string.fund_trade_buy_tip11).let { tip4 ->
                                        showAssessmentStatusDialog(tip1, tip3, tip4) {
                                            // Runs only from the dialog's non-agree button, which
                                            // lets the user still buy before the assessment
                                            // expires.
                                            checkComplexProductFlag(it, item)
                                        }
                                    }
                                }
                            }
                        }

                        else -> {
                            checkComplexProductFlag(it, item)
                        }
                    }
                }

            }
            1 -> {
                // A sell needs sellFlag and an available quantity above 0. The fundSell page
                // receives the ISIN and the whole available quantity.
                if (!item.sellFlag) {
                    MToast.makeShort(StringUtils.getString(R.string.fund_trade_buy_tip3))
                    return
                }
                if (item.availableQuantity.toFloat() <= 0) {
                    MToast.makeShort(StringUtils.getString(R.string.fund_trade_buy_tip4))
                    return
                }
                var jumpUrl = DictKeyManger.getInstance().getUrlToDictData("fundSell")
                jumpUrl = "$jumpUrl?fundIsin=${item.fundIsin}&quantity=${item.availableQuantity}"
                CommonWebViewActivity.start(this@FundAccountActivity, jumpUrl, true)
            }
        }
    }

    /**
     * 风险等级和是否复杂标识判断
     */
    private fun checkComplexProductFlag(fundReviewResultBean: FundReviewResultBean, item: Position) {
        // Risk level is compared with the digits of the assessment result. A result of R3 gives 3,
        // so a level 3 fund passes and a level 4 fund fails; a result with no digits gives 0.
        if (item.complexProductFlag) {
            // 是
            val result = fundReviewResultBean.result
            val evaluationResult = formatRisk(result).toIntOrNull() ?: 0
            // A complex product also needs isIsDerivative. On a pass the user still confirms in a
            // dialog (type 0); on a fail the dialog offers the matching record (type 1).
            if (item.riskLevel <= evaluationResult && fundReviewResultBean.isIsDerivative) {
                StringUtils.getString(R.string.fund_trade_buy_tip1).let { tip1 ->
                    StringUtils.getString(R.string.continue1).let { tip2 ->
                        showFundBuyDialog(0, item, tip1, tip2)
                    }
                }
            } else {
                StringUtils.getString(R.string.fund_trade_buy_tip2).let { tip1 ->
                    StringUtils.getString(R.string.to_check_the_reason).let { tip2 ->
                        showFundBuyDialog(1, item, tip1, tip2)
                    }
                }
            }
        } else {
            val result = fundReviewResultBean.result
            val evaluationResult = formatRisk(result).toIntOrNull() ?: 0
            // 不是
            if (item.riskLevel <= evaluationResult) {
                gotoBuy(item)
            } else {
                StringUtils.getString(R.string.fund_trade_buy_tip2).let { tip1 ->
                    StringUtils.getString(R.string.re_evaluation).let { tip2 ->
                        showFundBuyDialog(2, item, tip1, tip2)
                    }
                }
            }
        }
    }

    /**
     * 是否可以购买弹窗
     */
    private fun showFundBuyDialog(gotoType: Int, item: Position, content: String, agree: String) {
        BasicTipDialog(getContext())
                .setTypeData(1, "", content, agree, StringUtils.getString(R.string.cancel))
                .setContentGravity(Gravity.CENTER)
                .setAgree1Listener { dialog, which ->
                    if (which == -1) {
                        // Acts only when which is -1; any other value does nothing here. Type 0
                        // buys, type 1 opens the suitability matching record with the ISIN as id,
                        // and type 2 opens reassessment.
                        when (gotoType) {
                            0 -> gotoBuy(item)
                            1 -> {
                                var jumpUrl = DictKeyManger.getInstance().getUrlToDictData("suitabilityMatchingRecord")
                                jumpUrl = "$jumpUrl?id=${item.fundIsin}"
                                CommonWebViewActivity.start(this@FundAccountActivity, jumpUrl, true)
                            }
                            2 -> CommonWebViewActivity.start(this@FundAccountActivity, DictKeyManger.getInstance().getUrlToDictData("fundRassessment"), false)
                        }
                    }
                }.show()
    }

    private fun showAssessmentStatusDialog(content: String, agree: String, disAgree: String, disListener: (() -> Unit)? = null) {
        BasicTipDialog(getContext())
                .setTypeData(1, "", content, agree, disAgree)
                .setWindowWidth(275)
                .setAgree1Listener { dialog, which ->
                    if (which == -1) {
                        // A which of -1 opens the reassessment page. Any other value runs
                        // disListener, which is null in the Expired case.
                        CommonWebViewActivity.start(getContext(), DictKeyManger.getInstance().getUrlToDictData("fundRassessment"), false)
                    } else {
                        disListener?.invoke()
                    }
                }.show()
    }

    /**
     * 跳转购买界面
     */
    private fun gotoBuy(item: Position) {
        // Rechecks buyFlag, so every path to the buy page, direct or through a dialog, needs it.
        if (item.buyFlag) {
            var jumpUrl = DictKeyManger.getInstance().getUrlToDictData("fundBuy")
            jumpUrl = "$jumpUrl?fundIsin=${item.fundIsin}"
            CommonWebViewActivity.start(this@FundAccountActivity, jumpUrl, true)
        } else {
            MToast.makeShort(StringUtils.getString(R.string.fund_trade_buy_tip5))
        }
    }

}
