/*
 * Builds a shareable profit card for a trading position from a ProfitShareEntity that is passed in
 * the launching intent. init loads the entity first, then wires the three radio buttons, fills the
 * card and, for HK futures only, starts a share automatically. Each radio button rewrites the
 * title, the shown value and its colour, then calls setImageOfRange, which converts the amount
 * with an exchange rate and picks an image level by band. Sharing captures the card twice, once
 * with rounded corners and once with square corners, and passes both bitmaps to ShareStarter.
 * After that it restores the rounded look.
 */
package com.cyvavan.trade.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.cyvavan.R;
import com.cyvavan.base.themeLoader.ThemeManager;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.databinding.ActivityPositionShareBinding;
import com.cyvavan.home.ui.helper.ShareStarter;
import com.cyvavan.market.utils.MarketUtil;
import com.cyvavan.market.utils.ScreenCaptureUtil;
import com.cyvavan.market.utils.TextColorUtil;
import com.cyvavan.trade.bean.ProfitShareEntity;
import com.cyvavan.trade.common.MarketType;
import com.cyvavan.trade.model.TradeDataDepository;
import com.cyvavan.trade.ui.adapter.stock.StockHoldingsHorAdapter;
import com.cyvavan.trade.utils.BigDecimalUtils;
import com.cyvavan.trade.utils.CalculatePriceUtils;
import com.cyvavan.trade.utils.SystemShareUtils;
import com.selnerex.common.config.SettingConfig;
import com.wind.me.xskinloader.util.StatusBarUtil;

public class TradePositionShareActivity extends XActivity<ActivityPositionShareBinding> implements CompoundButton.OnCheckedChangeListener {

    /**
     * Intent extra key for the serialized ProfitShareEntity; start writes it and getLastPageData
     * reads it, so both must use this same key.
     */
    private static final String DATA_KEY = "DATA_KEY";
    /**
     * Source tag that goes into the QR code's register URL and to ShareStarter when a picture is
     * shared.
     */
    private static final String SOURCE = "accountPosition";
    /**
     * Set once in getLastPageData and left null if the intent lacks the extra; initView then stops
     * after the static artwork.
     */
    private ProfitShareEntity mProfitShareEntity;
    /**
     * Eight radius values: the first four are 8dp and the last four are 0. This is the card's
     * normal look, reapplied after each share capture.
     */
    private final float[] roundRadius = new float[]{ConvertUtils.dp2px(8), ConvertUtils.dp2px(8), ConvertUtils.dp2px(8), ConvertUtils.dp2px(8), 0, 0, 0, 0};
    /**
     * All-zero radii, applied only while the second (square) share bitmap is captured.
     */
    private final float[] rightRadius = new float[]{0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * The entity travels as a Serializable extra, matching the getSerializableExtra read in
     * getLastPageData.
     */
    public static void start(Activity activity, ProfitShareEntity profitShareEntity) {
        Intent starter = new Intent(activity, TradePositionShareActivity.class);
        starter.putExtra(DATA_KEY, profitShareEntity);
        activity.startActivity(starter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_position_share;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Must run first, because initView, initSharePopWindow and the radio handlers all read
        // mProfitShareEntity.
        getLastPageData();
        initListener();
        initView();
        initSharePopWindow();
    }

    private void getLastPageData() {
        Intent intent = getIntent();
        if (intent != null) {
            mProfitShareEntity = (ProfitShareEntity) intent.getSerializableExtra(DATA_KEY);
        }
    }

    private void initListener() {
        getBinding().ivNavBack.setOnClickListener(v -> finish());
        getBinding().rbPositionShareProfitValue.setOnCheckedChangeListener(this);
        getBinding().rbPositionShareProfitRadio.setOnCheckedChangeListener(this);
        getBinding().rbPositionShareTodayProfit.setOnCheckedChangeListener(this);
    }

    private void initView() {
        // Builds a 65dp square QR code of the register URL tagged with SOURCE, passing the logo
        // drawable in as a bitmap.
        Bitmap qrCode = SystemShareUtils.createQRImage(SystemShareUtils.createShareRegisterUrl(SOURCE),
                ConvertUtils.dp2px(65), ConvertUtils.dp2px(65), ImageUtils.drawable2Bitmap(ContextCompat.getDrawable(this, R.drawable.ic_qr_code_logo)));
        getBinding().ivQrCode.setImageBitmap(qrCode);
        getBinding().tvTradeShareDes.setText(R.string.gain_from_investing_smart_choose_cyvavan);
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setColorNoTranslucent(this, ColorUtils.getColor(R.color.color_171717));
        getBinding().setClick(new ClickProxy());

        // Minimum height is the screen height minus the status bar, the navigation bar and 50dp.
        // For example, a 2340px screen with an 80px status bar, a 130px nav bar and 150px for 50dp
        // at density 3 gives 1980px.
        getBinding().flPositionShareParent.setMinimumHeight(ScreenUtils.getScreenHeight()- StatusBarUtil.getStatusBarHeight(this) - com.app.hubert.guide.util.ScreenUtils.getNavigationBarHeight(this) - SizeUtils.dp2px(50));

        getBinding().ivPositionShare.setRids(roundRadius);
        // Language setting 0 selects the sc artwork and 1 the tc artwork; any other value falls
        // through to the en image.
        switch (SettingConfig.getLanguage()) {
            case 0:
                getBinding().ivPositionShare.setImageResource(R.drawable.trade_share_sc);
                break;
            case 1:
                getBinding().ivPositionShare.setImageResource(R.drawable.trade_share_tc);
                break;
            default:
                getBinding().ivPositionShare.setImageResource(R.drawable.trade_share_en);
        }
        // Without an entity only the QR code, the status bar styling and the artwork are set up.
        if(mProfitShareEntity == null) return;
        getBinding().tvPositionShareValue.setText(mProfitShareEntity.getSeparatorProfitValue());
        ThemeManager.get().setTextColor(getBinding().tvPositionShareValue, TextColorUtil.getTextColor(mProfitShareEntity.getProfitValue()));
        getBinding().tvPositionShareCode.setText(mProfitShareEntity.getName() + "(" + mProfitShareEntity.getCode() + ")");
        getBinding().tvPositionShareCurrentPrice.setText(mProfitShareEntity.getLastPrice());
        getBinding().tvPositionShareCostPrice.setText(mProfitShareEntity.getCostPrice());
        setTitle(StringUtils.getString(R.string.profit_rise_fall));
        // The futures bottom block is visible in both branches; only the stock bottom block
        // depends on HK_STOCK.
        if(mProfitShareEntity.getMarketType() == MarketType.HK_STOCK){
            getBinding().llPositionShareStockBottom.setVisibility(View.VISIBLE);
            getBinding().flPositionShareFuturesBottom.setVisibility(View.VISIBLE);
        }else {
            getBinding().llPositionShareStockBottom.setVisibility(View.GONE);
            getBinding().flPositionShareFuturesBottom.setVisibility(View.VISIBLE);
        }
        // Sets the first image level from the total profit (type 0), treating it as an amount when
        // the value button starts checked.
        setImageOfRange(getBinding().rbPositionShareProfitValue.isChecked(), 0);
    }

    /**
     * Writes the title in colour 333333 and then the currency in parentheses in 92929E into one
     * spanned text; it does nothing without an entity.
     */
    private void setTitle(String title){
        if (mProfitShareEntity != null) {
            SpanUtils.with(getBinding().tvPositionSharePositionCurrency)
                    .append(title)
                    .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                    .append("(" + mProfitShareEntity.getCurrency() + ")")
                    .setForegroundColor(ColorUtils.getColor(R.color.color_92929E))
                    .create();
        }
    }


    private void initSharePopWindow() {
        // Only HK futures positions share automatically. The 100ms post runs after init returns,
        // so the card views are already inflated and filled before capture.
        if (mProfitShareEntity.getMarketType() == MarketType.HK_FUTURES) {
            ThreadUtils.getMainHandler().postDelayed(() -> {
                Bitmap bitmap = ScreenCaptureUtil.capture(getBinding().cvPositionShare);
                getBinding().cvPositionShare.setBackgroundResource(R.drawable.trade_share_bg_shape_right);
                getBinding().ivPositionShare.setRids(rightRadius);
                getBinding().cvPositionShareBottomView.setBackgroundResource(R.drawable.trade_share_bottom_bg_shape_right);
                Bitmap tempBitmap = ScreenCaptureUtil.capture(getBinding().cvPositionShare);
                ShareStarter.getInstance().shareTradePicture(this, bitmap, tempBitmap, SOURCE);
                getBinding().cvPositionShare.setBackgroundResource(R.drawable.trade_share_bg_shape_round);
                getBinding().ivPositionShare.setRids(roundRadius);
                getBinding().cvPositionShareBottomView.setBackgroundResource(R.drawable.trade_share_bottom_bg_shape_round);
            }, 100);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the call with isChecked true acts, so one switch between buttons updates the card
        // once even though the old button also reports unchecked. The default case serves the
        // today-profit button.
        switch (buttonView.getId()){
            case R.id.rb_position_share_profit_radio:
                if(isChecked){
                    setTitle(StringUtils.getString(R.string.profit_radio));
                    getBinding().tvPositionShareValue.setText(mProfitShareEntity.getProfitRadio());
                    // This branch sets no colour itself; setImageOfRange colours the text from the
                    // ratio once the amount checks pass.
                    setImageOfRange(false, 0);
                }
                break;

            case R.id.rb_position_share_profit_value:
                if(isChecked){
                    setTitle(StringUtils.getString(R.string.profit_rise_fall));
                    getBinding().tvPositionShareValue.setText(mProfitShareEntity.getSeparatorProfitValue());
                    ThemeManager.get().setTextColor(getBinding().tvPositionShareValue, TextColorUtil.getTextColor(mProfitShareEntity.getProfitValue()));
                    setImageOfRange(true, 0);
                }

                break;

            default:
                if(isChecked){
                    setTitle(StringUtils.getString(R.string.today_profit_and_loss));
                    getBinding().tvPositionShareValue.setText(mProfitShareEntity.getTodayProfit());
                    ThemeManager.get().setTextColor(getBinding().tvPositionShareValue, TextColorUtil.getTextColor(mProfitShareEntity.getTodayProfit()));
                    // Type 1 makes setImageOfRange band today's profit instead of the total
                    // profit.
                    setImageOfRange(true, 1);
                }
                break;
        }
    }

    /**
     *
     * @param isProfitValue 是否是盈亏金额
     */
    private void setImageOfRange(boolean isProfitValue, int type){
        // Sets the card artwork's image level and the value colour; isProfitValue chooses amount
        // bands or percent bands for non-futures markets.
        MarketType marketType = mProfitShareEntity.getMarketType();
        // Type 0 reads the total profit; any other type reads today's profit.
        String mProfitValue= type == 0 ? mProfitShareEntity.getProfitValue() : mProfitShareEntity.getTodayProfit();
        // An empty value, the default placeholder string or a missing currency all give the
        // neutral level 4 and the theme's default text colour.
        if(TextUtils.isEmpty(mProfitValue) || TextUtils.equals(mProfitValue, StringUtils.getString(R.string.number_default_value)) || TextUtils.isEmpty(mProfitShareEntity.getCurrency())){
            getBinding().ivPositionShare.setImageLevel(4);
            ThemeManager.get().setTextColor(getBinding().tvPositionShareValue, StockHoldingsHorAdapter.getDefaultColorWithTheme());
            return;
        }

        double exRate;
        // Futures take their rate from the futures currency map, and other markets use the
        // HKD-based rate. This puts the amount thresholds in one unit whatever the position's
        // currency.
        if (MarketUtil.isFutures(marketType.toString())) {
            exRate = TradeDataDepository.getInstance().getFuturesCcyHashMap().get(mProfitShareEntity.getCurrency());
        } else {
            exRate = TradeDataDepository.getInstance().getExchangeRateBaseHKD(mProfitShareEntity.getCurrency());
        }

        // With a zero rate the method returns, leaving the previous image level and colour on
        // screen.
        if(exRate == 0d){
            return;
        }

        double profitValue = Double.parseDouble(CalculatePriceUtils.removeExtraChar(mProfitValue));
        // Example: a profit of 2000 at rate 7.8 gives 15600, which falls in the 10000 to 30000
        // band, so level 6.
        double value = BigDecimalUtils.mul(profitValue, exRate);
        ThemeManager.get().setTextColorWithValue(getBinding().tvPositionShareValue, value);
        // Futures always use the amount bands and ignore isProfitValue: below -30000 is level 1,
        // then breaks at -10000, -5000, 5000, 10000 and 30000 lead up to level 7.
        if(marketType == MarketType.HK_FUTURES){
            if(value < -30000){
                getBinding().ivPositionShare.setImageLevel(1);
            }else if(value >= -30000 && value < -10000){
                getBinding().ivPositionShare.setImageLevel(2);
            }else if(value >= -10000 && value < -5000){
                getBinding().ivPositionShare.setImageLevel(3);
            }else if(value >= -5000 && value < 5000){
                getBinding().ivPositionShare.setImageLevel(4);
            }else if(value >= 5000 && value < 10000){
                getBinding().ivPositionShare.setImageLevel(5);
            }else if(value >= 10000 && value < 30000){
                getBinding().ivPositionShare.setImageLevel(6);
            }else if(value >= 30000){
                getBinding().ivPositionShare.setImageLevel(7);
            }
            return;
        }

        if(isProfitValue){
            if(value < -30000){
                getBinding().ivPositionShare.setImageLevel(1);
            }else if(value >= -30000 && value < -10000){
                getBinding().ivPositionShare.setImageLevel(2);
            }else if(value >= -10000 && value < -5000){
                getBinding().ivPositionShare.setImageLevel(3);
            }else if(value >= -5000 && value < 5000){
                getBinding().ivPositionShare.setImageLevel(4);
            }else if(value >= 5000 && value < 10000){
                getBinding().ivPositionShare.setImageLevel(5);
            }else if(value >= 10000 && value < 30000){
                getBinding().ivPositionShare.setImageLevel(6);
            }else if(value >= 30000){
                getBinding().ivPositionShare.setImageLevel(7);
            }
        }else {
            // Ratio bands are in percent and use only levels 2 to 6. For example, "-12.5%" becomes
            // -12.5 and falls in the -30 to -10 band, so level 3.
            String profitRadio = mProfitShareEntity.getProfitRadio();
            if(TextUtils.isEmpty(profitRadio)|| TextUtils.equals(profitRadio, StringUtils.getString(R.string.number_default_value))){
                getBinding().ivPositionShare.setImageLevel(4);
                return;
            }
            profitRadio = CalculatePriceUtils.removeExtraChar(profitRadio);
            // drop the trailing percent sign
            profitRadio = profitRadio.substring(0, profitRadio.length() - 1);
            double valueD =Double.parseDouble(profitRadio);
            // Replaces the colour set from the converted amount with one based on the ratio's
            // sign.
            ThemeManager.get().setTextColor(getBinding().tvPositionShareValue, TextColorUtil.getTextColor(valueD));
            if(valueD < -30){
                getBinding().ivPositionShare.setImageLevel(2);
            }else if(valueD >= -30 && valueD < -10){
                getBinding().ivPositionShare.setImageLevel(3);
            }else if(valueD >= -10 && valueD < 10){
                getBinding().ivPositionShare.setImageLevel(4);
            }else if(valueD >= 10 && valueD < 30){
                getBinding().ivPositionShare.setImageLevel(5);
            }else if(valueD >= 30){
                getBinding().ivPositionShare.setImageLevel(6);
            }
        }
    }

    /**
     * Bound to the layout through setClick in initView; share() is the manual counterpart of the
     * automatic futures share.
     */
    public class ClickProxy{
        public void share(){
            // The first capture has the rounded backgrounds and radii. The three changes below
            // switch to square shapes for the second capture, and the last three restore the
            // rounded look, so the two bitmaps differ only by these shapes.
            Bitmap bitmap = ScreenCaptureUtil.capture(getBinding().cvPositionShare);
            getBinding().cvPositionShare.setBackgroundResource(R.drawable.trade_share_bg_shape_right);
            getBinding().ivPositionShare.setRids(rightRadius);
            getBinding().cvPositionShareBottomView.setBackgroundResource(R.drawable.trade_share_bottom_bg_shape_right);
            Bitmap tempBitmap = ScreenCaptureUtil.capture(getBinding().cvPositionShare);
            ShareStarter.getInstance().shareTradePicture(TradePositionShareActivity.this, bitmap, tempBitmap, SOURCE);
            getBinding().cvPositionShare.setBackgroundResource(R.drawable.trade_share_bg_shape_round);
            getBinding().ivPositionShare.setRids(roundRadius);
            getBinding().cvPositionShareBottomView.setBackgroundResource(R.drawable.trade_share_bottom_bg_shape_round);
        }
    }
}
