/*
 * Hosts a RotationFragment under a title bar with search, plus two closable banners: one for the
 * Hong Kong quote permission and one for a CBBC risk notice. init() builds the title, then the
 * banners, then the fragment, then the debounced title clicks. changeMarketUrl() recomputes the
 * permission banner from the current HK_STOCK right and tells the fragment to refresh its
 * permission symbol and resubscribe its stock and warrant/CBBC snapshots. The search icon opens
 * RotationSearchActivity for a result. onActivityResult hands the chosen ContractBean to the
 * fragment.
 */
package com.cyvavan.market.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.cyvavan.R
import com.cyvavan.base.ui.CommonWebViewActivity
import com.cyvavan.base.ui.XActivity
import com.cyvavan.base.utils.Constants
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.databinding.ActivityRotationCenterBinding
import com.cyvavan.home.ui.helper.AccountUtil
import com.cyvavan.market.ui.fragment.RotationFragment
import com.cyvavan.market.ui.fragment.RotationSearchActivity
import com.cyvavan.market.utils.hideSoftInput
import com.cyvavan.web.BusinessWebActivity
import com.cyvavan.web.EdWebViewActivity
import com.cyvavan.web.interactive.help.WebViewUrlConfig
import com.cyvavan.widget.dialog.BasicTipDialog
import com.cyvavan.widget.dialog.CyvavanLoginDialog
import com.cyvavan.widget.dialog.OpenAccountDialog
import cyvavan.quote.SubQuoteMsgType

class RotationCenterActivity : XActivity<ActivityRotationCenterBinding>() {

    /**
     * Set only by initFragment(). changeMarketUrl() and onActivityResult() dereference it, so they
     * must not run before init().
     */
    private lateinit var mRotationFragment: RotationFragment

    override fun getNeedRegisterBus(): Boolean {
        return true
    }

    override fun onStart() {
        super.onStart()
        // Runs every time the screen becomes visible again, for example after returning from the
        // search screen, so the keyboard does not stay open.
        hideSoftInput(this)
    }

    /**
     * Calls initMarquee() again, which sets the banner text, colour and click listeners from
     * scratch. setOnClickListener replaces the earlier listeners instead of adding new ones.
     */
    fun changeMarketUrl() {
        initMarquee()
        mRotationFragment.setPermissionSymbol()
        mRotationFragment.subscribeRCStockSnapshot()
        mRotationFragment.warrantCBBCFragment.subscribeRotationSnapshot()
    }

    companion object {
        const val KEY_SEARCH_RESULT = "key_search_result"
        /**
         * Passed to RotationSearchActivity.start() and checked in onActivityResult(), so the two
         * must match.
         */
        const val REQUEST_CODE_ROTATION_SEARCH = 1

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, RotationCenterActivity::class.java))
        }
    }

    override fun init() {
        initView()
        initMarquee()
        initFragment()
        initListener()
    }

    private fun initFragment() {
        mRotationFragment = RotationFragment.newInstance("RotationCenterActivity")
        // commitNow runs the transaction at once, so mRotationFragment is attached as soon as
        // init() returns. AllowingStateLoss means no exception is raised if the state has already
        // been saved.
        supportFragmentManager.beginTransaction().add(R.id.fl_rotation_center, mRotationFragment)
            .commitNowAllowingStateLoss()
    }

    private fun initView() {
        binding.includeCommonTitle.ivNavSearch.visibility = View.VISIBLE
        binding.includeCommonTitle.tvNavTitle.text =
            StringUtils.getString(R.string.rotation_center)
    }

    private fun initMarquee() {
        // Only the delayed, real-time and BMP rights change the banner. Any other value leaves the
        // banner as the layout defines it, but the listeners below are still attached.
        val hkRight = AccountUtil.getRight("HK_STOCK")
        // Delayed and BMP rights show the "update to real-time" button and open an explanatory
        // dialog. The real-time right hides that button and opens the disclaimer web page instead.
        if (SubQuoteMsgType.DELAY_QUOTE_MSG == hkRight) {
            binding.tvRotationCenterUpdateRealTimeQuote.visibility = View.VISIBLE
            binding.tvRotationCenterPermissionMarqueeContent.text =
                StringUtils.getString(R.string.text_hk_delay_tip)
            binding.tvRotationCenterPermissionMarqueeContent.setTextColor(ColorUtils.getColor(R.color.color_868E9E))
            binding.tvRotationCenterPermissionMarqueeContent.setOnClickListener {
                showMarqueeDialog(
                    StringUtils.getString(R.string.text_hk_delay_tip)
                )
            }
        } else if (SubQuoteMsgType.REAL_QUOTE_MSG == hkRight) {
            binding.tvRotationCenterUpdateRealTimeQuote.visibility = View.GONE
            binding.tvRotationCenterPermissionMarqueeContent.text =
                StringUtils.getString(R.string.real_quote_disclaimer)
            binding.tvRotationCenterPermissionMarqueeContent.setTextColor(ColorUtils.getColor(R.color.color_checked))
            binding.tvRotationCenterPermissionMarqueeContent.setOnClickListener {
                val url =
                    SPStaticUtils.getString(Constants.AgreementType.Real_Time_Quotation_Disclaimer.type)
                CommonWebViewActivity.start(context, url, true, true)
            }
        } else if (SubQuoteMsgType.BMP_QUOTE_MSG == hkRight) {
            binding.tvRotationCenterUpdateRealTimeQuote.visibility = View.VISIBLE
            binding.tvRotationCenterPermissionMarqueeContent.text =
                StringUtils.getString(R.string.bmp_hint2)
            binding.tvRotationCenterPermissionMarqueeContent.setTextColor(
                ColorUtils.getColor(
                    R.color.color_868E9E
                )
            )
            binding.tvRotationCenterPermissionMarqueeContent.setOnClickListener {
                showMarqueeDialog(StringUtils.getString(R.string.bmp_hint2))
            }
        }

        // A guest sees the login dialog, and its listener reruns initMarquee() so the banner
        // reflects the rights after login. A missing user, or one whose isIsAccountOpening is
        // false, sees the open-account dialog. Otherwise the real-time quote page opens.
        binding.tvRotationCenterUpdateRealTimeQuote.setOnClickListener {
            if (AccountUtil.isGuest()) {
                val cyvavanLoginDialog = CyvavanLoginDialog(context)
                cyvavanLoginDialog.setLoginStateListener { initMarquee() }
                cyvavanLoginDialog.showDialog()
            } else if (AccountUtil.getUser() == null || !AccountUtil.getUser().isIsAccountOpening) {
                showOpenAccountDialog()
            } else {
                //跳转实时行情 web
                startRealTimeMarketWebView()
            }
        }

        // Closing a banner only hides it in this activity instance. Nothing is saved, so a new
        // launch shows it again.
        binding.ivRotationCenterPermissionMarqueeClose.setOnClickListener {
            binding.rlRotationCenterPermissionMarquee.visibility = View.GONE
        }

        binding.ivRotationCenterRiskMarqueeClose.setOnClickListener {
            binding.rlRotationCenterRiskMarquee.visibility = View.GONE
        }

        binding.tvRotationCenterRiskMarqueeContent.setOnClickListener {
            val url =
                SPStaticUtils.getString(Constants.AgreementType.CBBC_Risk_Statement.type)
            CommonWebViewActivity.start(context, url, true, true)
        }
    }

    private fun showOpenAccountDialog() {
        val openAccountDialog = OpenAccountDialog(context)
        openAccountDialog.show()
    }

    private fun startRealTimeMarketWebView() {
        val hkRight = AccountUtil.getRight("HK_STOCK")
        // Opens the page only when the current right is not real-time. The right is read again
        // here because it may have changed since the banner was built.
        if (SubQuoteMsgType.REAL_QUOTE_MSG != hkRight) {
            val url = WebViewUrlConfig.getUrl(WebViewUrlConfig.REAL_TIME_MARKET)
            EdWebViewActivity.startActivity(context, url, BusinessWebActivity::class.java)
        }
    }

    private fun showMarqueeDialog(content: String) {
        val dialog = BasicTipDialog(context)
        dialog.setTypeData(
            0,
            content,
            StringUtils.getString(R.string.new_market_disclaimer),
            StringUtils.getString(R.string.i_know_too)
        )
            .setWindowWidth(SizeUtils.px2dp(ScreenUtils.getScreenWidth() * 0.8f))
            .show()
    }

    private fun initListener() {
        // A single 800 ms debounce covers both views, so a double tap cannot finish the screen
        // twice or open two search screens.
        ClickUtils.applySingleDebouncing(
            arrayOf<View>(
                binding.includeCommonTitle.ivNavBack,
                binding.includeCommonTitle.ivNavSearch,
            ), 800L
        ) { view ->
            when (view.id) {

                R.id.iv_nav_back -> finish()
                R.id.iv_nav_search -> {
                    RotationSearchActivity.start(this, REQUEST_CODE_ROTATION_SEARCH)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_ROTATION_SEARCH && resultCode == RESULT_OK) {
            // The search screen returns the selected contract as a Serializable under
            // KEY_SEARCH_RESULT. The fragment then shows that contract.
            val bean = data?.extras?.getSerializable(KEY_SEARCH_RESULT) as ContractBean
            mRotationFragment.showSearchStockView(bean)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_rotation_center
    }
}
