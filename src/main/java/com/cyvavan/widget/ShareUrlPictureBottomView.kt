/*
 * Builds the bottom panel of a share popup that shares either a link or a picture, depending on
 * the bean passed to setData. setData stores the share content, the callback and the owning popup,
 * and relabels the first action as copy link or save picture. It then builds the platform list and
 * click listeners, so it must run before any click. A platform tap tracks the share and either
 * reports the link through the popup's informationCenterModel before sharing it, or shares the
 * picture file directly. The copy/save and more actions copy, save or hand the content to the
 * system share sheet, then dismiss the popup.
 */
package com.cyvavan.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import cn.sharesdk.dingding.friends.Dingding
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.tencent.qzone.QZone
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvavan.R
import com.cyvavan.base.listener.OnAdapterItemClickListener
import com.cyvavan.base.ui.CyvavanApplication
import com.cyvavan.base.utils.SaveImageUtil
import com.cyvavan.base.utils.ShareUtil
import com.cyvavan.base.utils.sensors.SensorsShare
import com.cyvavan.databinding.ItemShareUrlPictureBottomViewBinding
import com.cyvavan.home.bean.ShareUrlPictureBottomBean
import com.cyvavan.home.ui.adapter.ShareAdapter
import com.cyvavan.home.ui.helper.ShareStarter
import com.cyvavan.trade.utils.SystemShareUtils
import com.cyvavan.web.bean.ShareParamBean
import com.cyvavan.widget.popupwindow.ShareUrlPicturePopWindow
import com.selnerex.common.utils.MToast
import com.google.gson.JsonObject
import com.wind.me.xskinloader.SkinManager
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 说明：仿微信链接分享和图片分享分享弹出的view
 */

class ShareUrlPictureBottomView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Inflated in init with attachToRoot true, so the layout's views become children of this
     * vertical LinearLayout.
     */
    private val binding: ItemShareUrlPictureBottomViewBinding

    // 分享内容 ， 可以是链接和图片
    private var shareParamBean: ShareParamBean? = null

    // 是否是分享链接
    private var isShareLink: Boolean = true

    /**
     * Assigned only in setData, and reading it earlier throws
     * UninitializedPropertyAccessException. The click handlers avoid this because setData installs
     * them after assigning it.
     */
    lateinit var shareUrlPicturePopWindow: ShareUrlPicturePopWindow
    var shareChannelCallback: ShareStarter.ShareChannelCallback? = null

    init {
        orientation = VERTICAL
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_share_url_picture_bottom_view,
            this,
            true
        )
    }

    /**
     * Callers pass the popup that hosts this view; the handlers use its dismissBg and
     * informationCenterModel.
     */
    fun setData(shareUrlPictureBottomBean: ShareUrlPictureBottomBean, sharePopWindow: ShareUrlPicturePopWindow) {
        isShareLink = shareUrlPictureBottomBean.isShareLink
        shareParamBean = shareUrlPictureBottomBean.shareParamBean
        shareChannelCallback = shareUrlPictureBottomBean.shareChannelCallback
        shareUrlPicturePopWindow = sharePopWindow

        if (isShareLink) {
            setShareLinkView()
        } else {
            setSharePictureView()
        }

        // Each call to setData builds a fresh ShareAdapter and re-applies the click handlers,
        // replacing those from an earlier call.
        initShareAdapter()

        initListener()
    }

    private fun setShareLinkView() {
        SkinManager.get().setImageDrawable(binding.ivShareCopyLink, R.drawable.ic_share_copy_link)
        binding.tvShareCopyLink.text = StringUtils.getString(R.string.copy_link)
    }

    private fun setSharePictureView() {
        SkinManager.get().setImageDrawable(binding.ivShareCopyLink, R.drawable.ic_share_save_picture)
        binding.tvShareCopyLink.text = StringUtils.getString(R.string.share_save_local)
    }

    private fun initShareAdapter() {
        val shareAdapter = ShareAdapter(0)
        binding.rvShare.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvShare.setHasFixedSize(true)
        binding.rvShare.adapter = shareAdapter
        shareAdapter.setOnItemClickListener(object : OnAdapterItemClickListener() {
            override fun onAvoidDoubleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Maps the row position to a ShareSDK platform name, so this order must match the
                // item order ShareAdapter shows. Any position past 5 yields an empty name.
                val platform = when (position) {
                    0 -> Wechat.NAME
                    1 -> WechatMoments.NAME
                    2 -> SinaWeibo.NAME
                    3 -> QQ.NAME
                    4 -> QZone.NAME
                    5 -> Dingding.NAME
                    else -> ""
                }
                // Without share content, a platform tap does nothing.
                if (shareParamBean != null) {
                    if (isShareLink) {
                        // 添加分享链接
                        shareParamBean?.let { bean ->
                            val url = SystemShareUtils.appendShareUrl(bean.url, platform, 0)
                            // The tracked url is the one returned by appendShareUrl for this
                            // platform, the same value sent in the JSON below.
                            SensorsShare.trackShareEv(
                                bean.contentType,
                                bean.title,
                                url,
                                SensorsShare.getPlatformName(platform),
                                "链接分享"
                            )

                            val jsonObject = JsonObject()
                            jsonObject.addProperty("content", bean.content)
                            jsonObject.addProperty("imageUrl", bean.imageUrl)
                            jsonObject.addProperty("title", bean.title)
                            jsonObject.addProperty("url", url)

                            // The share starts from either onNext or onError, so a failed report
                            // still shares. If the observable completes without emitting,
                            // onComplete does nothing and no share happens. The returned
                            // Disposable is not kept.
                            shareUrlPicturePopWindow.informationCenterModel.addContentShare(jsonObject.toString())
                                .subscribe(object : Observer<Any> {
                                    override fun onSubscribe(d: Disposable) {
                                    }

                                    override fun onNext(t: Any) {
                                        ShareUtil.shareExplicitPlatformUrl(platform, bean, shareChannelCallback)
                                    }

                                    override fun onError(e: Throwable) {
                                        ShareUtil.shareExplicitPlatformUrl(platform, bean, shareChannelCallback)
                                    }

                                    override fun onComplete() {
                                    }
                                })
                        }

                    } else {
                        shareParamBean?.let {
                            SensorsShare.trackShareEv(
                                it.contentType,
                                it.title,
                                "",
                                SensorsShare.getPlatformName(platform),
                                "图片分享"
                            )
                            // Picture sharing sends the saved file path rather than the bitmap,
                            // and skips the content report that link sharing makes.
                            ShareUtil.shareExplicitPlatformPicture(platform, it.filePath, shareChannelCallback)
                        }
                    }
                }

            }
        })
    }

    /**
     * Each of the two views ignores repeat taps that come within 800 ms of its last accepted tap.
     */
    private fun initListener() {
        // 复制链接（或保存图片）与更多分享
        ClickUtils.applySingleDebouncing(arrayOf<View>(binding.llShareCopyLink, binding.llShareMore), 800L) { view ->
            when (view.id) {
                // The same button copies the url for links or saves the bitmap for pictures,
                // matching the label set by setShareLinkView or setSharePictureView.
                R.id.ll_share_copy_link -> {
                    if (shareParamBean != null) {
                        if (isShareLink) {
                            // The url is copied without the platform parameters that
                            // appendShareUrl adds.
                            SystemShareUtils.copyLinkClipboard(shareParamBean!!.url)
                            MToast.makeLong(CyvavanApplication.getContext().getString(R.string.link_copy))
                            shareUrlPicturePopWindow.dismissBg()
                        } else {
                            shareParamBean?.let {
                                SensorsShare.trackShareEv(
                                    it.contentType,
                                    it.title,
                                    "",
                                    "保存图片",
                                    "图片分享"
                                )
                            }
                            //保存到本地
                            saveLocal()
                            // The popup closes right after saveLocal returns, even when saving
                            // failed and only a toast was shown.
                            shareUrlPicturePopWindow.dismissBg()
                        }
                    }
                }

                R.id.ll_share_more -> {
                    if (shareParamBean != null) {
                        if (isShareLink) {
                            // The url tagged with SystemShare goes only into the JSON payload;
                            // shareUrl also receives the title and the untagged url separately.
                            val url = SystemShareUtils.appendShareUrl(
                                shareParamBean!!.url,
                                "SystemShare",
                                0
                            )

                            val jsonObject = JsonObject()
                            jsonObject.addProperty("content", shareParamBean?.content)
                            jsonObject.addProperty("imageUrl", shareParamBean?.imageUrl)
                            jsonObject.addProperty("title", shareParamBean?.title)
                            jsonObject.addProperty("url", url)

                            // Casting context to Activity requires this view to be inflated with
                            // an Activity context. Any other context throws ClassCastException
                            // here and at shareImage.
                            SystemShareUtils.shareUrl(
                                context as Activity,
                                shareParamBean!!.title,
                                shareParamBean!!.url,
                                jsonObject.toString(),
                                shareUrlPicturePopWindow.informationCenterModel
                            )
                        } else {
                            SystemShareUtils.shareImage(
                                context as Activity,
                                shareParamBean!!.bitmap
                            )
                        }
                        // Reached for both link and picture, so the popup closes once the system
                        // share call returns.
                        shareUrlPicturePopWindow.dismissBg()
                    }
                }
            }
        }
    }

    private fun saveLocal() {
        // Any exception from saving is printed and reported to the user with a toast.
        try {
            shareParamBean?.let {
                // A null shareParamBean makes this a no-op with no toast; the second argument is
                // passed as null.
                SaveImageUtil.saveBitmapToLocal(it.bitmap, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            MToast.makeLong("保存失败")
        }
    }
}
