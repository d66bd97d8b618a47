/*
 * Shows the cash, loan and margin breakdown of one stock account, either HK or US, and keeps its
 * total assets figure current. The intent extras choose the market and whether figures are masked.
 * Holdings responses rebuild the holding list and its quote subscriptions. Each quote snapshot
 * reprices matching holdings and re-sums their market value. Portfolio responses set the cash
 * total, and the headline always shows cash total plus market value, recomputed whenever either
 * part changes.
 */
package com.cyvavan.trade.ui.activity.stock

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.cyvavan.R
import com.cyvavan.base.helper.PrecisionHelper
import com.cyvavan.base.ui.XActivity
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.databinding.ActivityStockAccountCapitalBinding
import com.cyvavan.market.model.QuoteRequestBodyFactory
import com.cyvavan.market.utils.MarketUtil
import com.cyvavan.trade.bean.TradeChannelEntity
import com.cyvavan.trade.bean.TradeWrapperEntity
import com.cyvavan.trade.common.MarketType
import com.cyvavan.trade.model.TradeDataDepository
import com.cyvavan.trade.model.TradeSocketManager
import com.cyvavan.trade.utils.CalculatePriceUtils
import com.cyvavan.trade.utils.NumberUtils
import com.cyvavan.trade.utils.TradeUtil
import com.cyvavan.trade.viewmodel.StockAccountViewModel
import com.cyvavan.trade.viewmodel.TodayHoldingsViewModel
import cyvavan.ayers_gateway.CurrencyType
import cyvavan.ayers_gateway.LimitCode
import cyvavan.ayers_gateway.PortfolioProductRsp
import cyvavan.common.ExchangeType
import cyvavan.common.ProductTradeStatus
import cyvavan.quote.QuoteSnapshot
import cyvavan.quote.SessionType
import cyvavan.quote.SubscribeInstrBaseInfo

/**
 * 股票账户资金详情Activity
 */
class StockAccountFundingDetailsActivity : XActivity<ActivityStockAccountCapitalBinding>() {

    /**
     * Read from the MARKET_TYPE extra, compared with "HK_STOCK" and passed to MarketType.valueOf
     * in several places, so it must be the name of a MarketType constant.
     */
    private lateinit var marketType: String

    /**
     * True only when marketType is exactly "HK_STOCK". Any other value is treated as a US account,
     * which selects USD rows and divides HKD-based amounts by the USD rate.
     */
    private var isHKStockAccount = true

    /**
     * When false, every figure is masked with "****" and queryData and queryFundingData return
     * without querying.
     */
    private var isPwdVisible = true

    private lateinit var holdingsViewMode: TodayHoldingsViewModel
    //订阅snapshot的品种集合
    private val pushSnapshotList = arrayListOf<SubscribeInstrBaseInfo>()
    //持仓品种 用于计算持仓市值
    private val holdings = arrayListOf<TradeWrapperEntity>()

    /**
     * Supplies the balance sub-list, the portfolio response and balance pushes observed in
     * initObserver.
     */
    private lateinit var stockAccountViewModel: StockAccountViewModel

    /**
     * Cash total from the last portfolio response. It is kept so that snapshot updates can add
     * market value to it.
     */
    private var totalAmt = 0.0
    /**
     * Summed market value of all holdings from the last snapshot pass. It is kept so that
     * portfolio updates can add it to the cash total.
     */
    private var marketValue = 0.0

    /**
     * Latest trade state, starting as TRADE_TRADING until the first push. It is used to match US
     * snapshots to a session and to unsubscribe current-status snapshots.
     */
    private var productStatus = ProductTradeStatus.TRADE_TRADING

    override fun initViewModel() {
        super.initViewModel()

        // Both view models are lateinit and are read by init and every observer, so they must be
        // assigned before init runs.
        this.holdingsViewMode = getActivityViewModel(TodayHoldingsViewModel::class.java)
        this.stockAccountViewModel = getActivityViewModel(StockAccountViewModel::class.java)
    }

    override fun init() {
        // Extras go first because every later step reads marketType and isPwdVisible. Masking
        // happens before any data can arrive.
        initExtras()
        initEncryption()
        initView()

        queryData()

        initObserver()
    }

    private fun initExtras() {
        marketType = intent.getStringExtra(MARKET_TYPE).toString()
        isHKStockAccount = marketType == "HK_STOCK"

        isPwdVisible = intent.getBooleanExtra(IS_PWD_VISIBLE,true)
    }

    /**
     * Masks the total and all thirteen value rows. The queries are skipped in this mode, so no
     * server value is requested to replace the masks.
     */
    private fun initEncryption(){
        if (!isPwdVisible){
            binding.tvTotalAssetsNumber.text = "****"
            binding.includeTitleGml.tvRight.text = "****"
            binding.includeTitleKydk.tvRight.text = "****"
            binding.includeTitleKyye.tvRight.text = "****"
            binding.includeTitleWjsje.tvRight.text = "****"
            binding.includeTitleXgrgaj.tvRight.text = "****"
            binding.includeTitleGmje.tvRight.text = "****"
            binding.includeTitleDzflx.tvRight.text = "****"
            binding.includeTitleDml.tvRight.text = "****"
            binding.includeTitleDkxe.tvRight.text = "****"
            binding.includeTitleAjjz.tvRight.text = "****"
            binding.includeTitleZjbzj.tvRight.text = "****"
            binding.includeTitleDkkaz.tvRight.text = "****"
            binding.includeTitleDkszbl.tvRight.text = "****"

        }
    }

    private fun initView() {

        // The HK or US variant of the title and total label follows isHKStockAccount.
        val title = StringUtils.getString(if (isHKStockAccount) R.string.hk_securities_account_fund_details else R.string.us_securities_account_fund_details)

        val totalFundsTitle = StringUtils.getString(if (isHKStockAccount) R.string.total_funds_HKD else R.string.total_funds_USD)

        binding.tvNavTitle.text = title
        binding.tvTotalAssets.text = totalFundsTitle

        binding.ivNavBack.setOnClickListener {
            finish()
        }

        // The refresh spinner starts at once and the query runs 1.5 s later. When figures are
        // masked, the spinner is simply stopped. Otherwise it is stopped by the balance or
        // portfolio observer once data arrives.
        binding.llRefresh.setOnClickListener {
            loadingRefreshAnimation(true)
            ThreadUtils.getMainHandler().postDelayed({
                if (isPwdVisible){
                    queryData()
                }else{
                    loadingRefreshAnimation(false)
                }
            },1500L)
        }

        binding.includeTitleXgrgaj.apply {
            // The IPO subscription deposit row only applies to HK accounts and is hidden
            // otherwise.
            rlRoot.visibility = if (marketType == "HK_STOCK") View.VISIBLE else View.GONE
        }

        binding.includeTitleGml.tvLeft.text = StringBuilder().append(StringUtils.getString(R.string.buy_power)).append(" ")
        binding.includeTitleKydk.tvLeft.text = StringUtils.getString(R.string.available_loans)
        binding.includeTitleKyye.tvLeft.text = StringUtils.getString(R.string.available_balance)

        binding.includeTitleWjsje.tvLeft.text = StringUtils.getString(R.string.unsettled_amount)
        binding.includeTitleXgrgaj.tvLeft.text = StringUtils.getString(R.string.ipo_subscription_deposit)

        binding.includeTitleGmje.tvLeft.text = StringUtils.getString(R.string.purchase_amount)
        binding.includeTitleDzflx.tvLeft.text = StringUtils.getString(R.string.payable_interest)
        binding.includeTitleDml.tvLeft.text = StringUtils.getString(R.string.to_buy)

        binding.includeTitleDkxe.tvLeft.text = StringUtils.getString(R.string.loan_limit)
        binding.includeTitleAjjz.tvLeft.text = StringUtils.getString(R.string.mortgage_value)
        binding.includeTitleZjbzj.tvLeft.text = StringUtils.getString(R.string.recover_security_deposit)
        binding.includeTitleDkkaz.tvLeft.text = StringUtils.getString(R.string.margin_usage)
        binding.includeTitleDkszbl.tvLeft.text = StringUtils.getString(R.string.LTV)
    }

    /**
     * Full reload: holdings, which drive market value through snapshots, plus funding data for the
     * cash rows.
     */
    fun queryData() {
        if (isPwdVisible){
            holdingsViewMode.queryStockHoldings(MarketType.valueOf(marketType))
            queryFundingData()
        }
    }

    /**
     * Funding-only reload, also used by balance pushes, which do not need holdings re-fetched.
     */
    private fun queryFundingData() {
        if (isPwdVisible){
            stockAccountViewModel.querySecuritiesBalanceAtOnce()
            stockAccountViewModel.queryPortfolioAtOnce()
        }
    }

    fun initObserver() {

        // Each holdings response replaces both lists. Each position becomes a TradeWrapperEntity
        // carrying the raw response and one snapshot subscription entry, in the same order.
        holdingsViewMode.mQueryStockHoldingsLiveData.observe(this) { rspList ->
            pushSnapshotList.clear()
            holdings.clear()
            rspList.forEach {
                val entity = TradeWrapperEntity()
                entity.data = it
                entity.marketType = MarketType.valueOf(marketType)
                entity.code = it.productCode
                entity.exChange = it.exchangeCode.toString()

                holdings.add(entity)

                // Resolves the quote-side exchange from the stock contract. This is "" when no
                // contract is found, which buildSnapshotBody turns into ExchangeType.UNKNOWN.
                val code = tradeExchangeToQuoteExchange(
                    it.exchangeCode.toString(),
                    it.productCode
                )

                pushSnapshotList.add(buildSnapshotBody(code, it.productCode))

            }
            // Runs after pushSnapshotList has been refilled, so both calls act on the new list.
            unSubscribe()
            subscribe()
        }

        holdingsViewMode.mSnapshotLiveData.observe(this) { snapshot ->
            receiveSnapshot(snapshot)
        }

        // Stores the state and copies it onto every holding, because receiveSnapshot matches US
        // prices by each holding's own state. Pre-market and suspended states also resubscribe the
        // list and the snapshots for that state.
        holdingsViewMode.mTradeStateLiveData.observe(this) { ts ->
            productStatus = ts

            holdings.forEach { entity ->
                entity.productTradeStatus = productStatus
            }

            if (ts == ProductTradeStatus.US_PRE_MARKET || ts == ProductTradeStatus.TRADE_SUSPEND) {
                holdingsViewMode.subscribeList(pushSnapshotList, MarketType.valueOf(marketType))
                holdingsViewMode.subscribeCurStatusSnapshot(pushSnapshotList, ts)
            }
        }

        // Picks the row whose currency matches the account, HKD for HK and USD otherwise. If
        // several rows match, the last one wins. If none matches, all four rows show 0.
        stockAccountViewModel.mClientBalanceSubList.observe(this) { balanceSubList ->
            var netUnsettlementAmount = 0.0
            var netIntNew = 0.0
            var cashOnHold = 0.0
            var marginCall = 0.0

            balanceSubList.forEach {
                if (isHKStockAccount) {
                    if (CurrencyType.HKD == it.ccy) {
                        netUnsettlementAmount = it.netUnsettAmt
                        netIntNew = it.netIntNew
                        cashOnHold = it.cashOnHold
                        marginCall = it.marginCall
                    }
                } else {
                    if (CurrencyType.USD == it.ccy) {
                        netUnsettlementAmount = it.netUnsettAmt
                        netIntNew = it.netIntNew
                        cashOnHold = it.cashOnHold
                        marginCall = it.marginCall
                    }
                }
            }

            binding.apply {

                includeTitleGmje.tvRight.text = PrecisionHelper.getParseValue(netUnsettlementAmount)

                includeTitleDzflx.tvRight.text = PrecisionHelper.getParseValue(netIntNew)
                includeTitleDml.tvRight.text = PrecisionHelper.getParseValue(cashOnHold)
                includeTitleZjbzj.tvRight.text = PrecisionHelper.getParseValue(marginCall)
            }

            loadingRefreshAnimation(false)
        }

        stockAccountViewModel.mPortfolioRsp.observe(this) {
            // Looks up the USD rate and falls back to 1.00 when it is missing. For example, a US
            // account with availPp 7800 and a rate of 7.8 shows 1000 for buy power.
            val currenciesHashMap = TradeDataDepository.getInstance().stockCcyHashMap
            //以USD为结算货币的金额字段 需要根据此汇率进行换算
            val USD2HKD = currenciesHashMap[CurrencyType.USD.toString()] ?: 1.00

            var totalFunds = 0.0
            var availableBalance =  0.0
            var unsettledAmount = 0.0
            var IPOSubscriptionDeposit = 0.0

            val cashList = it.cashList
            if (CollectionUtils.isNotEmpty(cashList)){
                // The per-currency rows take the entry in the account currency. The total is
                // summed in the same loop.
                for (cash in cashList) {

                    if (isHKStockAccount){
                        if (CurrencyType.HKD == cash.ccy){
                            availableBalance = cash.availAmt
                            unsettledAmount = cash.unclearedAmt
                            IPOSubscriptionDeposit = cash.ipoHold
                        }
                    } else {
                        if (CurrencyType.USD == cash.ccy){
                            availableBalance = cash.availAmt
                            unsettledAmount = cash.unclearedAmt
                            IPOSubscriptionDeposit = cash.ipoHold
                        }
                    }

                    // HK total: adds amt × rate for every non-USD currency that has a rate,
                    // skipping currencies missing from the map. For example, HKD 1000 at 1.0 plus
                    // CNY 100 at 1.1 gives 1110. US total: takes the USD amount alone and breaks
                    // out of the loop, whose USD row has already set the fields above.
                    if (isHKStockAccount){
                        //港股账户总资产往上累加
                        if (!StringUtils.equals(cash.ccy.toString(), CurrencyType.USD.name)){
                            if (currenciesHashMap[cash.ccy.toString()] != null) {
                                val rate: Double = currenciesHashMap[cash.ccy.toString()]!!
                                totalFunds += (cash.amt * rate)
                            }
                        }
                    } else {
                        //美股账户总资产
                        if (CurrencyType.USD == cash.ccy){
                            totalFunds = cash.amt
                            break
                        }
                    }

                }
            }

            // Saved so that later snapshot updates can add market value to it.
            this.totalAmt = totalFunds

            val limitList = it.limitList
            var availableLoanLimit = 0.0
            // Takes the value of the LOAN entry. If several are present, the last one wins, and
            // with none the value stays 0.
            if (CollectionUtils.isNotEmpty(limitList)){
                limitList.forEach { limit ->
                    if (limit.limitCode == LimitCode.LOAN) {
                        availableLoanLimit = limit.limitValue
                    }
                }
            }

            binding.apply {
                //购买力
                includeTitleGml.tvRight.text = PrecisionHelper.getParseValue(if (isHKStockAccount) it.availPp else ((it.availPp) / USD2HKD))
                //可用贷款
                includeTitleKydk.tvRight.text = PrecisionHelper.getParseValue(
                    if (isHKStockAccount) it.availLoan else ((it.availLoan) / USD2HKD))

                includeTitleKyye.tvRight.text = PrecisionHelper.getParseValue(availableBalance)

                includeTitleWjsje.tvRight.text = PrecisionHelper.getParseValue(unsettledAmount)

                includeTitleXgrgaj.tvRight.text = PrecisionHelper.getParseValue(IPOSubscriptionDeposit)

                includeTitleDkxe.tvRight.text = PrecisionHelper.getParseValue(if (isHKStockAccount) availableLoanLimit else (availableLoanLimit / USD2HKD))
                includeTitleAjjz.tvRight.text = PrecisionHelper.getParseValue(if (isHKStockAccount) it.totalMarginValue else ((it.totalMarginValue) / USD2HKD))

                // Margin usage and LTV are formatted to two decimals with no currency conversion.
                includeTitleDkkaz.tvRight.text = NumberUtils.format(it.marginUsage,2,true)
                includeTitleDkszbl.tvRight.text = NumberUtils.format(it.ltv,2,true)

            }

            // Total assets are recomputed because the cash part changed. Market value keeps its
            // last snapshot result.
            updateTotalFunds()

            loadingRefreshAnimation(false)
        }

        // A balance push refreshes only funding data, not holdings.
        stockAccountViewModel.mPushBalance.observe(this) {
            queryFundingData()
        }

        // After the stock trade channel reconnects, everything is queried again, including
        // holdings and therefore subscriptions.
        TradeSocketManager.getInstance().mChannelConnectLiveData.observe(this) {
            if (it.channel == TradeChannelEntity.Channel.STOCK && it.isConnected) {
                queryData()
            }
        }
    }

    private fun updateTotalFunds(){
        // The cash total plus holdings market value. It is 0 for either part that has not arrived
        // yet.
        binding.tvTotalAssetsNumber.text = PrecisionHelper.getParseValue(this.totalAmt + this.marketValue)
    }

    //snapshot返回后更新UI
    private fun receiveSnapshot(snapshot: QuoteSnapshot) {
        // Does nothing while there are no holdings, so marketValue keeps its previous value in
        // that case.
        if (CollectionUtils.isNotEmpty(holdings)) {
            holdings.forEach {
                // data is a PortfolioProductRsp because the holdings observer is the only code
                // shown that fills this list.
                val hold = it.data as PortfolioProductRsp

                val contract
                = getContract(hold.exchangeCode.toString(), hold.productCode)

                // A snapshot updates a holding only when its instrCode equals the instrCode of
                // that holding's contract. Holdings without a contract are skipped.
                if (contract != null && snapshot.commonInfo.instrCode == contract.instrCode) {
                    it.precision = snapshot.commonInfo.precision

                    val last = snapshot.last
                    val preClose = TradeUtil.getPreClose(contract, snapshot)

                    //美股只用常规交易时段的数据更新最新价和昨收，与当前交易状态对应时段的数据更新美股最新价
                    if (MarketUtil.isUSStock(it.marketType.toString())) {
                        if (snapshot.sessionType == SessionType.INTRADAY) {
                            it.lastPrice = last
                            it.closePrice = preClose
                        }

                        if (it.productTradeStatus != null
                            && QuoteRequestBodyFactory.productStatus2SessionType(it.productTradeStatus)
                            == snapshot.sessionType
                        ) {
                            it.usLastPrice = last
                        }
                    } else {
                        it.lastPrice = last
                        it.closePrice = preClose
                    }

                    // A second usLastPrice check uses the activity-wide productStatus instead, so
                    // a snapshot matching either state updates it.
                    if (MarketUtil.isUSStock(contract.marketType)) {
                        if (QuoteRequestBodyFactory.productStatus2SessionType(productStatus)
                            == snapshot.sessionType
                        ) {
                            it.usLastPrice = last
                        }
                    }

                    // Recomputed after the prices above are set, so it reflects this snapshot.
                    it.marketValue = CalculatePriceUtils.getMarketValue(it)
                }
            }

            // Converts each holding's realMarketValue and sums it. HK holdings use the rate of
            // their stock currency, non-HK holdings use 1.0, and a missing rate keeps the rate
            // from the previous holding. For example, 500 at 1.0 followed by 200 with no rate
            // gives 700.
            var marketValue = 0.0
            var USD2HKD = 1.00

            holdings.forEach {
                val rsp = it.data as PortfolioProductRsp
                if (MarketUtil.isHKStock(it.marketType.toString())) {
                    val currenciesHashMap = TradeDataDepository.getInstance().stockCcyHashMap
                    val stockCurrency = TradeUtil.getStockCurrency(rsp.ccy)
                    //取不到汇率时沿用上一次的汇率
                    val rate = currenciesHashMap?.get(stockCurrency)
                    if (rate != null) {
                        USD2HKD = rate
                    }
                } else {
                    USD2HKD = 1.0
                }
                marketValue += it.realMarketValue * USD2HKD
            }

            LogUtils.iTag("marketValue", "marketValue = $marketValue")

            this.marketValue = marketValue

            updateTotalFunds()
        }

    }
    //订阅品种snapshot
    private fun subscribe() {
        // Subscribes snapshots for every holding. US markets also subscribe trade state through
        // the first entry, which feeds mTradeStateLiveData.
        if (CollectionUtils.isNotEmpty(pushSnapshotList)) {
            holdingsViewMode.subscribeList(pushSnapshotList, MarketType.valueOf(marketType))

            if (MarketUtil.isUSStock(marketType)) {
                holdingsViewMode.subscribeTradeState(pushSnapshotList[0])
            }
        }
    }
    //取消订阅snapshot
    private fun unSubscribe() {
        if (CollectionUtils.isNotEmpty(pushSnapshotList)) {
            // Uses the current productStatus, so the snapshots of that state's session are the
            // ones cancelled.
            holdingsViewMode.unsubscribeCurStatusSnapshot(pushSnapshotList, productStatus)

            holdingsViewMode.unsubscribeList(pushSnapshotList, MarketType.valueOf(marketType))
        }
    }

    /**
     * Returns the contract's exchangeType, or "" when no contract exists.
     */
    private fun tradeExchangeToQuoteExchange(exchangeCode: String, productCode: String): String {
        val contract = getContract(exchangeCode, productCode)
        return contract?.exchangeType ?: ""
    }

    private fun getContract(exchange: String, code: String): ContractBean? {
        return TradeUtil.getStockContract(exchange, code)
    }
    //组装订阅snapshot的数据
    private fun buildSnapshotBody(exchange: String, code: String): SubscribeInstrBaseInfo {
        // A non-empty exchange must be an ExchangeType constant name, because valueOf throws for
        // any other string.
        return SubscribeInstrBaseInfo.newBuilder()
            .setExchange(
                if (TextUtils.isEmpty(exchange))
                    ExchangeType.UNKNOWN
                else
                    ExchangeType.valueOf(exchange))
            .setCode(code)
            .build()
    }

    //清空资金信息
    fun setCapitalData() {
        // Stops the spinner and blanks the total and the value rows.
        loadingRefreshAnimation(false)
        binding.apply {
            tvTotalAssetsNumber.text = ""
            includeTitleGml.tvRight.text = ""
            includeTitleKydk.tvRight.text = ""
            includeTitleKyye.tvRight.text = ""
            includeTitleWjsje.tvRight.text = ""
            includeTitleXgrgaj.tvRight.text = ""
            includeTitleGmje.tvRight.text = ""
            includeTitleDzflx.tvRight.text = ""
            includeTitleDml.tvRight.text = ""
            includeTitleDkxe.tvRight.text = ""
            includeTitleAjjz.tvRight.text = ""
            includeTitleZjbzj.tvRight.text = ""
        }
    }

    /**
     * 刷新动画
     * @param loading 加载中
     */
    private fun loadingRefreshAnimation(loading: Boolean) {
        if (loading){
            binding.surfaceRefresh.startRefresh()
        } else {
            binding.surfaceRefresh.stopRefresh()
        }
    }

    /**
     * Layout inflated for the binding used throughout.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_stock_account_capital
    }

    companion object{

        const val MARKET_TYPE = "market_type"

        const val IS_PWD_VISIBLE = "is_pwd_visible"

        /**
         * Entry point. marketType becomes the MARKET_TYPE extra and must be a MarketType constant
         * name, and "HK_STOCK" selects the HK view. isPwdVisible false opens the screen masked.
         */
        @JvmStatic
        fun start(context: Context,marketType: String,isPwdVisible: Boolean) {
            val intent = Intent(context, StockAccountFundingDetailsActivity::class.java)
            intent.putExtra(MARKET_TYPE,marketType)
            intent.putExtra(IS_PWD_VISIBLE,isPwdVisible)
            context.startActivity(intent)
        }
    }

}
