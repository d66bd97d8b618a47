/*
 * Shows a shareable card with one profit-and-loss amount, a template image whose level follows
 * that amount, and a QR code, then hands two captures of the card to ShareStarter. The caller
 * passes a profit type and two preformatted amount strings through start. init reads them, builds
 * the fixed views, wires the listeners and renders the total amount. A radio group switches
 * between the total and today amounts by flipping mIsTotalFloatingProfit and rendering again. Each
 * share, tapped or posted automatically for total and futures types, captures the card with
 * rounded corners, captures it again with square corners, then restores the rounded style.
 */
package com.cyvavan.trade.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.cyvavan.R
import com.cyvavan.base.themeLoader.ThemeManager
import com.cyvavan.base.ui.XActivity
import com.cyvavan.databinding.ActivityTradeShareBinding
import com.cyvavan.home.ui.helper.ShareStarter
import com.cyvavan.market.utils.ScreenCaptureUtil
import com.cyvavan.trade.common.TradeConstant
import com.cyvavan.trade.utils.SystemShareUtils
import com.selnerex.common.config.SettingConfig
import com.wind.me.xskinloader.util.StatusBarUtil
import androidx.core.content.ContextCompat

class TradeShareActivity : XActivity<ActivityTradeShareBinding>() {
    /**
     * Source tag chosen in initView from the profit type. It feeds both the QR register link and
     * every shareTradePicture call, so it must be set before any share runs.
     */
    private lateinit var mSource: String

    private lateinit var mFloatingProfitType: TradeConstant.FloatingProfitType
    private lateinit var mTotalFloatingProfit: String
    private lateinit var mTodayFloatingProfit: String
    /**
     * Selects which label set showFloatProfit uses: true for the total amount, false for today's
     * amount. Only the radio group changes it.
     */
    private var mIsTotalFloatingProfit = true

    // 默认顶部圆角
    private val roundRadius = floatArrayOf(
        ConvertUtils.dp2px(8f).toFloat(), ConvertUtils.dp2px(8f).toFloat(), ConvertUtils.dp2px(8f).toFloat(), ConvertUtils.dp2px(8f).toFloat(),
        0f, 0f, 0f, 0f
    )

    // 无圆角
    private val rightRadius = floatArrayOf(
        0f, 0f, 0f, 0f,
        0f, 0f, 0f, 0f
    )

    override fun getLayoutId() = R.layout.activity_trade_share

    /**
     * Order matters: initExtras fills the lateinit fields the later steps read, and initView sets
     * the default level 4 and mSource. showFloatProfit runs last so its level replaces that
     * default.
     */
    override fun init() {
        setStatusBarStyle()
        initExtras()
        initView()
        initListener()
        initSharePopWindow()
        showFloatProfit(mTotalFloatingProfit)
    }

    private fun setStatusBarStyle() {
        StatusBarUtil.setDarkMode(this)
        StatusBarUtil.setColorNoTranslucent(this, ColorUtils.getColor(R.color.color_171717))
    }

    /**
     * Reads the three extras written by start. A missing amount string becomes the text "null"
     * through toString, which later fails to parse, so the template keeps its current level.
     */
    private fun initExtras() {
        val bundle = intent.extras
        mFloatingProfitType = bundle?.getSerializable(key_floating_profit_type) as TradeConstant.FloatingProfitType
        mTotalFloatingProfit = bundle.getString(key_total_floating_profit).toString()
        mTodayFloatingProfit = bundle.getString(key_today_floating_profit).toString()
    }

    /**
     * Renders one amount string: it picks the label from the type and mode, colors the amount by
     * its sign, and sets the template level from its numeric value. In today mode only HK and US
     * types get a label, and other types keep the label shown before.
     */
    private fun showFloatProfit(floatingProfit: String) {
        if (mIsTotalFloatingProfit) {
            when (mFloatingProfitType) {
                TradeConstant.FloatingProfitType.TOTAL_PROFIT -> binding.tvTradeShareTotalFloatingProfitAndLoss.text = StringUtils.getString(R.string.total_floating_profit_and_loss)
                TradeConstant.FloatingProfitType.FUTURES_PROFIT -> binding.tvTradeShareTotalFloatingProfitAndLoss.text = StringUtils.getString(R.string.futures_total_floating_profit_and_loss)
                TradeConstant.FloatingProfitType.HK_PROFIT -> binding.tvTradeShareTotalFloatingProfitAndLoss.text = StringUtils.getString(R.string.hk_stock_total_floating_profit_and_loss)
                TradeConstant.FloatingProfitType.US_PROFIT -> binding.tvTradeShareTotalFloatingProfitAndLoss.text = StringUtils.getString(R.string.us_stock_total_floating_profit_and_loss)
                else -> {}
            }
        } else {
            when (mFloatingProfitType) {
                TradeConstant.FloatingProfitType.HK_PROFIT -> binding.tvTradeShareTotalFloatingProfitAndLoss.text = StringUtils.getString(R.string.hk_stock_total_today_profit_and_loss)
                TradeConstant.FloatingProfitType.US_PROFIT -> binding.tvTradeShareTotalFloatingProfitAndLoss.text = StringUtils.getString(R.string.us_stock_total_today_profit_and_loss)
                else -> {}
            }
        }

        binding.tvTradeShareProfit.text = floatingProfit

        // Color follows the leading sign. "+" means profit, and "-" means loss unless the string
        // equals the default placeholder. Anything else, such as an unsigned zero, gets the normal
        // color.
        if (floatingProfit.startsWith("+")) {
            // 盈利
            ThemeManager.get().setTextColor(binding.tvTradeShareProfit, R.attr.up_color)
        } else if (floatingProfit.startsWith("-") && floatingProfit != StringUtils.getString(R.string.number_default_value)) {
            // 亏损
            ThemeManager.get().setTextColor(binding.tvTradeShareProfit, R.attr.down_color)
        } else {
            ThemeManager.get().setTextColor(binding.tvTradeShareProfit, R.attr.normal_color)
        }

        // 按盈亏金额切换模板图片等级
        try {
            // Strips plus signs and thousands separators but keeps the minus, so "+12,500.00"
            // parses to 12500.0 and "-1,234.5" to -1234.5. Text that still fails to parse throws,
            // and the catch below swallows it, leaving the level unchanged.
            val value = floatingProfit.replace("+", "").replace(",", "").toDouble()

            // US thresholds are 0.13 times the others (3900, 1300 and 650 against 30000, 10000 and
            // 5000). Levels run from 1 for the largest loss to 7 for the largest gain, with 4 as
            // the band around zero. For -1234.5, a US amount gets level 3 and any other type gets
            // level 4.
            if (mFloatingProfitType == TradeConstant.FloatingProfitType.US_PROFIT) {
                if (value < -3900) {
                    binding.ivTradeShareTemplate.setImageLevel(1)
                } else if (value >= -3900 && value < -1300) {
                    binding.ivTradeShareTemplate.setImageLevel(2)
                } else if (value >= -1300 && value < -650) {
                    binding.ivTradeShareTemplate.setImageLevel(3)
                } else if (value >= -650 && value < 650) {
                    binding.ivTradeShareTemplate.setImageLevel(4)
                } else if (value >= 650 && value < 1300) {
                    binding.ivTradeShareTemplate.setImageLevel(5)
                } else if (value >= 1300 && value < 3900) {
                    binding.ivTradeShareTemplate.setImageLevel(6)
                } else if (value >= 3900) {
                    binding.ivTradeShareTemplate.setImageLevel(7)
                }
            } else {
                // Each band includes its lower bound and excludes its upper bound, so exactly
                // 10000 lands in level 6 and exactly -5000 in level 4.
                if (value < -30000) {
                    binding.ivTradeShareTemplate.setImageLevel(1)
                } else if (value >= -30000 && value < -10000) {
                    binding.ivTradeShareTemplate.setImageLevel(2)
                } else if (value >= -10000 && value < -5000) {
                    binding.ivTradeShareTemplate.setImageLevel(3)
                } else if (value >= -5000 && value < 5000) {
                    binding.ivTradeShareTemplate.setImageLevel(4)
                } else if (value >= 5000 && value < 10000) {
                    binding.ivTradeShareTemplate.setImageLevel(5)
                } else if (value >= 10000 && value < 30000) {
                    binding.ivTradeShareTemplate.setImageLevel(6)
                } else if (value >= 30000) {
                    binding.ivTradeShareTemplate.setImageLevel(7)
                }
            }

        } catch (e: Exception) {
        }
    }

    private fun initView() {
        // HK and US types show the linear bottom layout and the other types show the frame layout.
        // Exactly one of the two is visible.
        if (mFloatingProfitType == TradeConstant.FloatingProfitType.HK_PROFIT ||
                mFloatingProfitType == TradeConstant.FloatingProfitType.US_PROFIT) {
            binding.flTradeShareBottomView.visibility = View.GONE
            binding.llTradeShareBottomView.visibility = View.VISIBLE
        } else {
            binding.llTradeShareBottomView.visibility = View.GONE
            binding.flTradeShareBottomView.visibility = View.VISIBLE
        }
        // 默认圆角
        binding.ivTradeShareTemplate.setRids(roundRadius)

        // Language code 0 picks the sc template, 1 the tc template, and any other value the en
        // template.
        when (SettingConfig.getLanguage()) {
            0 -> binding.ivTradeShareTemplate.setImageResource(R.drawable.trade_share_sc)
            1 -> binding.ivTradeShareTemplate.setImageResource(R.drawable.trade_share_tc)
            else -> binding.ivTradeShareTemplate.setImageResource(R.drawable.trade_share_en)
        }

        // Starting level before any amount is rendered. showFloatProfit replaces it whenever the
        // amount parses.
        binding.ivTradeShareTemplate.setImageLevel(4)

        // The total-assets type gets its own source tag, and every other type gets the account
        // tag.
        mSource = if (mFloatingProfitType == TradeConstant.FloatingProfitType.TOTAL_PROFIT) {
            "profitLossTotalAssets"
        } else {
            "profitLossAccount"
        }
        val shareUrl = SystemShareUtils.createShareRegisterUrl(mSource)
        // QR code for the register link, 65 dp square, with the logo drawable drawn in.
        val shareStockBitmap = SystemShareUtils.createQRImage(shareUrl, ConvertUtils.dp2px(65f), ConvertUtils.dp2px(65f), ImageUtils.drawable2Bitmap(ContextCompat.getDrawable(this, R.drawable.ic_qr_code_logo)))

        binding.ivQrCode.setImageBitmap(shareStockBitmap)
        binding.tvTradeShareDes.setText(R.string.gain_from_investing_smart_choose_cyvavan)
    }

    private fun initListener() {
        val shareListener = View.OnClickListener { view ->
            when (view.id) {
                // Both share views run the same steps. The first capture keeps the rounded card;
                // the card, template and bottom view then switch to square-cornered backgrounds
                // for the second capture. After both captures go to ShareStarter, the rounded
                // style is restored so the screen looks as before.
                R.id.ll_trade_share_share, R.id.bt_trade_share_share -> {
                    val leftBitmap = ScreenCaptureUtil.capture(binding.cvTradeShareContent)

                    // 切换为直角样式
                    binding.cvTradeShareContent.setBackgroundResource(R.drawable.trade_share_bg_shape_right)
                    binding.ivTradeShareTemplate.setRids(rightRadius)
                    binding.cvTradeShareBottomView.setBackgroundResource(R.drawable.trade_share_bottom_bg_shape_right)

                    val rightBitmap = ScreenCaptureUtil.capture(binding.cvTradeShareContent)
                    ShareStarter.getInstance().shareTradePicture(this@TradeShareActivity, leftBitmap, rightBitmap, mSource)

                    // 恢复圆角样式
                    binding.cvTradeShareContent.setBackgroundResource(R.drawable.trade_share_bg_shape_round)
                    binding.ivTradeShareTemplate.setRids(roundRadius)
                    binding.cvTradeShareBottomView.setBackgroundResource(R.drawable.trade_share_bottom_bg_shape_round)
                }
                R.id.iv_nav_back -> {
                    finish()
                }
            }
        }
        // Taps on the back and share views pass through a global 800 ms debounce before reaching
        // shareListener.
        ClickUtils.applyGlobalDebouncing(arrayOf<View>(binding.ivNavBack, binding.btTradeShareShare, binding.llTradeShareShare), 800L) { v -> shareListener.onClick(v) }

        // Each branch sets the mode before rendering, because showFloatProfit reads
        // mIsTotalFloatingProfit to pick the label.
        binding.rgTradeShareFloatingProfit.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_trade_share_total_floating_profit -> {
                    mIsTotalFloatingProfit = true
                    showFloatProfit(mTotalFloatingProfit)
                }

                R.id.rb_trade_share_total_today_profit -> {
                    mIsTotalFloatingProfit = false
                    showFloatProfit(mTodayFloatingProfit)
                }
            }
        }
    }

    /**
     * For total and futures types the share flow starts on its own. It is posted to the main
     * handler with a 100 ms delay, so it runs after init has returned and the amount and level are
     * already set. HK and US types share only on a tap.
     */
    private fun initSharePopWindow() {
        if (mFloatingProfitType == TradeConstant.FloatingProfitType.TOTAL_PROFIT || mFloatingProfitType == TradeConstant.FloatingProfitType.FUTURES_PROFIT) {
            ThreadUtils.getMainHandler().postDelayed({
                val leftBitmap = ScreenCaptureUtil.capture(binding.cvTradeShareContent)

                // 切换为直角样式
                binding.cvTradeShareContent.setBackgroundResource(R.drawable.trade_share_bg_shape_right)
                binding.ivTradeShareTemplate.setRids(rightRadius)
                binding.cvTradeShareBottomView.setBackgroundResource(R.drawable.trade_share_bottom_bg_shape_right)

                val rightBitmap = ScreenCaptureUtil.capture(binding.cvTradeShareContent)
                ShareStarter.getInstance().shareTradePicture(this@TradeShareActivity, leftBitmap, rightBitmap, mSource)

                // 恢复圆角样式
                binding.cvTradeShareContent.setBackgroundResource(R.drawable.trade_share_bg_shape_round)
                binding.ivTradeShareTemplate.setRids(roundRadius)
                binding.cvTradeShareBottomView.setBackgroundResource(R.drawable.trade_share_bottom_bg_shape_round)
            }, 100)
        }
    }

    companion object {
        /**
         * Extra keys shared by start and initExtras. Both sides must use the same key for the read
         * to find its value.
         */
        private const val key_floating_profit_type = "KEY_FLOATING_PROFIT_TYPE"
        private const val key_total_floating_profit = "KEY_TOTAL_FLOATING_PROFIT"
        private const val key_today_floating_profit = "KEY_TODAY_FLOATING_PROFIT"

        @JvmStatic
        fun start(context: Context, floatingProfitType: TradeConstant.FloatingProfitType, totalFloatingProfit: String, todayFloatingProfit: String) {
            val intent = Intent(context, TradeShareActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable(key_floating_profit_type, floatingProfitType)
            bundle.putString(key_total_floating_profit, totalFloatingProfit)
            bundle.putString(key_today_floating_profit, todayFloatingProfit)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
