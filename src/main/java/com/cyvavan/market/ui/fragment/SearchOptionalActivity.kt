/*
 * Base activity for search screens whose list rows carry a favourite ("optional") icon. A click on
 * that icon goes to doItemIvOptionalClick. It chooses add or delete depending on whether
 * OptionalTransUtils finds an existing optional for the item, and sends the request to the view
 * model along with the row position. The outcome comes back through mOptLiveData to optOptional,
 * which updates the row icon, shows a toast and changes the local dao. Subclasses supply the
 * adapter through getOptionalAdapter and must call initViewModel before initLiveData.
 */
package com.cyvavan.market.ui.fragment

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvavan.R
import com.cyvavan.base.bean.BaseObjectBean
import com.cyvavan.base.ui.CyvavanApplication
import com.cyvavan.base.ui.XActivity
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.market.bean.OptionalResponse
import com.cyvavan.market.utils.OptionalTransUtils
import com.cyvavan.market.utils.OptionalUtils
import com.cyvavan.market.viewmodel.OptionalOptViewModel
import com.cyvavan.market.viewmodel.OptionalViewModel
import com.selnerex.common.utils.MToast
import com.wind.me.xskinloader.SkinManager

abstract class SearchOptionalActivity<VB : ViewDataBinding> : XActivity<VB>() {

    /**
     * Assigned in initViewModel, so subclasses that override it must call super first, as
     * RotationSearchActivity does.
     */
    private lateinit var optionalViewModel: OptionalOptViewModel

    override fun initViewModel() {
        optionalViewModel = getActivityViewModel(OptionalViewModel::class.java)
    }

    protected open fun initLiveData() {
        optionalViewModel.mOptLiveData.observe(this, Observer {
            optOptional(it.optType, it.position, it.response)

        })
        // A true value redraws the whole list, so every icon matches the latest remote favourite
        // state.
        optionalViewModel.mRemoteChangeLiveData.observe(this, Observer {
            if (it) {
                getOptionalAdapter().notifyDataSetChanged()
            }
        })
    }

    /**
     * Asks for the remote favourite list. The change signal arrives through mRemoteChangeLiveData.
     */
    protected open fun onVisible() {
        optionalViewModel.queryRemoteOptional()
    }

    private fun optOptional(
        optType: Int,
        position: Int,
        response: BaseObjectBean<OptionalResponse>?
    ) {
        // The item is looked up by the position that was recorded when the icon was clicked.
        val item = getOptionalAdapter().getItem(position)
        // Only a non-null response with a code other than 200 counts as failure; a null response
        // falls through to the success path with null data. optType 1 means add and any other
        // value means delete. The server msg is shown when it is non-empty, otherwise the matching
        // default text.
        if (response != null && response.code != 200) {
            var defaultMsg = if (optType == 1) {
                CyvavanApplication.getContext().getString(R.string.optional_add_fail)
            } else {
                CyvavanApplication.getContext().getString(R.string.optional_delete_fail)
            }

            var msg = response.msg
            MToast.makeShort(
                if (!TextUtils.isEmpty(msg)) {
                    msg
                } else {
                    defaultMsg
                }
            )
            return
        }

        if (item != null) {
            val ivOptional =
                getOptionalAdapter().getViewByPosition(position, R.id.iv_optional) as ImageView?
            if (ivOptional != null) {
                if (optType == 1) {
                    ivOptional.setImageResource(R.drawable.icon_is_optional_selected)
                    MToast.makeShort(
                        CyvavanApplication.getContext().getString(R.string.optional_add_success)
                    )
                    val optionalResponse = response?.data
                    optionalViewModel.addLocalOptionalDao(item, optionalResponse)
                } else {
                    // The normal icon is set through SkinManager, while the selected icon on add
                    // is set directly.
                    SkinManager.get()
                        .setImageDrawable(ivOptional, R.drawable.icon_is_optional_normal)
                    MToast.makeShort(
                        CyvavanApplication.getContext().getString(R.string.optional_delete_success)
                    )
                    optionalViewModel.deleteLocalOptionalDao(item)
                }
            }
        }
    }

    protected fun doItemIvOptionalClick(
        view: View,
        position: Int,
        originAdapter: BaseQuickAdapter<ContractBean, BaseViewHolder>
    ) {
        // Clicks on other child views are ignored, and a position with no item returns early.
        if (view.id == R.id.iv_optional) {
            val item = originAdapter.getItem(position) ?: return
            var optional = OptionalTransUtils.get().transOptional(item)
            // No existing optional means the item is added from built parameters; otherwise it is
            // deleted by its no. The position is passed along so the response updates the same
            // row.
            if (optional == null) {
                val optionalParam = OptionalUtils.buildAddParam(item)
                optionalViewModel.addOptional(optionalParam, position)
            } else {
                optionalViewModel.deleteOptional(optional.no, position)
            }
        }
    }

    /**
     * Must be the adapter whose positions doItemIvOptionalClick receives, because optOptional
     * reads rows and views from it by those positions.
     */
    abstract fun getOptionalAdapter(): BaseQuickAdapter<ContractBean, BaseViewHolder>
}
