/*
 * Lets the user choose between two US-quote display formats, a decimal one and a thirty-binary
 * one, and keeps that choice. On start, the boolean saved under key_us_quote_format_is_decimal
 * decides which of the two checkmarks is shown. Tapping a row swaps the checkmarks, writes the
 * boolean back to MMKV and pushes the same value into the app-scoped ShareViewModel, so other
 * screens observing it can react. shareViewModel is lateinit and is only assigned in
 * initViewModel, so that must run before any row can be tapped.
 */
package com.cyvavan.home.me.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.cyvavan.R
import com.cyvavan.base.ui.XActivity
import com.cyvavan.base.utils.MMKVUtils
import com.cyvavan.base.viewmodel.ShareViewModel
import com.cyvavan.databinding.ActivityUsQuoteFormatBinding

/**
 * 美股报价展示
 */
class USQuoteFormatActivity : XActivity<ActivityUsQuoteFormatBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    USQuoteFormatActivity::class.java
                )
            )
        }
    }

    private lateinit var shareViewModel: ShareViewModel

    override fun initViewModel() {
        shareViewModel = getAppViewModel(ShareViewModel::class.java)
    }

    override fun init() {
        initView()
        initListener()
    }

    private fun initView() {
        binding.includeCommonTitle.tvNavTitle.text = StringUtils.getString(R.string.us_quote_format)

        // The default is false, so a user who has never picked a format sees the thirty-binary row
        // marked.
        val isDecimal = MMKVUtils.getBoolean("key_us_quote_format_is_decimal", false)
        if (isDecimal) {
            binding.ivUsQuoteFormatDecimal.visibility = View.VISIBLE
        } else {
            binding.ivUsQuoteFormatThirtyBinary.visibility = View.VISIBLE
        }
    }

    /**
     * 监听
     */
    private fun initListener() {
        // One handler serves the back arrow and both rows. Repeat taps on a view within 800 ms are
        // dropped, so a quick double tap does not save and publish twice.
        ClickUtils.applySingleDebouncing(
            arrayOf<View>(
                binding.includeCommonTitle.ivNavBack,
                binding.rlUsQuoteFormatDecimal,
                binding.rlUsQuoteFormatThirtyBinary
            ), 800
        ) {
            when (it.id) {
                R.id.iv_nav_back -> {
                    finish()
                }

                R.id.rl_us_quote_format_decimal -> {
                    binding.ivUsQuoteFormatDecimal.visibility = View.VISIBLE
                    binding.ivUsQuoteFormatThirtyBinary.visibility = View.GONE
                    // Saving to MMKV is what initView reads on the next launch. The ShareViewModel
                    // update reaches screens that are already open.
                    MMKVUtils.putBoolean("key_us_quote_format_is_decimal", true)
                    shareViewModel.mUsQuoteFormatDecimal.setValue(true)
                }

                R.id.rl_us_quote_format_thirty_binary -> {
                    binding.ivUsQuoteFormatThirtyBinary.visibility = View.VISIBLE
                    binding.ivUsQuoteFormatDecimal.visibility = View.GONE
                    MMKVUtils.putBoolean("key_us_quote_format_is_decimal", false)
                    shareViewModel.mUsQuoteFormatDecimal.setValue(false)
                }
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_us_quote_format
    }
}
