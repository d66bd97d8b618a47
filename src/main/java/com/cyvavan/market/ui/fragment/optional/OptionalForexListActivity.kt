/*
 * Shows the forex contracts in a list and lets the user add each one to or remove it from their
 * optional list. init sets up the title bar and registers three LiveData observers on
 * OptionalForexViewModel, then asks the view model to load the contracts. Each contract list that
 * arrives builds a new adapter. A row click opens QuotationActivity, and a click on a row's child
 * view starts an add or delete request that carries the row position. The result comes back
 * through mOptLiveData to optAddOrDelCallback, which updates that row's icon, shows a toast and
 * updates local storage.
 */
package com.cyvavan.market.ui.fragment.optional

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.ImageView

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvavan.R
import com.cyvavan.base.bean.BaseObjectBean
import com.cyvavan.base.ui.XActivity
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.databinding.ActivityForexListBinding
import com.cyvavan.home.model.QuotePageMemoryDataManager
import com.cyvavan.home.ui.helper.FixLinearLayoutManager
import com.cyvavan.market.bean.OptionalAddParam
import com.cyvavan.market.bean.OptionalResponse
import com.cyvavan.market.quotation.view.activity.QuotationActivity
import com.cyvavan.market.utils.OptionalUtils
import com.cyvavan.market.viewmodel.OptionalForexViewModel
import com.selnerex.common.utils.MToast
import com.wind.me.xskinloader.SkinManager

class OptionalForexListActivity : XActivity<ActivityForexListBinding>() {

    /**
     * Built lazily in the activity's view-model scope, so the first access in init creates it.
     */
    private val viewModel by lazy { getActivityViewModel(OptionalForexViewModel::class.java) }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, OptionalForexListActivity::class.java))
        }
    }


    override fun getLayoutId() = R.layout.activity_forex_list

    override fun init() {
        super.init()
        initNavigation()
        initLiveData()

        //初始化data
        viewModel.initContracts()
    }


    private fun initNavigation() {
        binding.navigation.setTitle(StringUtils.getString(R.string.forex_variety))
        binding.navigation.setBackImgVisibility(true)
        // Only the "back" tag is handled; other title clicks do nothing.
        binding.navigation.setOnTitleClickListener { _, tag, _ ->
            if ("back" == tag) finish()
        }
    }

    private fun initLiveData() {
        //合约数据初始化失败
        viewModel.contractUnInitLiveData.observe(this) {
            MToast.makeShort(it)
        }

        //合约list数据
        viewModel.datasLiveData.observe(this) { dataList ->
            initRecycleView(dataList)
        }

        //添加或删除自选
        viewModel.mOptLiveData.observe(this) { response ->
            optAddOrDelCallback(response.optType, response.position, response.response)
        }
    }

    /**
     * Runs on every datasLiveData emission and replaces both the layout manager and the adapter,
     * so old click listeners go away with the old adapter.
     */
    private fun initRecycleView(datas: List<ContractBean>) {
        binding.recycleView.layoutManager = FixLinearLayoutManager(context)
        val adapter = ForexContractAdapter(datas, this)
        adapter.setOnItemClickListener { _, _, position ->
            //quotePage分时、k线、自选调用
            QuotePageMemoryDataManager.getInstance().contractList = adapter.data
            QuotationActivity.start(context, position)
        }
        adapter.setOnItemChildClickListener { _, _, position ->
            val bean = adapter.data[position]
            // A delete needs the stored optional record for this instrCode, because the request
            // uses its no; if there is no entry, the click is ignored.
            if (viewModel.isOptional(bean)) {
                //删除自选
                val optionalBean = viewModel.optionalMap[bean.instrCode] ?: return@setOnItemChildClickListener
                viewModel.deleteOptional(optionalBean.no, position)
            } else {
                //添加自选
                val param: OptionalAddParam = OptionalUtils.buildAddParam(bean)
                // The row position goes with the request so the callback can find the same row.
                viewModel.addOptional(param, position)
            }
        }

        adapter.bindToRecyclerView(binding.recycleView)
    }

    /**
     * 添加或删除自选
     */
    private fun optAddOrDelCallback(optType: Int, position: Int, response: BaseObjectBean<OptionalResponse>?) {
        // If no adapter has been set yet, the result is dropped.
        val adapter = binding.recycleView.adapter as? BaseQuickAdapter<*, *> ?: return
        // a missing response is handled like a successful one
        val isError = response != null && response.code != 200
        val bean = adapter.data[position] as ContractBean
        if (isError) {
            //请求失败
            var message = ""
            // The server message is shown when there is one; otherwise a fixed text is picked by
            // type, and a type other than 1 or 2 leaves the message empty.
            if (TextUtils.isEmpty(response?.msg)) {
                when (optType) {
                    1 -> {
                        //添加
                        message = StringUtils.getString(R.string.optional_add_fail)
                    }
                    2 -> {
                        //删除
                        message = StringUtils.getString(R.string.optional_delete_fail)
                    }
                }
            } else {
                message = response?.msg ?: ""
            }
            MToast.makeShort(message)
        } else {
            //请求成功
            val view = adapter.getViewByPosition(position, R.id.iv_optional) as? ImageView ?: return
            when (optType) {
                1 -> {
                    //添加
                    view.setImageResource(R.drawable.icon_is_optional_selected)
                    MToast.makeShort(StringUtils.getString(R.string.optional_add_success))
                    viewModel.addLocalOptionalDao(bean, response?.data)
                }
                2 -> {
                    //删除
                    SkinManager.get().setImageDrawable(view, R.drawable.icon_is_optional_normal)
                    MToast.makeShort(StringUtils.getString(R.string.optional_delete_success))
                    // The entry is removed so that a later delete click on this row finds no
                    // record and is ignored.
                    viewModel.optionalMap.remove(bean.instrCode)
                    viewModel.deleteLocalOptionalDao(bean)
                }
            }
        }
    }

}
