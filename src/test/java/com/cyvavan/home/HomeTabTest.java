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
import com.cyvavan.trade.ui.activity.TradePositionShareActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Home-area jobs: T11 (position share card). */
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

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
