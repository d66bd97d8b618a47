/*
 * Keeps the app's own language choice as an integer under the LANGUAGE_MODE preference (0
 * simplified Chinese, 1 traditional Chinese, 2 English) and applies it to contexts. On first
 * access to the object, the init block reads the system locale and classifies it into a
 * LanguageType. While KEY_AGREE_AGREEMENT is not true, that classification also overwrites the
 * stored mode. getCurrentConfig reads the stored mode, falling back to the system-derived value,
 * and getCurrentLocale turns it into the Locale that switchLanguage and applyLanguage install.
 */
package com.cyvavan.base.utils

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import android.text.TextUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.Utils
import com.cyvavan.base.ui.CyvavanApplication
import java.util.Locale

/**
 * @description: app自身语言管理
 */
object LanguageUtil2 {
    /**
     * Runs once per process, on first access to the object, so systemLanguageType is set before
     * any getter reads it; the lateinit property has no initializer that could overwrite it
     * afterwards.
     */
    init {
        analysisSystemLanguage()
    }

    lateinit var systemLanguageType: LanguageType

    /**
     * 分析系统语言类型，是：简体中文，繁体中文，或者英语
     */
    fun analysisSystemLanguage() {
        // On API 24+ the first entry of the locale list is the user's top preference; older
        // versions expose a single locale.
        val systemLocal =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Utils.getApp().resources.configuration.locales[0] else Utils.getApp()
                .resources.configuration.locale


        val language = systemLocal.language
        val country = systemLocal.country
        val script = systemLocal.script

        LogUtils.iTag("tag_language", "language:$language region:$country script:$script")

        // Worked cases: zh with script Hant gives ZH_TW, zh with no script and country HK gives
        // ZH_TW, zh-CN gives ZH_CN; every language other than zh yields ZH_CN.
        systemLanguageType = when (language) {

            "en" -> {//英语
                LanguageType.ZH_CN
            }

            "zh" -> {//汉语
                if (TextUtils.isEmpty(script)) {
                    if (country == "CN") LanguageType.ZH_CN else LanguageType.ZH_TW
                } else {
                    if (script == "Hans") LanguageType.ZH_CN else LanguageType.ZH_TW
                }
            }


            else -> {//默认
                LanguageType.ZH_CN
            }
        }
        // Before the agreement flag is set, each process start rewrites the stored mode from the
        // system language; after it is set, the stored value is left alone.
        if (!SPStaticUtils.getBoolean("KEY_AGREE_AGREEMENT", false)) {
            SPStaticUtils.put("LANGUAGE_MODE", transSettingConfig(systemLanguageType))
        }
    }

    /**
     * 切换语言
     */
    fun switchLanguage() {
        // The locale comes from the stored mode at call time, so LANGUAGE_MODE must be written
        // before this is called.
        LanguageUtils.applyLanguage(getCurrentLocale(), true)
    }

    /**
     * 当前的语言配置
     */
    fun getCurrentConfig(): Int {
        // The fallback applies only when no LANGUAGE_MODE value has been stored.
        return SPStaticUtils.getInt("LANGUAGE_MODE", transSettingConfig(systemLanguageType))
    }

    /**
     * 是否是简体中文
     */
    fun isZhCn(): Boolean {
        return getCurrentConfig() == 0
    }

    /**
     * 是否是英文
     */
    fun isEn(): Boolean {
        return getCurrentConfig() == 2
    }

    /**
     * 是否是中文繁体
     */
    fun isCnTw(): Boolean {
        return getCurrentConfig() == 1
    }

    /**
     * A stored value outside 0..2 maps to simplified Chinese here, while isZhCn, isCnTw and isEn
     * all return false for it.
     */
    private fun getCurrentLocale(): Locale {
        return when (getCurrentConfig()) {
            0 -> Locale.SIMPLIFIED_CHINESE
            1 -> Locale.TRADITIONAL_CHINESE
            2 -> Locale.ENGLISH
            else -> Locale.SIMPLIFIED_CHINESE
        }
    }

    /**
     * 语言所对应的配置
     */
    private fun transSettingConfig(languageType: LanguageType): Int {
        // The when is exhaustive over the enum, so a new LanguageType will not compile without a
        // case; the numbers must stay in step with getCurrentLocale.
        return when (languageType) {
            LanguageType.ZH_CN -> {
                0
            }
            LanguageType.ZH_TW -> {
                1
            }
            LanguageType.EN -> {
                2
            }
        }
    }

    /**
     * 真实设置
     */
    fun applyLanguage(context: Context): Context {
        // The context's Resources configuration is changed in place, so lookups through these
        // resources see the new locale as well as the returned context.
        val resources = context.resources
        val configuration = resources.configuration
        val currentLocale = getCurrentLocale()
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(currentLocale)
            configuration.setLocales(LocaleList(currentLocale))
            resources.updateConfiguration(configuration, resources.displayMetrics)
            val createConfigurationContext = context.createConfigurationContext(configuration)
            val application = Utils.getApp()
            // The Application's resources are updated too, so strings resolved through
            // Utils.getApp() follow the chosen language even when context is an Activity.
            updateConfiguration(application, currentLocale)
            // Only an Application context hands its configuration context to CyvavanApplication.
            if (context is Application) {
                CyvavanApplication.getApp().setContext(createConfigurationContext)
            }
            createConfigurationContext
        } else {
            configuration.setLocale(currentLocale)
            resources.updateConfiguration(configuration, resources.displayMetrics)
            // Below API 24 the same context is returned, its resources already carrying the
            // locale.
            context
        }
    }

    private fun updateConfiguration(context: Context, destLocal: Locale?) {
        val resources = context.resources
        val config = resources.configuration
        config.setLocale(destLocal)
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    /**
     * Writes the context's simple class name and its first locale's language and country to
     * tag_language, which shows whether a given context picked up the change.
     */
    fun log(context: Context) {
        val configuration = context.resources.configuration

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val locales = configuration.locales
            val locale = locales[0]//第一优先级的地区
            LogUtils.iTag("tag_language", context.javaClass.simpleName + "--->" + locale.language + " " + locale.country)
        } else {
            val locale = configuration.locale
            LogUtils.iTag("tag_language", context.javaClass.simpleName + "--->" + locale.language + " " + locale.country)
        }

    }
}
