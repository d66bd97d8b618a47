package com.cyvavan.trade.ui.activity.forex

import androidx.lifecycle.ViewModelProvider
import com.cyvavan.trade.viewmodel.ForexOrderViewModel
import com.cyvavan.widget.dialog.ForexCommonDialog
import cyvavan.mt5.QueryOrderRsp
import java.lang.ref.WeakReference

/**
 * Confirm of the cancel-order dialog on the modify-order screen: removes the screen's order (its "data" extra)
 * through the screen's ForexOrderViewModel, whose deleteOrderLiveData the screen observes.
 */
class DeleteOrderDialogSelectListener(activity: ForexModOrderActivity) : ForexCommonDialog.DialogSelectListener {

    private val mActivity = WeakReference(activity)

    override fun onConfirm(dialog: ForexCommonDialog) {
        dialog.dismiss()
        val activity = mActivity.get() ?: return
        val order = activity.intent.getSerializableExtra("data") as QueryOrderRsp? ?: return
        ViewModelProvider(activity).get(ForexOrderViewModel::class.java).delete(order.order)
    }

    override fun onCancel(dialog: ForexCommonDialog) {
        dialog.dismiss()
    }
}
