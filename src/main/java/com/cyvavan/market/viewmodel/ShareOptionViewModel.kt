/*
 * Keeps a per-month cache of call and put option contracts and their strike prices, and picks a
 * window of strike rows around the strike nearest the latest price. Expiry months and month chains
 * are requested through the model, whose listener posts the months to expireMonthLiveData and
 * fills the caches, then signals bottomListLiveData. Callers must run calcMidIndex (guarded by
 * needCalcMidIndex) before filterBottomList, because filterBottomList returns null while
 * midSmallIndex is -1. The mid indices are one shared state for all months, and the caches are
 * emptied whenever the app goes to the background.
 */
package com.cyvavan.market.viewmodel

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.cyvavan.base.helper.PrecisionHelper
import com.cyvavan.dao.ContractQueryAgent
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.market.model.QuoteSocketManager
import com.cyvavan.market.model.ShareOptionModel
import com.cyvavan.market.utils.ShareOptionUtil
import com.cyvavan.market.utils.notEmpty

/**
 * @ Description:   股票期权业务逻辑
 */

class ShareOptionViewModel(application: Application): AndroidViewModel(application) {

    private val modelName = "ShareOption"
    /**
     * The same modelName string is the key that onCleared uses to remove this screen's callback
     * from QuoteSocketManager.
     */
    private val model = ShareOptionModel(modelName)

    val expireMonthLiveData = MutableLiveData<List<String>>()       // 所有到期月份
    val bottomListLiveData = MutableLiveData<Boolean>()             // 底部列表

    //缓存各个行权月份对应的call、put合约信息
    //key：到期月份
    private val monthCallContractMap : MutableMap<String,List<ContractBean>> = mutableMapOf()
    private val monthPutContractMap : MutableMap<String,List<ContractBean>> = mutableMapOf()

    /**
     * Holds the ascending strike prices of each cached month, taken from the call list. Index i
     * here matches index i in both contract maps.
     */
    val monthStrikePriceMap : MutableMap<String,List<Long>> = mutableMapOf()

    /**
     * Sorts contracts in ascending order of strike price. Equal strikes are never reported as
     * equal, so their relative order is not defined.
     */
    private val strikePriceComparator = Comparator<ContractBean> { bean1, bean2 -> if (bean1.opt.strikeprice < bean2.opt.strikeprice) -1 else 1 }


    /**
     * These hold the strike prices at midSmallIndex and midBigIndex. midSmallPrice is only read
     * for logging.
     */
    private var midSmallPrice = 0L
    private var midBigPrice = 0L

    /**行权价列表中间位置的较小索引*/
    private var midSmallIndex = 0
    /**行权价列表中间位置的较大索引*/
    private var midBigIndex = 0


    /**
     * The listener registration is never removed here. It clears the caches each time the app is
     * backgrounded, so the next chain request goes back to the model.
     */
    init {
        //应用程序每次退入后台，清空所有数据
        AppUtils.registerAppStatusChangedListener(object : Utils.OnAppStatusChangedListener {
            override fun onForeground(activity: Activity) {
            }
            override fun onBackground(activity: Activity) {
                clearData()
            }
        })

        model.setOnShareOptionsListener(object :
            ShareOptionModel.OnShareOptionsListener {
            override fun onGetAllExpireDate(code: String, dates: MutableList<String>) {
                expireMonthLiveData.postValue(dates)
            }

            override fun onGetMonthChains(
                code: String,
                month: String,
                datas: MutableList<String>
            ) {
                // Splits the month's chain codes into calls ("C") and puts ("P"), and sorts each
                // list by strike so that rows line up by index.
                val calls = ContractQueryAgent.get().queryShareOptions(
                    datas,
                    "C"
                ).sortedWith(strikePriceComparator)
                val puts = ContractQueryAgent.get().queryShareOptions(
                    datas,
                    "P"
                ).sortedWith(strikePriceComparator)

                // The month is cached only when both sides have the same number of rows, because
                // filterBottomList cuts both lists with the same indices. On a mismatch nothing is
                // cached and no signal is posted.
                if (calls.size == puts.size) {
                    val strikePrices: MutableList<Long> = mutableListOf()
                    for (bean in calls) {
                        strikePrices.add(bean.opt.strikeprice)
                    }
                    // The maps are written on the main thread, so readers on the main thread see
                    // all three maps filled before bottomListLiveData fires.
                    ThreadUtils.getMainHandler().post {
                        monthStrikePriceMap[month] = strikePrices
                        monthCallContractMap[month] = calls
                        monthPutContractMap[month] = puts
                        bottomListLiveData.postValue(true)
                        LogUtils.iTag(
                            "tag_share_option", "认购|认沽 count=${calls.size}"
                        )
                    }
                }
            }
        })

        // -1 means "not computed yet". It overrides the default of 0, so filterBottomList refuses
        // to slice until calcMidIndex finds a strike.
        midSmallIndex = -1
        midBigIndex = -1
    }

    override fun onCleared() {
        QuoteSocketManager.getInstance().removeCallback(modelName)
    }

    fun getFutureContract(code: String, underlyingCode: String) =
        ShareOptionUtil.getUnderlyingBean(code, underlyingCode)

    fun queryOptionAllExpireDateReq(code: String) {
        model.sendQueryOptionAllExpireDateReq(code)
    }

    fun queryOptionChainReq(code: String, month: String) {
        val strikePrices = monthStrikePriceMap[month]
        // A month already in the cache is served again at once by re-posting the signal, with no
        // new request.
        if (strikePrices == null || strikePrices.isEmpty()) {//未缓存
            model.sendQueryOptionChainReq(code, month)
        } else {
            bottomListLiveData.postValue(true)
        }
    }

    /**
     * The mid indices are not reset here. Only resetMidIndex does that.
     */
    private fun clearData() {
        monthStrikePriceMap.clear()
        monthPutContractMap.clear()
        monthCallContractMap.clear()
    }

    /**
     * Returns the call list, the put list, and an array made of [start, end (exclusive), index of
     * the middle row inside the returned slice]. For the full list, start is 0, end is the size,
     * and the middle is midSmallIndex itself.
     */
    fun filterBottomList(
        month: String,
        count: Int
    ): Triple<List<ContractBean>, List<ContractBean>, Array<Int>>? {
        // 计算出中间行权价索引后，以其为中心截取count个档位
        val list = monthCallContractMap[month]
        val putList = monthPutContractMap[month]

        // The result is null when notEmpty gives no pair for the two cached lists.
        val pair = notEmpty(list, putList) ?: return null
        val calls: List<ContractBean> = pair.first
        val puts: List<ContractBean> = pair.second

        var callsIndexList = arrayOf(0,calls.size,midSmallIndex)
        if(midSmallIndex == -1){
            //TODO 等行情加载完，需要计算中间行权价索引
            return null
        }

        // count为-1时返回全部列表
        if (count == -1) {
            return Triple(calls, puts,callsIndexList)
        }
        // 按传入的行权价列表大小显示，没有足够的行权价列表就全部显示
        if (count >= calls.size) {
            return Triple(calls, puts,callsIndexList)
        }

        val maxIndex = calls.size-1
        val off = count/2
        var startIndex:Int
        var endIndex:Int
        // Example with 10 strikes and count 4 (off 2). If midSmallIndex is 5, then 5+2=7 is within
        // range, so start is 4, end is 8, and the middle is 1. If midSmallIndex is 8, then 10 is
        // past 9, so end is 10 and start is 9-(4-1)=6, which still gives 4 rows. If midSmallIndex
        // is 0, start is -1 and is clamped to 0, and end is 4.
        if( midSmallIndex + count - off > maxIndex){//超过右边界
            endIndex = maxIndex+1
            startIndex = (midSmallIndex+1) - (count-(maxIndex-midSmallIndex))
        }else{
            startIndex = midSmallIndex + 1 - off
            if (startIndex < 0) {
                startIndex = 0
                endIndex = count+startIndex
            } else {
                endIndex = count+startIndex
            }
        }

        val callsList   = calls.subList(startIndex, endIndex)
        val putsList = puts.subList(startIndex, endIndex)

        callsIndexList[0] = startIndex
        callsIndexList[1] = endIndex
        callsIndexList[2] = midSmallIndex - startIndex
        LogUtils.iTag("tag_share_option","切换列表 midIndex=$midSmallIndex, midPrice=$midSmallPrice")

        return Triple(callsList, putsList, callsIndexList)
    }

    /**根据最新价计算中间行权价的索引*/
    fun calcMidIndex(month: String, lastPrice: Long, precision: Int) {
        val list = monthStrikePriceMap[month]
        if (list != null){
            // Precision 0 compares raw prices. The first strike that is at least lastPrice is
            // chosen. With strikes [100,110,120], a price of 115 gives big=2 and small=1, and a
            // price of 110 gives both indices as 1. A price above every strike leaves the indices
            // unchanged.
            if (precision == 0) {
                for (index in list.indices) {
                    val value = list[index]
                    if (value >= lastPrice) {
                        if(value == lastPrice){
                            midSmallIndex = index
                            midSmallPrice = value
                            midBigIndex = index
                            midBigPrice = value
                        }else{
                            midBigIndex = index
                            midBigPrice = value
                            if(index>0){
                                midSmallIndex = index-1
                                midSmallPrice = list[midSmallIndex]
                            }else{
                                midSmallIndex = index
                                midSmallPrice = value
                            }
                        }
                        break
                    }
                }
            }else{
                // Here the comparison is strictly greater, so a price equal to a strike moves the
                // window to the next strike up. A missing month skips the method entirely, with no
                // log.
                val price = PrecisionHelper.getRealValue(lastPrice, precision)
                for (index in list.indices) {
                    val value = list[index]
                    if (value > price) {
                        midBigIndex = index
                        midBigPrice = value
                        if(index>0){
                            midSmallIndex = index-1
                            midSmallPrice = list[midSmallIndex]
                        }else{
                            midSmallIndex = index
                            midSmallPrice = value
                        }
                        break
                    }
                }
            }

            LogUtils.iTag("tag_share_option", "计算中间行权价 price=${midSmallPrice}, index=${midSmallIndex}")
        }
    }

    /**
     * Both parameters are ignored. The result depends only on whether either index is still -1.
     */
    fun needCalcMidIndex(lastPrice: Long, precision: Int) = midSmallIndex == -1 || midBigIndex == -1

    /**
     * This returns to the uncomputed state, so the next needCalcMidIndex call is true and
     * filterBottomList returns null until calcMidIndex succeeds.
     */
    fun resetMidIndex() {
        midSmallIndex = -1
        midSmallPrice = 0L
        midBigIndex = -1
        midBigPrice = 0L
    }
}
