/*
 * Pick the localized image for each of the three open-account slots from the current language
 * config. The config is read on every call, so a language switch takes effect on the next rebind.
 */
@file:JvmName("TradeOpenAccountFragmentKt")

package com.cyvavan.trade.ui.fragment

import com.cyvavan.R
import com.cyvavan.base.utils.LanguageUtil2

// 语言配置：0 简体中文，1 繁体中文，其他为英文
internal fun getBannerDrawable() =
    when (LanguageUtil2.getCurrentConfig()) {
        0 -> {
            R.drawable.ic_open_account_banner_zh_mainland
        }

        1 -> {
            R.drawable.ic_open_account_banner_tw_mainland
        }

        else -> {
            R.drawable.ic_open_account_banner_en
        }
    }

/**
 * Middle slot image, chosen the same three-way way as the top banner.
 */
internal fun getInfoDrawable() =
    when (LanguageUtil2.getCurrentConfig()) {
        0 -> {
            R.drawable.ic_open_account_info_zh_mainland
        }

        1 -> {
            R.drawable.ic_open_account_info_tw_mainland
        }

        else -> {
            R.drawable.ic_open_account_info_en
        }
    }

/**
 * Bottom slot image, also used by setDrawable for any unknown part.
 */
internal fun getPrepareDrawable() =
    when (LanguageUtil2.getCurrentConfig()) {
        0 -> {
            R.drawable.ic_open_account_prepare_zh_mainland
        }

        1 -> {
            R.drawable.ic_open_account_prepare_tw_mainland
        }

        else -> {
            R.drawable.ic_open_account_prepare_en
        }
    }
