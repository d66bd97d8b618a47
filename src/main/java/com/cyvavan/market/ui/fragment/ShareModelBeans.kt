package com.cyvavan.market.ui.fragment

import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.widget.newlinkage.UniqueKey
import com.google.protobuf.GeneratedMessageV3
import cyvavan.quote.QuoteBasicInfo
import cyvavan.quote.QuoteOrderBookData
import cyvavan.quote.QuoteSnapshot

/**
 * An option contract of a share option table row with the quotes last pushed for it.
 */
open class ShareModelContract(val contract: ContractBean) {
    var snapshot: QuoteSnapshot? = null
    var basicInfo: QuoteBasicInfo? = null
    var orderBook: QuoteOrderBookData? = null

    /** Keeps message when it is a quote of this contract; true if it was. */
    fun inject(message: GeneratedMessageV3): Boolean {
        when (message) {
            is QuoteSnapshot -> if (message.commonInfo.instrCode == contract.instrCode) snapshot = message else return false
            is QuoteBasicInfo -> if (message.commonInfo.instrCode == contract.instrCode) basicInfo = message else return false
            is QuoteOrderBookData -> if (message.commonInfo.instrCode == contract.instrCode) orderBook = message else return false
            else -> return false
        }
        return true
    }
}

/** The call or the put of a T-table row. */
class ShareModelTThin(contract: ContractBean) : ShareModelContract(contract)

/** The option of a list (L) table row. */
class ShareModelLIn(contract: ContractBean) : ShareModelContract(contract)

/** A row of a share option table: its exercise price and whether it is selected. */
abstract class ShareModelBean(val strikePrice: Long) : UniqueKey {
    var isSelect = false

    /** Keeps message in the row's contract it belongs to; true if one took it. */
    abstract fun isCodeEqualAndInject(message: GeneratedMessageV3): Boolean
}

abstract class ShareModelTRightBean(strikePrice: Long) : ShareModelBean(strikePrice)

abstract class ShareModelLRightBean(strikePrice: Long) : ShareModelBean(strikePrice)

/** A T-table row: the call and the put of one exercise price. */
class ShareModelTBean(call: ContractBean, put: ContractBean, strikePrice: Long) : ShareModelTRightBean(strikePrice) {
    val callBean = ShareModelTThin(call)
    val putBean = ShareModelTThin(put)

    override fun isCodeEqualAndInject(message: GeneratedMessageV3) = callBean.inject(message) || putBean.inject(message)
}

/** A list row: the call ("C") or put ("P") of one exercise price. */
class ShareModelLBean(contract: ContractBean, val strategy: String, strikePrice: Long) : ShareModelLRightBean(strikePrice) {
    val bean = ShareModelLIn(contract)

    override fun isCodeEqualAndInject(message: GeneratedMessageV3) = bean.inject(message)
}
