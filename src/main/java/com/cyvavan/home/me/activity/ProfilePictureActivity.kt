/*
 * Shows the signed-in user's profile picture under a dark status bar. When there is no user or the
 * user has no photo URL, it shows a default image. Otherwise it uses the locally saved
 * head-portrait file if that file decodes as an image, and only if it doesn't does Glide load the
 * URL, falling back to the default image on failure. processBeforeCreate sets up the skin factory,
 * the bar colors and, when needRegisterBus is set, bus registration before the layout is inflated.
 */
package com.cyvavan.home.me.activity

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.cyvavan.R
import com.cyvavan.base.ui.XActivity
import com.cyvavan.databinding.ActivityProfilePictureBinding
import com.cyvavan.home.ui.helper.AccountUtil
import com.wind.me.xskinloader.SkinInflaterFactory
import com.wind.me.xskinloader.SkinManager
import com.wind.me.xskinloader.util.StatusBarUtil

class ProfilePictureActivity : XActivity<ActivityProfilePictureBinding>() {

    /**
     * The skin factory is set here, before the content view is inflated, and the navigation bar
     * gets its skin color.
     */
    override fun processBeforeCreate() {
        val activity: Activity = this
        SkinInflaterFactory.setFactory(activity)
        StatusBarUtil.setDarkMode(activity)
        StatusBarUtil.setColorNoTranslucent(activity, ColorUtils.getColor(R.color.color_1B1D28))
        if (needRegisterBus) {
            BusUtils.register(this)
        }
        window.navigationBarColor = SkinManager.get().getColor(context, R.color.color_bg)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_profile_picture
    }

    override fun init() {
        super.init()
        binding.ivNavBack.setOnClickListener { finish() }
        val user = AccountUtil.getUser()
        if (user == null) {
            binding.imgHeadPortrait.setImageResource(R.drawable.no_login_img)
            return
        }
        val url = user.displayPhoto
        if (TextUtils.isEmpty(url)) {
            binding.imgHeadPortrait.setImageResource(R.drawable.no_login_img)
            return
        }
        // The saved file is preferred over the network, but only when it both decodes to a bitmap
        // and is recognized as an image.
        val bitmap: Bitmap? = ImageUtils.getBitmap(AccountUtil.getUserHeadPortraitPath())
        if (bitmap != null && ImageUtils.isImage(AccountUtil.getUserHeadPortraitPath())) {
            binding.imgHeadPortrait.setImageBitmap(bitmap)
            return
        }
        // DiskCacheStrategy.ALL keeps the downloaded image in Glide's disk cache for later loads.
        Glide.with(context).asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(object : BitmapImageViewTarget(binding.imgHeadPortrait) {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        LogUtils.e("头像加载失败,使用默认图片")
                        binding.imgHeadPortrait.setImageResource(R.drawable.no_login_img)
                    }

                    // A null bitmap leaves whatever image the view already shows.
                    override fun setResource(resource: Bitmap?) {
                        resource?.run {
                            binding.imgHeadPortrait.setImageBitmap(this)
                        }
                    }
                })
    }

}
