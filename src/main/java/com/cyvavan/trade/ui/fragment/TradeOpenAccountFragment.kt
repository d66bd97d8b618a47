/*
 * Shows the trade tab's open-account page, made of three single-image banners (top, middle and
 * bottom) and one action button whose label and target follow the user's account state. Each
 * banner starts with a local placeholder image. It then takes server content from bannerLiveData
 * by positionType, and falls back to the placeholder when its slot comes back empty. Both queries
 * run from initData, on every onResume and on each network reconnect. A passed audit reloads user
 * info so MainActivity can switch views, while theme and language changes rebind all three
 * adapters so local images are picked again.
 */
package com.cyvavan.trade.ui.fragment

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.cyvavan.R
import com.cyvavan.base.ui.XFragment
import com.cyvavan.base.viewmodel.ShareViewModel
import com.cyvavan.databinding.FragmentTradeOpenAccountBinding
import com.cyvavan.home.bean.NavCatalogBean
import com.cyvavan.home.ui.activity.MainActivity
import com.cyvavan.home.ui.helper.AccountUtil
import com.cyvavan.home.ui.helper.BannerItemHelper
import com.cyvavan.home.ui.helper.JumpHelper
import com.cyvavan.home.viewmodel.LoginViewModel
import com.cyvavan.trade.bean.Activity
import com.cyvavan.trade.bean.TradeOpenAccountEntity
import com.cyvavan.trade.model.LoginStarter
import com.cyvavan.trade.viewmodel.TradeOpenAccountViewModel
import com.cyvavan.web.OpenAccountWebViewActivity
import com.cyvavan.web.interactive.help.WebViewUrlConfig
import com.wind.me.xskinloader.SkinManager
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.util.BannerUtils

class TradeOpenAccountFragment : XFragment<FragmentTradeOpenAccountBinding>() {

    /**
     * Both view models are assigned in initViewModel; the observers, the click handler and the
     * network listener read them, so it must run first.
     */
    lateinit var viewModel: TradeOpenAccountViewModel
    lateinit var loginViewModel: LoginViewModel

    /**
     * Set in uiSetting; the theme and language observers call notifyDataSetChanged on these, so
     * uiSetting has to run before those observers fire.
     */
    lateinit var topAdapter: OpenAccountBanner
    lateinit var middleAdapter: OpenAccountBanner
    lateinit var bottomAdapter: OpenAccountBanner

    /**
     * Latest banner response; it stays null until bannerLiveData first emits, and while null a
     * logged-in click opens the account web page instead of the server button link.
     */
    var tradeOpenAccountEntity: TradeOpenAccountEntity? = null

    companion object {
        @JvmStatic
        fun newInstance(): TradeOpenAccountFragment {
            return TradeOpenAccountFragment()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_trade_open_account

    override fun initArguments() {
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel = getFragmentViewModel(TradeOpenAccountViewModel::class.java)
        loginViewModel = getFragmentViewModel(LoginViewModel::class.java)
    }

    override fun uiSetting() {
        val topDatas = ArrayList<Activity>()
        // Placeholder so the slot shows a local image before the server answers; its positionType
        // tag, not the stored drawable id, later decides the image in setDrawable.
        topDatas.add(Activity("", "", "", "", "", "", "", getBannerDrawable(), "OPEN_ACC_UP"))
        topAdapter = OpenAccountBanner(topDatas)
        binding.bannerTradeOpenAccount.setCurrentItem(0)
        binding.bannerTradeOpenAccount.setAdapter(topAdapter)
        binding.bannerTradeOpenAccount.setIndicator(CircleIndicator(mActivity))

        val middleDatas = ArrayList<Activity>()
        middleDatas.add(Activity("", "", "", "", "", "", "", getInfoDrawable(), "OPEN_ACC_MIDDLE"))
        middleAdapter = OpenAccountBanner(middleDatas)
        binding.middleTradeOpenAccount.setAdapter(middleAdapter)
        binding.middleTradeOpenAccount.setIndicator(CircleIndicator(mActivity))

        val bottomDatas = ArrayList<Activity>()
        bottomDatas.add(Activity("", "", "", "", "", "", "", getPrepareDrawable(), "OPEN_ACC_DOWN"))
        bottomAdapter = OpenAccountBanner(bottomDatas)
        binding.bottomTradeOpenAccount.setAdapter(bottomAdapter)
        binding.bottomTradeOpenAccount.setIndicator(CircleIndicator(mActivity))

        binding.btnTradeOpenAccount.setOnClickListener {
            //游客身份先登录
            if (AccountUtil.isGuest()) {
                LoginStarter.create(mActivity, "开户首页")
                    .startLogin(0, object: LoginStarter.LoginCallback {
                        override fun onFail() {
                        }

                        override fun onSuccess() {
                        }
                    })
            } else {
                //如果用户登录，则跳转按钮链接
                val entity = tradeOpenAccountEntity
                if (entity != null) {
                    val button = entity.button
                    val bean = NavCatalogBean.CatalogListBean.NavigationListBean()
                    // If the response carries no button, the click does nothing at all.
                    button?.let {
                        // Copies the button fields into a navigation bean so JumpHelper can route
                        // it like a catalog entry; the two sensor fields tag the source module and
                        // page.
                        bean.apply {
                            judgmentAccount = it.judgmentAccount
                            judgmentSign = it.judgmentSign
                            jumpType = it.jumpType
                            navigationContentCode = it.navigationContentCode
                            navigationContentName = it.navigationContentName
                            navigationUri = it.navigationUri
                            pictureUri = it.pictureUri
                            titleDispaly = it.titleDispaly
                            sensorSourceModule = "交易"
                            sensorSourcePage = "立即开户"
                        }
                        JumpHelper.jump(mActivity, bean)
                    }
                } else {
                    val url = WebViewUrlConfig.getUrl(WebViewUrlConfig.ACCOUNT_URL)
                    OpenAccountWebViewActivity.startActivity(activity, url, OpenAccountWebViewActivity::class.java, "交易", "立即开户")
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        //初始化监听者
        initObserver()
        //网络请求
        viewModel.queryImageDatas()
        // Two independent requests; their results arrive through bannerLiveData and
        // accountStatusLiveData, which initObserver has already subscribed to.
        viewModel.queryOpenAccountStatus()
    }

    override fun onResume() {
        super.onResume()
        // Registered on each resume and removed in onStop, so reconnect refreshes only run while
        // the page is started.
        NetworkUtils.registerNetworkStatusChangedListener(netListener)
        viewModel.queryImageDatas()
        viewModel.queryOpenAccountStatus()
    }

    override fun onStop() {
        super.onStop()
        NetworkUtils.unregisterNetworkStatusChangedListener(netListener)
    }

    //网络恢复连接时刷新页面状态
    val netListener: NetworkUtils.OnNetworkStatusChangedListener =
        object : NetworkUtils.OnNetworkStatusChangedListener {
            override fun onDisconnected() {
            }

            // On reconnect, reruns both queries so a page first loaded offline catches up; a
            // disconnect needs no action.
            override fun onConnected(networkType: NetworkUtils.NetworkType) {
                viewModel.queryImageDatas()
                viewModel.queryOpenAccountStatus()
            }
        }


    //初始化监听者
    private fun initObserver() {
        // 夜间模式切换时的背景图更新
        val sharedViewModel = appViewModelProvider.get(ShareViewModel::class.java)
        sharedViewModel.mIsNightThemeLiveData.observe(this) {
            // Rebinding re-runs onBindView, which resolves the local image again for the current
            // theme and language.
            topAdapter.notifyDataSetChanged()
            middleAdapter.notifyDataSetChanged()
            bottomAdapter.notifyDataSetChanged()
        }

        // 语言切换时的背景图更新
        sharedViewModel.mLanguageLiveData.observe(this) {
            topAdapter.notifyDataSetChanged()
            middleAdapter.notifyDataSetChanged()
            bottomAdapter.notifyDataSetChanged()
        }

        viewModel.bannerLiveData.observe(this) {
            // Each group updates only the slot whose positionType matches; unknown types are
            // ignored, and slots missing from the response keep their previous data.
            it.banner.forEach { banner ->
                if (banner.positionType == "OPEN_ACC_UP") {
                    binding.bannerTradeOpenAccount.setDatas(banner.activitys)
                    // An empty list would leave the slot blank, so one placeholder replaces it;
                    // for example OPEN_ACC_UP with zero activitys shows the localized top banner
                    // image.
                    if (banner.activitys.isEmpty()) {
                        val fallBack = ArrayList<Activity>()
                        fallBack.add(Activity("", "", "", "", "", "", "", getBannerDrawable(), "OPEN_ACC_UP"))
                        binding.bannerTradeOpenAccount.setDatas(fallBack)
                    }
                } else if (banner.positionType == "OPEN_ACC_DOWN") {
                    binding.bottomTradeOpenAccount.setDatas(banner.activitys)
                    if (banner.activitys.isEmpty()) {
                        val fallBack = ArrayList<Activity>()
                        fallBack.add(Activity("", "", "", "", "", "", "", getPrepareDrawable(), "OPEN_ACC_DOWN"))
                        binding.bottomTradeOpenAccount.setDatas(fallBack)
                    }
                } else if (banner.positionType == "OPEN_ACC_MIDDLE") {
                    binding.middleTradeOpenAccount.setDatas(banner.activitys)
                    if (banner.activitys.isEmpty()) {
                        val fallBack = ArrayList<Activity>()
                        fallBack.add(Activity("", "", "", "", "", "", "", getInfoDrawable(), "OPEN_ACC_MIDDLE"))
                        binding.middleTradeOpenAccount.setDatas(fallBack)
                    }
                }
            }
            // Stored after the banners are applied; the button click reads its button field.
            tradeOpenAccountEntity = it
        }

        viewModel.accountStatusLiveData.observe(this) {
            // Guests always get the default label, whatever status came back.
            if (AccountUtil.isGuest()) {
                binding.btnTradeOpenAccount.setText(R.string.open_account_immediately)
            } else {
                // Null data or an unrecognized status falls to else and shows the default label.
                when (it.data?.auditStatus) {
                    "toAudit" -> {
                        binding.btnTradeOpenAccount.setText(R.string.under_review)
                    }
                    "rejected" -> {
                        binding.btnTradeOpenAccount.setText(R.string.audit_not_yet_passed)
                    }
                    "passed" -> {
                        // Passed sets no label; it refreshes user info, and the isUserInfoData
                        // observer then asks MainActivity to choose between the open-account and
                        // trade views.
                        loginViewModel.getUserInfoToBusiness()
                    }
                    "start" -> {
                        binding.btnTradeOpenAccount.setText(R.string.continue_account_open)
                    }
                    else -> {
                        binding.btnTradeOpenAccount.setText(R.string.open_account_immediately)
                    }
                }
            }
        }

        loginViewModel.isUserInfoData.observe(this) {
            //更新 用户信息数据成功 后，刷新交易页面
            (mActivity as MainActivity).showOpenAccountOrTradeView()
        }
    }

    /**
     * One adapter class serves all three banners; each entry is drawn either from a local image
     * chosen by positionType or from its picturesUri.
     */
    class OpenAccountBanner(data: List<Activity>) : BannerAdapter<Activity, OpenAccountBannerViewHolder>(data) {
        override fun onBindView(holder: OpenAccountBannerViewHolder, data: Activity, position: Int, size: Int) {
            // A nonzero redId marks a local image; setDrawable picks by positionType rather than
            // the stored id, so the image follows the language in force at bind time.
            if (data.redId != 0) {
                holder.image.scaleType = ImageView.ScaleType.CENTER_CROP
                setDrawable(holder.image, data.positionType)
            } else {
                // Remote image, center-cropped; if loading fails, the simplified Chinese top
                // banner is shown whatever the slot or language.
                Glide.with(holder.image.context)
                    .asBitmap()
                    .error(R.drawable.ic_open_account_banner_zh_mainland)
                    .transform(CenterCrop())
                    .load(data.picturesUri)
                    .into(holder.image)
            }
            holder.image.setOnClickListener {
                // When BannerItemHelper returns null for the entry, the tap does nothing.
                val bean = BannerItemHelper.getBannerItemBean(data)
                bean?.let {
                    // Takes the top activity rather than the holder's context to get the
                    // FragmentActivity the jump needs.
                    BannerItemHelper.jump(ActivityUtils.getTopActivity() as FragmentActivity, it)
                }
            }
        }

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): OpenAccountBannerViewHolder {
            val view = BannerUtils.getView(parent, R.layout.banner_trade_open_account)
            return OpenAccountBannerViewHolder(view)
        }

        /**
         * Any part other than the top or middle tag, null included, gets the bottom image.
         */
        private fun setDrawable(imageView: ImageView, part: String?) {
            if (part == "OPEN_ACC_UP") {
                SkinManager.get().setImageDrawable(imageView, getBannerDrawable())
            } else if (part == "OPEN_ACC_MIDDLE") {
                SkinManager.get().setImageDrawable(imageView, getInfoDrawable())
            } else {
                SkinManager.get().setImageDrawable(imageView, getPrepareDrawable())
            }
        }
    }
}
