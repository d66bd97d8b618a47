/*
 * Builds a two-pane, stock-list style table whose left column and horizontally scrollable right
 * columns scroll together vertically, with a title row whose right part scrolls horizontally in
 * step with the content. The view inflates its layout, reads styled attributes, and on first
 * measure derives a standard column width that the title adapter and the right content adapter
 * both use. Callers call bindTitleData to split titles into the left header and right columns,
 * then bindContentData with an Adapter that owns a left and a right list adapter over one shared
 * data list. The nested Adapter mirrors vertical scrolls between the two RecyclerViews, blocks the
 * other pane's touch interception while scrolling, and reports the visible data range once
 * scrolling settles.
 */
package com.cyvavan.widget.newlinkage.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvavan.R
import com.cyvavan.databinding.ViewStockCombineBinding
import com.cyvavan.esop.help.LinearDividerDecoration2
import com.cyvavan.home.ui.helper.FixLinearLayoutManager
import com.cyvavan.market.utils.dp2px
import com.cyvavan.widget.newlinkage.UniqueKey
import com.cyvavan.widget.newlinkage.adapter.ContentLeftAdapter
import com.cyvavan.widget.newlinkage.adapter.ContentRightAdapter
import com.cyvavan.widget.newlinkage.adapter.HorizontalTitleAdapter
import com.cyvavan.widget.newlinkage.bean.LinkageTitleBean
import com.cyvavan.widget.newlinkage.view.custom.OnLeftConvertListener
import com.cyvavan.widget.newlinkage.view.custom.OnRightConvertListener
import com.cyvavan.widget.newlinkage.view.sort.OnLinkageTitleClickListener
import com.cyvavan.widget.newlinkage.view.sort.OnLinkageTitleSortListener
import com.selnerex.common.interfaces.OnItemClickListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.wind.me.xskinloader.SkinManager

/**
 * Description:整体左右联动绘制View组件(面板1)
 */
open class StockCombineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    /**
     * Inflated and attached to this view; the public view properties below read it during
     * construction, so inflation happens while the object is being built.
     */
    private val binding by lazy {
        ViewStockCombineBinding.inflate(LayoutInflater.from(context), this, true)
    }

    val titleView = binding.viewTitle
    val titleLeftView = binding.viewTitleLeft
    val titleLeftTextView = binding.tvTitleLeft
    val titleScrollView = binding.hslTitleRight
    val refreshView: SmartRefreshLayout = binding.refreshView
    val leftLinearLayout = binding.llLeft
    val contentScrollView = binding.hslContentRight
    val leftRecyclerView = binding.recyclerLeft
    val rightRecyclerView = binding.recyclerRight
    val loadingView = binding.viewLoading
    val emptyView = binding.viewEmpty
    val errorView = binding.viewError
    val dataView = binding.viewData

    /**
     * Defaults for the styled attributes when the layout does not set them.
     */
    private val dp56 = context.resources.getDimension(R.dimen.recycler_item_height).toInt()
    private val dp10 = context.resources.getDimension(R.dimen.dp10).toInt()
    private val dp1 = context.resources.getDimension(R.dimen.dp1).toInt()

    /**
     * Passed to both the title and the right content adapters; nothing in this class fills it, so
     * they receive an empty list unless it is assigned elsewhere.
     */
    private var rightWidthRadioArray: List<Float> = ArrayList()
    /**
     * Width in pixels of one right column; stays 0 until the first onMeasure with a non-zero
     * width, and the right content list is only attached once it is non-zero.
     */
    private var rightStandardItemWidth: Int = 0
    /**
     * Placeholder until bindTitleData gets at least two titles.
     */
    var leftTitleBean: LinkageTitleBean = LinkageTitleBean(0, -1, "")
    var rightTitleList: List<LinkageTitleBean> = ArrayList()
    var rightTitleAdapter = HorizontalTitleAdapter(context)

    /**
     * When false, the left list's drag handler no longer toggles pull-to-refresh, so whatever
     * state the refresh view has is kept.
     */
    var isRefreshEnable = true

    // 根据滚动状态调整数据是否截胡
    var isScrollStateIdle = true

    /**
     * 自定义属性
     */
    // 是否使用联动效果
    private var isLinkageEnable: Boolean
    // 右部column列数
    private var rightRowCount: Int
    // 设置左侧权重
    private var leftWeight: Int
    // 设置右侧权重
    private var rightWeight: Int
    // 是否是左对齐
    private var isAlignLeft: Boolean
    // 左右padding
    private var itemLeftPadding: Int
    private var itemRightPadding: Int
    // itemHeight
    private var itemHeight: Int
    // 分割线颜色
    @ColorRes
    private var rvDivideColorRes: Int
    // 分割线尺寸
    private var rvDividePixel: Int
    // 分割线两边边距
    private var rvDivideMarginPixel: Int
    // 分割线是否在最后一个可见项消失
    private var rvLastPositionNonDivider: Boolean

    /**
     * Styled attributes must be read before initRefreshView and initRecyclerView, because the
     * fields they set are non-null and used by later binding.
     */
    init {
        orientation = VERTICAL

        // 获取属性
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.StockLinkageView, 0, 0)
        isLinkageEnable = typedArray.getBoolean(1, true)
        rightRowCount = typedArray.getInt(2, 2)
        leftWeight = typedArray.getInt(12, 2)
        rightWeight = typedArray.getInt(13, 3)
        isAlignLeft = typedArray.getBoolean(7, false)
        itemLeftPadding = typedArray.getDimensionPixelSize(8, dp10)
        itemRightPadding = typedArray.getDimensionPixelSize(10, dp10)
        itemHeight = typedArray.getDimensionPixelSize(9, dp56)
        rvDivideColorRes = typedArray.getResourceId(3, R.color.color_divide)
        rvDividePixel = typedArray.getDimensionPixelSize(6, dp1)
        rvDivideMarginPixel = typedArray.getDimensionPixelSize(4, dp10)
        rvLastPositionNonDivider = typedArray.getBoolean(5, false)
        typedArray.recycle()

        initRefreshView()
        initRecyclerView()
    }


    /**
     * Raises the recycled-view cache for view type 0 in both lists so that fast scrolling through
     * many rows can reuse more holders.
     */
    private fun initRecyclerView() {
        binding.recyclerLeft.recycledViewPool.setMaxRecycledViews(0, 20)
        binding.recyclerRight.recycledViewPool.setMaxRecycledViews(0, 20)
    }


    /**
     * 判断刷新控件是否可用。在上滚的时候，禁止用户下拉刷新，避免手势冲突
     */
    private fun initRefreshView() {
        // Refresh is decided at the start of each drag: it is allowed only when the left list
        // cannot scroll further up, i.e. it is already at the top; the right list is kept in step
        // with the left, so checking one side is enough.
        leftRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (!isRefreshEnable) {
                    return
                }
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    refreshView.setEnableRefresh(!leftRecyclerView.canScrollVertically(-1))
                }
            }
        })
    }


    /**
     * Computes the column width only once; after it becomes positive, later width changes do not
     * recompute it.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Example: a measured width of 1080 with weights 2 and 3 and 2 right columns gives
        // 1080*3/5 = 648, then 648/2 = 324, then minus dp2px(1); integer division truncates at
        // each step. A measured width of 0 leaves it at or below 0, so the next measure tries
        // again.
        if (rightStandardItemWidth <= 0) {
            // 计算右侧标准的item宽度
            rightStandardItemWidth =
                MeasureSpec.getSize(widthMeasureSpec) * rightWeight / (leftWeight + rightWeight) /
                        rightRowCount - dp2px(1)
            if (rightStandardItemWidth > 0) {
                onRightStandardWidthChanged()
            }
        }
    }


    /**
     * Pushes the new width to the title adapter and, if bindContentData already ran, attaches the
     * right content list that was deferred while the width was 0.
     */
    private fun onRightStandardWidthChanged() {
        rightTitleAdapter.setStandardWidth(rightStandardItemWidth)
        rightTitleAdapter.notifyDataSetChanged()
        rightContentAdapter?.let {
            it.setStandardWidth(rightStandardItemWidth)
            setRealAdapter(rightRecyclerView, it as BaseQuickAdapter<UniqueKey, BaseViewHolder>, true)
        }
    }

    /**
     * Expects the first entry to be the left header and the rest to be right columns; with one or
     * no entries the previous titles stay in place.
     */
    open fun bindTitleData(
        array: List<LinkageTitleBean>,
        sortListener: OnLinkageTitleSortListener,
        clickListener: OnLinkageTitleClickListener = object : OnLinkageTitleClickListener {},
    ) {
        initTitleView()
        if (array.size > 1) {
            leftTitleBean = array[0]
            rightTitleList = array.subList(1, array.size)
        }
        // Linkage stays on only when there are more right columns than fit on screen; since the
        // flag is AND-ed with its old value, once turned off no later call can turn it back on.
        isLinkageEnable = isLinkageEnable && rightTitleList.size > rightRowCount
        initLinkageEnable(isLinkageEnable)

        // 绑定左侧标题
        titleLeftTextView.text = leftTitleBean.fieldName

        // 绑定右侧标题
        rightTitleAdapter.setStandardWidth(rightStandardItemWidth)
        rightTitleAdapter.setWidthRatioArray(rightWidthRadioArray)
        rightTitleAdapter.setMarginBySide(if (isAlignLeft) itemLeftPadding else itemRightPadding)
        rightTitleAdapter.setAlignRight(!isAlignLeft)
        rightTitleAdapter.setOnTitleSortListener(sortListener)
        rightTitleAdapter.setOnTitleClickListener(clickListener)
        rightTitleAdapter.bind(binding.hllTitleRight)
        rightTitleAdapter.replaceData(rightTitleList)

        // 中部数据
        rightContentAdapter?.replaceTitleData(rightTitleList)
    }

    /**
     * 初始化标题view
     */
    open fun initTitleView() {
        // Weights and margins are read from the styled attributes so the title row lines up with
        // the content panes set up in bindContentData.
        val titleLlpLeft = binding.viewTitleLeft.layoutParams as LayoutParams
        titleLlpLeft.weight = leftWeight.toFloat()

        val titleLlpRight = binding.hslTitleRight.layoutParams as LayoutParams
        titleLlpRight.weight = rightWeight.toFloat()

        val titleLpLeft = binding.tvTitleLeft.layoutParams as ViewGroup.MarginLayoutParams
        titleLpLeft.marginStart = itemLeftPadding
        val titleLpRight = binding.hllTitleRight.layoutParams as ViewGroup.MarginLayoutParams
        titleLpRight.marginEnd = itemRightPadding
    }

    /**
     * Links the title and content horizontal scroll views in both directions so scrolling one
     * scrolls the other.
     */
    private fun initLinkageEnable(enable: Boolean) {
        if (!enable) {
            return
        }
        // 绑定联动滑动
        titleScrollView.setCombineView(contentScrollView)
        contentScrollView.setCombineView(titleScrollView)
    }

    /**
     * Stores the adapter and its right adapter so onRightStandardWidthChanged can attach the right
     * list later if the column width is not yet known.
     */
    fun <T : UniqueKey> bindContentData(
        adapter: Adapter<T>,
    ) {
        this.adapter = adapter
        rightContentAdapter = adapter.rightAdapter

        // Nested scrolling is turned off on both lists so their vertical movement is driven by the
        // scroll listeners in Adapter.
        leftRecyclerView.isNestedScrollingEnabled = false
        rightRecyclerView.isNestedScrollingEnabled = false

        leftLinearLayout.layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, leftWeight.toFloat())
        contentScrollView.layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, rightWeight.toFloat())

        // 左侧赋值
        adapter.leftAdapter.setItemHeight(itemHeight)
        adapter.leftAdapter.setLeftResId(adapter.getLeftLayoutId())
        adapter.leftAdapter.setOnLeftConvertListener(adapter)
        setRealAdapter(leftRecyclerView, adapter.leftAdapter, false)

        // 右侧侧赋值
        adapter.rightAdapter.setStandardWidth(rightStandardItemWidth)
        adapter.rightAdapter.setWidthRatioArray(rightWidthRadioArray)
        adapter.rightAdapter.setMarginBySide(if (isAlignLeft) itemLeftPadding else itemRightPadding)
        adapter.rightAdapter.setAlignRight(!isAlignLeft)
        adapter.rightAdapter.setTitleDatas(rightTitleList)
        adapter.rightAdapter.setItemHeight(itemHeight)
        adapter.rightAdapter.setRightItemResId(adapter.getRightItemLayoutId())
        adapter.rightAdapter.setOnRightConvertListener(adapter)
        // When no measure has happened yet the width is 0; the right list is then attached from
        // onRightStandardWidthChanged after the first measure.
        if (rightStandardItemWidth > 0) {
            setRealAdapter(rightRecyclerView, adapter.rightAdapter, true)
        }
    }

    /**
     * Each call installs a fresh layout manager and adds another divider decoration; the left
     * list's divider is inset on its left, the right list's on its right.
     */
    private fun <T : UniqueKey> setRealAdapter(recyclerView: RecyclerView, adapter: BaseQuickAdapter<T, BaseViewHolder>,
                                               isRight: Boolean) {
        recyclerView.layoutManager = FixLinearLayoutManager(context)
        if (isRight) {
            this.addItemDecoration(recyclerView, 0, rvDivideMarginPixel)
        } else {
            this.addItemDecoration(recyclerView, rvDivideMarginPixel, 0)
        }
        adapter.bindToRecyclerView(recyclerView)
    }

    /**
     * A divider size of 0 means no decoration is added, which also makes changeItemDecoration do
     * nothing for that list.
     */
    private fun addItemDecoration(recyclerView: RecyclerView, leftPadding: Int, rightPadding: Int) {
        if (rvDividePixel == 0) {
            return
        }
        recyclerView.addItemDecoration(LinearDividerDecoration2(
            LinearLayoutManager.VERTICAL,
            SkinManager.get().getColor(recyclerView.context, rvDivideColorRes),
            rvDividePixel,
            leftPadding,
            rightPadding,
            rvLastPositionNonDivider))
    }


    /**
     * Rebuilds the dividers so they pick up the current color from SkinManager.
     */
    fun changeItemDecoration() {
        changeItemDecoration(leftRecyclerView, false)
        changeItemDecoration(rightRecyclerView, true)
    }

    /**
     * Removes only the decoration at index 0 and adds one new one; lists without any decoration
     * are left unchanged.
     */
    private fun changeItemDecoration(recyclerView: RecyclerView, isRight: Boolean) {
        if (recyclerView.itemDecorationCount > 0) {
            // 移除原有的分割线
            recyclerView.removeItemDecorationAt(0)
            // 添加新的分割线
            if (isRight) {
                this.addItemDecoration(recyclerView, 0, rvDivideMarginPixel)
            } else {
                this.addItemDecoration(recyclerView, rvDivideMarginPixel, 0)
            }
            recyclerView.invalidateItemDecorations()
        }
    }


    /***
     * 隐藏、显示视图切换
     * @param viewType = 0 数据, 1 加载中, 2 空数据, 3 错误
     */
    fun show(viewType: Int) {
        // Exactly one of the four state views is visible for 0 to 3; any other value hides all
        // four.
        dataView.visibility = if (viewType == 0) View.VISIBLE else View.GONE
        emptyView.visibility = if (viewType == 2) View.VISIBLE else View.GONE
        errorView.visibility = if (viewType == 3) View.VISIBLE else View.GONE
        loadingView.visibility = if (viewType == 1) View.VISIBLE else View.GONE
    }

    var adapter: Adapter<*>? = null
    var rightContentAdapter: ContentRightAdapter<*>? = null
    var isTouchLeftRv: Boolean = false
    var isTouchRightRv: Boolean = false

    /**
     * Records, for every touch event before it is dispatched, whether its screen position falls
     * over each list; the event itself is passed on unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.rawX.toInt()
        val y = ev.rawY.toInt()
        isTouchLeftRv = isTouchInRv(leftRecyclerView, x, y)
        isTouchRightRv = isTouchInRv(rightRecyclerView, x, y)
        return super.dispatchTouchEvent(ev)
    }


    /**
     * Compares raw screen coordinates with the list's on-screen bounds; the ranges include both
     * edges, so a point on a shared border counts as inside.
     */
    private fun isTouchInRv(rv: RecyclerView, x: Int, y: Int): Boolean {
        val xy = intArrayOf(0, 0)
        rv.getLocationOnScreen(xy)
        val left = xy[0]
        val right = left + rv.width

        val top = xy[1]
        val bottom = top + rv.height

        return x in left..right && y in top..bottom
    }

    /***
     * 内容左右区域adapter，可直接operation leftAdapter,rightAdapter
     */
    open class Adapter<T : UniqueKey>(combineView: StockCombineView, data: List<T>?) : OnLeftConvertListener<T>,
        OnRightConvertListener<T> {
        /**
         * 组合view
         */
        private var combineView: StockCombineView

        /**
         * 所有数据
         */
        val datas: MutableList<T>

        /**
         * Both are taken from the combine view at construction, so the Adapter must be created
         * after the view is inflated.
         */
        private var leftRecyclerView: RecyclerView
        private var rightRecyclerView: RecyclerView

        val leftAdapter: ContentLeftAdapter<T>
        val rightAdapter: ContentRightAdapter<T>

        // 可见区数据
        private val visibleDatas = ArrayList<T>()

        // 可见区范围
        private var oldFirstPos = -1
        /**
         * Updated only after a range is reported successfully; nothing here reads them back.
         */
        private var oldLastPos = -1

        // 可见区数据变化回调
        var onRangeListener: OnVisibleRangeChangeListener<T>? = null

        /**
         * The incoming list is copied into datas, so later changes to the caller's list are not
         * seen; a null or empty list leaves datas empty. Construction also switches the view to
         * the data state and starts scroll syncing.
         */
        init {
            this.combineView = combineView
            datas = ArrayList()
            leftRecyclerView = combineView.leftRecyclerView
            rightRecyclerView = combineView.rightRecyclerView

            leftAdapter = ContentLeftAdapter()
            rightAdapter = ContentRightAdapter()

            if (data != null && data.isNotEmpty()) {
                datas.addAll(data)
            }
            leftAdapter.replaceData(datas)
            rightAdapter.replaceData(datas)

            show(0)

            initListener()
        }

        /**
         * Each list forwards its vertical delta to the other only while it is itself scrolling;
         * the scrollBy on the other list does not change that list's scroll state, which stays
         * idle, so its own onScrolled does not forward the delta back and the two never loop.
         */
        private fun initListener() {
            leftRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE)
                        rightRecyclerView.scrollBy(0, dy)
                }

                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int,
                ) {
                    // While one list scrolls, the other pane's container is told to intercept, and
                    // the shared idle flag is updated; when scrolling stops the visible range is
                    // reported as a user scroll.
                    combineView.isScrollStateIdle = newState == RecyclerView.SCROLL_STATE_IDLE

                    combineView.contentScrollView.setIntercept(!combineView.isScrollStateIdle)
                    if (combineView.isScrollStateIdle) {
                        calcVisibleRange(true)
                    }
                }
            })

            rightRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE)
                        leftRecyclerView.scrollBy(0, dy)
                }

                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int,
                ) {
                    combineView.isScrollStateIdle = newState == RecyclerView.SCROLL_STATE_IDLE

                    combineView.leftLinearLayout.setIntercept(!combineView.isScrollStateIdle)
                    if (combineView.isScrollStateIdle) {
                        calcVisibleRange(true)
                    }
                }
            })
        }

        /**
         * 计算可见范围，并回调可见区数据
         */
        private fun calcVisibleRange(isUserScroll: Boolean) {
            // Works in data positions: header rows are subtracted from adapter positions. Example:
            // with one header and adapter positions 0 to 8 visible, firstPos is -1, clamped to 0,
            // and lastPos is 7, giving data rows 0 to 7.
            if (leftAdapter.data.isNotEmpty()) {
                val layoutManager = leftRecyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val headerLayoutCount: Int = leftAdapter.headerLayoutCount
                    val footerLayoutCount: Int = leftAdapter.footerLayoutCount
                    var firstPos = layoutManager.findFirstVisibleItemPosition() - headerLayoutCount
                    var lastPos = layoutManager.findLastVisibleItemPosition() - headerLayoutCount
                    LogUtils.d("calcVisibleRange leftAdapter.data.size=${leftAdapter.data.size} firstPos= $firstPos lastPos= $lastPos")
                    if (firstPos < 0) {
                        firstPos = 0
                    }
                    // A last position equal to the data size means the footer row is visible; the
                    // footer count is then subtracted.
                    if (lastPos == leftAdapter.data.size) {
                        lastPos -= footerLayoutCount
                    }
                    try {
                        // subList's end is exclusive, hence the +1; a range that is still out of
                        // bounds is only logged, the listener is not called and the old positions
                        // are kept.
                        val range = leftAdapter.data.subList(firstPos, lastPos + 1)
                        // The same visibleDatas list instance is passed every time and cleared on
                        // the next call, so a listener that keeps it should copy it.
                        visibleDatas.run {
                            clear()
                            addAll(range)
                        }
                        onRangeListener?.onVisibleRangeChange(isUserScroll, firstPos, lastPos, visibleDatas)
                        oldFirstPos = firstPos
                        oldLastPos = lastPos
                    } catch (e: IndexOutOfBoundsException) {
                        e.printStackTrace()
                    }
                }
            }
        }

        /**
         * The visible range is read after a 200 ms delay rather than immediately, when the layout
         * manager may still report the old rows; this report is flagged as not coming from a user
         * scroll.
         */
        fun replaceData(datas: List<T>) {
            this.datas.run {
                clear()
                addAll(datas)
            }
            leftAdapter.replaceData(datas)
            leftRecyclerView.postDelayed({ calcVisibleRange(false) }, 200)
            rightAdapter.replaceData(datas)
        }

        /**
         * Updates both panes with the row data as payload; the variants below refresh only the
         * right pane.
         */
        fun notifyItemChanged(position: Int, data: T) {
            leftAdapter.notifyItemChanged(position, data)
            rightAdapter.notifyItemChanged(position, data)
        }

        fun notifyItemRightChanged(position: Int, data: T) {
            rightAdapter.notifyItemChanged(position, data)
        }

        /**
         * The payload is a two-element list holding the row and the column positions to refresh.
         */
        fun notifyItemRightChanged(position: Int, data: T, horizontalPositions: Array<Int>) {
            rightAdapter.notifyItemChanged(position, arrayListOf(data, horizontalPositions))
        }

        /***
         * 隐藏、显示视图切换
         * @param viewType = 0 数据, 1 加载中, 2 空数据, 3 错误
         */
        fun show(viewType: Int) {
            // Same state switching as the view's own show, reached through the held combine view.
            combineView.dataView.visibility = if (viewType == 0) View.VISIBLE else View.GONE
            combineView.emptyView.visibility = if (viewType == 2) View.VISIBLE else View.GONE
            combineView.errorView.visibility = if (viewType == 3) View.VISIBLE else View.GONE
            combineView.loadingView.visibility = if (viewType == 1) View.VISIBLE else View.GONE
        }

        /**
         * Wraps a plain function so callers can listen for visible range changes without
         * implementing the interface.
         */
        fun setOnRangeChangeListener(func: (Boolean, Int, Int, List<T>) -> Unit) {
            onRangeListener = object : OnVisibleRangeChangeListener<T> {
                override fun onVisibleRangeChange(isUserScroll: Boolean, firstPos: Int, lastPos: Int, datas: List<T>) {
                    func(isUserScroll, firstPos, lastPos, datas)
                }
            }
        }

        fun setOnItemClickListener(listener: BaseQuickAdapter.OnItemClickListener) {
            leftAdapter.onItemClickListener = listener
            rightAdapter.onItemClickListener = listener
        }

        /**
         * The callback receives whichever pane's adapter was clicked, so callers can tell left
         * clicks from right clicks.
         */
        fun setOnItemClickListener(func: (BaseQuickAdapter<T, BaseViewHolder>, View, Int) -> Unit) {
            leftAdapter.setOnItemClickListener { _, view, position -> func(leftAdapter, view, position) }
            rightAdapter.setOnItemClickListener { _, view, position -> func(rightAdapter, view, position) }
        }

        /**
         * Registers the child click listener and the column positions that should respond to it on
         * the right pane.
         */
        fun addOnChildItemClickListener(horizontalPositions: Array<Int>, listener: OnItemClickListener<T>) {
            rightAdapter.setOnChildItemClickListener(listener)
            rightAdapter.addOnChildClickListener(horizontalPositions)
        }

        fun addOnChildItemClickListener(horizontalPositions: Array<Int>, func: (View, T, Int, Any?) -> Unit) {
            rightAdapter.setOnChildItemClickListener { view, data, position, payload -> func(view, data, position, payload) }
            rightAdapter.addOnChildClickListener(horizontalPositions)
        }

        fun setOnItemLongClickListener(listener: BaseQuickAdapter.OnItemLongClickListener) {
            leftAdapter.onItemLongClickListener = listener
            rightAdapter.onItemLongClickListener = listener
        }

        /**
         * Both handlers return true, so every long click is consumed after func runs.
         */
        fun setOnItemLongClickListener(func: (BaseQuickAdapter<T, BaseViewHolder>, View, Int) -> Unit) {
            leftAdapter.setOnItemLongClickListener { _, view, position ->
                func(leftAdapter, view, position)
                true
            }
            rightAdapter.setOnItemLongClickListener { _, view, position ->
                func(rightAdapter, view, position)
                true
            }
        }

    }

}
