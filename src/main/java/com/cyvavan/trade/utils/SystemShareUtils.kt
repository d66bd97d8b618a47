/*
 * Shares content through Android's system chooser, copies links to the clipboard, renders QR codes
 * and builds share URLs. A text share first reports the content through InformationCenterModel and
 * opens the chooser only when the server answers with code 200, sharing the returned data. An
 * image share saves the bitmap to the media store after a storage permission check, requesting the
 * permission when needed, then shares the resulting content URI. The URL builders append pageType
 * or shareChannel and shareType, then shareId for a logged-in, non-guest user, then a lang value
 * taken from the current language config. The object holds no state of its own, and account and
 * language are read on every call.
 */
package com.cyvavan.trade.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils
import com.cyvavan.base.bean.BaseObjectBean
import com.cyvavan.base.http.EnvUrl
import com.cyvavan.base.utils.LanguageUtil2
import com.cyvavan.home.model.InformationCenterModel
import com.cyvavan.home.ui.helper.AccountUtil
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.Calendar
import java.util.Hashtable

import kotlin.jvm.JvmStatic

object SystemShareUtils {

    /**
     * 上报分享内容成功后，通过系统分享文本
     */
    @JvmStatic
    fun shareUrl(
        activity: Activity,
        title: String,
        url: String,
        jsonObject: String,
        informationCenterModel: InformationCenterModel
    ) {
        // Nothing happens until the report request emits; onError, onComplete and onSubscribe are
        // empty, so a failed report shows nothing to the user.
        informationCenterModel.addContentShare(jsonObject)
            .subscribe(object : Observer<BaseObjectBean<String>> {
                override fun onNext(t: BaseObjectBean<String>) {
                    // The shared text is the title, a newline, then t.data from the server
                    // response, not the url argument.
                    if (t.code == 200) {
                        try {
                            val intent = Intent()
                            val content = title
                            intent.action = Intent.ACTION_SEND
                            intent.putExtra(
                                Intent.EXTRA_TEXT,
                                content + "\n" + t.data
                            )
                            intent.type = "text/plain"
                            // Wrapping in createChooser makes the system show the app picker each
                            // time instead of reusing a default app; a failure to start it is only
                            // logged.
                            activity.startActivity(Intent.createChooser(intent, "Share"))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }
            })
    }


    /**
     * 分享图片
     */
    @JvmStatic
    fun shareImage(activity: Activity, bitmap: Bitmap) {
        // If the permission is already granted the share runs at once; otherwise requestPermission
        // shares only from its onGranted callback, and a denial ends the flow silently.
        if (PermissionUtils.isGranted("STORAGE")) {
            realShareImage(activity, bitmap)
        } else {
            requestPermission(activity, bitmap)
        }
    }


    @JvmStatic
    fun realShareImage(activity: Activity, bitmap: Bitmap) {
        try {
            // The bitmap is written into the shared media store, and the returned content URI
            // string is what other apps receive. The title embeds the current time so repeated
            // shares get distinct titles. If insertion fails, the exception from this block is
            // caught and only logged.
            val path = MediaStore.Images.Media.insertImage(
                activity.contentResolver, bitmap, "IMG${Calendar.getInstance().time}",
                null
            )
            val parse = Uri.parse(path)
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_STREAM, parse)
            intent.type = "image/jpeg"
            activity.startActivity(Intent.createChooser(intent, "Share"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 申请SD卡权限
     */
    private fun requestPermission(activity: Activity, bitmap: Bitmap) {
        // Wires the grant callback back to realShareImage with the same activity and bitmap, so
        // the share resumes after the user accepts.
        val request = PermissionUtils.permissionGroup("STORAGE")
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    realShareImage(activity, bitmap)
                }

                override fun onDenied() {
                }
            })
        request.request()

    }


    /**
     * 一键复制链接到粘贴板
     */
    @JvmStatic
    fun copyLinkClipboard(url:String){
        // Uses the application context from Utils, so no Activity is needed. newRawUri stores the
        // link as a URI item rather than plain text.
        val clipboard = Utils.getApp().getSystemService((Context.CLIPBOARD_SERVICE)) as ClipboardManager
        val clip = ClipData.newRawUri("Label", Uri.parse(url))
        clipboard.setPrimaryClip(clip)
    }



    /**
     * 二维码生成
     */
    @JvmStatic
    fun createQRImage(data: String, originWidth: Int, originHeight: Int, logoBitmap: Bitmap?): Bitmap? {
        try {
            //配置参数
            val hints = Hashtable<EncodeHintType, Any>()
            // UTF-8 lets non-ASCII data be encoded.
            hints[EncodeHintType.CHARACTER_SET] = "utf-8"
            //容错级别
            hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
            //设置空白边距的宽度
            hints[EncodeHintType.MARGIN] = 0
            // 图像数据转换，使用了矩阵转换
            val bitMatrix = QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, originWidth, originHeight, hints)
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            val pixels = IntArray(originWidth * originHeight)
            for (y in 0 until originHeight) {
                for (x in 0 until originWidth) {
                    // Pixels are stored row-major at y * width + x. A set module becomes opaque
                    // black (0xff000000), and a clear one becomes -1, which is opaque white
                    // (0xFFFFFFFF).
                    if (bitMatrix[x, y]) pixels[y * originWidth + x] = 0xff000000.toInt() else pixels[y * originWidth + x] = -1
                }
            }
            // 生成二维码图片的格式，使用ARGB_8888
            var bitmap = Bitmap.createBitmap(originWidth, originHeight, Bitmap.Config.ARGB_8888)
            if (bitmap != null) {
                bitmap.setPixels(pixels, 0, originWidth, 0, 0, originWidth, originHeight)
            }
            if (logoBitmap != null) {
                // addLogo may return null, in which case this method returns null too. Any
                // encoding or bitmap exception also ends in null.
                bitmap = addLogo(bitmap, logoBitmap)
            }
            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 去除二维码四周的白边
     */
    private fun deleteWhite(matrix: BitMatrix): BitMatrix {
        // enclosingRectangle gives left, top, width and height of the set modules. The width and
        // height here are one larger than reported, and set modules are copied with their offset
        // removed, so the result starts at the first dark module.
        val rec = matrix.enclosingRectangle
        val resWidth = rec[2] + 1
        val resHeight = rec[3] + 1
        val resMatrix = BitMatrix(resWidth, resHeight)
        resMatrix.clear()
        for (i in 0 until resWidth) {
            for (j in 0 until resHeight) {
                if (matrix.get(rec[0] + i, rec[1] + j)) {
                    resMatrix.set(i, j)
                }
            }
        }
        return resMatrix
    }

    private fun addLogo(src: Bitmap?, logo: Bitmap?): Bitmap? {
        if (src == null) {
            return null
        }
        if (logo == null) {
            return src
        }
        //获取图片的宽高
        val srcWidth = src.width
        val srcHeight = src.height
        val logoWidth = logo.width
        val logoHeight = logo.height
        if (srcWidth == 0 || srcHeight == 0) {
            return null
        }
        return if (logoWidth == 0 || logoHeight == 0) {
            src
        } else {
            //logo大小为二维码整体大小的1/4
            val scaleFactor = srcWidth * 1.0f / 4 / logoWidth
            var bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888)
            try {
                val canvas = Canvas(bitmap)
                canvas.drawBitmap(src, 0f, 0f, null)
                // The canvas is scaled about the bitmap center, and the logo is then drawn
                // centered at native size, so it stays centered after scaling. In the example, the
                // logo is drawn at 100..300 and shrunk around 200 to 150..250, which is 100 px
                // wide.
                canvas.scale(
                    scaleFactor, scaleFactor, (
                            srcWidth / 2).toFloat(), (srcHeight / 2).toFloat()
                )
                canvas.drawBitmap(
                    logo,
                    (srcWidth - logoWidth) / 2f, (srcHeight - logoHeight) / 2f, null
                )
                canvas.save()
                canvas.restore()
            } catch (e: Exception) {
                // On a drawing failure the method returns null rather than the plain QR bitmap.
                bitmap = null
                e.printStackTrace()
            }
            bitmap
        }
    }


    @JvmStatic
    fun createShareRegisterUrl(pageType:String): String {
        // The base URL is joined with "&", so it must already contain a query string.
        var shareUrl=EnvUrl.shareRegisterUrl+"&pageType="+pageType
        // Reading the guest flag and user once into vals lets the null check and the later .no
        // access see the same snapshot.
        val accountUtil = object { val isGuest = AccountUtil.isGuest(); val user = AccountUtil.getUser() }

        if(!accountUtil.isGuest&&accountUtil.user!=null&&!TextUtils.isEmpty(accountUtil.user.no)){
            shareUrl+="&shareId="+accountUtil.user.no
        }

        val config = LanguageUtil2.getCurrentConfig()
        // Config 0, 1 and 2 map to zh-hans, zh-hant and en. Any other value adds no lang
        // parameter.
        when(config){
            0->{
                shareUrl+="&lang=zh-hans"
            }
            1->{
                shareUrl+="&lang=zh-hant"
            }
            2->{
                shareUrl+="&lang=en"
            }
        }
        return shareUrl
    }
    @JvmStatic
    fun createShareH5Url(sourceUrl:String,pageType:String): String {
        var shareUrl:String
        // Chooses "?" or "&" so the result stays a valid query string. For example, "/page" with
        // pageType "1" becomes "/page?pageType=1", while "/page?a=2" becomes
        // "/page?a=2&pageType=1".
        if(sourceUrl.contains("?")){
            shareUrl=sourceUrl+"&"+"pageType="+pageType
        }else{
            shareUrl=sourceUrl+"?"+"pageType="+pageType
        }
        val accountUtil = object { val isGuest = AccountUtil.isGuest(); val user = AccountUtil.getUser() }

        if(!accountUtil.isGuest&&accountUtil.user!=null&&!TextUtils.isEmpty(accountUtil.user.no)){
            shareUrl+="&shareId="+accountUtil.user.no
        }

        // A lang already present in the source URL is kept, so the device language is appended
        // only when none of the three values appears as a substring.
        if(!shareUrl.contains("lang=zh-hans")&&
            !shareUrl.contains("lang=zh-hant")&&
            !shareUrl.contains("lang=en")){
            val config = LanguageUtil2.getCurrentConfig()
            when(config){
                0->{
                    shareUrl+="&lang=zh-hans"
                }
                1->{
                    shareUrl+="&lang=zh-hant"
                }
                2->{
                    shareUrl+="&lang=en"
                }
            }
        }
        return shareUrl
    }




    /**
     * 缩放图片
     *
     * @param bitmap 原图
     * @param scale  比例
     * @return 新的bitmap
     */
    @JvmStatic
    fun scaleBitmap(bitmap: Bitmap, scale: Float): Bitmap {
        val matrix = Matrix()
        matrix.postScale(scale, scale)
        // Both axes get the same factor, and filter = true smooths the result. For example, scale
        // 0.5 turns 200x100 into 100x50.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * 分享页面的所有的url后面需要拼接四个参数
     */
    @JvmStatic
    fun appendShareUrl(sourceUrl:String,shareChannel:String,shareType:Int): String {
        var shareUrl:String
        if(sourceUrl.contains("?")){
            shareUrl=sourceUrl+"&"+"shareChannel="+shareChannel
        }else{
            shareUrl=sourceUrl+"?"+"shareChannel="+shareChannel
        }
        // Parameters end up in the order shareChannel, shareType, optional shareId, then optional
        // lang.
        shareUrl+="&"+"shareType="+shareType
        val accountUtil = object { val isGuest = AccountUtil.isGuest(); val user = AccountUtil.getUser() }

        if(!accountUtil.isGuest&&accountUtil.user!=null&&!TextUtils.isEmpty(accountUtil.user.no)){
            if(!TextUtils.isEmpty(accountUtil.user.no)){
                shareUrl+="&shareId="+accountUtil.user.no
            }

        }

        if(!shareUrl.contains("lang=zh-hans")&&
            !shareUrl.contains("lang=zh-hant")&&
            !shareUrl.contains("lang=en")){
            val config = LanguageUtil2.getCurrentConfig()
            when(config){
                0->{
                    shareUrl+="&lang=zh-hans"
                }
                1->{
                    shareUrl+="&lang=zh-hant"
                }
                2->{
                    shareUrl+="&lang=en"
                }
            }
        }
        return shareUrl
    }
}
