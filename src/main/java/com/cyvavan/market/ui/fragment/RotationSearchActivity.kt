/*
 * Lets the user pick a contract, either from stored search history or from live search results,
 * and hands the chosen ContractBean back to the caller with RESULT_OK before finishing. Each text
 * change drives the view model: non-empty text calls searchHkRotation and shows the result layout,
 * while empty text reloads history and shows the history layout. Two LiveData streams, history and
 * contract results, decide which layout and which list contents are visible. Favourite toggling on
 * result rows is handled by SearchOptionalActivity through getOptionalAdapter.
 */
package com.cyvavan.market.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvavan.R
import com.cyvavan.base.listener.OnAvoidDoubleClickListener
import com.cyvavan.base.utils.LanguageUtil2
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.databinding.ActivitySearchRatationBinding
import com.cyvavan.home.ui.helper.FixLinearLayoutManager
import com.cyvavan.market.ui.adapter.SearchHistoryAdapter
import com.cyvavan.market.ui.adapter.SearchRotationHistoryAdapter
import com.cyvavan.market.ui.adapter.SearchRotationResultAdapter
import com.cyvavan.market.ui.widget.SearchEditText
import com.cyvavan.market.utils.ContractHelper
import com.cyvavan.market.utils.addVerticalDecoration
import com.cyvavan.market.utils.finishBindingActivity
import com.cyvavan.market.utils.hideSoftInput
import com.cyvavan.market.utils.showSoftInput
import com.cyvavan.market.viewmodel.SearchViewModel
import com.selnerex.common.utils.MToast

class RotationSearchActivity : SearchOptionalActivity<ActivitySearchRatationBinding>(),
    SearchEditText.OnAfterTextChangedListener,
    SearchEditText.OnClearContentListener,
    SearchEditText.OnSearchListener {

    companion object {

        /**
         * Opens the screen with no request code, so the caller never receives the selected
         * contract; overridePendingTransition(0, 0) turns off the transition animation.
         */
        fun start(activity: Activity) {
            activity.startActivity(
                Intent(
                    activity,
                    RotationSearchActivity::class.java
                )
            )
            activity.overridePendingTransition(0, 0)
        }

        /**
         * Use this overload when the caller needs the selection, which arrives in onActivityResult
         * under "key_search_result".
         */
        fun start(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(
                Intent(activity, RotationSearchActivity::class.java),
                requestCode
            )
            activity.overridePendingTransition(0, 0)
        }
    }

    /**
     * Assigned in initViewModel; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var searchViewModel: SearchViewModel
    private val historyAdapter = SearchRotationHistoryAdapter(ArrayList())
    private val resultAdapter = SearchRotationResultAdapter(ArrayList())

    override fun getLayoutId(): Int = R.layout.activity_search_ratation

    override fun initViewModel() {
        super.initViewModel()
        searchViewModel = getActivityViewModel(SearchViewModel::class.java)
        searchViewModel.setHistoryType(1)
    }

    /**
     * Observers are registered and both adapters bound to their RecyclerViews before
     * readHistoryRecord runs, so the first history emission already has an attached adapter to
     * fill.
     */
    override fun init() {
        super.init()
        initLiveData()
        initSearchView()
        initHistoryView()
        initResultView()
        searchViewModel.readHistoryRecord()
    }

    private fun initSearchView() {
        binding.etSearch.requestFocus()
        // Input is capped at 20 characters.
        binding.etSearch.setMaxCount(20)
        binding.etSearch.setOnClearContentListener(this)
        binding.etSearch.setOnAfterTextChangedListener(this)
        // Uses a smaller text size when the language is English.
        binding.etSearch.setTextSize(if (LanguageUtil2.isEn()) 10f else 14f)
        // The 1000 ms minimum interval ignores a second tap that lands too soon after the first.
        binding.tvCancel.setOnClickListener(object : OnAvoidDoubleClickListener() {
            override fun onAvoidDoubleClick(view: View) {
                finishBindingActivity(this@RotationSearchActivity)
            }
        }.apply { setMinIntervalTime(1000L) })
    }

    private fun initHistoryView() {
        binding.ivDeleteHistory.setOnClickListener(object : OnAvoidDoubleClickListener() {
            override fun onAvoidDoubleClick(view: View) {
                // The history observer hides the history layout when the view model emits an empty
                // list.
                searchViewModel.clearHistoryRecord()
                MToast.makeShort(StringUtils.getString(R.string.cleared))
            }
        }.apply { setMinIntervalTime(1000L) })
        historyAdapter.setListener(object : SearchHistoryAdapter.OnHistoryListener {
            override fun onItemClear(key: String, position: Int) {
                searchViewModel.delHistoryRecord(key)
            }

            // Empty keys are ignored. A key missing from getContractMap shows a toast and keeps
            // the screen open, but it is still written to history first.
            override fun onItemClick(key: String) {
                if (TextUtils.isEmpty(key)) return
                searchViewModel.writeHistoryRecord(key)
                binding.etSearch.clearFocus()
                // setResult returns Unit, which is non-null, so the elvis branch runs only when
                // the map has no entry for the key.
                historyAdapter.getContractMap()[key]?.run {
                    setResult(this)
                } ?: kotlin.run {
                    MToast.makeShort(R.string.not_find_contract)
                }
            }
        })
        binding.recyclerHistory.setLayoutManager(FixLinearLayoutManager(context))
        binding.recyclerHistory.addVerticalDecoration()
        historyAdapter.bindToRecyclerView(binding.recyclerHistory)
    }

    private fun initResultView() {
        binding.emptyView.findViewById<TextView>(R.id.tv_empty).text =
            StringUtils.getString(R.string.no_related_content)
        // History stores the unique id key built from the bean, not the text the user typed.
        resultAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = resultAdapter.data[position] as ContractBean
            val key = ContractHelper.getUniqueIdKey(bean)
            searchViewModel.writeHistoryRecord(key)
            binding.etSearch.clearFocus()
            setResult(bean)
        }
        // Child clicks go to the base class, which only acts on the iv_optional view.
        resultAdapter.setOnItemChildClickListener { adapter, view, position ->
            doItemIvOptionalClick(view, position, resultAdapter)
        }
        binding.recyclerResult.setLayoutManager(FixLinearLayoutManager(context))
        binding.recyclerResult.addVerticalDecoration()
        resultAdapter.bindToRecyclerView(binding.recyclerResult)
    }

    override fun getOptionalAdapter(): BaseQuickAdapter<ContractBean, BaseViewHolder> {
        return resultAdapter
    }

    /**
     * Exactly one of the history and result layouts is visible at a time.
     */
    private fun show(showResultView: Boolean) {
        binding.layoutHistory.visibility = if (showResultView) View.GONE else View.VISIBLE
        binding.layoutResult.visibility = if (showResultView) View.VISIBLE else View.GONE
    }

    override fun initLiveData() {
        super.initLiveData()
        val historyLiveData = searchViewModel.historyLiveData
        // Shows history mode. An empty list hides the history layout and leaves the adapter's
        // previous rows in place.
        historyLiveData.observe(this, Observer {
            show(false)
            var hasHistory = it.isEmpty().not()
            binding.layoutHistory.visibility = if (hasHistory.not()) View.GONE else View.VISIBLE
            if (hasHistory) {
                // Reverses a copy, so the view model's list keeps its order and the last stored
                // entry appears first.
                val data = ArrayList<String>(it)
                data.reverse()
                historyAdapter.replaceData(data)
            }
        })

        // An empty result shows the empty view in place of the list.
        searchViewModel.getContractLiveData().observe(this, Observer {
            show(true)
            if (it.isEmpty()) {
                binding.emptyView.visibility = View.VISIBLE
                binding.recyclerResult.visibility = View.GONE
            } else {
                binding.emptyView.visibility = View.GONE
                binding.recyclerResult.visibility = View.VISIBLE
                // The key is set before replaceData, so the new rows are bound with the current
                // search text.
                resultAdapter.setKey(binding.etSearch.text.toString())
                resultAdapter.replaceData(it);
            }
        })
    }

    /**
     * For example, typing "B" shows the result layout and starts a search, and deleting back to ""
     * shows history and reloads it.
     */
    override fun onAfterTextChanged(key: String) {
        var hasContent = !TextUtils.isEmpty(key)
        show(hasContent)
        if (hasContent) {
            searchViewModel.searchHkRotation(key)
        } else {
            searchViewModel.updateHistoryRecord()
        }
    }

    /**
     * Only reloads history. The switch to the history layout happens in the history observer.
     */
    override fun onClearContent(): Boolean {
        searchViewModel.updateHistoryRecord()
        return true
    }

    /**
     * Only hides the keyboard, because searching already runs on every text change.
     */
    override fun onSearch(key: String): Boolean {
        hideSoftInput(this)
        return true
    }

    override fun onResume() {
        super.onResume()
        // History is refreshed only while it is showing, so coming back to the screen with results
        // visible keeps those results.
        if (binding.layoutHistory.visibility == View.VISIBLE) {
            searchViewModel.updateHistoryRecord()
        }
        showSoftInput(this)
        // After a 100 ms delay, focus returns to the field and the caret moves to the end; a null
        // text gives position 0.
        binding.etSearch.postDelayed(Runnable {
            binding.etSearch.requestFocus()
            binding.etSearch.setSelection(binding.etSearch.text?.length ?: 0)
        }, 100)
    }

    /**
     * Packs the bean as Serializable under "key_search_result", sets RESULT_OK and finishes the
     * screen.
     */
    private fun setResult(item: ContractBean) {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putSerializable("key_search_result", item)
        intent.putExtras(bundle)
        setResult(RESULT_OK, intent)
        finishBindingActivity(this)
    }
}
