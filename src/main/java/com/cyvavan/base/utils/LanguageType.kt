package com.cyvavan.base.utils

/** The app's languages: simplified Chinese, traditional Chinese and English. */
enum class LanguageType {
    ZH_CN, ZH_TW, EN
}
