/*
 * Handles a successful login started from a PagerFragment tab. With no futures account it opens
 * the open-account dialog for the fragment's contract; otherwise it moves the indicator and the
 * pager to the tab at index.
 */
package com.cyvavan.market.quotation.view.fragment

import android.content.Context
import com.blankj.utilcode.util.CollectionUtils
import com.cyvavan.R
import com.cyvavan.home.ui.helper.AccountUtil
import com.cyvavan.widget.dialog.CyvavanLoginDialog
import com.cyvavan.widget.dialog.OpenAccountDialog

/**
 * After a login from a PagerFragment tab: without a futures account the open-account dialog,
 * otherwise the tab opens.
 */
class LoginDialogListener(
    private val context: Context,
    private val fragment: PagerFragment,
    private val index: Int
) : CyvavanLoginDialog.Listener {
    override fun onSuccess() {
        if (CollectionUtils.isEmpty(AccountUtil.getMultipleFuturesAccount())) {
            val dialog = OpenAccountDialog(context, fragment.contractBean)
            dialog.show()
            dialog.setTitle(context.getString(R.string.open_future_dialog_title))
        } else {
            // Does nothing once the fragment has no binding. The indicator is moved first, then
            // the pager jumps without animation.
            val binding = fragment.binding ?: return
            binding.magicIndicator.onPageSelected(index)
            binding.magicIndicator.onPageScrolled(index, 0f, 0)
            binding.viewPage.setCurrentItem(index, false)
        }
    }
}
