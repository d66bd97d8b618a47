/*
 * Shows a checkable list of ForexHistoryTradeTypeBean entries passed in by start, with a
 * select-all checkbox kept in step with the items. Item taps and the select-all row both write
 * isChecked on the same bean objects in mData, and the activity's own isChecked tracks the header
 * checkbox. Confirm returns, under KEY_TRADE_TYPE, only the entries left unchecked. The back arrow
 * finishes without setting a result.
 */
package com.cyvavan.trade.history.ui.activity.forex

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.StringUtils
import com.cyvavan.R
import com.cyvavan.base.ui.XActivity
import com.cyvavan.databinding.ActivityForexHistoryTradeTypeBinding
import com.cyvavan.trade.bean.ForexHistoryTradeTypeBean
import com.cyvavan.trade.history.ui.adapter.forex.ForexHistoryTradeTypeAdapter

import java.io.Serializable

class ForexHistoryTradeTypeActivity : XActivity<ActivityForexHistoryTradeTypeBinding>() {
    /**
     * True only when no bean in mData is unchecked. An empty list leaves it true, because
     * checkSelectAllState clears it only when it finds an unchecked bean.
     */
    private var isChecked: Boolean = true

    override fun getLayoutId(): Int = R.layout.activity_forex_history_trade_type

    private lateinit var mData: List<ForexHistoryTradeTypeBean>
    private lateinit var mAdapter: ForexHistoryTradeTypeAdapter

    /**
     * mData must be set before checkSelectAllState and the adapter read it, so initExtras has to
     * run first.
     */
    override fun init() {
        initExtras()
        initView()
        initAdapter()
        initListener()
    }

    private fun initExtras() {
        // A missing KEY_TRADE_TYPE extra gives null, which fails the cast to the non-null List
        // type.
        @Suppress("UNCHECKED_CAST")
        mData = intent.extras?.getSerializable(KEY_TRADE_TYPE) as List<ForexHistoryTradeTypeBean>
    }

    private fun initAdapter() {
        mAdapter = ForexHistoryTradeTypeAdapter(mData)
        // Turning an item off always clears select-all. Turning one on sets select-all only when a
        // scan finds no other unchecked bean.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mData[position]
            bean.isChecked = !mData[position].isChecked
            mAdapter.notifyItemChanged(position)
            if (mData[position].isChecked) {
                for (bean in mData) {
                    if (!bean.isChecked) {
                        return@setOnItemClickListener
                    }
                }
                binding.checkboxForexHistoryTradeType.isChecked = true
                isChecked = true
            } else {
                binding.checkboxForexHistoryTradeType.isChecked = false
                isChecked = false
            }
        }
        binding.rvForexHistoryTradeType.itemAnimator = null
        binding.rvForexHistoryTradeType.layoutManager = LinearLayoutManager(this)
        binding.rvForexHistoryTradeType.adapter = mAdapter
    }

    private fun initView() {
        binding.includeCommonTitle.tvNavTitle.text = StringUtils.getString(R.string.trading_species)
        checkSelectAllState()
    }

    private fun initListener() {
        //确认按钮
        binding.tvForexHistoryTradeTypeConfirm.setOnClickListener {
            saveDataAndFinish()
        }
        binding.includeCommonTitle.ivNavBack.setOnClickListener {
            finish()
        }
        //全选功能
        binding.llCheckboxForexHistoryTradeType.setOnClickListener {
            // The flipped flag becomes the new value for every bean, so the whole list is rebound
            // rather than single rows.
            isChecked = !isChecked
            if (isChecked) {
                for (bean in mData) {
                    bean.isChecked = true
                }
                binding.checkboxForexHistoryTradeType.isChecked = true
            } else {
                for (bean in mData) {
                    bean.isChecked = false
                }
                binding.checkboxForexHistoryTradeType.isChecked = false
            }
            mAdapter.notifyDataSetChanged()
        }
    }

    private fun checkSelectAllState() {
        for (bean in mData) {
            if (!bean.isChecked) {
                isChecked = false
                break
            }
        }
        binding.checkboxForexHistoryTradeType.isChecked = isChecked
    }

    private fun saveDataAndFinish() {
        // select keeps the beans that match the predicate, so the result holds the unchecked
        // entries and is empty when all are checked.
        val filter = CollectionUtils.select(
                mData
        ) { bean -> !bean.isChecked }
        val intent = Intent()
        val bundle = Bundle()
        bundle.putSerializable(KEY_TRADE_TYPE, filter as Serializable)
        intent.putExtras(bundle)
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {
        const val KEY_TRADE_TYPE = "key_trade_type"
        fun start(
                context: Context,
                fragment: Fragment,
                forexHistoryTradeTypeBeanList: List<ForexHistoryTradeTypeBean>,
                requestCode: Int
        ) {
            val intent = Intent(context, ForexHistoryTradeTypeActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable(KEY_TRADE_TYPE, forexHistoryTradeTypeBeanList as Serializable)
            intent.putExtras(bundle)
            // Launching through the fragment delivers the result to that fragment, tagged with
            // requestCode.
            fragment.startActivityForResult(intent, requestCode, bundle)
        }
    }
}
