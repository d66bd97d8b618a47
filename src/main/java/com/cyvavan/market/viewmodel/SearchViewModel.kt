package com.cyvavan.market.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ThreadUtils
import com.cyvavan.dao.ContractDataManger
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.market.utils.MarketUtil
import com.google.gson.reflect.TypeToken
import java.util.Locale

/**
 * Contract search with a search history. The history (keys, oldest first, at most MAX_HISTORY) is kept
 * per type: 1 the warrant (rotation) search, 2 the trade search. Searches match the code or any name.
 */
class SearchViewModel : ViewModel() {

    val historyLiveData = MutableLiveData<List<String>>()
    val mContractLiveData = MutableLiveData<List<ContractBean>>()

    private var historyType = 0
    private var isHkTrade = false
    private var sourcePage = ""

    fun getContractLiveData() = mContractLiveData

    fun setHistoryType(type: Int) {
        historyType = type
    }

    /** For the HK trade search: indexes can't be traded and are left out. */
    fun setHkTrade(hkTrade: Boolean) {
        isHkTrade = hkTrade
    }

    /** The screen the search was opened from. */
    fun setSourcePage(page: String) {
        sourcePage = page
    }

    fun readHistoryRecord() = historyLiveData.setValue(history())

    fun updateHistoryRecord() = readHistoryRecord()

    /** Puts key last (newest), once. */
    fun writeHistoryRecord(key: String) {
        val list = history().toMutableList()
        list.remove(key)
        list.add(key)
        while (list.size > MAX_HISTORY) list.removeAt(0)
        save(list)
    }

    fun delHistoryRecord(key: String) = save(history().filter { it != key })

    fun clearHistoryRecord() = save(emptyList())

    /** Contracts of marketType whose code or name contains key. */
    fun searchStockType(key: String, marketType: String) = search(key, marketType) {
        !(isHkTrade && MarketUtil.isIndex(it.categoryType))
    }

    /** HK stocks and indices (the underlyings of warrants and CBBCs) whose code or name contains key. */
    fun searchHkRotation(key: String) = search(key, "HK_STOCK") { !MarketUtil.isWRNT(it) }

    private fun search(key: String, marketType: String, filter: (ContractBean) -> Boolean) {
        val upper = key.trim().uppercase(Locale.getDefault())
        ThreadUtils.getSinglePool().submit {
            val result = (ContractDataManger.queryByMarketType(marketType) ?: emptyList()).filter {
                filter(it) && listOf(it.instrCode, it.cnNameInstr, it.enNameInstr, it.zhTwNameInstr)
                    .any { name -> name?.uppercase(Locale.getDefault())?.contains(upper) == true }
            }
            mContractLiveData.postValue(result.take(MAX_RESULT))
        }
    }

    private fun history(): List<String> {
        val json = SPStaticUtils.getString(spKey(), "")
        if (json.isEmpty()) return emptyList()
        return GsonUtils.fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type) ?: emptyList()
    }

    private fun save(list: List<String>) {
        SPStaticUtils.put(spKey(), GsonUtils.toJson(list))
        historyLiveData.value = list
    }

    private fun spKey() = "search_history_$historyType"

    companion object {
        private const val MAX_HISTORY = 10
        private const val MAX_RESULT = 50
    }
}
