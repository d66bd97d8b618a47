/*
 * Shows a table-like list. A sortable middle title sits above left and right title strips that
 * scroll sideways, and below them is a pull-to-refresh RecyclerView with loading, empty and error
 * panels. The host calls bindTitleData, builds a subclass of the nested Adapter, and then passes
 * it to bindContentData. Adapter hands the title views, the title lists and the layout settings to
 * a ShareOptionContentAdapter and registers itself for the middle and side cell callbacks. After
 * data changes or a scroll comes to rest, it works out which data rows are on screen and reports
 * them to a range listener.
 */
package com.cyvavan.widget.newshareoption

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvavan.R
import com.cyvavan.base.listener.OnAvoidDoubleClickListener
import com.cyvavan.databinding.ViewShareOptionLinkageBinding
import com.cyvavan.esop.help.LinearDividerDecoration2
import com.cyvavan.home.ui.helper.FixLinearLayoutManager
import com.cyvavan.market.utils.RetryWhenException
import com.cyvavan.widget.newlinkage.UniqueKey
import com.cyvavan.widget.newlinkage.adapter.LinkageViewHolder
import com.cyvavan.widget.newlinkage.bean.LinkageTitleBean
import com.cyvavan.widget.newlinkage.model.SortType
import com.cyvavan.widget.newlinkage.view.OnVisibleRangeChangeListener
import com.cyvavan.widget.newlinkage.view.scroll.InterceptRecyclerView
import com.cyvavan.widget.newlinkage.view.sort.DefaultNextSortImpl
import com.cyvavan.widget.newlinkage.view.sort.LinkageTitleSortView
import com.cyvavan.widget.newlinkage.view.sort.OnLinkageTitleSortListener
import com.cyvavan.widget.newshareoption.adapter.ShareOptionContentAdapter
import com.cyvavan.widget.newshareoption.adapter.ShareSideTitleAdapter
import com.cyvavan.widget.newshareoption.custom.OnBackgroundConvertListener
import com.cyvavan.widget.newshareoption.custom.OnShareOptionMiddleConvertListener
import com.cyvavan.widget.newshareoption.custom.OnShareOptionSideConvertListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.wind.me.xskinloader.SkinManager

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers

import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4

/**
 * Vertical container that inflates its layout into itself in the first init block, so every view
 * property below is set before the attribute-reading init block runs.
 */
class ShareOptionLinkageView (context: Context, attrs: AttributeSet?)
    : LinearLayout(context, attrs) {
    constructor(context: Context):this(context, null)

    private val binding: ViewShareOptionLinkageBinding

    val titleView: LinearLayout

    val titleMidTv: LinkageTitleSortView

    val titleUnderLine: View

    val refreshView: SmartRefreshLayout

    val recyclerView: InterceptRecyclerView

    val loadingView: FrameLayout

    val emptyView: FrameLayout

    val errorView: FrameLayout

    /**
     * Points at the same RecyclerView as recyclerView, so show() toggles the visibility of the
     * list that Adapter scrolls and measures.
     */
    val dataView: InterceptRecyclerView

    init {
        binding = ViewShareOptionLinkageBinding.inflate(LayoutInflater.from(context),  this, true)
        this.titleView = binding.viewTitle
        this.titleMidTv = binding.tvTitleMid
        this.titleUnderLine = binding.dividerUnderTitle
        this.refreshView = binding.refreshView
        this.recyclerView = binding.recyclerView
        this.loadingView = binding.viewLoading
        this.emptyView = binding.viewEmpty
        this.errorView = binding.viewError
        this.dataView = binding.recyclerView
    }

    /**
     * Set only by bindTitleData, so reading it before that call throws an uninitialized-property
     * error.
     */
    lateinit var midTitleBean: LinkageTitleBean

    private var widthMode = MODE.MODE_INIT_EXTENSION
    /**
     * Per-column width ratios. They are handed to both side title adapters in initTitleRv and to
     * the content adapter when an Adapter is constructed, so fill them before either of those
     * steps.
     */
    var widthRadioArray: MutableList<Float> = ArrayList()

    private val dp56 = context.resources.getDimension(R.dimen.recycler_item_height).toInt()
    private val dp60 = context.resources.getDimension(R.dimen.dp60).toInt()
    private val dp10 = context.resources.getDimension(R.dimen.dp10).toInt()
    private val dp1 = context.resources.getDimension(R.dimen.dp1).toInt()
    private val dp05 = context.resources.getDimension(R.dimen.dp05).toInt()

    /**
     * bindTitleData replaces this reference rather than filling the list. An Adapter built before
     * bindTitleData therefore keeps the earlier, empty list in its content adapter.
     */
    var leftTitleList: List<LinkageTitleBean> = ArrayList()

    var leftTitleAdapter = ShareSideTitleAdapter(context)

    var rightTitleList: List<LinkageTitleBean> = ArrayList()

    var rightTitleAdapter = ShareSideTitleAdapter(context)

    /**
     * Null until bindContentData, so scrollToPosition before that only scrolls and skips the range
     * recalculation.
     */
    var adapter:Adapter<*>? = null

    /**
     * Layout settings read from XML attributes in the second init block. A zero standardItemWidth
     * disables title binding, and a zero rvDividePixel disables row dividers.
     */
    private var itemHeight = 0
    private var sideDefaultCount = 0
    private var standardItemWidth = 0
    private var rvDivideColorRes = 0
    private var rvDividePixel = 0
    private var rvDivideMarginPixel = 0
    private var rvLastPositionNonDivider = false

    init {
        this.orientation = VERTICAL
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ShareOptionLinkageView, 0, 0)
        // Attributes are read by styleable index. Defaults are the row-height dimension, 3 side
        // columns, dp60 item width, line_color4 dividers, a dp05 divider with dp10 margins, and a
        // divider on the last row.
        this.itemHeight = typedArray.getDimensionPixelSize(4, dp56)
        this.sideDefaultCount = typedArray.getInt(5, 3)
        this.standardItemWidth = typedArray.getDimensionPixelSize(6, dp60)
        this.rvDivideColorRes = typedArray.getResourceId(0, R.color.line_color4)
        this.rvDividePixel = typedArray.getDimensionPixelSize(3, dp05)
        this.rvDivideMarginPixel = typedArray.getDimensionPixelSize(1, dp10)
        this.rvLastPositionNonDivider = typedArray.getBoolean(2, false)
        typedArray.recycle()

        initRefreshView()
    }

    /**
     * When a drag starts, pull-to-refresh is enabled only if the list cannot scroll further up, so
     * a drag in the middle of the list scrolls instead of refreshing. If refreshView has been
     * disabled as a whole, it is left untouched.
     */
    private fun initRefreshView() {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (refreshView.isEnabled && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    refreshView.setEnableRefresh(!this@ShareOptionLinkageView.recyclerView.canScrollVertically(-1));
                }
            }
        });
    }

    /**
     * Turns nested scrolling on or off for both horizontal title containers together.
     */
    fun setOutNestedEnable(enable: Boolean) {
        binding.nsvTitleLeft.isNestedScrollingEnabled = enable
        binding.nsvTitleRight.isNestedScrollingEnabled = enable
    }

    /**
     * Stores the title beans, configures the middle sort title, then fills the left and right
     * title strips. Call this before constructing an Adapter, which copies the title lists and
     * views into its content adapter at that point.
     */
    fun bindTitleData(midTitleBean: LinkageTitleBean, leftTitleArray: List<LinkageTitleBean>, rightTitleArray: List<LinkageTitleBean>,
                      sortListener: OnLinkageTitleSortListener) {
        this.midTitleBean = midTitleBean
        this.leftTitleList = leftTitleArray
        this.rightTitleList = rightTitleArray

        binding.tvTitleMid.onSortListener = sortListener
        binding.tvTitleMid.setTextSize(13f)
        // The layout anchors the middle title to the right. It is moved to the horizontal center
        // here, and the params are reassigned so the change takes effect.
        var param = binding.tvTitleMid.layoutParams as RelativeLayout.LayoutParams
        param.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        param.addRule(RelativeLayout.CENTER_HORIZONTAL)
        binding.tvTitleMid.layoutParams = param
        binding.tvTitleMid.bindData(midTitleBean)
        // Only a sortable column gets a click handler. Taps closer than 200 ms are ignored, and
        // each accepted tap advances from the title's newest sort type through
        // DefaultNextSortImpl.
        if (midTitleBean.sortNo != SortType.SORT_NONE.sortNo) {
            binding.tvTitleMid.setOnClickListener(object : OnAvoidDoubleClickListener() {
                override fun onAvoidDoubleClick(view: View) {
                    DefaultNextSortImpl.defaultNextSort(
                        binding.tvTitleMid.getNewestSortType(),
                        binding.tvTitleMid
                    )
                }
            }.apply { setMinIntervalTime(200L) })
        }

        initTitleRv(binding.hllTitleLeft, leftTitleAdapter, leftTitleList, true)
        initTitleRv(binding.hllTitleRight, rightTitleAdapter, rightTitleList, false)
    }

    /**
     * Prepares one side title strip with the shared width settings and titles. The left strip uses
     * a reversed horizontal layout so its columns grow from the middle outward.
     */
    private fun initTitleRv(
        rv: RecyclerView,
        adapter: ShareSideTitleAdapter,
        titles: List<LinkageTitleBean>,
        isReverseLayout: Boolean
    ) {
        adapter.setStandardWidth(standardItemWidth)
        adapter.setWidthRatioArray(widthRadioArray)
        adapter.replaceData(titles)
        val layoutManager = FixLinearLayoutManager(context, HORIZONTAL, isReverseLayout)
        rv.layoutManager = layoutManager
        // With a zero standard width the adapter is configured but never attached, so that strip
        // shows no titles.
        if (standardItemWidth != 0) {
            adapter.bindToRecyclerView(rv)
        }
        // After layout, the left container is scrolled by the strip's measured width, so it opens
        // at its end next to the middle column. Posting is needed because the width is still 0
        // before layout.
        if (isReverseLayout) {
            rv.post(Runnable {
                val offset = rv.width
                binding.nsvTitleLeft.scrollBy(offset, 0)
            })
        }
    }

    /**
     * Attaches the Adapter's content adapter to the main list and triggers the first visible-range
     * report with isUserScroll false.
     */
    fun <T : UniqueKey> bindContentData(adapter: Adapter<T>) {
        this.adapter = adapter
        var rvPool = RecyclerView.RecycledViewPool()
        // A fresh pool for this list keeps up to 16 recycled views of view type 0, more than the
        // default pool keeps.
        rvPool.setMaxRecycledViews(0, 16);
        recyclerView.setRecycledViewPool(rvPool)
        binding.recyclerView.layoutManager = FixLinearLayoutManager(context)
        addItemDecoration(binding.recyclerView)
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter.contentAdapter.bindToRecyclerView(binding.recyclerView)
        adapter.calcVisibleRange(false)
    }

    /**
     * Adds a vertical divider only when a nonzero thickness is configured. The color is resolved
     * through SkinManager when this runs, and the same margin is used on both ends.
     */
    private fun addItemDecoration(rv: RecyclerView) {
        if (rvDividePixel != 0) {
            val margin = rvDivideMarginPixel
            rv.addItemDecoration(
                LinearDividerDecoration2(
                    RecyclerView.VERTICAL,
                    SkinManager.get().getColor(rv.context, rvDivideColorRes),
                    rvDividePixel, margin, margin, rvLastPositionNonDivider
                )
            )
        }
    }

    /**
     * 0 shows the list, 1 loading, 2 empty and 3 error. Any other value hides all four, and the
     * refresh container itself stays visible.
     */
    fun show(viewType: Int) {
        dataView.visibility = if (viewType == 0) View.VISIBLE else View.GONE
        emptyView.visibility = if (viewType == 2) View.VISIBLE else View.GONE
        errorView.visibility = if (viewType == 3) View.VISIBLE else View.GONE
        loadingView.visibility = if (viewType == 1) View.VISIBLE else View.GONE
    }

    fun scrollToPosition(position: Int) {
        recyclerView.scrollToPosition(position)
        // An instant jump from rest reports no new scroll state, so the idle listener in Adapter
        // does not fire. The range is recalculated 200 ms later instead and reported as a user
        // scroll.
        ThreadUtils.getMainHandler().postDelayed(Runnable { adapter?.calcVisibleRange(true) }, 200)
    }

    /**
     * Base class the host extends to supply cell rendering through the two convert listener
     * interfaces. It keeps its own copy of the rows in datas alongside the content adapter's list.
     */
    abstract class Adapter<T : UniqueKey> (private val shareOptionView: ShareOptionLinkageView, data : List<T>?) :
        OnShareOptionMiddleConvertListener<T>, OnShareOptionSideConvertListener<T>
    {
        /**
         * Wrapper-side copy of the rows. isNotEmpty reads this list, not the content adapter's
         * list.
         */
        val datas: MutableList<T> = ArrayList()

        val contentAdapter:ShareOptionContentAdapter<T>

        var onRangeListener: OnVisibleRangeChangeListener<T>? = null

        /**
         * Wires the view's title views, title lists, widths and row height into a new content
         * adapter, and registers this object for middle and side cell conversion.
         */
        private fun createContentAdapter(datas : List<T>): ShareOptionContentAdapter<T> {
            val contentAdapter = ShareOptionContentAdapter<T>(
                datas,
                shareOptionView.titleMidTv,
                shareOptionView.binding.nsvTitleLeft,
                shareOptionView.binding.nsvTitleRight,
                shareOptionView.leftTitleList,
                shareOptionView.rightTitleList
            )
            contentAdapter.setStandardWidth(shareOptionView.standardItemWidth)
            contentAdapter.setWidthRatioArray(shareOptionView.widthRadioArray)
            contentAdapter.setItemHeight(shareOptionView.itemHeight)
            contentAdapter.setOnMiddleConvertListener(this)  //中间区域View转换监听
            contentAdapter.setOnSideConvertListener(this)
            return contentAdapter
        }

        fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
            contentAdapter.registerAdapterDataObserver(observer)
        }

        val recyclerView: RecyclerView
        /**
         * Kotlin runs initializers in source order, so the range fields declared after this block
         * are not yet set here. calcVisibleRange must therefore not be called from this block;
         * only the scroll listener is registered.
         */
        init {
            if (data != null && !data.isEmpty()) {
                this.datas.addAll(data)
            }
            contentAdapter = createContentAdapter(this.datas)
            recyclerView = shareOptionView.recyclerView
            initListener()
        }

        /**
         * Each time scrolling comes to rest, the visible range is recalculated and reported as a
         * user scroll.
         */
        private fun initListener() {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> calcVisibleRange(true)
                    }
                }
            })
        }

        private var oldFirstPos = -1
        private var oldLastPos = -1
        private var oldVisibleSize = 0
        private val visibleDatas: MutableList<T> = ArrayList()
        /**
         * The check is posted to the main looper. An empty list or a layout manager that is not a
         * LinearLayoutManager emits nothing, so no report is made. An invalid range raises an
         * error that goes through RetryWhenException(3, 200) before the final handler prints it.
         */
        internal fun calcVisibleRange(isUserScroll: Boolean) {
            Observable.create(ObservableOnSubscribe<Pair<Int, Int>> { emitter ->
                val datas = contentAdapter.data
                var isDataOk = !datas.isEmpty()
                if (isDataOk) {
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        val headerCount = contentAdapter.headerLayoutCount
                        val footerCount = contentAdapter.footerLayoutCount
                        val firstItemPos = layoutManager.findFirstVisibleItemPosition()
                        var lastItemPos = layoutManager.findLastVisibleItemPosition()
                        // Adapter positions include header views, so the header count is
                        // subtracted to get indexes into data.
                        val firstPos = firstItemPos - headerCount
                        var lastPos = lastItemPos - headerCount
                        // Example: 1 header, 10 rows and 1 footer, with positions 8 to 11 visible.
                        // That gives firstPos 7 and lastPos 10, which equals the size, so it drops
                        // to 9 and rows 7 to 9 are reported.
                        if (lastPos == contentAdapter.data.size) {
                            lastPos -= footerCount
                        }
                        // Rejects ranges where only a header is visible or no layout has happened
                        // yet, since findFirstVisibleItemPosition gives -1 then and firstPos goes
                        // negative.
                        isDataOk = (firstPos in 0..lastPos)
                        if (isDataOk) {
                            emitter.onNext(Pair(firstPos, lastPos))
                        } else {
                            emitter.onError(Exception("firstPos=$firstPos, lastPos=$lastPos"))
                        }
                    }
                }
            })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .retryWhen(RetryWhenException(3, 200))
                .subscribe({ pair ->
                    val firstPos = pair.first
                    val lastPos = pair.second
                    // lastPos is inclusive, hence the +1. The rows are copied into the reused
                    // visibleDatas list, so a listener that keeps that list sees its contents
                    // replaced on the next report.
                    val list = contentAdapter.data.subList(firstPos, lastPos + 1)
                    visibleDatas.clear()
                    visibleDatas.addAll(list)
                    onRangeListener?.onVisibleRangeChange(isUserScroll, firstPos, lastPos, visibleDatas)
                    // Stores the last reported range and its size for this instance.
                    oldFirstPos = firstPos
                    oldLastPos = lastPos
                    oldVisibleSize = visibleDatas.size
                }, { t -> t.printStackTrace() }
                )
        }

        fun setOnRangeChangeListener(listener: OnVisibleRangeChangeListener<T>) {
            onRangeListener = listener
        }

        /**
         * Lets a Kotlin lambda act as the range listener by wrapping it in the interface.
         */
        fun setOnRangeChangeListener(func: Function4<Boolean, Int, Int, List<T>, Unit>) {
            onRangeListener = object : OnVisibleRangeChangeListener<T> {
                override fun onVisibleRangeChange(isUserScroll: Boolean, firstPos: Int, lastPos: Int, datas: List<T>) {
                    func(isUserScroll, firstPos, lastPos, datas)
                }
            }
        }

        /**
         * Same view-type mapping as the outer show(), for callers that hold only the Adapter.
         */
        fun show(viewType: Int) {
            shareOptionView.dataView.visibility = if (viewType == 0) View.VISIBLE else View.GONE
            shareOptionView.emptyView.visibility = if (viewType == 2) View.VISIBLE else View.GONE
            shareOptionView.errorView.visibility = if (viewType == 3) View.VISIBLE else View.GONE
            shareOptionView.loadingView.visibility = if (viewType == 1) View.VISIBLE else View.GONE
        }

        fun setDrawBackgroundListener(listener: OnBackgroundConvertListener) {
            contentAdapter.setOnDrawBackgroundListener(listener)
        }

        //是否有数据
        val isNotEmpty: Boolean
            get() = !datas.isEmpty()

        /**
         * Replaces both row lists, then reports the new range as not user-driven. Passing datas
         * itself would clear the source before copying it.
         */
        fun replaceData(datas: List<T>) {
            LogUtils.iTag("tag_share_option", "replaceData()")
            this.datas.clear()
            this.datas.addAll(datas)
            contentAdapter.replaceData(datas)
            calcVisibleRange(false)
        }

        /**
         * Swaps both lists in place without notifying the RecyclerView or reporting a range. The
         * caller must notify afterwards, and passing either list itself would leave it empty.
         */
        fun justReplaceData(datas: List<T>) {
            this.datas.clear()
            this.datas.addAll(datas)
            contentAdapter.data.clear()
            contentAdapter.data.addAll(datas)
        }

        /**
         * midPosition is an adapter position and is placed at the top edge. The range is
         * recalculated in a posted runnable so the new scroll position has been laid out first.
         */
        fun replaceData(datas: List<T>, midPosition: Int) {
            LogUtils.iTag("tag_share_option", "replaceData()")
            this.datas.clear()
            this.datas.addAll(datas)
            contentAdapter.replaceData(datas)
            val manager = recyclerView.layoutManager as LinearLayoutManager?
            manager?.scrollToPositionWithOffset(midPosition, 0)
            recyclerView.post(Runnable { calcVisibleRange(false) })
        }

        fun notifyDataSetChanged() {
            contentAdapter.notifyDataSetChanged()
        }

        fun notifyItemChanged(position: Int, data: T) {
            contentAdapter.notifyItemAllChanged(position, data)
        }

        fun setOnItemChildClickListener(listener: BaseQuickAdapter.OnItemClickListener) {
            contentAdapter.setOnItemChildClickListener2(listener)
        }


        /**
         * Wraps the lambda so it receives the typed content adapter in place of the untyped
         * adapter argument.
         */
        fun setOnItemChildClickListener(func: Function3<BaseQuickAdapter<T,
                LinkageViewHolder>, View, Int, Unit>) {
            contentAdapter.setOnItemChildClickListener2(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                    func(contentAdapter, view, position)
                }
            })
        }
    }

    /**
     * 宽度模式
     * 1、初始化
     * 2、初始化完成
     */
    enum class MODE {
        /**
         * MODE_INIT_EXTENSION is the starting value of widthMode.
         */
        MODE_INIT_EXTENSION, MODE_INIT_COMPLETE
    }
}
