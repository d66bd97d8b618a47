/*
 * Shows a contract search box above a result list and narrows the list to local contract matches
 * as the user types. Each text change goes into an RxJava stream that is created in the
 * constructor. That stream passes the latest text at most once every 600 ms to
 * searchLocalDatabase, which refills the shared searchResults list the adapter displays. Tapping a
 * row reports that contract, stores it in curContract and closes the window. Closing the window
 * also disposes the stream.
 */
package com.cyvavan.trade.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvavan.R
import com.cyvavan.base.helper.CommonObserver
import com.cyvavan.base.listener.OnAdapterItemClickListener
import com.cyvavan.dao.ContractQueryAgent
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.databinding.PopWindowSearchFuturesBinding
import com.cyvavan.trade.ui.activity.futures.ChooseContractActivity
import com.cyvavan.trade.ui.adapter.TradeSearchResultAdapter
import com.cyvavan.widget.popupwindow.BasePopWindow
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class SearchFuturesPopWindow(
    context: Context,
    width: Int,
    height: Int,
    oriContent: String,
    contract: ContractBean?
) : BasePopWindow<PopWindowSearchFuturesBinding>(context) {
    /**
     * Backing list owned by the adapter; it is cleared and refilled in place so the adapter keeps
     * the same list reference.
     */
    private val searchResults = mutableListOf<ContractBean>()
    var searchKey = ""
    private var searchResultAdapter: TradeSearchResultAdapter
    /**
     * The row click handler is installed only when a listener is assigned, so rows do nothing
     * until this is set.
     */
    var listener: ChooseContractListener? = null
        set(value) {
            field = value
            searchResultAdapter.setOnItemClickListener(object : OnAdapterItemClickListener() {
                override fun onAvoidDoubleItemClick(
                    adapter: BaseQuickAdapter<*, *>?, view: View,
                    position: Int
                ) {
                    listener?.onChooseContract(searchResults[position])
                    // Records the tapped contract before dismiss so callers can read it after the
                    // window closes.
                    curContract = searchResults[position]
                    dismiss()
                }
            })
        }
    var curContract: ContractBean? = null
    /**
     * Captured when the stream below is subscribed; afterTextChanged throws if the text changes
     * before this is set.
     */
    private lateinit var searchEmitter: ObservableEmitter<String>
    private var searchDisposable: Disposable? = null

    init {
        setWidth(width)
        setHeight(height)
        searchResultAdapter = TradeSearchResultAdapter(searchResults)
        searchResultAdapter.setEmptyView(
            R.layout.search_futures_empty_view,
            binding.rvSearchFutures.parent as ViewGroup
        )
        binding.rvSearchFutures.layoutManager = LinearLayoutManager(mContext)
        binding.rvSearchFutures.adapter = searchResultAdapter

        // The create block runs on subscription: it keeps the emitter, then fills the input with
        // the starting text and opens the keyboard. throttleLast forwards only the last text in
        // each 600 ms window, so typing "a", "ab", "abc" within one window searches only "abc".
        Observable.create<String> {
            searchEmitter = it
            ViewUtils.runOnUiThread({
                // This value is treated as a placeholder, so it is shown as a hint and the input
                // starts empty.
                if (oriContent == StringUtils.getString(R.string.search_content3)){
                    binding.tvFuturesEntrustContractName.setText("")
                    binding.tvFuturesEntrustContractName.setHint(R.string.search_content3)
                }else{
                    binding.tvFuturesEntrustContractName.setText(oriContent)
                }
                binding.tvFuturesEntrustContractName.requestFocus()
                // Places the cursor after any prefilled text.
                binding.tvFuturesEntrustContractName.setSelection(binding.tvFuturesEntrustContractName.length())
                // 打开软键盘
                (Utils.getApp()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
                    0, InputMethodManager.HIDE_NOT_ALWAYS
                )
            })

        }.throttleLast(600, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { searchDisposable = it }
            .subscribe(object : CommonObserver<String>() {
                override fun onNext(it: String) {
                    super.onNext(it)
                    searchLocalDatabase(it)
                }
            })
    }


    /**
     * Empty text clears curContract and hides the list, but the query below still runs and
     * refreshes the results.
     */
    private fun searchLocalDatabase(content: String) {
        if (TextUtils.isEmpty(content)){
            curContract = null
            binding.rvSearchFutures.visibility = View.GONE
        }else{
            binding.rvSearchFutures.visibility = View.VISIBLE
        }
        val list = ContractQueryAgent.get(3).fuzzyMatch(content, "", 20)
        searchResults.clear()
        searchResults.addAll(list)
        // Passes the latest typed key to the adapter, which may be newer than the throttled
        // content that was searched.
        searchResultAdapter.searchKey = this@SearchFuturesPopWindow.searchKey
        searchResultAdapter.notifyDataSetChanged()
    }

    override fun initView() {
        binding.tvFuturesEntrustContractName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit, including the prefill from the constructor, goes into the throttled
            // stream.
            override fun afterTextChanged(s: Editable) {
                searchKey = s.toString()
                searchEmitter.onNext(searchKey)
            }
        })

        binding.llSearchFuturesParent.setOnClickListener {
            dismiss()
        }
        // Opens the full contract chooser on the current top activity and closes this window.
        binding.ivFuturesEntrustSearch.setOnClickListener {
            ChooseContractActivity.startForResult(ActivityUtils.getTopActivity())
            dismiss()
        }
    }

    /**
     * Disposing the stream stops later emits from reaching searchLocalDatabase.
     */
    override fun dismiss() {
        super.dismiss()
        searchDisposable?.dispose()
    }

    override fun getLayoutId(): Int {
        return R.layout.pop_window_search_futures
    }

    interface ChooseContractListener {
        fun onChooseContract(contract: ContractBean)
    }

}
