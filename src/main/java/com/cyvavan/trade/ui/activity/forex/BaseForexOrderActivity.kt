/*
 * Base activity for forex order screens that keeps one contract's quote snapshot subscribed and
 * reports whether quotes arrive. init sets up listeners, views and observers before reading intent
 * data and calling fillData, which starts a 2-second countdown. If no snapshot for the current
 * contract arrives before the countdown ends, the main view and connectQuoResult are told the
 * connection failed. setContractEntity moves the subscription from the old contract to the new one
 * (or to a default forex contract), clears the snapshot flag and restarts the countdown.
 * Subclasses supply the main and chart views, and mAction holds the order type read by the isX
 * members.
 */
package com.cyvavan.trade.ui.activity.forex

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.cyvavan.base.helper.PrecisionHelper
import com.cyvavan.base.ui.XActivity
import com.cyvavan.base.viewmodel.ShareViewModel
import com.cyvavan.dao.ContractDataManger
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.market.model.QuoteSocketManager
import com.cyvavan.market.quotation.chart.view.widget.groupview.ForexTradePriceChartView
import com.cyvavan.trade.ui.widget.ForexMainView
import com.cyvavan.trade.utils.getInstrCodeNonNull
import com.cyvavan.trade.viewmodel.ForexOrderViewModel
import cyvavan.quote.QuoteSnapshot
import java.lang.ref.WeakReference
import java.util.Collections

/**
 * Description: 外汇交易基类
 */
abstract class BaseForexOrderActivity<T : ViewDataBinding> : XActivity<T>(){

    /**
     * 行情订阅页面ViewModel
     */
    protected lateinit var mForexOrderViewModel: ForexOrderViewModel

    /**
     * 全局ViewModel
     */
    protected lateinit var mShareViewModel: ShareViewModel

    /**
     * 合约
     */
    protected var mContractEntity: ContractBean? = null

    /**
     * 是否获取到快照
     */
    protected var mIsGetSnapshot: Boolean = false

    /**
     * 主线程定时器
     */
    protected var mTimeHandler: Handler = TimerHandler(this)

    /**
     * The handler runs this check after the delay. Because it reads mIsGetSnapshot only then, a
     * matching snapshot that arrives first stops the failure report.
     */
    private val mConnectQuoFailRunnable = Runnable {
        if (!mIsGetSnapshot) {
            getMainView()?.connectQuoSuccess(false);
            connectQuoResult(false);
        }
    }
    //==============================================================================================
    //===================================    初始化事物相关方法    ================================================
    //==============================================================================================
    override fun initViewModel() {
        super.initViewModel()

        mShareViewModel = getAppViewModelProvider().get(ShareViewModel::class.java)
        mForexOrderViewModel = getActivityViewModel(ForexOrderViewModel::class.java)
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // Observers are registered before getIntentData, so a subclass that sets a contract there
        // already has its snapshots routed to receiveSnapshot. fillData runs last and starts the
        // countdown.
        initListener()
        initView()
        initObserver()

        getIntentData()
        fillData()
    }

    /**
     * 初始化监听
     */
    protected open fun initListener() {

    }

    /**
     * 初始化View
     */
    protected open fun initView() {
        // Both hooks return null by default, so this does nothing unless a subclass supplies the
        // views.
        getMainView()?.setChartView(getChartView())
    }

    /**
     * 初始化订阅
     */
    protected open fun initObserver() {
        // Every snapshot the view model emits comes through here. receiveSnapshot drops snapshots
        // whose instrument code differs from the current contract.
        mForexOrderViewModel.snapshotLiveData.observe(this, Observer {
            receiveSnapshot(it)
        })
        // Each emission of the socket connection state re-subscribes the current contract, so a
        // reconnect restores the feed. subscribeSnapshot skips the call while no contract is set.
        QuoteSocketManager.getInstance().mConnectLiveData.observe(this, Observer {
            subscribeSnapshot(mContractEntity)
        })
    }

    /**
     * 获取Intent传递过来的数据
     */
    protected open fun getIntentData() {

    }

    /**
     * 填充数据
     */
    protected open fun fillData() {
        startCounterConnectQuoFail()
    }
    //==============================================================================================
    //===================================    生命周期相关方法    ==================================================
    //==============================================================================================
    override fun isNewStyle(): Boolean {
        // 沉浸式模式
        return true
    }

    override fun onRestart() {
        super.onRestart()

        // Subscribes again when the activity comes back from the stopped state, using whatever
        // contract is current.
        subscribeSnapshot(mContractEntity)
    }

    override fun onPause() {
        super.onPause()

        // Drops focus on pause, so an edited field in the main view loses focus when the screen is
        // left.
        getMainView()?.clearFocus()
    }

    override fun finish() {
        super.finish()

        // super.finish runs first, then the current contract's snapshot subscription is removed.
        unsubscribeSnapshot(mContractEntity)
    }

    override fun onDestroy() {
        // Clears the pending failure check so it cannot run against a destroyed activity's views.
        mTimeHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * 点击软键盘外面的区域关闭软键盘
     * @param ev
     * @return
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only a touch-down is checked, and the event is always passed on to super, so normal
        // touch handling continues.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            //获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹球依然获得焦点）
            val view = currentFocus
            if (isShouldHideKeyboard(view, ev)) {
                KeyboardUtils.hideSoftInput(this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘
     * @param v
     * @param event
     * @return
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获得当前得到焦点的View的位置
            v.getLocationOnScreen(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            // The bounds test uses strict comparisons in raw screen coordinates, matching
            // getLocationOnScreen. For example, a field at left 100 and width 200 has right 300,
            // so rawX 300 counts as outside and the keyboard hides.
            return !(event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom)
        }

        // When no view is focused, or the focused view is not an EditText, the keyboard is left as
        // it is.
        return false
    }
    //==============================================================================================
    //===================================    子类供重写方法    ==================================================
    //==============================================================================================
    protected open fun getMainView(): ForexMainView? {
        return null
    }

    protected open fun getChartView(): ForexTradePriceChartView? {
        return null
    }

    //==============================================================================================
    //===================================    内部逻辑方法    ================================================
    //==============================================================================================
    /**
     * 订阅快照
     * @param contractEntity
     */
    protected fun subscribeSnapshot(contractEntity: ContractBean?) {
        // A null contract makes this a no-op, and so does the unsubscribe below.
        contractEntity?.let {
            mForexOrderViewModel.subscribeSnapshot(contractEntity)
        }
    }

    /**
     * 取消订阅快照
     * @param contractEntity
     */
    protected fun unsubscribeSnapshot(contractEntity: ContractBean?) {
        contractEntity?.let {
            mForexOrderViewModel.unsubscribeSnapshot(contractEntity)
        }
    }

    /**
     * 接收到快照后的处理逻辑
     * @param quoteSnapshot 快照信息
     */
    protected open fun receiveSnapshot(quoteSnapshot: QuoteSnapshot) {
        val instrCode = quoteSnapshot.getCommonInfo().getInstrCode()
        // This filter ignores snapshots for any other instrument, such as late ones from a
        // contract that was just replaced.
        if (StringUtils.equals(instrCode, mContractEntity.getInstrCodeNonNull())) {
            // Setting the flag here, before the 2-second check runs, is what stops the failure
            // callback.
            mIsGetSnapshot = true
            getMainView()?.connectQuoSuccess(true)
            connectQuoResult(true)
            getMainView()?.updateSnapshot(quoteSnapshot)
            // Ask and bid are each passed through PrecisionHelper.getMinPrice with the snapshot's
            // own precision before they reach the chart.
            getChartView()?.setAskPrice(PrecisionHelper.getMinPrice(quoteSnapshot.getForexs().getAsk(), quoteSnapshot.getCommonInfo().getPrecision()))
            getChartView()?.setBidPrice(PrecisionHelper.getMinPrice(quoteSnapshot.getForexs().getBid(), quoteSnapshot.getCommonInfo().getPrecision()))
        }
    }

    /**
     * 连接行情是否成功,子类可重写
     * @param result true 成功 false 失败
     */
    protected open fun connectQuoResult(result: Boolean) {

    }

    /**
     * 开始倒计时（2秒）行情链接
     */
    protected fun startCounterConnectQuoFail() {
        // Each call posts a new 2-second check and cancels the earlier pending one. The check
        // reads mIsGetSnapshot when it runs, so a matching snapshot before then suppresses the
        // failure report.
        mTimeHandler.removeCallbacks(mConnectQuoFailRunnable)
        // Any earlier pending check has just been removed, so only the latest 2000 ms countdown
        // remains.
        mTimeHandler.postDelayed(mConnectQuoFailRunnable, 2000)
    }

    protected fun setContractEntity(instrCode: String) {
        // The first matching contract is used. With no match, the current contract, its
        // subscription and the countdown are all left unchanged.
        val contracts: List<ContractBean> = ContractDataManger.queryContractByInstrCode(instrCode)
        if (CollectionUtils.isNotEmpty(contracts)) {
            setContractEntity(contracts[0])
        }
    }

    open fun setContractEntity(contractEntity: ContractBean?) {
        // The flag is cleared first, so the countdown started below only counts snapshots for the
        // new contract.
        mIsGetSnapshot = false

        mContractEntity?.let {
            // 取消订阅上一合约快照
            unsubscribeSnapshot(it)
        }

        // A null argument falls back to the default contract. If that is also null, no
        // subscription is made and the countdown will report failure.
        mContractEntity = contractEntity ?: getDefaultContract()
        // 重新订阅当前合约快照
        subscribeSnapshot(mContractEntity)

        getMainView()?.setContractEntity(mContractEntity)
        getChartView()?.setContractBean(mContractEntity)

        // Restarts the countdown and cancels any pending check left over from the previous
        // contract.
        startCounterConnectQuoFail()
    }

    /**
     * 获取默认合约
     * @return ContractEntity
     */
    private fun getDefaultContract(): ContractBean? {
        val defaultContracts: MutableList<ContractBean> =
            ContractDataManger.queryByMarketType("FOREX")
        // Sorts ascending by forex.sort. If reading either value throws, the comparator returns 0
        // and the pair is treated as equal.
        Collections.sort(defaultContracts, Comparator<ContractBean> { o1, o2 ->
            var sort = 0
            var sort1 = 0
            try {
                sort = o1.forex.sort
                sort1 = o2.forex.sort
            } catch (exception: Exception) {
                exception.printStackTrace()
                return@Comparator 0
            }
            sort - sort1
        })
        // The lowest sort value wins, and an empty query gives null.
        return if (defaultContracts.size > 0) defaultContracts[0] else null
    }

    /**
     * This handler is bound to the main looper. Its handleMessage only calls super, so it is used
     * just to post delayed runnables.
     */
    private class TimerHandler(activity: BaseForexOrderActivity<*>) :
        Handler(Looper.getMainLooper()) {
        var mWeakReference: WeakReference<BaseForexOrderActivity<*>> = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
        }
    }

    /**
     * 获取当前下单操作类型
     */
    protected var mAction = 0

    /**
     * 是否市价委托操作
     *
     * @return
     */
    val isMarket: Boolean
        get() = mAction == 1

    /**
     * 是否挂单操作
     *
     * @return
     */
    val isPendingOrder: Boolean
        get() = mAction == 2

    /**
     * 是否修改持仓止盈止损单操作
     *
     * @return
     */
    fun isModHoldings(): Boolean = mAction == 3

    /**
     * 是否平仓操作
     *
     * @return
     */
    val isClosePosition: Boolean
        get() = mAction == 5

    companion object
}
