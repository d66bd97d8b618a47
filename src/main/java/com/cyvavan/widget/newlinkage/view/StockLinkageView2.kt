/*
 * A table widget with a fixed left column and a right area of titles and rows that scrolls
 * sideways, inside a pull-to-refresh container with loading, empty and error states. Sizes,
 * weights and dividers come from XML attributes. The first measure computes a standard right-cell
 * width, and the title and content adapters need it before they bind. bindTitleData and
 * bindContentData may run before or after that measure; onRightStandardWidthChanged finishes any
 * binding they put off. The nested Adapter wraps a LinkageContentAdapter and keeps its own copy of
 * the rows, and after scrolls or data changes it reports which rows are visible.
 */
package com.cyvavan.widget.newlinkage.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvavan.R
import com.cyvavan.base.listener.OnAvoidDoubleClickListener
import com.cyvavan.databinding.ViewStockLinkageNewBinding
import com.cyvavan.esop.help.LinearDividerDecoration2
import com.cyvavan.home.ui.helper.FixLinearLayoutManager
import com.cyvavan.market.utils.RetryWhenException
import com.cyvavan.widget.newlinkage.UniqueKey
import com.cyvavan.widget.newlinkage.adapter.LinkageContentAdapter
import com.cyvavan.widget.newlinkage.adapter.LinkageViewHolder
import com.cyvavan.widget.newlinkage.adapter.rv.RvTitleAdapter
import com.cyvavan.widget.newlinkage.bean.LinkageTitleBean
import com.cyvavan.widget.newlinkage.model.SortType
import com.cyvavan.widget.newlinkage.view.custom.OnLeftConvertListener
import com.cyvavan.widget.newlinkage.view.custom.OnRightConvertListener
import com.cyvavan.widget.newlinkage.view.nested.LinkageScrollView2
import com.cyvavan.widget.newlinkage.view.scroll.InterceptRecyclerView
import com.cyvavan.widget.newlinkage.view.sort.DefaultNextSortImpl
import com.cyvavan.widget.newlinkage.view.sort.LinkageTitleSortView
import com.cyvavan.widget.newlinkage.view.sort.OnLinkageTitleClickListener
import com.cyvavan.widget.newlinkage.view.sort.OnLinkageTitleSortListener
import com.cyvavan.widget.newshareoption.custom.OnBackgroundConvertListener
import com.selnerex.common.interfaces.OnChildItemClickListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.wind.me.xskinloader.SkinManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.Pair

class StockLinkageView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val titleLeftView: LinearLayout
    private val titleLeftTextView: TextView
    val dividerUnderTitle: View
    val titleView : LinearLayout
    /*左上角固定标题*/
    val titleLeftSortView: LinkageTitleSortView

    /*顶部横向滚动的标题*/
    val titleScrollView: LinkageScrollView2
    val refreshView: SmartRefreshLayout
    /**
     * Same RecyclerView instance as recyclerView; show() treats it as the view of the data state.
     */
    val dataView: InterceptRecyclerView
    val loadingView: FrameLayout
    val emptyView: FrameLayout
    val errorView: FrameLayout
    val recyclerView: InterceptRecyclerView
    private val binding: ViewStockLinkageNewBinding
    /*默认值*/
    private val dp56 = context.resources.getDimension(R.dimen.recycler_item_height).toInt()
    private val dp10 = context.resources.getDimension(R.dimen.dp10).toInt()
    private val dp1 = context.resources.getDimension(R.dimen.dp1).toInt()
    private val dp05 = context.resources.getDimension(R.dimen.dp05).toInt()


    /**
     * Number of right columns that share the visible right width (default 2). onMeasure divides by
     * it, and bindTitleData keeps linkage on only when there are more right titles than this.
     */
    private var rightRowCount: Int
    private var itemLeftPadding: Int
    private var itemRightPadding: Int
    /**
     * Stays 0 until onMeasure computes it. While it is 0, bindTitleData and bindContentData store
     * their settings but do not attach adapters.
     */
    private var rightStandardItemWidth: Int = 0
    /**
     * Scales the whole right-area width before it is split into columns.
     */
    var rightStandardItemWidthRadio: Float = 1f
    /**
     * Per-column width ratios. onMeasure averages only the first rightRowCount entries; the whole
     * list goes to the title and content adapters.
     */
    var rightWidthRadioArray: MutableList<Float> = mutableListOf()
    private var leftWeight: Int
    private var rightWeight: Int
    private var isAlignLeft: Boolean
    /**
     * Starts from XML and is narrowed by bindTitleData with AND, so once false it stays false for
     * this view.
     */
    private var isLinkageEnable: Boolean
    /**
     * Replaced only when bindTitleData receives at least two titles; until then it holds this
     * placeholder.
     */
    var leftTitleBean: LinkageTitleBean = LinkageTitleBean(0, -1, "")
    var rightTitleList: List<LinkageTitleBean> = mutableListOf()
    var rightTitleAdapter = RvTitleAdapter(context)
    private var itemHeight: Int
    private var rvDivideColorRes: Int
    private var rvDividePixel: Int
    private var rvDivideMarginPixel: Int
    private var rvLastPositionNonDivider: Boolean
    private var isTitleDivideVisible = false

    var titleTextSize: Float = 11f
    /**
     * Set by bindContentData even when binding is put off, so onRightStandardWidthChanged can
     * finish the bind later.
     */
    var adapter: Adapter<out UniqueKey>? = null
    var isRefreshEnable: Boolean = true
    /**
     * Written by the Adapter's scroll listener on every scroll-state change.
     */
    var isScrollStateIdle = true

    init {
        // The binding is attached to this view, so the layout's children become children of this
        // vertical LinearLayout.
        binding = ViewStockLinkageNewBinding.inflate(LayoutInflater.from(context), this, true)
        titleView = binding.viewTitle
        titleLeftView = binding.viewTitleLeft
        titleLeftTextView = binding.tvTitleLeft
        titleLeftSortView = binding.sortTvTitleLeft
        titleScrollView = binding.nsvTitleRight
        dividerUnderTitle = binding.dividerUnderTitle
        refreshView = binding.refreshView
        recyclerView = binding.recyclerView
        loadingView = binding.viewLoading
        emptyView = binding.viewEmpty
        errorView = binding.viewError
        dataView = binding.recyclerView
        orientation = VERTICAL

        // dp10, dp56 and dp05 are declared above this block, so they are already set and can serve
        // as defaults here.
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.StockLinkageView, 0, 0)
        isLinkageEnable = ta.getBoolean(R.styleable.StockLinkageView_linkageEnable, true)
        rightRowCount = ta.getInt(R.styleable.StockLinkageView_rightRowCountNeedScrolled, 2)
        leftWeight = ta.getInt(R.styleable.StockLinkageView_leftWeight, 2)
        rightWeight = ta.getInt(R.styleable.StockLinkageView_rightWeight, 3)
        isAlignLeft = ta.getBoolean(R.styleable.StockLinkageView_alignLeft, false)
        itemLeftPadding = ta.getDimensionPixelSize(R.styleable.StockLinkageView_itemLeftPadding, dp10)
        itemRightPadding = ta.getDimensionPixelSize(R.styleable.StockLinkageView_itemRightPadding, dp10)
        itemHeight = ta.getDimensionPixelSize(R.styleable.StockLinkageView_itemHeight, dp56)
        rvDivideColorRes = ta.getResourceId(R.styleable.StockLinkageView_rvDivideColor, R.color.color_divide)
        rvDividePixel = ta.getDimensionPixelSize(R.styleable.StockLinkageView_rvDividePixel, dp05)
        rvDivideMarginPixel = ta.getDimensionPixelSize(R.styleable.StockLinkageView_rvDivideMarginPixel, dp10)
        rvLastPositionNonDivider = ta.getBoolean(R.styleable.StockLinkageView_rvLastPositionNonDivider, false)
        isTitleDivideVisible = ta.getBoolean(R.styleable.StockLinkageView_titleDivideVisible, false)
        ta.recycle()

        initRefreshView()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // Lets the pool hold up to 24 recycled holders of view type 0, more than the default of 5.
        binding.recyclerView.recycledViewPool.setMaxRecycledViews(0, 24)
    }

    private fun initRefreshView() {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
                // Checked only when a drag starts and only if refresh is allowed. Pull-to-refresh
                // is on only while the list is at its top and cannot scroll further up.
                if (isRefreshEnable && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    refreshView.setEnableRefresh(!recyclerView.canScrollVertically(-1)) //禁用下拉刷新
                }
            }
        })
    }

    /**
     * The right width is computed once from the first usable measure. Example: width 1080, ratio
     * 1, weights 2:3, rightRowCount 2 and too few ratios gives 1080*3/5/1/2 = 324. With ratios
     * [1.5, 1.5] the average is 1.5, which gives 216.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Once the width is positive it is never computed again, so later size changes leave it as
        // is. A measured width of 0 keeps it at 0, and the next measure tries again.
        if (rightStandardItemWidth <= 0) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            var widthRatioSum = 1f
            if (rightWidthRadioArray.size >= rightRowCount) {
                var tmpRatio = 0f
                for (r in 0..(rightRowCount - 1)) {
                    tmpRatio += rightWidthRadioArray[r]
                }
                widthRatioSum = tmpRatio / rightRowCount
            }
            rightStandardItemWidth = (width * rightStandardItemWidthRadio * rightWeight / (leftWeight + rightWeight) / widthRatioSum / rightRowCount).toInt()
            onRightStandardWidthChanged()
        }
    }

    /**
     * Finishes work put off until the width is known. It attaches the title adapter, and if a
     * content adapter was stored but never attached, it hands that adapter the width and runs
     * bindContentData again.
     */
    private fun onRightStandardWidthChanged() {
        rightTitleAdapter.setStandardWidth(rightStandardItemWidth)
        rightTitleAdapter.bindToRecyclerView(binding.hllTitleRight)
        if (!isRecyclerViewBind()) {
            adapter?.let {
                it.contentAdapter.setStandardWidth(rightStandardItemWidth)
                bindContentData(it)
            }
        }
    }


    fun setOutNestedEnable(enable: Boolean) {
        binding.nsvTitleRight.isNestedScrollingEnabled = enable
    }

    /**
     * The first title belongs to the fixed left column and the rest go to the right area. With
     * fewer than two titles, the earlier left and right titles are kept.
     */
    fun bindTitleData(array: List<LinkageTitleBean>,
                      sortListener: OnLinkageTitleSortListener,
                      clickListener: OnLinkageTitleClickListener = object : OnLinkageTitleClickListener {}) {
        initTitleView()
        if (array.size > 1) {
            leftTitleBean = array[0]
            rightTitleList = array.subList(1, array.size)
        }
        // For example, with 2 visible columns, 3 right titles keep linkage on and 2 turn it off.
        // The right title scroller's nested scrolling follows this flag.
        isLinkageEnable = isLinkageEnable && rightTitleList.size > rightRowCount
        binding.nsvTitleRight.isNestedScrollingEnabled = isLinkageEnable
        titleLeftTextView.text = leftTitleBean.fieldName
        // With no sort the plain TextView is used. Otherwise the sort view replaces it, and each
        // click moves to the next sort type from the one the view currently shows.
        if (leftTitleBean.sortNo == SortType.SORT_NONE.sortNo) {
            titleLeftTextView.setTextSize(titleTextSize)
            titleLeftTextView.text = leftTitleBean.fieldName
        } else {
            titleLeftTextView.visibility = View.GONE
            titleLeftSortView.visibility = View.VISIBLE
            titleLeftSortView.setTextSize(titleTextSize)
            titleLeftSortView.bindData(leftTitleBean)
            titleLeftSortView.onSortListener = sortListener
            val clickHandler = object : OnAvoidDoubleClickListener() {
                override fun onAvoidDoubleClick(view: View) {
                    DefaultNextSortImpl.defaultNextSort(titleLeftSortView.getNewestSortType(), titleLeftSortView)
                }
            }
            // Clicks closer together than 200 ms are dropped.
            clickHandler.setMinIntervalTime(200L)
            titleLeftSortView.setOnClickListener(clickHandler)
        }

        rightTitleAdapter.setStandardWidth(rightStandardItemWidth)
        rightTitleAdapter.setWidthRatioArray(rightWidthRadioArray)
        // The margin comes from the side the cells align to: the left padding when aligned left,
        // otherwise the right padding.
        rightTitleAdapter.setMarginBySide(if (isAlignLeft) {
            itemLeftPadding
        } else {
            itemRightPadding
        })
        rightTitleAdapter.setAlignRight(!isAlignLeft)
        rightTitleAdapter.setContentTextSize(titleTextSize)
        rightTitleAdapter.setOnTitleSortListener(sortListener)
        rightTitleAdapter.setOnTitleClickListener(clickListener)
        rightTitleAdapter.replaceData(rightTitleList)
        // A new horizontal layout manager is set on every call, so calling again resets the title
        // row's layout.
        binding.hllTitleRight.layoutManager = FixLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Binds now only if onMeasure has already run; otherwise onRightStandardWidthChanged binds
        // it.
        if (rightStandardItemWidth != 0) {
            rightTitleAdapter.bindToRecyclerView(binding.hllTitleRight)
        }
        // Pushes the new right titles to a content adapter that was bound earlier.
        adapter?.contentAdapter?.replaceTitleData(rightTitleList)
    }

    /**
     * Applies the weights and margins from XML. The casts need the left title and the right
     * scroller to sit inside a LinearLayout, and the title text and divider to have margin layout
     * params.
     */
    private fun initTitleView() {
        (binding.viewTitleLeft.layoutParams as LayoutParams).weight = leftWeight.toFloat()
        (binding.nsvTitleRight.layoutParams as LayoutParams).weight = rightWeight.toFloat()
        (binding.tvTitleLeft.layoutParams as ViewGroup.MarginLayoutParams).marginStart = itemLeftPadding
        dividerUnderTitle.visibility = if (isTitleDivideVisible) VISIBLE else GONE
        (dividerUnderTitle.layoutParams as ViewGroup.MarginLayoutParams).also {
            it.marginStart = rvDivideMarginPixel
            it.marginEnd = rvDivideMarginPixel
        }
    }

    /**
     * Always stores the adapter. The layout manager, divider, animator setting, titles and adapter
     * are set up only once the standard width is known.
     */
    fun <T : UniqueKey> bindContentData(adapter: Adapter<T>) {
        this.adapter = adapter
        if (rightStandardItemWidth != 0) {
            adapter.contentAdapter.setStandardWidth(rightStandardItemWidth)
            binding.recyclerView.layoutManager = FixLinearLayoutManager(context)
            addItemDecoration(binding.recyclerView)
            (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            adapter.contentAdapter.setTitleDatas(rightTitleList)
            adapter.contentAdapter.bindToRecyclerView(binding.recyclerView)
            // Reports the first visible range as not caused by the user.
            adapter.calcVisibleRange(false)
        }
    }

    /*recyclerView 是否有依托*/
    fun isRecyclerViewBind(): Boolean {
        // onRightStandardWidthChanged uses this to avoid binding the content adapter a second
        // time.
        return binding.recyclerView.adapter != null
    }

    private fun addItemDecoration(recyclerView: RecyclerView) {
        // A divider height of 0 adds no decoration. The colour is read from SkinManager when the
        // decoration is created.
        if (rvDividePixel != 0) {
            recyclerView.addItemDecoration(LinearDividerDecoration2(
                    LinearLayoutManager.VERTICAL,
                    SkinManager.get().getColor(recyclerView.context, rvDivideColorRes),
                    rvDividePixel,
                    rvDivideMarginPixel,
                    rvDivideMarginPixel,
                    rvLastPositionNonDivider))
        }
    }

    /**
     * Rebuilds only the decoration at index 0 and only if one exists, so the divider colour is
     * read again from SkinManager; with no divider it does nothing.
     */
    fun changeItemDecoration() {
        if (binding.recyclerView.itemDecorationCount > 0) {
            binding.recyclerView.removeItemDecorationAt(0)
            addItemDecoration(binding.recyclerView)
            binding.recyclerView.invalidateItemDecorations()
        }
    }


    /*0:数据 1:loading 2:empty 3:error*/
    fun show(viewType: Int) {
        // Any code other than 0 to 3 hides all four views.
        dataView.visibility = if (viewType == 0) View.VISIBLE else View.GONE
        emptyView.visibility = if (viewType == 2) View.VISIBLE else View.GONE
        errorView.visibility = if (viewType == 3) View.VISIBLE else View.GONE
        loadingView.visibility = if (viewType == 1) View.VISIBLE else View.GONE
    }

    /**
     * scrollToPosition moves the list on a later layout pass, so the visible range is computed
     * again 200 ms later and reported as a user scroll.
     */
    fun scrollToPosition(position: Int) {
        recyclerView.scrollToPosition(position)
        //滚动结束后重新计算可见范围
        ThreadUtils.getMainHandler().postDelayed({
            adapter?.calcVisibleRange(true)
        }, 200)
    }

    /**
     * Holds the rows, builds the content adapter from the view's settings as they stand at
     * creation, and registers a scroll listener on the view's RecyclerView. Settings made after
     * construction, such as the standard width, reach the content adapter through bindContentData.
     */
    open class Adapter<T : UniqueKey>(private val linkageView: StockLinkageView2, data: List<T>?) : OnLeftConvertListener<T>, OnRightConvertListener<T> {
        val recyclerView: InterceptRecyclerView
        private var isScrollIdle: Boolean = true
        /**
         * One list reused for every range report. It is cleared and refilled each time, so a
         * listener that keeps the reference will see it change.
         */
        private val visibleDatas = mutableListOf<T>()
        private var oldFirstPos: Int = -1
        private var oldLastPos: Int = -1
        private var oldVisibleSize: Int = 0
        /**
         * This class's own copy of the rows. replaceData and removeData update it alongside
         * contentAdapter, and checkPosition checks against its size.
         */
        val datas = mutableListOf<T>()
        var contentAdapter: LinkageContentAdapter<T>

        init {
            recyclerView = linkageView.recyclerView
            // Null or empty input leaves datas empty.
            data?.let {
                if (it.isNotEmpty()) {
                    datas.addAll(it)
                }
            }
            contentAdapter = createContentAdapter(datas)
            initListener()
        }

        /**
         * Copies alignment, weights, width, ratios, item height and linkage state from the view.
         * It registers this Adapter as both convert listeners, so the left and right cells are
         * filled by this class or its subclasses.
         */
        fun createContentAdapter(datas: List<T>): LinkageContentAdapter<T> {
            var adapter = LinkageContentAdapter(linkageView.binding.nsvTitleRight, datas, linkageView.rightTitleList, leftLayoutId, rightItemLayoutId)
            adapter.setLinkageEnable(linkageView.isLinkageEnable)
            adapter.setLeftWeight(linkageView.leftWeight)
            adapter.setRightWeight(linkageView.rightWeight)
            adapter.setStandardWidth(linkageView.rightStandardItemWidth)
            adapter.setWidthRatioArray(linkageView.rightWidthRadioArray)
            adapter.setMarginBySide(if (linkageView.isAlignLeft) {
                linkageView.itemLeftPadding
            } else {
                linkageView.itemRightPadding
            })
            adapter.setAlignRight(!linkageView.isAlignLeft)
            adapter.setItemHeight(linkageView.itemHeight)
            adapter.setTitleSortView(linkageView.titleLeftSortView)
            adapter.setOnLeftConvertListener(this)
            adapter.setOnRightConvertListener(this)
            return adapter
        }

        private fun initListener() {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
                    // Every state change updates both idle flags. Only the switch to idle triggers
                    // a new range report, marked as a user scroll.
                    isScrollIdle = newState == RecyclerView.SCROLL_STATE_IDLE
                    linkageView.isScrollStateIdle = isScrollIdle
                    if (isScrollIdle) {
                        calcVisibleRange(true)
                    }
                }
            })
        }

        /**
         * Finds the first and last visible data rows on the main thread by taking the header count
         * off the layout positions. Example: one header and visible positions 1 to 10 give rows 0
         * to 9. With no data or no LinearLayoutManager nothing is emitted and the listener is not
         * called.
         */
        internal fun calcVisibleRange(isUserScroll: Boolean) {
            val observable = Observable.create<Pair<Int, Int>> { emitter ->
                if (contentAdapter.data.isNotEmpty()) {
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                    if (layoutManager != null) {
                        val headerCount = contentAdapter.headerLayoutCount
                        val footerCount = contentAdapter.footerLayoutCount
                        val firstPos = layoutManager.findFirstVisibleItemPosition() - headerCount
                        var lastPos = layoutManager.findLastVisibleItemPosition() - headerCount
                        // A last position equal to the data size means the footer is visible.
                        // Example: 20 rows, 1 header and 1 footer, with last adapter position 21,
                        // gives 20 and then 19.
                        if (lastPos == contentAdapter.data.size) {
                            lastPos -= footerCount
                        }
                        // Before the first layout, findFirstVisibleItemPosition returns -1, so the
                        // range fails this check and is sent as an error.
                        if (firstPos >= 0 && firstPos <= lastPos) {//如果刚开始绘制,或者滑动,此处可能出现负数情况
                            emitter.onNext(firstPos to lastPos)
                        } else {
                            val ex = Exception("firstPos=$firstPos, lastPos=$lastPos")
                            emitter.onError(ex)
                            LogUtils.iTag("tag_share_option", "onError firstPos=$firstPos, lastPos=$lastPos")
                        }
                    }
                }
            }
            // The block runs and is observed on the main thread. Errors go to
            // RetryWhenException(3, 200); if it resubscribes, the block runs again and reads fresh
            // positions. A final error is only printed.
            observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .retryWhen(RetryWhenException(3, 200))
                    .subscribe({ (first, last) ->
                        val vd = contentAdapter.data.subList(first, last + 1)
                        visibleDatas.clear()
                        visibleDatas.addAll(vd)
                        onRangeListener?.onVisibleRangeChange(isUserScroll, first, last, this.visibleDatas)
                        oldFirstPos = first
                        oldLastPos = last
                        oldVisibleSize = visibleDatas.size
                    }, {
                        it.printStackTrace()
                    })
        }

        /**
         * At most one listener; each setter replaces the one before.
         */
        var onRangeListener: OnVisibleRangeChangeListener<T>? = null
        fun setOnRangeChangeListener(listener: OnVisibleRangeChangeListener<T>) {
            onRangeListener = listener
        }

        fun setOnRangeChangeListener(
                func: (isUserScroll: Boolean, startPos: Int, endPos: Int, visibleDatas: List<T>) -> Unit) {
            onRangeListener = object : OnVisibleRangeChangeListener<T> {
                override fun onVisibleRangeChange(isUserScroll: Boolean, first: Int, last: Int, visibleDatas: List<T>) {
                    func(isUserScroll, first, last, visibleDatas)
                }
            }
        }

        /*把itemview露出出来,至于loading或者是empty或者是error*/
        fun show(viewType: Int) {
            linkageView.dataView.visibility = if (viewType == 0) View.VISIBLE else View.GONE
            linkageView.emptyView.visibility = if (viewType == 2) View.VISIBLE else View.GONE
            linkageView.errorView.visibility = if (viewType == 3) View.VISIBLE else View.GONE
            linkageView.loadingView.visibility = if (viewType == 1) View.VISIBLE else View.GONE
        }

        fun setDrawBackgroundListener(listener: OnBackgroundConvertListener) {
            contentAdapter.onDrawBackgroundListener = listener
        }

        fun isNotEmpty() = datas.isNotEmpty()
        /**
         * The range is computed in a posted task, so it runs after this call returns and the
         * RecyclerView has had a chance to lay out the new rows.
         */
        fun replaceData(datas: List<T>) {
            this.datas.clear()
            this.datas.addAll(datas)
            LogUtils.iTag("tag_linkage", "replaceData()")
            contentAdapter.replaceData(datas)
            recyclerView.post { calcVisibleRange(false) }
        }

        /**
         * After replacing the rows, puts midPosition at the top with no offset. It is an adapter
         * position, so header rows count.
         */
        fun replaceData(datas: List<T>, midPosition: Int) {
            LogUtils.iTag("tag_linkage", "replaceData()")
            this.datas.clear()
            this.datas.addAll(datas)
            contentAdapter.replaceData(datas)
            (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(midPosition, 0)

            recyclerView.post { calcVisibleRange(false) }
        }

        /**
         * Out-of-range positions are logged and ignored. Otherwise both lists drop the row and the
         * range is computed again after layout.
         */
        fun removeData(position: Int) {
            checkPosition(position) {
                this.datas.removeAt(position)
                contentAdapter.remove(position)
                recyclerView.post { calcVisibleRange(false) }
            }
        }

        fun notifyDataSetChanged() {
            contentAdapter.notifyDataSetChanged()
        }

        /**
         * Refreshes both the left and right parts of the row; the two notifyItemRightChanged calls
         * refresh only the right side, one of them only the given columns.
         */
        fun notifyItemChanged(position: Int, data: T) {
            contentAdapter.notifyItemLeftRightChanged(position, data)
        }

        fun notifyItemRightChanged(position: Int, data: T) {
            contentAdapter.notifyItemRightChanged(position, data)
        }

        fun notifyItemRightChanged(position: Int, data: T, horizontalPositions: Array<Int>) {
            contentAdapter.notifyItemRightChanged(position, data, horizontalPositions)
        }

        private inline fun checkPosition(position: Int, func: () -> Unit) {
            // With an empty list the range is 0..-1, so every position is rejected.
            if (position in 0..(datas.size - 1)) {
                func()
            } else {
                LogUtils.eTag("StockLinkageView2 IndexOutOfBoundsException -> position:$position, size:${datas.size}")
            }
        }

        fun setOnItemClickListener(listener: BaseQuickAdapter.OnItemClickListener) {
            contentAdapter.setOnItemClickListener2(listener)
        }

        /**
         * The callback gets the typed contentAdapter in place of the untyped adapter passed to
         * onItemClick.
         */
        fun setOnItemClickListener(func: (adapter: BaseQuickAdapter<T, LinkageViewHolder>, view: View, position: Int) -> Unit) {
            contentAdapter.setOnItemClickListener2(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                    func(contentAdapter, view, position)
                }
            })
        }

        fun setOnChildItemClickListener() {
            contentAdapter.onItemChildClickListener
        }

        /**
         * The listener replaces any set before, while the given column positions are added to
         * those that respond to child clicks.
         */
        fun addOnChildItemClickListener(horizontalPositions: Array<Int>, listener: OnChildItemClickListener<T>) {
            contentAdapter.setOnChildItemClickListener(listener)
            contentAdapter.addOnChildClickListener(horizontalPositions)
        }

        fun addOnChildItemClickListener(horizontalPositions: Array<Int>, func: (view: View, model: T, position: Int, horizontalPosition: Int, width: Any?) -> Unit) {
            contentAdapter.setOnChildItemClickListener(object : OnChildItemClickListener<T> {
                override fun onChildItemClick(view: View, model: T, position: Int, horizontalPosition: Int, width: Any?) {
                    func(view, model, position, horizontalPosition, width)
                }
            })
            contentAdapter.addOnChildClickListener(horizontalPositions)
        }

        fun setOnItemLongClickListener(listener: BaseQuickAdapter.OnItemLongClickListener) {
            contentAdapter.setOnItemLongClickListener2(listener)
        }

        /**
         * Always returns true, so the long click is consumed and no normal click follows.
         */
        fun setOnItemLongClickListener(func: (adapter: BaseQuickAdapter<T, LinkageViewHolder>, view: View, position: Int) -> Unit) {
            contentAdapter.setOnItemLongClickListener2(object : BaseQuickAdapter.OnItemLongClickListener {
                override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int): Boolean {
                    func(contentAdapter, view, position)
                    return true
                }
            })
        }
    }
}
