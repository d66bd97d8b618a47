package com.cyvavan.market.model

import com.blankj.utilcode.util.LogUtils
import com.cyvavan.dao.ContractQueryAgent
import com.cyvavan.dao.bean.ContractBean
import java.util.concurrent.Executors

/**
 * Option expiry months and month chains of one option product code, read from the local contract
 * table off the main thread. The quote schema has no option chain query, so the contract table
 * is the source.
 */
class ShareOptionModel(private val modelName: String) {

    interface OnShareOptionsListener {
        /** dates: the distinct expiry months, yyyyMM. */
        fun onGetAllExpireDate(code: String, dates: MutableList<String>)

        /** datas: the option codes of code expiring in month (yyyyMM). */
        fun onGetMonthChains(code: String, month: String, datas: MutableList<String>)
    }

    private var listener: OnShareOptionsListener? = null

    fun setOnShareOptionsListener(listener: OnShareOptionsListener) {
        this.listener = listener
    }

    fun sendQueryOptionAllExpireDateReq(code: String) {
        executor.execute {
            val dates = options(code).mapNotNull { month(it) }.distinct().toMutableList()
            LogUtils.iTag(TAG, "$modelName expire months of $code: ${dates.size}")
            listener?.onGetAllExpireDate(code, dates)
        }
    }

    fun sendQueryOptionChainReq(code: String, month: String) {
        executor.execute {
            val codes = options(code).filter { month(it) == month }.map { it.instrCode }.toMutableList()
            LogUtils.iTag(TAG, "$modelName chain of $code $month: ${codes.size}")
            listener?.onGetMonthChains(code, month, codes)
        }
    }

    private fun options(code: String): List<ContractBean> =
        ContractQueryAgent.get(OPTIONS).fuzzyMatch(code, "", LIMIT).filter {
            it.opt != null && (it.opt.code == code || it.instrCode.startsWith(code))
        }

    private fun month(bean: ContractBean): String? = bean.opt?.expireDate?.takeIf { it.length >= 6 }?.substring(0, 6)

    private companion object {
        const val TAG = "tag_share_option"
        const val OPTIONS = 2
        const val LIMIT = 10000
        val executor = Executors.newSingleThreadExecutor()
    }
}
