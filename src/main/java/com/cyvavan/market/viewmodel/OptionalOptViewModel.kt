/*
 * Adds, deletes and checks watchlist entries, switching on AccountUtil.isGuest(). For a guest, add
 * and delete send no request and post a result whose response is null. A logged-in user's requests
 * go to OptionalService and post the server's response, or a code-404 failure bean on error.
 * queryRemoteOptional fetches the server's ALL, FOREX and FUND lists together and rewrites the
 * local copy. addLocalOptionalDao and deleteLocalOptionalDao change only the local table.
 */
package com.cyvavan.market.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.cyvavan.R
import com.cyvavan.base.bean.BaseObjectBean
import com.cyvavan.base.http.EnvUrl
import com.cyvavan.base.http.RetrofitOkhttpClient
import com.cyvavan.dao.OptionalDaoAgent
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.dao.bean.OptionalBean
import com.cyvavan.home.ui.helper.AccountUtil
import com.cyvavan.market.api.OptionalService
import com.cyvavan.market.bean.OptionalAddParam
import com.cyvavan.market.bean.OptionalOptResultBean
import com.cyvavan.market.bean.OptionalResponse
import com.selnerex.common.utils.NetHelper
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Watchlist add/delete of one contract and whether it is listed. The guest's list lives only in the local
 * table; a logged-in user's list is the server's, copied to the local table. Results are posted to
 * mOptLiveData (1 = add, 2 = delete).
 */
open class OptionalOptViewModel(application: Application) : AndroidViewModel(application) {
    val mOptLiveData = MutableLiveData<OptionalOptResultBean>()
    /**
     * True only after a logged-in user's remote lists were saved locally. False for a guest or a
     * failed request. A non-200 response posts nothing.
     */
    val mRemoteChangeLiveData = MutableLiveData<Boolean>()
    val mIsOptionalLiveData = MutableLiveData<Boolean>()

    /**
     * Only marketType "FOREX" maps to FOREX. Every other market, including a null marketType, is
     * filed under ALL; this method never yields FUND.
     */
    private fun category(contract: ContractBean) = if ("FOREX" == contract.marketType) "FOREX" else "ALL"

    private fun service() = RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getCommonHttpUrl(), OptionalService::class.java)

    private fun body(json: String) = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)

    /**
     * A null contract posts nothing. The lookup uses exchange type, code, category and guest flag,
     * the same key that addLocalOptionalDao saves under.
     */
    fun judgeContractIsOptional(contract: ContractBean?) {
        if (contract == null) return
        mIsOptionalLiveData.value = OptionalDaoAgent.get()
            .findUniqueOptional(contract.exchangeType, contract.instrCode, category(contract), AccountUtil.isGuest()) != null
    }

    /** A logged-in user's lists are fetched and replace the local copy; true is posted once they did. */
    @SuppressLint("CheckResult")
    fun queryRemoteOptional() {
        // A guest has no server list, so false is posted at once and no request is made.
        if (AccountUtil.isGuest()) {
            mRemoteChangeLiveData.value = false
            return
        }
        // zip emits once, after all three lists arrive. If any of the three requests fails, the
        // error branch posts false.
        NetHelper.composeThreadToMain(
            Observable.zip(service().queryOptional("ALL"), service().queryOptional("FOREX"), service().queryOptional("FUND"),
                { all, forex, fund -> Triple(all, forex, fund) })
        ).subscribe({ (all, forex, fund) ->
            if (all.code != 200 || forex.code != 200 || fund.code != 200 || AccountUtil.isGuest()) return@subscribe
            // This is reached only when all three codes are 200 and the user is still logged in,
            // since login state can change while the requests run. Clearing before saving makes
            // the local table match the server's lists, so entries deleted remotely are gone here
            // too.
            OptionalDaoAgent.get().clearOptional(false)
            // Each entry is saved under its own code, with the category of the list it came from.
            // A null data list saves nothing for that category.
            all.data?.forEach { OptionalDaoAgent.get().saveOptional(it.code, it, "ALL", false) }
            forex.data?.forEach { OptionalDaoAgent.get().saveOptional(it.code, it, "FOREX", false) }
            fund.data?.forEach { OptionalDaoAgent.get().saveOptional(it.code, it, "FUND", false) }
            mRemoteChangeLiveData.value = true
        }, { mRemoteChangeLiveData.value = false })
    }

    /** position: the list row the request is for, handed back with the result. */
    @SuppressLint("CheckResult")
    fun addOptional(param: OptionalAddParam, position: Int = 0) {
        // A guest's add posts operation 1 with a null response, and no request is made.
        if (AccountUtil.isGuest()) {
            mOptLiveData.value = OptionalOptResultBean(1, position, null)
            return
        }
        // param is sent as its Gson JSON. A failed request posts the requestFail bean, so
        // observers get exactly one result per call.
        NetHelper.composeThreadToMain(service().addOptional(body(GsonUtils.toJson(param))))
            .subscribe({ mOptLiveData.value = OptionalOptResultBean(1, position, it) },
                { mOptLiveData.value = OptionalOptResultBean(1, position, requestFail()) })
    }

    @SuppressLint("CheckResult")
    fun deleteOptional(no: String?, position: Int = 0) {
        if (AccountUtil.isGuest()) {
            mOptLiveData.value = OptionalOptResultBean(2, position, null)
            return
        }
        // The body is the JSON object {"no": no}, which names the server entry to remove.
        NetHelper.composeThreadToMain(service().deleteOptional(body(GsonUtils.toJson(mapOf("no" to no)))))
            .subscribe({ mOptLiveData.value = OptionalOptResultBean(2, position, it) },
                { mOptLiveData.value = OptionalOptResultBean(2, position, requestFail()) })
    }

    /**
     * Builds a failure result with code 404 and the localized request_fail message, so observers
     * can handle transport errors like a failed server response.
     */
    private fun requestFail(): BaseObjectBean<OptionalResponse> {
        val error = BaseObjectBean<OptionalResponse>()
        error.code = 404
        error.msg = getApplication<Application>().getString(R.string.request_fail)
        return error
    }

    /** The entry's number is the server's for a logged-in user, else made from the contract. */
    fun addLocalOptionalDao(contract: ContractBean, response: OptionalResponse?) {
        // Without a server response the number is built as exchange type, underscore, code; for
        // example, "A" and "123" give "A_123".
        val no = response?.no ?: (contract.exchangeType + "_" + contract.instrCode)
        // Builds the OptionalBean through a JSON round trip with the fields no, code (set to the
        // exchange type) and instrCode.
        val bean = GsonUtils.fromJson(
            GsonUtils.toJson(mapOf("no" to no, "code" to contract.exchangeType, "instrCode" to contract.instrCode)),
            OptionalBean::class.java
        )
        // Saved keyed by exchange type under the contract's category, in the guest or user list
        // according to the current login state.
        OptionalDaoAgent.get().saveOptional(contract.exchangeType, bean, category(contract), AccountUtil.isGuest())
    }

    fun deleteLocalOptionalDao(contract: ContractBean) {
        val bean = OptionalDaoAgent.get()
            .findUniqueOptional(contract.exchangeType, contract.instrCode, category(contract), AccountUtil.isGuest())
        // Deletes by the stored entry's no. A contract that isn't in the list changes nothing.
        if (bean != null) OptionalDaoAgent.get().deleteOptional(bean.no, AccountUtil.isGuest())
    }
}
