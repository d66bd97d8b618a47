// Stand-in for the Megvii ID-card SDK's scan screen (not served; a device-backed card reader, not rebuilt):
// start opens it for one side of the card; it takes that side's picture through the device camera and hands
// the JPEG to the callback, or a failure when the picture is cancelled.
package com.megvii.idcard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;

public class IDCardScanActivity extends Activity {
    public interface Callback {
        void onScanResult(boolean success, byte[] jpeg, String message);
    }

    private static Callback sCallback;

    public static void start(Context context, boolean portrait, Callback callback) {
        sCallback = callback;
        Intent intent = new Intent(context, IDCardScanActivity.class).putExtra("portrait", portrait);
        context.startActivity(context instanceof Activity ? intent : intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView side = new TextView(this);
        side.setText(getIntent().getBooleanExtra("portrait", true) ? "人像面" : "国徽面");
        setContentView(side);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Callback callback = sCallback;
        sCallback = null;
        Object picture = resultCode == RESULT_OK && data != null && data.getExtras() != null ? data.getExtras().get("data") : null;
        if (callback != null) {
            if (picture instanceof Bitmap) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ((Bitmap) picture).compress(Bitmap.CompressFormat.JPEG, 90, out);
                callback.onScanResult(true, out.toByteArray(), null);
            } else {
                callback.onScanResult(false, null, "cancel");
            }
        }
        finish();
    }
}
