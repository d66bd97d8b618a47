package com.cyvavan.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.cyvavan.FreshApp;
import com.cyvavan.R;
import com.cyvavan.stubs.backend.Backend;
import com.cyvavan.trade.bean.ProfitShareEntity;
import com.cyvavan.trade.common.TradeConstant;
import com.cyvavan.trade.ui.activity.TradePositionShareActivity;
import com.cyvavan.trade.ui.activity.TradeShareActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Home-area jobs: T11 (profit and position share cards). */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        FreshApp.reset(backend);
    }

    @After
    public void tearDown() throws Exception {
        FreshApp.stop(backend);
    }

    /** T11: the position card shows the holding with its QR code; switching tabs and sharing hands two pictures to the share sheet. */
    @Test
    public void positionShareCardShowsHoldingAndSharesTwoPictures() {
        ProfitShareEntity entity = GsonUtils.fromJson("{\"marketType\":\"HK_STOCK\",\"name\":\"Tencent\",\"code\":\"00700\","
                + "\"lastPrice\":\"380.20\",\"costPrice\":\"350.00\",\"currency\":\"HKD\",\"profitValue\":\"+3,020.00\","
                + "\"separatorProfitValue\":\"+3,020.00\",\"profitRadio\":\"+8.63%\",\"todayProfit\":\"-120.00\"}", ProfitShareEntity.class);
        Intent intent = new Intent().setClassName("com.cyvavan", TradePositionShareActivity.class.getName())
                .putExtra("DATA_KEY", entity);
        TradePositionShareActivity a = Robolectric.buildActivity(TradePositionShareActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Tencent(00700)", text(a, R.id.tv_position_share_code));
        assertEquals("+3,020.00", text(a, R.id.tv_position_share_value));
        assertEquals("380.20", text(a, R.id.tv_position_share_current_price));
        assertNotNull(((ImageView) a.findViewById(R.id.iv_qr_code)).getDrawable());

        a.findViewById(R.id.rb_position_share_today_profit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("-120.00", text(a, R.id.tv_position_share_value));
        assertTrue(text(a, R.id.tv_position_share_position_currency).contains("(HKD)"));

        a.findViewById(R.id.bt_position_share_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> pictures = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, pictures.size());
    }

    /** T11: the US account's profit card shows the total, then today's figure, and shares both pictures. */
    @Test
    public void profitShareCardSwitchesToTodayAndShares() {
        Intent intent = new Intent().setClassName("com.cyvavan", TradeShareActivity.class.getName())
                .putExtra("KEY_FLOATING_PROFIT_TYPE", TradeConstant.FloatingProfitType.US_PROFIT)
                .putExtra("KEY_TOTAL_FLOATING_PROFIT", "+1,200.00")
                .putExtra("KEY_TODAY_FLOATING_PROFIT", "-35.00");
        TradeShareActivity a = Robolectric.buildActivity(TradeShareActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(a.getString(R.string.us_stock_total_floating_profit_and_loss), text(a, R.id.tv_trade_share_total_floating_profit_and_loss));
        assertEquals("+1,200.00", text(a, R.id.tv_trade_share_profit));

        a.findViewById(R.id.rb_trade_share_total_today_profit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(a.getString(R.string.us_stock_total_today_profit_and_loss), text(a, R.id.tv_trade_share_total_floating_profit_and_loss));
        assertEquals("-35.00", text(a, R.id.tv_trade_share_profit));

        a.findViewById(R.id.ll_trade_share_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(2, send.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
