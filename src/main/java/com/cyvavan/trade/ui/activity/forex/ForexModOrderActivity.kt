/*
 * Lets the user modify or delete an existing pending forex order that is passed in through the
 * intent. The order arrives as a serialized QueryOrderRsp under the "data" key and is kept in
 * mOrderRsp. Its fields are copied into the main view, so the form opens pre-filled. Tapping
 * modify sends the main view's order entity, stamped with the original order number, to the shared
 * view model, while tapping delete first asks for confirmation in a dialog. Two LiveData observers
 * handle the replies by opening a result screen, showing a toast, or showing a failure or timeout
 * dialog whose button leads back to an order list screen.
 */
package com.cyvavan.trade.ui.activity.forex

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.cyvavan.R
import com.cyvavan.databinding.ActivityModOrderBinding
import com.cyvavan.market.quotation.chart.view.widget.groupview.ForexTradePriceChartView
import com.cyvavan.trade.bean.ForexOrderResultEntity
import com.cyvavan.trade.interfacecs.SimpleForexTradeViewClickListener
import com.cyvavan.trade.model.ForexCache
import com.cyvavan.trade.ui.widget.ForexMainView
import com.cyvavan.trade.utils.ForexDataUtils
import com.cyvavan.widget.dialog.ForexCommonDialog
import com.cyvavan.widget.dialog.ForexOrderFailDialog
import com.cyvavan.widget.dialog.ForexOrderTimeoutDialog
import com.selnerex.common.utils.ButtonUtil
import com.selnerex.common.utils.MToast
import cyvavan.mt5.QueryOrderRsp

class ForexModOrderActivity : BaseForexOrderActivity<ActivityModOrderBinding>() {
    override fun getLayoutId() = R.layout.activity_mod_order

    override fun getMainView(): ForexMainView = binding.mainViewForexMod

    override fun getChartView(): ForexTradePriceChartView = binding.chartViewForexModOrder

    /**
     * 当前的订单信息
     */
    private lateinit var mOrderRsp: QueryOrderRsp

    override fun initListener() {
        super.initListener()
        binding.tradeViewForexMod.setForexTradeViewListener(object : SimpleForexTradeViewClickListener() {
            @SuppressLint("StringFormatMatches")
            override fun onClickDeleteOrder() {
                super.onClickDeleteOrder()
                // The dialog is shown before its content is set, and the content puts the order
                // number into the delete_order_content format string.
                val dialog = ForexCommonDialog(this@ForexModOrderActivity, DeleteOrderDialogSelectListener(this@ForexModOrderActivity))
                dialog.show()
                dialog.setContent(
                    StringUtils.getString(
                        R.string.delete_order_content,
                        mOrderRsp.order.toString()
                    )
                )
            }

            override fun onClickModOrder() {
                super.onClickModOrder()
                // ButtonUtil filters out rapid repeated taps, so a fast double click sends only
                // one modify request.
                if (!ButtonUtil.isFastDoubleClick()) {
                    val orderEntity = getMainView().orderEntity
                    // Copies the existing order's number into the entity built from the form, so
                    // the mod request carries it along with the edited fields.
                    orderEntity.orderNo = mOrderRsp.order
                    mForexOrderViewModel.mod(orderEntity)
                }
            }
        })
    }

    override fun initView() {
        super.initView()
        getMainView().forexTradeView = binding.tradeViewForexMod
    }

    override fun initObserver() {
        super.initObserver()

        // Only codes 4, 5 and 6 are handled here, and any other code leaves the screen unchanged.
        mForexOrderViewModel.deleteOrderLiveData.observe(this) { forexOrderEntity: ForexOrderResultEntity ->
            when (forexOrderEntity.code) {
                4 -> {
                    MToast.makeLong(R.string.delete_order_success)
                    // The screen closes 300 ms after the success toast is raised rather than at
                    // once.
                    ThreadUtils.getMainHandler().postDelayed({ this.finish() }, 300)
                }

                5 -> {
                    val dialog = ForexOrderFailDialog(this)
                    dialog.show()
                    dialog.setTitle(StringUtils.getString(R.string.delete_order_failed))
                    dialog.setButtonText(StringUtils.getString(R.string.view_order))
                    dialog.setContent(StringUtils.getString(R.string.fail_reason, forexOrderEntity.message))
                    // Both the failure and the timeout dialogs call backListActivity when their
                    // button is tapped.
                    dialog.setClickListener { backListActivity() }
                }

                6 -> {
                    val dialog = ForexOrderTimeoutDialog(this)
                    dialog.show()
                    dialog.setContent(StringUtils.getString(R.string.forex_mod_timeout_hint))
                    dialog.setButtonText(StringUtils.getString(R.string.view_order))
                    dialog.setClickListener { backListActivity() }
                }
            }
        }

        mForexOrderViewModel.orderResultLiveData.observe(this) { result: ForexOrderResultEntity ->
            if (result.code != 6) {
                result.setPreSl(mOrderRsp.priceSl)
                result.setPreTp(mOrderRsp.priceTp)
                ForexOrderResultActivity.start(this@ForexModOrderActivity, result)
            } else {
                val dialog = ForexOrderTimeoutDialog(this)
                dialog.show()
                dialog.setContent(StringUtils.getString(R.string.forex_mod_timeout_hint))
                dialog.setButtonText(StringUtils.getString(R.string.view_order))
                dialog.setClickListener { backListActivity() }
            }
        }
    }

    /**
     * Finishes this screen, then checks every activity in the stack by class name. If any
     * ForexOrderActivity is found, that screen is started with argument 1; otherwise
     * ForexAccountActivity is started with argument 1.
     */
    private fun backListActivity() {
        finish()
        var isOrderActivityExitInStack = false
        for (activity in ActivityUtils.getActivityList()) {
            if (activity.javaClass.name == ForexOrderActivity::class.java.name) {
                isOrderActivityExitInStack = true
            }
        }
        if (isOrderActivityExitInStack) {
            ForexOrderActivity.Companion.start(this@ForexModOrderActivity, 1)
        } else {
            ForexAccountActivity.Companion.start(this@ForexModOrderActivity, 1)
        }
    }

    override fun getIntentData() {
        super.getIntentData()
        // The cast needs the "data" extra to be a QueryOrderRsp. Because mOrderRsp is lateinit,
        // every later read of it, including in the listeners and in fillData, depends on this line
        // having run first.
        mOrderRsp = getIntent().getSerializableExtra("data") as QueryOrderRsp
        // Writes to the ForexCache singleton, which holds state shared beyond this screen.
        ForexCache.getInstance().action = 4
        setContractEntity(mOrderRsp.symbol)
    }

    override fun fillData() {
        super.fillData()

        // Copies the order type, order price, trigger price, stop loss, take profit and initial
        // volume from the existing order into the form.
        getMainView().setModOrderEntity(mOrderRsp)

        getMainView().orderType = mOrderRsp.type
        getMainView().price = mOrderRsp.priceOrder
        getMainView().stopLimitPrice = mOrderRsp.priceTrigger
        getMainView().sl = mOrderRsp.priceSl
        getMainView().tp = mOrderRsp.priceTp
        getMainView().vol = mOrderRsp.volumeIntial
        // timeExpiration is scaled by 1000 before it is passed on, so a value of 1,700 becomes
        // 1,700,000.
        val time = mOrderRsp.timeExpiration * 1000
        getMainView().setOrderTime(
            mOrderRsp.typeTime,
            ForexDataUtils.getExpiredTime(mOrderRsp.typeTime, time)
        )
        // Runs after every field has been set, so the check sees the fully pre-filled order.
        getMainView().checkPendingOrderData()
    }

    companion object {
        /**
         * 启动修改订单页
         *
         * @param orderRsp 当前订单数据
         */
        @JvmStatic
        fun startActivity(activity: Activity, orderRsp: QueryOrderRsp?) {
            // Stores the order, which may be null, under "data", the same key that getIntentData
            // reads back.
            val intent = Intent(activity, ForexModOrderActivity::class.java)
            intent.putExtra("data", orderRsp)
            activity.startActivity(intent)
        }
    }
}
