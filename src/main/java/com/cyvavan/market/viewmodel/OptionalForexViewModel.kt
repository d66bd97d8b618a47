/*
 * Loads every FOREX contract off the main thread and publishes the list, sorted, to datasLiveData.
 * If the contract data isn't ready, it publishes an error message to contractUnInitLiveData
 * instead. isOptional checks whether a contract is on the watchlist. It looks in optionalMap first
 * and falls back to a DAO lookup that passes the current guest state.
 */
package com.cyvavan.market.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.StringUtils
import com.cyvavan.R
import com.cyvavan.dao.ContractDataManger
import com.cyvavan.dao.OptionalDaoAgent
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.dao.bean.OptionalBean
import com.cyvavan.home.ui.helper.AccountUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OptionalForexViewModel(application: Application) :
    OptionalOptViewModel(application) {
    val datasLiveData = MutableLiveData<MutableList<ContractBean>>()
    val contractUnInitLiveData = MutableLiveData<String>()
    /**
     * Keyed by instrCode. Only lookups that find a result are stored.
     */
    val optionalMap: MutableMap<String, OptionalBean?> = mutableMapOf()


    fun isOptional(item: ContractBean): Boolean {
        if (optionalMap.containsKey(item.instrCode)) {
            // A key stored with a null value counts as not optional.
            return optionalMap[item.instrCode] != null
        } else {
            val contractToOptional = contractToOptional(item)
            // Misses aren't cached, so every call for an absent contract queries the DAO again.
            if (contractToOptional != null) {
                optionalMap[item.instrCode] = contractToOptional
            }
            return contractToOptional != null
        }

    }

    private fun contractToOptional(item: ContractBean): OptionalBean? {
        return OptionalDaoAgent.get()
            .findUniqueOptional(
                item.exchangeType,
                item.instrCode,
                "FOREX",
                AccountUtil.isGuest()
            )
    }

    fun initContracts() {
        Observable.create<MutableList<ContractBean>> {
            val queryByMarketType =
                ContractDataManger.queryByMarketType("FOREX")
            // A null result means contract data isn't ready yet. The subscriber's error branch
            // gets the localized updating message.
            if (queryByMarketType == null) {
                it.onError(Throwable(StringUtils.getString(R.string.setting_updating_contract)))
            } else {
                // Sorts the list in place in ascending forex.sort order. Contracts with equal keys
                // keep their order, because sortBy is stable.
                queryByMarketType.sortBy { bean ->
                    bean.forex.sort
                }
                it.onNext(queryByMarketType)
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Runs on the main thread because of observeOn, so a direct value assignment is
                // allowed.
                datasLiveData.value = it
            }, {
                contractUnInitLiveData.value = it.message
            })
    }
}
