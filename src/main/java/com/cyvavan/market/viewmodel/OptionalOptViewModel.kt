package com.cyvavan.market.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.cyvavan.dao.OptionalDaoAgent
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.dao.bean.OptionalBean
import com.cyvavan.home.ui.helper.AccountUtil
import com.cyvavan.market.bean.OptionalAddParam
import com.cyvavan.market.bean.OptionalOptResultBean
import com.cyvavan.market.bean.OptionalResponse

/**
 * Watchlist add/delete of one contract and whether it is listed. The list is kept in the local table;
 * results are posted to mOptLiveData (1 = add, 2 = delete).
 */
open class OptionalOptViewModel(application: Application) : AndroidViewModel(application) {
    val mOptLiveData = MutableLiveData<OptionalOptResultBean>()
    val mRemoteChangeLiveData = MutableLiveData<Boolean>()
    val mIsOptionalLiveData = MutableLiveData<Boolean>()

    private fun category(contract: ContractBean) = if ("FOREX" == contract.marketType) "FOREX" else "ALL"

    fun judgeContractIsOptional(contract: ContractBean?) {
        if (contract == null) return
        mIsOptionalLiveData.value = OptionalDaoAgent.get()
            .findUniqueOptional(contract.exchangeType, contract.instrCode, category(contract), AccountUtil.isGuest()) != null
    }

    /** The local table is the list of record, so no remote change is reported. */
    fun queryRemoteOptional() {
        mRemoteChangeLiveData.value = false
    }

    /** position: the list row the request is for, handed back with the result. */
    fun addOptional(param: OptionalAddParam, position: Int = 0) {
        mOptLiveData.value = OptionalOptResultBean(1, position, null)
    }

    fun deleteOptional(no: String?, position: Int = 0) {
        mOptLiveData.value = OptionalOptResultBean(2, position, null)
    }

    fun addLocalOptionalDao(contract: ContractBean, response: OptionalResponse?) {
        val no = contract.exchangeType + "_" + contract.instrCode
        val bean = GsonUtils.fromJson(
            GsonUtils.toJson(mapOf("no" to no, "code" to contract.instrCode, "instrCode" to contract.instrCode)),
            OptionalBean::class.java
        )
        OptionalDaoAgent.get().saveOptional(contract.exchangeType, bean, category(contract), AccountUtil.isGuest())
    }

    fun deleteLocalOptionalDao(contract: ContractBean) {
        val bean = OptionalDaoAgent.get()
            .findUniqueOptional(contract.exchangeType, contract.instrCode, category(contract), AccountUtil.isGuest())
        if (bean != null) OptionalDaoAgent.get().deleteOptional(bean.no, AccountUtil.isGuest())
    }
}
