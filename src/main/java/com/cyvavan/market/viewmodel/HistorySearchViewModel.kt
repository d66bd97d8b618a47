/*
 * Filters history entries by a case-insensitive substring match on a single background thread and
 * posts the matches to searchLiveData. Futures match on the entry's code alone, and other entries
 * match on any of four contract fields.
 */
package com.cyvavan.market.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.ThreadUtils
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.market.ui.fragment.HistoryFilterBean

import java.util.Locale

class HistorySearchViewModel : ViewModel() {
    val searchLiveData = MutableLiveData<List<HistoryFilterBean>>()

    fun search(isFutureType: Boolean, key: String, searchDatas: List<HistoryFilterBean>) {
        // Because the pool has a single thread, searches run one at a time in the order they were
        // submitted.
        ThreadUtils.getSinglePool().submit {
            val list = mutableListOf<HistoryFilterBean>()
            list.clear()
            searchDatas.forEach {
                if (isFutureType) {
                    // Entries with a null code are skipped. An empty key matches every non-null
                    // code, because contains("") is true. Key "hk" matches "00700.HK" since both
                    // sides are uppercased.
                    it.code?.uppercase(Locale.getDefault())?.contains(key.uppercase(Locale.getDefault()))?.let { flag ->
                        if (flag) {
                            list.add(it)
                        }
                    }
                } else {
                    // Entries without a contractBean never match. One match in the instrument code
                    // or in any of the three names is enough.
                    it.contractBean?.let { contractBean: ContractBean ->
                        if (contractBean.instrCode.uppercase(Locale.getDefault())
                                .contains(key.uppercase(Locale.getDefault())) ||
                            contractBean.cnNameInstr.uppercase(Locale.getDefault()).contains(key.uppercase(Locale.getDefault())) ||
                            contractBean.enNameInstr.uppercase(Locale.getDefault()).contains(key.uppercase(Locale.getDefault())) ||
                            contractBean.zhTwNameInstr.uppercase(Locale.getDefault())
                                .contains(key.uppercase(Locale.getDefault()))
                        ) {
                            list.add(it)
                        }
                    }
                }

            }
            // Posts from the worker thread, and may post an empty list.
            searchLiveData.postValue(list)
        }
    }
}
