/*
 * Lets the user choose, per market, how many price levels one long press on a price button steps:
 * 1, 5 or 10. The choice is stored in SharedPreferences under a key made of a prefix plus the
 * market's string form, and other screens read it through the static getBeyondPriceMul. Each
 * change is also posted at once to the app-wide ShareViewModel, so an order screen already open
 * gets the new value without reading storage. The radio listener relies on mShareViewModel having
 * been set in initViewModel.
 */
package com.cyvavan.trade.ui.activity.stock;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.SPStaticUtils;
import com.cyvavan.R;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.base.viewmodel.ShareViewModel;
import com.cyvavan.databinding.ActivityTradeSettingBinding;
import com.cyvavan.trade.common.MarketType;

/**
 * Order settings of a market: how many price levels a long-pressed price button steps (1, 5 or 10). The
 * choice is kept per market and told to the order screen through ShareViewModel.mBeyondPriceMulLiveData.
 */
public class TradeSettingActivity extends XActivity<ActivityTradeSettingBinding> {

    private static final String KEY_MARKET = "market";
    /**
     * The market's String.valueOf form is appended to this prefix, giving one stored value per
     * market.
     */
    private static final String SP_BEYOND_PRICE_MUL = "beyond_price_mul_";

    private MarketType mMarketType;
    private ShareViewModel mShareViewModel;

    public static void start(Activity activity, MarketType marketType) {
        Intent intent = new Intent(activity, TradeSettingActivity.class);
        intent.putExtra(KEY_MARKET, marketType);
        activity.startActivity(intent);
    }

    /** The number of price levels a long press steps in marketType; 1 until chosen. */
    public static int getBeyondPriceMul(MarketType marketType) {
        // A market never set reads the default 1; a null market builds a key ending in "null" and
        // also reads 1 unless something was stored under it.
        return SPStaticUtils.getInt(SP_BEYOND_PRICE_MUL + marketType, 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_setting;
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        mShareViewModel = getAppViewModelProvider().get(ShareViewModel.class);
    }

    @Override
    protected void init() {
        super.init();
        mMarketType = (MarketType) getIntent().getSerializableExtra(KEY_MARKET);
        // An intent without a market falls back to HK_STOCK, so reads and writes always use a real
        // market's key.
        if (mMarketType == null) mMarketType = MarketType.HK_STOCK;
        getBinding().includeTitle.tvNavTitle.setText(R.string.trade_setting);
        getBinding().includeTitle.ivNavBack.setOnClickListener(v -> finish());
        int mul = getBeyondPriceMul(mMarketType);
        // Any stored value other than 10 or 5 checks the 1 button.
        getBinding().rgTradeSettingBeyondPrice.check(mul == 10 ? R.id.rb_trade_setting_beyond_10
                : mul == 5 ? R.id.rb_trade_setting_beyond_5 : R.id.rb_trade_setting_beyond_1);
        // The listener is attached only after check(), so restoring the stored choice is neither
        // written back nor posted.
        getBinding().rgTradeSettingBeyondPrice.setOnCheckedChangeListener((group, checkedId) -> {
            // Maps the checked button back to its step count; an id that is neither the 10 nor the
            // 5 button maps to 1.
            int value = checkedId == R.id.rb_trade_setting_beyond_10 ? 10 : checkedId == R.id.rb_trade_setting_beyond_5 ? 5 : 1;
            SPStaticUtils.put(SP_BEYOND_PRICE_MUL + mMarketType, value);
            mShareViewModel.mBeyondPriceMulLiveData.setValue(value);
        });
    }
}
