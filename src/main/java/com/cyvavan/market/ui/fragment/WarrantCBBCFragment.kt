/*
 * Shows a list of warrant and callable bull/bear contract codes that can be filtered and sorted,
 * with live quotes for the rows on screen, using RotationViewModel for queries and subscriptions.
 * Any change to type, issuer, expiry, the filter dialog or the title sort updates a field and
 * calls queryWarrantsData, which sends every current filter and sort value plus the parent's
 * mInstrCode and starts a 15-second timeout. The code-list observer cancels that timeout and
 * rebuilds mData. The adapter's visible-range callback then builds mRotationSubscribeList and
 * subscribes to it, and the snapshot and basic-info observers use that list to update single rows.
 * Lifecycle order matters: uiSetting must run before initData, because queryWarrantsData reads
 * rotationFragment and the timeout uses mSmartRefreshLayout and mAdapter.
 */
package com.cyvavan.market.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.cyvavan.R
import com.cyvavan.base.constant.AppConstant
import com.cyvavan.base.ui.LazyFragment
import com.cyvavan.base.utils.LanguageUtil2
import com.cyvavan.databinding.FragmentWarrantCbbcBinding
import com.cyvavan.home.bean.WarrantsTypeBean
import com.cyvavan.market.bean.RotationBean
import com.cyvavan.market.bean.RotationSubscribeBean
import com.cyvavan.market.ui.activity.WarrantDetailActivity
import com.cyvavan.market.ui.adapter.RotationAdapter
import com.cyvavan.market.viewmodel.RotationViewModel
import com.cyvavan.trade.utils.TradeUtil
import com.cyvavan.widget.CustomRefreshHeader
import com.cyvavan.widget.dialog.RotationFilterDialogFragment
import com.cyvavan.widget.newlinkage.LinkageTitleHelper
import com.cyvavan.widget.newlinkage.model.SortField
import com.cyvavan.widget.newlinkage.model.SortType
import com.cyvavan.widget.newlinkage.view.OnVisibleRangeChangeListener
import com.cyvavan.widget.newlinkage.view.sort.LinkageTitleSortView
import com.cyvavan.widget.newlinkage.view.sort.OnLinkageTitleClickListener
import com.cyvavan.widget.newlinkage.view.sort.OnLinkageTitleSortListener
import com.cyvavan.widget.popupwindow.WarrantsTypePopWindow
import com.selnerex.common.utils.MToast
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.wind.me.xskinloader.SkinManager
import cyvavan.common.WRNTIssuer
import cyvavan.common.WRNTSortField
import cyvavan.quote.QueryInstrSortType

class WarrantCBBCFragment : LazyFragment<FragmentWarrantCbbcBinding>() {
    private lateinit var mSmartRefreshLayout: SmartRefreshLayout
    private lateinit var mViewModel: RotationViewModel
    val mData = ArrayList<RotationBean>()
    lateinit var mAdapter: RotationAdapter
    /**
     * Position in the warrants_type string array, because the type popup uses each position as the
     * id; showWarrantData also sets it directly to 1 or 2.
     */
    var mType = 0
    /**
     * Issuer id sent with each query; 0 is sent when the "all" entry is picked.
     */
    var mIssuerId = 0
    /**
     * Index in the publisher popup, where index 0 is the "all" entry and the issuer at mIssuerList
     * position p is at index p + 1.
     */
    var mIssuerIndex = 0
    /**
     * Position in the warrants_expiring_date string array, since the expiry popup uses positions
     * as ids.
     */
    var mMaturityDate = 0

    /**
     * Rebuilt on each visible-range change. Each entry pairs a subscription body with the absolute
     * row index in mData, which the quote observers use to find the row to update.
     */
    private val mRotationSubscribeList = ArrayList<RotationSubscribeBean>()

    /**
     * Filled by the issuer-list observer; while it is empty the publisher popup only shows a
     * timeout toast.
     */
    private val mIssuerList = ArrayList<WRNTIssuer>()
    /**
     * Sort starts as volume descending and only changes when a title sort event comes in.
     */
    private var mWrntSortField: WRNTSortField = WRNTSortField.WRNT_volume
    private var mWrntSortType: QueryInstrSortType = QueryInstrSortType.DESCENDING_ORDER
    /**
     * Created on the first filter click and reused after that; its confirm listener is set again
     * on every click.
     */
    private var mRotationFilterDialog: RotationFilterDialogFragment? = null
    private lateinit var rotationFragment:RotationFragment

    private lateinit var mEmptyView: View
    private lateinit var mErrorView: View

    /**
     * Each range array holds a pair of longs; the confirm handler treats a pair of -1, -1 as no
     * range chosen.
     */
    var mStrikepriceArray = longArrayOf(-1L, -1L)
    var mConversionArray = longArrayOf(-1L, -1L)
    var mCallpriceArray = longArrayOf(-1L, -1L)
    var mImpliedVolatilityArray = longArrayOf(-1L, -1L)
    /**
     * Single-choice values from the filter dialog; the confirm handler treats -1 as no choice.
     */
    var mInOutPrice = 0
    var mLeverageRatio = 0
    var mPremium = 0
    var mOutstandingRatio = 0

    override fun initViewModel() {
        mViewModel = getFragmentViewModel(RotationViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.fragment_warrant_cbbc

    override fun uiSetting() {
        initView()
        initAdapter()
    }

    private fun initView() {
        // Throws unless this fragment is a child of RotationFragment; it must run before any
        // query, because queryWarrantsData reads rotationFragment.mInstrCode.
        rotationFragment = parentFragment as RotationFragment
    }

    /**
     * Subscribes again to the rows from the last visible-range callback, which onInvisible
     * unsubscribed.
     */
    override fun onVisible() {
        subscribeRotationSnapshot()
    }

    fun subscribeRotationSnapshot() {
        mViewModel.subscribeRotationSnapshot(mRotationSubscribeList)
    }

    override fun onInvisible() {
        mViewModel.unSubscribeRotationSnapshot(mRotationSubscribeList)
    }

    /**
     * isAdded stops the call when the fragment is not attached.
     */
    fun removeCallback() {
        if (isAdded)
            mViewModel.removeCallback()
    }

    /**
     * The issuer list is requested up front so the publisher popup has data; observers are
     * registered after both queries are sent.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mViewModel.queryIssuerList()
        queryWarrantsData()
        initObserver()
    }

    /**
     * Every query carries the full filter state, so any single change also keeps all other active
     * filters.
     */
    fun queryWarrantsData() {
        mViewModel.queryRotationData(
            mWrntSortField,
            mWrntSortType,
            mType,
            mIssuerId,
            mMaturityDate,
            mInOutPrice,
            mLeverageRatio,
            mPremium,
            mOutstandingRatio,
            mStrikepriceArray,
            mConversionArray,
            mCallpriceArray,
            mImpliedVolatilityArray,
            rotationFragment.mInstrCode
        )
        // Removing the callback before posting restarts the 15 s timer on each query, so only the
        // latest query can time out.
        ThreadUtils.getMainHandler().removeCallbacks(mTimeoutRunnable)
        ThreadUtils.getMainHandler().postDelayed(mTimeoutRunnable, 15000)
    }

    /**
     * Runs when no code list arrives within 15 s: stops the refresh animation, hides the title row
     * and puts the adapter in state 3. The code-list observer cancels it.
     */
    private val mTimeoutRunnable = Runnable {
        mSmartRefreshLayout.finishRefresh()
        binding.stockLinkageView.titleView.visibility = View.GONE
        mAdapter.show(3)
    }

    override fun initListener() {
        // One 800 ms debounce shared by all four filter labels blocks repeated taps that would
        // open several popups.
        ClickUtils.applySingleDebouncing(
            arrayOf(
                binding.tvRotationType,
                binding.tvRotationPublisher,
                binding.tvRotationExpiringDate,
                binding.tvRotationFilter
            ),
            800
        ) {
            when (it.id) {
                R.id.tv_rotation_type -> {
                    // The id of each type entry is its array position, and the entry equal to
                    // mType is marked selected.
                    val warrantsType = StringUtils.getStringArray(R.array.warrants_type)
                    val mDataType = ArrayList<WarrantsTypeBean>()
                    warrantsType.indices.forEach { position ->
                        val warrantsTypeBean = WarrantsTypeBean()
                        warrantsTypeBean.id = position
                        warrantsTypeBean.content = warrantsType[position]
                        warrantsTypeBean.isSelected = position == mType
                        mDataType.add(warrantsTypeBean)
                    }
                    showTypePopWindow(binding.tvRotationType, mDataType, false)
                }
                R.id.tv_rotation_publisher -> {
                    // With no issuers loaded yet, a toast asks the user to try again instead of
                    // opening an empty popup.
                    if (CollectionUtils.isNotEmpty(mIssuerList)) {
                        val mDataPublisher = ArrayList<WarrantsTypeBean>()
                        // The "all" entry takes id 0 and index 0, which shifts each issuer one
                        // place, so issuer p is selected when p + 1 equals mIssuerIndex.
                        val allPublisher = WarrantsTypeBean()
                        allPublisher.id = 0
                        allPublisher.content = StringUtils.getString(R.string.all)
                        allPublisher.isSelected = mIssuerIndex == 0
                        mDataPublisher.add(allPublisher)

                        (0 until mIssuerList.size).forEach { position ->
                            val warrantsTypeBean = WarrantsTypeBean()
                            warrantsTypeBean.id = mIssuerList[position].id
                            // The simple-name field is picked by language config value 0, 1 or 2;
                            // any other value shows an empty label.
                            warrantsTypeBean.content = when (LanguageUtil2.getCurrentConfig()) {
                                0 -> mIssuerList[position].cnSimpleName
                                1 -> mIssuerList[position].tcSimpleName
                                2 -> mIssuerList[position].enSimpleName
                                else -> ""
                            }
                            warrantsTypeBean.isSelected = position + 1 == mIssuerIndex
                            mDataPublisher.add(warrantsTypeBean)
                        }
                        showTypePopWindow(binding.tvRotationPublisher, mDataPublisher, true)
                    } else {
                        MToast.makeShort(StringUtils.getString(R.string.request_time_out_try_again_later))
                    }
                }
                R.id.tv_rotation_expiring_date -> {
                    val warrantsExpiringDate =
                        StringUtils.getStringArray(R.array.warrants_expiring_date)
                    val mDataDate = ArrayList<WarrantsTypeBean>()
                    warrantsExpiringDate.indices.forEach { position ->
                        val warrantsTypeBean = WarrantsTypeBean()
                        warrantsTypeBean.id = position
                        warrantsTypeBean.content = warrantsExpiringDate[position]
                        warrantsTypeBean.isSelected = position == mMaturityDate
                        mDataDate.add(warrantsTypeBean)
                    }
                    showTypePopWindow(binding.tvRotationExpiringDate, mDataDate, false)
                }
                R.id.tv_rotation_filter -> {
                    // The dialog is kept so it can be reopened, and setFilterData below fills it
                    // with the values chosen last time.
                    if (mRotationFilterDialog == null) {
                        mRotationFilterDialog = RotationFilterDialogFragment.newInstance()
                    }
                    // Copies all eight dialog values into the query fields, then works out whether
                    // any filter is active so the label can be styled.
                    mRotationFilterDialog?.setOnConfirmListener { inOutPrice, leverageRatio, premium, outstandingRatio,
                                                                  strikePrice, conversion, callPrice, impliedVolatility ->
                        mInOutPrice = inOutPrice
                        mLeverageRatio = leverageRatio
                        mPremium = premium
                        mOutstandingRatio = outstandingRatio
                        mStrikepriceArray = strikePrice
                        mConversionArray = conversion
                        mCallpriceArray = callPrice
                        mImpliedVolatilityArray = impliedVolatility

                        // The label shows the warrants_status entry indexed by inOutPrice; for
                        // example inOutPrice 1 shows warrants_status[1], and -1 shows the plain
                        // filter text.
                        val inOutPriceArray = StringUtils.getStringArray(R.array.warrants_status)
                        var setDataSuccess = false
                        binding.tvRotationFilter.text =
                            if (inOutPrice != -1) {
                                setDataSuccess = true
                                inOutPriceArray[inOutPrice]
                            } else {
                                StringUtils.getString(R.string.filter)
                            }
                        if (premium != -1) {
                            setDataSuccess = true
                        }
                        if (leverageRatio != -1) {
                            setDataSuccess = true
                        }
                        if (outstandingRatio != -1) {
                            setDataSuccess = true
                        }
                        // A filter counts as active if any range array differs from -1, -1.
                        if (!(longArrayOf(-1, -1).contentEquals(mStrikepriceArray) &&
                            longArrayOf(-1, -1).contentEquals(mConversionArray) &&
                            longArrayOf(-1, -1).contentEquals(mCallpriceArray) &&
                            longArrayOf(-1, -1).contentEquals(mImpliedVolatilityArray))
                        ) {
                            setDataSuccess = true
                        }

                        // isNormal is the inverse of "any filter active": no active filter gives
                        // the normal arrow and colour, and at least one gives the selected style.
                        setTypeColorAndDrawable(binding.tvRotationFilter, !setDataSuccess)
                        queryWarrantsData()
                    }
                    // The dialog is shown first and then filled with the current values, so it
                    // opens with the previous choices.
                    mRotationFilterDialog?.showDialog()
                    mRotationFilterDialog?.setFilterData(mInOutPrice,
                        mLeverageRatio,
                        mPremium,
                        mOutstandingRatio,
                        mStrikepriceArray,
                        mConversionArray,
                        mCallpriceArray,
                        mImpliedVolatilityArray
                    )
                }
            }
        }
    }

    /**
     * The popup reports the selected index into skuTypeList; the id of the view that opened it
     * decides which filter field is updated.
     */
    private fun showTypePopWindow(
        view: View,
        skuTypeList: List<WarrantsTypeBean>,
        isFixedHeight: Boolean
    ) {
        val warrantsTypePopWindow = WarrantsTypePopWindow(mActivity)
        if (isFixedHeight) {
            warrantsTypePopWindow.setFixedHeight()
        }
        warrantsTypePopWindow.setData(skuTypeList)
        warrantsTypePopWindow.setOnSelectListener { beanType ->
            when (view.id) {
                R.id.tv_rotation_type -> {
                    // For the type list the id equals the position, so mType stays an index into
                    // warrants_type.
                    mType = skuTypeList[beanType].id
                    binding.tvRotationType.text = skuTypeList[beanType].content
                    setTypeColorAndDrawable(binding.tvRotationType, false)
                    queryWarrantsData()
                    // The title row stays hidden until the new code list arrives; the observer
                    // shows it again only if the list is not empty.
                    setStockLinkageViewVisible(false)
                }
                R.id.tv_rotation_publisher -> {
                    // Picking the issuer that is already selected does nothing, so no query is
                    // sent again.
                    if (beanType != mIssuerIndex) {
                        mIssuerIndex = beanType
                        // Index 0 is the "all" entry, so 0 is sent as the issuer id. For example,
                        // index 3 sends the id of mIssuerList[2].
                        mIssuerId = if (beanType == 0) {
                            0
                        } else {
                            skuTypeList[beanType].id
                        }
                        binding.tvRotationPublisher.text = skuTypeList[beanType].content
                        setTypeColorAndDrawable(binding.tvRotationPublisher, false)
                        // Picking an issuer also puts the type label in the selected style.
                        setTypeColorAndDrawable(binding.tvRotationType, false)
                        queryWarrantsData()
                        setStockLinkageViewVisible(false)
                    }
                }
                R.id.tv_rotation_expiring_date -> {
                    // As with type, the expiry id is the array position.
                    mMaturityDate = skuTypeList[beanType].id
                    binding.tvRotationExpiringDate.text = skuTypeList[beanType].content
                    setTypeColorAndDrawable(binding.tvRotationExpiringDate, false)
                    queryWarrantsData()
                    setStockLinkageViewVisible(false)
                }
            }
        }
        warrantsTypePopWindow.show(view)
    }

    /**
     * isNormal true gives text_color8 with the normal down arrow; false gives text_color1 with the
     * selected arrow.
     */
    fun setTypeColorAndDrawable(textView: TextView, isNormal: Boolean) {
        if (isNormal) {
            SkinManager.get().setTextViewColor(textView, R.color.text_color8)
            val drawable = SkinManager.get()
                .getDrawable(context, R.drawable.warrants_down_arrow_normal)
            // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to
            // its minimum size first, or it would not show.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            textView.setCompoundDrawables(null, null, drawable, null)
        } else {
            SkinManager.get().setTextViewColor(textView, R.color.text_color1)
            val drawable = SkinManager.get()
                .getDrawable(context, R.drawable.warrants_down_arrow_selected)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            textView.setCompoundDrawables(null, null, drawable, null)
        }
    }

    private fun initAdapter() {
        val stockLinkageView = binding.stockLinkageView
        // With attachToRoot true, inflate returns the container passed in, so mEmptyView and
        // mErrorView point to the linkage view's containers, and findViewById searches the
        // inflated layout inside them.
        mEmptyView = LayoutInflater.from(context)
            .inflate(R.layout.view_forex_history_empty, stockLinkageView.emptyView, true)
        mEmptyView.findViewById<TextView>(R.id.tv_empty_view_content).text =
            StringUtils.getString(R.string.no_related_content)
        mErrorView = LayoutInflater.from(context)
            .inflate(R.layout.view_forex_history_error, stockLinkageView.errorView, true)
        mErrorView.findViewById<TextView>(R.id.tv_forex_history_content).text =
            StringUtils.getString(R.string.state_recycler_timeout_des)
        // Tapping the error view clears the rows, puts the adapter in state 0, queries again
        // (issuers too if still missing) and asks the parent to renew its own snapshot
        // subscription.
        mErrorView.findViewById<FrameLayout>(R.id.fl_forex_history_time_out_bg).setOnClickListener {
            mData.clear()
            mAdapter.replaceData(mData)
            mAdapter.show(0)
            queryData()
            rotationFragment.subscribeRCStockSnapshot()
        }
        mSmartRefreshLayout = stockLinkageView.refreshView
        // Pull-to-refresh does the same reset and query as tapping the error view; the code-list
        // observer or the timeout ends the refresh.
        stockLinkageView.refreshView.setOnRefreshListener {
            mData.clear()
            mAdapter.replaceData(mData)
            mAdapter.show(0)
            queryData()
            rotationFragment.subscribeRCStockSnapshot()
        }

        val warrantsTitle = LinkageTitleHelper.getTitles("warrants_titles")
        // In English the standard width of the right-hand columns is multiplied by 1.55; otherwise
        // it stays at 1.0.
        val dhdRadio =
            if (LanguageUtil2.isEn()) 1.55f else 1.0f
        stockLinkageView.rightStandardItemWidthRadio = dhdRadio
        stockLinkageView.bindTitleData(warrantsTitle, object : OnLinkageTitleSortListener {

            // A sort change maps the widget's field and direction to the query enums and then
            // queries, so the server returns the sorted list.
            override fun onTitleSortChanged(
                titleView: LinkageTitleSortView,
                sortType: SortType,
                sortField: SortField
            ) {
                setSortField(sortField)
                setSortType(sortType)
                queryWarrantsData()
            }
        }, object : OnLinkageTitleClickListener {

            // A click sorts NORMAL and ASC to DESC and DESC to ASC, so the first click sorts
            // descending and later clicks toggle the direction.
            override fun onTitleItemClick(
                titleView: LinkageTitleSortView,
                sortType: SortType,
                sortField: SortField
            ) {
                setCustomTitleSort(sortType, titleView)
            }
        })
        stockLinkageView.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Dragging drops the quote subscriptions; the next visible-range callback subscribes
            // again for the rows then on screen.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        mViewModel.unSubscribeRotationSnapshot(mRotationSubscribeList)
                    }
                }
            }
        })

        mAdapter = RotationAdapter(stockLinkageView, mData)
        mAdapter.onRangeListener = object : OnVisibleRangeChangeListener<RotationBean> {
            override fun onVisibleRangeChange(
                isUserScroll: Boolean, startIndex: Int,
                endIndex: Int, list: List<RotationBean>
            ) {
                // The list holds only the visible slice, so startIndex + position gives the row in
                // mData; for example startIndex 20 and position 2 give index 22.
                mRotationSubscribeList.clear()
                (0 until list.size).forEach { position ->
                    val rotationSubscribeBean = RotationSubscribeBean()
                    rotationSubscribeBean.subscribeInstrBaseInfo =
                        TradeUtil.buildSnapshotBody(list[position].code, list[position].exChange)
                    rotationSubscribeBean.index = startIndex + position
                    mRotationSubscribeList.add(rotationSubscribeBean)
                }
                // Subscribes the whole new list; earlier subscriptions are only dropped on drag or
                // when the fragment becomes invisible.
                mViewModel.subscribeRotationSnapshot(mRotationSubscribeList)
            }
        }
        // Opens the detail screen for the tapped row, always with the CBBC type id.
        mAdapter.contentAdapter.setOnItemClickListener2 { baseQuickAdapter, _, position ->
            WarrantDetailActivity.launchActivity(
                mActivity,
                baseQuickAdapter.data[position] as RotationBean,
                AppConstant.WarrantsTypeID.WARRANT_ID_CBBC
            )
        }
        stockLinkageView.bindContentData(mAdapter)
        // The title row starts hidden and is shown only once a non-empty code list arrives.
        stockLinkageView.titleView.visibility = View.GONE

        val backgroundColor = SkinManager.get().getColor(context, R.color.background_color1)
        val refreshHeaderView = CustomRefreshHeader(activity)
        refreshHeaderView.setLayoutBackgroundColor(backgroundColor)
        stockLinkageView.refreshView.setRefreshHeader(refreshHeaderView)
        stockLinkageView.refreshView.setBackgroundColor(backgroundColor)
        stockLinkageView.titleView.setBackgroundColor(backgroundColor)
    }

    /**
     * Applies color_offer_bg to the title, the refresh view and header, and the empty and error
     * backgrounds; it needs initAdapter to have set mEmptyView and mErrorView first.
     */
    private fun setQuotationViewBg() {
        val backgroundColor = SkinManager.get().getColor(context, R.color.color_offer_bg)
        val stockLinkageView = binding.stockLinkageView
        val refreshHeaderView = CustomRefreshHeader(activity)
        refreshHeaderView.setLayoutBackgroundColor(backgroundColor)
        stockLinkageView.titleView.setBackgroundColor(backgroundColor)
        stockLinkageView.refreshView.setRefreshHeader(refreshHeaderView)
        stockLinkageView.refreshView.setBackgroundColor(backgroundColor)
        mEmptyView.findViewById<FrameLayout>(R.id.fl_empty_view_bg)
            .setBackgroundColor(backgroundColor)
        mErrorView.findViewById<FrameLayout>(R.id.fl_forex_history_time_out_bg)
            .setBackgroundColor(backgroundColor)
    }

    /**
     * Requests the issuer list again only when it is still empty, then queries codes with the
     * current filters.
     */
    private fun queryData() {
        if (CollectionUtils.isEmpty(mIssuerList)) {
            mViewModel.queryIssuerList()
        }
        queryWarrantsData()
    }

    /**
     * Maps each title sort field to the server sort field; null or an unmapped field keeps the
     * current field.
     */
    private fun setSortField(sortField: SortField?) {
        when (sortField) {
            //现价
            SortField.ST_ZXJ -> mWrntSortField = WRNTSortField.WRNT_last
            //涨跌幅
            SortField.ST_ZDF -> mWrntSortField = WRNTSortField.WRNT_r_f_ratio
            //涨跌额
            SortField.ST_ZDE -> mWrntSortField = WRNTSortField.WRNT_rise_fall
            //打和点
            SortField.ST_DHD -> mWrntSortField = WRNTSortField.WRNT_make_point
            //成交量
            SortField.ST_CJL -> mWrntSortField = WRNTSortField.WRNT_volume

            //成交额
            SortField.ST_CJE -> mWrntSortField = WRNTSortField.WRNT_turnover

            //溢价率
            SortField.ST_YJL -> mWrntSortField = WRNTSortField.WRNT_premiumRatio

            //价内/价外
            SortField.ST_JNJW -> mWrntSortField = WRNTSortField.WRNT_in_out_price

            //对冲值
            SortField.ST_DCZ -> mWrntSortField = WRNTSortField.WRNT_hedge_value

            //每手股数
            SortField.ST_MSGS -> mWrntSortField = WRNTSortField.WRNT_lotsize

            //最后交易日
            SortField.ST_ZHJY -> mWrntSortField = WRNTSortField.WRNT_lasttradeday

            //行使价
            SortField.ST_XSJ -> mWrntSortField = WRNTSortField.WRNT_strikeprice

            //街货比
            SortField.ST_JHB -> mWrntSortField = WRNTSortField.WRNT_outstanding_ratio

            //街货量
            SortField.ST_JHL -> mWrntSortField = WRNTSortField.WRNT_outstanding_quantity

            //有效杠杆
            SortField.ST_YXGG -> mWrntSortField = WRNTSortField.WRNT_effective_leverage

            //杠杆比例
            SortField.ST_GGBL -> mWrntSortField = WRNTSortField.WRNT_leverage_ratio

            //兑换价
            SortField.ST_HGJ -> mWrntSortField = WRNTSortField.WRNT_conversion_price

            //引伸波幅
            SortField.ST_WL_YSBF -> mWrntSortField = WRNTSortField.WRNT_impliedVolatility

            // 到期日
            SortField.ST_DQR -> mWrntSortField = WRNTSortField.WRNT_maturity_date

            //兑换比例
            SortField.ST_HGBLV -> mWrntSortField = WRNTSortField.WRNT_conversion_ratio

            //上限价
            SortField.ST_SXJ -> mWrntSortField = WRNTSortField.WRNT_upper_price

            //下限价
            SortField.ST_XXJ -> mWrntSortField = WRNTSortField.WRNT_lower_price

            //距回收价
            SortField.ST_JSHJ -> mWrntSortField = WRNTSortField.WRNT_dist_call_price

            //回收价
            SortField.ST_SHJ -> mWrntSortField = WRNTSortField.WRNT_callprice
            else -> {}
        }
    }

    /**
     * SORT_NORMAL or null keeps the previous direction, so resetting a title does not reset the
     * query order.
     */
    private fun setSortType(sortType: SortType?) {
        when (sortType) {
            SortType.SORT_DESC -> mWrntSortType = QueryInstrSortType.DESCENDING_ORDER
            SortType.SORT_ASC -> mWrntSortType = QueryInstrSortType.ASCENDING_ORDER
            else -> {}
        }
    }

    private fun setCustomTitleSort(sortType: SortType, view: LinkageTitleSortView) {
        when (sortType) {

            SortType.SORT_NORMAL -> view.doSortClick(SortType.SORT_DESC.sortNo)

            SortType.SORT_ASC -> view.doSortClick(SortType.SORT_DESC.sortNo)

            SortType.SORT_DESC -> view.doSortClick(SortType.SORT_ASC.sortNo)
            else -> {}
        }
    }

    private fun initObserver() {
        // Replaces the issuer list completely on each update, so the publisher popup always
        // matches the latest response.
        mViewModel.mWarrantsIssuerList.observe(this) {
            mIssuerList.clear()
            mIssuerList.addAll(it)
        }
        // Cancels the pending timeout. An empty list hides the title and sets adapter state 2;
        // otherwise the title is shown and the state is 0.
        mViewModel.mRotationCodeList.observe(this) { codeList ->
            ThreadUtils.getMainHandler().removeCallbacks(mTimeoutRunnable)
            if (CollectionUtils.isEmpty(codeList)) {
                binding.stockLinkageView.titleView.visibility = View.GONE
                mAdapter.show(2)
            } else {
                binding.stockLinkageView.titleView.visibility = View.VISIBLE
                mAdapter.show(0)
            }
            mData.clear()
            // Each code becomes a row with exchange SEHK; quotes are attached later by the
            // observers below.
            for (item in codeList) {
                val rightBean = RotationBean()
                rightBean.code = item
                rightBean.exChange = "SEHK"
                mData.add(rightBean)
            }
            mAdapter.replaceData(mData)

            // Ends pull-to-refresh once the list is in place; the timeout does the same if no list
            // arrives.
            mSmartRefreshLayout.finishRefresh()
        }
        mViewModel.mQuoteSnapshot.observe(this) { quoteSnapshotData ->
            for (subscribeBean in mRotationSubscribeList) {
                // A quote is applied only if it matches a subscription and the row at that index
                // still holds the same code, which skips quotes for rows that moved after mData
                // was rebuilt.
                if (StringUtils.equals(
                        subscribeBean.subscribeInstrBaseInfo.code,
                        quoteSnapshotData.commonInfo.instrCode
                    ) && mData.size > subscribeBean.index && StringUtils.equals(
                        mData[subscribeBean.index].code,
                        quoteSnapshotData.commonInfo.instrCode
                    )
                ) {
                    val rrhRightBean = mData[subscribeBean.index]
                    // The contract is looked up again on every snapshot and stored with the quote
                    // on the row.
                    rrhRightBean.contractBean = TradeUtil.getStockContract(
                        rrhRightBean.exChange,
                        rrhRightBean.code
                    )
                    rrhRightBean.quoteSnapshot = quoteSnapshotData
                    // Passing the bean as payload refreshes only that row, and break stops after
                    // the first matching subscription.
                    mAdapter.notifyItemChanged(subscribeBean.index, rrhRightBean)
                    break
                }
            }
        }
        mViewModel.mQuoteBasicInfo.observe(this) { quoteBasicInfo ->
            for (subscribeBean in mRotationSubscribeList) {
                // Uses the same matching as the snapshot observer, but stores only the basic info.
                if (StringUtils.equals(
                        subscribeBean.subscribeInstrBaseInfo.code,
                        quoteBasicInfo.commonInfo.instrCode
                    ) && mData.size > subscribeBean.index && StringUtils.equals(
                        mData[subscribeBean.index].code,
                        quoteBasicInfo.commonInfo.instrCode
                    )
                ) {
                    val rrhRightBean = mData[subscribeBean.index]
                    rrhRightBean.quoteBasicInfo = quoteBasicInfo
                    mAdapter.notifyItemChanged(subscribeBean.index, rrhRightBean)
                    break
                }
            }
        }
    }

    fun setStockLinkageViewVisible(visible: Boolean) {
        // Every step is a null-safe call, so nothing happens if the binding or its views are
        // missing.
        binding?.stockLinkageView?.titleView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Called from outside to preset the list. Type 1 or 2 sets the bull or bear label, and other
     * values only change mType. callPrice must hold at least two values.
     */
    fun showWarrantData(type: Int, callPrice: LongArray) {
        mType = type
        when (type) {
            1 -> {
                binding.tvRotationType.text = StringUtils.getString(R.string.bull_certificate)
            }
            2 -> {
                binding.tvRotationType.text = StringUtils.getString(R.string.bear_certificate)
            }
            else -> {
            }
        }
        setTypeColorAndDrawable(binding.tvRotationType, false)
        // The bounds are copied into the existing array, not by replacing the array.
        mCallpriceArray[0] = callPrice[0]
        mCallpriceArray[1] = callPrice[1]
        // The filter label is put in the selected style because a call price range is now set; its
        // text is left unchanged.
        setTypeColorAndDrawable(binding.tvRotationFilter, false)

        queryWarrantsData()
    }

    companion object {
        const val MODULE = "key_module"

        @JvmStatic
        fun newInstance(): WarrantCBBCFragment {
            return WarrantCBBCFragment()
        }
    }
}
