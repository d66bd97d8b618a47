/*
 * Wires a web page's title bar to a JavaScript-supplied configuration: back and close buttons,
 * plus up to two right-hand buttons shown as text or as a base64 image. Each button either runs
 * the native default or calls the JavaScript function named in the configuration through
 * WebViewCallJsUtils. Construction does all the work, and register posts it to the main thread,
 * since it touches views. The instance itself is not kept; it stays alive only through the click
 * listeners it installs.
 */
package com.cyvavan.base.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.cyvavan.base.bean.JsNavCommonFuncBean
import com.cyvavan.base.bean.Right
import com.cyvavan.base.listener.OnAvoidDoubleClickListener
import com.cyvavan.base.ui.BaseWebViewFragment
import com.cyvavan.base.ui.CommonWebViewActivity
import com.cyvavan.base.utils.sensors.SensorsSdkUtil
import com.cyvavan.home.me.activity.HelpCenterActivity
import com.cyvavan.web.interactive.help.WebViewCallJsUtils

/**标题区域help*/
class JsNavFuncHelper(val fragment: BaseWebViewFragment, val activity: Context?, private val bean: JsNavCommonFuncBean){

    companion object {
        /**
         * Posting defers construction to the main looper, so this can be called from the
         * JavaScript bridge thread. The fragment's activity is read only when the posted block
         * runs.
         */
        fun register(fragment: BaseWebViewFragment, bean: JsNavCommonFuncBean) {
            ThreadUtils.getMainHandler().post {
                JsNavFuncHelper(fragment, fragment.activity, bean)
            }
        }
    }

    /**
     * webView and binding are declared above the init block so they are already set when initView
     * runs.
     */
    private val webView = fragment.getWebView()
    private val binding = fragment.getTitleBinding()


    init {
        initView()
    }

    private fun initView(){
        //返回
        val backListener = object : OnAvoidDoubleClickListener() {
            override fun onAvoidDoubleClick(view: View) {
                if (bean.backCallback.isNullOrEmpty()){
                    fragment.resetTitle()
                    if (activity is CommonWebViewActivity) activity.goBack()
                    if (activity is HelpCenterActivity) activity.goBack()
                } else callback(bean.backCallback)
                SensorsSdkUtil.get().addAppClickCustomProperties(view,"return","返回","button",fragment.getTitle())
            }
        }
        backListener.setMinIntervalTime(1000L)
        binding.ivNavBack.setOnClickListener(backListener)
        //关闭
        val closeListener = object : OnAvoidDoubleClickListener() {
            override fun onAvoidDoubleClick(view: View) {
                if (bean.closeCallback.isNullOrEmpty()){
                    fragment.resetTitle()
                    if (activity is CommonWebViewActivity) activity.finish()
                    if (activity is HelpCenterActivity) activity.goBack()
                } else callback(bean.closeCallback)
                SensorsSdkUtil.get().addAppClickCustomProperties(view,"close","关闭","button",fragment.getTitle())
            }
        }
        closeListener.setMinIntervalTime(1000L)
        binding.ivNavClose.setOnClickListener(closeListener)

        //右侧按钮
        val rights = bean.right
        if (!rights.isNullOrEmpty()){
            // A single right button goes into slot 2. With two or more buttons, the first fills
            // slot 1, the second fills slot 2, and any further entries are ignored.
            if (rights.size == 1){
                showRightView(rights[0],true)
                // Both the text view and the image view of a slot get the same callback, because
                // showRightView decides which one is visible.
                val tvRight2Listener = object : OnAvoidDoubleClickListener() {
                    override fun onAvoidDoubleClick(view: View) { callback(rights[0].callback) }
                }
                tvRight2Listener.setMinIntervalTime(1000L)
                binding.tvRight2.setOnClickListener(tvRight2Listener)
                val ivRight2Listener = object : OnAvoidDoubleClickListener() {
                    override fun onAvoidDoubleClick(view: View) { callback(rights[0].callback) }
                }
                ivRight2Listener.setMinIntervalTime(1000L)
                binding.ivRight2.setOnClickListener(ivRight2Listener)
            } else {
                showRightView(rights[0],false)
                val tvRight1Listener = object : OnAvoidDoubleClickListener() {
                    override fun onAvoidDoubleClick(view: View) { callback(rights[0].callback) }
                }
                tvRight1Listener.setMinIntervalTime(1000L)
                binding.tvRight1.setOnClickListener(tvRight1Listener)
                val ivRight1Listener = object : OnAvoidDoubleClickListener() {
                    override fun onAvoidDoubleClick(view: View) { callback(rights[0].callback) }
                }
                ivRight1Listener.setMinIntervalTime(1000L)
                binding.ivRight1.setOnClickListener(ivRight1Listener)

                showRightView(rights[1],true)
                val tvRight2Listener = object : OnAvoidDoubleClickListener() {
                    override fun onAvoidDoubleClick(view: View) { callback(rights[1].callback) }
                }
                tvRight2Listener.setMinIntervalTime(1000L)
                binding.tvRight2.setOnClickListener(tvRight2Listener)
                val ivRight2Listener = object : OnAvoidDoubleClickListener() {
                    override fun onAvoidDoubleClick(view: View) { callback(rights[1].callback) }
                }
                ivRight2Listener.setMinIntervalTime(1000L)
                binding.ivRight2.setOnClickListener(ivRight2Listener)
            }
        }
    }

    /**
     * Sets only the view matching showType and leaves the slot's other view unchanged.
     * "nativeIcon" changes nothing, and an unknown or null type hides both views of the slot.
     */
    private fun showRightView(right: Right,index2: Boolean){
        when(right.showType){
                "text" -> {
                    val tv = if (index2) binding.tvRight2 else binding.tvRight1
                    // A null or empty text hides the view instead of showing a blank label.
                    if (right.text.isNullOrEmpty()){ tv.visibility = View.GONE }
                    else {
                        tv.visibility = View.VISIBLE
                        tv.text = right.text
                    }
                }
                "img" -> {
                    val iv = if (index2) binding.ivRight2 else binding.ivRight1
                    if (right.img.isNullOrEmpty()){ iv.visibility = View.GONE }
                    else {
                        // The view is made visible before decoding, so if decoding fails it stays
                        // visible with whatever image it already had.
                        iv.visibility = View.VISIBLE
                        LogUtils.iTag("tag_h5","img:${right.img}")
                        try {
                            // Only the PNG data-URL prefix is removed. Any other prefix stays in
                            // the string, and decoding it then fails and is caught below.
                            val img = right.img?.removePrefix("data:image/png;base64,") ?: return
                            LogUtils.iTag("tag_h5","img:$img")
                            val decode = Base64.decode(img,Base64.DEFAULT)
                            val bitmap = BitmapFactory.decodeByteArray(decode,0,decode.size)
                            // decodeByteArray returns null for bytes that are not an image, so the
                            // method returns here without setting a bitmap.
                            bitmap?: return
                            iv.setImageBitmap(bitmap)
                        }catch (e: Exception){
                            e.printStackTrace()
                        }
                    }
                }
                "nativeIcon" -> {
                }
                else -> {
            val tv = if (index2) binding.tvRight2 else binding.tvRight1
            val iv = if (index2) binding.ivRight2 else binding.ivRight1
            tv.visibility = View.GONE
            iv.visibility = View.GONE
                }
        }
    }

    /**
     * Null and empty names are both ignored. Otherwise the name is handed as is to quickCallJs on
     * this fragment's web view.
     */
    private fun callback(funcName: String?){
        funcName?:return
        if (funcName.isNotEmpty()){
            LogUtils.dTag("tag_h5","执行H5 $funcName 回调方法")
            WebViewCallJsUtils.quickCallJs(webView,funcName)
        }
    }
}
